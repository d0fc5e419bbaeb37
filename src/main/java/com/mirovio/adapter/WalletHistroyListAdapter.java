/*
 * Shows a paged wallet transaction history, with an optional progress row at the end. Each
 * position is typed ITEM or LOADING: addLoadingFooter appends a blank model and sets a flag so the
 * last position renders a progress bar, and removeLoadingFooter drops that entry again. Item rows
 * show the transaction id, comment, GST, creation date and a signed amount, whose label, colour
 * and currency prefix follow the amount's sign and the session's time zone. The footer should be
 * removed before a new page is appended with add. Otherwise the flag makes the newly added last
 * row render as the loader, while the blank footer model is bound as an ordinary item.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.R;
import com.mirovio.model.GetMoneyModel;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletHistroyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetMoneyModel.GetMoneyModelData> albumList;
    private Context mContext;
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int ITEM = 1;
    private static final int LOADING = 0;
    /**
     * True while the last list entry is the placeholder added by addLoadingFooter.
     */
    private boolean isLoadingAdded = false;
    private ItemServiceCategoryListClickListener clickListener;

    private SessionManager sessionManager;


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvOrderNumber, tvPrice, tvDateTime, tvGst,tvPriceDeducation,tvComment;

        public MyViewHolder(View view) {
            super(view);
            tvPriceDeducation = view.findViewById(R.id.tvPriceDeducation);
            tvOrderNumber = view.findViewById(R.id.tvOrderNumber);
            tvDateTime = view.findViewById(R.id.tvDateTime);
            tvGst = view.findViewById(R.id.tvGst);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvComment = view.findViewById(R.id.tvComment);
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.loadmore_progress);
        }
    }


    public WalletHistroyListAdapter(Context mContext, List<GetMoneyModel.GetMoneyModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be a loader, and only while the flag is set; with five
        // entries and a footer, position 4 is LOADING and positions 0–3 are ITEM.
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Left null only for a type other than the two getItemViewType can return.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                View viewItem = inflater.inflate(R.layout.adapter_wallet_histroy, parent, false);
                // Only item holders create the SessionManager, and only item binding reads it.
                sessionManager = new SessionManager(mContext);
                viewHolder = new MyViewHolder(viewItem);
                break;
            case LOADING:
                View viewLoading = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new WalletHistroyListAdapter.LoadingViewHolder(viewLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Fetched for both types; for the footer this is the blank placeholder and is not used.
        final GetMoneyModel.GetMoneyModelData album = albumList.get(position);
        int viewType = getItemViewType(position);

        switch (viewType) {
            case ITEM:

                MyViewHolder holder1 = (MyViewHolder) holder;
                holder1.tvOrderNumber.setText("Order No: " + album.getTransactionId());
                holder1.tvOrderNumber.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

                holder1.tvComment.setText(album.getComment());
                holder1.tvComment.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

                holder1.tvGst.setText("GST :" + album.getGst());
                holder1.tvGst.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

                // Zero counts as "Added"; the sign alone picks the label, the colour and whether a
                // minus is shown.
                if (album.getFinalAmount()>=0){
                    holder1.tvPriceDeducation.setText("Added");
                    holder1.tvPrice.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder1.tvPriceDeducation.setTextColor(mContext.getResources().getColor(R.color.black));

                    if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {
                        double amoutfrom = album.getFinalAmount();
                        // The "0.00" pattern always prints two decimals, so 250 becomes "₹
                        // 250.00".
                        String amounFrom = new DecimalFormat(("0.00")).format(amoutfrom);
                        holder1.tvPrice.setText("₹ " + amounFrom);

                    } else {
                        double amoutfrom = album.getFinalAmount();
                        String amounFrom = new DecimalFormat(("0.00")).format(amoutfrom);
                        holder1.tvPrice.setText("US$ " + amounFrom);
                    }

                }
                else {
                    holder1.tvPriceDeducation.setText("Deducation");
                    holder1.tvPriceDeducation.setTextColor(mContext.getResources().getColor(R.color.red));
                    holder1.tvPrice.setTextColor(mContext.getResources().getColor(R.color.red));

                    if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {

                        // Negated so that the magnitude follows a separate leading minus; -40.5
                        // prints as "- ₹ 40.50".
                        double amoutfrom = album.getFinalAmount()*-1;
                        String amounFrom = new DecimalFormat(("0.00")).format(amoutfrom);
                        holder1.tvPrice.setText("- ₹ " + amounFrom);
                    } else {
                        double amoutfrom = album.getFinalAmount()*-1;
                        String amounFrom = new DecimalFormat(("0.00")).format(amoutfrom);
                        holder1.tvPrice.setText("- US$ " + amounFrom);
                    }
                }


                holder1.tvPrice.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

                // Uses the device's default time zone and locale, not the time zone stored in the
                // session.
                SimpleDateFormat formatter2 = new SimpleDateFormat("dd/MM/yyyy");
                String myDate = formatter2.format(new Date(album.getCreationTime()));
                holder1.tvDateTime.setText("Transaction date :" + myDate);
                holder1.tvDateTime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

                break;
            case LOADING:

                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // Set visible on every bind because a recycled loader holder may carry a different
                // visibility.
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    public void add(GetMoneyModel.GetMoneyModelData r) {
        albumList.add(r);
        // Notifies only the inserted position, so existing rows are not rebound.
        notifyItemInserted(albumList.size() - 1);
    }

    public void addLoadingFooter() {
        // The flag is set before add so that the inserted row is already typed LOADING when it is
        // bound.
        isLoadingAdded = true;
        add(new GetMoneyModel.GetMoneyModelData());
    }

    public void removeLoadingFooter() {
        // Without this guard a second call would remove a real transaction from the end.
        if (!isLoadingAdded) return;
        isLoadingAdded = false;

        // While the flag was set, the last entry is the placeholder added by addLoadingFooter.
        int position = albumList.size() - 1;
        GetMoneyModel.GetMoneyModelData result = getItem(position);

        if (result != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException from List.get.
     */
    public GetMoneyModel.GetMoneyModelData getItem(int position) {
        return albumList.get(position);
    }


}
