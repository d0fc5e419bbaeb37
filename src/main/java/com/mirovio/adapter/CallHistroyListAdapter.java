/*
 * Renders a paged list of call-history records in a RecyclerView, with one row layout per call and
 * an optional progress footer as the last entry. Rows are bound from the list passed to the
 * constructor, which add and addLoadingFooter also grow in place; the isLoadingAdded flag decides
 * whether the last position is drawn as the footer. Each row shows order, rate, duration, an
 * amount whose currency depends on the session's time zone, a date and a status, and opens a
 * feedback dialog that posts a rating and comment through Retrofit. A successful post updates both
 * the row's views and the bound record, and a rating of four or more then offers a store-review
 * dialog.
 */
package com.mirovio.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.R;
import com.mirovio.api.APIService;
import com.mirovio.model.CallHistroy;
import com.mirovio.model.FeedBackModel;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CallHistroyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * True while the last list entry is a placeholder footer rather than a real call;
     * getItemViewType and removeLoadingFooter both rely on it.
     */
    private boolean isLoadingAdded = false;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int LOADING = 0;
    private static final int ITEM = 1;
    private Context mContext;
    private ItemServiceCategoryListClickListener clickListener;
    private List<CallHistroy.CallHistroyData> albumList;
    /**
     * Created in onCreateViewHolder for ITEM rows and read in onBindViewHolder to choose the
     * currency, so an ITEM row must be created before any ITEM row is bound.
     */
    private SessionManager sessionManager;

    public CallHistroyListAdapter(Context context, List<CallHistroy.CallHistroyData> albumList) {
        mContext = context;
        this.albumList = albumList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any viewType other than LOADING or ITEM, but getItemViewType only returns
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case LOADING:
                View v1 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingViewHolder(v1);
                break;
            case ITEM:
                View viewItem = inflater.inflate(R.layout.adapter_call_histroy, parent, false);
                sessionManager = new SessionManager(mContext);
                viewHolder = new MyViewHolder(viewItem);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fetched before the switch, so the empty footer record is also read here, though the
        // LOADING branch never uses its fields.
        CallHistroy.CallHistroyData album = albumList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final MyViewHolder movieViewHolder = (MyViewHolder) holder;
                movieViewHolder.tvOrderId.setText("OrderId: " + album.getOrderId());
                movieViewHolder.tvName.setText("Name: " + album.getUserCallIntake().getName());
                movieViewHolder.tvAstrologer.setText("Astrologer Name: " + album.getConsultantName());
                movieViewHolder.tvCallRate1.setText("Call Rate: " + album.getPricePerMinute() + "/minute");
                movieViewHolder.tvDuration1.setText("Duration: " + album.getDurationInMin() + " minutes");
                // The time-zone ID is compared case-insensitively; for example, a total of 123.4
                // renders as "₹123.40" in either Indian zone.
                if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {
                    movieViewHolder.tvDeducation1.setText("₹" + new DecimalFormat("0.00").format(album.getTotalPriceSpent()).toString());
                } else {
                    // Outside those zones the total is scaled by 0.014 before formatting; for
                    // example, 500 becomes "US$7.00".
                    movieViewHolder.tvDeducation1.setText("US$" + new DecimalFormat("0.00").format(0.014 * album.getTotalPriceSpent()));
                }

                movieViewHolder.tvPlace.setText("Place: " + album.getUserCallIntake().getPlaceOfBirth());
                // Twelve-hour clock with an AM/PM marker; creationTime is taken as epoch
                // milliseconds and shown in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(album.getCreationTime());
                movieViewHolder.tvDate.setText(sdf.format(calendar.getTime()));

                // Duration arrives as a string and must parse as an integer. Zero minutes with
                // callCompleted true reads "Failed", zero minutes with callCompleted false reads
                // "Fetching details", and any other value reads "Completed".
                if (Integer.parseInt(album.getDurationInMin()) == 0) {
                    if (album.getCallCompleted()) {
                        movieViewHolder.tvStatus1.setText("Status: Failed");
                    } else {
                        movieViewHolder.tvStatus1.setText("Status: Fetching details");
                    }

                } else {
                    movieViewHolder.tvStatus1.setText("Status: Completed");
                }

                // A non-null public review marks the call as already reviewed, so the rating and
                // review panes are shown and the button offers editing.
                if (album.getReviewPublic() != null) {
                    movieViewHolder.relativeLayoutRating.setVisibility(View.VISIBLE);
                    movieViewHolder.relativeLayoutReview.setVisibility(View.VISIBLE);
                    movieViewHolder.cardviewViewFeedback.setVisibility(View.VISIBLE);
                    movieViewHolder.tvFeedback.setText("Edit Review");
                    movieViewHolder.tvRating.setText(String.valueOf(album.getRating()));
                    movieViewHolder.tvComment.setText(album.getReviewPublic());

                } else {
                    movieViewHolder.relativeLayoutRating.setVisibility(View.GONE);
                    movieViewHolder.relativeLayoutReview.setVisibility(View.GONE);
                    movieViewHolder.cardviewViewFeedback.setVisibility(View.VISIBLE);
                    movieViewHolder.tvFeedback.setText(R.string.rateandreviewus);
                    // These hidden views still matter: the dialog seeds its RatingBar and comment
                    // box from their text, and "0" keeps Float.parseFloat working when no review
                    // exists yet.
                    movieViewHolder.tvRating.setText("0");
                    movieViewHolder.tvComment.setText("");
                }


                movieViewHolder.cardviewViewFeedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialogFeedback = new Dialog(mContext);
                        dialogFeedback.setCancelable(false);
                        dialogFeedback.setContentView(R.layout.custom_dialong_feedback);
                        // The dialog takes 90% of screen width and 45% of height; on a 1080×2400
                        // display that is 972×1080 pixels.
                        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90);
                        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.45);
                        dialogFeedback.getWindow().setLayout(width, height);

                        final Button button = dialogFeedback.findViewById(R.id.buttonOk);
                        ImageView cancelImage = dialogFeedback.findViewById(R.id.imgCancel);
                        final RatingBar ratingBar = dialogFeedback.findViewById(R.id.ratingBar);
                        final EditText etComment = dialogFeedback.findViewById(R.id.etComment);
                        final TextView tvCounter = dialogFeedback.findViewById(R.id.tvCounter);

                        // The initial state comes from the row's TextViews rather than the record,
                        // so it reflects any review submitted earlier through this same holder.
                        ratingBar.setRating(Float.parseFloat(movieViewHolder.tvRating.getText().toString()));
                        etComment.setText(movieViewHolder.tvComment.getText().toString());
                        // The watcher is attached after the prefill, so the counter changes only
                        // once the user edits the text.
                        etComment.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }


                            @Override
                            public void afterTextChanged(Editable s) {
                                // Shows the remaining characters; a 20-character comment gives
                                // "280/300(Max Character)".
                                tvCounter.setText((300 - s.toString().length()) + "/300(Max Character)");
                            }
                        });

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A zero rating is rejected first, then an empty comment; the
                                // emptiness check uses the untrimmed text while the request sends
                                // the trimmed text.
                                if (ratingBar.getRating() == 0) {
                                    Toast.makeText(mContext, "Enter rating", Toast.LENGTH_SHORT).show();
                                } else if (etComment.getText().toString().length() == 0) {
                                    Toast.makeText(mContext, "Enter comment", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Holds the RatingBar value as text, such as "4.5"; the same
                                    // string is later shown in tvRating and parsed for the
                                    // store-review threshold.
                                    String rating = String.valueOf(ratingBar.getRating());
                                    Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/").addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
                                    APIService APIService = retrofit.create(APIService.class);
                                    // Posts the record's id, the rating text, the trimmed comment
                                    // and the fixed type "CALLING"; the reply arrives
                                    // asynchronously in the callback below.
                                    retrofit2.Call<FeedBackModel> callValue = APIService.postFeedback(album.getId(), rating, etComment.getText().toString().trim(), "CALLING");
                                    callValue.enqueue(new Callback<FeedBackModel>() {
                                        @Override
                                        public void onResponse(retrofit2.Call<FeedBackModel> call, Response<FeedBackModel> response) {
                                            Log.i("CallData", "" + response.raw().request().url());
                                            if (response.isSuccessful()) {
                                                // Assumes a non-null body with a status; only
                                                // "success", in any case, closes the dialog and
                                                // applies the new review.
                                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                    dialogFeedback.dismiss();
                                                    // The panes and button label are switched only for a
                                                    // first review; an edit leaves them as they already
                                                    // are.
                                                    if (album.getReviewPublic() == null) {
                                                        movieViewHolder.relativeLayoutReview.setVisibility(View.VISIBLE);
                                                        movieViewHolder.relativeLayoutRating.setVisibility(View.VISIBLE);
                                                        movieViewHolder.tvFeedback.setText("Edit Review");
                                                    }
                                                    Toast.makeText(mContext, "Successfully submit", Toast.LENGTH_SHORT).show();
                                                    movieViewHolder.tvComment.setText(etComment.getText().toString());
                                                    movieViewHolder.tvRating.setText(rating);
                                                    // Writing back into the record makes later rebinds
                                                    // of this position show the submitted review instead
                                                    // of the old state.
                                                    album.setReviewPublic(etComment.getText().toString());
                                                    // The record stores a rounded integer while the row
                                                    // shows the raw value; a 4.5 rating is shown as
                                                    // "4.5" but stored as 5.
                                                    album.setRating(Math.round(ratingBar.getRating()));
                                                    // Ratings of 4.0 and above open the store-review
                                                    // prompt after the success toast.
                                                    if (Double.parseDouble(rating.toString()) >= 4) {
                                                        PlayStoreFeedback();
                                                    }
                                                } else {
                                                    Toast.makeText(mContext, "Could not submit review, please try again", Toast.LENGTH_SHORT).show();
                                                    // Every failure path shows a toast and calls show()
                                                    // on the same dialog so the user can retry with the
                                                    // entered values.
                                                    dialogFeedback.show();
                                                }
                                            } else {
                                                Toast.makeText(mContext, "Could not submit review, please try again", Toast.LENGTH_SHORT).show();
                                                dialogFeedback.show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(retrofit2.Call<FeedBackModel> call, Throwable t) {
                                            Toast.makeText(mContext, "Could not submit review, please try again", Toast.LENGTH_SHORT).show();
                                            dialogFeedback.show();
                                        }
                                    });
                                }
                            }
                        });
                        cancelImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogFeedback.dismiss();
                            }
                        });
                        // The dialog cannot be closed by back or outside taps; only the cancel
                        // image or a successful submit dismisses it.
                        dialogFeedback.show();
                    }
                });
                break;
            case LOADING:
                LoadingViewHolder loadingVH = (LoadingViewHolder) holder;
                loadingVH.progressBar.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // Counts the footer placeholder too, since it is stored in the same list.
        return albumList.size();
    }

    /**
     * Row for the footer that only holds the progress bar made visible on bind.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.loadmore_progress);
        }
    }

    /**
     * Inner, non-static class so its constructor can use the adapter's mContext to apply fonts.
     * Status, order id and amount get the bold face; the other labels get the regular face.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOrderId, tvName, tvAstrologer, tvCallRate1, tvDeducation1, tvDuration1;
        public TextView tvFeedback, tvRating, tvComment, tvDate, tvPlace, tvStatus1;
        private RelativeLayout relativeLayoutRating, relativeLayoutReview;
        private CardView cardviewViewFeedback;

        public MyViewHolder(View itemView) {
            super(itemView);
            relativeLayoutReview = itemView.findViewById(R.id.relativeLayoutReview);
            relativeLayoutRating = itemView.findViewById(R.id.relativeLayoutRating);
            tvRating = itemView.findViewById(R.id.tvRating);
            tvFeedback = itemView.findViewById(R.id.tvFeedback);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvPlace = itemView.findViewById(R.id.tvPlace);
            cardviewViewFeedback = itemView.findViewById(R.id.cardviewViewFeedback);

            tvStatus1 = itemView.findViewById(R.id.tvStatus1);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvStatus1.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

            tvOrderId = itemView.findViewById(R.id.tvOrderId);
            tvOrderId.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tvName = itemView.findViewById(R.id.tvName);
            tvName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            tvAstrologer = itemView.findViewById(R.id.tvAstrologer);
            tvAstrologer.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            tvCallRate1 = itemView.findViewById(R.id.tvCallRate1);
            tvCallRate1.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            tvDeducation1 = itemView.findViewById(R.id.tvDeducation1);
            tvDeducation1.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tvDuration1 = itemView.findViewById(R.id.tvDuration1);
            tvDuration1.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            tvDate.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while the flag is set; with five
        // entries and a footer, position 4 is LOADING and 0–3 are ITEM.
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    public void addLoadingFooter() {
        // The flag is set before the placeholder is inserted so the insertion notification already
        // binds that position as LOADING.
        isLoadingAdded = true;
        // An empty record stands in for the footer so getItemCount and positions stay consistent
        // with the list.
        add(new CallHistroy.CallHistroyData());
    }

    public void add(CallHistroy.CallHistroyData callHistroyData) {
        albumList.add(callHistroyData);
        notifyItemInserted(albumList.size() - 1);
    }

    public CallHistroy.CallHistroyData getItem(int position) {
        return albumList.get(position);
    }

    public void removeLoadingFooter() {
        // Does nothing when no footer was added, so repeated calls are harmless.
        if (!isLoadingAdded) return;
        isLoadingAdded = false;

        // The footer is assumed to be the last entry, matching addLoadingFooter, which always
        // appends it.
        int position = albumList.size() - 1;
        CallHistroy.CallHistroyData item = getItem(position);

        if (item != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Builds a non-cancelable prompt sized to 90% of width and 40% of height, such as 972×960 on a
     * 1080×2400 screen, offering to open the store listing or to close the prompt.
     */
    private void PlayStoreFeedback() {
        final Dialog dialogPlayStoreFeedback = new Dialog(mContext);
        dialogPlayStoreFeedback.setCancelable(false);
        dialogPlayStoreFeedback.setContentView(R.layout.custom_dialong_for_playstore_feedback);
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.40);
        dialogPlayStoreFeedback.getWindow().setLayout(width, height);

        TextView btnOk = dialogPlayStoreFeedback.findViewById(R.id.buttonOk);
        TextView btnLater = dialogPlayStoreFeedback.findViewById(R.id.buttonLater);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ACTION_VIEW intent is started from the clicked view's context, then the
                // prompt is dismissed.
                Intent playStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mirovio&hl=en"));
                v.getContext().startActivity(playStore);
                dialogPlayStoreFeedback.dismiss();
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlayStoreFeedback.dismiss();
            }
        });
        dialogPlayStoreFeedback.show();
    }
}
