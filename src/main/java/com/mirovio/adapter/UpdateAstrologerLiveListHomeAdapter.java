/*
 * Adapts live-session entries to compact rows from adapter_astrologer_live_list_home. Each bind
 * loads the consultant picture through Picasso, writes name, channel, short info and the raw start
 * time, and picks the live_circle or live_circle_disable background for tvLive from the entry's
 * active flag. No label or visibility changes with that flag, so the date view keeps the
 * visibility it was inflated with. Taps on the row container are passed, with the bound position,
 * to a listener set through setLiveEventListItemClickListener.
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

public class UpdateAstrologerLiveListHomeAdapter extends RecyclerView.Adapter<UpdateAstrologerLiveListHomeAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference; getItemCount returns this list's current size.
     */
    private List<AstrologerLiveListModel.LiveListModelDataLiveSession> albumList;
    private LiveEventListItemClickListener liveEventListItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLive, tvShort,tvChannelName,tvDate,tvName;
        public CircleImageView image_user;
        public RelativeLayout relativeLayoutHoroscope;

        /**
         * Looks up each child once per inflated row; an id absent from the home layout would leave
         * its field null.
         */
        public MyViewHolder(View view) {
            super(view);

            tvLive = (TextView) view.findViewById(R.id.tvLive);
            tvShort = (TextView) view.findViewById(R.id.tvShort);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvChannelName = (TextView) view.findViewById(R.id.tvChannelName);
            relativeLayoutHoroscope = (RelativeLayout) view.findViewById(R.id.relativeLayoutHoroscope);
            image_user = (CircleImageView) view.findViewById(R.id.image_user);
            tvName = (TextView) view.findViewById(R.id.tvName);


        }
    }


    public UpdateAstrologerLiveListHomeAdapter(Context mContext, List<AstrologerLiveListModel.LiveListModelDataLiveSession> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_astrologer_live_list_home, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        AstrologerLiveListModel.LiveListModelDataLiveSession cartData = albumList.get(position);
        Picasso.get().load(cartData.getConsultantPic()).into(holder.image_user);

        holder.tvName.setText(cartData.getConsultantName());
        holder.tvChannelName.setText(cartData.getChannelName());
        holder.tvShort.setText(cartData.getShortInfo());
        // The start time is shown as-is, with no prefix.
        holder.tvDate.setText(cartData.getStartDateTime());

        // The background is set in both branches because holders are recycled; setting it only for
        // active entries would leave live_circle on an inactive row that reuses the holder.
        if( cartData.getEventActive() ) {

            holder.tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.live_circle));
        }
        else{

            holder.tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.live_circle_disable));
        }

        // The listener is read at tap time, so it may be attached after rows are bound; without
        // one, taps do nothing.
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
