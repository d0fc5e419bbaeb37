/*
 * Shows one shopping-mall product. On creation it picks a time zone, binds the views, then fetches
 * the product whose id is stored under the "ShoppingMallProductId" preference and fills the image,
 * name, short and full description and price from the reply. The time zone decides whether the
 * rupee price or the foreign price is shown. The product type id kept from a successful reply is
 * what the book button saves under "ShoppingMallProductTypeId" before opening the order form.
 * Logged-out users are sent to the login screen instead. A view-more row lengthens the short
 * description.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.mirovio.api.APIService;
import com.mirovio.model.ShoppingMallProductDetailsModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ProductDetailsActivity extends AppCompatActivity {
    private ImageView imgProduct;
    private TextView tvToolbarTitle,tvPrice,tvProductName, tvAboutUsDetails,tvNoDataProduct,tvDescription,tvBookNow;
    private RelativeLayout relativeLayoutAboutImageName,relativeLayoutViewMore;
    private CardView cardviewBookNow;
    /**
     * Toggle state of the short description: true means the next view-more click expands it to 30
     * lines.
     */
    private Boolean isCheck=true;
    /**
     * Set once in onCreate and read in the reply handler; only "Asia/Kolkata" or "Asia/Calcutta",
     * in any letter case, selects the rupee price.
     */
    private String timeZone;
    private SessionManager sessionManager;
    /**
     * Stays 0 until a successful reply stores the product's type id; the book button treats 0 as
     * not yet loaded and shows a retry toast.
     */
    private int productTypeId=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        sessionManager = new SessionManager(this);
        // A stored "Session_login" of 1 marks a logged-in user, whose session time zone is used;
        // anyone else gets the default from Constant.
        if (AstroKafePreference.getInstance(ProductDetailsActivity.this).getDataInt("Session_login")==1) {
            timeZone = sessionManager.getTimeZone();
        }else{
            timeZone = Constant.timeZone;
        }

        // initView must run before ViewDetails, because ViewDetails attaches listeners to and
        // fills the views that initView looks up.
        initView();
        ViewDetails();

    }
    private void ViewDetails() {
        // Both callbacks dismiss the dialog first, so it closes whether the request succeeds,
        // returns an error status or fails.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The scalars converter is registered before Gson, so String and primitive bodies use it
        // while the model reply is parsed by Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        // The product id is the int preference stored under "ShoppingMallProductId"; enqueue runs
        // the request off the main thread and delivers the callbacks on it, so they can update
        // views directly.
        Call<ShoppingMallProductDetailsModel> dataCall = service.getShoppingMallProductDetails(AstroKafePreference.getInstance(ProductDetailsActivity.this).getDataInt("ShoppingMallProductId"));
        dataCall.enqueue(new Callback<ShoppingMallProductDetailsModel>() {
            @Override
            public void onResponse(Call<ShoppingMallProductDetailsModel> call, Response<ShoppingMallProductDetailsModel> response) {
                progressDialog.dismiss();
                // The reply can arrive after the user has left this screen; returning here keeps
                // the views and Glide of a finishing activity from being used.
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful()) {
                    relativeLayoutAboutImageName.setVisibility(View.VISIBLE);
                    tvNoDataProduct.setVisibility(View.GONE);
                    // An HTTP success still needs a "success" status, compared ignoring case; any
                    // other status hides the product block and shows the no-data text.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Indian time zones see the rupee price, everyone else the foreign price
                        if (timeZone.equalsIgnoreCase("Asia/Kolkata")||timeZone.equalsIgnoreCase("Asia/Calcutta")) {
                            tvNoDataProduct.setVisibility(View.GONE);
                            Glide.with(ProductDetailsActivity.this).load(response.body().getData().getDefaultImage()).into(imgProduct);
                            tvAboutUsDetails.setText(response.body().getData().getShortDescription());
                            tvProductName.setText(response.body().getData().getName());
                            // The price is formatted with one decimal place, so 250 becomes
                            // "Rs.250.0".
                            tvPrice.setText("Rs."+new DecimalFormat("0.0").format(response.body().getData().getPrice()));
                            // FROM_HTML_MODE_COMPACT needs API 24; older devices fall back to the
                            // single-argument fromHtml.
                            if(Build.VERSION.SDK_INT>=24){
                                tvDescription.setText(Html.fromHtml(response.body().getData().getDescription(),Html.FROM_HTML_MODE_COMPACT));
                            }else{
                                tvDescription.setText(Html.fromHtml(response.body().getData().getDescription()));
                            }
                            productTypeId = response.body().getData().getProductTypeId();
                        }else {
                            tvNoDataProduct.setVisibility(View.GONE);
                            Glide.with(ProductDetailsActivity.this).load(response.body().getData().getDefaultImage()).into(imgProduct);
                            tvAboutUsDetails.setText(response.body().getData().getShortDescription());
                            tvProductName.setText(response.body().getData().getName());
                            // Same binding as the rupee branch but with the foreign price, so 12
                            // becomes "Price: US$ 12.0".
                            tvPrice.setText("Price: US$ "+new DecimalFormat("0.0").format(response.body().getData().getPriceForeign()));
                            if(Build.VERSION.SDK_INT>=24){
                                tvDescription.setText(Html.fromHtml(response.body().getData().getDescription(),Html.FROM_HTML_MODE_COMPACT));
                            }else{
                                tvDescription.setText(Html.fromHtml(response.body().getData().getDescription()));
                            }
                            productTypeId = response.body().getData().getProductTypeId();
                        }
                    }else {
                        relativeLayoutAboutImageName.setVisibility(View.GONE);
                        tvNoDataProduct.setVisibility(View.VISIBLE);
                    }
                } else {
                    relativeLayoutAboutImageName.setVisibility(View.GONE);
                    tvNoDataProduct.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ShoppingMallProductDetailsModel> call, Throwable t) {
                progressDialog.dismiss();
                relativeLayoutAboutImageName.setVisibility(View.GONE);
                tvNoDataProduct.setVisibility(View.VISIBLE);

            }
        });

        relativeLayoutViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click raises the limit to 30 lines and hides the view-more row; the
                // else branch restores 3 lines and shows the row again.
                if (isCheck) {
                    tvAboutUsDetails.setMaxLines(30);
                    isCheck = false;
                    relativeLayoutViewMore.setVisibility(View.GONE);
                } else {
                    tvAboutUsDetails.setMaxLines(3);
                    isCheck = true;
                    relativeLayoutViewMore.setVisibility(View.VISIBLE);
                }
            }
        });

        tvBookNow.setOnClickListener(view -> {
            // A logged-in user reaches the order form only once productTypeId holds a loaded
            // value; the form can then read it from the "ShoppingMallProductTypeId" preference.
            if (AstroKafePreference.getInstance(ProductDetailsActivity.this).getDataInt("Session_login")==1) {
                if (productTypeId!=0){
                    AstroKafePreference.getInstance(ProductDetailsActivity.this).saveDataInt("ShoppingMallProductTypeId", productTypeId);
                    startActivity(new Intent(ProductDetailsActivity.this, ShoppingMallFormActivity.class));
                }else
                    Toast.makeText(ProductDetailsActivity.this,"Please try again", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                // Passing 0 for both animations switches to the login screen without a transition.
                overridePendingTransition(0, 0);
            }
        });

    }

    private void initView() {
        tvPrice = findViewById(R.id.tvPrice);
        tvBookNow = findViewById(R.id.tvBookNow);
        cardviewBookNow = findViewById(R.id.cardviewBookNow);
        relativeLayoutViewMore = findViewById(R.id.relativeLayoutViewMore);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title is the product name stored under "ShoppingMallProductName", so it shows before
        // the details request returns.
        tvToolbarTitle.setText(AstroKafePreference.getInstance(ProductDetailsActivity.this).getDataString("ShoppingMallProductName"));
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(ProductDetailsActivity.this).getTypefacebold());
        // Up navigation closes this screen without an animation.
        toolbar.setNavigationOnClickListener(v -> {
            overridePendingTransition(0, 0);
            finish();
        });
        tvNoDataProduct = findViewById(R.id.tvNoDataProduct);
        relativeLayoutAboutImageName = findViewById(R.id.relativeLayoutAboutImageName);
        tvAboutUsDetails = findViewById(R.id.tvAboutUsDetails);
        tvDescription = findViewById(R.id.tvDescription);
        tvProductName = findViewById(R.id.tvProductName);
        imgProduct = findViewById(R.id.imgProduct);
    }
}
