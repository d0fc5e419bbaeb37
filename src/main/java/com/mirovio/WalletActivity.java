/*
 * Shows the user's wallet balance, loads a grid of recharge amounts from the server, and opens a
 * bottom sheet with the recharge, tax and total figures once the user taps an amount. A recharge
 * is registered with the server through one of the two public initiate methods. That call stores
 * the returned transaction id in preferences and opens Razorpay checkout. The Razorpay result
 * callbacks then report the outcome back to the server using that stored id. The time zone
 * resolved in onCreate decides, at every step, whether figures use rupees with 18% GST or US
 * dollars with no tax.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.adapter.WalletAmountAdapter;
import com.mirovio.api.APIService;
import com.mirovio.bottomSheet.BottomSheetDialogWallet;
import com.mirovio.model.CouponCodeModel;
import com.mirovio.model.PaymentLog;
import com.mirovio.model.RechargeWalletModel;
import com.mirovio.model.WalletModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.razorpay.Checkout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Receives two kinds of callbacks: taps on grid items from the adapter through onItemClick, and
 * checkout results from Razorpay through onPaymentSuccess and onPaymentError.
 */
public class WalletActivity extends AppCompatActivity implements WalletAmountAdapter.AmountListItemClickListener, com.razorpay.PaymentResultListener {

    private TextView tvRecharge,tvRecharge1,tv_add_money;
    private RelativeLayout relativeLayout,relativeLayoutPutCode;
    private TextView tvApply,tvApplyCoupanCode;
    private EditText etPutCode;
    private RelativeLayout relative_layout_wallet;
    private TextView tv_wallet_amount,tvToolbarTitle,tvToolbarAmount,tv_wallet_amount_ruppees;
    private RelativeLayout rl_toolbarAmount;
    private RecyclerView rvWalletAmountList;
    private WalletAmountAdapter walletAmountAdapter;
    private SessionManager sessionManager;
    private TextView et_amount;
    /**
     * Scratch reference that WalletListener points at each newly built item; the list below is
     * what actually keeps the items.
     */
    private WalletModel.WalletModelData walletModelData;
    /**
     * Recharge amount of the last tapped grid item, set only in onItemClick; code that unboxes it,
     * such as the coupon request and PaymentInitateApi, relies on a selection having been made
     * first.
     */
    private Double damount;
    /**
     * Decides the currency for every display and payment path: the two Indian zone names mean
     * rupees with GST, and any other value means US dollars.
     */
    private String timeZone;
    /**
     * Holds -1 while no coupon is applied; it is replaced by the id the server returns when a
     * coupon succeeds.
     */
    private int coupon_id=-1;
    /**
     * Backs the amount grid; onItemClick indexes into it with the adapter position, so its order
     * must match the adapter's.
     */
    private ArrayList<WalletModel.WalletModelData> walletModelData_arraylist;
    private PayUmoneySdkInitializer.PaymentParam mPaymentParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wallet);

        sessionManager = new SessionManager(this);

        // A logged-in session (flag value 1) uses the time zone saved with the session, and
        // otherwise the app-wide default. This must run before init(), because init reads timeZone
        // straight away to choose the currency symbol.
        if(AstroKafePreference.getInstance(this).getDataInt("Session_login")==1) {
            timeZone = sessionManager.getTimeZone();
        }else{
            timeZone= Constant.timeZone;
        }
        init();
    }

    @Override
    public void onBackPressed() {
        // Every value of WalletBackConditionValue, including values outside 1 to 4, leads to the
        // same result: the activity finishes with its transition animation disabled.
        super.onBackPressed();

        if (AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue") == 1) {
            overridePendingTransition(0, 0);
            finish();
        } else if (AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue") == 2) {
            overridePendingTransition(0, 0);
            finish();
        } else if (AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue") == 3) {
            overridePendingTransition(0, 0);
            finish();
        } else if (AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue") == 4) {
            overridePendingTransition(0, 0);
            finish();
        } else{
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Binds the views and applies fonts, wires the amount, coupon and benefits click handlers, and
     * ends by requesting the list of recharge amounts.
     */
    private void init(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar was installed as the action bar on the line above, so getSupportActionBar
        // returns it here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow mirrors onBackPressed: each branch closes the screen without a
        // transition animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue")==1){
                    overridePendingTransition(0, 0);
                    finish();
                }else  if(AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue")==2){
                    finish();
                    overridePendingTransition(0, 0);
                }else  if(AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue")==3){
                    overridePendingTransition(0, 0);
                    finish();
                }else  if(AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue")==4){
                    overridePendingTransition(0, 0);
                    finish();
                }else   {
                overridePendingTransition(0, 0);
                finish();
            }

            }
        });
        tvRecharge=(TextView)findViewById(R.id.tvRecharge);
        tvRecharge1=(TextView)findViewById(R.id.tvRecharge1);
        tvRecharge1.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvRecharge.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        // coupan code apply
        relativeLayoutPutCode=(RelativeLayout)findViewById(R.id.relativeLayoutPutCode);
        tvApply=(TextView)findViewById(R.id.tvApply);
        etPutCode=(EditText) findViewById(R.id.etPutCode);
        relativeLayout=(RelativeLayout) findViewById(R.id.relativeLayout1);
        tvApplyCoupanCode=(TextView)findViewById(R.id.tvApplyCoupanCode);
        etPutCode.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvApply.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvApplyCoupanCode.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        //WalletAmount
        tv_wallet_amount=(TextView)findViewById(R.id.tv_wallet_amount);
        tv_wallet_amount.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        rl_toolbarAmount=(RelativeLayout)findViewById(R.id.rl_toolbarAmount);
        tvToolbarAmount=(TextView)findViewById(R.id.tvToolbarAmount);
        tvToolbarTitle=(TextView)findViewById(R.id.tvToolbarTitle);
        tv_wallet_amount_ruppees=(TextView)findViewById(R.id.tv_wallet_amount_ruppees);
        tv_wallet_amount_ruppees.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvToolbarTitle.setText("Wallet");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvToolbarAmount.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        //rvWalletAmountList
        relative_layout_wallet=(RelativeLayout)findViewById(R.id.relative_layout_wallet);
        rvWalletAmountList=(RecyclerView)findViewById(R.id.rvWalletAmountList);
        tv_add_money=(TextView)findViewById(R.id.tv_add_money);

        et_amount=(TextView)findViewById(R.id.et_amount_data);
        et_amount.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tv_add_money.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        // This screen keeps the toolbar balance hidden and shows the balance in the body text
        // below instead.
        tvToolbarAmount.setVisibility(View.GONE);
        rl_toolbarAmount.setVisibility(View.GONE);
        // The list must exist before WalletListener's asynchronous callback starts adding items to
        // it.
        walletModelData_arraylist=new ArrayList<>();

        // Both Indian zone names are treated alike. The balance string saved in preferences is
        // shown as saved, so a stored "250" appears as "₹ 250" here and as "US$ 250" in any other
        // zone.
        if(timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
            tv_wallet_amount_ruppees.setText("₹ " + AstroKafePreference.getInstance(WalletActivity.this).getDataString("AstrologerWalletAmount"));
        }else{
            tv_wallet_amount_ruppees.setText("US$ " + AstroKafePreference.getInstance(WalletActivity.this).getDataString("AstrologerWalletAmount"));
        }

        tv_add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // et_amount is filled only by onItemClick, so an empty field means no grid amount
                // has been chosen yet.
                if ((et_amount.getText().toString().trim().length() == 0)) {
                    Toast.makeText(WalletActivity.this, "Please select amount", Toast.LENGTH_SHORT).show();
                } else {

                    if(timeZone.equalsIgnoreCase("Asia/Kolkata")){
                    }else if(timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                    }
                    else {
                    }

                }
            }
        });

        // This check runs once during init, before anything has been picked. The field is
        // therefore empty, and the hint listener is attached and stays attached after a later
        // selection.
        if (et_amount.getText().toString().trim().length()==0){
            et_amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(WalletActivity.this, "Please select your amount from below price list", Toast.LENGTH_SHORT).show();
                }
            });
        }


        // Each tap reveals the code entry row and installs a fresh Apply handler, which replaces
        // any handler set by an earlier tap.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relativeLayoutPutCode.setVisibility(View.VISIBLE);
                tvApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The amount is checked before the code. Because a non-empty et_amount
                        // implies onItemClick has run, damount is non-null by the time it is
                        // rounded below.
                        if ((et_amount.getText().toString().trim().length()==0)){
                            Toast.makeText(WalletActivity.this, "Please select amount", Toast.LENGTH_SHORT).show();
                        }else{
                            if (etPutCode.getText().toString().trim().length()==0){
                                Toast.makeText(WalletActivity.this, "Enter coupon code", Toast.LENGTH_SHORT).show();
                            }else {

                                final ProgressDialog progressDialog=new ProgressDialog(WalletActivity.this);
                                progressDialog.setMessage("Please wait...");
                                progressDialog.show();
                                // A new Retrofit client is built for every request. The scalars
                                // converter is registered before Gson, so plain string bodies are
                                // handled by it first.
                                APIService apiService = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                                        .addConverterFactory(ScalarsConverterFactory.create())
                                        .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);

                                // The recharge amount is rounded to the nearest whole number
                                // before sending, so 499.6 becomes 500 (Math.round gives a long,
                                // which is cast to int). The code is trimmed, and the user id is
                                // read from preferences.
                                apiService.postCouponCode((int) Math.round(damount),1,1,timeZone,etPutCode.getText().toString().trim(), AstroKafePreference.getInstance(WalletActivity.this).getDataInt("UserId")).enqueue(new Callback<CouponCodeModel>() {
                                    @Override
                                    public void onResponse(Call<CouponCodeModel> call, Response<CouponCodeModel> response) {
                                        progressDialog.dismiss();
                                        Log.i("StatusUrl",""+response.raw().request().url());
                                        // On success the entry row is hidden, the coupon id is
                                        // kept in coupon_id, and the cashback message is shown in
                                        // the primary colour. Any other status shows the server's
                                        // reason as a toast.
                                        if(response.body().getStatus().equalsIgnoreCase("success")){
                                            relativeLayoutPutCode.setVisibility(View.GONE);
                                            coupon_id=response.body().getData().getId();
                                            tvApplyCoupanCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                                            tvApplyCoupanCode.setText("you got "+response.body().getData().getCashbackAmount()+" rupees cashback!!" );
                                        }else{
                                            Toast.makeText(WalletActivity.this, ""+response.body().getReason(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<CouponCodeModel> call, Throwable t) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        });

        findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletActivity.this, MoreBenefitActivity.class));
                finish();
            }
        });

        WalletListener();

    }

    /**
     * Starts a non-Indian recharge: it sends a tax of 0 and passes the given amount through
     * unchanged as the total. Apart from that tax argument, it matches PaymentInitateApi.
     */
    public void PaymentInitateApiForein(int PlanId,final double amount){

        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        APIService apiService = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);

        double total=amount;

        // Compared with PaymentInitateApi, the only argument that differs is the fourth, the tax,
        // which is 0 here. The plan id, time zone, total and user id are sent in the same
        // positions.
        apiService.rechargeWallet(1,1,PlanId,0,8,timeZone,total,AstroKafePreference.getInstance(this).getDataInt("UserId"),0, 0, 0 , false,"WALLET","Android",0,0).enqueue(new Callback<RechargeWalletModel>() {
            @Override
            public void onResponse(Call<RechargeWalletModel> call, Response<RechargeWalletModel> response) {
                progressDialog.dismiss();
                // The transaction id is saved before checkout opens because both Razorpay
                // callbacks read it back from preferences, not from this response.
                if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                    AstroKafePreference.getInstance(WalletActivity.this).saveDataString("TransactionId",response.body().getData().getTransactionId());
                    // The amount charged is the server's final amount, not the local one. It is
                    // turned into a String here and parsed back to a double in startPaymentRazor.
                    startPaymentRazor(AstroKafePreference.getInstance(WalletActivity.this).getDataString("Mobile"),String.valueOf(response.body().getData().getFinalAmount()), response.body().getData().getTransactionId());
                } else {

                    Toast.makeText(WalletActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargeWalletModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Starts a rupee recharge; the tax it sends is 18% of the selected grid amount.
     */
    public void PaymentInitateApi(int PlanId,final double amount){

        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        APIService apiService = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);

        double total=amount;

        // The tax is taken from the damount field, not from the amount parameter: with 500
        // selected it is 0.18 × 500 = 90.0. damount must already be set by onItemClick, or
        // unboxing it fails.
        apiService.rechargeWallet(1,1,PlanId,0.18*damount,8,timeZone,total,AstroKafePreference.getInstance(this).getDataInt("UserId"),0, 0, 0 , false,"WALLET","Android",0,0).enqueue(new Callback<RechargeWalletModel>() {
            @Override
            public void onResponse(Call<RechargeWalletModel> call, Response<RechargeWalletModel> response) {
                progressDialog.dismiss();
                if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                    AstroKafePreference.getInstance(WalletActivity.this).saveDataString("TransactionId",response.body().getData().getTransactionId());
                    startPaymentRazor(AstroKafePreference.getInstance(WalletActivity.this).getDataString("Mobile"),String.valueOf(response.body().getData().getFinalAmount()), response.body().getData().getTransactionId());
                } else {

                    Toast.makeText(WalletActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargeWalletModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Fetches the recharge amounts for this user and time zone, then shows them in a three-column
     * grid whose taps come back to onItemClick.
     */
    private void WalletListener() {

        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        APIService apiService = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);


        apiService.getWallet(timeZone,AstroKafePreference.getInstance(this).getDataInt("UserId")).enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, Response<WalletModel> response) {
                progressDialog.dismiss();
                if (response.body().getStatus().equals("success")) {
                    // Each server item is copied into a new WalletModelData that keeps only its id
                    // and amount, and is appended in server order.
                    for(int i=0;i<response.body().getData().size();i++){
                        walletModelData = new WalletModel.WalletModelData();
                        walletModelData.setId(response.body().getData().get(i).getId());
                        walletModelData.setAmount(response.body().getData().get(i).getAmount());
                        walletModelData_arraylist.add(walletModelData);

                    }
                    // The adapter is created only after the list is filled. Registering this
                    // activity as its click listener is what routes grid taps to onItemClick.
                    walletAmountAdapter = new WalletAmountAdapter(WalletActivity.this,walletModelData_arraylist);
                    rvWalletAmountList.setLayoutManager(new GridLayoutManager(WalletActivity.this, 3));
                    rvWalletAmountList.setHasFixedSize(true);
                    // WalletListener runs once from init, so this divider is added once per
                    // screen.
                    rvWalletAmountList.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(WalletActivity.this), DividerItemDecoration.HORIZONTAL));
                    rvWalletAmountList.setAdapter(walletAmountAdapter);
                    walletAmountAdapter.setItemClickListenerWallet(WalletActivity.this);
                } else {
                    Toast.makeText(WalletActivity.this, "Fail", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the checkout options and opens Razorpay. The two branches differ in currency, in how
     * the amount is encoded, and in whether the phone number is prefilled.
     */
    private void startPaymentRazor(String phoneNumber, String amount, String trxid) {
        Log.i("CodeCheck",timeZone);

        if (timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {

            // The server amount is converted to paise by multiplying by 100, so "590.0" becomes
            // 59000.0, and it is passed as a number.
            Double returnamount=Double.parseDouble(amount)* 100.0;

            final Checkout checkout = new Checkout();
            try {

                DecimalFormat df = new DecimalFormat("0.00");
                JSONObject options = new JSONObject();
                options.put("name", "MiroVio");
                options.put("description", "Wallet Recharges");
                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                options.put("currency", "INR");
                options.put("amount", returnamount);  // amount in the smallest currency unit
                JSONObject preFill = new JSONObject();
                preFill.put("email", AstroKafePreference.getInstance(this).getDataString("Email"));
                preFill.put("contact", phoneNumber);
                options.put("prefill", preFill);
                JSONObject notes = new JSONObject();
                // The notes carry the user id and the server transaction id, so the gateway
                // payment can be matched to the recharge record.
                notes.put("userId", AstroKafePreference.getInstance(this).getDataInt("UserId"));
                notes.put("astro_order_id", trxid);
                options.put("notes", notes);

                // Checkout reports its result through the PaymentResultListener that this activity
                // implements, which means onPaymentSuccess or onPaymentError.
                checkout.open(this, options);
            } catch (Exception e) {
                Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                Log.i("ErrorMessage", e.getMessage());
            }
        }else{
            // Dollars are converted to cents by multiplying by 100, so "12.5" becomes 1250.0.
            Double returnamount=Double.parseDouble(amount)* 100.0;

            final Checkout checkout = new Checkout();
            try {

                DecimalFormat df = new DecimalFormat("0.00");
                JSONObject options = new JSONObject();
                options.put("name", "MiroVio");
                options.put("description", "Wallet Recharges");
                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
                options.put("currency", "USD");
                // Unlike the rupee branch, the amount is sent as a string in "0.00" form, so
                // 1250.0 becomes "1250.00". This branch prefills only the email.
                options.put("amount", df.format(returnamount));  // amount in the smallest currency unit
                JSONObject preFill = new JSONObject();
                preFill.put("email", AstroKafePreference.getInstance(this).getDataString("Email"));
                options.put("prefill", preFill);
                JSONObject notes = new JSONObject();
                notes.put("userId", AstroKafePreference.getInstance(this).getDataInt("UserId"));
                notes.put("astro_order_id", trxid);
                options.put("notes", notes);

                checkout.open(this, options);
            } catch (Exception e) {
                Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                Log.i("ErrorMessage", e.getMessage());
            }
        }
    }

    /**
     * Tells the server the payment completed, sending the gateway payment id together with the
     * stored transaction id. The screen closes once the server replies with a success code.
     */
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            APIService apiService = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIService.class);

            // The transaction id comes from preferences, where the initiate method saved it before
            // checkout opened.
            apiService.getPaymentLog(razorpayPaymentID, AstroKafePreference.getInstance(this)
                    .getDataString("TransactionId"), "COMPLETED").enqueue(new Callback<PaymentLog>() {
                @Override
                public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                    progressDialog.dismiss();
                    // Only the HTTP status is checked here; the response body is not read on this
                    // path.
                    if (response.isSuccessful()) {

                        Toast.makeText(WalletActivity.this, "Success", Toast.LENGTH_SHORT).show();
                                // Every branch shows the same behaviour: the activity finishes
                                // without a transition animation.
                                if(AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue")==1){
                                    overridePendingTransition(0, 0);
                                    finish();
                                }else  if(AstroKafePreference.getInstance(WalletActivity.this).getDataInt("WalletBackConditionValue")==2) {
                                    overridePendingTransition(0, 0);
                                    finish();
                                }else{

                                    overridePendingTransition(0, 0);
                                    finish();
                                }
                    }
                }

                @Override
                public void onFailure(Call<PaymentLog> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });

        } catch (Exception e) {
            Log.e("TAG", "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Reports the stored transaction as FAILED, sending an empty string in place of a payment id.
     */
    public void onPaymentError(int code, String razorpayPaymentID) {

        try {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            APIService apiService = new Retrofit.Builder().baseUrl("http://203.0.113.10:8082/mirovio/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);

            apiService.getPaymentLog("", AstroKafePreference.getInstance(this).getDataString("TransactionId"), "FAILED").enqueue(new Callback<PaymentLog>() {
                @Override
                public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {

                        // The server's status reason is shown to the user, and the activity stays
                        // open so another amount can be chosen.
                        Toast.makeText(WalletActivity.this, "" + response.body().getData().getStatusReason(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<PaymentLog> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });

        } catch (Exception e) {
            Log.e("TAG", "Exception in onPaymentError", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Turns a grid tap into the amount text and a bottom sheet. In Indian zones it adds 18% GST;
     * elsewhere it uses the bare amount.
     */
    @Override
    public void onItemClick(int position) {
        if(timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta")) {
            // The tapped amount is stored in damount for the coupon request and PaymentInitateApi
            // to use later.
            damount = walletModelData_arraylist.get(position).getAmount();
            double gst = damount*0.18;
            double totalAmount = damount + gst;

            // The GST and total are truncated to whole numbers for display only. For 499, the GST
            // of 89.82 shows as 89 and the total of 588.82 shows as 588, giving "₹499.0 + 89(GST)
            // = 588(Total)".
            et_amount.setText("₹" + walletModelData_arraylist.get(position).getAmount()+ " + "+ (int) gst+"(GST) = " +(int) totalAmount+"(Total)");

            BottomSheetDialogWallet bottomSheetDialogWallet=new BottomSheetDialogWallet();
            Bundle args = new Bundle();
            // The sheet receives the exact, untruncated total, recharge and GST values, not the
            // rounded figures shown in the text.
            args.putDouble("totalAmount", totalAmount);
            args.putDouble("rechargeAmount", damount);
            args.putDouble("GST", gst);
            bottomSheetDialogWallet.setArguments(args);
            bottomSheetDialogWallet.show(getSupportFragmentManager(), "ModalBottomSheet");

        }else{
            damount = walletModelData_arraylist.get(position).getAmount();
            // "#.##" drops trailing zeros, so 12.5 shows as "US$12.5(Total)" and 10.0 shows as
            // "US$10(Total)".
            DecimalFormat df = new DecimalFormat("#.##");
            et_amount.setText("US$" + df.format(walletModelData_arraylist.get(position).getAmount())+"(Total)");

            BottomSheetDialogWallet bottomSheetDialogWallet=new BottomSheetDialogWallet();
            Bundle args = new Bundle();
            // No tax applies here, so the total equals the recharge amount. The extra
            // rechargeAmount1 key carries the same amount again, and GST is 0.0.
            args.putDouble("totalAmount", damount);
            args.putDouble("rechargeAmount", damount);
            args.putDouble("rechargeAmount1", walletModelData_arraylist.get(position).getAmount());
            args.putDouble("GST", 0.0);
            bottomSheetDialogWallet.setArguments(args);
            bottomSheetDialogWallet.show(getSupportFragmentManager(), "ModalBottomSheet");
        }
    }
}
