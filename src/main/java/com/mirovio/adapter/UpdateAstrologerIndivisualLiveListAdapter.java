/*
 * Shows live-session entries as RecyclerView rows inflated from
 * adapter_live_session_indivisual_list and filled from the entry at each position. The consultant
 * picture loads through Picasso, and name, channel, short info and a "Date: "-prefixed start time
 * go into text views. Active entries read "Join", hide the date and get the live_circle
 * background. Inactive ones read "Notify me", show the date and get live_circle_disable. A tap on
 * the row container reaches the listener passed to setLiveEventListItemClickListener, which may be
 * set before or after rows are bound.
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

public class UpdateAstrologerIndivisualLiveListAdapter extends RecyclerView.Adapter<UpdateAstrologerIndivisualLiveListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so the owner's later edits to this list change getItemCount and what rows
     * bind.
     */
    private List<AstrologerLiveListModel.LiveListModelDataLiveSession> albumList;
    /**
     * Null until the setter runs; until then row taps are ignored.
     */
    private LiveEventListItemClickListener liveEventListItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLive, tvShort, tvChannelName,tvDate,tvName,tvJoinMe;
        public CircleImageView image_user;
        public RelativeLayout relativeLayoutHoroscope;

        /**
         * Views are looked up once when the row is inflated and reused on every rebind of this
         * holder.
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


    public UpdateAstrologerIndivisualLiveListAdapter(Context mContext, List<AstrologerLiveListModel.LiveListModelDataLiveSession> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's own parameters are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_live_session_indivisual_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        AstrologerLiveListModel.LiveListModelDataLiveSession cartData = albumList.get(position);

        Picasso.get().load(cartData.getConsultantPic()).into(holder.image_user);

        holder.tvName.setText(cartData.getConsultantName());
        holder.tvChannelName.setText(cartData.getChannelName());
        holder.tvDate.setText("Date: " + cartData.getStartDateTime());
        holder.tvShort.setText(cartData.getShortInfo());

        // Both branches set the label, the date visibility and the background, since a recycled
        // holder keeps whatever its previous row set. For example, a holder that hid the date for
        // an active entry gets it back to VISIBLE here when rebound to an inactive one.
        if( cartData.getEventActive()  ) {
            holder.tvJoinMe.setText("Join");
            holder.tvDate.setVisibility(View.GONE);
            holder.tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.live_circle));
        }
        else{
            holder.tvJoinMe.setText("Notify me");
            holder.tvDate.setVisibility(View.VISIBLE);

            holder.tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.live_circle_disable));

        }


        // The listener field is read when the tap happens, not at bind time; the position passed
        // is the index this row was bound with.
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
