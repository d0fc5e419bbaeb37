/*
 * Binds a paged list of past chat sessions, one card per session with consultant name, amount
 * spent, status, date and start–end time, plus a loading footer row. The footer is a blank entry
 * added to the end of the same list, and the isLoadingAdded flag makes getItemViewType give the
 * last position the progress layout. Each card can reopen its chat screen or open a dialog that
 * posts a rating and comment to the server. On a successful post, the card and its list entry are
 * updated in place, and a rating of 4 or more also opens a dialog offering the app's store page.
 */
package com.mirovio.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.ChatActivity;
import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.R;
import com.mirovio.api.APIService;
import com.mirovio.model.ChatHistroyList;
import com.mirovio.model.FeedBackModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Both view types share one ViewHolder base, so onBindViewHolder casts the holder according to
 * getItemViewType.
 */
public class ChatHistroyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, shared with the caller; add and removeLoadingFooter change it in place and
     * notify the RecyclerView of each change.
     */
    private List<ChatHistroyList.ChatHistroyListData> albumList;
    private ItemServiceCategoryListClickListener clickListener;

    private Context mContext;
    /**
     * True while a blank footer entry sits at the end of albumList; getItemViewType and
     * removeLoadingFooter both depend on it.
     */
    private boolean isLoadingAdded = false;
    private static final int ITEM = 1;
    private static final int LOADING = 0;
    /**
     * Set in onCreateViewHolder when the first ITEM holder is built, and read during binding to
     * pick the currency display.
     */
    private SessionManager sessionManager;
    public ChatHistroyListAdapter(Context mContext, List<ChatHistroyList.ChatHistroyListData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:

                View v1 = inflater.inflate(R.layout.adapter_chat_histroy, parent, false);
                // A new SessionManager is made for every card inflated, but it always wraps the
                // same adapter context, and bind only reads its time zone.
                sessionManager = new SessionManager(mContext);
                viewHolder = new MyViewHolder(v1);

                break;
            case LOADING:

                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingViewHolder(v2);

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The entry is fetched before the type switch, so the blank footer entry is read here as
        // well, though only ITEM uses it.
        final ChatHistroyList.ChatHistroyListData album = albumList.get(position);
        switch (getItemViewType(position)) {

            case ITEM:
                final MyViewHolder movieViewHolder = (MyViewHolder) holder;
                movieViewHolder.tvAstrologer.setText("Astrologer Name: " + album.getConsultantName());
                // Only the two India time-zone IDs show the raw amount in rupees; every other
                // zone, including an unset or different ID string, takes the converted branch.
                if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {
                    movieViewHolder.tvPrice.setText("\u20B9" + new DecimalFormat("0.00").format(album.getTotalPriceSpent()));

                } else {
                    // Outside India the rupee amount is shown converted to US dollars
                    movieViewHolder.tvPrice.setText("US$" + new DecimalFormat("0.00").format(album.getTotalPriceSpent() * 0.014));
                }

                movieViewHolder.tvPrice.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
                movieViewHolder.tvStatus.setText("Status: " + album.getStatus());
                movieViewHolder.tvStatus.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
                // A creation time of zero counts as "no date", so the field is cleared rather than
                // showing the 1970 epoch date that new Date(0) would give.
                if(0.0!=album.getCreationTime())
                {
                    // Day/month/year format in the device's default time zone, for example
                    // 05/03/2024.
                    DateFormat objFormatter = new SimpleDateFormat("dd/MM/yyyy");
                    String date = objFormatter.format(new Date(album.getCreationTime()));
                    movieViewHolder.tvDateTime.setText(date);
                }else
                {
                    movieViewHolder.tvDateTime.setText("");
                }

                // The start and end times are formatted as a 12-hour range with AM/PM markers, for
                // example "03:15 PM - 03:40 PM". Unlike the creation time, they get no zero check.
                DateFormat dateFormat = new SimpleDateFormat("hh:mm aa");
                String startdate = dateFormat.format(new Date(album.getStartTime()));
                String enddate = dateFormat.format(new Date(album.getEndTime()));
                movieViewHolder.tvDeductionTime.setText(startdate+" - "+enddate);
                movieViewHolder.tvDateTime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

                // A non-null public review decides the card's state: review and rating rows are
                // shown and the button reads "Edit Review". Otherwise both rows are hidden, and
                // tvRating is set to "0" so that the dialog below can still parse it as a float.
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
                    movieViewHolder.tvRating.setText("0");
                    movieViewHolder.tvComment.setText("");

                }

                // Opening a chat passes its data through preferences, not Intent extras: the order
                // id and a flag of 1 are saved before ChatActivity starts. The casts need mContext
                // to be an AppCompatActivity. The current screen is finished without a transition
                // animation.
                movieViewHolder.cardviewViewView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatHistroyList.ChatHistroyListData album = albumList.get(position);
                        AstroKafePreference.getInstance(mContext).saveDataInt("ChatOrderId", album.getId());
                        AstroKafePreference.getInstance(mContext).saveDataInt("CheckChat", 1);
                        mContext.startActivity(new Intent(mContext, ChatActivity.class));
                        ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                        ((Activity) mContext).finish();
                    }
                });
                // The dialog is prefilled from the card's text views rather than from album, so
                // after a successful edit it shows the values written back to the card below.
                movieViewHolder.cardviewViewFeedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialogFeedback = new Dialog(mContext);
                        // Not cancelable by back press or outside touch; only the cancel icon or a
                        // successful submit closes it.
                        dialogFeedback.setCancelable(false);
                        dialogFeedback.setContentView(R.layout.custom_dialong_feedback);

                        Button buttonOk = (Button) dialogFeedback.findViewById(R.id.buttonOk);
                        ImageView imgCancel = (ImageView) dialogFeedback.findViewById(R.id.imgCancel);
                        final RatingBar ratingBar = (RatingBar) dialogFeedback.findViewById(R.id.ratingBar);
                        final EditText etComment = (EditText) dialogFeedback.findViewById(R.id.etComment);
                        final TextView tvCounter = (TextView) dialogFeedback.findViewById(R.id.tvCounter);

                        // tvRating holds either "0" or a value like "4.0" written after a submit,
                        // so parseFloat succeeds for the values this adapter writes.
                        ratingBar.setRating(Float.parseFloat(movieViewHolder.tvRating.getText().toString()));
                        etComment.setText(movieViewHolder.tvComment.getText().toString());

                        // The counter shows the characters left out of 300: for example, typing
                        // 120 characters shows "180/300(Max Character)". It only displays the
                        // count, and the text length is not limited here.
                        etComment.addTextChangedListener(new TextWatcher() {

                            public void afterTextChanged(Editable s) {
                                tvCounter.setText((300-s.toString().length())+"/300(Max Character)");
                            }

                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {
                            }

                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {

                            }
                        });
                        buttonOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A rating of zero stops the submit first, then an empty comment;
                                // only when both are present is a request sent.
                                if (ratingBar.getRating() == 0) {
                                    Toast.makeText(mContext, "Enter rating", Toast.LENGTH_SHORT).show();
                                } else if (etComment.getText().toString().length() == 0) {
                                    Toast.makeText(mContext, "Enter comment", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Holds the rating as a float string, for example "3.5", so it
                                    // goes to the server and back onto the card in the same form.
                                    final String rating=String.valueOf(ratingBar.getRating());
                                    // A new Retrofit instance is built for each submit. The
                                    // scalars converter is registered before Gson, so plain String
                                    // bodies are handled by scalars and FeedBackModel by Gson.
                                    Retrofit retrofit = new Retrofit.Builder()
                                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                                            .addConverterFactory(ScalarsConverterFactory.create())
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .build();
                                    APIService request = retrofit.create(APIService.class);
                                    // Sends the session id, the rating string, the trimmed comment
                                    // and the fixed type "CHAT". The callback runs on the main
                                    // thread, so it can update the dialog and card directly.
                                    Call<FeedBackModel> call = request.postFeedback(album.getId(),rating ,etComment.getText().toString().trim(),"CHAT");
                                    call.enqueue(new Callback<FeedBackModel>() {
                                        @Override
                                        public void onResponse(Call<FeedBackModel> call, Response<FeedBackModel> response) {
                                            if (response.isSuccessful()) {
                                                // An HTTP success is not enough: the body's status
                                                // must also equal "success", ignoring case. Any
                                                // other status, an HTTP error or a network failure
                                                // shows the same retry toast and keeps the dialog
                                                // open.
                                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                    dialogFeedback.dismiss();
                                                    // The row-visibility and button-label switch is only
                                                    // needed for a first review; for an edit, those rows
                                                    // are already visible.
                                                    if (album.getReviewPublic() == null) {
                                                        movieViewHolder.relativeLayoutReview.setVisibility(View.VISIBLE);
                                                        movieViewHolder.relativeLayoutRating.setVisibility(View.VISIBLE);
                                                        movieViewHolder.tvFeedback.setText("Edit Review");
                                                    }
                                                    Toast.makeText(mContext, "Successfully submit", Toast.LENGTH_SHORT).show();
                                                    // The card shows the comment untrimmed, while the
                                                    // server received the trimmed text.
                                                    movieViewHolder.tvComment.setText(etComment.getText().toString());
                                                    movieViewHolder.tvRating.setText(rating);
                                                    // The list entry itself is updated so the card binds
                                                    // to the new review after recycling. The rating is
                                                    // rounded to an int here, for example 3.5 becomes 4,
                                                    // while the card shows "3.5".
                                                    album.setReviewPublic(etComment.getText().toString());
                                                    album.setRating(Math.round(ratingBar.getRating()));
                                                    // The rating string is parsed back to a number:
                                                    // "4.0" or "4.5" opens the store-feedback dialog,
                                                    // and "3.5" does not.
                                                    if (Double.parseDouble(rating.toString()) >= 4.0) {
                                                        PlayStoreFeedback();
                                                    }
                                                } else {
                                                    Toast.makeText(mContext, "Review not saved, please try again", Toast.LENGTH_SHORT).show();
                                                }

                                            } else {
                                                Toast.makeText(mContext, "Review not saved, please try again", Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<FeedBackModel> call, Throwable t) {
                                            Toast.makeText(mContext, "Review not saved, please try again", Toast.LENGTH_SHORT).show();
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

                break;
            // The footer only shows its spinner; no list data is bound to it.
            case LOADING:
                ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                break;
        }


    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position, and only while the footer flag is set, uses the progress layout.
        // For example, with 11 entries and the flag on, position 10 is LOADING and positions 0–9
        // are ITEM.
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * The flag is set before the blank entry is added, so the insert notification already reports
     * the last position as LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new ChatHistroyList.ChatHistroyListData());
    }


    /**
     * Appends to the end of the list and notifies only that one position.
     */
    public void add(ChatHistroyList.ChatHistroyListData r) {
        albumList.add(r);
        notifyItemInserted(albumList.size() - 1);
    }


    public ChatHistroyList.ChatHistroyListData getItem(int position) {
        return albumList.get(position);
    }

    /**
     * A second call returns at once because the flag is already cleared. Otherwise the last entry
     * is taken to be the footer and is removed only if it is non-null.
     */
    public void removeLoadingFooter() {
        if (!isLoadingAdded) return;
        isLoadingAdded = false;
        int position = albumList.size() - 1;
        ChatHistroyList.ChatHistroyListData item = getItem(position);

        if (item != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Holds the card's views, with fonts set once at creation so binding only sets text and
     * visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvRating,tvComment,tvFeedback,tvAstrologer;
        private CardView cardviewViewFeedback;
        private CardView cardviewViewView;
        private RelativeLayout relativeLayoutReview,relativeLayoutRating;
        public TextView tvStatus,tvPrice,tvDateTime,tvDeductionTime;
        private CardView cardviewViewDetails;

        public MyViewHolder(View view) {
            super(view);
            cardviewViewView = (CardView) view.findViewById(R.id.cardviewViewView);
            relativeLayoutReview = (RelativeLayout) view.findViewById(R.id.relativeLayoutReview);
            relativeLayoutRating=(RelativeLayout) view.findViewById(R.id.relativeLayoutRating);
            tvRating = (TextView) view.findViewById(R.id.tvRating);
            tvFeedback = (TextView) view.findViewById(R.id.tvFeedback);
            tvComment=(TextView) view.findViewById(R.id.tvComment);
            tvAstrologer=(TextView) view.findViewById(R.id.tvAstrologer);
            cardviewViewFeedback = (CardView) view.findViewById(R.id.cardviewViewFeedback);
            tvStatus=(TextView) view.findViewById(R.id.tvStatus);
            tvStatus.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tvPrice=(TextView) view.findViewById(R.id.tvPrice);
            tvPrice.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            tvDateTime=(TextView) view.findViewById(R.id.tvDateTime);
            tvDateTime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            tvDeductionTime=(TextView) view.findViewById(R.id.tvDeductionTime);
            tvDeductionTime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            // The tag is the row view itself, and the row's click handler is empty, so taps on the
            // row outside the two cards do nothing.
            view.setTag(view);
            view.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
        }
    }



    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;

        public LoadingViewHolder(View v) {
            super(v);

            progressBar = (ProgressBar) v.findViewById(R.id.loadmore_progress);
        }
    }

    /**
     * Opens a non-cancelable prompt sized to 90% of the screen width and 40% of its height. For
     * example, a 1080×2340 screen gives 972×936 pixels. The OK button opens the app's store page
     * with an ACTION_VIEW intent and then dismisses the prompt; Later only dismisses it.
     */
    private void PlayStoreFeedback() {
        final Dialog dialogPlayStoreFeedback = new Dialog(mContext);
        dialogPlayStoreFeedback.setCancelable(false);
        dialogPlayStoreFeedback.setContentView(R.layout.custom_dialong_for_playstore_feedback);
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.40);
        // The size must be set after setContentView, because it applies to the dialog window that
        // holds that layout.
        dialogPlayStoreFeedback.getWindow().setLayout(width, height);

        TextView buttonOk = (TextView) dialogPlayStoreFeedback.findViewById(R.id.buttonOk);
        TextView buttonLater = (TextView) dialogPlayStoreFeedback.findViewById(R.id.buttonLater);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.mirovio&hl=en"));
                view.getContext().startActivity(i);
                dialogPlayStoreFeedback.dismiss();

            }
        });

        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlayStoreFeedback.dismiss();


            }
        });
        dialogPlayStoreFeedback.show();
    }
}
