/*
 * Shows media cover images in a paged RecyclerView with a loading footer, using an empty
 * placeholder entry plus the isLoadingAdded flag to mark the last position as a progress row.
 * Tapping a media row opens WebViewFragment with the header "News" and that entry's URL, replacing
 * the contents of drawer_layout and adding the transaction to the back stack. The click path casts
 * the adapter's context to AppCompatActivity, so the adapter must be built with an activity
 * context.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.R;
import com.mirovio.fragment.WebViewFragment;
import com.mirovio.model.MediaListModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private static final int LOADING = 0;
    private static final int ITEM = 1;

    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter; while true, the last list entry
     * is the footer placeholder.
     */
    private boolean isLoadingAdded = false;
    private List<MediaListModel.MediaListData> albumList;
    private ItemServiceCategoryListClickListener clickListener;

    public MediaListAdapter(Context context, List<MediaListModel.MediaListData> albumList) {
        this.mContext = context;
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case LOADING:
                View loadingView = layoutInflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingViewHolder(loadingView);
                break;
            case ITEM:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_media, parent, false);
                viewHolder = new MyViewHolder(itemView);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MediaListModel.MediaListData movie = albumList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // Glide.with(mContext) ties the image request to that context's lifecycle, so
                // loads are cancelled when the activity is destroyed.
                Glide.with(mContext).load((movie.getCoverPic())).into(myViewHolder.imgMedia);
                break;

            case LOADING:
                LoadingViewHolder loadingVH = (LoadingViewHolder) holder;
                loadingVH.progressBar.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 6 entries with the footer on gives LOADING only at position 5.
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void addLoadingFooter() {
        // The flag is set before the placeholder is inserted, so the new last row is created as a
        // LOADING row.
        isLoadingAdded = true;
        add(new MediaListModel.MediaListData());
    }

    public void add(MediaListModel.MediaListData r) {
        albumList.add(r);
        notifyItemInserted(albumList.size() - 1);
    }

    public MediaListModel.MediaListData getItem(int position) {
        return albumList.get(position);
    }

    /**
     * Removes whatever entry is last, so call this only after addLoadingFooter; otherwise a real
     * media item would be dropped.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = albumList.size() - 1;
        MediaListModel.MediaListData result = getItem(position);
        if (result != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgMedia;

        public MyViewHolder(View view) {
            super(view);
            imgMedia =view.findViewById(R.id.imgMedia);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be NO_POSITION while an update is pending, for example just after
            // the item was removed, so the click is ignored then.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A footer row uses LoadingViewHolder, which has no click handler, so this lookup only
            // ever reads real media entries.
            MediaListModel.MediaListData services_category_model = albumList.get(position);

            Bundle args = new Bundle();
            // The header text and URL reach the fragment as arguments under these keys.
            args.putString("WebViewHeaderName", "News");
            args.putString("WebUrl", services_category_model.getUrl());

            // The fragment replaces the drawer_layout contents under its simple class name as tag;
            // with the back stack entry, Back returns to this list, and
            // overridePendingTransition(0, 0) turns off the transition animation.
            Fragment webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(args);
            ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.drawer_layout, webViewFragment, webViewFragment.getClass().getSimpleName()).addToBackStack(null).commit();
            ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.loadmore_progress);

        }
    }
}
