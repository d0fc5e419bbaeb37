/*
 * Shows a paged purchase history with an optional loading footer at the end. Item rows show order
 * id, product name, amount and creation time, and the footer row is a progress bar. The footer is
 * an empty data object appended to the same list, and isLoadingAdded marks the last position as
 * that footer. Callers pair addLoadingFooter and removeLoadingFooter around each page load. The
 * time zone for dates is picked when an item holder is created: the session's zone when the
 * "Session_login" preference equals 1, otherwise Constant.timeZone.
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
import com.mirovio.model.MallHistoryDataModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MallHistroyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * View type ids; LOADING is returned only for the last position while the footer flag is set.
     */
    private static final int LOADING = 0;
    private static final int ITEM = 1;

    /**
     * True from addLoadingFooter until removeLoadingFooter; getItemViewType and the removal guard
     * both depend on it.
     */
    private boolean isLoadingAdded = false;
    private List<MallHistoryDataModel.MallHistoryDataModelData> albumList;
    private SessionManager sessionManager;
    /**
     * Stays null until the first item holder is created, and is recomputed each time another item
     * holder is created.
     */
    private String timeZone;

    public MallHistroyAdapter(Context context, List<MallHistoryDataModel.MallHistoryDataModelData> albumList) {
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
                        .inflate(R.layout.adapter_mall_histroy, parent, false);
                // The login state is read at holder creation, not at bind, so rows bound later
                // reuse the zone chosen when their holder was made.
                sessionManager = new SessionManager(mContext);
                if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login")==1)
                {
                    timeZone = sessionManager.getTimeZone();
                } else {
                    timeZone = Constant.timeZone;
                }
                viewHolder = new MyViewHolder(itemView);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Read before the switch, so the footer position fetches its empty placeholder too, though
        // only the ITEM branch uses it.
        MallHistoryDataModel.MallHistoryDataModelData movie = albumList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.tvOrderId.setText("Order Id: "+movie.getOrderId());
                myViewHolder.tvOrderId.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
                myViewHolder.tvOrderName.setText(movie.getProductName());
                myViewHolder.tvOrderName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
                myViewHolder.tvOrderPrice.setText("Price :"+movie.getAmount());
                myViewHolder.tvOrderPrice.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

                // Date reads getCreationTime() as epoch milliseconds. The formatter uses the
                // adapter's time zone and the device's default locale: day/month/four-digit year,
                // then 12-hour time with an AM/PM marker.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                // With a null zone the formatter keeps the default zone; an unrecognised zone id
                // makes TimeZone.getTimeZone fall back to GMT.
                if (timeZone != null) {
                    sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
                }
                Date resultdate = new Date(movie.getCreationTime());
                // Example: a creation time of 0 with zone "UTC" gives "01/01/1970 12:00 AM".
                String output = sdf.format(resultdate);

                myViewHolder.tvDateTime.setText(""+output);
                myViewHolder.tvDateTime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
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
        // Example: with 11 entries and the footer on, position 10 is LOADING and positions 0 to 9
        // are ITEM; with the footer off every position is ITEM.
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void addLoadingFooter() {
        // The flag is set before the insert, so the new last position already reports LOADING when
        // its row is created.
        isLoadingAdded = true;
        add(new MallHistoryDataModel.MallHistoryDataModelData());
    }

    public void add(MallHistoryDataModel.MallHistoryDataModelData r) {
        albumList.add(r);
        // The notify index is the slot just appended, which keeps RecyclerView's item count in
        // step with the list.
        notifyItemInserted(albumList.size() - 1);
    }

    public MallHistoryDataModel.MallHistoryDataModelData getItem(int position) {
        return albumList.get(position);
    }

    public void removeLoadingFooter() {
        // Without the footer flag nothing is removed, so a real last item cannot be dropped by a
        // second call.
        if (!isLoadingAdded) return;
        isLoadingAdded = false;
        // The footer is the last entry only as long as nothing was appended after
        // addLoadingFooter.
        int position = albumList.size() - 1;
        MallHistoryDataModel.MallHistoryDataModelData result = getItem(position);
        // The placeholder is a non-null object, so a footer added by addLoadingFooter always
        // passes this check.
        if (result != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvOrderName;
        public TextView tvOrderId;
        public TextView tvDateTime;
        public TextView tvOrderPrice;

        public MyViewHolder(View view) {
            super(view);
            tvOrderName = view.findViewById(R.id.tvOrderName);
            tvOrderId = view.findViewById(R.id.tvOrderId);
            tvDateTime = view.findViewById(R.id.tvDateTime);
            tvOrderPrice = view.findViewById(R.id.tvOrderPrice);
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

            // The progress bar comes from the item_progress layout that onCreateViewHolder
            // inflates for LOADING.
            progressBar = itemView.findViewById(R.id.loadmore_progress);

        }
    }
}
