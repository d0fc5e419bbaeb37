/*
 * Shows the cost breakdown for a question or report order with an astrologer and collects payment
 * for it. onCreate picks a time zone, and init uses it to choose rupee pricing with 18% GST or US$
 * pricing without GST. init then fills the summary from values stored in AstroKafePreference and
 * installs one Pay click handler for the case it finds. When the price exceeds the wallet balance,
 * Pay creates a wallet recharge on the server, stores its transaction id, and startPaymentRazor
 * opens Razorpay checkout, whose result arrives in onPaymentSuccess or onPaymentError and is
 * reported back to the server under that id. When the wallet covers the price, Pay submits the
 * order directly and a confirmation dialog leads to OrderActivity.
 */
package com.mirovio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.api.APIService;
import com.mirovio.model.PaymentLog;
import com.mirovio.model.RechargeWalletModel;
import com.mirovio.model.SubmitOrder;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.razorpay.Checkout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements Razorpay's PaymentResultListener so that, after startPaymentRazor opens checkout with
 * this activity, the library reports the outcome through onPaymentSuccess or onPaymentError on
 * this same instance.
 */
public class PaymentDetailsActivity extends AppCompatActivity implements ItemServiceCategoryListClickListener, com.razorpay.PaymentResultListener
{
    /**
     * Set to "QUESTION" or "REPORT" inside each Pay click, just before the request that sends it,
     * based on the ReportQuestionCallChatValue flag read at that moment.
     */
    private String payment_type;
    private PayUmoneySdkInitializer.PaymentParam mPaymentParams;

    /**
     * Decides currency and tax for the whole screen: either of the two Kolkata zone ids selects
     * rupees with GST, and any other value selects US$ with no GST. It must be non-null before
     * init runs, because init calls equalsIgnoreCase on it.
     */
    private String timeZone;
    private SessionManager sessionManager;
    private TextView tvToolbarAmount,tvToolbarTitle,tvPay,tvAstrologerPriceDynamic,tvAvailableWalletBalanceDynamic,tvWalletBalanceDeductedDynamic,tvPayableAmountDynamic,tvGSTDynamic,tvTotalPayableAmountDynamic,tvAstrologerNameDynamic;
    private RelativeLayout relativeLayout,rl_toolbarAmount;
    /**
     * Amount still due after the wallet is used, with GST added in the rupee case. It is written
     * only in init and stays 0.0 when the wallet covers the whole price.
     */
    private double totalpayableamount;

    private boolean isDisableExitConfirmation = false;


    /**
     * Sets timeZone before calling init, because every branch in init and startPaymentRazor
     * compares it against the Kolkata zone ids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        sessionManager = new SessionManager(this);
        // A logged-in session (Session_login equal to 1) supplies the user's own time zone;
        // otherwise the app-wide default in Constant is used.
        if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("Session_login") == 1)
        {
            timeZone = sessionManager.getTimeZone();
        } else
        {
            timeZone=Constant.timeZone;
        }
            // Runs only after timeZone is assigned in both branches above, so init never sees it
            // unset.
            init();

    }
    /**
     * Wires the toolbar and views, then computes and displays the payment breakdown from the
     * stored price and wallet strings. The branch it takes also decides which Pay handler is
     * attached, so the handler's behaviour is fixed at screen creation. The price and wallet
     * strings must parse as numbers, since Float.parseFloat throws on anything else and init would
     * fail.
     */
    private void init()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Up navigation does not simply finish: it reopens ReportListActivity when the flag is 1
        // and ReportQuestionActivity otherwise, then finishes this screen with no transition
        // animation. onBackPressed follows the same routing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                    startActivity(new Intent(PaymentDetailsActivity.this, ReportListActivity.class));
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    startActivity(new Intent(PaymentDetailsActivity.this, ReportQuestionActivity.class));
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });
        tvToolbarAmount=findViewById(R.id.tvToolbarAmount);
        tvToolbarTitle=findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setText("Payment Details");
        tvPay=findViewById(R.id.tvPay);
        rl_toolbarAmount=findViewById(R.id.rl_toolbarAmount);
        tvAstrologerPriceDynamic=findViewById(R.id.tvAstrologerPriceDynamic);
        tvAvailableWalletBalanceDynamic=findViewById(R.id.tvAvailableWalletBalanceDynamic);
        tvWalletBalanceDeductedDynamic=findViewById(R.id.tvWalletBalanceDeductedDynamic);
        tvPayableAmountDynamic=findViewById(R.id.tvPayableAmountDynamic);
        tvGSTDynamic=findViewById(R.id.tvGSTDynamic);
        tvAstrologerNameDynamic=findViewById(R.id.tvAstrologerNameDynamic);
        tvTotalPayableAmountDynamic=findViewById(R.id.tvTotalPayableAmountDynamic);

        tvToolbarAmount.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvPay.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvAstrologerPriceDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvAvailableWalletBalanceDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvWalletBalanceDeductedDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvPayableAmountDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvGSTDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvTotalPayableAmountDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvAstrologerNameDynamic.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        // The toolbar amount area is hidden on this screen; amounts appear only in the summary
        // rows.
        rl_toolbarAmount.setVisibility(View.GONE);
        tvToolbarAmount.setVisibility(View.GONE);
        // The astrologer name is shown as stored, with no formatting or fallback.
        tvAstrologerNameDynamic.setText(AstroKafePreference.getInstance(this).getDataString("AstrologerName"));
        // Both zone ids are checked because Asia/Calcutta is the older alias of Asia/Kolkata and
        // either may be reported. In the rupee case values get a ₹ prefix; in the other case they
        // get "US$" plus two spaces.
        if(timeZone.equalsIgnoreCase("Asia/Kolkata")||timeZone.equalsIgnoreCase("Asia/Calcutta"))
        {
            tvAstrologerPriceDynamic.setText("\u20B9"+AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice"));
            tvAvailableWalletBalanceDynamic.setText("\u20B9"+AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount"));
        }
        else
        {
            tvAstrologerPriceDynamic.setText("US$"+"  "+AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice"));
            tvAvailableWalletBalanceDynamic.setText("US$"+"  "+AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount"));
        }


        // Used only by the US$ branch below and for totalpayableamount there. The pattern always
        // prints two fraction digits, so 7.5 shows as "7.50". HALF_DOWN rounds an exact tie toward
        // zero.
        DecimalFormat decimalFormat= new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        // Strict comparison: the gateway path is taken only when the price is greater than the
        // wallet. A price equal to the wallet, such as 300 against 300, falls to the wallet-only
        // branch and shows a payable of 0.00.
        if (Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice"))>Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount")))
            {
                // Rupee case: the wallet is spent in full and GST at 18% applies only to the
                // shortfall.
                if(timeZone.equalsIgnoreCase("Asia/Kolkata")||timeZone.equalsIgnoreCase("Asia/Calcutta"))
                {
                    // 18% GST on the part of the price not covered by the wallet
                    Float tvGST = Float.parseFloat(String.valueOf(((Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")) - Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount"))) * 0.18)));

                    // The full wallet balance is shown as deducted, because the price exceeds it.
                    tvWalletBalanceDeductedDynamic.setText("\u20B9" + AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount"));
                    // The shortfall is price minus wallet, passed through String.valueOf and back
                    // to Float. It is shown with Float's own text form, so a shortfall of 300
                    // displays as "₹300.0" rather than "₹300.00".
                    Float aFloat1 = Float.parseFloat(String.valueOf((Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")) - Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount")))));
                    tvPayableAmountDynamic.setText("\u20B9" + aFloat1);
                    tvGSTDynamic.setText("\u20B9" + tvGST);
                    // Total is the shortfall plus GST. For example, a price of 500 and a wallet of
                    // 200 give a shortfall of 300, GST of about 54 and a total of about 354. Float
                    // rounding can add trailing digits to these labels.
                    Float aFloat = aFloat1 + tvGST;
                    tvTotalPayableAmountDynamic.setText("\u20B9" + aFloat);
                    // Same arithmetic as the displayed total, price minus wallet plus GST, stored
                    // for the activity.
                    totalpayableamount = Float.parseFloat(String.valueOf((Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")) - Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount")) + tvGST)));


                    // Pre-GST shortfall, captured by the click handler below and sent to the
                    // server as the base amount. The handler derives GST from this value again.
                    float priceData = Float.parseFloat(String.valueOf(Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")) - Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount"))));

                    // The handler is created once here, but it reads the question/report flag and
                    // ids from preferences only when Pay is tapped, so later changes to those
                    // preferences are picked up.
                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blocks the screen while the request runs; every callback of this
                            // request dismisses it first.
                            final ProgressDialog dialog = new ProgressDialog(PaymentDetailsActivity.this);
                            dialog.setMessage("Please wait...");
                            dialog.show();


                            // A Retrofit client is built on every tap. Converters are consulted in
                            // the order added, so scalar types such as String bodies are handled
                            // by the scalars converter and everything else falls through to Gson.
                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build();

                            final APIService service = retrofit.create(APIService.class);
                            // A flag of 1 sends the order as a question; any other value sends it
                            // as a report.
                            if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                                payment_type = "QUESTION";
                                // Same 18% rule as the displayed GST, applied to the captured
                                // shortfall. With a shortfall of 300 this sends about 54.
                                float tvGST = (float) (priceData * 0.18);
                                // Creates the recharge record on the server with the GST, the
                                // shortfall and the full price as a Double. For a question, the
                                // stored QuestionId goes in the last argument and 0 in the one
                                // before it.
                                service.rechargeWallet(1, 1, -1, tvGST, 8, timeZone, priceData, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"), 0.0, Double.valueOf(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")), AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("AstrologerId"), false, payment_type, "Android", 0, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("QuestionId")).enqueue(new Callback<RechargeWalletModel>() {
                                    @Override
                                    public void onResponse(Call<RechargeWalletModel> call, Response<RechargeWalletModel> response) {
                                        dialog.dismiss();
                                        // The body must be present: Objects.requireNonNull throws
                                        // if Retrofit returned no body. Only a status of exactly
                                        // "success" moves on to payment.
                                        String status = Objects.requireNonNull(response.body()).getStatus();
                                        if (status.equals("success")) {
                                            // The transaction id is saved before checkout opens
                                            // because onPaymentSuccess and onPaymentError read it
                                            // back from preferences to report the outcome against
                                            // this record.
                                            AstroKafePreference.getInstance(PaymentDetailsActivity.this).saveDataString("TransactionId", response.body().getData().getTransactionId());
                                            // In the rupee case the checkout amount is the
                                            // server's final amount, not a local value, so any GST
                                            // or rounding the server applies is what the user is
                                            // charged.
                                            startPaymentRazor(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("Mobile"), String.valueOf(response.body().getData().getFinalAmount()), response.body().getData().getTransactionId());

                                        } else {
                                            // A non-success status is shown as is, and the user
                                            // stays on this screen and can tap Pay again.
                                            Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<RechargeWalletModel> call, Throwable t) {
                                        // A network or conversion failure only removes the
                                        // progress dialog; nothing else changes.
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                // Report variant of the same recharge request.
                                payment_type = "REPORT";
                                float tvGST = (float) (priceData * 0.18);

                                // For a report, the stored QuestionId moves to the second-to-last
                                // argument and 0 fills the last one; all other arguments match the
                                // question call.
                                service.rechargeWallet(1, 1, -1, tvGST, 8, timeZone, priceData, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"), 0.0, Double.valueOf(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")), AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("AstrologerId"), false, payment_type, "Android", AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("QuestionId"), 0).enqueue(new Callback<RechargeWalletModel>() {
                                    @Override
                                    public void onResponse(Call<RechargeWalletModel> call, Response<RechargeWalletModel> response) {
                                        dialog.dismiss();
                                        String status = Objects.requireNonNull(response.body()).getStatus();
                                        if (status.equals("success")) {
                                            // Same order as in the question branch: store the id,
                                            // then open checkout.
                                            AstroKafePreference.getInstance(PaymentDetailsActivity.this).saveDataString("TransactionId", response.body().getData().getTransactionId());
                                            startPaymentRazor(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("Mobile"), String.valueOf(response.body().getData().getFinalAmount()), response.body().getData().getTransactionId());

                                        } else {
                                            Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<RechargeWalletModel> call, Throwable t) {
                                        dialog.dismiss();
                                    }
                                });

                            }
                        }
                    });
                }
                else
                {
                    // US$ case: no tax is applied in what is shown or sent below.
                    float tvGST = Float.parseFloat(String.valueOf(((Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")) - Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount"))) * 0.18)));

                    // The full wallet balance is shown as deducted, with the US$ prefix and three
                    // spaces.
                    tvWalletBalanceDeductedDynamic.setText("US$"+"   " + AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount"));
                    // Shortfall formatted to two decimals. For example, price 10 and wallet 2.5
                    // show "US$   7.50".
                    tvPayableAmountDynamic.setText("US$"+"   "+decimalFormat.format( (Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")) - Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount")))));
                    // GST is fixed at zero here rather than computed.
                    tvGSTDynamic.setText("US$"+"   "+"0.00");
                    tvTotalPayableAmountDynamic.setText("US$"+"   "+decimalFormat.format( (Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")) - Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount")))));
                    // Rounded to two decimals through the format-then-parse round trip, so a
                    // shortfall of 7.5 is stored as 7.5 and 7.456 as 7.46.
                    totalpayableamount = Float.parseFloat(decimalFormat.format(Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")) - Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount"))));


                    // The amount sent to the server and charged at checkout here comes from the
                    // AstrologerPrice1 and AstrologerWalletAmount1 preferences, not the
                    // AstrologerPrice and AstrologerWalletAmount values displayed above. It is
                    // rounded to two decimals the same way as totalpayableamount.
                    float priceData = Float.parseFloat(decimalFormat.format(Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice1")) - Float.parseFloat(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerWalletAmount1"))));
                    // Logs the amount that will be sent, for inspection in logcat.
                    Log.i("Price data", "" + priceData);

                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final ProgressDialog dialog = new ProgressDialog(PaymentDetailsActivity.this);
                            dialog.setMessage("Please wait...");
                            dialog.show();


                            Retrofit retrofit = new Retrofit.Builder()
                                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                                    .addConverterFactory(ScalarsConverterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build();

                            final APIService service = retrofit.create(APIService.class);
                            if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                                payment_type = "QUESTION";
                                // US$ question recharge: GST goes as 0.0 and the full price is
                                // taken from AstrologerPrice1. QuestionId is placed the same way
                                // as in the rupee question call.
                                service.rechargeWallet(1, 1, -1, 0.0, 8, timeZone, priceData, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"), 0.0, Double.valueOf(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice1")), AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("AstrologerId"), false, payment_type, "Android", 0, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("QuestionId")).enqueue(new Callback<RechargeWalletModel>() {
                                    @Override
                                    public void onResponse(Call<RechargeWalletModel> call, Response<RechargeWalletModel> response) {
                                        // Logs the full request URL that produced this response.
                                        Log.i("Url", "" + response.raw().request().url());
                                        dialog.dismiss();
                                        String status = Objects.requireNonNull(response.body()).getStatus();
                                        if (status.equals("success")) {
                                            AstroKafePreference.getInstance(PaymentDetailsActivity.this).saveDataString("TransactionId", response.body().getData().getTransactionId());
                                            // Unlike the rupee case, checkout is opened for the
                                            // locally computed priceData rather than the server's
                                            // final amount.
                                            startPaymentRazor(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("Mobile"), String.valueOf(priceData), response.body().getData().getTransactionId());

                                        } else {
                                            Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<RechargeWalletModel> call, Throwable t) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                payment_type = "REPORT";
                                // US$ report recharge; QuestionId sits in the second-to-last
                                // argument, as in the rupee report call.
                                service.rechargeWallet(1, 1, -1, 0.0, 8, timeZone, priceData, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"), 0.0, Double.valueOf(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice1")), AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("AstrologerId"), false, payment_type, "Android", AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("QuestionId"), 0).enqueue(new Callback<RechargeWalletModel>() {
                                    @Override
                                    public void onResponse(Call<RechargeWalletModel> call, Response<RechargeWalletModel> response) {
                                        dialog.dismiss();
                                        String status = Objects.requireNonNull(response.body()).getStatus();
                                        if (status.equals("success")) {
                                            AstroKafePreference.getInstance(PaymentDetailsActivity.this).saveDataString("TransactionId", response.body().getData().getTransactionId());
                                            // Checkout again uses the local priceData, converted
                                            // to text for startPaymentRazor to parse.
                                            startPaymentRazor(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("Mobile"), String.valueOf(priceData), response.body().getData().getTransactionId());

                                        } else {
                                            Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<RechargeWalletModel> call, Throwable t) {
                                        dialog.dismiss();
                                    }
                                });

                            }
                        }
                    });

                }
            }
        else {
            // Wallet-only case: the price is at most the wallet balance, so no gateway is involved
            // and the order is submitted straight away.
            if(timeZone.equalsIgnoreCase("Asia/Kolkata")||timeZone.equalsIgnoreCase("Asia/Calcutta"))
            {
                // Here the deducted amount is the price itself, since only that much of the wallet
                // is used, and payable, GST and total are all zero.
                tvWalletBalanceDeductedDynamic.setText("\u20B9" + AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice"));
                tvPayableAmountDynamic.setText("\u20B9"+"0.00");
                tvGSTDynamic.setText("\u20B9"+"0.00");
                tvTotalPayableAmountDynamic.setText("\u20B9"+"0.00");
                // As in the gateway branch, this handler is fixed at init time but reads the flag
                // and ids from preferences on each tap.
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ProgressDialog dialog = new ProgressDialog(PaymentDetailsActivity.this);
                        dialog.setMessage("Please wait...");
                        dialog.show();

                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        final APIService service = retrofit.create(APIService.class);
                        // Chooses question or report submission from the flag at tap time.
                        if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                            payment_type = "QUESTION";
                            // Submits the order against the wallet with the price as a Double and
                            // a fixed client version string. For a question, QuestionId goes in
                            // the second-to-last argument and 0 in the last, the reverse of the
                            // recharge call.
                            service.postSubmitOrder(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"), Double.valueOf(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")), 0, timeZone, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("AstrologerId"), "1.8.3", "Android", 1, 1, payment_type, false, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("QuestionId"), 0).enqueue(new Callback<SubmitOrder>() {
                                @Override
                                public void onResponse(Call<SubmitOrder> call, Response<SubmitOrder> response) {
                                    dialog.dismiss();
                                    // A non-2xx reply is ignored apart from the dialog dismissal
                                    // above; only a 2xx reply with status "success" shows the
                                    // confirmation.
                                    if (response.isSuccessful()) {
                                        if (response.body().getStatus().equals("success")) {
                                            // The flag is read again when the response arrives,
                                            // and only the message text and title depend on it.
                                            if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailsActivity.this);
                                                // Not cancelable, so the only way out of the
                                                // confirmation is the Ok button, which always ends
                                                // on OrderActivity.
                                                builder.setMessage("Congratulations - Your query has been submitted. You will get response from the astrologer within 10 to 24 hours. For more info you can contact our customer support").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(PaymentDetailsActivity.this, OrderActivity.class);
                                                        startActivity(intent);
                                                        overridePendingTransition(0, 0);
                                                        finish();
                                                        // This dialog is the listener's DialogInterface
                                                        // parameter, which shadows the outer progress
                                                        // dialog, so it closes the confirmation alert; the
                                                        // progress dialog was already dismissed when the
                                                        // response arrived.
                                                        dialog.dismiss();
                                                    }
                                                });
                                                AlertDialog alert = builder.create();
                                                alert.setTitle("Query Order");
                                                alert.show();
                                            } else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailsActivity.this);
                                                builder.setMessage("Congratulations - Your report has been submitted. You will get response from the astrologer within 10 to 24 hours. For more info you can contact our customer support").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(PaymentDetailsActivity.this, OrderActivity.class);
                                                        startActivity(intent);
                                                        overridePendingTransition(0, 0);
                                                        finish();
                                                        dialog.dismiss();
                                                    }
                                                });
                                                AlertDialog alert = builder.create();
                                                alert.setTitle("Report Order");
                                                alert.show();
                                            }


                                        } else {
                                            // A refused order shows the server's reason, not its
                                            // status, and the user stays on this screen.
                                            Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<SubmitOrder> call, Throwable t) {

                                }
                            });
                        } else {
                            payment_type = "REPORT";
                            // Report submission: QuestionId is the last argument with 0 before it,
                            // the opposite placement to the question call above.
                            service.postSubmitOrder(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"), Double.valueOf(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice")), 0, timeZone, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("AstrologerId"), "1.8.3", "Android", 1, 1, payment_type, false, 0, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("QuestionId")).enqueue(new Callback<SubmitOrder>() {
                                @Override
                                public void onResponse(Call<SubmitOrder> call, Response<SubmitOrder> response) {
                                    dialog.dismiss();
                                    if (response.isSuccessful()) {
                                        // Same success check as the question branch; the
                                        // confirmation text again follows the flag read at
                                        // response time.
                                        if (response.body().getStatus().equals("success")) {
                                            if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailsActivity.this);
                                                builder.setMessage("Congratulations - Your query has been submitted. You will get response from the astrologer within 10 to 24 hours. For more info you can contact our customer support").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(PaymentDetailsActivity.this, OrderActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                        dialog.dismiss();
                                                    }
                                                });
                                                AlertDialog alert = builder.create();
                                                alert.setTitle("Report Order");
                                                alert.show();
                                            } else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailsActivity.this);
                                                builder.setMessage("Congratulations - Your report has been submitted. You will get response from the astrologer within 10 to 24 hours. For more info you can contact our customer support").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(PaymentDetailsActivity.this, OrderActivity.class);
                                                        startActivity(intent);
                                                        overridePendingTransition(0, 0);
                                                        finish();
                                                        dialog.dismiss();
                                                    }
                                                });
                                                AlertDialog alert = builder.create();
                                                alert.setTitle("Report Order");
                                                alert.show();
                                            }


                                        } else {
                                            // Logs the refusal reason before showing it.
                                            Log.i("Amount format", "" + response.body().getReason());
                                            Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<SubmitOrder> call, Throwable t) {

                                }
                            });
                        }
                    }
                });

            }
            else {

                // US$ wallet-only case: the same layout as the rupee case, with the US$ prefix and
                // three spaces.
                tvWalletBalanceDeductedDynamic.setText("US$" + "   " + AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice"));
                tvPayableAmountDynamic.setText("US$" + "   " + "0.00");
                tvGSTDynamic.setText("US$" + "   " + "0.00");
                tvTotalPayableAmountDynamic.setText("US$" + "   " + "0.00");
                tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final ProgressDialog dialog = new ProgressDialog(PaymentDetailsActivity.this);
                        dialog.setMessage("Please wait...");
                        dialog.show();

                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        final APIService service = retrofit.create(APIService.class);
                        if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                            payment_type = "QUESTION";
                            // Same question submission as the rupee case, except the price is read
                            // from AstrologerPrice1.
                            service.postSubmitOrder(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"), Double.valueOf(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice1")), 0, timeZone, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("AstrologerId"), "1.8.3", "Android", 1, 1, payment_type, false, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("QuestionId"), 0).enqueue(new Callback<SubmitOrder>() {
                                @Override
                                public void onResponse(Call<SubmitOrder> call, Response<SubmitOrder> response) {
                                    dialog.dismiss();
                                    if (response.isSuccessful()) {
                                        if (response.body().getStatus().equals("success")) {
                                            if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailsActivity.this);
                                                builder.setMessage("Congratulations - Your query has been submitted. You will get response from the astrologer within 10 to 24 hours. For more info you can contact our customer support").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(PaymentDetailsActivity.this, OrderActivity.class);
                                                        startActivity(intent);
                                                        overridePendingTransition(0, 0);
                                                        finish();
                                                        dialog.dismiss();
                                                    }
                                                });
                                                AlertDialog alert = builder.create();
                                                alert.setTitle("Query Order");
                                                alert.show();
                                            } else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailsActivity.this);
                                                builder.setMessage("Congratulations - Your report has been submitted. You will get response from the astrologer within 10 to 24 hours. For more info you can contact our customer support").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(PaymentDetailsActivity.this, OrderActivity.class);
                                                        startActivity(intent);
                                                        overridePendingTransition(0, 0);
                                                        finish();
                                                        dialog.dismiss();
                                                    }
                                                });
                                                AlertDialog alert = builder.create();
                                                alert.setTitle("Report Order");
                                                alert.show();
                                            }


                                        } else {
                                            Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<SubmitOrder> call, Throwable t) {

                                }
                            });
                        } else {
                            payment_type = "REPORT";
                            // Report submission in the US$ case, with the price from
                            // AstrologerPrice1 and QuestionId as the last argument.
                            service.postSubmitOrder(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"), Double.valueOf(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("AstrologerPrice1")), 0, timeZone, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("AstrologerId"), "1.8.3", "Android", 1, 1, payment_type, false, 0, AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("QuestionId")).enqueue(new Callback<SubmitOrder>() {
                                @Override
                                public void onResponse(Call<SubmitOrder> call, Response<SubmitOrder> response) {
                                    dialog.dismiss();
                                    if (response.isSuccessful()) {
                                        if (response.body().getStatus().equals("success")) {
                                            if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailsActivity.this);
                                                builder.setMessage("Congratulations - Your query has been submitted. You will get response from the astrologer within 10 to 24 hours. For more info you can contact our customer support").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(PaymentDetailsActivity.this, OrderActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                        dialog.dismiss();
                                                    }
                                                });
                                                AlertDialog alert = builder.create();
                                                alert.setTitle("Report Order");
                                                alert.show();
                                            } else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentDetailsActivity.this);
                                                builder.setMessage("Congratulations - Your report has been submitted. You will get response from the astrologer within 10 to 24 hours. For more info you can contact our customer support").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(PaymentDetailsActivity.this, OrderActivity.class);
                                                        startActivity(intent);
                                                        overridePendingTransition(0, 0);
                                                        finish();
                                                        dialog.dismiss();
                                                    }
                                                });
                                                AlertDialog alert = builder.create();
                                                alert.setTitle("Report Order");
                                                alert.show();
                                            }


                                        } else {
                                            Log.i("Amount format", "" + response.body().getReason());
                                            Toast.makeText(PaymentDetailsActivity.this, "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<SubmitOrder> call, Throwable t) {

                                }
                            });
                        }
                    }
                });
            }
        }

    }
    /**
     * Builds the Razorpay checkout options and opens checkout on this activity. It runs only from
     * the recharge success callbacks, after the transaction id has been stored; the result comes
     * back through onPaymentSuccess or onPaymentError. The amount arrives as text and must parse
     * as a double.
     */
    private void startPaymentRazor(String contact,String amount,String transactionId)
    {
        // Converts to the smallest currency unit by multiplying by 100. For example, "354.0"
        // becomes 35400.0 and "7.5" becomes 750.0.
        Double v = Double.parseDouble(amount)*100;
        // The same zone test as init picks the currency: INR for the Kolkata ids and USD for
        // everything else.
        if(timeZone.equalsIgnoreCase("Asia/Kolkata")||timeZone.equalsIgnoreCase("Asia/Calcutta"))
        {

            final Activity activity = this;
            final Checkout co = new Checkout();

            try {
                JSONObject options = new JSONObject();

                // Name, description and logo are the labels shown on the checkout screen.
                options.put("name","MiroVio");
                options.put("description","Wallet Recharges");
                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                options.put("currency","INR");
                // In the INR case the amount goes into the options as a Double.
                options.put("amount", v);
                JSONObject prefill = new JSONObject();
                // Prefills the stored email and the contact number passed in, so the user does not
                // have to type them in checkout.
                prefill.put("email",AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("Email"));
                prefill.put("contact",contact);
                options.put("prefill",prefill);

                // Notes carry the user id and the server transaction id with the payment, tying
                // the gateway record to the recharge created earlier.
                JSONObject notes = new JSONObject();
                notes.put("userId",AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"));
                notes.put("astro_order_id",transactionId);
                options.put("notes",notes);

                // Opens the checkout UI; this call returns before the payment finishes, and the
                // outcome arrives later through the listener methods.
                co.open(activity,options);
            }catch(Exception e){
                Log.i("ErrorMessage",""+e.getMessage());
                Toast.makeText(activity,"Error in payment: "+ e.getMessage(),Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        else
        {
            // USD case: the same options, except for the currency and amount format and without a
            // contact prefill.
            Activity activity = this;
            final Checkout co = new Checkout();
            try {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                JSONObject options = new JSONObject();

                options.put("name","MiroVio");
                options.put("description","Wallet Recharges");
                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                options.put("currency","USD");
                // Here the amount is sent as a two-decimal string, so 750.0 becomes "750.00".
                options.put("amount", decimalFormat.format(v));
                JSONObject prefill = new JSONObject();
                prefill.put("email",AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("Email"));
                options.put("prefill",prefill);

                JSONObject notes = new JSONObject();
                notes.put("userId",AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("UserId"));
                notes.put("astro_order_id",transactionId);
                options.put("notes",notes);

                co.open(activity,options);
            }catch(Exception e){
                Log.i("ErrorMessage",""+e.getMessage());
                Toast.makeText(activity,"Error in payment: "+ e.getMessage(),Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }

    /**
     * Called by Razorpay with the payment id after a successful checkout. It reports the payment
     * to the server as COMPLETED against the stored transaction id and closes the screen once the
     * server accepts it.
     */
    public void onPaymentSuccess(String s) {
        try {
            final ProgressDialog dialog = new ProgressDialog(PaymentDetailsActivity.this);
            dialog.setMessage("Please wait...");
            dialog.show();


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            final APIService service = retrofit.create(APIService.class);
            // The gateway payment id and the transaction id saved in the recharge callback are
            // sent together, so that id must already be in preferences when checkout succeeds.
            service.getPaymentLog(s,AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("TransactionId"),"COMPLETED").enqueue(new Callback<PaymentLog>() {
                @Override
                public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                    dialog.dismiss();
                    // The screen closes only on a 2xx reply; on any other reply or on failure it
                    // stays open with the dialog dismissed.
                    if(response.isSuccessful()){

                        Toast.makeText(PaymentDetailsActivity.this, "Success", Toast.LENGTH_SHORT).show();
                        // Every value of WalletBackConditionValue ends the same way: finish with
                        // no transition animation, returning to whatever lies beneath.
                        if(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("WalletBackConditionValue")==1){
                            overridePendingTransition(0,0);
                            finish();
                        }else if(AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("WalletBackConditionValue")==2){
                            overridePendingTransition(0,0);
                            finish();
                        }else{
                            overridePendingTransition(0,0);
                            finish();
                        }
                    }

                }

                @Override
                public void onFailure(Call<PaymentLog> call, Throwable t) {
                    // A failed report only removes the progress dialog; the screen remains on the
                    // payment summary.
                    dialog.dismiss();
                }
            });


        } catch (Exception e) {
            Log.e("TAG", "Exception in onPaymentSuccess", e);
        }
    }
    /**
     * Called by Razorpay when checkout fails or is cancelled. It marks the stored transaction as
     * FAILED on the server and shows the status reason the server returns.
     */
    public void onPaymentError(int i, String s) {
        try {
            final ProgressDialog dialog = new ProgressDialog(PaymentDetailsActivity.this);
            dialog.setMessage("Please wait...");
            dialog.show();


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            final APIService service = retrofit.create(APIService.class);
            // No payment id exists for a failed checkout, so an empty string is sent along with
            // the stored transaction id.
            service.getPaymentLog("",AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataString("TransactionId"),"FAILED").enqueue(new Callback<PaymentLog>() {
                @Override
                public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                    dialog.dismiss();
                    if(response.isSuccessful()){
                        // The server's status reason is shown, and the screen stays open so the
                        // user can try Pay again.
                        Toast.makeText(PaymentDetailsActivity.this, ""+response.body().getData().getStatusReason(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<PaymentLog> call, Throwable t) {
                    dialog.dismiss();
                }
            });


        } catch (Exception e) {
        }

    }
    /**
     * Required by ItemServiceCategoryListClickListener; this screen takes no action on list item
     * clicks.
     */
    @Override
    public void onClick(View view, int position)
    {
    }
    /**
     * Back mirrors toolbar up navigation: it opens ReportListActivity when the flag is 1 and
     * ReportQuestionActivity otherwise.
     */
    @Override
    public void onBackPressed()
    {
        {
            // The default handling runs first; the code below then starts the next screen and
            // finishes this one without a transition animation.
            super.onBackPressed();
            if (AstroKafePreference.getInstance(PaymentDetailsActivity.this).getDataInt("ReportQuestionCallChatValue") == 1) {
                startActivity(new Intent(PaymentDetailsActivity.this,ReportListActivity.class));
                overridePendingTransition(0,0);
                finish();
            }else {

                startActivity(new Intent(PaymentDetailsActivity.this, ReportQuestionActivity.class));
                overridePendingTransition(0,0);
                finish();

            }
        }
    }

}
