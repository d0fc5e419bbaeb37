/*
 * Shows shopping-mall categories in the same adapter_service_category row layout, filled from
 * ShoppingMallCategoryListModelData. Each row shows the image, the name in bold and the slug in
 * the hint line. Tapping the row's RelativeLayout saves the tapped category's name under
 * "TitleName" and its id under "CatId" through AstroKafePreference, then starts
 * ProductListActivity with an intent that carries no extras. The tap handler is set up inside
 * onBindViewHolder.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryClickListener;
import com.mirovio.ProductListActivity;
import com.mirovio.R;
import com.mirovio.model.ShoppingMallCategoryListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShoppingMallCategoryListAdapter extends RecyclerView.Adapter<ShoppingMallCategoryListAdapter.MyViewHolder> {
    private Context mContext;
    private List<ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData> albumList;
    private ItemServiceCategoryClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout linear_layout_service_list;


        public CircleImageView circle_img_service_category;
        public TextView tv_service_category_name, tv_service_hint, tv_service_hint_dta;

        public MyViewHolder(View view) {
            super(view);
            // This lookup needs the shared layout to contain a RelativeLayout with id
            // linear_layout_service_list, otherwise the click setup in onBindViewHolder fails.
            linear_layout_service_list = view.findViewById(R.id.linear_layout_service_list);
            circle_img_service_category = (CircleImageView) view.findViewById(R.id.circle_img_service_category);
            tv_service_category_name = (TextView) view.findViewById(R.id.tv_service_category_name);
            tv_service_hint = (TextView) view.findViewById(R.id.tv_service_hint);
        }
    }


    public ShoppingMallCategoryListAdapter(Context mContext, List<ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData> albumList) {
        this.mContext = mContext;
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

        ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData album = albumList.get(position);

        // The image is loaded by Glide into the circular view, and the request is tied to
        // mContext's lifecycle.
        Glide.with(mContext).load(album.getImage()).into(holder.circle_img_service_category);

        holder.tv_service_category_name.setText(album.getName());

        holder.tv_service_category_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

        // The slug is shown where the service adapter shows a sub-heading.
        holder.tv_service_hint.setText(album.getSlug());
        holder.tv_service_hint.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

        // A new listener replaces the old one on every bind, so a recycled row always acts for the
        // item it was last bound to.
        holder.linear_layout_service_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ProductListActivity.class);
                // The handler reads albumList again with the position from bind time instead of
                // using the bound album. For example, binding position 3 and then tapping saves
                // the name and id of albumList.get(3) as the list stands when the tap happens.
                AstroKafePreference.getInstance(mContext)
                        .saveDataString("TitleName", albumList.get(position).getName());
                AstroKafePreference.getInstance(mContext)
                        .saveDataInt("CatId", albumList.get(position).getId());
                // Both preference writes happen before this call, so the saved values already
                // belong to the tapped row when the new screen is launched. The intent sets no
                // new-task flag, so mContext has to be an Activity context.
                mContext.startActivity(i);
            }
        });


    }


    public void setClickListener(ItemServiceCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }


}
