/*
 * Shows a list of service categories, one row per ServiceCategoryData item, using the
 * adapter_service_category layout. Binding loads the item's image URL into the circular image with
 * Glide, puts the title in white bold text and puts the sub-heading in the regular typeface. Each
 * row's root view sends taps to the holder, which passes the tapped view and its current adapter
 * position to whatever listener was given to setClickListener. The list is kept by reference, and
 * its size is the row count.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryClickListener;
import com.mirovio.R;
import com.mirovio.model.ServiceCategoryModel;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ServiceCategoryAdapter extends RecyclerView.Adapter<ServiceCategoryAdapter.MyViewHolder> {
    private Context mContext;
    private List<ServiceCategoryModel.ServiceCategoryData> albumList;
    private ItemServiceCategoryClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public CircleImageView circle_img_service_category;
        public TextView tv_service_category_name,tv_service_hint,tv_service_hint_dta;

        public MyViewHolder(View view) {
            super(view);

            circle_img_service_category = (CircleImageView)view.findViewById(R.id.circle_img_service_category);
            tv_service_category_name = (TextView)view.findViewById(R.id.tv_service_category_name);
            tv_service_hint = (TextView)view.findViewById(R.id.tv_service_hint);


            view.setTag(view);
            // The holder is the listener, so one listener per inflated row survives recycling, and
            // the position is read at tap time rather than fixed at bind time.
            view.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // Taps that happen before setClickListener has been called are dropped.
            if (clickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter's data
                // is being changed, so the listener may get -1.
                clickListener.onClick(view, getAdapterPosition());
            }
        }


    }


    public ServiceCategoryAdapter(Context mContext, List<ServiceCategoryModel.ServiceCategoryData> albumList) {
        this.mContext = mContext;
        // Because the list is stored by reference, later changes to it reach the screen only after
        // the adapter is notified of them.
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_service_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        ServiceCategoryModel.ServiceCategoryData album = albumList.get(position);

        // Glide.with ties the load to mContext's lifecycle, and into() replaces any earlier
        // request on the same recycled ImageView, so a reused row does not show a stale image.
        Glide.with(mContext).load(album.getImageUrl()).into(holder.circle_img_service_category);

        holder.tv_service_category_name.setText(album.getImageTitle());
        // The colour is set on every bind, so each recycled row shows white text whatever state it
        // was in before.
        holder.tv_service_category_name.setTextColor(Color.WHITE);
        Log.d("jdoe","fdh" + holder.tv_service_category_name);
        holder.tv_service_category_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

        holder.tv_service_hint.setText(album.getSubHead());
        holder.tv_service_hint.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());


    }


    public void setClickListener(ItemServiceCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return albumList.size();
    }


}
