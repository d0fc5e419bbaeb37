/*
 * Shows daily horoscope entries in a RecyclerView, each row with a circular picture, the sign name
 * and its date range. onCreateViewHolder inflates adapter_horoscope, and the holder looks up its
 * views once. onBindViewHolder fills those views from the entry at that position and attaches a
 * click handler. A click writes the entry's id and name into AstroKafePreference and then opens
 * HoroscopeActivity with no transition animation.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.HoroscopeActivity;
import com.mirovio.R;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UpdateHoroscopeAdapter extends RecyclerView.Adapter<UpdateHoroscopeAdapter.MyViewHolder> {
    private Context mContext;

    /**
     * Read by index when binding and by size in getItemCount, so it must be non-null; the adapter
     * keeps the caller's list reference rather than its own list.
     */
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> albumList;

    public UpdateHoroscopeAdapter(Context mContext, List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public CircleImageView circle_img_service_category;
        public TextView tv_service_category_name, tv_horoscope_date;
        public RelativeLayout relativeLayoutHoroscope;

        public MyViewHolder(View view) {
            super(view);

            relativeLayoutHoroscope = view.findViewById(R.id.relativeLayoutHoroscope);
            tv_horoscope_date = view.findViewById(R.id.tv_horoscope_date);
            circle_img_service_category = view.findViewById(R.id.circle_img_service_category);
            // The name field is looked up under tv_service_horoscope_name, not under an id
            // matching the field's own name.
            tv_service_category_name = view.findViewById(R.id.tv_service_horoscope_name);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_horoscope, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope album = albumList.get(position);
        // Picasso loads the picture asynchronously, so the circle view can show its previous
        // content until the image arrives.
        Picasso.get().load(album.getPic()).into(holder.circle_img_service_category);
        holder.tv_service_category_name.setText(album.getName());
        holder.tv_horoscope_date.setText(album.getRangeDate());
        Log.d("fdfasfdg", "" + holder.tv_service_category_name);
        // The date gets the regular face and the name the bold face from the shared TypefaceGlobal
        // instance; both are set on every bind, so recycled rows get them too.
        holder.tv_horoscope_date.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
        holder.tv_service_category_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
        holder.relativeLayoutHoroscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both preference writes happen before startActivity is called, so the values are
                // stored before HoroscopeActivity is launched.
                AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());

                // After starting, the view's context is cast to AppCompatActivity, so rows must be
                // shown inside an AppCompatActivity or the click throws ClassCastException;
                // passing 0, 0 removes the enter and exit animations.
                Intent intent = new Intent(v.getContext(), HoroscopeActivity.class);
                AstroKafePreference.getInstance(mContext).saveDataString("myhoroscope" , album.getName());
                ((Context) v.getContext()).startActivity(intent);
                ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return albumList.size();
    }
}
