/*
 * Shows shopping-mall categories on the home screen using the
 * adapter_shoppingmall_home_categorylist layout, with a plain ImageView for the picture. The name
 * is shown in bold and the slug in the regular typeface. The name TextView and the CardView get
 * the same tap handler. It saves the tapped category's name as "TitleName" and its id as "CatId"
 * through AstroKafePreference, then starts ProductListActivity. Both handlers are replaced on
 * every bind and use the position captured at bind time.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryClickListener;
import com.mirovio.ProductListActivity;
import com.mirovio.R;
import com.mirovio.model.ShoppingMallCategoryListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShoppingMallHomeCategoryListAdapter extends
        RecyclerView.Adapter<ShoppingMallHomeCategoryListAdapter.MyViewHolder> {

    private ItemServiceCategoryClickListener clickListener;
    private Context mContext;
    private List<ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData> albumList;

    public ShoppingMallHomeCategoryListAdapter(Context mContext, List<ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppingmall_home_categorylist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ShoppingMallCategoryListModel.ShoppingMallCategoryListModelData album = albumList.get(position);

        // Glide loads the image into the holder's ImageView, tied to mContext's lifecycle.
        Glide.with(mContext).load(album.getImage()).into(holder.circle_img_service_category);

        holder.tv_service_category_name.setText(album.getName());

        holder.tv_service_category_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

        holder.tv_service_hint.setText(album.getSlug());
        holder.tv_service_hint.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());


        // Once a click listener is set, the name TextView handles its own taps and does not pass
        // them to the card. That is why the name gets the same handler as the card below.
        holder.tv_service_category_name.setOnClickListener(view -> {
            Intent i = new Intent(mContext, ProductListActivity.class);
            AstroKafePreference.getInstance(mContext)
                    .saveDataString("TitleName", albumList.get(position).getName());
            AstroKafePreference.getInstance(mContext)
                    .saveDataInt("CatId", albumList.get(position).getId());
            // The preferences are written before the launch. No new-task flag is set, so mContext
            // has to be an Activity context.
            mContext.startActivity(i);
        });

        // The card handler does the same work as the name handler, so a tap anywhere on the row
        // opens the same category.
        holder.linear_layout_service_list.setOnClickListener(view -> {
            Intent i = new Intent(mContext, ProductListActivity.class);
            AstroKafePreference.getInstance(mContext)
                    .saveDataString("TitleName", albumList.get(position).getName());
            AstroKafePreference.getInstance(mContext)
                    .saveDataInt("CatId", albumList.get(position).getId());
            mContext.startActivity(i);
        });


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return albumList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The id is looked up with an inferred CardView type, so the layout must use a CardView
         * for linear_layout_service_list or holder construction throws ClassCastException.
         */
        private CardView linear_layout_service_list;
        public ImageView circle_img_service_category;
        public TextView tv_service_category_name, tv_service_hint, tv_service_hint_dta;

        public MyViewHolder(View view) {
            super(view);
            linear_layout_service_list = view.findViewById(R.id.linear_layout_service_list);
            circle_img_service_category = view.findViewById(R.id.circle_img_service_category);
            tv_service_category_name = view.findViewById(R.id.tv_service_category_name);
            tv_service_hint = view.findViewById(R.id.tv_service_hint);
        }
    }
}
