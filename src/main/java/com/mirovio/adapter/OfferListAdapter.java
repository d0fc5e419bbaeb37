/*
 * Shows a list of offers in a RecyclerView, each row holding a coupon code, a description and an
 * expiry date, plus an icon that copies the code to the clipboard. The constructor keeps the
 * caller's list and context. onCreateViewHolder inflates a row, and MyViewHolder sets that row's
 * fonts once. onBindViewHolder then fills the texts and the copy listener for each position.
 */
package com.mirovio.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.model.OfferModel;
import com.mirovio.util.IconTextView;
import com.mirovio.util.TypefaceGlobal;

import java.util.List;

public class OfferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OfferModel.OfferModelData> albumList;

    /**
     * Stores the list by reference, so the caller's later changes appear only after the adapter is
     * notified. mContext must be set here because every holder constructor and every copy click
     * reads it.
     */
    public OfferListAdapter(Context mContext,List<OfferModel.OfferModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

    }

    private Context mContext;

    /**
     * An inner, non-static class, so the constructor can reach the outer mContext for fonts. Fonts
     * are applied once per inflated row, not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_coupon_code_value,tv_description;
        public TextView tvExpireDate;
        private IconTextView iconTextView;

        public MyViewHolder(View view) {
            super(view);
            iconTextView=view.findViewById(R.id.iconTextView);
            tvExpireDate = (TextView)view.findViewById(R.id.tvExpireDate);
            tvExpireDate.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            tv_coupon_code_value = (TextView)view.findViewById(R.id.tv_coupon_code_value);
            tv_coupon_code_value.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tv_description = (TextView)view.findViewById(R.id.tv_description);
            tv_description.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_offer, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OfferModel.OfferModelData album = albumList.get(position);

        final MyViewHolder myViewHolder=(MyViewHolder)holder;
        myViewHolder.tv_coupon_code_value.setText(album.getCouponCode());
        myViewHolder.tv_description.setText(album.getDescription());
        myViewHolder.tvExpireDate.setText("Expire on: "+album.getVaidDate());

        // Copies the coupon code to the clipboard
        myViewHolder.iconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener closes over this row's album, so a recycled row copies the code it
                // currently shows. The centred "copied" toast appears only when both the clipboard
                // service and the clip are non-null.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", album.getCouponCode());
                if (clipboard != null && clip != null) {
                    clipboard.setPrimaryClip(clip);
                     Toast toast= Toast.makeText(mContext, "copied", Toast.LENGTH_LONG);
                     toast.setGravity(Gravity.CENTER, 0, 0);
                     toast.show();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }

}
