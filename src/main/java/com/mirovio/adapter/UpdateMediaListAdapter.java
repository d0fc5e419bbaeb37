/*
 * Shows news media items as cover images and opens the tapped item's link inside the app.
 * onBindViewHolder loads each cover with Glide. Each holder registers itself as its row's click
 * listener. On a click it builds a WebViewFragment with a "News" header and the item's URL, then
 * swaps it into the drawer_layout container and adds it to the back stack. The hosting context
 * must be an AppCompatActivity, because it is cast to one for the fragment transaction.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.R;
import com.mirovio.fragment.WebViewFragment;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class UpdateMediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private ItemServiceCategoryListClickListener clickListener;

    /**
     * Read both when binding and at click time, so it must match what the RecyclerView currently
     * shows.
     */
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia> albumList;
    public UpdateMediaListAdapter(Context mContext, List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgMedia;
        public MyViewHolder(View view) {
            super(view);
            imgMedia = view.findViewById(R.id.imgMedia);
            view.setTag(view);
            // The listener is set once, when the holder is created, so binding does not need to
            // attach one.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Open the news item in a web view
            ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia model = albumList.get(getAdapterPosition());
            // The clicked item is found through getAdapterPosition at click time, not through the
            // position the row had when it was bound.
            Bundle arg = new Bundle();
            arg.putString("WebViewHeaderName", "News");
            arg.putString("WebUrl", model.getUrl());
            Fragment fragment = new WebViewFragment();
            // replace removes whatever fragment is in drawer_layout, and addToBackStack(null) lets
            // Back reverse the transaction and return to the previous screen.
            fragment.setArguments(arg);
            ((AppCompatActivity)mContext).getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.drawer_layout, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(null)
                    .commit();
            ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_media, parent, false);

       return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelnewsMedia album = albumList.get(position);
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Glide.with(mContext) ties the load to that context, and the cover is replaced on each
        // bind, so a recycled row shows the image for its new position.
        Glide.with(mContext).load(album.getCoverPic()).into(viewHolder.imgMedia);
    }
    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
