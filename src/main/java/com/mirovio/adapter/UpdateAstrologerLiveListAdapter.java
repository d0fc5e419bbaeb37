/*
 * Turns a list of live-session entries into RecyclerView rows from adapter_astrologer_live_list.
 * onBindViewHolder reads the entry at the given position, loads the consultant picture with
 * Picasso, and fills name, channel, short info and a "Date:"-prefixed start time. It then styles
 * the row from getEventActive: "Join" with the date hidden and the live_circle indicator, or
 * "Notify me" with the date shown and live_circle_disable. Row taps go to an optional listener
 * supplied through setLiveEventListItemClickListener.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.LiveEventListItemClickListener;
import com.mirovio.R;
import com.mirovio.model.AstrologerLiveListModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UpdateAstrologerLiveListAdapter extends RecyclerView.Adapter<UpdateAstrologerLiveListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Not copied: item count and bound data track the caller's list, so edits there need the usual
     * RecyclerView notify calls before rows redraw.
     */
    private List<AstrologerLiveListModel.LiveListModelDataLiveSession> albumList;
    private LiveEventListItemClickListener liveEventListItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLive, tvShort, tvChannelName,tvDate,tvName,tvJoinMe;
        public CircleImageView image_user;
        public RelativeLayout relativeLayoutHoroscope;

        /**
         * Each child is found once per inflated row; the holder then serves every later rebind
         * without new lookups.
         */
        public MyViewHolder(View view) {
            super(view);

            tvLive = (TextView) view.findViewById(R.id.tvLive);
            tvShort = (TextView) view.findViewById(R.id.tvShort);
            tvJoinMe = (TextView) view.findViewById(R.id.tvJoinMe);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvChannelName = (TextView) view.findViewById(R.id.tvChannelName);
            relativeLayoutHoroscope = (RelativeLayout) view.findViewById(R.id.relativeLayoutHoroscope);
            image_user = (CircleImageView) view.findViewById(R.id.image_user);
            tvName = (TextView) view.findViewById(R.id.tvName);
        }
    }


    public UpdateAstrologerLiveListAdapter(Context mContext, List<AstrologerLiveListModel.LiveListModelDataLiveSession> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; the parent only supplies
        // layout parameters.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_astrologer_live_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        AstrologerLiveListModel.LiveListModelDataLiveSession cartData = albumList.get(position);

        // Picasso fetches the image asynchronously and sets it on image_user when it arrives.
        Picasso.get().load(cartData.getConsultantPic()).into(holder.image_user);

        holder.tvName.setText(cartData.getConsultantName());
        holder.tvChannelName.setText(cartData.getChannelName());
        holder.tvShort.setText(cartData.getShortInfo());
        holder.tvDate.setText("Date:" +cartData.getStartDateTime());

        // Label, date visibility and background are all written in either branch, so nothing from
        // a holder's earlier row survives recycling. For example, an inactive entry bound after an
        // active one restores the hidden date.
        if( cartData.getEventActive() ) {
            holder.tvJoinMe.setText("Join");
            holder.tvDate.setVisibility(View.GONE);
            holder.tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.live_circle));
        }
        else{
            holder.tvJoinMe.setText("Notify me");
            holder.tvDate.setVisibility(View.VISIBLE);

            holder.tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.live_circle_disable));
        }

        // The null check runs at tap time, so a listener set after binding still receives taps;
        // the reported position is the one captured at bind.
        holder.relativeLayoutHoroscope.setOnClickListener(v -> {
            if (liveEventListItemClickListener != null) {
                liveEventListItemClickListener.onClickLive(v, position);
            }
        });

    }

    public void setLiveEventListItemClickListener(LiveEventListItemClickListener liveEventListItemClickListener) {
        this.liveEventListItemClickListener = liveEventListItemClickListener;
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


}
