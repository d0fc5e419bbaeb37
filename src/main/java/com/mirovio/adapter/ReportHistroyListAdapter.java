/*
 * Fills a RecyclerView with a user's report history and lets them rate answered reports. Each row
 * shows name, consultant, price (rupees in the India time zones, otherwise converted), report type
 * and creation time; rows whose status is ANSWERED_BY_ADMIN also get a feedback card and a view
 * card. The feedback card opens a dialog that posts a rating and comment through Retrofit, then
 * writes the result back into both the row's views and the list item, and offers a store-review
 * dialog for ratings of 4 or more. A paging footer is kept as an empty item appended to the list,
 * flagged by isLoadingAdded and drawn as a progress bar.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.QuestionHistoryDetailsActivity;
import com.mirovio.R;
import com.mirovio.api.APIService;
import com.mirovio.model.FeedBackModel;
import com.mirovio.model.ReportHistroy;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ReportHistroyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View-type ids returned by getItemViewType; LOADING marks the trailing progress row, ITEM
     * every real report.
     */
    private static final int LOADING = 0;
    private static final int ITEM = 1;
    /**
     * True while the placeholder footer sits at the end of albumList; getItemViewType and
     * removeLoadingFooter both depend on it.
     */
    private boolean isLoadingAdded = false;
    private Context mContext;
    /**
     * The constructor keeps the caller's list reference; the adapter appends and removes the
     * footer placeholder in it and writes submitted reviews into its items.
     */
    private List<ReportHistroy.ReportHistroyData> albumList;
    /**
     * Assigned when an ITEM holder is created, which RecyclerView always does before binding that
     * holder, so the time-zone lookup in onBindViewHolder finds it set.
     */
    private SessionManager sessionManager;

    public ReportHistroyListAdapter(Context mContext, List<ReportHistroy.ReportHistroyData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                 v = inflater.inflate(R.layout.adapter_report_histroy, parent, false);
                 // A new SessionManager replaces the previous one each time an item row is
                 // inflated; all of them use the same mContext.
                 sessionManager=new SessionManager(mContext);
                viewHolder = new MyViewHolder(v);
                break;
            case LOADING:
                 v = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read before the type switch; for the footer this is the empty placeholder, which the
        // LOADING branch does not use.
        ReportHistroy.ReportHistroyData album = albumList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final MyViewHolder movieViewHolder = (MyViewHolder) holder;
                movieViewHolder.tvName.setText("Name: "+album.getName());
                movieViewHolder.tvName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
                movieViewHolder.tvAstrologerName.setText("Astrologer Name: "+album.getConsultantName());
                movieViewHolder.tvAstrologerName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
                // Outside India the price is shown in US dollars at a fixed rate
                if(sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {
                    movieViewHolder.tvPrice.setText("\u20B9"+new DecimalFormat("0.00").format(album.getReportPrice()));
                }else {
                    movieViewHolder.tvPrice.setText("US$"+new DecimalFormat("0.00").format((album.getReportPrice())*0.014));
                }
                movieViewHolder.tvReport.setText(album.getReportType());
                movieViewHolder.tvReport.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

                // creationTime is a string of epoch milliseconds; it is parsed and printed in the
                // device's default time zone as day/month/year with a 12-hour clock and AM/PM
                // marker. A non-numeric value makes Long.parseLong throw.
                if (album.getCreationTime() != null) {
                    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.parseLong(album.getCreationTime()));
                    movieViewHolder.tvDateTime.setText(df.format(calendar.getTime()));
                } else {
                    movieViewHolder.tvDateTime.setText("");
                }
                Log.i("AstrologerReport",""+album.getStatus());
                // tvRating and tvComment double as the row's stored review: they are reset on
                // every bind so a recycled holder does not keep another report's values, and the
                // feedback dialog reads them back to prefill its fields.
                movieViewHolder.tvRating.setText("0");
                movieViewHolder.tvComment.setText("");

                // Only answered reports can be reviewed or opened; a non-null reviewPublic means a
                // review already exists, so the card offers editing and shows the saved rating and
                // text, otherwise it invites a first review with the rating and review sections
                // hidden.
                if (album.getStatus().equalsIgnoreCase("ANSWERED_BY_ADMIN")) {
                    Log.i("AstrologerReport",""+album.getReviewPublic());
                    if(album.getReviewPublic()!=null) {
                        movieViewHolder.relativeLayoutRating.setVisibility(View.VISIBLE);
                        movieViewHolder.relativeLayoutReview.setVisibility(View.VISIBLE);
                        movieViewHolder.cardviewViewFeedback.setVisibility(View.VISIBLE);
                        movieViewHolder.cardviewViewView.setVisibility(View.VISIBLE);
                        movieViewHolder.tvFeedback.setText("Edit Review");
                        movieViewHolder.tvRating.setText(String.valueOf(album.getRating()));
                        movieViewHolder.tvComment.setText(album.getReviewPublic());
                    }else {
                        movieViewHolder.relativeLayoutRating.setVisibility(View.GONE);
                        movieViewHolder.relativeLayoutReview.setVisibility(View.GONE);
                        movieViewHolder.cardviewViewFeedback.setVisibility(View.VISIBLE);
                        movieViewHolder.cardviewViewView.setVisibility(View.VISIBLE);
                        movieViewHolder.tvFeedback.setText(R.string.rateandreviewus);
                    }
                } else {
                    // Every other status hides both cards and both review sections, which also
                    // clears what a recycled holder showed for an answered report.
                    movieViewHolder.relativeLayoutRating.setVisibility(View.GONE);
                    movieViewHolder.relativeLayoutReview.setVisibility(View.GONE);
                    movieViewHolder.cardviewViewFeedback.setVisibility(View.GONE);
                    movieViewHolder.cardviewViewView.setVisibility(View.GONE);
                }
                movieViewHolder.tvDateTime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
                // Builds a new feedback dialog on every tap; its listeners capture this holder and
                // this album item.
                movieViewHolder.cardviewViewFeedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialogFeedback = new Dialog(mContext);
                        // Not cancelable, so Back and outside taps do not close it; only the
                        // cancel icon or a successful submit dismisses it.
                        dialogFeedback.setCancelable(false);

                        dialogFeedback.setContentView(R.layout.custom_dialong_feedback);
                        // The dialog takes 90% of screen width and 50% of height, e.g. 972 × 960
                        // px on a 1080 × 1920 display.
                        int containerWitdh = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90);
                        int containerheight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.50);
                        dialogFeedback.getWindow().setLayout(containerWitdh, containerheight);

                        Button button = (Button) dialogFeedback.findViewById(R.id.buttonOk);
                        ImageView imgCancel = (ImageView) dialogFeedback.findViewById(R.id.imgCancel);
                        RatingBar ratingBar = (RatingBar) dialogFeedback.findViewById(R.id.ratingBar);

                        EditText etComment = (EditText) dialogFeedback.findViewById(R.id.etComment);
                        TextView tvCounter = (TextView) dialogFeedback.findViewById(R.id.tvCounter);
                        // Prefill from the row's stored values; tvRating is "0" for an unreviewed
                        // report, giving an empty rating bar, and after a submit it holds text
                        // like "4.0", which also parses.
                        ratingBar.setRating(Float.parseFloat(movieViewHolder.tvRating.getText().toString()));
                        etComment.setText(movieViewHolder.tvComment.getText().toString());
                        Log.i("AstrologerReport",""+movieViewHolder.tvComment.getText().toString());
                        // The watcher is attached after the prefill, so the counter only changes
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
                                int editalbeCounter = s.toString().length();
                                int maxCounter = 300;
                                // Remaining characters out of 300, e.g. a 120-character comment
                                // shows 180/300(Max Character).
                                int counter = maxCounter - editalbeCounter;
                                tvCounter.setText(counter + "/300(Max Character)");
                            }
                        });
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both a non-zero rating and a non-empty comment are required
                                // before any request is made; each missing value only shows a
                                // toast and leaves the dialog open.
                                if (ratingBar.getRating() == 0) {

                                    Toast.makeText(mContext, "Enter rating", Toast.LENGTH_SHORT).show();
                                } else if (etComment.getText().toString().length() == 0) {
                                    Toast.makeText(mContext, "Enter comment", Toast.LENGTH_SHORT).show();
                                } else {
                                    // String.valueOf on the float rating gives text such as "3.5"
                                    // or "4.0"; the same string is sent, shown in tvRating and
                                    // compared against 4.0 below.
                                    String rating=String.valueOf(ratingBar.getRating());
                                    Retrofit retrofit = null;
                                    // A Retrofit client is built per submit; the scalars converter
                                    // is listed before Gson, and Retrofit uses the first factory
                                    // that accepts a type, so plain strings and primitives go
                                    // through scalars and FeedBackModel through Gson.
                                    Retrofit.Builder builder = new Retrofit.Builder()
                                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                                            .addConverterFactory(ScalarsConverterFactory.create())
                                            .addConverterFactory(GsonConverterFactory.create());

                                     retrofit = builder.build();

                                    APIService roasterApi = retrofit.create(APIService.class);
                                    // Sends the report id, rating text, trimmed comment and the
                                    // fixed kind "REPORT".
                                    Call<FeedBackModel> call = roasterApi.postFeedback(album.getId(),rating,etComment.getText().toString().trim(),"REPORT");

                                    // enqueue runs the request off the main thread and, on
                                    // Android, delivers these callbacks on the main thread, so the
                                    // views can be updated directly.
                                    call.enqueue(new Callback<FeedBackModel>() {
                                        @Override
                                        public void onResponse(Call<FeedBackModel> call, Response<FeedBackModel> response) {
                                            Log.i("urldata", "" + response.raw().request().url());
                                            if (response.isSuccessful()) {

                                                // A server status of "success", in any letter case,
                                                // counts as saved; anything else keeps the dialog up
                                                // and shows the server's reason.
                                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                    dialogFeedback.dismiss();
                                                   // Checks the album before it is updated below, so
                                                   // only a first review reveals the rating and review
                                                   // sections and switches the label to Edit Review.
                                                   if(album.getReviewPublic()==null) {
                                                       movieViewHolder.relativeLayoutReview.setVisibility(View.VISIBLE);
                                                       movieViewHolder.relativeLayoutRating.setVisibility(View.VISIBLE);
                                                       movieViewHolder.tvFeedback.setText("Edit Review");
                                                   }
                                                    Toast.makeText(mContext, "Successfully submit", Toast.LENGTH_SHORT).show();
                                                    // Updating both the views and the album keeps the
                                                    // row right now and on later rebinds; the album
                                                    // stores the rating rounded, e.g. 3.5 becomes 4 and
                                                    // 4.5 becomes 5.
                                                    movieViewHolder.tvComment.setText(etComment.getText().toString());
                                                    movieViewHolder.tvRating.setText(rating);
                                                    album.setReviewPublic(etComment.getText().toString());
                                                    album.setRating(Math.round(ratingBar.getRating()));
                                                    // Ratings of 4.0 and above, e.g. 4.0, 4.5 and 5.0,
                                                    // lead to the store review prompt.
                                                    if (Double.parseDouble(rating.toString()) >=4.0){
                                                        PlayStoreFeedback();
                                                    }
                                                } else {
                                                    // The dialog is still showing here, so show() keeps
                                                    // it visible with the user's input intact for
                                                    // another try.
                                                    dialogFeedback.show();
                                                    Toast.makeText(mContext, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                // A non-2xx HTTP reply shows the HTTP status message
                                                // instead of a server reason.
                                                dialogFeedback.show();

                                                Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<FeedBackModel> call, Throwable t) {
                                            // A network or conversion failure likewise keeps the
                                            // dialog open and shows the exception message.
                                            dialogFeedback.show();
                                            Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
                        imgCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogFeedback.dismiss();
                            }
                        });
                        // The dialog becomes visible only after all listeners are wired.
                        dialogFeedback.show();
                    }
                });

                // Opens the detail screen for this report, passing its id and CheckForDetails 1;
                // the item is looked up by the position captured at this bind.
                movieViewHolder.cardviewViewView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportHistroy.ReportHistroyData questionList = albumList.get(position);
                        Intent intent = new Intent(mContext, QuestionHistoryDetailsActivity.class);
                        intent.putExtra("ReportIdIntent", questionList.getId());
                        intent.putExtra("CheckForDetails", 1);
                        v.getContext().startActivity(intent);
                        ((AppCompatActivity)mContext).overridePendingTransition(0, 0);
                    }
                });

                break;

            case LOADING:
                ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the footer placeholder too while it is present.
        return albumList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, e.g. with 11 entries and the flag set,
        // position 10 is LOADING and 0–9 are ITEM.
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void addLoadingFooter() {
        // The flag is set before the insert so the new last row is already typed LOADING when the
        // change is notified.
        isLoadingAdded = true;
        add(new ReportHistroy.ReportHistroyData());
    }

    public void add(ReportHistroy.ReportHistroyData r) {
        // Appends to the list and notifies only the new last position.
        albumList.add(r);
        notifyItemInserted(albumList.size() - 1);

    }
    public ReportHistroy.ReportHistroyData getItem(int position) {
        return albumList.get(position);
    }

    public void removeLoadingFooter() {
        // Without a footer nothing is removed, so repeated calls leave the real last item in
        // place.
        if (!isLoadingAdded) return;
        isLoadingAdded = false;

        // The footer is taken to be the last element, where addLoadingFooter appended it.
        int position = albumList.size() - 1;
        ReportHistroy.ReportHistroyData item = getItem(position);

        if (item != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Holds the report row's views; several text views get their typeface once here, and bind sets
     * some of them again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvRating,tvPrice,tvDateTime;
        public CardView cardviewViewFeedback,cardviewViewView;
        public TextView tvAstrologerName,tvName,tvReport,tvComment,tvFeedback,tvCounter;
        public RelativeLayout relativeLayoutRating,relativeLayoutReview;
        public MyViewHolder(View view) {
            super(view);
            cardviewViewView=view.findViewById(R.id.cardviewViewView);
            relativeLayoutReview=view.findViewById(R.id.relativeLayoutReview);
            relativeLayoutRating=view.findViewById(R.id.relativeLayoutRating);
            tvRating=view.findViewById(R.id.tvRating);
            tvFeedback=view.findViewById(R.id.tvFeedback);
            tvCounter=view.findViewById(R.id.tvCounter);
            tvPrice=view.findViewById(R.id.tvPrice);
            cardviewViewFeedback=view.findViewById(R.id.cardviewViewFeedback);
            cardviewViewView=view.findViewById(R.id.cardviewViewView);
            tvReport=itemView.findViewById(R.id.tvReport);
            tvReport.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

            tvAstrologerName=itemView.findViewById(R.id.tvAstrologer);
            tvAstrologerName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tvName=itemView.findViewById(R.id.tvName);
            tvName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

            tvDateTime=itemView.findViewById(R.id.tvDateTime);
            tvDateTime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            tvComment=itemView.findViewById(R.id.tvComment);
            tvComment.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

            // The row view is its own tag and uses this holder as its click listener.
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Empty, so taps on the row outside the two cards do nothing.
         */
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Row for the paging footer; it only holds the progress bar that bind makes visible.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loadmore_progress);
        }
    }
    /**
     * Shown after a submit rated 4 or more; not cancelable, so it closes only through its two
     * buttons. It takes 90% of width and 40% of height, e.g. 972 × 768 px on 1080 × 1920.
     */
    private void PlayStoreFeedback() {

        final Dialog dialogPlayStoreFeedback =    new Dialog(mContext);
        dialogPlayStoreFeedback.setCancelable(false);
        dialogPlayStoreFeedback.setContentView(R.layout.custom_dialong_for_playstore_feedback);

        int containerWitdh = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90);
        int containerheight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.40);
        dialogPlayStoreFeedback.getWindow().setLayout(containerWitdh, containerheight);

        TextView buttonOk = (TextView) dialogPlayStoreFeedback.findViewById(R.id.buttonOk);
        TextView buttonLater = (TextView) dialogPlayStoreFeedback.findViewById(R.id.buttonLater);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the app's store listing with ACTION_VIEW, then dismisses the dialog.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mirovio&hl=en"));
                v.getContext().startActivity(intent);
                dialogPlayStoreFeedback.dismiss();
            }
        });
        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later only closes the prompt; nothing is recorded, so the next high rating shows
                // it again.
                dialogPlayStoreFeedback.dismiss();
            }
        });
        dialogPlayStoreFeedback.show();
    }


}
