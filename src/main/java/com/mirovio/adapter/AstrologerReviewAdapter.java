/*
 * Binds a list of astrologer reviews to rows. Each row shows the reviewer's picture through Glide
 * (or the app logo when there is none), the name, a star rating, the review text (hidden when
 * empty) and a formatted date. Typefaces are applied once per holder, not on every bind.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirovio.R;
import com.mirovio.model.AstrologerReviewModel;
import com.mirovio.util.TypefaceGlobal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Reviews of one astrologer: reviewer picture and name, the stars given, the date and the text.
 */
public class AstrologerReviewAdapter extends RecyclerView.Adapter<AstrologerReviewAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given, so changes to it show only after the caller notifies the
     * adapter.
     */
    private List<AstrologerReviewModel.AstrologerReviewModelData> reviewList;
    private Context context;

    public AstrologerReviewAdapter(List<AstrologerReviewModel.AstrologerReviewModelData> reviewList, Context context) {
        this.reviewList = reviewList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_astrologer_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AstrologerReviewModel.AstrologerReviewModelData data = reviewList.get(position);

        // A null or empty picture link shows the logo directly; otherwise Glide shows the logo
        // while loading. Setting an image in both branches replaces whatever a recycled holder
        // showed before.
        if (TextUtils.isEmpty(data.getProfilePic())) {
            holder.imgUser.setImageResource(R.mipmap.astrokafe_logo);
        } else {
            Glide.with(context).load(data.getProfilePic()).placeholder(R.mipmap.astrokafe_logo).into(holder.imgUser);
        }
        holder.tvUserName.setText(data.getUserName());
        holder.ratingBar.setRating(data.getRating());
        holder.tvReview.setText(data.getReview());
        // An empty review hides the text view, so rating-only reviews leave no blank gap.
        holder.tvReview.setVisibility(TextUtils.isEmpty(data.getReview()) ? View.GONE : View.VISIBLE);
        // Zero or a negative time means no date. The text is cleared rather than left alone,
        // because a recycled holder would otherwise keep the previous row's date.
        if (data.getCreationtime() > 0) {
            // creationtime is epoch milliseconds
            holder.tvDate.setText(new SimpleDateFormat("dd MMM yyyy").format(new Date(data.getCreationtime())));
        } else {
            holder.tvDate.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

    /**
     * An inner class rather than a static one, so the constructor can reach the adapter's context
     * for the typefaces.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView imgUser;
        private TextView tvUserName, tvDate, tvReview;
        private RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.imgReviewUser);
            tvUserName = itemView.findViewById(R.id.tvReviewUserName);
            tvDate = itemView.findViewById(R.id.tvReviewDate);
            tvReview = itemView.findViewById(R.id.tvReviewText);
            ratingBar = itemView.findViewById(R.id.ratingBarReview);

            tvUserName.setTypeface(TypefaceGlobal.getInstance(context).getTypefacebold());
            tvDate.setTypeface(TypefaceGlobal.getInstance(context).getTypeface());
            tvReview.setTypeface(TypefaceGlobal.getInstance(context).getTypeface());
        }
    }
}
