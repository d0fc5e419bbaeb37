/*
 * Shows benefit cards that are video, image or text-only depending on each entry's type. Video
 * cards show a thumbnail and a play button; tapping play swaps in an embedded YouTube player and
 * plays the id taken from the entry's link. The player is created once per holder on the first
 * play tap and reused on later taps, and each bind pauses it so a recycled row stops the previous
 * item's video. Screen width is read at every bind to size the thumbnail.
 */
package com.mirovio.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.model.MoreBenefitModel;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.util.List;

public class MoreBenefitAdapter extends RecyclerView.Adapter<MoreBenefitAdapter.MyViewHolder> {

    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Shared across binds and refilled each time from the holder's context, which must be an
     * Activity for the cast in onBindViewHolder.
     */
    DisplayMetrics displayMetrics = new DisplayMetrics();
    private List<MoreBenefitModel.MoreBenefitModelData> albumList;
    private Context mContext;

    public MoreBenefitAdapter(Context context, List<MoreBenefitModel.MoreBenefitModelData> albumList) {
        this.mContext = context;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_more_benefits, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final MoreBenefitModel.MoreBenefitModelData movie = albumList.get(position);

        ((Activity) holder.itemView.getContext())
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;

        // A recycled holder may still be playing an earlier item's video, so playback is paused
        // before the row is rebound.
        if (holder.player != null) {
            holder.player.pause();
        }

        // Type matching ignores case; any type other than video or image falls through to the last
        // branch.
        if (movie.getType().equalsIgnoreCase("video")) {
            holder.layout.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(movie.getDescription());
            holder.tvTitle.setText(movie.getTitle());
            // Thumbnails are decoded at the screen width minus 36 by 200 pixels, for example 1044
            // by 200 on a 1080-pixel-wide screen.
            Glide.with(mContext).load(movie.getImage()).apply(new RequestOptions()
                    .override((width - 36), 200)).into(holder.imageViewItems);
            holder.imageViewItems.setVisibility(View.VISIBLE);
            holder.btnPlay.setVisibility(View.VISIBLE);
            holder.youtube_view.setVisibility(View.GONE);
            // The id is extracted once per bind and captured by the click lambda below.
            final String nextWordData = getNextWordData(movie.getLink(), "?v");
            holder.btnPlay.setOnClickListener(view -> {
                holder.imageViewItems.setVisibility(View.GONE);
                holder.youtube_view.setVisibility(View.VISIBLE);
                holder.btnPlay.setVisibility(View.GONE);
                // The id is stored on the holder because the onReady listener is registered only
                // once and must read the id of the latest tap.
                holder.videoId = nextWordData;
                // Once a player exists, a tap loads the new id directly from 0 seconds instead of
                // initializing the player again.
                if (holder.player != null) {
                    holder.player.loadVideo(nextWordData, 0f);
                    return;
                }
                holder.youtube_view.initialize(youTubePlayer -> {
                    holder.player = youTubePlayer;
                    youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady() {
                            // This reads holder.videoId when the player becomes ready, not the
                            // value captured when the listener was made.
                            youTubePlayer.loadVideo(holder.videoId, 0f);
                        }
                    });
                }, true);
            });
        } else if (movie.getType().equalsIgnoreCase("image")) {
            holder.layout.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(movie.getDescription());
            holder.tvTitle.setText(movie.getTitle());
            Glide.with(mContext).load(movie.getImage()).apply(new RequestOptions()
                    .override((width - 36), 200)).into(holder.imageViewItems);
            holder.imageViewItems.setVisibility(View.VISIBLE);
            holder.btnPlay.setVisibility(View.GONE);
            holder.youtube_view.setVisibility(View.GONE);
        } else {
            holder.tvDescription.setText(movie.getDescription());
            holder.tvTitle.setText(movie.getTitle());
            // Only the media area is hidden; title and description are still filled in.
            holder.layout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Trims the string, collapses runs of spaces to one, finds the first match, skips the match
     * plus one more character, and returns text up to the next space or the end. Example:
     * "watch?v=abc123 more" with "?v" skips "?v=" and returns "abc123". It returns null for null
     * input, a missing match, or nothing after the match.
     */
    private String getNextWordData(String fullString, String match) {

        if (fullString != null) {
            String finalString = fullString.trim();
            finalString = finalString.replaceAll(" +", " ");
            int endIndex = finalString.length();
            int i = finalString.indexOf(match);
            if (i != -1) {
                int beginNextString = i + match.length() + 1;
                if (beginNextString < endIndex) {
                    // The space search starts at beginNextString, so j is relative to that point
                    // and is added back to get an absolute index.
                    int j = finalString.substring(beginNextString).indexOf(" ");
                    int endNextString;
                    if (j != -1) {
                        endNextString = beginNextString + j;
                    } else {
                        endNextString = endIndex;
                    }
                    return finalString.substring(beginNextString, endNextString);
                }
            }
        }

        return null;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvDescription;
        private ConstraintLayout layout;
        private ImageView btnPlay;
        private ImageView imageViewItems;
        private YouTubePlayerView youtube_view;
        /**
         * Null until the first play tap on this holder initializes the YouTube view.
         */
        private YouTubePlayer player;
        private String videoId;

        public MyViewHolder(View view) {
            super(view);

            layout = view.findViewById(R.id.layout);
            btnPlay = view.findViewById(R.id.btnPlay);
            imageViewItems = (ImageView) view.findViewById(R.id.imageViewItem);
            youtube_view = view.findViewById(R.id.youtube_view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDescription = view.findViewById(R.id.tvDescription);

            // Typefaces do not depend on the item, so they are set once per holder.
            tvTitle.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tvDescription.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

        }
    }
}
