/*
 * Lists live channels in a RecyclerView, each row with a circular image and the channel name in
 * bold. onBindViewHolder loads the image with Picasso, sets the name and attaches a click lambda
 * that captures the bound entry. A click stores the name under "Channelname" in
 * AstroKafePreference and opens LiveSessionIndivisualListActivity with the entry id as the
 * "channelId" extra.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.LiveSessionIndivisualListActivity;
import com.mirovio.R;
import com.mirovio.model.LiveListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UpdateLiveListAdapter extends RecyclerView.Adapter<UpdateLiveListAdapter.MyViewHolder> {
    private Context mContext;

    private List<LiveListModel.LiveListModelData> albumList;

    public UpdateLiveListAdapter(Context mContext, List<LiveListModel.LiveListModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView circle_img_service_category;
        public TextView tv_service_category_name;
        public RelativeLayout relativeLayoutHoroscope;

        public MyViewHolder(View view) {
            super(view);
            relativeLayoutHoroscope = view.findViewById(R.id.relativeLayoutHoroscope);
            circle_img_service_category = view.findViewById(R.id.circle_img_service_category);
            // Unlike the horoscope rows, the name here uses tv_service_category_name; if
            // adapter_live_list lacks one of these ids, findViewById returns null for that field.
            tv_service_category_name = view.findViewById(R.id.tv_service_category_name);

        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_live_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        LiveListModel.LiveListModelData album = albumList.get(position);

        Picasso.get().load(album.getImageUrl()).into(holder.circle_img_service_category);
        holder.tv_service_category_name.setText(album.getName());

        holder.tv_service_category_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

        // The lambda captures this row's entry, so a tap opens the channel that was bound to the
        // row, even if the list changed without a rebind.
        holder.relativeLayoutHoroscope.setOnClickListener(v ->{
            Intent intent = new Intent(mContext, LiveSessionIndivisualListActivity.class);
            intent.putExtra("channelId", album.getId());
            // The name travels through preferences while the id travels in the intent; both are
            // set before startActivity.
            AstroKafePreference.getInstance(mContext).saveDataString("Channelname", album.getName());
            // The activity is started from the adapter's context, not from the clicked view's
            // context.
            mContext.startActivity(intent);
        });


    }



    @Override
    public int getItemCount() {
        // The list must be non-null because size() is called on it directly.
        return albumList.size();
    }
}
