/*
 * Shows a list of news media cover images and opens the tapped item's URL in a web view. Binding
 * only loads each item's cover picture with Glide; the click handling lives in the view holder,
 * which builds a WebViewFragment with a header name and the item's URL and swaps it into the
 * activity's drawer_layout container with a back-stack entry. The adapter's context must be an
 * AppCompatActivity for that fragment transaction.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.R;
import com.mirovio.fragment.WebViewFragment;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class ServiceBlogAstroHoroMediaBanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * Read at bind time by position and again at click time by adapter position.
     */
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia> albumList;
    private ItemServiceCategoryListClickListener clickListener;

    public ServiceBlogAstroHoroMediaBanListAdapter(Context mContext, List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                 // There is a single view type, so every row uses the media layout.
                 v = inflater.inflate(R.layout.adapter_media, parent, false);
                viewHolder = new MyViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia album = albumList.get(position);

                final MyViewHolder movieViewHolder = (MyViewHolder) holder;
                // Loads the cover picture asynchronously into the row's image view.
                Glide.with(mContext)
                        .load(album.getCoverPic())
                        .into(movieViewHolder.imgMedia);

    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgMedia;
        public MyViewHolder(View view) {
            super(view);
            
            imgMedia=(ImageView)view.findViewById(R.id.imgMedia);
            itemView.setTag(itemView);
            // The holder itself handles taps anywhere on the row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position is read at click time so the tap maps to the current item;
            // NO_POSITION, e.g. while the row is being removed, drops the tap.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia serviceCategoryList = albumList.get(position);

            // The fragment gets its header title and the URL through these two bundle keys.
            Bundle bundle=new Bundle();
            bundle.putString("WebViewHeaderName","News");
            bundle.putString("WebUrl",serviceCategoryList.getUrl());
            WebViewFragment webViewFragment=new WebViewFragment();
            // Replacing inside drawer_layout with addToBackStack(null) lets Back return to the
            // previous screen; the transition override after it applies to the hosting activity.
            webViewFragment.setArguments(bundle);
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.drawer_layout, webViewFragment, webViewFragment.getClass().getSimpleName()).addToBackStack(null).commit();
            ((AppCompatActivity)view.getContext()).overridePendingTransition(0, 0);
        }
    }

}
