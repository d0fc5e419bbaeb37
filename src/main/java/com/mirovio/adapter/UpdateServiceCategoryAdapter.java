/*
 * Lists main service categories, each with an image, a bold title and a hint line in the regular
 * face. Binding fills the views from the entry at each position. Clicks go through the holder:
 * tapping the row's constraintLayout calls the ItemServiceCategoryClickListener set through
 * setClickListener, passing the tapped view and the holder's current adapter position. The
 * listener is read at click time, so it can be set before or after rows exist, and taps are
 * ignored while it is null.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryClickListener;
import com.mirovio.R;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UpdateServiceCategoryAdapter extends RecyclerView.Adapter<UpdateServiceCategoryAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Null until setClickListener is called.
     */
    private ItemServiceCategoryClickListener clickListener;

    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService> albumList;

    public UpdateServiceCategoryAdapter(Context mContext, List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageView circle_img_service_category;
        public TextView tv_service_category_name, tv_service_hint, tv_service_hint_dta;
        public RelativeLayout constraintLayout;

        public MyViewHolder(View view) {
            super(view);

            constraintLayout = view.findViewById(R.id.constraintLayout);
            circle_img_service_category = view.findViewById(R.id.circle_img_service_category);
            tv_service_category_name = view.findViewById(R.id.tv_service_category_name);
            tv_service_hint = view.findViewById(R.id.tv_service_hint);
            view.setOnHoverListener(new View.OnHoverListener() {
                @Override
                public boolean onHover(View v, MotionEvent event) {
                    // Returning false leaves hover events unconsumed, so the view's normal hover
                    // handling still runs.
                    return false;
                }
            });

            // Only the constraintLayout area reacts to taps, not the whole item view.
            constraintLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition gives the row's current place in the adapter, which can
                // differ from its bind position after inserts or removals.
                clickListener.onClick(view, getAdapterPosition());
            }
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_service_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelmainService album = albumList.get(position);
        Glide.with(mContext).load(album.getImageUrl()).into(holder.circle_img_service_category);
        // The title comes from getImageTitle and the hint from getSubHead, each with its own
        // typeface.
        holder.tv_service_category_name.setText(album.getImageTitle());
        holder.tv_service_category_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
        holder.tv_service_hint.setText(album.getSubHead());
        holder.tv_service_hint.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
    }

    public void setClickListener(ItemServiceCategoryClickListener clickListener) {
        // Can be replaced at any time; existing holders use the new listener on their next click
        // because they read the adapter's field.
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
