/*
 * Renders a list of CategoryListData profiles as RecyclerView rows, with an optional trailing
 * progress row for paging, and turns each row's action button into a query, report, call or chat
 * entry point. onCreateViewHolder resolves the shared timeZone field that every price label later
 * reads. onBindViewHolder then branches first on the profile's status (null, AVAILABLE, BUSY,
 * INPROGRESS, ASK or OFFLINE) and second on the ServiceId stored in AstroKafePreference. Clicks
 * write the chosen profile's id, price and flags into AstroKafePreference before starting the next
 * activity; only TitleName and channel_id travel as intent extras. Network actions build a
 * Retrofit APIService per call and report results through progress dialogs, toasts, alert dialogs
 * and NotifyMePopup, and the host Context is cast to Activity and AppCompatActivity throughout.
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
import com.mirovio.OfferSessionFormActivity;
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
 * Two view types share one backing list. Each position normally holds a CategoryListData profile.
 * While isLoadingAdded is true, the last element is instead a blank placeholder that is drawn as a
 * progress row. The list given to the constructor is the adapter's own store: add and the footer
 * methods change it in place and then notify RecyclerView of the exact position touched.
 */
public class MyOfferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View Types
    private static final int ITEM = 1;
    /**
     * LOADING is 0 and ITEM is 1. getItemViewType returns one of these, and both
     * onCreateViewHolder and onBindViewHolder switch on them, so the two values must stay distinct
     * and no third value may be returned.
     */
    private static final int LOADING = 0;
    /**
     * Used for preferences, resources, dialogs, toasts and starting activities. Many click
     * handlers cast it to Activity or AppCompatActivity to finish the screen or to suppress
     * transitions. A Context that is not an AppCompatActivity would therefore throw
     * ClassCastException on those taps.
     */
    Context mContext;
    /**
     * Held by reference, not copied. Callers that keep the same list will see the placeholder
     * element that addLoadingFooter appends, and they will see it disappear after
     * removeLoadingFooter.
     */
    private List<CategoryListModel.CategoryListData> albumList;
    /**
     * True while the last list element is the blank placeholder. getItemViewType relies on it to
     * draw that position as LOADING instead of binding the placeholder's empty fields as a profile
     * row.
     */
    private boolean isLoadingAdded = false;
    private ItemServiceCategoryListClickListener clickListener;
    /**
     * Recreated each time an ITEM holder is created, and used only to read the logged-in user's
     * time zone.
     */
    private SessionManager sessionManager;
    /**
     * Shared by every bound row. A value of Asia/Kolkata or Asia/Calcutta selects the escaped
     * currency sign with raw double text; any other value selects US$ with two-decimal df text. It
     * is only assigned in onCreateViewHolder, so it holds Java's default null until the first ITEM
     * holder is made. It is also sent with the balance-check requests.
     */
    private String timeZone;
    /**
     * Starts as null and is assigned through setClickListener. Because it is public, callers can
     * also set it directly.
     */
    public CallListItemClickListener callListItemClickListener = null;

    /**
     * Keeps the caller's Context and list references. timeZone and sessionManager are filled in
     * later, when the first ITEM holder is created.
     */
    public MyOfferListAdapter(Context mContext, List<CategoryListModel.CategoryListData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    /**
     * Inflates adapter_myoffer_list for ITEM rows and item_progress for LOADING rows. The ITEM
     * case also refreshes timeZone: when the Session_login preference is 1 the value comes from
     * SessionManager, otherwise from Constant.timeZone. A login that happens while the list is on
     * screen is therefore picked up the next time an item holder is created. Any other viewType
     * returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM:
                // attachToRoot is false, so RecyclerView adds the inflated row to the parent
                // itself while the parent's layout params still apply.
                View v1 = inflater.inflate(R.layout.adapter_myoffer_list, parent, false);
                sessionManager = new SessionManager(mContext);
                if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                    timeZone = sessionManager.getTimeZone();
                } else {
                    // Session_login other than 1 is treated as logged out, so the app-wide
                    // fallback zone decides the currency format.
                    timeZone = Constant.timeZone;
                }
                viewHolder = new MyViewHolder(v1);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingViewHolder(v2);
                break;
        }

        return viewHolder;
    }

    /**
     * Fills one row in a fixed order: images and text, the verified and video icons, the rating,
     * the next-online hint, then the action button chosen by status and ServiceId, and finally the
     * profile tap target. Each arm sets background, icon, label colours, price text and click
     * listeners explicitly. RecyclerView reuses holders, so any property a branch leaves untouched
     * keeps the look of the item shown there before. The item is fetched before the view type is
     * checked; for the footer position it is the blank placeholder and is only read in the ITEM
     * case.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CategoryListModel.CategoryListData album = albumList.get(position);
        // The 0.00 pattern prints at least and at most two decimals, using the default half-even
        // rounding: 12.5 becomes 12.50 and 7.456 becomes 7.46. It uses the default locale's
        // symbols, so the decimal separator can differ by device. It formats the non-India price
        // labels and the saved priceValue, but not the India labels.
        final DecimalFormat df = new DecimalFormat("0.00");
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM:
                // Read once here for the ServiceId checks. The click handlers fetch the instance
                // again when they run, so they see preference values as they stand at tap time.
                AstroKafePreference astroKafePreference = AstroKafePreference.getInstance(mContext);

                final MyViewHolder movieViewHolder = (MyViewHolder) holder;

                // Both images load asynchronously into the row's views. imgHotDeals is set to GONE
                // again by whichever pricing arm runs below.
                Picasso.get().load(album.getProfilePic()).into(movieViewHolder.circle_img_service_user);
                Picasso.get().load(album.getOfferImage()).into((movieViewHolder.imgHotDeals));

                movieViewHolder.tv_service_user_name.setText(album.getFirstname());
                // Experience is rendered as Exp.N years. For example, an experience of 5 shows
                // Exp.5 years, with no space after the dot.
                movieViewHolder.tv_service_user_exp.setText("Exp." + album.getExperience() + " years");
                movieViewHolder.tv_service_user_language.setText(album.getLanguage());
                movieViewHolder.tv_service_user_skill.setText(album.getSkill());

                // The badge is shown or hidden on every bind, so a recycled row does not keep
                // another profile's verified mark.
                if (album.getVerified()) {
                    movieViewHolder.iconTextViewVerified.setVisibility(View.VISIBLE);
                } else {
                    movieViewHolder.iconTextViewVerified.setVisibility(View.GONE);
                }

                // With an intro video, the video icon becomes the row's action and the whole-row
                // listener is cleared. Without one, the video icon is hidden and the whole row
                // opens the profile. Both arms set the listener explicitly so that a recycled
                // holder does not keep the handler of the item it last showed.
                if (album.getIntroVideo() != null) {
                    movieViewHolder.iconTextViewYoutube.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String getVideoUrlID = album.getIntroVideo();
                            Intent intent = new Intent(mContext, YouTubeVideosActivity.class);
                            // getNextWord takes the token that follows ?v plus one separator
                            // character. For example, watch?v=abc123 yields abc123. If the marker
                            // is missing or nothing follows it, the channel_id extra is null.
                            intent.putExtra("channel_id", getNextWord(getVideoUrlID, "?v"));
                            mContext.startActivity(intent);
                        }
                    });

                    movieViewHolder.iconTextViewYoutube.setVisibility(View.VISIBLE);
                    // Clearing the row listener stops taps on the row body from opening the
                    // profile. The image, name and rating block still does, through the listener
                    // set at the end of the bind.
                    movieViewHolder.relativeLayoutAllinclude.setOnClickListener(null);
                } else {
                    movieViewHolder.iconTextViewYoutube.setVisibility(View.GONE);

                    movieViewHolder.relativeLayoutAllinclude.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // AstrologerId and the two source flags, both 2, are written before
                            // the profile screen starts, because that screen reads them from
                            // preferences. Transitions are suppressed before the start, and the
                            // host is finished after it, so the switch has no animation and this
                            // list leaves the back stack.
                            Intent intent = new Intent(mContext, AstrologerProfileActivity.class);
                            AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                            AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromHomeOrCategoryPage", 2);
                            ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                            mContext.startActivity(intent);
                            ((AppCompatActivity) v.getContext()).finish();
                        }
                    });
                }

                // getNoOfRating is a string parsed with Integer.parseInt, so a non-numeric count
                // throws NumberFormatException here. getAvgRating must likewise parse as a float
                // for the rating bar. Both arms hide the offer ribbon and the New label, and both
                // show the average followed by the count, for example 4.5* | then 12.
                if (Integer.parseInt(album.getNoOfRating()) < 1) {
                    movieViewHolder.tvOfferRibben.setVisibility(View.GONE);
                    movieViewHolder.tvNew.setVisibility(View.GONE);
                    movieViewHolder.tvRating.setText(album.getAvgRating() + "* |");
                    movieViewHolder.tvTotalRating.setText(album.getNoOfRating());
                    Log.i("Reviews", "" + album.getAvgRating());
                    movieViewHolder.simpleRatingBar.setRating(Float.parseFloat(album.getAvgRating()));
                } else {
                    movieViewHolder.tvNew.setVisibility(View.GONE);
                    movieViewHolder.tvRating.setText(album.getAvgRating() + "* |");
                    movieViewHolder.tvTotalRating.setText(album.getNoOfRating());
                    movieViewHolder.simpleRatingBar.setRating(Float.parseFloat(album.getAvgRating()));
                    movieViewHolder.tvOfferRibben.setVisibility(View.GONE);
                }

                // tvNextTimeOnline is hidden for ServiceId 1 and 2. For any other id it becomes
                // visible only for BUSY profiles, where it shows the wait-list wait time. The
                // OFFLINE arm stores the next online call time as text but keeps the view hidden.
                // These non-1/2 arms call getStatus().equals, so those services expect a non-null
                // status.
                if (astroKafePreference.getDataInt("ServiceId") == 1) {
                    movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                } else if (astroKafePreference.getDataInt("ServiceId") == 2) {
                    movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                } else if (astroKafePreference.getDataInt("ServiceId") == 3) {
                    if (album.getStatus().equals("BUSY")) {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.VISIBLE);
                        movieViewHolder.tvNextTimeOnline.setText(album.getWaitlistWaitTime());
                    } else if (album.getStatus().equals("OFFLINE")) {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                        movieViewHolder.tvNextTimeOnline.setText(album.getNextOnlineTimeCall());
                    } else {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                    }
                } else {
                    if (album.getStatus().equals("BUSY")) {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.VISIBLE);
                        movieViewHolder.tvNextTimeOnline.setText(album.getWaitlistWaitTime());
                    } else if (album.getStatus().equals("OFFLINE")) {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                        movieViewHolder.tvNextTimeOnline.setText(album.getNextOnlineTimeCall());
                    } else {
                        movieViewHolder.tvNextTimeOnline.setVisibility(View.GONE);
                    }
                }

                // With a null status, only ServiceId 1 and 2 are handled, split on
                // getVisibleLocal. With a non-null status, only ServiceId 3 and 4 are handled,
                // split on the status text. If no arm matches, the button's background, labels and
                // listener are not touched during this bind.
                if (album.getStatus() == null) {
                    // getVisibleLocal true draws the button in its online style and wires the
                    // order flow. False draws it grey, labelled Offline, with a notify bell
                    // instead.
                    if (album.getVisibleLocal() == true) {
                        if (astroKafePreference.getDataInt("ServiceId") == 1) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_question));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.tvChatCallReportQuestion.setText("Ask Query");
                            movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);

                            // Final so the click listener below can capture it. It holds the
                            // df-formatted amount that is actually charged, which is the
                            // discounted one when there is an offer. Example: price 20 with
                            // offerValue 5 gives discountPrice 15.0 and a priceValue of 15.00.
                            final String priceValue;
                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                // getOfferValue is a string parsed with Double.parseDouble.
                                // Whenever getHasOffer is true, a missing or non-numeric offer
                                // value throws at this point, before any label is written.
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                // Asia/Kolkata or its alias Asia/Calcutta selects the escaped
                                // currency sign and the raw double text. Every other zone selects
                                // US$ and two-decimal df text. Example with price 20 and discount
                                // 15: the first shows the price's default string form struck
                                // through, next to a red bold 15.0/query; the second shows a
                                // struck US$ 20.00/query next to US$ 15.00/query. A null timeZone
                                // throws here.
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    // Html.fromHtml turns the strike, bold and font colour tags
                                    // into spans. BufferType.SPANNABLE keeps the result as styled
                                    // text in the TextView instead of plain characters.
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/query" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "/query" + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/query" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }
                                // The stored value always uses df, even in the India zone where
                                // the label shows the raw double. The next screen therefore
                                // receives two-decimal text such as 15.00.
                                priceValue = df.format(discountPrice);

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/query");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/query");
                                }
                                priceValue = df.format(album.getPrice());
                            }

                            // Saves the charged price under both AstrologerPrice1 and
                            // AstrologerPrice, along with the name, the id and the flags
                            // ReportQuestionCallChatValue 1, CheckNotification 2 and
                            // CheckCallFromAstrologerOrNot 2. These are written before the login
                            // check, so they are in place whichever screen opens next. Logged-in
                            // users go to ReportListActivity and this activity is finished.
                            // Logged-out users go to LoginActivity, this screen stays open, and a
                            // WalletRecharge label is stored.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice1", priceValue);
                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice", priceValue);

                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerName", album.getFirstname());
                                    AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());//AstrologerId
                                    AstroKafePreference.getInstance(mContext).saveDataInt("ReportQuestionCallChatValue", 1);
                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);

                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        Intent intent = new Intent(mContext, ReportListActivity.class);
                                        mContext.startActivity(intent);
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                        ((Activity) mContext).finish();
                                    } else {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                        AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Query Recharge");
                                    }
                                }
                            });
                        } else if (astroKafePreference.getDataInt("ServiceId") == 2) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_report));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.tvChatCallReportQuestion.setText("Report");
                            movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);

                            final String priceValue;
                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/report" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/report" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }
                                priceValue = df.format(discountPrice);

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/report");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/report");
                                }
                                priceValue = df.format(album.getPrice());
                            }

                            // Unlike the query arm, this handler has no login check. It records
                            // ReportQuestionCallChatValue 2 together with the shared price, name
                            // and flags, then goes straight to ReportListActivity and finishes
                            // this activity.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice1", priceValue);
                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice", priceValue);
                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerName", album.getFirstname());
                                    AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());//AstrologerId
                                    AstroKafePreference.getInstance(mContext).saveDataInt("ReportQuestionCallChatValue", 2);
                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                    Intent intent = new Intent(mContext, ReportListActivity.class);
                                    mContext.startActivity(intent);
                                    ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                    ((Activity) mContext).finish();
                                }
                            });
                        }
                    } else {
                        // Offline query style: grey icon and grey label reading Offline, and a
                        // visible notify bell. No priceValue is kept in this state, because the
                        // main button only shows a toast.
                        if (astroKafePreference.getDataInt("ServiceId") == 1) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_offline));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.gray));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_question));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.gray));
                            movieViewHolder.tvChatCallReportQuestion.setText("Offline");
                            movieViewHolder.iconTextViewNotifyMe.setVisibility(View.VISIBLE);

                            // The bell gets the notification icon in saffron_dark for either value
                            // of getNotify.
                            if (album.getNotify()) {
                                movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                                movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                            } else {
                                movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                                movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                            }

                            // Logged-in users send postAstrologerOnline with their UserId, the
                            // profile id and fixed remaining arguments, behind a ProgressDialog
                            // that every outcome dismisses. A success status recolours the bell
                            // and opens NotifyMePopup with the name taken from the response. Any
                            // other status shows a Try again toast. An HTTP error or a network
                            // failure only closes the dialog. Logged-out users are sent to
                            // LoginActivity instead.
                            movieViewHolder.iconTextViewNotifyMe.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        final ProgressDialog progresso = new ProgressDialog(mContext);
                                        progresso.setMessage("Please wait...");
                                        progresso.show();
                                        // A new Retrofit instance and APIService are built on each
                                        // tap. Scalars is registered before Gson, and Retrofit
                                        // tries converters in the order they were added, so plain
                                        // string types are handled by scalars and model types fall
                                        // through to Gson.
                                        Retrofit retrofit = new Retrofit.Builder()
                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                .addConverterFactory(GsonConverterFactory.create())
                                                .build();

                                        APIService service = retrofit.create(APIService.class);
                                        // The fourth argument is 1 in this query arm. The report
                                        // arm passes 2, the offline call arm 3, and the offline
                                        // chat arm 4, which is also the only one passing true as
                                        // the fifth argument.
                                        Call<AstrologerOnlineModel> call3 = service.postAstrologerOnline(AstroKafePreference.getInstance(mContext).getDataInt("UserId"), album.getId(), 1, 1, false, 1);
                                        call3.enqueue(new Callback<AstrologerOnlineModel>() {
                                            @Override
                                            public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
                                                // Retrofit delivers this callback on the main
                                                // thread, so the dialog, bell colour and popup can
                                                // be changed directly.
                                                if (response.isSuccessful()) {
                                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                        progresso.dismiss();
                                                        movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                                                        NotifyMePopup(movieViewHolder, response.body().getData().getAstrologerName());
                                                    } else {
                                                        progresso.dismiss();
                                                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    progresso.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
                                                progresso.dismiss();
                                            }
                                        });
                                    } else {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                    }
                                }
                            });

                            // The label is drawn only for display. The India discount string here
                            // also appends /query to the struck original price, which the online
                            // query arm does not.
                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "/query" + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/query" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "/query" + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/query" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/query");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/query");
                                }
                            }

                            // While offline, the main button only reports the name followed by is
                            // offline. No preference is written and no screen opens.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(mContext, album.getFirstname() + " is offline", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else if (astroKafePreference.getDataInt("ServiceId") == 2) {
                            // Offline report style, mirroring the offline query arm but with the
                            // report icon and /report units.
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

                            // The same notify flow as the query arm, written as a lambda, that
                            // passes 2 as the fourth argument.
                            movieViewHolder.iconTextViewNotifyMe.setOnClickListener(view -> {
                                if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                    final ProgressDialog progresso = new ProgressDialog(mContext);
                                    progresso.setMessage("Please wait...");
                                    progresso.show();
                                    Retrofit retrofit = new Retrofit.Builder()
                                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                                            .addConverterFactory(ScalarsConverterFactory.create())
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .build();

                                    APIService service = retrofit.create(APIService.class);
                                    Call<AstrologerOnlineModel> call3 = service.postAstrologerOnline(AstroKafePreference.getInstance(mContext).getDataInt("UserId"), album.getId(), 1, 2, false, 1);
                                    call3.enqueue(new Callback<AstrologerOnlineModel>() {
                                        @Override
                                        public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
                                            if (response.isSuccessful()) {
                                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                    progresso.dismiss();
                                                    movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                                                    NotifyMePopup(movieViewHolder, response.body().getData().getAstrologerName());
                                                } else {
                                                    progresso.dismiss();
                                                    Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                progresso.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
                                            progresso.dismiss();
                                        }
                                    });
                                } else {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                }
                            });

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/report" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    // The non-India discount string here appends /report to both
                                    // the struck and the discounted amount, unlike the online
                                    // report arm.
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "/report" + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/report" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/report");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/report");
                                }
                            }

                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(mContext, album.getFirstname() + " is offline", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                } else {
                    // AVAILABLE, BUSY and OFFLINE are compared with case-sensitive equals, while
                    // INPROGRESS and ASK use equalsIgnoreCase. A status matching none of them
                    // leaves the button untouched. The bell is hidden for AVAILABLE, BUSY,
                    // INPROGRESS and ASK before any ServiceId check.
                    if (album.getStatus().equals("AVAILABLE")) {
                        movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);

                        if (astroKafePreference.getDataInt("ServiceId") == 3) {
                            // The online background with a white icon and white label marks a call
                            // that can be started now.
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));

                            // Per-minute pricing uses the same discount arithmetic. Example: price
                            // 10 with offer 2 shows a struck 10 next to a red 8.0/min in the India
                            // zone, or US$ 10.00 next to US$ 8.00/min elsewhere.
                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
                                }
                            }

                            // The label is set after pricing; its colour was fixed at the start of
                            // the arm.
                            movieViewHolder.tvChatCallReportQuestion.setText("Call");

                            // Logged-in users get AstrologerIdPromo stored and
                            // OfferSessionFormActivity opened with TitleName Call Form from the
                            // tapped view's Context, and this screen stays in the back stack.
                            // Logged-out users go to LoginActivity, a WalletRecharge label is
                            // recorded, and the handler returns at once.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerIdPromo", album.getId());
                                        Intent intent = new Intent(mContext, OfferSessionFormActivity.class);
                                        intent.putExtra("TitleName", "Call Form");
                                        v.getContext().startActivity(intent);
                                    } else {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                        AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Call Recharge");
                                        return;
                                    }

                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") != 1) {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                    }
                                }
                            });
                        } else if (astroKafePreference.getDataInt("ServiceId") == 4) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
                                }
                            }

                            movieViewHolder.tvChatCallReportQuestion.setText("Chat");

                            // The lambda reapplies the white label colour on every tap before
                            // branching on login. It then opens the chat form, or LoginActivity
                            // together with the WalletRecharge label, as the call arm does.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(view -> {
                                movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                                if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                    AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerIdPromo", album.getId());
                                    Intent intent = new Intent(mContext, OfferSessionFormActivity.class);
                                    intent.putExtra("TitleName", "Chat Form");
                                    view.getContext().startActivity(intent);
                                } else {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                    movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                                    AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Chat Recharge");
                                }
                            });
                        }
                    } else if (album.getStatus().equals("BUSY")) {
                        // BUSY keeps the same form flow as AVAILABLE but uses the busy background.
                        // For ServiceId 3 and 4 the row also shows the wait time that was set in
                        // tvNextTimeOnline earlier.
                        movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);

                        if (astroKafePreference.getDataInt("ServiceId") == 3) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_busy));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
                                }
                            }

                            movieViewHolder.tvChatCallReportQuestion.setText("Call");

                            // This busy call handler does not write the WalletRecharge label when
                            // sending a logged-out user to login.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(view -> {
                                if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                    AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerIdPromo", album.getId());
                                    Intent intent = new Intent(mContext, OfferSessionFormActivity.class);
                                    intent.putExtra("TitleName", "Call Form");
                                    view.getContext().startActivity(intent);
                                } else {
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                                }
                            });
                        } else if (astroKafePreference.getDataInt("ServiceId") == 4) {
                            // Busy chat mirrors the busy call arm with the chat icon and a Chat
                            // Form title.
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_busy));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
                                }
                            }

                            movieViewHolder.tvChatCallReportQuestion.setText("Chat");

                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerIdPromo", album.getId());
                                        Intent intent = new Intent(mContext, OfferSessionFormActivity.class);
                                        intent.putExtra("TitleName", "Chat Form");
                                        v.getContext().startActivity(intent);
                                    } else {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                        // A logged-out user here gets the label recoloured to
                                        // colorPrimary before leaving, where the available chat
                                        // arm uses white.
                                        movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                                        AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Chat Recharge");
                                    }
                                }
                            });
                        }
                    } else if (album.getStatus().equalsIgnoreCase("INPROGRESS")) {
                        // INPROGRESS uses the busy background for calls. For chat it uses the
                        // online background, and the button opens ChatActivity directly instead of
                        // a form.
                        movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);

                        if (astroKafePreference.getDataInt("ServiceId") == 3) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_busy));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
                                }
                            }

                            movieViewHolder.tvChatCallReportQuestion.setText("Call");

                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerIdPromo", album.getId());
                                        Intent intent = new Intent(mContext, OfferSessionFormActivity.class);
                                        intent.putExtra("TitleName", "Call Form");
                                        v.getContext().startActivity(intent);
                                    } else {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                    }
                                }
                            });
                        } else if (astroKafePreference.getDataInt("ServiceId") == 4) {
                            // The chat arm keeps the online style, and its label reads Chat Now.
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
                                }
                            }

                            movieViewHolder.tvChatCallReportQuestion.setText("Chat Now");

                            // Swaps the label background to clickbuttoncolor and disables the
                            // whole button, so repeated taps cannot queue more requests. The work
                            // is then posted 1000 ms later on a Handler created on the current,
                            // main, thread. The button is enabled again only when the request
                            // fails or returns no usable body; on success the activity is finished
                            // instead.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    movieViewHolder.tvChatCallReportQuestion.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.clickbuttoncolor));
                                    movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                                    v.setEnabled(false);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            final ProgressDialog progresso = new ProgressDialog(mContext);
                                            progresso.setMessage("Please wait...");
                                            progresso.show();
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();

                                            APIService service = retrofit.create(APIService.class);
                                            // Sends the profile id first and the stored UserId
                                            // second. The returned order id is saved as
                                            // ChatOrderId before ChatActivity starts.
                                            Call<ConsultantIdForChatID> call3 = service.postconsultantIdForChatID(album.getId(), AstroKafePreference.getInstance(mContext).getDataInt("UserId"));
                                            call3.enqueue(new Callback<ConsultantIdForChatID>() {
                                                @Override
                                                public void onResponse(Call<ConsultantIdForChatID> call, Response<ConsultantIdForChatID> response) {
                                                    // The dialog is closed before anything else, so
                                                    // every outcome of this response dismisses it.
                                                    progresso.dismiss();
                                                    // A non-2xx reply or an empty body re-enables the
                                                    // button and stops, leaving the user on this list to
                                                    // try again.
                                                    if (!response.isSuccessful() || response.body() == null) {
                                                        v.setEnabled(true);
                                                        return;
                                                    }
                                                    // The keyboard is hidden before leaving the screen;
                                                    // any error in doing so is ignored.
                                                    hideKeyboard(v);
                                                    AstroKafePreference.getInstance(mContext).saveDataInt("ChatOrderId", response.body().getData().getOrderId());
                                                    mContext.startActivity(new Intent(mContext, ChatActivity.class));
                                                    // CheckChat, CheckNotification and
                                                    // CheckCallFromAstrologerOrNot are saved after
                                                    // startActivity. They are still written within this
                                                    // main-thread callback, before the new activity is
                                                    // created, so it reads them.
                                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckChat", 2);
                                                    ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                                    ((Activity) mContext).finish();
                                                }

                                                @Override
                                                public void onFailure(Call<ConsultantIdForChatID> call, Throwable t) {
                                                    progresso.dismiss();
                                                    v.setEnabled(true);
                                                }
                                            });
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    } else if (album.getStatus().equalsIgnoreCase("ASK")) {
                        // ASK uses the busy background for calls. For chat it uses the online
                        // background, labels the button Accept Chat, and a tap makes two chained
                        // requests.
                        movieViewHolder.iconTextViewNotifyMe.setVisibility(View.GONE);

                        if (astroKafePreference.getDataInt("ServiceId") == 3) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_busy));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
                                }
                            }

                            movieViewHolder.tvChatCallReportQuestion.setText("Call");

                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // WalletRecharge is written before the login check, so it is
                                    // set for logged-in users as well.
                                    AstroKafePreference.getInstance(mContext).saveDataString("WalletRecharge", "MiroVio Call Recharge");
                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerIdPromo", album.getId());
                                        Intent intent = new Intent(mContext, OfferSessionFormActivity.class);
                                        intent.putExtra("TitleName", "Call Form");
                                        v.getContext().startActivity(intent);
                                    } else {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                    }
                                }
                            });
                        } else if (astroKafePreference.getDataInt("ServiceId") == 4) {
                            // Chat style for ASK: online background, white chat icon and white
                            // label.
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_online));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.white));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
                                }
                            }

                            movieViewHolder.tvChatCallReportQuestion.setText("Accept Chat ");

                            // Disables the button, waits 1000 ms, then chains two requests:
                            // postconsultantIdForChatID to obtain the order id, then
                            // postAcceptByUser with that id. One ProgressDialog spans both. It is
                            // dismissed on the first request's error paths or once the second
                            // request completes.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    movieViewHolder.tvChatCallReportQuestion.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.clickbuttoncolor));
                                    movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
                                    v.setEnabled(false);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            final ProgressDialog progresso = new ProgressDialog(mContext);
                                            progresso.setMessage("Please wait...");
                                            progresso.show();
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                    .addConverterFactory(ScalarsConverterFactory.create())
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();

                                            APIService service = retrofit.create(APIService.class);
                                            Call<ConsultantIdForChatID> call3 = service.postconsultantIdForChatID(album.getId(), AstroKafePreference.getInstance(mContext).getDataInt("UserId"));
                                            call3.enqueue(new Callback<ConsultantIdForChatID>() {
                                                @Override
                                                public void onResponse(Call<ConsultantIdForChatID> call, final Response<ConsultantIdForChatID> response1) {
                                                    // An error or empty body from the first request
                                                    // closes the dialog and stops, and the accept
                                                    // request is never sent.
                                                    if (!response1.isSuccessful() || response1.body() == null) {
                                                        progresso.dismiss();
                                                        return;
                                                    }
                                                    // The order id is saved before acceptance is
                                                    // attempted, so ChatOrderId already holds it even if
                                                    // acceptance is refused.
                                                    AstroKafePreference.getInstance(mContext).saveDataInt("ChatOrderId", response1.body().getData().getOrderId());

                                                    Retrofit retrofit = new Retrofit.Builder()
                                                            .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                            .addConverterFactory(ScalarsConverterFactory.create())
                                                            .addConverterFactory(GsonConverterFactory.create())
                                                            .build();

                                                    APIService service = retrofit.create(APIService.class);
                                                    // A second Retrofit and APIService are built inside
                                                    // the first callback. Nothing is shared with the
                                                    // outer request except the order id.
                                                    Call<AcceptByUser> call2 = service.postAcceptByUser(response1.body().getData().getOrderId());
                                                    call2.enqueue(new Callback<AcceptByUser>() {
                                                        @Override
                                                        public void onResponse(Call<AcceptByUser> call, Response<AcceptByUser> response) {
                                                            // The dialog closes first, so an empty or non-2xx
                                                            // accept reply ends quietly with the user still on
                                                            // this screen.
                                                            progresso.dismiss();
                                                            if (!response.isSuccessful() || response.body() == null) {
                                                                return;
                                                            }
                                                            // A fail status whose reason is INPROGRESS is
                                                            // treated like success and opens ChatActivity. Any
                                                            // other fail reason is shown as a toast. Any status
                                                            // other than fail opens ChatActivity directly.
                                                            if (response.body().getStatus().equalsIgnoreCase("fail")) {
                                                                if (response.body().getReason().equalsIgnoreCase("INPROGRESS")) {
                                                                    hideKeyboard(v);
                                                                    AstroKafePreference.getInstance(mContext).saveDataInt("ChatOrderId", response1.body().getData().getOrderId());
                                                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckChat", 2);
                                                                    mContext.startActivity(new Intent(mContext, ChatActivity.class));
                                                                    ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                                                    ((Activity) mContext).finish();
                                                                } else {
                                                                    Toast.makeText(mContext, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                                                }
                                                            } else {
                                                                hideKeyboard(v);
                                                                AstroKafePreference.getInstance(mContext).saveDataInt("ChatOrderId", response1.body().getData().getOrderId());
                                                                AstroKafePreference.getInstance(mContext).saveDataInt("CheckChat", 2);
                                                                mContext.startActivity(new Intent(mContext, ChatActivity.class));
                                                                ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                                                AstroKafePreference.getInstance(mContext).saveDataInt("CheckNotification", 2);
                                                                ((Activity) mContext).finish();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<AcceptByUser> call, Throwable t) {
                                                            progresso.dismiss();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(Call<ConsultantIdForChatID> call, Throwable t) {
                                                    progresso.dismiss();
                                                }
                                            });
                                            // Runs right after the first request is queued, not
                                            // after its response, because enqueue returns
                                            // immediately. The button is therefore usable again
                                            // about one second after the tap, while both requests
                                            // may still be running.
                                            v.setEnabled(true);
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    } else if (album.getStatus().equals("OFFLINE")) {
                        // OFFLINE shows the grey offline style and a notify bell for both the call
                        // service and the chat service, and the main button only reports that the
                        // profile is offline.
                        if (astroKafePreference.getDataInt("ServiceId") == 3) {
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_offline));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.gray));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_call));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.gray));

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    // The non-India discount string here also appends /min to the
                                    // struck original price.
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "/min" + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    String unit = "US$ ";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
                                }
                            }

                            movieViewHolder.tvChatCallReportQuestion.setText("Offline");
                            movieViewHolder.iconTextViewNotifyMe.setVisibility(View.VISIBLE);

                            // The bell gets the same icon and saffron_dark colour for either value
                            // of getNotify.
                            if (album.getNotify()) {
                                movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                                movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                            } else {
                                movieViewHolder.iconTextViewNotifyMe.setText(R.string.icon_notification);
                                movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                            }

                            // Same notify flow as the offline query arm: login check,
                            // ProgressDialog, postAstrologerOnline, and then the popup on success
                            // or a toast otherwise.
                            movieViewHolder.iconTextViewNotifyMe.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        final ProgressDialog progresso = new ProgressDialog(mContext);
                                        progresso.setMessage("Please wait...");
                                        progresso.show();
                                        Retrofit retrofit = new Retrofit.Builder()
                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                .addConverterFactory(GsonConverterFactory.create())
                                                .build();

                                        APIService service = retrofit.create(APIService.class);
                                        // The fourth argument, 3, is the only value that differs
                                        // from the offline query and report notify requests.
                                        Call<AstrologerOnlineModel> call3 = service.postAstrologerOnline(AstroKafePreference.getInstance(mContext).getDataInt("UserId"), album.getId(), 1, 3, false, 1);
                                        call3.enqueue(new Callback<AstrologerOnlineModel>() {
                                            @Override
                                            public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
                                                if (response.isSuccessful()) {
                                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                        progresso.dismiss();
                                                        movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                                                        NotifyMePopup(movieViewHolder, response.body().getData().getAstrologerName());
                                                    } else {
                                                        progresso.dismiss();
                                                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    progresso.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
                                                progresso.dismiss();
                                            }
                                        });
                                    } else {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                    }
                                }
                            });

                            // The offline call button only shows a toast; no preference is
                            // written.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(mContext, album.getFirstname() + " is offline", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else if (astroKafePreference.getDataInt("ServiceId") == 4) {
                            // Offline chat style. Here the bell is made visible before pricing,
                            // while the call arm shows it after the label.
                            movieViewHolder.relativeLayoutChat.setBackground(mContext.getResources().getDrawable(R.drawable.category_button_shap_offline));
                            movieViewHolder.iconTextViewChatCallReportQuery.setTextColor(mContext.getResources().getColor(R.color.gray));
                            movieViewHolder.iconTextViewChatCallReportQuery.setText(mContext.getResources().getString(R.string.icon_chat));
                            movieViewHolder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.gray));
                            movieViewHolder.iconTextViewNotifyMe.setVisibility(View.VISIBLE);

                            if (album.getHasOffer() == true) {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                Double offerValue = Double.parseDouble(album.getOfferValue());
                                final Double discountPrice = album.getPrice() - offerValue;

                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    String price = "<strike>" + unit + album.getPrice() + "</strike><b><font color=\"red\">" + "  " + unit + discountPrice + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                } else {
                                    String unit = "US$ ";
                                    String price = "<strike>" + unit + df.format(album.getPrice()) + "</strike><b><font color=\"red\">" + "  " + unit + df.format(discountPrice) + "/min" + "</font></b>";
                                    movieViewHolder.tv_service_user_price.setText(Html.fromHtml(price), TextView.BufferType.SPANNABLE);
                                }

                            } else {
                                movieViewHolder.imgHotDeals.setVisibility(View.GONE);
                                if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                                    String unit = "\u20B9";
                                    movieViewHolder.tv_service_user_price.setText(unit + album.getPrice() + "/min");
                                } else {
                                    // This non-India arm without an offer uses a bare $ with no US
                                    // prefix and no trailing space, for example $10.00/min.
                                    String unit = "$";
                                    movieViewHolder.tv_service_user_price.setText(unit + df.format(album.getPrice()) + "/min");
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

                            // Same notify flow as the call arm, but the request sent below differs
                            // in its last variable arguments.
                            movieViewHolder.iconTextViewNotifyMe.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                                        final ProgressDialog progresso = new ProgressDialog(mContext);
                                        progresso.setMessage("Please wait...");
                                        progresso.show();
                                        Retrofit retrofit = new Retrofit.Builder()
                                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                                .addConverterFactory(ScalarsConverterFactory.create())
                                                .addConverterFactory(GsonConverterFactory.create())
                                                .build();

                                        APIService service = retrofit.create(APIService.class);
                                        // Passes 4 and true as the fourth and fifth arguments.
                                        // This is the only notify request that passes true.
                                        Call<AstrologerOnlineModel> call3 = service.postAstrologerOnline(AstroKafePreference.getInstance(mContext).getDataInt("UserId"), album.getId(), 1, 4, true, 1);
                                        call3.enqueue(new Callback<AstrologerOnlineModel>() {
                                            @Override
                                            public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
                                                if (response.isSuccessful()) {
                                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                        progresso.dismiss();
                                                        movieViewHolder.iconTextViewNotifyMe.setTextColor(mContext.getResources().getColor(R.color.saffron_dark));
                                                        NotifyMePopup(movieViewHolder, response.body().getData().getAstrologerName());
                                                    } else {
                                                        progresso.dismiss();
                                                        Toast.makeText(mContext, "Try again", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    progresso.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
                                                progresso.dismiss();
                                            }
                                        });
                                    } else {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        ((AppCompatActivity) v.getContext()).overridePendingTransition(0, 0);
                                    }
                                }
                            });

                            // The offline chat button only reports the profile name followed by is
                            // offline.
                            movieViewHolder.relativeLayoutChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(mContext, album.getFirstname() + " is offline", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }

                // The name, image and rating block opens the profile for every status and service.
                // AstrologerId and both source flags, set to 2, are saved first and the saved id
                // is logged. overridePendingTransition is called before startActivity here, and
                // the current activity is finished afterwards.
                movieViewHolder.relative_layout_img_rating_username_category.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, AstrologerProfileActivity.class);
                    AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                    Log.d("shchc", "" + AstroKafePreference.getInstance(mContext).getDataInt("AstrologerId"));
                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromHomeOrCategoryPage", 2);
                    ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
                    mContext.startActivity(intent);
                    ((AppCompatActivity) view.getContext()).finish();
                });

                break;
            case LOADING:
                // The footer row only shows its progress bar. The placeholder item carries no data
                // and is not read.
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows a dialog sized to 90% of the display width and 40% of its height, truncated by the int
     * casts. For example, a 1080 x 2340 screen gives 972 x 936 pixels. It cannot be cancelled with
     * back or an outside tap, so OK is the only way out. The message view shows only the name text
     * from the response.
     */
    final void NotifyMePopup(MyOfferListAdapter.MyViewHolder holder, String AstrologerName) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialong_for_notifyme);
        //adjust the size of the dialog
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90);
        // Both sizes come from the full display metrics rather than the window, so on split screen
        // the dialog can be larger than the visible area.
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.40);
        //this is set the dialog size
        dialog.getWindow().setLayout(width, height);

        TextView buttonOk = (TextView) dialog.findViewById(R.id.buttonOk);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(AstrologerName);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the bell unclickable on this holder, so the row cannot send the request
                // again. That lasts until a later bind calls setOnClickListener on the bell, which
                // makes the view clickable again.
                holder.iconTextViewNotifyMe.setClickable(false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Hides the soft keyboard attached to the given view's window. Any exception is caught and
     * ignored, so navigation continues either way.
     */
    private void hideKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Counts the placeholder too, so while paging is active the last position is the progress row.
     */
    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Only the last position can be LOADING, and only while isLoadingAdded is set. Example: with
     * 10 elements including the placeholder, position 9 is LOADING and positions 0 to 8 are ITEM.
     * Once removeLoadingFooter clears the flag, position 9 would be ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == albumList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void addLoadingFooter() {
        // The flag is set before appending, so the new last position is already reported as
        // LOADING when RecyclerView asks for its type. A second call appends another placeholder,
        // and the earlier one is then treated as ITEM.
        isLoadingAdded = true;
        add(new CategoryListModel.CategoryListData());
    }

    public void add(CategoryListModel.CategoryListData r) {
        // Appends at the end and reports only that one insertion, so RecyclerView adds just the
        // new row instead of rebinding the whole list.
        albumList.add(r);
        notifyItemInserted(albumList.size() - 1);
    }

    //wallet Condition
    private void checkwalletBalanceForCall(final CategoryListModel.CategoryListData album) {
        // Posts postCheckbalanceForChat, then, on a success status, posts postWaitChatCallList.
        // Once any wait-list response arrives, it saves the price, id, name,
        // ReportQuestionCallChatValue 3 and the source flag, opens ReportListActivity and finishes
        // this screen. A non-success status is read by parsing the body's toString as JSON and
        // checking flag: the text null gives a toast with the reason, and any other value gives a
        // Recharge dialog.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService service = retrofit.create(APIService.class);
        // Sends the profile id, the stored UserId, the shared timeZone and fixed remaining values.
        // timeZone must already have been set by onCreateViewHolder.
        Call<CheckbalanceForChat> call3 = service.postCheckbalanceForChat(
                album.getId(),
                AstroKafePreference.getInstance(mContext).getDataInt("UserId"),
                timeZone,
                1,
                1,
                1,
                "1.8.3",
                false
        );

        call3.enqueue(new Callback<CheckbalanceForChat>() {
            @Override
            public void onResponse(Call<CheckbalanceForChat> call, Response<CheckbalanceForChat> response) {
                if (response.isSuccessful()) {
                    // Objects.requireNonNull turns an empty body into a NullPointerException
                    // thrown inside this callback.
                    if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("success")) {
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();

                        APIService service = retrofit.create(APIService.class);
                        // The wait-list request uses only the stored UserId, and it is sent only
                        // after the balance check has succeeded.
                        Call<WaitListChatCallModel> waitListCall = service.postWaitChatCallList(AstroKafePreference.getInstance(mContext).getDataInt("UserId"));
                        waitListCall.enqueue(new Callback<WaitListChatCallModel>() {
                            @Override
                            public void onResponse(Call<WaitListChatCallModel> call, Response<WaitListChatCallModel> response) {
                                // The wait-list body is not examined, so any completed response
                                // continues to ReportListActivity. AstrologerPrice here is the
                                // undiscounted price in its default string form, not the df text
                                // the query and report arms store.
                                AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice", "" + album.getPrice());
                                AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                                AstroKafePreference.getInstance(mContext).saveDataString("AstrologerName", album.getFirstname());
                                AstroKafePreference.getInstance(mContext).saveDataInt("ReportQuestionCallChatValue", 3);
                                AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                Intent intent = new Intent(mContext, ReportListActivity.class);
                                mContext.startActivity(intent);
                                ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                                ((Activity) mContext).finish();
                            }

                            @Override
                            public void onFailure(Call<WaitListChatCallModel> call, Throwable t) {

                            }
                        });
                    } else {
                        try {
                            // The Gson model's toString is parsed as JSON. If that text is not
                            // JSON, or has no flag key, JSONObject throws JSONException, which is
                            // only printed, and the user sees nothing.
                            String hasError = response.body().toString();
                            JSONObject obj = new JSONObject(hasError);
                            String hasError1 = obj.getString("flag");
                            // The flag is compared with the literal text null, which org.json's
                            // getString returns when the JSON value is null.
                            if (hasError1.equalsIgnoreCase("null")) {
                                Toast.makeText(mContext, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                            } else {
                                // The dialog shows getMessage. Its Recharge button saves
                                // WalletBackConditionValue 3 before opening WalletActivity, and
                                // Cancel only closes the dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setMessage(response.body().getMessage()).setCancelable(false)
                                        .setPositiveButton("Recharge", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                AstroKafePreference.getInstance(mContext).saveDataInt("WalletBackConditionValue", 3);
                                                mContext.startActivity(new Intent(mContext, WalletActivity.class));
                                                ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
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
                    // A non-2xx reply shows the HTTP status message as a toast.
                    Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            // Network failures are dropped without feedback. No progress dialog was shown for this
            // request, so nothing needs closing.
            @Override
            public void onFailure(Call<CheckbalanceForChat> call, Throwable t) {

            }
        });
    }

    private void checkwalletBalanceForChat(final CategoryListModel.CategoryListData album, final MyOfferListAdapter.MyViewHolder holder) {
        // Chat variant of the call check, behind a ProgressDialog that closes as soon as any
        // balance response arrives. It continues to ReportListActivity, with
        // ReportQuestionCallChatValue 4, only when the wait-list data reports getAllowed as true.
        // Its Recharge dialog shows getReason instead of getMessage and stores
        // WalletBackConditionValue 4.
        final ProgressDialog progresso = new ProgressDialog(mContext);
        progresso.setMessage("Please wait...");
        progresso.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        APIService service = retrofit.create(APIService.class);
        // Differs from the call variant only in two fixed values: 0 and 3 here, where the call
        // variant passes 1 and 1.
        Call<CheckbalanceForChat> call3 = service.postCheckbalanceForChat(
                album.getId(),
                AstroKafePreference.getInstance(mContext).getDataInt("UserId"),
                timeZone,
                0,
                3,
                1,
                "1.8.3",
                false
        );
        call3.enqueue(new Callback<CheckbalanceForChat>() {
            @Override
            public void onResponse(Call<CheckbalanceForChat> call, Response<CheckbalanceForChat> response) {
                // Dismissed before the status checks, so the dialog is gone on every response
                // path, including the Recharge alert.
                progresso.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();

                        APIService service = retrofit.create(APIService.class);
                        Call<WaitListChatCallModel> waitListCall = service.postWaitChatCallList(AstroKafePreference.getInstance(mContext).getDataInt("UserId"));
                        waitListCall.enqueue(new Callback<WaitListChatCallModel>() {
                            @Override
                            public void onResponse(Call<WaitListChatCallModel> call, Response<WaitListChatCallModel> response) {
                                // Reads body().getData().getAllowed() directly. A false value
                                // leaves the user on this screen with no message.
                                if (response.body().getData().getAllowed()) {

                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerPrice", "" + album.getPrice());
                                    AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                                    AstroKafePreference.getInstance(mContext).saveDataString("AstrologerName", album.getFirstname());
                                    AstroKafePreference.getInstance(mContext).saveDataInt("ReportQuestionCallChatValue", 4);
                                    AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                                    Intent intent = new Intent(mContext, ReportListActivity.class);
                                    mContext.startActivity(intent);
                                    ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                                    ((Activity) mContext).finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<WaitListChatCallModel> call, Throwable t) {
                                // A wait-list network failure is only logged under the DataCheck
                                // tag.
                                Log.i("DataCheck", "DataCheck" + t.getMessage());
                            }
                        });

                    } else {

                        try {
                            String hasError = response.body().toString();
                            JSONObject obj = new JSONObject(hasError);
                            String hasError1 = obj.getString("flag");

                            if (hasError1.equalsIgnoreCase("null")) {
                                Toast.makeText(mContext, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                // The Recharge dialog shows the reason text from the response, and
                                // its positive button leads to WalletActivity.
                                builder.setMessage(response.body().getReason()).setCancelable(false)
                                        .setPositiveButton("Recharge", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // The value 4 is saved before WalletActivity starts,
                                                // so that screen can read it on creation.
                                                AstroKafePreference.getInstance(mContext).saveDataInt("WalletBackConditionValue", 4);
                                                mContext.startActivity(new Intent(mContext, WalletActivity.class));
                                                ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        //  Action for 'NO' Button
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
                    Toast.makeText(mContext, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CheckbalanceForChat> call, Throwable t) {
                // A balance-check network failure greys the holder's action label and closes the
                // dialog, and the user stays on the list.
                holder.tvChatCallReportQuestion.setTextColor(mContext.getResources().getColor(R.color.gray));
                progresso.dismiss();
            }
        });
    }

    /**
     * Replaces any listener set before; passing null clears it.
     */
    public void setClickListener(CallListItemClickListener callListItemClickListener) {
        this.callListItemClickListener = callListItemClickListener;
    }

    /**
     * Returns the list element as it stands, including the placeholder at the end while paging. An
     * out-of-range position throws from List.get.
     */
    public CategoryListModel.CategoryListData getItem(int position) {
        return albumList.get(position);
    }

    public void removeLoadingFooter() {
        // Clears the flag first, then drops the last element if it is non-null. It removes
        // whatever element is last, so it is meant to follow addLoadingFooter. On an empty list,
        // getItem(-1) throws IndexOutOfBoundsException.
        isLoadingAdded = false;
        int position = albumList.size() - 1;
        CategoryListModel.CategoryListData item = getItem(position);
        // The placeholder added by addLoadingFooter is a new non-null object, so after a matching
        // add this check passes and the row is removed.
        if (item != null) {
            albumList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Returns the text that starts one character past the first occurrence of key and runs to the
     * next space or to the end, after trimming and collapsing runs of spaces. Example: for
     * watch?v=abc123 next with key ?v, the key is found at 5, the start is 5 + 2 + 1 = 8, and the
     * result is abc123. It returns null when key is absent or when no character follows the
     * skipped separator, as in watch?v=.
     */
    public static String getNextWord(String str, String key) {

        // Reduce all occurrence of
        // multiple spaces to a single space
        str = str.trim().replaceAll(" +", " ");

        int n = str.length();
        int index = str.indexOf(key);

        // If word not present in string
        if (index == -1)
            return null;

            // If word is present, getting the index
            // where the next word starts
        else if (index + key.length() + 1 < n) {
            int start = index + key.length() + 1;
            // The search runs on the remainder, so space is relative to start and is added back to
            // get an absolute end index.
            int space = str.substring(start).indexOf(" ");
            // With no later space the token runs to the end of the string, so n is the exclusive
            // end.
            return str.substring(start, space != -1 ? start + space : n);
        }

        return null;
    }

    /**
     * Looks up every row view once, when the holder is created, and sets the bold typeface on the
     * name, experience and action label. Binding then only changes content, colours, visibility
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView circle_img_service_user;
        private TextView tv_service_user_name, tvReviews, tv_service_user_exp, tv_service_user_language, tv_service_user_skill, tv_service_user_price, tvChatCallReportQuestion,
                tvRating, tvNew, tvNextTimeOnline, tvTotalRating;
        private RelativeLayout linear_layout_service_list, relative_layout_img_rating_username_category;
        private RatingBar simpleRatingBar;
        private ImageView imgHotDeals, tvOfferRibben, iconTextViewVerified, iconTextViewYoutube;
        private IconTextView iconTextViewChatCallReportQuery;
        /**
         * Package-private so NotifyMePopup can make the bell unclickable on the holder it
         * receives.
         */
        IconTextView iconTextViewNotifyMe;
        private RelativeLayout relativeLayoutAllinclude, relativeLayoutChat;

        public MyViewHolder(View view) {
            super(view);

            tvReviews = (TextView) view.findViewById(R.id.tvReviews);

            simpleRatingBar = (RatingBar) view.findViewById(R.id.simpleRatingBar);
            imgHotDeals = (ImageView) view.findViewById(R.id.imgHotDeals);
            iconTextViewChatCallReportQuery = (IconTextView) view.findViewById(R.id.iconTextViewChatCallReportQuery);
            relativeLayoutChat = (RelativeLayout) view.findViewById(R.id.relativeLayoutChat);
            iconTextViewNotifyMe = (IconTextView) view.findViewById(R.id.iconTextViewNotifyMe);
            relativeLayoutAllinclude = (RelativeLayout) view.findViewById(R.id.relativeLayoutAllinclude);
            iconTextViewVerified = (ImageView) view.findViewById(R.id.iconTextViewVerified);
            iconTextViewYoutube = (ImageView) view.findViewById(R.id.iconTextViewYoutube);
            tvNew = (TextView) view.findViewById(R.id.tvNew);
            tvNextTimeOnline = (TextView) view.findViewById(R.id.tvNextTimeOnline);
            tvOfferRibben = (ImageView) view.findViewById(R.id.tvOfferRibben);

            circle_img_service_user = (CircleImageView) view.findViewById(R.id.circle_img_service_user);
            // Field names do not always match layout ids: the name field reads tvUsername, the
            // experience field tvExperince, the skill field tvSkill, and the price field
            // tvChatCallPerMinutes.
            tv_service_user_name = (TextView) view.findViewById(R.id.tvUsername);
            tvTotalRating = (TextView) view.findViewById(R.id.tvTotalRating);
            tvRating = (TextView) view.findViewById(R.id.tvRating);
            // TypefaceGlobal is fetched with the adapter's Context each time; the bold face is
            // applied once here, and binding only changes text.
            tv_service_user_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            linear_layout_service_list = (RelativeLayout) view.findViewById(R.id.linear_layout_service_list);
            tv_service_user_language = (TextView) view.findViewById(R.id.tvLanguage);
            tv_service_user_exp = (TextView) view.findViewById(R.id.tvExperince);
            tv_service_user_exp.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            relative_layout_img_rating_username_category = (RelativeLayout) view.findViewById(R.id.relative_layout_img_rating_username_category);
            tv_service_user_skill = (TextView) view.findViewById(R.id.tvSkill);
            tv_service_user_price = (TextView) view.findViewById(R.id.tvChatCallPerMinutes);
            tvChatCallReportQuestion = (TextView) view.findViewById(R.id.tvChatCallReportQuestion);
            tvChatCallReportQuestion.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

        }
    }

    /**
     * Holds the progress bar of the item_progress layout. Binding only makes it visible.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);

            // loadmore_progress is the only view this holder needs, since the footer row never
            // shows profile data.
            progressBar = (ProgressBar) view.findViewById(R.id.loadmore_progress);
        }
    }
}
