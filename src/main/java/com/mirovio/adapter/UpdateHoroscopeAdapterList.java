/*
 * Shows the same horoscope rows as a selectable list that highlights the last tapped entry.
 * selectedPosition is shared by all rows and starts at -1. A tap stores that row's position and
 * calls notifyDataSetChanged so every visible row is rebound. It then saves the entry's id and
 * name to AstroKafePreference and calls horoscope() on the hosting context cast to Horo. On each
 * bind a row compares its position with selectedPosition and applies either the selected or the
 * plain background and name colour.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Horo;
import com.mirovio.Interface.DaanListItemClickListener;
import com.mirovio.R;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UpdateHoroscopeAdapterList extends RecyclerView.Adapter<UpdateHoroscopeAdapterList.MyViewHolder> {
    private Context mContext;

    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> albumList;
    public DaanListItemClickListener daanListItemClickListener;

    public UpdateHoroscopeAdapterList(Context mContext, List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.daanListItemClickListener = daanListItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public CircleImageView circle_img_service_category;
        public TextView tv_service_category_name, tv_horoscope_date;
        public RelativeLayout relativeLayoutHoroscope;
        public MyViewHolder(View view) {
            super(view);

            relativeLayoutHoroscope = view.findViewById(R.id.relativeLayoutHoroscope);
            tv_horoscope_date = view.findViewById(R.id.tv_horoscope_date);
            circle_img_service_category = view.findViewById(R.id.circle_img_service_category);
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

    /**
     * -1 never equals a valid position, so every row starts unselected.
     */
    int selectedPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModeldailyHoroscope album = albumList.get(position);
        Picasso.get().load(album.getPic()).into(holder.circle_img_service_category);
        holder.tv_service_category_name.setText(album.getName());
        holder.tv_horoscope_date.setText(album.getRangeDate());
        holder.tv_horoscope_date.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
        holder.tv_service_category_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
        holder.relativeLayoutHoroscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The captured position is the one this row was bound at; because each click
                // rebinds all rows, every listener is replaced with its row's current position.
                selectedPosition=position;
                // Rebinding every row is what clears the old highlight: with row 0 selected,
                // tapping row 3 sets selectedPosition to 3, and rebinding row 0 then takes the
                // else branch.
                notifyDataSetChanged();

                // The preferences are written before horoscope() is called on the host, and the
                // host must be a Horo instance because mContext is cast without a check.
                AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                AstroKafePreference.getInstance(mContext).saveDataString("myhoroscope" , album.getName());
                ((Horo)mContext).horoscope();

                selectedPosition=position;


            }
        });
        // Highlight the selected sign
        if (selectedPosition == position) {
            holder.itemView.setBackground(mContext.getDrawable(R.drawable.cardviewradius));
            holder.tv_service_category_name.setTextColor(mContext.getColor(R.color.white));
        }else{
            // Each branch sets both the background and the text colour, so a recycled view that
            // carried the highlight for an earlier row is reset.
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            holder.tv_service_category_name.setTextColor(mContext.getColor(R.color.saffron_dark));
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
