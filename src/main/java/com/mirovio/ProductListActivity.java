/*
 * Lists the products of one shopping-mall category. onCreate binds the toolbar and views, shows a
 * progress dialog, builds an adapter over an empty list and then requests the category id stored
 * under "CatId". The reply's items are copied into that same list before the adapter is attached
 * to the RecyclerView, so the adapter sees them without a separate notify. Empty replies,
 * non-success statuses and network failures all show the no-data text. Item clicks reach onClick,
 * which does nothing, and back navigation closes the screen without animation.
 */
package com.mirovio;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.adapter.ProductListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.ShoppingMallProductListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ProductListActivity extends AppCompatActivity implements ItemServiceCategoryListClickListener {


    /**
     * Index of the first page; currentPage starts here and is sent with the request, so the first
     * load asks for page 0.
     */
    private static final int PAGE_START = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 10;
    private int currentPage = PAGE_START;
    private RelativeLayout rl_toolbarAmount;
    private RecyclerView rv_blog_list;
    private TextView tvToolbarAmount, tvToolbarTitle, tvNoData;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    private int testTotalElemets;
    /**
     * Shared by the adapter and the reply handler: the adapter is built over this list, and the
     * handler appends the loaded items to it.
     */
    private List<ShoppingMallProductListModel.ShoppingMallProductListModelData> shoppingMallProductListModelDataArrayList;
    private ProgressDialog progressDialog;
    private ProductListAdapter productListAdapter;
    private SessionManager sessionManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        sessionManager = new SessionManager(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        init();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Shown before the request starts; every branch of both callbacks dismisses it.
        progressDialog.show();
        shoppingMallProductListModelDataArrayList = new ArrayList<>();
        // The adapter is created now but is set on the RecyclerView only once items have arrived.
        productListAdapter = new ProductListAdapter(this, shoppingMallProductListModelDataArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_blog_list.setLayoutManager(linearLayoutManager);
        loadFirstPage();
    }

    private void init() {
        tvNoData = findViewById(R.id.tvNoData);
        tvToolbarAmount = findViewById(R.id.tvToolbarAmount);
        rl_toolbarAmount = findViewById(R.id.rl_toolbarAmount);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        // The toolbar title comes from the string preference stored under "TitleName".
        tvToolbarTitle.setText(AstroKafePreference.getInstance(ProductListActivity.this).getDataString("TitleName"));
        tvToolbarTitle.setTypeface(TypefaceGlobal.getInstance(ProductListActivity.this).getTypefacebold());
        tvToolbarAmount.setTypeface(TypefaceGlobal.getInstance(ProductListActivity.this).getTypeface());
        rv_blog_list = findViewById(R.id.rv_blog_list);
        // The toolbar's amount area is hidden on this screen.
        rl_toolbarAmount.setVisibility(View.GONE);
        tvToolbarAmount.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressbar);
    }

    private void loadFirstPage() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        APIService service = retrofit.create(APIService.class);
        // The arguments are the category id, the page index (0 on first load), a page size of 100
        // and the session's time zone.
        Call<ShoppingMallProductListModel> dataCall = service.getShoppingMallProductList(AstroKafePreference.getInstance(ProductListActivity.this).getDataInt("CatId"), currentPage, 100, sessionManager.getTimeZone());

        dataCall.enqueue(new Callback<ShoppingMallProductListModel>() {
            @Override
            public void onResponse(Call<ShoppingMallProductListModel> call, Response<ShoppingMallProductListModel> response) {
                // A null body, as Retrofit gives for an HTTP error, or a status other than exactly
                // "success" (case-sensitive here) shows the no-data text.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    progressDialog.dismiss();
                    if (response.body().getData().size() != 0) {
                        // The progress bar is hidden only when items arrive; an empty list leaves
                        // it as it is and shows the no-data text.
                        progressBar.setVisibility(View.GONE);
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            // Each item is copied field by field into a new object. Only the seven
                            // fields set below carry over, so any other field in the reply keeps
                            // its default in the list.
                            ShoppingMallProductListModel.ShoppingMallProductListModelData shoppingMallProductListModelData = new ShoppingMallProductListModel.ShoppingMallProductListModelData();
                            shoppingMallProductListModelData.setDefaultImage(response.body().getData().get(i).getDefaultImage());
                            shoppingMallProductListModelData.setId(response.body().getData().get(i).getId());
                            shoppingMallProductListModelData.setDescription(response.body().getData().get(i).getDescription());
                            shoppingMallProductListModelData.setName(response.body().getData().get(i).getName());
                            shoppingMallProductListModelData.setPrice(response.body().getData().get(i).getPrice());
                            shoppingMallProductListModelData.setPriceForeign(response.body().getData().get(i).getPriceForeign());
                            shoppingMallProductListModelData.setProductTypeId(response.body().getData().get(i).getProductTypeId());
                            shoppingMallProductListModelDataArrayList.add(shoppingMallProductListModelData);
                        }
                        // The adapter is attached after the loop, so the list renders with every
                        // copied item already in place.
                        rv_blog_list.setAdapter(productListAdapter);
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressDialog.dismiss();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ShoppingMallProductListModel> call, Throwable t) {
                progressDialog.dismiss();
                tvNoData.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * @param v        is a View passed when we set OnClickListener to a RecyclerView item
     * @param position is the position of the item which is clicked
     */
    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish closes this screen, and passing 0 for both
        // animations removes the exit transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

}
