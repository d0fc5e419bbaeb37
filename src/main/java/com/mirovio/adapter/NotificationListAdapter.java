/*
 * Shows a paged notification list with a loading footer, using an empty placeholder entry plus the
 * isLoadingAdded flag to mark the last position as a progress row. Item rows show title, subtitle
 * and creation time. Callers pair addLoadingFooter and removeLoadingFooter around each page load
 * so the footer stays the last entry.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.model.NotificationListModel;
import com.mirovio.util.TypefaceGlobal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private static final int LOADING = 0;
    private static final int ITEM = 1;

    /**
     * While true, getItemViewType treats the last list entry as the footer placeholder.
     */
    private boolean isLoadingAdded = false;
    private List<NotificationListModel.NotificationListData> albumList;

    public NotificationListAdapter(Context context, List<NotificationListModel.NotificationListData> albumList) {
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
                        .inflate(R.layout.adapter_notification, parent, false);
                viewHolder = new MyViewHolder(itemView);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Read before the switch, so the footer position also fetches its empty placeholder, which
        // only the ITEM branch would use.
        NotificationListModel.NotificationListData movie = albumList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.tv_notification_title.setText(movie.getTitle());
                myViewHolder.tv_submenu_offer.setText(movie.getSubTitle());

                // No zone is set, so the default time zone and locale apply; example: creation
                // time 0 in UTC with an English locale gives "01 Jan 1970 12:00 AM".
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                // The creation time is read as epoch milliseconds.
                Date resultdate = new Date(movie.getCreationTime());
                String output = sdf.format(resultdate);

                myViewHolder.tvDateTime.setText(output);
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
        // Example: 4 entries with the footer on gives LOADING at position 3 and ITEM at positions
        // 0 to 2.
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void addLoadingFooter() {
        // The flag is set before the insert, so the appended row is created with the progress
        // layout.
        isLoadingAdded = true;
        add(new NotificationListModel.NotificationListData());
    }

    public void add(NotificationListModel.NotificationListData r) {
        albumList.add(r);
        // The notify index is the slot just appended, keeping RecyclerView's count in step with
        // the list.
        notifyItemInserted(albumList.size() - 1);
    }

    public NotificationListModel.NotificationListData getItem(int position) {
        return albumList.get(position);
    }

    /**
     * Clears the flag and removes whatever is last, so call this only after addLoadingFooter;
     * otherwise a real notification would be dropped.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = albumList.size() - 1;
        NotificationListModel.NotificationListData result = getItem(position);
        if (result != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvDateTime;
        public TextView tv_notification_title;
        public TextView tv_submenu_offer;

        public MyViewHolder(View view) {
            super(view);
            tvDateTime = view.findViewById(R.id.tvDateTime);
            // Typefaces are set once per holder: bold for the title and regular for the subtitle
            // and date.
            tvDateTime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            tv_notification_title = view.findViewById(R.id.tv_notification_title);
            tv_notification_title.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tv_submenu_offer = view.findViewById(R.id.tv_submenu_offer);
            tv_submenu_offer.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            // The progress bar comes from the item_progress layout inflated for the LOADING type.
            progressBar = itemView.findViewById(R.id.loadmore_progress);

        }
    }
}
