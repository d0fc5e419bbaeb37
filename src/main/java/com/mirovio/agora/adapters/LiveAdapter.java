/*
 * Shows a list of live chat entries as RecyclerView rows built from the adapter_live layout, with
 * sender name, message text and an avatar loaded by Picasso. Each holder finds its views once, and
 * onBindViewHolder fills them for a position or hides the message block when there is no message.
 * Taps and long presses on that block go to the listener set through setClickListener, with code 1
 * for a tap and 2 for a long press.
 */
package com.mirovio.agora.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.LiveRecyclerListItemClickListener;
import com.mirovio.R;
import com.mirovio.agora.models.LiveModel;
import com.mirovio.util.TypefaceGlobal;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.MyViewHolder> {


    private Context mContext;
    /**
     * Kept as the reference passed in, so row count and binding read the caller's list at each
     * call.
     */
    private List<LiveModel.LiveModelData> albumList;
    public LiveRecyclerListItemClickListener callListItemClickListener = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_user_name, tv_user_message;
        private CircleImageView image_user;

        private RelativeLayout linear_layout_message;

        public MyViewHolder(View view) {
            super(view);
            image_user = view.findViewById(R.id.image_user);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            linear_layout_message = view.findViewById(R.id.linear_layout_message);
            tv_user_message = view.findViewById(R.id.tv_user_message);
            // The holder is an inner class, so it can read the adapter's mContext.
            tv_user_name.setBackgroundColor(mContext.getColor(R.color.transparent));

        }
    }


    public LiveAdapter(Context mContext, List<LiveModel.LiveModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_live, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        LiveModel.LiveModelData rdata = albumList.get(position);

        // Rows with a null message or one with no characters get the block hidden instead of
        // filled.
        if (rdata.getMessage() != null && !rdata.getMessage().equalsIgnoreCase("") && !rdata.getMessage().isEmpty()) {
            // Set explicitly because a recycled holder may have been hidden by the else branch for
            // an earlier item.
            holder.linear_layout_message.setVisibility(View.VISIBLE);
            holder.tv_user_message.setText(rdata.getMessage());
            holder.tv_user_name.setText(rdata.getUserName());


            holder.tv_user_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            holder.tv_user_message.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            Picasso.get().load(rdata.getUserImage()).into(holder.image_user);
            // Position is captured at bind time, so a tap on the row bound at position 3 reports 3
            // with code 1.
            holder.linear_layout_message.setOnClickListener(view -> callListItemClickListener.onClick(view, position, 1));
            holder.linear_layout_message.setOnLongClickListener(view -> {
                callListItemClickListener.onClick(view, position, 2);
                // Returning true consumes the long press, so no tap is also reported.
                return true;
            });

        } else {
            holder.linear_layout_message.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    /**
     * The click lambdas read this field when clicked, so a listener set after binding still gets
     * events.
     */
    public void setClickListener(LiveRecyclerListItemClickListener callListItemClickListener) {
        this.callListItemClickListener = callListItemClickListener;
    }

}
