/*
 * Shows the price breakdown for one mall product and takes payment for it in two steps. init reads
 * the product from prefs and computes GST and the total, and the pay button calls startPayment.
 * startPayment registers the payment with the server, saves the returned transaction id as AKP
 * "TransactionId" and opens Razorpay checkout for the server's final amount. Razorpay then calls
 * onPaymentSuccess or onPaymentError, and each sends getPaymentLog with the saved id. So
 * startPayment must succeed before either callback can match the right transaction. isIndia, set
 * in onCreate, picks the GST, the currency symbol and the checkout currency.
 */
package com.mirovio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirovio.api.APIService;
import com.mirovio.model.PaymentLog;
import com.mirovio.model.RechargeWalletModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Pays for the AstroMall order that ShoppingMallFormActivity created (AKP "IntakeId"). The product
 * and its price come from the ShoppingMall* prefs the product lists saved (the price is already in
 * the user's currency); in India the product type's GST rate (AKP "ShoppingMallGST", percent) is
 * added. Payment goes through Razorpay and its result is logged with getPaymentLog.
 */
public class PaymentDetailsShoppingMallProductActivity extends AppCompatActivity implements PaymentResultListener {

    private String timeZone;
    /**
     * True only for the two zone names Asia/Kolkata and Asia/Calcutta in any letter case. Every
     * other zone, including a signed-out user's default, gets no GST and US dollars.
     */
    private boolean isIndia;
    private TextView tvToolbarTitle, tvProductNameShop, tvProductPriceShop, tvProductGstShop, tvProductTotalShop, tvPayShop;
    /**
     * Parsed in init from AKP "ShoppingMallProductPrice"; together with gst it is sent to the
     * server by startPayment.
     */
    private double price;
    private double gst;
    /**
     * Used only for display; the amount charged is the final amount the server returns.
     */
    private double totalAmount;
    /**
     * Always prints two decimal places; onCreate switches it to HALF_UP before init formats
     * anything.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details_shopping_mall_product);

        if (AstroKafePreference.getInstance(this).getDataInt("Session_login") == 1) {
            timeZone = new SessionManager(this).getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        isIndia = timeZone.equalsIgnoreCase("Asia/Kolkata") || timeZone.equalsIgnoreCase("Asia/Calcutta");
        // This has to come before init. DecimalFormat rounds HALF_EVEN by default, so 0.125 would
        // print as 0.12, while HALF_UP gives 0.13.
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overridePendingTransition(0, 0);
                finish();
            }
        });

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvProductNameShop = findViewById(R.id.tvProductNameShop);
        tvProductPriceShop = findViewById(R.id.tvProductPriceShop);
        tvProductGstShop = findViewById(R.id.tvProductGstShop);
        tvProductTotalShop = findViewById(R.id.tvProductTotalShop);
        tvPayShop = findViewById(R.id.tvPayShop);

        tvToolbarTitle.setText("Payment Details");
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvProductNameShop.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvProductPriceShop.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvProductGstShop.setTypeface(TypefaceGlobal.getInstance(this).getTypeface());
        tvProductTotalShop.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());
        tvPayShop.setTypeface(TypefaceGlobal.getInstance(this).getTypefacebold());

        // The product names carry HTML, as in the product lists
        String productName = AstroKafePreference.getInstance(this).getDataString("ShoppingMallProductName");
        // The two-argument fromHtml with a mode flag exists only from API 24 (N); older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvProductNameShop.setText(Html.fromHtml(productName, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvProductNameShop.setText(Html.fromHtml(productName));
        }

        // The pref must hold a decimal string, since Double.parseDouble throws on anything else
        // and onCreate would fail.
        price = Double.parseDouble(AstroKafePreference.getInstance(this).getDataString("ShoppingMallProductPrice"));
        if (isIndia) {
            // GST is rounded to whole paise: with price 499 and a rate of 18, 499 × 18 = 8982, so
            // gst is 89.82 and the total 588.82. With 199.99, 3599.82 rounds to 3600, giving
            // 36.00.
            gst = Math.round(price * AstroKafePreference.getInstance(this).getDataFloat("ShoppingMallGST")) / 100.0;
        } else {
            gst = 0.0;
        }
        totalAmount = price + gst;

        // No space follows the rupee sign, while the dollar prefix ends in one, so the number
        // follows each prefix directly.
        String currency = isIndia ? "\u20B9" : "US$ ";
        tvProductPriceShop.setText(currency + decimalFormat.format(price));
        tvProductGstShop.setText(currency + decimalFormat.format(gst));
        tvProductTotalShop.setText(currency + decimalFormat.format(totalAmount));

        tvPayShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPayment();
            }
        });
    }

    private void startPayment() {
        final ProgressDialog dialog = new ProgressDialog(PaymentDetailsShoppingMallProductActivity.this);
        dialog.setMessage("Please wait...");
        dialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);

        AstroKafePreference preference = AstroKafePreference.getInstance(this);
        int intakeId = preference.getDataInt("IntakeId");
        // The amount sent to checkout comes from this reply's getFinalAmount, not from totalAmount
        // computed in init.
        service.rechargeShoppingMallProduce(1, 1, gst, timeZone, price, preference.getDataInt("UserId"), 0.0,
                "PRODUCT", "Android", "1.8.3", intakeId, preference.getDataString("ShoppingMallProductName"), intakeId,
                preference.getDataInt("ShoppingMallProductId"), preference.getDataString("Email"), preference.getDataString("UserName"),
                price, 8, price, -1).enqueue(new Callback<RechargeWalletModel>() {
            @Override
            public void onResponse(Call<RechargeWalletModel> call, Response<RechargeWalletModel> response) {
                dialog.dismiss();
                Log.i("ShopPaymentUrl", "" + response.raw().request().url());
                // Checks the HTTP code, the body and the status; any miss gives the same retry
                // toast and no checkout opens.
                if (response.isSuccessful() && response.body() != null && "success".equalsIgnoreCase(response.body().getStatus())) {
                    String transactionId = response.body().getData().getTransactionId();
                    // Saved before checkout because the Razorpay result comes later through
                    // onPaymentSuccess or onPaymentError, and both read the id back from prefs.
                    AstroKafePreference.getInstance(PaymentDetailsShoppingMallProductActivity.this).saveDataString("TransactionId", transactionId);
                    // The checkout contact is prefilled from AKP "Mobile" and the email from AKP
                    // "Email".
                    startPaymentRazor(AstroKafePreference.getInstance(PaymentDetailsShoppingMallProductActivity.this).getDataString("Mobile"),
                            response.body().getData().getFinalAmount(), transactionId);
                } else {
                    Toast.makeText(PaymentDetailsShoppingMallProductActivity.this, "Something went wrong. Please try again!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargeWalletModel> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(PaymentDetailsShoppingMallProductActivity.this, "Something went wrong. Please try again!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startPaymentRazor(String contact, double amount, String transactionId) {
        final Activity activity = this;
        final Checkout co = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "MiroVio");
            options.put("description", "AstroMall Order");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            // Must agree with the currency symbol shown in init, so both depend on isIndia.
            options.put("currency", isIndia ? "INR" : "USD");
            // smallest currency unit (paise / cents), a whole number
            options.put("amount", Math.round(amount * 100));
            JSONObject prefill = new JSONObject();
            prefill.put("email", AstroKafePreference.getInstance(this).getDataString("Email"));
            prefill.put("contact", contact);
            options.put("prefill", prefill);

            // The user id and transaction id go with the payment so it can be matched back to this
            // order.
            JSONObject notes = new JSONObject();
            notes.put("userId", AstroKafePreference.getInstance(this).getDataInt("UserId"));
            notes.put("astro_order_id", transactionId);
            options.put("notes", notes);

            // Checkout runs its own UI, and the result comes back through the
            // PaymentResultListener methods this activity implements.
            co.open(activity, options);
        } catch (Exception e) {
            // An error building the options or opening checkout is only logged and shown; the
            // server is not told.
            Log.i("ErrorMessage", "" + e.getMessage());
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        final ProgressDialog dialog = new ProgressDialog(PaymentDetailsShoppingMallProductActivity.this);
        dialog.setMessage("Please wait...");
        dialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        // Marks the saved transaction COMPLETED and passes Razorpay's payment id along with it.
        service.getPaymentLog(razorpayPaymentID, AstroKafePreference.getInstance(this).getDataString("TransactionId"), "COMPLETED").enqueue(new Callback<PaymentLog>() {
            @Override
            public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                dialog.dismiss();
                // Only the HTTP code is checked here; the body is not read.
                if (response.isSuccessful()) {
                    Toast.makeText(PaymentDetailsShoppingMallProductActivity.this, "Success", Toast.LENGTH_SHORT).show();
                    // The order shows in the Mall tab of the order history
                    startActivity(new Intent(PaymentDetailsShoppingMallProductActivity.this, OrderActivity.class));
                    overridePendingTransition(0, 0);
                    // Finishing removes this screen, so back from the order history does not
                    // return to a paid order.
                    finish();
                } else {
                    // Razorpay has taken the money, but the server log failed; the screen stays
                    // open with the long toast.
                    Toast.makeText(PaymentDetailsShoppingMallProductActivity.this, "Payment received, but the order could not be confirmed. Please contact support.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentLog> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(PaymentDetailsShoppingMallProductActivity.this, "Payment received, but the order could not be confirmed. Please contact support.", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onPaymentError(int code, String response) {
        final ProgressDialog dialog = new ProgressDialog(PaymentDetailsShoppingMallProductActivity.this);
        dialog.setMessage("Please wait...");
        dialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        service.getPaymentLog("", AstroKafePreference.getInstance(this).getDataString("TransactionId"), "FAILED").enqueue(new Callback<PaymentLog>() {
            @Override
            public void onResponse(Call<PaymentLog> call, Response<PaymentLog> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // Shows the server's reason for the failed status.
                    Toast.makeText(PaymentDetailsShoppingMallProductActivity.this, "" + response.body().getData().getStatusReason(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PaymentDetailsShoppingMallProductActivity.this, "Something went wrong. Please try again!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentLog> call, Throwable t) {
                // If the failure log cannot be sent, the dialog just closes with no message.
                dialog.dismiss();
            }
        });
    }
}
