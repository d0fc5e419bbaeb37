/*
 * Drives a RecyclerView list of a user's past question orders, where each row shows the query,
 * consultant, price, order status, creation time and any review. The row can also have a trailing
 * progress row for paging. Binding a row wires two actions: a feedback dialog that posts a rating
 * and comment through Retrofit and then updates both the row's views and the backing data object,
 * and a details button that opens another activity. A rating of 4 or more after a successful post
 * leads to a second dialog that links to the app's store page. The footer is a placeholder entry
 * appended to the shared list and flagged by isLoadingAdded. getItemViewType treats only the last
 * entry as the footer, so the footer has to be removed before real items are appended.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.QuestionHistoryDetailsActivity;
import com.mirovio.R;
import com.mirovio.api.APIService;
import com.mirovio.model.FeedBackModel;
import com.mirovio.model.QuestionHistroy;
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

/**
 * Serves two view types from one list: normal order rows and, while paging, a single progress row
 * at the end.
 */
public class QuestionHistroyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list held by reference from the constructor, so add and remove calls here change the
     * caller's list too.
     */
    private List<QuestionHistroy.QuestionHistroyData> albumList;
    private Context mContext;
    private ItemServiceCategoryListClickListener clickListener;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 1;
    private static final int LOADING = 0;
    /**
     * True while the last list entry is the placeholder used for the progress row.
     */
    private boolean isLoadingAdded = false;
    /**
     * Assigned only when an ITEM holder is created and read when an ITEM row is bound, which
     * always happens after that holder exists.
     */
    private SessionManager sessionManager;


    public QuestionHistroyListAdapter(Context mContext, List<QuestionHistroy.QuestionHistroyData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    /**
     * Inflates the order-row layout or the progress layout by view type. Building an order row
     * also creates the SessionManager that binding later reads for the time zone.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                View v1 = inflater.inflate(R.layout.adapter_question_histroy, parent, false);
                sessionManager = new SessionManager(mContext);
                viewHolder = new MyViewHolder(v1);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new QuestionHistroyListAdapter.LoadingViewHolder(v2);
                break;
        }
        return viewHolder;
    }

    /**
     * The entry is fetched before the switch for both view types. For the progress row it is the
     * empty placeholder and is not read.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final QuestionHistroy.QuestionHistroyData album = albumList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                final MyViewHolder movieViewHolder = (MyViewHolder) holder;
                movieViewHolder.tvQuestion.setText("Query: " + album.getQuestion());
                movieViewHolder.tvAstrologer.setText("Astrologer Name: " + album.getConsultantName());
                movieViewHolder.tvQuestion.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

                // Chooses the currency from the stored time-zone name, ignoring case. Either India
                // zone name shows the amount as rupees, and any other zone shows it as dollars.
                if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {
                    DecimalFormat decim = new DecimalFormat("0.00"); //two decimal places.
                    double d = album.getAmount();
                    movieViewHolder.tvPrice.setText("₹" + decim.format(d));
                } else {
                    DecimalFormat decim = new DecimalFormat("0.00"); //two decimal places.
                    // Multiplies the amount by 0.014 and formats it to two decimals. For example,
                    // 1000 becomes 14.0 and shows as "US$14.00".
                    double result = album.getAmount() * 0.014;
                    movieViewHolder.tvPrice.setText("US$" + decim.format(result));
                }
                Log.d("amount", album.getAmount() + "");

                // Rows are recycled, so every branch sets all four visibilities and the texts
                // explicitly, so no state is left over from an earlier order. With no answer, all
                // review controls and both buttons are hidden.
                if (album.getAskQuestionAnswers() == null) {
                    movieViewHolder.tvstatus.setText("Order Status : Pending");
                    movieViewHolder.relativeLayoutRating.setVisibility(View.GONE);
                    movieViewHolder.relativeLayoutReview.setVisibility(View.GONE);
                    movieViewHolder.cardviewViewFeedback.setVisibility(View.GONE);
                    movieViewHolder.cardviewViewView.setVisibility(View.GONE);
                } else {
                    movieViewHolder.tvstatus.setText("Order Status : Answered");
                    // If a public review exists, the rating and comment are shown and copied into
                    // tvRating and tvComment. The feedback dialog later prefills itself from those
                    // two views.
                    if (album.getReviewPublic() != null) {
                        movieViewHolder.relativeLayoutRating.setVisibility(View.VISIBLE);
                        movieViewHolder.relativeLayoutReview.setVisibility(View.VISIBLE);
                        movieViewHolder.cardviewViewFeedback.setVisibility(View.VISIBLE);
                        movieViewHolder.cardviewViewView.setVisibility(View.VISIBLE);
                        movieViewHolder.tvFeedback.setText("Edit Review");
                        movieViewHolder.tvRating.setText(String.valueOf(album.getRating()));
                        movieViewHolder.tvComment.setText(album.getReviewPublic());
                    } else {
                        movieViewHolder.relativeLayoutRating.setVisibility(View.GONE);
                        movieViewHolder.relativeLayoutReview.setVisibility(View.GONE);
                        movieViewHolder.cardviewViewFeedback.setVisibility(View.VISIBLE);
                        movieViewHolder.cardviewViewView.setVisibility(View.VISIBLE);
                        movieViewHolder.tvFeedback.setText(R.string.rateandreviewus);
                        // "0" and an empty comment are written so the dialog opens blank.
                        // Float.parseFloat in the dialog needs tvRating to hold a numeric string.
                        movieViewHolder.tvRating.setText("0");
                        movieViewHolder.tvComment.setText("");
                    }
                }
                movieViewHolder.tvstatus.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
                // Formats the creation time, given in epoch milliseconds, in the device's default
                // time zone with a 12-hour clock and AM/PM marker, such as "05/03/2021 04:30 PM".
                SimpleDateFormat simpl = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(album.getCreationTime());
                movieViewHolder.tvDateTime.setText(simpl.format(calendar.getTime()));

                // Each tap builds a new non-cancelable dialog. It can be closed only by the cancel
                // icon or a successful submit.
                movieViewHolder.cardviewViewFeedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialogFeedback = new Dialog(mContext);
                        dialogFeedback.setCancelable(false);
                        dialogFeedback.setContentView(R.layout.custom_dialong_feedback);
                        // Sizes the dialog to 90% of screen width and 50% of screen height. On a
                        // 1080x2340 screen that is 972x1170 pixels.
                        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90);
                        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.50);
                        dialogFeedback.getWindow().setLayout(width, height);
                        Button btnSubmit = (Button) dialogFeedback.findViewById(R.id.buttonOk);
                        ImageView imgCancel = (ImageView) dialogFeedback.findViewById(R.id.imgCancel);
                        RatingBar ratingBar = (RatingBar) dialogFeedback.findViewById(R.id.ratingBar);
                        EditText etComment = dialogFeedback.findViewById(R.id.etComment);
                        TextView tvCounter = dialogFeedback.findViewById(R.id.tvCounter);
                        // Prefills the rating bar and comment from the row's own text views rather
                        // than from the data object. This keeps it in step with what the row
                        // currently shows, including edits made in this session.
                        ratingBar.setRating(Float.parseFloat(movieViewHolder.tvRating.getText().toString()));
                        etComment.setText(movieViewHolder.tvComment.getText().toString());

                        etComment.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Shows how many of the 300 characters remain. For example, a
                                // 120-character comment displays "180/300(Max Character)".
                                int count = 300 - editable.toString().length();
                                tvCounter.setText(count + "/300(Max Character)");
                            }
                        });

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A zero rating is rejected first, then an empty comment, each
                                // with a toast. Only when both pass is a request sent.
                                if (ratingBar.getRating() == 0) {
                                    Toast.makeText(mContext, "Enter rating", Toast.LENGTH_SHORT).show();
                                } else if (etComment.getText().toString().length() == 0) {
                                    Toast.makeText(mContext, "Enter comment", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The rating is sent as its float text, so 4 stars becomes
                                    // "4.0".
                                    String rating = String.valueOf(ratingBar.getRating());
                                    Retrofit retrofit = new Retrofit.Builder()
                                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                                            .addConverterFactory(ScalarsConverterFactory.create())
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .build();
                                    APIService service = retrofit.create(APIService.class);
                                    // Posts the order id, rating text, trimmed comment and the
                                    // "QUESTION" type. enqueue runs the call off the main thread,
                                    // and the callbacks arrive on the main thread, so they can
                                    // touch views directly.
                                    Call<FeedBackModel> call = service.postFeedback(album.getId(), rating, etComment.getText().toString().trim(), "QUESTION");
                                    call.enqueue(new Callback<FeedBackModel>() {
                                        @Override
                                        public void onResponse(Call<FeedBackModel> call, Response<FeedBackModel> response) {
                                            if (response.isSuccessful()) {
                                                // An HTTP success still needs a "success" status in
                                                // the body, compared without regard to case. Only
                                                // then is the dialog closed and the row updated.
                                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                    dialogFeedback.dismiss();
                                                    // A first review reveals the rating and review rows
                                                    // and relabels the button. The check runs before
                                                    // setReviewPublic below, so it still sees the old
                                                    // null value.
                                                    if (album.getReviewPublic() == null) {
                                                        movieViewHolder.relativeLayoutReview.setVisibility(View.VISIBLE);
                                                        movieViewHolder.relativeLayoutRating.setVisibility(View.VISIBLE);
                                                        movieViewHolder.tvFeedback.setText("Edit Review");
                                                    }

                                                    Toast.makeText(mContext, "Successfully submit", Toast.LENGTH_SHORT).show();
                                                    movieViewHolder.tvComment.setText(etComment.getText().toString());
                                                    movieViewHolder.tvRating.setText(rating);
                                                    album.setReviewPublic(etComment.getText().toString());
                                                    // The data object stores the rating rounded to a
                                                    // whole number, so 4.5 stars is stored as 5. The row
                                                    // text keeps "4.5".
                                                    album.setRating(Math.round(ratingBar.getRating()));
                                                    // A rating of 4.0 or more opens the store-rating
                                                    // dialog. For example, "4.0" triggers it and "3.5"
                                                    // does not.
                                                    if (Double.parseDouble(rating.toString()) >= 4) {
                                                        PlayStoreFeedback();
                                                    }

                                                } else {
                                                    // On a rejected request the dialog stays up so the
                                                    // user can retry. The server's reason, or the HTTP
                                                    // message in the next branch, is shown as a toast.
                                                    dialogFeedback.show();
                                                    Toast.makeText(mContext, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                dialogFeedback.show();
                                                Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<FeedBackModel> call, Throwable t) {
                                            // On a network failure the dialog stays open with the
                                            // typed input, and the exception message is shown.
                                            dialogFeedback.show();
                                            Toast.makeText(mContext, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });


                        imgCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogFeedback.dismiss();
                            }
                        });
                        dialogFeedback.show();
                    }
                });

                movieViewHolder.cardviewViewView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the entry by the position captured at bind time and sends its id
                        // with a CheckForDetails value of 2 to the details screen.
                        QuestionHistroy.QuestionHistroyData questionHistroyData = albumList.get(position);
                        Intent intentView = new Intent(mContext, QuestionHistoryDetailsActivity.class);
                        intentView.putExtra("QuestionIdIntent", questionHistroyData.getId());
                        intentView.putExtra("CheckForDetails", 2);
                        // The following cast requires the adapter's context to be an
                        // AppCompatActivity. Passing 0, 0 turns off the transition animation for
                        // this launch.
                        view.getContext().startActivity(intentView);
                        ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                    }
                });
                movieViewHolder.tvDateTime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
                break;
            // The progress row just makes its spinner visible. The placeholder data is not used.
            case LOADING:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows a non-cancelable prompt sized to 90% width and 40% height. "OK" opens the store page
     * through a VIEW intent and "Later" only dismisses it, with no state recorded either way.
     */
    private void PlayStoreFeedback() {
        final Dialog dialogPlayStoreFeedback = new Dialog(mContext);
        dialogPlayStoreFeedback.setCancelable(false);
        dialogPlayStoreFeedback.setContentView(R.layout.custom_dialong_for_playstore_feedback);
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.4);
        dialogPlayStoreFeedback.getWindow().setLayout(width, height);
        TextView buttonOk = dialogPlayStoreFeedback.findViewById(R.id.buttonOk);
        TextView buttonLater = dialogPlayStoreFeedback.findViewById(R.id.buttonLater);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=com.mirovio&hl=en"));
                v.getContext().startActivity(viewIntent);
                dialogPlayStoreFeedback.dismiss();
            }
        });
        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlayStoreFeedback.dismiss();
            }
        });
        dialogPlayStoreFeedback.show();
    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Only the final position counts as the footer, and only while the flag is set. With 10
     * entries and the footer added, position 9 is LOADING and positions 0 to 8 are ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    /**
     * Caches the order-row views once per inflated layout so that binding does not repeat
     * findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvAstrologer, tvQuestion, tvPrice, tvComment, tvRating, tvstatus, tvDateTime, tvFeedback;
        public EditText etComment;
        public AppCompatRatingBar ratingbar;
        public CardView cardviewViewFeedback, cardviewViewView;
        public RelativeLayout relativeLayoutReview, relativeLayoutRating;

        public MyViewHolder(View view) {
            super(view);
            cardviewViewView = view.findViewById(R.id.cardviewViewView);
            relativeLayoutReview = view.findViewById(R.id.relativeLayoutReview);
            relativeLayoutRating = view.findViewById(R.id.relativeLayoutRating);
            tvRating = view.findViewById(R.id.tvRating);
            tvFeedback = view.findViewById(R.id.tvFeedback);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvComment = view.findViewById(R.id.tvComment);
            tvAstrologer = view.findViewById(R.id.tvAstrologer);
            etComment = view.findViewById(R.id.etComment);
            ratingbar = view.findViewById(R.id.ratingBar);
            cardviewViewFeedback = view.findViewById(R.id.cardviewViewFeedback);
            tvstatus = view.findViewById(R.id.tvstatus);
            tvstatus.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tvQuestion = view.findViewById(R.id.tvQuestion);
            tvDateTime = view.findViewById(R.id.tvDateTime);
            // The row's own view is set as its tag and the holder is registered as its click
            // listener.
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Sets the flag before appending an empty data object. When the insert notification causes a
     * bind, getItemViewType already reports the new last row as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new QuestionHistroy.QuestionHistroyData());
    }

    /**
     * Appends to the shared list and reports an insert at the new last index. For example, with 5
     * entries before the call, position 5 is announced.
     */
    public void add(QuestionHistroy.QuestionHistroyData r) {
        albumList.add(r);
        notifyItemInserted(albumList.size() - 1);
    }

    public QuestionHistroy.QuestionHistroyData getItem(int position) {
        return albumList.get(position);
    }

    /**
     * Does nothing if no footer was added. Otherwise it clears the flag and removes the last
     * entry, which is assumed to be the placeholder, announcing the removal at that index.
     */
    public void removeLoadingFooter() {
        if (!isLoadingAdded) return;
        isLoadingAdded = false;

        int position = albumList.size() - 1;
        QuestionHistroy.QuestionHistroyData item = getItem(position);

        if (item != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Holder for the footer row, which holds only the spinner that onBindViewHolder makes visible.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.loadmore_progress);
        }
    }
}
