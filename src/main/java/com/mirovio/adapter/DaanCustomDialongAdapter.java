/*
 * Shows gift items as a single-select list. Each row displays an image, a name and a price whose
 * currency follows the stored time zone. A tap reports the row to the click listener and then
 * highlights it. The highlight lives in selectedPosition, and each tap redraws every row so only
 * that one stays highlighted. onCreateViewHolder must run before any bind because it creates the
 * SessionManager that binding reads.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.DaanListItemClickListener;
import com.mirovio.R;
import com.mirovio.model.GiftModel;
import com.mirovio.util.SessionManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class DaanCustomDialongAdapter extends RecyclerView.Adapter<DaanCustomDialongAdapter.MyViewHolder> {
    private Context mContext;
    private List<GiftModel.GiftModelData> albumList;
    private SessionManager sessionManager;
    public DaanListItemClickListener daanListItemClickListener;
    /**
     * -1 means no row is highlighted, so the first bind paints every row transparent.
     */
    int selectedPosition=-1;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPrice;
        public ImageView  circle_img_service_category;
        public TextView tvName;
        public RelativeLayout relativeLayoutHoroscope;
        public MyViewHolder(View view) {
            super(view);
            relativeLayoutHoroscope=view.findViewById(R.id.relativeLayoutHoroscope);
            circle_img_service_category= view.findViewById(R.id.circle_img_service_category);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvName=view.findViewById(R.id.tvName);
        }
    }


    public DaanCustomDialongAdapter(Context mContext, List<GiftModel.GiftModelData> albumList, DaanListItemClickListener listener) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.daanListItemClickListener = listener;
    }

    @Override
    public DaanCustomDialongAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_gift_daan, parent, false);

        // This is recreated for each new holder. onBindViewHolder reads it for the time zone,
        // which works because RecyclerView creates a holder before binding it.
        sessionManager = new SessionManager(mContext);
        return new DaanCustomDialongAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DaanCustomDialongAdapter.MyViewHolder holder, final int position) {

        GiftModel.GiftModelData album = albumList.get(position);
        Glide.with(mContext).load(album.getImage()).into(holder.circle_img_service_category);
        holder.tvName.setText(album.getName());

        // Both India zone names get the rupee sign with getPrice. Any other zone, such as
        // America/New_York, shows "$ " followed by getPriceForeign.
        if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {
            holder.tvPrice.setText("\u20B9 "+album.getPrice());
        } else {
            holder.tvPrice.setText("$ "+album.getPriceForeign());

        }

        // With no listener, a tap does nothing, not even the highlight. Otherwise the listener
        // hears first, then the full refresh rebinds every row. For example, tapping row 2 while
        // row 0 is highlighted sets selectedPosition to 2; row 0 turns transparent and row 2 turns
        // transparent_white.
        holder.relativeLayoutHoroscope.setOnClickListener(view -> {
            if (daanListItemClickListener != null) {
                daanListItemClickListener.onClick(view, position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_white));

        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        }
    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
