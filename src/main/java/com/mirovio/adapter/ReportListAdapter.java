/*
 * Lists orderable reports in a RecyclerView, each row showing a Glide-loaded image, title and
 * description plus an order button. Taps on that button are forwarded with the row's position to
 * the listener set through setClickListener, and nothing happens until one is set. Paging uses the
 * same scheme as the history list: addLoadingFooter sets isLoadingAdded and appends an empty item,
 * getItemViewType draws the last position as a progress row while the flag is set, and
 * removeLoadingFooter takes that item away again.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ReportListItemClickListener;
import com.mirovio.R;
import com.mirovio.model.ReportListModel;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int LOADING = 0;
    private static final int ITEM = 1;
    private boolean isLoadingAdded = false;
    private Context mContext;
    private List<ReportListModel.ReportListData> albumList;
    /**
     * Null until setClickListener is called; the order button checks for it on every tap.
     */
    private ReportListItemClickListener clickListener;

    public ReportListAdapter(Context mContext, List<ReportListModel.ReportListData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                 v = inflater.inflate(R.layout.adapter_report, parent, false);
                viewHolder = new MyViewHolder(v);
                break;
            case LOADING:
                 v = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReportListModel.ReportListData album = albumList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final MyViewHolder movieViewHolder = (MyViewHolder) holder;
                // Glide loads the image into the row asynchronously, so the view may be filled
                // after bind returns.
                Glide.with(mContext)
                        .load(album.getImage())
                        .into(movieViewHolder.img_report);
                movieViewHolder.tv_report_title.setText(album.getName());
                movieViewHolder.tv_report_description.setText(album.getDesc());
                // The listener receives the position from this bind, not a fresh lookup at tap
                // time.
                movieViewHolder.tv_report_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onClick(v, position);
                    }
                });

                break;

            case LOADING:
                ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }
    
    

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With the flag set, only the final position is the footer; e.g. 6 entries give positions
        // 0–4 as ITEM and 5 as LOADING.
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void addLoadingFooter() {
        // The flag is set before the insert so the new last row is already typed LOADING when
        // notified.
        isLoadingAdded = true;
        add(new ReportListModel.ReportListData());
    }

    public void add(ReportListModel.ReportListData r) {
        albumList.add(r);
        notifyItemInserted(albumList.size() - 1);

    }
    public ReportListModel.ReportListData getItem(int position) {
        return albumList.get(position);
    }

    public void removeLoadingFooter() {
        // Removes the last element without checking whether a footer was added, so callers pair it
        // with addLoadingFooter; on an empty list getItem(-1) throws.
        isLoadingAdded = false;

        int position = albumList.size() - 1;
        ReportListModel.ReportListData item = getItem(position);

        if (item != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Looks up the row views once and gives the description and order text the bold typeface at
     * creation.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_report;
        public TextView tv_report_title,tv_report_description,tv_report_order;

        public MyViewHolder(View view) {
            super(view);
            img_report=(ImageView)view.findViewById(R.id.img_report);
            tv_report_title=(TextView)view.findViewById(R.id.tv_report_title);
            tv_report_description=(TextView)view.findViewById(R.id.tv_report_description);
            tv_report_description.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tv_report_order=(TextView)view.findViewById(R.id.tv_report_order);
            tv_report_order.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
        }
    }
     /**
      * Replaces any earlier listener; passing null turns the order button's callback off.
      */
     public void setClickListener(ReportListItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loadmore_progress);
        }
    }
}
