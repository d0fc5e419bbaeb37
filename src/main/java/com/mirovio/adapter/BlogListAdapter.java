/*
 * Shows blog entries in a list that can end in a loading row for paging. A boolean flag and a
 * placeholder item at the end of the list together mark that footer. addLoadingFooter sets the
 * flag and appends the placeholder, getItemViewType reports the last position as the loading type
 * while the flag is set, and removeLoadingFooter clears both. Blog rows show an image, a title and
 * a date, share the entry's URL through a send intent, and open that URL in a WebViewFragment when
 * tapped, which needs the context to be an AppCompatActivity for the casts.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.R;
import com.mirovio.fragment.WebViewFragment;
import com.mirovio.model.BlogListModel;
import com.mirovio.util.IconTextView;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BlogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int LOADING = 0;
    private static final int ITEM = 1;
    private Context mContext;
    private List<BlogListModel.BlogListData> albumList;
    private ItemServiceCategoryListClickListener clickListener;
    /**
     * True only while the last item of albumList is the placeholder added by addLoadingFooter.
     */
    private boolean isLoadingAdded = false;


    public BlogListAdapter(Context mContext, List<BlogListModel.BlogListData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType only returns these two values, so viewHolder is set in every case it
        // produces.
        switch (viewType) {
            case LOADING:
                View view = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingViewHolder(view);
                break;
            case ITEM:
                View view1 = inflater.inflate(R.layout.adapter_blog, parent, false);
                viewHolder = new MyViewHolder(view1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // For the loading row this is the empty placeholder, which is fetched but not read.
        final BlogListModel.BlogListData album = albumList.get(position);
        switch (getItemViewType(position)) {
            case LOADING:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            case ITEM:
                MyViewHolder myViewHolder = (MyViewHolder) holder;

                Glide.with(mContext).load(album.getImage()).into(myViewHolder.img_blog);

                myViewHolder.tv_blog_title.setText(album.getTitle());
                myViewHolder.tv_blog_title.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                // The creation time is taken as milliseconds since the epoch and formatted as
                // day/month/year in the device's default time zone, with a new formatter built on
                // each bind.
                String date = dateFormat.format(new Date(album.getCreationTime()));
                myViewHolder.tv_blog_date_time.setText(date);
                myViewHolder.tv_blog_date_time.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

                myViewHolder.img_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        // Only the entry's URL is sent, as plain text, to an app that handles
                        // ACTION_SEND.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, album.getUrl());
                        sendIntent.setType("text/plain");
                        v.getContext().startActivity(sendIntent);
                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 10 blogs plus the footer the size is 11, so position 10 is LOADING.
        // After removeLoadingFooter the size is 10 and position 9 is ITEM.
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void addLoadingFooter() {
        // The flag is set before add notifies the insertion, so the new last row is already
        // reported as the loading type when its holder is created.
        isLoadingAdded = true;
        add(new BlogListModel.BlogListData());
    }

    public void add(BlogListModel.BlogListData r) {
        albumList.add(r);
        notifyItemInserted(albumList.size() - 1);
    }

    public BlogListModel.BlogListData getItem(int position) {
        return albumList.get(position);
    }

    public void removeLoadingFooter() {
        // Returning early when no footer is present keeps a real blog entry from being removed as
        // the last item.
        if (!isLoadingAdded) return;
        isLoadingAdded = false;

        int position = albumList.size() - 1;
        BlogListModel.BlogListData item = getItem(position);

        // The placeholder is a non-null object, so this check passes for the footer added by
        // addLoadingFooter.
        if (item != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_blog;
        TextView tv_blog_title, tv_blog_date_time;
        private IconTextView img_share;

        public MyViewHolder(View view) {
            super(view);
            img_blog = view.findViewById(R.id.img_blog);
            tv_blog_title = view.findViewById(R.id.tv_blog_title);
            tv_blog_date_time = view.findViewById(R.id.tv_blog_date_time);
            img_share = view.findViewById(R.id.img_share);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row's current adapter position picks the entry, so the matching URL is used even
            // after items above it are inserted or removed.
            BlogListModel.BlogListData blogModel = albumList.get(getAdapterPosition());
            Bundle bundle = new Bundle();
            bundle.putString("WebViewHeaderName", "Blog");
            bundle.putString("WebUrl", blogModel.getUrl());
            Fragment fragment = new WebViewFragment();
            fragment.setArguments(bundle);
            AppCompatActivity activity = (AppCompatActivity) mContext;
            // The fragment replaces the content of drawer_layout and goes on the back stack, so
            // Back returns to the list.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.drawer_layout, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(null).commit();
            ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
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
