/*
 * Shows the details of one past order, either a report or a question, chosen by an intent extra.
 * onCreate first picks the time zone from the session or from a constant. It then inflates one of
 * two layouts and runs the matching pair of methods: an init method that binds views and sets up
 * the toolbar, then a listener method that fetches the record with Retrofit and fills those views
 * in its callback. The views must be bound before the request starts, because the callback writes
 * to the fields the init method sets. The time zone decides the currency sign on the paid amount.
 */
package com.mirovio;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.api.APIService;
import com.mirovio.model.QuestionHistroyDetails;
import com.mirovio.model.ReportHistroyDetails;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.text.DecimalFormat;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class QuestionHistoryDetailsActivity extends AppCompatActivity {
    /**
     * Most of these are bound only by initViewQuestion, so they stay null on the report path;
     * tvReportNameDynamic is the exception and is bound only by initViewReport.
     */
    private TextView tvMyQuestionDynamic, tvNameDynamic, tvGenderDynamic, tvEmailDynamic,
            tvDOBDynamic, tvPlaceOfBirthDynamic, tvPaidAmountDynamic, tvStatusDynamic,tvReportNameDynamic;
    /**
     * Both layouts define these IDs, and whichever init method runs binds them from the layout it
     * inflated.
     */
    private RelativeLayout rl_toolbarAmount,relativeLayoutTextAnswer;
    private TextView tvToolbarAmount;
    private TextView tvToolbarTitle;
    /**
     * tvAnswerDynamicQuestion is bound only for questions and tvAnswerDynamic only for reports, so
     * each callback must write to its own one.
     */
    private TextView tvAnswerDynamicQuestion,tvAnswerDynamic;

    //report History Details
    private TextView tvNameDynamicReport, tvGenderDynamicReport, tvEmailDynamicReport,
            tvDOBDynamicReport, tvPlaceOfBirthDynamicReport, tvPaidAmountDynamicReport,
            tvStatusDynamicReport,tvCommentDynamic,tvRemediesDynamic;
    /**
     * relativeLayoutRemedies wraps the remedies text and is hidden when a report has no remedies.
     */
    private RelativeLayout relativeLayout,relativeLayoutRemedies;
    /**
     * Read once in onCreate and only compared with two Indian zone IDs to choose between the rupee
     * sign and "US$".
     */
    private String timeZone;
    private SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(QuestionHistoryDetailsActivity.this);
        // A stored value of exactly 1 uses the session's zone; any other value, including an unset
        // one, falls back to the constant zone.
        if (AstroKafePreference.getInstance(this).getDataInt("Session_login")==1){
            timeZone = sessionManager.getTimeZone();
        }else {
            timeZone = Constant.timeZone ;
        }

        // A value of 1 selects the report screen; any other value selects the question screen, and
        // getInt returns 0 for a missing key.
        if (getIntent().getExtras().getInt("CheckForDetails")==1) {
            setContentView(R.layout.activity_report_history_details);
            // The view binding must come first, since the request's callback uses the fields it
            // assigns.
            initViewReport();
            initListenerReport();
        }else {
            setContentView(R.layout.activity_question_history_details);
            initViewQuestion();
            initListenerQuestion();
        }

    }

    private void initListenerReport() {
        // A new client is built for each request; the scalars converter is registered before Gson,
        // and Retrofit tries converters in the order they were added.
        APIService apiService = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class);
        // The report ID comes from the "ReportIdIntent" extra, and enqueue delivers the callback
        // on the main thread, so views can be updated directly.
        apiService.getReportHistroyDetails(getIntent().getExtras().getInt("ReportIdIntent")).enqueue(new Callback<ReportHistroyDetails>() {
            @Override
            public void onResponse(Call<ReportHistroyDetails> call, Response<ReportHistroyDetails> response) {
                // Only a non-null body whose status is exactly "success" is shown; an HTTP error
                // response has a null body and falls through to the toast.
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    // Prefixing with "" turns a null value into the text "null" instead of passing
                    // null to setText.
                    tvReportNameDynamic.setText(""+response.body().getData().getReportType());
                    tvNameDynamicReport.setText("" + response.body().getData().getName());
                    tvGenderDynamicReport.setText("" + response.body().getData().getGender());
                    tvEmailDynamicReport.setText("" + response.body().getData().getEmail());
                    // The birth value is shown followed by a space and "HRS".
                    tvDOBDynamicReport.setText("" + response.body().getData().getDob()+" "+"HRS");
                    tvPlaceOfBirthDynamicReport.setText("" + response.body().getData().getPlaceOfBirth());

                    // The match ignores case, so "asia/calcutta" also gives the rupee sign, while
                    // a zone such as "Europe/London" gives "US$". With the "0.00" pattern, a price
                    // of 7 shows as "7.00" and 1234.5 as "1234.50", with no grouping separator.
                    if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                        tvPaidAmountDynamicReport.setText("\u20b9" + new DecimalFormat("0.00").format(response.body().getData().getReportPrice()));
                    }else {
                        tvPaidAmountDynamicReport.setText("US$" + new DecimalFormat("0.00").format(response.body().getData().getReportPrice()));
                    }
                    // Unlike the fields above, the comment is passed straight through without the
                    // "" prefix.
                    tvCommentDynamic.setText(response.body().getData().getComment());

                    // The remedies section is shown for any non-null value, including an empty
                    // string.
                    if (response.body().getData().getAstrologerRemedies() != null ) {
                        relativeLayoutRemedies.setVisibility(View.VISIBLE);
                        tvRemediesDynamic.setText(response.body().getData().getAstrologerRemedies());
                    }else {
                        relativeLayoutRemedies.setVisibility(View.GONE);
                    }

                    // The status is "Answered" only when both the answer object and its verified
                    // answer are non-null; if either is missing, it is "Pending" and the answer
                    // block is hidden.
                    if (response.body().getData().getReportAnswer() != null) {
                        if (response.body().getData().getReportAnswer().getVerifiedAnswer() != null) {
                            tvStatusDynamicReport.setText("Answered");
                          relativeLayoutTextAnswer.setVisibility(View.VISIBLE);
                            tvAnswerDynamic.setText(response.body().getData().getReportAnswer().getVerifiedAnswer());
                        }else {
                            tvStatusDynamicReport.setText("Pending");
                            relativeLayoutTextAnswer.setVisibility(View.GONE);
                        }
                    }else {
                        tvStatusDynamicReport.setText("Pending");
                        relativeLayoutTextAnswer.setVisibility(View.GONE);
                    }
                } else {
                    // The same message covers both a null body and a status other than "success".
                    Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ReportHistroyDetails> call, Throwable t) {
                // Reached on network or conversion errors, where no response body exists.
                Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Binds the report layout's views, applies the shared regular typeface to the value fields and
     * the bold one to the toolbar texts, and sets up the toolbar.
     */
    private void initViewReport() {
        relativeLayoutRemedies = findViewById(R.id.relativeLayoutRemedies);
        tvRemediesDynamic=findViewById(R.id.tvRemediesDynamic);
        tvRemediesDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        relativeLayoutTextAnswer = findViewById(R.id.relativeLayoutTextAnswer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        tvCommentDynamic = findViewById(R.id.tvCommentDynamic);
        tvCommentDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        relativeLayout = findViewById(R.id.relativeLayout);

        tvNameDynamicReport = findViewById(R.id.tvNameDynamic);
        tvNameDynamicReport.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvStatusDynamicReport = findViewById(R.id.tvStatusDynamic);
        tvStatusDynamicReport.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvReportNameDynamic = findViewById(R.id.tvReportNameDynamic);
        tvReportNameDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());


        tvGenderDynamicReport = findViewById(R.id.tvGenderDynamic);
        tvGenderDynamicReport.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvEmailDynamicReport = findViewById(R.id.tvEmailDynamic);
        tvEmailDynamicReport.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvDOBDynamicReport = findViewById(R.id.tvDOBDynamic);
        tvDOBDynamicReport.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvPlaceOfBirthDynamicReport = findViewById(R.id.tvPlaceOfBirthDynamic);
        tvPlaceOfBirthDynamicReport.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvPaidAmountDynamicReport = findViewById(R.id.tvPaidAmountDynamic);
        tvPaidAmountDynamicReport.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());

        tvAnswerDynamic = findViewById(R.id.tvAnswerDynamic);
        tvAnswerDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        setSupportActionBar(toolbar);
        // setSupportActionBar has just been given a toolbar, so the action bar returned here is
        // that toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rl_toolbarAmount = findViewById(R.id.rl_toolbarAmount);
        tvToolbarAmount = findViewById(R.id.tvToolbarAmount);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setText("Report Details");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvToolbarAmount.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        // The up arrow closes the screen and returns to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The amount area shared by the toolbar layout is hidden, because the paid amount is shown
        // in the body instead.
        tvToolbarAmount.setVisibility(View.GONE);
        rl_toolbarAmount.setVisibility(View.GONE);

    }

    /**
     * Same flow as initListenerReport, but it is keyed by the "QuestionIdIntent" extra and fills
     * the question views. requireNonNull makes missing extras fail with a NullPointerException
     * before the request is built.
     */
    private void initListenerQuestion() {
        APIService apiService = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class);
        apiService.getQuestionHistroyDetails(Objects.requireNonNull(getIntent().getExtras()).getInt("QuestionIdIntent")).enqueue(new Callback<QuestionHistroyDetails>() {
            @Override
            public void onResponse(Call<QuestionHistroyDetails> call, Response<QuestionHistroyDetails> response) {
                // Logs the final request URL, including the question ID, for debugging.
                Log.i("UrlData",""+response.raw().request().url());
                if (response.body() != null && "success".equals(response.body().getStatus())) {
                    tvMyQuestionDynamic.setText(response.body().getData().getQuestion());
                    tvNameDynamic.setText("" + response.body().getData().getName());
                    tvGenderDynamic.setText("" + response.body().getData().getGender());
                    tvEmailDynamic.setText("" + response.body().getData().getEmail());
                    tvDOBDynamic.setText("" + response.body().getData().getDob()+" "+"HRS");
                    tvPlaceOfBirthDynamic.setText("" + response.body().getData().getPlaceOfBirth());
                    if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                        tvPaidAmountDynamic.setText("\u20b9" + new DecimalFormat("0.00").format(response.body().getData().getAmount()));
                    }else {
                        tvPaidAmountDynamic.setText("US$" + new DecimalFormat("0.00").format(response.body().getData().getAmount()));
                    }

                    // Only the answers object is checked, so "Answered" is shown even when its
                    // answer text is null.
                    if (response.body().getData().getAskQuestionAnswers() != null) {
                        tvStatusDynamic.setText("Answered");
                        relativeLayoutTextAnswer.setVisibility(View.VISIBLE);
                        tvAnswerDynamicQuestion.setText(response.body().getData().getAskQuestionAnswers().getAnswer());

                    }else {
                        tvStatusDynamic.setText("Pending");
                        relativeLayoutTextAnswer.setVisibility(View.GONE);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<QuestionHistroyDetails> call, Throwable t) {
                Log.i("DataValue",""+t.getMessage());
                Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Binds the question layout's views, sets up the toolbar and hides the toolbar amount. The
     * answer views are bound last, and they must exist before the callback writes to them.
     */
    private void initViewQuestion() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing 0, 0 turns off the exit animation for this close.
                overridePendingTransition(0, 0);
                finish();
            }
        });

        tvMyQuestionDynamic = findViewById(R.id.tvMyQuestionDynamic);
        tvMyQuestionDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvNameDynamic = findViewById(R.id.tvNameDynamic);
        tvNameDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvGenderDynamic = findViewById(R.id.tvGenderDynamic);
        tvGenderDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvEmailDynamic = findViewById(R.id.tvEmailDynamic);
        tvEmailDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvDOBDynamic = findViewById(R.id.tvDOBDynamic);
        tvDOBDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvPlaceOfBirthDynamic = findViewById(R.id.tvPlaceOfBirthDynamic);
        tvPlaceOfBirthDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvPaidAmountDynamic = findViewById(R.id.tvPaidAmountDynamic);
        tvPaidAmountDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvStatusDynamic = findViewById(R.id.tvStatusDynamic);
        tvStatusDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());


        tvToolbarAmount = findViewById(R.id.tvToolbarAmount);
        rl_toolbarAmount = findViewById(R.id.rl_toolbarAmount);
        tvToolbarAmount.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setText("Query Order Details");
        tvToolbarAmount.setVisibility(View.GONE);
        rl_toolbarAmount.setVisibility(View.GONE);

        // tvAnswerDynamicQuestion receives the answer text, and relativeLayoutTextAnswer is shown
        // or hidden by the callback according to the answer state.
        tvAnswerDynamicQuestion = findViewById(R.id.tvAnswerDynamicQuestion);
        relativeLayoutTextAnswer = findViewById(R.id.relativeLayoutTextAnswer);

    }


    @Override
    public void onBackPressed() {
        // The transition override after super turns off the exit animation for the back key,
        // matching the question screen's up arrow.
        super.onBackPressed();
        overridePendingTransition(0, 0);
        finish();
    }

}
