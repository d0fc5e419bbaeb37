/*
 * Shows wallet top-up amounts as tappable rows, each printed with a currency prefix picked from
 * the time zone stored in the session. Each row's click is forwarded to the listener set through
 * setItemClickListenerWallet, passing the row's current adapter position. onCreateViewHolder
 * creates the SessionManager that onBindViewHolder later reads, which works because RecyclerView
 * always creates a holder before binding it.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.model.WalletModel;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class WalletAmountAdapter extends RecyclerView.Adapter<WalletAmountAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied, so getItemCount and binding read the caller's list directly.
     */
    private ArrayList<WalletModel.WalletModelData> mAlbumList;
    private SessionManager sessionManager;
    private AmountListItemClickListener clickListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAmount;

        public MyViewHolder(View view) {
            super(view);
            tvAmount = view.findViewById(R.id.tvAmount);
            // The holder is a non-static inner class, so it can read the adapter's mContext and
            // clickListener fields.
            tvAmount.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition gives NO_POSITION while a row is being removed or
                        // laid out, and the check keeps -1 from reaching the listener.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            clickListener.onItemClick(position);
                        }
                    }
                }
            });

        }
    }


    public WalletAmountAdapter(Context mContext, ArrayList<WalletModel.WalletModelData> albumList) {
        this.mContext = mContext;
        this.mAlbumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_wallet_amount_list, parent, false);
        // A new SessionManager replaces the previous one each time a holder is created.
        sessionManager = new SessionManager(mContext);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WalletModel.WalletModelData album = mAlbumList.get(position);


        // Both the current and the older name of the Indian zone get the rupee prefix; every other
        // zone gets US$ with at most two decimals, so 12.456 shows as "US$ 12.46" and 10.0 as "US$
        // 10".
        if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {
            double amoutfrom = album.getAmount();
            String amounFrom = new DecimalFormat(("")).format(amoutfrom);
            holder.tvAmount.setText("₹ " + amounFrom);
        } else {
            double amoutfrom = album.getAmount();
            String amounFrom = new DecimalFormat(("#.##")).format(amoutfrom);
            holder.tvAmount.setText("US$ " + amounFrom);
        }
    }

    @Override
    public int getItemCount() {
        return mAlbumList.size();
    }

    public interface AmountListItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Can be called after construction; taps before then are ignored by the null check in the
     * click handler.
     */
    public void setItemClickListenerWallet(AmountListItemClickListener itemClickListenerWallet) {
        this.clickListener = itemClickListenerWallet;
    }
}
