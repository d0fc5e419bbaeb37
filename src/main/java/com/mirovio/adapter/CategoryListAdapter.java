/*
 * Renders a RecyclerView list of profile cards. Each card shows a picture, name, experience,
 * language, skill, rating and price, plus one action button whose label, colour and click
 * behaviour depend on the stored ServiceId preference and the entry's status. Clicks write
 * selection state such as ids, prices and flags into the AstroKafePreference store, then start
 * another activity and often finish the current one, so the next screen reads what was stored
 * here. Balance, wait-list, chat-order, accept and notify actions go through Retrofit calls, and
 * each call builds its own client. A trailing empty entry acts as a load-more footer;
 * addLoadingFooter and removeLoadingFooter add and remove it around paging.
 */
package com.mirovio.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.AstrologerProfileActivity;
import com.mirovio.ChatActivity;
import com.mirovio.Interface.CallListItemClickListener;
import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.LoginActivity;
import com.mirovio.R;
import com.mirovio.ReportListActivity;
import com.mirovio.WalletActivity;
import com.mirovio.YouTubeVideosActivity;
import com.mirovio.api.APIService;
import com.mirovio.model.AcceptByUser;
import com.mirovio.model.AstrologerOnlineModel;
import com.mirovio.model.CategoryListModel;
import com.mirovio.model.CheckbalanceForChat;
import com.mirovio.model.ConsultantIdForChatID;
import com.mirovio.model.WaitListChatCallModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.IconTextView;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The adapter works directly on the list passed to its constructor. It has two view types: a full
 * card for each real entry, and a progress row for the final entry while the footer flag is set.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as an Activity as well as a Context. Click handlers cast it to Activity or
     * AppCompatActivity to finish it or override transitions, so the adapter must be created with
     * an AppCompatActivity, or those casts throw ClassCastException.
     */
    Context mContext;
    /**
     * Public, so callers can assign it directly or through setClickListener; both write this same
     * field.
     */
    public CallListItemClickListener callListItemClickListener = null;
    /**
     * The list passed in by the caller, kept without copying. add and removeLoadingFooter change
     * it in place, so the caller sees the same insertions and removals.
     */
    private List<CategoryListModel.CategoryListData> albumList;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Only these two values are produced.
     */
    private static final int LOADING = 0;
    private static final int ITEM = 1;
    /**
     * True while the last list element is the placeholder footer. getItemViewType reads it to
     * decide whether the last position is a progress row.
     */
    private boolean isLoadingAdded = false;
    /**
     * Created again each time onCreateViewHolder inflates a card. Its only use here is to read the
     * logged-in user's time zone.
     */
    private SessionManager sessionManager;
    private ItemServiceCategoryListClickListener clickListener;
    /**
     * Chooses rupee or US-dollar price text in onBindViewHolder, and is sent to the balance-check
     * calls. It is assigned in onCreateViewHolder, which RecyclerView runs before binding any
     * card.
     */
    private String timeZone;

    /**
     * Inner (non-static) holder, so it can read the adapter's mContext when setting typefaces. It
     * caches every card view once, so binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTotalRating, tvRating, tvExperince, tv_service_user_price;
        private TextView tvUsername, tvLanguage, tvSkill, tvChatCallReportQuestion, tvNew;
        private ImageView tvOfferRibben, iconTextViewVerified,iconTextViewYoutube,imgHotDeals;
        private RatingBar simpleRatingBar;
        private RelativeLayout relativeLayoutAllinclude;
        private RelativeLayout relative_layout_img_rating_username_category;
        private RelativeLayout linear_layout_service_list, relativeLayoutChat;
        private CircleImageView circle_img_service_user;
        IconTextView iconTextViewNotifyMe;
        private IconTextView iconTextViewChatCallReportQuery;
        private TextView tvNextTimeOnline;
        private TextView tvReviews;

        public MyViewHolder(View view) {
            super(view);
            tvReviews = view.findViewById(R.id.tvReviews);
            simpleRatingBar = view.findViewById(R.id.simpleRatingBar);
            imgHotDeals = view.findViewById(R.id.imgHotDeals);
            iconTextViewChatCallReportQuery = view.findViewById(R.id.iconTextViewChatCallReportQuery);
            relativeLayoutChat = view.findViewById(R.id.relativeLayoutChat);
            iconTextViewNotifyMe = view.findViewById(R.id.iconTextViewNotifyMe);
            relativeLayoutAllinclude = view.findViewById(R.id.relativeLayoutAllinclude);
            iconTextViewVerified = view.findViewById(R.id.iconTextViewVerified);
            iconTextViewYoutube = view.findViewById(R.id.iconTextViewYoutube);
            tvNew = view.findViewById(R.id.tvNew);
            tvNextTimeOnline = view.findViewById(R.id.tvNextTimeOnline);
            tvOfferRibben = view.findViewById(R.id.tvOfferRibben);
            circle_img_service_user = view.findViewById(R.id.circle_img_service_user);
            tvUsername = view.findViewById(R.id.tvUsername);
            tvTotalRating = view.findViewById(R.id.tvTotalRating);
            tvRating = view.findViewById(R.id.tvRating);
            // Applies the shared bold typeface once per holder, not on every bind, so recycled
            // cards keep it without further work.
            tvUsername.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            linear_layout_service_list = view.findViewById(R.id.linear_layout_service_list);
            tvLanguage = view.findViewById(R.id.tvLanguage);
            tvExperince = view.findViewById(R.id.tvExperince);
            relative_layout_img_rating_username_category = view.findViewById(R.id.relative_layout_img_rating_username_category);
            tvSkill = view.findViewById(R.id.tvSkill);
            // The price text view comes from the layout id tvChatCallPerMinutes. Every pricing
            // branch in onBindViewHolder writes its text through this field.
            tv_service_user_price = view.findViewById(R.id.tvChatCallPerMinutes);
            tvChatCallReportQuestion = view.findViewById(R.id.tvChatCallReportQuestion);
            tvChatCallReportQuestion.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
        }
    }

    /**
     * Holds the progress bar shown in the footer row that addLoadingFooter appends.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        /**
         * Looks up the footer's progress bar once when the row is inflated; onBindViewHolder only
         * changes its visibility.
         */
        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.loadmore_progress);
        }
    }

    /**
     * Inflates the layout for the view type from getItemViewType: item_progress for LOADING and
     * adapter_category_list for ITEM. For ITEM it also refreshes the time zone used for price
     * text.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType other than LOADING or ITEM, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case LOADING:
                View viewLoading = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingViewHolder(viewLoading);
                break;
            case ITEM:
                View view = inflater.inflate(R.layout.adapter_category_list, parent, false);
                // Builds a fresh SessionManager for each new card holder; the time-zone value read
                // through it is shared by every card afterwards.
                sessionManager = new SessionManager(mContext);
                // A Session_login value of 1 means a logged-in user, whose saved time zone is
                // used. Otherwise the default from Constant.timeZone applies, so guests still get
                // a currency choice.
                if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                    timeZone = sessionManager.getTimeZone();
                }else{
                    timeZone = Constant.timeZone;
                }
                viewHolder = new MyViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Fills one card, then sets its action button from two inputs: the ServiceId preference and
     * the entry's status. ServiceId 1 shows Ask Query, 2 Report, 3 Call and 4 Chat. Holders are
     * recycled, so each branch sets its own colours, text and click listeners. A combination that
     * matches no branch leaves the button as the previous entry left it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read before the type switch, so for the footer row this is the empty placeholder entry;
        // only the ITEM branch uses it.
        CategoryListModel.CategoryListData album = albumList.get(position);
        // Used only for US-dollar prices. It always shows two decimals: 12.5 becomes "12.50" and 7
        // becomes "7.00". Rupee prices are concatenated as raw doubles, such as "12.5".
        final DecimalFormat format = new DecimalFormat("0.00");
        int viewType = getItemViewType(position);

        switch (viewType) {
            case LOADING:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // The footer only needs its spinner shown; it has no data to bind.
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            case ITEM:
                // Read once here for the many ServiceId lookups below. The click handlers fetch
                // the instance again when they run.
                AstroKafePreference astroKafePreference = AstroKafePreference.getInstance(mContext);
                MyViewHolder movieViewHolder = (MyViewHolder) holder;
                // Picasso loads both images asynchronously into the holder's views, so a recycled
                // card gets the new entry's images when the loads finish.
                Picasso.get().load(album.getProfilePic())
                        .into(movieViewHolder.circle_img_service_user);
                Picasso.get().load(album.getOfferImage())
                        .into(movieViewHolder.imgHotDeals);
                movieViewHolder.tvUsername.setText(album.getFirstname());
                // Builds text such as "Exp.5 years" from the experience value, with no space after
                // the dot.
                movieViewHolder.tvExperince.setText("Exp." + album.getExperience() + " years");
                movieViewHolder.tvLanguage.setText(album.getLanguage());
                movieViewHolder.tvSkill.setText(album.getSkill());

                // Visibility is set in both branches so that a recycled card does not keep the
                // previous entry's badge.
                if (album.getVerified()) {
                    movieViewHolder.iconTextViewVerified.setVisibility(View.VISIBLE);
                } else {
                    movieViewHolder.iconTextViewVerified.setVisibility(View.GONE);
                }
                // With an intro video, only the video icon handles taps and the whole-card
                // listener is cleared. Without one, the card itself opens the profile screen.
                if(album.getIntroVideo()!=null) {
                    movieViewHolder.iconTextViewYoutube.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The video link is cut at "?v", and the text that follows
                                    // goes into the channel_id extra. For "watch?v=abc123" that
                                    // text is "abc123". getNextWord returns null when "?v" is
                                    // missing, and the extra is then null.
                                    String input = album.getIntroVideo();
                                    String searchStr = "?v";
                                    Intent intent = new Intent(mContext, YouTubeVideosActivity.class);
                                    intent.putExtra("channel_id", getNextWord(input, searchStr));
                                    mContext.startActivity(intent);
                                }
                            }
                    );
                    movieViewHolder.iconTextViewYoutube.setVisibility(View.VISIBLE);
                    // Clears the listener that a recycled holder may still carry from an entry
                    // without a video, so a tap on the card does nothing here.
                    movieViewHolder.relativeLayoutAllinclude.setOnClickListener(null);
                }else{
                    // Hides the video icon. Its old click listener stays, but a hidden view
                    // receives no taps.
                    movieViewHolder.iconTextViewYoutube.setVisibility(View.GONE);

                    movieViewHolder.relativeLayoutAllinclude.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, AstrologerProfileActivity.class);
                                    // The profile screen reads these preference values. They are
                                    // written before startActivity so they are in place when the
                                    // new activity starts.
                                    AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot",2);
                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromHomeOrCategoryPage", 2);
                                    ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                    mContext.startActivity(intent);
                                    ((AppCompatActivity) view.getContext()).finish();
                                }
                            }
                    );
                }

                // The rating count is parsed as an int, and a non-numeric string throws
                // NumberFormatException. Both branches show the same average and count and hide
                // the ribbon and "new" badge; they differ only in the log line.
                if (Integer.parseInt(album.getNoOfRating()) < 1) {
                    movieViewHolder.tvOfferRibben.setVisibility(View.GONE);
                    movieViewHolder.tvNew.setVisibility(View.GONE);
                    // Displays text like "4.5* |", followed by the count in tvTotalRating.
                    movieViewHolder.tvRating.setText(album.getAvgRating() + "* |");
                    movieViewHolder.tvTotalRating.setText(album.getNoOfRating());
                    Log.i("Reviews", "" + album.getAvgRating());
                    // The average rating string is parsed as a float for the star bar, for example
                    // "4.5" gives four and a half stars.
                    movieViewHolder.simpleRatingBar.setRating(Float.parseFloat(album.getAvgRating()));
                } else {
                    movieViewHolder.tvNew.setVisibility(View.GONE);
                    movieViewHolder.tvRating.setText(album.getAvgRating() + "* |");
                    movieViewHolder.tvTotalRating.setText(album.getNoOfRating());
                    movieViewHolder.simpleRatingBar.setRating(Float.parseFloat(album.getAvgRating()));
                    movieViewHolder.tvOfferRibben.setVisibility(View.GONE);
                }

                // The next-online line is hidden for query (1) and report (2). For every other
                // ServiceId it appears only when the status is BUSY, showing the wait-list time.
                if (astroKafePreference.getDataInt("ServiceId") == 1) {
                    movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                } else if (astroKafePreference.getDataInt("ServiceId") == 2) {
                    movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                } else if (astroKafePreference.getDataInt("ServiceId") == 3) {
                    // Here the status must be non-null: equals is called on it directly, so a null
                    // status with ServiceId 3 throws NullPointerException.
                    if (album.getStatus().equals("BUSY")) {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.VISIBLE);
                        movieViewHolder.tvNextTimeOnline.setText(album.getWaitlistWaitTime());
                    }else  if (album.getStatus().equals("OFFLINE")) {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                        movieViewHolder.tvNextTimeOnline.setText(album.getNextOnlineTimeCall());
                    } else {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                    }
                } else {
                    if (album.getStatus().equals("BUSY")) {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.VISIBLE);
                        movieViewHolder.tvNextTimeOnline.setText(album.getWaitlistWaitTime());
                    }else  if (album.getStatus().equals("OFFLINE")) {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                        movieViewHolder.tvNextTimeOnline.setText(album.getNextOnlineTimeCall());
                    } else {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                    }
                }

                // A null status is the query and report case. Whether the entry counts as online
                // comes from getVisibleLocal, not from the status string. Only ServiceId 1 and 2
                // are handled inside.
                if (album.getStatus() == null) {
                    // Visible entries get the white-on-online button and a click that proceeds.
                    // The else branch below turns the button grey, labels it Offline and shows the
                    // notify-me icon.
                    if (album.getVisibleLocal()) {
                        // Query service: a question icon with an "Ask Query" label, and the notify
                        // icon is hidden because the entry is reachable.
                        if (astroKafePreference.getDataInt("ServiceId") == 1) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_question));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.tvChatCallReportQuestion.setText("Ask Query");
                            movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);
                            // Declared without initial values but assigned exactly once in each
                            // branch below, so they are effectively final and the click listener
                            // can capture them.
                            String priceValue1;
                            String priceValue;
                            // An offer lowers the shown price by the parsed offer value. Both
                            // stored prices take the reduced amount, and the original price only
                            // appears struck through.
                            if (album.getHasOffer()) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                // The offer value arrives as a string and is parsed here, so a
                                // non-numeric value throws NumberFormatException while the card is
                                // bound.
                                Double value = Double.parseDouble(album.getOfferValue());
                                Double offerPrice = album.getPrice() - value;
                                // Both the current and the legacy tz ids for the same zone pick
                                // rupee display. The comparison ignores case, and any other zone
                                // falls to US$.
                                if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                    // Price 20.0 with offer "5" gives offerPrice 15.0 and the HTML
                                    // "<strike>₹20.0</strike>" followed by a bold red
                                    // "₹15.0/query". Html.fromHtml turns the tags into styled
                                    // spans.
                                    String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/query" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                                    priceValue1 = String.valueOf(offerPrice);
                                    priceValue = String.valueOf(offerPrice);
                                } else {
                                    // The same numbers in dollars go through the "0.00" format: a
                                    // struck "US$ 20.00/query" followed by a red "US$
                                    // 15.00/query".
                                    String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "/query" + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/query" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                                    priceValue1 = String.valueOf(offerPrice);
                                    priceValue = String.valueOf(offerPrice);
                                }
                            } else {
                                // Without an offer, both stored prices equal the list price,
                                // written as a raw double string such as "20.0".
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                    movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/query");
                                    priceValue1 = String.valueOf((album.getPrice()));
                                    priceValue = String.valueOf((album.getPrice()));
                                } else {
                                    movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/query");
                                    priceValue1 = String.valueOf((album.getPrice()));
                                    priceValue = String.valueOf((album.getPrice()));
                                }
                            }
                            // Stores the chosen price, name and id, with
                            // ReportQuestionCallChatValue 1 marking the query flow.
                            // ReportListActivity reads these after the user moves on.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice1", priceValue1);
                                            AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice", priceValue);
                                            AstroKafePreference.getInstance(mContext).saveDataString("AstrologerName", album.getFirstname());
                                            AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                                            AstroKafePreference.getInstance(mContext).saveDataInt("ReportQuestionCallChatValue", 1);
                                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                            // A logged-in user goes straight to ReportListActivity
                                            // and this activity finishes. A guest is sent to login
                                            // and this activity stays, so back returns here.
                                            if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                                Intent intent1 = new Intent(mContext, ReportListActivity.class);
                                                mContext.startActivity(intent1);
                                                ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                                ((Activity) mContext).finish();
                                            } else {
                                                Intent intent = new Intent(mContext, LoginActivity.class);
                                                mContext.startActivity(intent);
                                                ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                                // Written after login starts, so the label for the
                                                // recharge purpose is already stored by the time
                                                // later screens run.
                                                AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Query Recharge");
                                            }
                                        }
                                    }
                            );
                        } else if (astroKafePreference.getDataInt("ServiceId") == 2) {
                            // Report service: same layout as the query case with the report icon,
                            // and prices are labelled per report.
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_report));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.tvChatCallReportQuestion.setText("Report");
                            movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);
                            String priceValue1;
                            String priceValue;
                            if (album.getHasOffer()) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double value = Double.parseDouble(album.getOfferValue());
                                Double offerPrice = album.getPrice() - value;
                                if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                    String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/report" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                                    priceValue1 = String.valueOf(offerPrice);
                                    priceValue = String.valueOf(offerPrice);
                                } else {
                                    String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/report" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                                    priceValue1 = String.valueOf(offerPrice);
                                    priceValue = String.valueOf(offerPrice);
                                }
                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                    movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/report");
                                    priceValue1 = String.valueOf((album.getPrice()));
                                    priceValue = String.valueOf((album.getPrice()));
                                } else {
                                    movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/report");
                                    priceValue1 = String.valueOf((album.getPrice()));
                                    priceValue = String.valueOf((album.getPrice()));
                                }
                            }
                            // Unlike Ask Query, this click does not check Session_login; it always
                            // stores the selection and opens ReportListActivity.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice1", priceValue1);
                                            AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice", priceValue);
                                            AstroKafePreference.getInstance(mContext).saveDataString("AstrologerName", album.getFirstname());
                                            AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                                            // ReportQuestionCallChatValue 2 tells
                                            // ReportListActivity that a report was chosen, where
                                            // the query flow stores 1.
                                            AstroKafePreference.getInstance(mContext).saveDataInt("ReportQuestionCallChatValue", 2);
                                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                            Intent intent = new Intent(mContext, ReportListActivity.class);
                                            mContext.startActivity(intent);
                                            ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                            ((Activity) mContext).finish();
                                        }
                                    }
                            );
                        }
                    } else {
                        // Offline query card: grey button, "Offline" label and a visible notify-me
                        // bell that can register interest.
                        if (astroKafePreference.getDataInt("ServiceId") == 1) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_offline));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.gray));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_question));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.gray));
                            movieViewHolder.tvChatCallReportQuestion.setText("Offline");
                            movieViewHolder.iconTextViewNotifyMe.setVisibility(View.VISIBLE);
                            // Both branches set the same icon and colour, so the bell looks the
                            // same whether or not the entry is already flagged for notification.
                            if (album.getNotify()) {
                                movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                                movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                            } else {
                                movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                                movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                            }
                            // The bell needs a session: guests go to login, and logged-in users
                            // send a notify request, with a progress dialog that every callback
                            // path dismisses.
                            movieViewHolder.iconTextViewNotifyMe.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                                final ProgressDialog progressDialog = new ProgressDialog(mContext);
                                                progressDialog.setMessage("Please wait...");
                                                progressDialog.show();
                                                // A new Retrofit client is built on each tap. The
                                                // scalars converter comes before Gson, so plain
                                                // String bodies are handled as scalars and
                                                // everything else goes through Gson.
                                                Retrofit retrofit = new Retrofit.Builder()
                                                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                        .addConverterFactory(ScalarsConverterFactory.create())
                                                        .addConverterFactory(GsonConverterFactory.create())
                                                        .build();
                                                APIService apiService = retrofit.create(APIService.class);
                                                // Sends the user id, the entry id and fixed
                                                // arguments. The fourth argument is 1 here and 2, 3
                                                // and 4 in the report, call and chat bells; the
                                                // fifth is true only in the chat bell.
                                                apiService.postAstrologerOnline(
                                                        AstroKafePreference.getInstance(mContext).getDataInt("UserId"),
                                                        album.getId(), 1, 1, false, 1).enqueue(
                                                        new Callback<AstrologerOnlineModel>() {
                                                            @Override
                                                            public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
                                                                if (response.isSuccessful()) {
                                                                    // Only a status of "success" (any case) opens the
                                                                    // popup. Any other status shows "Try again", and the
                                                                    // dialog is closed on every path.
                                                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                                        progressDialog.dismiss();
                                                                        movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                                                                        // Shows the confirmation dialog with the name
                                                                        // returned by the server, not the name on the card.
                                                                        NotifyMePopup(movieViewHolder,response.body().getData().getAstrologerName());
                                                                    } else {
                                                                        progressDialog.dismiss();
                                                                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                } else {
                                                                    // A non-2xx response only closes the dialog, with no
                                                                    // message to the user.
                                                                    progressDialog.dismiss();
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
                                                                progressDialog.dismiss();
                                                            }
                                                        }
                                                );
                                            } else {
                                                Intent intent = new Intent(mContext, LoginActivity.class);
                                                mContext.startActivity(intent);
                                                ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                            }
                                        }
                                    }
                            );
                            // Offline cards still show the price. Here the struck original also
                            // ends in "/query", unlike the online query card, where the rupee
                            // strike has no unit.
                            if (album.getHasOffer()) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double value = Double.parseDouble(album.getOfferValue());
                                Double offerPrice = album.getPrice() - value;
                                if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                    String priceText = "<strike>" + "\u20B9" + album.getPrice() + "/query</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/query" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                                } else {
                                    String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "/query</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/query" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                                }
                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                    movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/query");
                                } else {
                                    movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/query");
                                }
                            }
                            // Tapping the main button on an offline card only shows a toast naming
                            // the entry; nothing is stored.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Toast.makeText(mContext, album.getFirstname() + " is offline", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            );

                        } else if (astroKafePreference.getDataInt("ServiceId") == 2) {
                            // Offline report card: same grey layout and notify bell as the query
                            // case, with the report icon.
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_offline));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.gray));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_report));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.gray));
                            movieViewHolder.tvChatCallReportQuestion.setText("Offline");
                            movieViewHolder.iconTextViewNotifyMe.setVisibility(View.VISIBLE);
                            if (album.getNotify()) {
                                movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                                movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                            } else {
                                movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                                movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                            }
                            movieViewHolder.iconTextViewNotifyMe.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                                final ProgressDialog progressDialog = new ProgressDialog(mContext);
                                                progressDialog.setMessage("Please wait...");
                                                progressDialog.show();
                                                Retrofit retrofit = new Retrofit.Builder()
                                                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                        .addConverterFactory(ScalarsConverterFactory.create())
                                                        .addConverterFactory(GsonConverterFactory.create())
                                                        .build();
                                                APIService apiService = retrofit.create(APIService.class);
                                                // Same request as the query bell, except the fourth
                                                // argument is 2.
                                                apiService.postAstrologerOnline(
                                                        AstroKafePreference.getInstance(mContext).getDataInt("UserId"),
                                                        album.getId(), 1, 2, false, 1).enqueue(
                                                        new Callback<AstrologerOnlineModel>() {
                                                            @Override
                                                            public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
                                                                if (response.isSuccessful()) {
                                                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                                        progressDialog.dismiss();
                                                                        movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                                                                        NotifyMePopup(movieViewHolder,response.body().getData().getAstrologerName());
                                                                    } else {
                                                                        progressDialog.dismiss();
                                                                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                } else {
                                                                    progressDialog.dismiss();
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
                                                                progressDialog.dismiss();
                                                            }
                                                        }
                                                );
                                            } else {
                                                Intent intent = new Intent(mContext, LoginActivity.class);
                                                mContext.startActivity(intent);
                                                ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                            }
                                        }
                                    }
                            );
                            if (album.getHasOffer()) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double value = Double.parseDouble(album.getOfferValue());
                                Double offerPrice = album.getPrice() - value;
                                if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                    String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/report" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                                } else {
                                    // In dollars the struck original carries "/report", while the
                                    // rupee form above has no unit after the struck amount.
                                    String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "/report</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/report" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                                }
                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                    movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/report");
                                } else {
                                    movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/report");
                                }
                            }
                            // As with the other offline cards, the main button only shows an
                            // offline toast.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Toast.makeText(mContext, album.getFirstname() + " is offline", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            );
                        }
                    }
                } else if (album.getStatus().equals("AVAILABLE")) {
                    // For an AVAILABLE status (exact, case-sensitive match) the notify bell is
                    // hidden. Only call (3) and chat (4) are handled, so other services leave the
                    // button unchanged.
                    movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);
                    // Call service: online styling, a phone icon, and per-minute pricing.
                    if (astroKafePreference.getDataInt("ServiceId") == 3) {
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                        // The offer maths matches the query branch but is labelled "/min", and
                        // this branch stores no price; the call click stores album.getPrice()
                        // later, without the offer.
                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {
                                movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/min");
                            }
                        }
                        // The label is set after the price so that both branches share it.
                        movieViewHolder.tvChatCallReportQuestion.setText("Call");
                        // Stores the call-recharge label before the login check, so a guest who
                        // logs in and then recharges still has it.
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Call Recharge");
                                        if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                            // A logged-in user starts the asynchronous balance
                                            // check; navigation happens only in its callbacks.
                                            checkwalletBalanceForCall(album);
                                        } else {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            mContext.startActivity(intent);
                                            ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                        }
                                    }
                                }
                        );
                    } else if (astroKafePreference.getDataInt("ServiceId") == 4) {
                        // Chat service: online styling and a chat icon. Offer handling and the
                        // per-minute label match the call branch.
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {
                                movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/min");
                            }
                        }
                        movieViewHolder.tvChatCallReportQuestion.setText("Chat");
                        // The lambda form behaves like the anonymous listeners elsewhere; it also
                        // resets the label colour to white in case a failed balance check turned
                        // it grey.
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                view -> {
                                    movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        // checkwalletBalanceForChat gets the holder so its failure
                                        // callback can grey out this card's label.
                                        checkwalletBalanceForChat(album, movieViewHolder);
                                    } else {
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        mContext.startActivity(intent);
                                        ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                                        // For a guest, the chat-recharge label is stored after
                                        // login is started, like the query flow.
                                        AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Chat Recharge");
                                    }
                                }
                        );
                    }
                } else if (album.getStatus().equals("BUSY")) {
                    // BUSY (exact match) uses the busy drawable, but the click behaviour is the
                    // same as AVAILABLE: a balance check, then the wait-list path.
                    movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);
                    if (astroKafePreference.getDataInt("ServiceId") == 3) {
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_busy));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {
                                movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/min");
                            }
                        }
                        movieViewHolder.tvChatCallReportQuestion.setText("Call");
                        // Same call flow as the available card; the busy state only changes the
                        // look.
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                view -> {
                                    AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Call Recharge");
                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        checkwalletBalanceForCall(album);
                                    } else {
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        mContext.startActivity(intent);
                                        ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                    }
                                }
                        );
                    } else if (astroKafePreference.getDataInt("ServiceId") == 4) {
                        // Busy chat: busy drawable, but the same balance check as available chat.
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_busy));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {
                                movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/min");
                            }
                        }
                        movieViewHolder.tvChatCallReportQuestion.setText("Chat");
                        // Same chat flow as the available card, written as an anonymous class;
                        // unlike that lambda, it does not reset the label colour before the
                        // balance check.
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                            checkwalletBalanceForChat(album, movieViewHolder);
                                        } else {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            mContext.startActivity(intent);
                                            ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                                            AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Chat Recharge");
                                        }
                                    }
                                }
                        );
                    }
                } else if (album.getStatus().equalsIgnoreCase("INPROGRESS")) {
                    // INPROGRESS is matched ignoring case. For chat this card lets the user rejoin
                    // an existing conversation directly instead of going through the balance
                    // check.
                    movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);
                    // A call that is in progress shows the busy drawable and still goes through
                    // the normal balance check on tap.
                    if (astroKafePreference.getDataInt("ServiceId") == 3) {
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_busy));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {
                                movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/min");
                            }
                        }
                        movieViewHolder.tvChatCallReportQuestion.setText("Call");
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Call Recharge");
                                        if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                            checkwalletBalanceForCall(album);
                                        } else {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            mContext.startActivity(intent);
                                            ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                        }
                                    }
                                }
                        );
                    } else if (astroKafePreference.getDataInt("ServiceId") == 4) {
                        // A chat in progress is styled as online, with a "Chat Now" label that
                        // leads straight into the chat screen.
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {

                                movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/min");
                            }
                        }
                        movieViewHolder.tvChatCallReportQuestion.setText("Chat Now");
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The pressed background set here is not undone on rebind,
                                        // so a recycled holder can keep it until its view is
                                        // recreated.
                                        movieViewHolder.tvChatCallReportQuestion.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.clickbuttoncolor));
                                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                                        // Disabling the button at once blocks repeat taps during
                                        // the delay and the request; every failure path turns it
                                        // back on.
                                        v.setEnabled(false);
                                        // Waits 1000 ms before showing the dialog and calling the
                                        // server. The no-argument Handler posts to the current
                                        // thread's looper, which is the main thread inside a
                                        // click.
                                        final Handler handler = new Handler();
                                        handler.postDelayed(
                                                new Runnable() {
                                                    public void run() {
                                                        final ProgressDialog progressDialog = new ProgressDialog(mContext);
                                                        progressDialog.setMessage("Please wait...");
                                                        progressDialog.show();
                                                        Retrofit retrofit = new Retrofit.Builder()
                                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                                .addConverterFactory(GsonConverterFactory.create())
                                                                .build();
                                                        APIService apiService = retrofit.create(APIService.class);
                                                        // Asks the server for a chat order for this entry
                                                        // and the logged-in user. The returned order id
                                                        // identifies the conversation that ChatActivity
                                                        // opens.
                                                        apiService.postconsultantIdForChatID(album.getId(),
                                                                AstroKafePreference.getInstance(mContext).getDataInt("UserId"))
                                                                .enqueue(new Callback<ConsultantIdForChatID>() {
                                                                    @Override
                                                                    public void onResponse(Call<ConsultantIdForChatID> call, Response<ConsultantIdForChatID> response) {
                                                                        // The dialog is closed first so it never outlives
                                                                        // the activity, which finish() may end below.
                                                                        progressDialog.dismiss();
                                                                        // An empty body re-enables the button, shows "Try
                                                                        // again" and returns, so getData is not read from a
                                                                        // null body.
                                                                        if (response.body() == null) {
                                                                            v.setEnabled(true);
                                                                            Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        }
                                                                        // Hides the keyboard tied to the tapped view's
                                                                        // window before switching screens.
                                                                        hideKeyboard(v);
                                                                        // The order id is stored before ChatActivity starts,
                                                                        // because that screen reads it from preferences and
                                                                        // not from the intent.
                                                                        AstroKafePreference.getInstance(mContext).saveDataInt("ChatOrderId", response.body().getData().getOrderId());
                                                                        Intent intent = new Intent(mContext, ChatActivity.class);
                                                                        mContext.startActivity(intent);
                                                                        // CheckChat, CheckNotification and
                                                                        // CheckCallFromAstrologerOrNot are all set to 2
                                                                        // before finish(), the same values the other chat
                                                                        // entry points store.
                                                                        AstroKafePreference.getInstance(mContext).saveDataInt("CheckChat", 2);
                                                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                                                        AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                                                        AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot",2);
                                                                        ((Activity) mContext).finish();
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Call<ConsultantIdForChatID> call, Throwable t) {
                                                                        // On a transport failure the button is re-enabled
                                                                        // but no message is shown.
                                                                        progressDialog.dismiss();
                                                                        v.setEnabled(true);
                                                                    }
                                                                });
                                                    }
                                                }
                                                , 1000);
                                    }
                                }
                        );
                    }
                } else if (album.getStatus().equalsIgnoreCase("ASK")) {
                    // ASK is matched ignoring case. For chat, the user must accept before
                    // entering: a chat order is fetched, then an accept call is made for it.
                    movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);
                    // For calls, an ASK card looks busy and still goes through the normal balance
                    // check.
                    if (astroKafePreference.getDataInt("ServiceId") == 3) {
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_busy));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {
                                movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/min");
                            }
                        }
                        movieViewHolder.tvChatCallReportQuestion.setText("Call");
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Call Recharge");
                                        if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                            checkwalletBalanceForCall(album);
                                        } else {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            mContext.startActivity(intent);
                                            ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                        }
                                    }
                                }
                        );
                    } else if (astroKafePreference.getDataInt("ServiceId") == 4) {
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {
                                movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/min");
                            }
                        }
                        // The label has a trailing space, as it is written.
                        movieViewHolder.tvChatCallReportQuestion.setText("Accept Chat ");
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        movieViewHolder.tvChatCallReportQuestion.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.clickbuttoncolor));
                                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                                        // Same tap guard and 1000 ms delay as the in-progress chat
                                        // card.
                                        v.setEnabled(false);
                                        final Handler handler = new Handler();
                                        handler.postDelayed(
                                                new Runnable() {
                                                    public void run() {
                                                        final ProgressDialog progressDialog = new ProgressDialog(mContext);
                                                        progressDialog.setMessage("Please wait...");
                                                        progressDialog.show();
                                                        Retrofit retrofit = new Retrofit.Builder()
                                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                                .addConverterFactory(GsonConverterFactory.create())
                                                                .build();
                                                        APIService apiService = retrofit.create(APIService.class);
                                                        apiService.postconsultantIdForChatID(album.getId(),
                                                                AstroKafePreference.getInstance(mContext).getDataInt("UserId"))
                                                                .enqueue(new Callback<ConsultantIdForChatID>() {
                                                                    @Override
                                                                    public void onResponse(Call<ConsultantIdForChatID> call, Response<ConsultantIdForChatID> response) {
                                                                        // The dialog stays open after a successful first
                                                                        // call, because it is closed only when the accept
                                                                        // request finishes.
                                                                        if (response.body() == null) {
                                                                            progressDialog.dismiss();
                                                                            v.setEnabled(true);
                                                                            Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        }
                                                                        // The order id is stored as soon as the first call
                                                                        // succeeds, so it is in place even if the accept
                                                                        // call fails.
                                                                        AstroKafePreference.getInstance(mContext).saveDataInt("ChatOrderId", response.body().getData().getOrderId());
                                                                        // A second client is built in the callback,
                                                                        // shadowing the outer retrofit and apiService names.
                                                                        Retrofit retrofit = new Retrofit.Builder()
                                                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                                                .addConverterFactory(GsonConverterFactory.create())
                                                                                .build();
                                                                        APIService apiService = retrofit.create(APIService.class);
                                                                        // Accepts the chat order just created, using the
                                                                        // order id from the first response.
                                                                        apiService.postAcceptByUser(
                                                                                response.body().getData().getOrderId()).enqueue(
                                                                                new Callback<AcceptByUser>() {
                                                                                    @Override
                                                                                    public void onResponse(Call<AcceptByUser> call, Response<AcceptByUser> response1) {
                                                                                        // The dialog and button are reset before the status
                                                                                        // is read, so the screen becomes usable again
                                                                                        // whatever happens next.
                                                                                        progressDialog.dismiss();
                                                                                        v.setEnabled(true);
                                                                                        // The response body must be non-null here, because
                                                                                        // getStatus is called on it directly. A "fail" whose
                                                                                        // reason is INPROGRESS still enters the chat, since
                                                                                        // the conversation already exists; any other fail
                                                                                        // reason is shown as a toast.
                                                                                        if (response1.body().getStatus().equalsIgnoreCase("fail")) {
                                                                                            if (response1.body().getReason().equalsIgnoreCase("INPROGRESS")) {
                                                                                                hideKeyboard(v);
                                                                                                // Here response is the outer chat-order response,
                                                                                                // because this callback's own parameter is named
                                                                                                // response1, so the order id is the same one stored
                                                                                                // earlier.
                                                                                                AstroKafePreference.getInstance(mContext).saveDataInt("ChatOrderId", response.body().getData().getOrderId());
                                                                                                AstroKafePreference.getInstance(mContext).saveDataInt("CheckChat", 2);
                                                                                                Intent intent = new Intent(mContext, ChatActivity.class);
                                                                                                mContext.startActivity(intent);
                                                                                                ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                                                                                AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                                                                                ((Activity) mContext).finish();
                                                                                            } else {
                                                                                                // Shows the server's reason text for any failure
                                                                                                // other than INPROGRESS and stays on the list.
                                                                                                Toast.makeText(mContext, "" + response1.body().getReason(), Toast.LENGTH_SHORT).show();
                                                                                            }
                                                                                        } else {
                                                                                            // A non-fail status is taken as accepted and opens
                                                                                            // ChatActivity with the same stored flags as the
                                                                                            // in-progress path.
                                                                                            hideKeyboard(v);
                                                                                            AstroKafePreference.getInstance(mContext).saveDataInt("ChatOrderId", response.body().getData().getOrderId());
                                                                                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckChat", 2);
                                                                                            Intent intent = new Intent(mContext, ChatActivity.class);
                                                                                            mContext.startActivity(intent);
                                                                                            ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                                                                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                                                                            ((Activity) mContext).finish();
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onFailure(Call<AcceptByUser> call, Throwable t) {
                                                                                        // On a transport failure of the accept call, only
                                                                                        // the dialog and the button are reset.
                                                                                        progressDialog.dismiss();
                                                                                        v.setEnabled(true);
                                                                                    }
                                                                                }
                                                                        );
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Call<ConsultantIdForChatID> call, Throwable t) {
                                                                        progressDialog.dismiss();
                                                                        v.setEnabled(true);
                                                                    }
                                                                });
                                                    }
                                                }
                                                , 1000);
                                    }
                                }
                        );
                    }
                }else if (album.getStatus().equals("OFFLINE")) {
                    // OFFLINE (exact match) for calls: a grey phone button that only shows a
                    // toast, and a notify bell made visible after the price is drawn.
                    if (astroKafePreference.getDataInt("ServiceId") == 3) {
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_offline));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.gray));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.gray));
                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                // In dollars the struck original carries "/min"; the rupee strike
                                // above has no unit.
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "/min" + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {
                                movieViewHolder.tv_service_user_price.setText("US$ " + format.format(album.getPrice()) + "/min");
                            }
                        }
                        movieViewHolder.tvChatCallReportQuestion.setText("Offline");
                        // Notify-me visibility is set here, after the price, because no earlier
                        // statement in this OFFLINE branch sets it.
                        movieViewHolder.iconTextViewNotifyMe.setVisibility(View.VISIBLE);
                        if (album.getNotify()) {
                            movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                            movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                        } else {
                            movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                            movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                        }

                        // Same notify request as the query and report bells, with a fourth
                        // argument of 3.
                        movieViewHolder.iconTextViewNotifyMe.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                            final ProgressDialog progressDialog = new ProgressDialog(mContext);
                                            progressDialog.setMessage("Please wait...");
                                            progressDialog.show();
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();
                                            APIService apiService = retrofit.create(APIService.class);
                                            apiService.postAstrologerOnline(
                                                    AstroKafePreference.getInstance(mContext).getDataInt("UserId"),
                                                    album.getId(), 1, 3, false, 1).enqueue(
                                                    new Callback<AstrologerOnlineModel>() {
                                                        @Override
                                                        public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
                                                            if (response.isSuccessful()) {
                                                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                                    progressDialog.dismiss();
                                                                    movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                                                                    NotifyMePopup(movieViewHolder,response.body().getData().getAstrologerName());
                                                                } else {
                                                                    progressDialog.dismiss();
                                                                    Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                                }
                                                            } else {
                                                                progressDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }
                                            );
                                        } else {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            mContext.startActivity(intent);
                                            ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                        }
                                    }
                                }
                        );

                        // An offline call card only shows a toast on the main button.
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Toast.makeText(mContext, album.getFirstname() + " is offline", Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                    } else if (astroKafePreference.getDataInt("ServiceId") == 4) {

                        // Offline chat: a grey chat button, and the notify bell is shown before
                        // the price is drawn.
                        movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_offline));
                        movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.gray));
                        movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.gray));
                        movieViewHolder.iconTextViewNotifyMe.setVisibility(View.VISIBLE);

                        if (album.getHasOffer()) {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            Double value = Double.parseDouble(album.getOfferValue());
                            Double offerPrice = album.getPrice() - value;
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                String priceText = "<strike>" + "\u20B9" + album.getPrice() + "</strike>" + "<b><font color=\"red\">" + "  " + "\u20B9" + offerPrice + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            } else {
                                String priceText = "<strike>" + "US$ " + format.format(album.getPrice()) + "</strike>" + "<b><font color=\"red\">" + "  " + "US$ " + format.format(offerPrice) + "/min" + "</font></b>";
                                movieViewHolder.tv_service_user_price.setText(Html.fromHtml(priceText), TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                            if ((timeZone.equalsIgnoreCase("Asia/Kolkata")) || (timeZone.equalsIgnoreCase("Asia/Calcutta"))) {
                                movieViewHolder.tv_service_user_price.setText("\u20B9" + album.getPrice() + "/min");
                            } else {
                                // This no-offer dollar price starts with "$" alone, not the "US$ "
                                // prefix used in the other branches.
                                movieViewHolder.tv_service_user_price.setText("$" + format.format(album.getPrice()) + "/min");
                            }
                        }
                        movieViewHolder.tvChatCallReportQuestion.setText("Offline");
                        if (album.getNotify()) {
                            movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                            movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                        } else {
                            movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                            movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                        }

                        movieViewHolder.iconTextViewNotifyMe.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                            final ProgressDialog progressDialog = new ProgressDialog(mContext);
                                            progressDialog.setMessage("Please wait...");
                                            progressDialog.show();
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();
                                            APIService apiService = retrofit.create(APIService.class);
                                            // The chat bell sends 4 as the fourth argument and
                                            // true as the fifth, the only bell that passes true
                                            // there.
                                            apiService.postAstrologerOnline(
                                                    AstroKafePreference.getInstance(mContext).getDataInt("UserId"),
                                                    album.getId(), 1, 4, true, 1).enqueue(
                                                    new Callback<AstrologerOnlineModel>() {
                                                        @Override
                                                        public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
                                                            if (response.isSuccessful()) {
                                                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                                    progressDialog.dismiss();
                                                                    movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                                                                    NotifyMePopup(movieViewHolder,response.body().getData().getAstrologerName());
                                                                } else {
                                                                    progressDialog.dismiss();
                                                                    Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                                }
                                                            } else {
                                                                progressDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }
                                            );
                                        } else {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            mContext.startActivity(intent);
                                            ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                        }
                                    }
                                }
                        );

                        // The main button on an offline chat card only shows a toast.
                        movieViewHolder.relativeLayoutChat.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Toast.makeText(mContext, album.getFirstname() + " is offline", Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                    }
                }
                // Set for every real entry after the status branches. The picture, rating and name
                // area opens the profile screen, whatever the status or ServiceId.
                movieViewHolder.relative_layout_img_rating_username_category.setOnClickListener(
                        view -> {
                            Intent intent = new Intent(mContext, AstrologerProfileActivity.class);
                            AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot",2);
                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromHomeOrCategoryPage", 2);
                            ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                            mContext.startActivity(intent);
                            ((AppCompatActivity) view.getContext()).finish();
                        }
                );
                // Ends the ITEM case; everything above applies only to real entries, never to the
                // footer.
                break;
        }
    }

    /**
     * Shows a fixed-size confirmation dialog after a notify request succeeds. The OK button closes
     * it and stops the card's bell from taking more taps.
     */
    final void NotifyMePopup(MyViewHolder movieViewHolder,String astroName) {
        final Dialog dialog = new Dialog(mContext);
        // The dialog cannot be cancelled with back or an outside tap, so only OK closes it and
        // runs the bell lock below.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialong_for_notifyme);
        // Sized from the screen: on a 1080 x 2340 display, width is (int)(1080*0.90)=972 and
        // height is (int)(2340*0.3)=702 pixels.
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.3);
        dialog.getWindow().setLayout(width, height);
        TextView buttonOk = dialog.findViewById(R.id.buttonOk);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        // The message view gets only the name passed in; any surrounding text must come from the
        // dialog layout.
        tvMessage.setText(astroName);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock lasts until the card is bound again. View.setOnClickListener makes a
                // view clickable again, so the next bind that sets a bell listener undoes it.
                movieViewHolder.iconTextViewNotifyMe.setClickable(false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Hides the soft keyboard for the given view's window. Any exception, such as a missing input
     * service, is caught and ignored, so navigation goes on.
     */
    private void hideKeyboard(View v) {
        try {
            // Uses the view's own context, so it works even when mContext is a different context.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * Checks the wallet before a call. On success it asks for the wait list, then stores the call
     * selection and opens ReportListActivity. On failure it shows the server's reason, or a
     * recharge dialog that leads to WalletActivity.
     */
    private void checkwalletBalanceForCall(CategoryListModel.CategoryListData album){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
        // Sends the entry id, the user id, the adapter's time zone and fixed arguments. The call
        // check passes 1 and 1 where the chat check passes 0 and 3.
        apiService.postCheckbalanceForChat(
                album.getId(),
                AstroKafePreference.getInstance(mContext).getDataInt("UserId"),
                timeZone, 1, 1, 1, "1.8.3",false ).enqueue(
                new Callback<CheckbalanceForChat>() {
                    @Override
                    public void onResponse(Call<CheckbalanceForChat> call, Response<CheckbalanceForChat> checkResponse) {
                        if (checkResponse.isSuccessful()) {
                            // requireNonNull makes an empty 2xx body throw NullPointerException
                            // here instead of failing later.
                            if (Objects.requireNonNull(checkResponse.body()).getStatus().equalsIgnoreCase("success")) {
                                Retrofit retrofit = new Retrofit.Builder()
                                        .baseUrl("http://203.0.113.10:8082/mirovio/")
                                        .addConverterFactory(ScalarsConverterFactory.create()) // Add this for scalar converter
                                        .addConverterFactory(GsonConverterFactory.create()) // Add this for Gson converter
                                        .build();
                                APIService apiService = retrofit.create(APIService.class);
                                // The wait-list request is made but its body is not read. Any HTTP
                                // response, including an error code, moves on to
                                // ReportListActivity.
                                apiService.postWaitChatCallList(
                                        AstroKafePreference.getInstance(mContext).getDataInt("UserId")
                                ).enqueue(new Callback<WaitListChatCallModel>() {
                                    @Override
                                    public void onResponse(Call<WaitListChatCallModel> call, Response<WaitListChatCallModel> response) {
                                        // Stores the undiscounted list price even when the card
                                        // showed an offer price. ReportQuestionCallChatValue 3
                                        // marks the call flow.
                                        AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice", "" + album.getPrice());
                                        AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                                        AstroKafePreference.getInstance(mContext).saveDataString("AstrologerName", album.getFirstname());
                                        AstroKafePreference.getInstance(mContext).saveDataInt("ReportQuestionCallChatValue", 3);
                                        AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot",2);
                                        // Starts ReportListActivity from the adapter's context and
                                        // finishes it. This needs mContext to still be the live
                                        // AppCompatActivity when the response arrives.
                                        Intent intent = new Intent(mContext, ReportListActivity.class);
                                        mContext.startActivity(intent);
                                        ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                                        ((Activity) mContext).finish();
                                    }

                                    // A failed wait-list request does nothing, so the user stays
                                    // on the list with no message.
                                    @Override
                                    public void onFailure(Call<WaitListChatCallModel> call, Throwable t) {

                                    }
                                });
                            }else {
                                // For a non-success status, the body's toString text is parsed as
                                // JSON to read a flag. If that text is not valid JSON or has no
                                // flag key, the JSONException is only printed.
                                try {
                                    String jsonResponse = checkResponse.body().toString();
                                    JSONObject object = new JSONObject(jsonResponse);
                                    // JSONObject.getString throws JSONException when the key is
                                    // absent, which sends control to the catch below.
                                    String jsonFlag = object.getString("flag");
                                    // A flag that reads as the text "null" (any case) means a
                                    // plain failure, shown as a toast with the server's reason.
                                    if (jsonFlag.equalsIgnoreCase("null")) {
                                        Toast.makeText(mContext, "" + checkResponse.body().getReason(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Any other flag is treated as a low balance. A
                                        // non-cancellable dialog shows the server's message and
                                        // offers Recharge or Cancel.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setMessage(checkResponse.body().getMessage())
                                                .setCancelable(false)
                                                .setPositiveButton("Recharge", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // WalletBackConditionValue 3 records that the wallet
                                                        // screen was opened from the call flow; the chat
                                                        // flow stores 4.
                                                        AstroKafePreference.getInstance(mContext).saveDataInt("WalletBackConditionValue", 3);
                                                        mContext.startActivity(new Intent(mContext, WalletActivity.class));
                                                        ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A non-2xx response shows Retrofit's HTTP status message, such as
                            // "Not Found", as a toast.
                            Toast.makeText(mContext, "" + checkResponse.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckbalanceForChat> call, Throwable t) {
                        // A network or parse failure shows "Try again" and leaves the button as it
                        // is.
                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Checks the wallet before a chat, showing a progress dialog during the first request. Unlike
     * the call path, it opens ReportListActivity only when the wait-list reply says the user is
     * allowed.
     */
    private void checkwalletBalanceForChat(CategoryListModel.CategoryListData album, MyViewHolder movieViewHolder){
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Please wait...");
        // The dialog is shown before the request and closed as soon as the balance response or
        // failure arrives.
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService apiService = retrofit.create(APIService.class);
                // Same balance endpoint as the call check, with 0 and 3 in place of 1 and 1.
                apiService.postCheckbalanceForChat(
                        album.getId(),
                        AstroKafePreference.getInstance(mContext).getDataInt("UserId"),
                        timeZone, 0, 3, 1, "1.8.3", false).enqueue(
                        new Callback<CheckbalanceForChat>() {
                            @Override
                            public void onResponse(Call<CheckbalanceForChat> call, Response<CheckbalanceForChat> response) {
                                // The dialog is closed before the status is read, so the later
                                // wait-list request has no progress indicator.
                                progressDialog.dismiss();
                                if (response.isSuccessful()) {
                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                        Retrofit retrofit = new Retrofit.Builder()
                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                .addConverterFactory(ScalarsConverterFactory.create()) // Add this for scalar converter
                                                .addConverterFactory(GsonConverterFactory.create()) // Add this for Gson converter
                                                .build();
                                        APIService apiService = retrofit.create(APIService.class);
                                        apiService.postWaitChatCallList(
                                                AstroKafePreference.getInstance(mContext).getDataInt("UserId")
                                        ).enqueue(new Callback<WaitListChatCallModel>() {
                                            @Override
                                            public void onResponse(Call<WaitListChatCallModel> call, Response<WaitListChatCallModel> response) {
                                                // The body, its data and getAllowed must all be
                                                // present, and Boolean.TRUE.equals treats a null
                                                // flag as not allowed. Any other reply leaves the
                                                // user on the list with no message.
                                                if (response.body() != null && response.body().getData() != null && Boolean.TRUE.equals(response.body().getData().getAllowed())){
                                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice", "" + album.getPrice());
                                                    AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerName", album.getFirstname());
                                                    // ReportQuestionCallChatValue 4 marks the chat flow.
                                                    // As with calls, the stored price is the list price
                                                    // without any offer.
                                                    AstroKafePreference.getInstance(mContext).saveDataInt("ReportQuestionCallChatValue", 4);
                                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot",2);
                                                    Intent intent = new Intent(mContext, ReportListActivity.class);
                                                    mContext.startActivity(intent);
                                                    ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                                                    ((Activity) mContext).finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<WaitListChatCallModel> call, Throwable t) {
                                                // A failed wait-list request is only logged.
                                                Log.i("DataCheck","DataCheck"+t.getMessage());
                                            }
                                        });
                                    } else {
                                        try {
                                            // Same flag parsing as the call path: missing keys or
                                            // non-JSON text go to the catch, which only prints the
                                            // exception.
                                            String jsonResponse = response.body().toString();
                                            JSONObject object = new JSONObject(jsonResponse);
                                            String jsonFlag = object.getString("flag");
                                            if (jsonFlag.equalsIgnoreCase("null")) {
                                                Toast.makeText(mContext, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                                // The chat dialog shows the server's reason text,
                                                // where the call dialog uses the message field.
                                                builder.setMessage(response.body().getReason())
                                                        .setCancelable(false)
                                                        .setPositiveButton("Recharge", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                // Records that the wallet screen was opened from the
                                                                // chat flow, so that screen can tell it apart from
                                                                // the call flow's 3.
                                                                AstroKafePreference.getInstance(mContext).saveDataInt("WalletBackConditionValue", 4);
                                                                mContext.startActivity(new Intent(mContext, WalletActivity.class));
                                                                ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                AlertDialog alert = builder.create();
                                                alert.show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Non-2xx responses show Retrofit's HTTP status message.
                                    Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<CheckbalanceForChat> call, Throwable t) {
                                // On a transport failure this card's action label turns grey, and
                                // the dialog is closed. The chat lambda resets the colour to white
                                // on the next tap.
                                movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.gray));
                                progressDialog.dismiss();
                            }
                        });

    }

    /**
     * Counts every list element, including the footer placeholder while it is present.
     */
    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Only the last position can be a footer, and only while the flag is set. With 10 elements and
     * the footer added, position 9 is LOADING and 0 to 8 are ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }


    /**
     * Sets the flag before appending, so when RecyclerView asks for the new last position's type
     * it already gets LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new CategoryListModel.CategoryListData());
    }

    /**
     * Appends to the shared list and notifies only the new last position, so rows already shown
     * are not rebound.
     */
    public void add(CategoryListModel.CategoryListData r) {
        albumList.add(r);
        notifyItemInserted(albumList.size() - 1);
    }

    /**
     * Stores the listener in the public field; no other shown method changes it.
     */
    public void setClickListener(CallListItemClickListener callListItemClickListener) {
        this.callListItemClickListener = callListItemClickListener;
    }

    /**
     * Keeps the caller's list by reference. That list must not be null, because getItemCount and
     * binding call it directly.
     */
    public CategoryListAdapter(Context mContext, List<CategoryListModel.CategoryListData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    /**
     * Returns the element at the position with no bounds check; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public CategoryListModel.CategoryListData getItem(int position) {
        return albumList.get(position);
    }


    /**
     * Clears the footer flag and removes whatever element is last. Call it only after
     * addLoadingFooter, or it removes a real entry. On an empty list the get(-1) throws
     * IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = albumList.size() - 1;
        CategoryListModel.CategoryListData item = getItem(position);
        // A null element at the end is left in place, with no removal or notification.
        if (item != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Returns the run of characters after searchStr and one more character, up to the next space
     * or the end of the text. The extra character is skipped because the character right after
     * "?v" is passed over. Returns null when searchStr is absent or nothing follows it.
     */
    public static String getNextWord(String input, String searchStr) {
        String replaceStr = input.trim().replaceAll(" +", " "); //replace multiple spaces with single space
        int strLength = replaceStr.length();
        // starting index of searchStr
        int startIndex = replaceStr.indexOf(searchStr);
        // Trace with "watch?v=abc123 extra" and "?v": indexOf gives 5, so startIndex becomes
        // 5+2+1=8, which skips the "=" at index 7. The text is 20 characters long, the next space
        // is 6 characters later, so endIndex is 14 and the result is "abc123".
        if (startIndex != -1) {
            // starting index of text after searchStr
            startIndex = startIndex + searchStr.length() + 1;
            // When searchStr ends the text or is followed by only one character, startIndex
            // reaches the length, so null is returned.
            if (startIndex < strLength) {
                //ending index of text after searchStr
                int endIndex = replaceStr.substring(startIndex).indexOf(" ");
                // indexOf ran on the substring, so its result is relative and gets startIndex
                // added. With no later space, the word runs to the end of the text.
                if(endIndex != -1)
                    endIndex = startIndex + endIndex;
                else
                    endIndex = strLength;
                // The result comes from the space-collapsed, trimmed text, so the indexes match
                // that form and not the raw input.
                return replaceStr.substring(startIndex, endIndex);
            }
            else {
                // Null here means searchStr was found but nothing follows it; the caller passes
                // this null on as the intent extra.
                return null;
            }
        }
        else {
            // Null here means searchStr does not occur in the trimmed, space-collapsed text.
            return null;
        }
    }

}
