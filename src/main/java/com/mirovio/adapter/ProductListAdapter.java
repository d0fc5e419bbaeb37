/*
 * Shows the products of a shopping-mall category in a RecyclerView using the category row layout.
 * The flow matches OurProductListAdapter: onCreateViewHolder inflates a row and refreshes the
 * shared timeZone from the login flag. onBindViewHolder, which needs that field set, picks US
 * dollar or rupee pricing. In the dollar case the image and the view-details text open
 * ProductDetailsActivity; in the rupee case the title and the image do. Each of these clicks first
 * writes the product's id, type id, name and price to AstroKafePreference. The book button opens
 * ShoppingMallFormActivity after login, or LoginActivity before it.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemServiceCategoryListClickListener;
import com.mirovio.LoginActivity;
import com.mirovio.ProductDetailsActivity;
import com.mirovio.R;
import com.mirovio.ShoppingMallFormActivity;
import com.mirovio.model.ShoppingMallProductListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShoppingMallProductListModel.ShoppingMallProductListModelData> albumList;
    private static final int ITEM = 1;
    private static final int LOADING = 0;
    private boolean isLoadingAdded = false;

    /**
     * Stores both references as given. The context is later cast to AppCompatActivity on the
     * not-logged-in path, so an activity context is required.
     */
    public ProductListAdapter(Context mContext, List<ShoppingMallProductListModel.ShoppingMallProductListModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

    }

    private ItemServiceCategoryListClickListener clickListener;
    private SessionManager sessionManager;
    /**
     * Written by onCreateViewHolder and read by every bind, so binding relies on at least one
     * holder having been created, which RecyclerView does before binding.
     */
    private String timeZone;

    private Context mContext;

    /**
     * The holder only finds the views; tvViewDetails gets its listener in the dollar branch of
     * onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_blog;
        TextView tvViewDetails,tvBookNow,tvTitleName,tvPrice,tvDescription;

        public MyViewHolder(View view) {
            super(view);
            tvViewDetails=view.findViewById(R.id.tvViewDetails);
            tvBookNow=view.findViewById(R.id.tvBookNow);
            tvDescription=view.findViewById(R.id.tvDescription);
            img_blog=view.findViewById(R.id.img_blog);
            tvTitleName=view.findViewById(R.id.tvTitleName);
            tvPrice=view.findViewById(R.id.tvPrice);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the category row layout, which must contain every id the holder looks up.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppingmall_category_product_list, parent, false);
        // A Session_login value of 1 takes the zone from the session; any other value uses
        // Constant.timeZone. Because this runs for each inflated row, the field reflects the login
        // state at the most recent inflation.
        sessionManager = new SessionManager(mContext);
        if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShoppingMallProductListModel.ShoppingMallProductListModelData album = albumList.get(position);

        final MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Outside Indian time zones prices are shown in US dollars, otherwise in rupees
        if (!timeZone.equalsIgnoreCase("Asia/Kolkata") && !timeZone.equalsIgnoreCase("Asia/Calcutta")) {
            // Reached when the zone is neither Kolkata nor Calcutta in any letter case, for
            // example "Europe/London". The image loads through Glide bound to mContext.
            Glide.with(mContext).load(album.getDefaultImage()).into( myViewHolder.img_blog);
            // Uses Html.fromHtml with FROM_HTML_MODE_COMPACT on API 24 and later, and the older
            // single-argument form below that. Both render tags in the name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName(),Html.FROM_HTML_MODE_COMPACT));
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription(),Html.FROM_HTML_MODE_COMPACT));
            } else {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName()));
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription()));
            }

            myViewHolder.tvTitleName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            myViewHolder.tvDescription.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            // The price gets a dollar prefix, so a foreign price rendering as 12 gives "Price: US$
            // 12". Its typeface is set at the end of this branch.
            myViewHolder.tvPrice.setText("Price: US$ "+album.getPriceForeign());
            myViewHolder.img_blog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // State passes through preferences rather than intent extras. The price
                    // becomes a string by concatenation with an empty string, in the same text
                    // form the price line shows.
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId",album.getId());
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId",album.getProductTypeId());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName",album.getName());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice",album.getPriceForeign()+"");
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class));
                }

            });
            // View details performs the same steps as the image click, so either entry point leads
            // to the same stored product.
            myViewHolder.tvViewDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId",album.getId());
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId",album.getProductTypeId());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName",album.getName());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice",album.getPriceForeign()+"");
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class));
                }
            });

            myViewHolder.tvBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked when the button is tapped; only a logged-in user has the
                    // product stored and reaches the form.
                    if(AstroKafePreference.getInstance(mContext).getDataInt("Session_login")==1) {
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId", album.getId());
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId", album.getProductTypeId());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName", album.getName());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice", album.getPriceForeign()+"");
                        mContext.startActivity(new Intent(mContext, ShoppingMallFormActivity.class));
                    }else{
                        // Without a login nothing is stored. The cast requires an
                        // AppCompatActivity context, and the next call removes the transition
                        // animation.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                    }
                }
            });
            myViewHolder.tvPrice.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
        }else{
            // Rupee branch for Asia/Kolkata or Asia/Calcutta; the image, HTML and font steps match
            // the dollar branch.
            Glide.with(mContext).load(album.getDefaultImage()).into( myViewHolder.img_blog);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName(),Html.FROM_HTML_MODE_COMPACT));
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription(),Html.FROM_HTML_MODE_COMPACT));
            } else {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName()));
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription()));
            }

            myViewHolder.tvTitleName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            myViewHolder.tvDescription.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            // The rupee price has a short prefix with no space, so a price rendering as 499 shows
            // "Rs.499", unlike the "Price:" label of the dollar branch.
            myViewHolder.tvPrice.setText("Rs."+album.getPrice());
            // Here the title opens the product details, storing the rupee price from getPrice.
            myViewHolder.tvTitleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId",album.getId());
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId",album.getProductTypeId());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName",album.getName());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice",album.getPrice()+"");
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class));
                }
            });
            // Same steps as the title click, so the image and the title lead to the same product.
            myViewHolder.img_blog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId",album.getId());
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId",album.getProductTypeId());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName",album.getName());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice",album.getPrice()+"");
                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class));
                }

            });

            myViewHolder.tvBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same login gate as the dollar branch, storing the rupee price when the
                    // user is logged in.
                    if(AstroKafePreference.getInstance(mContext).getDataInt("Session_login")==1) {
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId", album.getId());
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId", album.getProductTypeId());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName", album.getName());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice", album.getPrice()+"");
                        mContext.startActivity(new Intent(mContext, ShoppingMallFormActivity.class));
                    }else{
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                    }
                }
            });
            myViewHolder.tvPrice.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows nothing.
        return albumList.size();
    }

}
