/*
 * Shows shopping-mall products in a RecyclerView, each row with an image, an HTML-rendered title
 * and description, a price and a book button. onCreateViewHolder inflates a row and also sets the
 * shared timeZone field from the login flag. onBindViewHolder relies on that field to choose US
 * dollar pricing from getPriceForeign or rupee pricing from getPrice. Clicking the title, or the
 * image in the rupee case, records the product in AstroKafePreference and opens
 * ProductDetailsActivity. The book button does the same and then opens ShoppingMallFormActivity
 * when the user is logged in; otherwise it opens LoginActivity.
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

public class OurProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShoppingMallProductListModel.ShoppingMallProductListModelData> albumList;
    private static final int ITEM = 1;
    private static final int LOADING = 0;
    private boolean isLoadingAdded = false;

    /**
     * Keeps the list by reference. The context is cast to AppCompatActivity in the not-logged-in
     * branch, so it must be an AppCompatActivity instance, not an application context.
     */
    public OurProductListAdapter(Context mContext, List<ShoppingMallProductListModel.ShoppingMallProductListModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

    }

    private ItemServiceCategoryListClickListener clickListener;
    private SessionManager sessionManager;
    /**
     * Set in onCreateViewHolder and read in every bind. It holds the session's zone for a
     * logged-in user, and Constant.timeZone otherwise.
     */
    private String timeZone;

    private Context mContext;

    /**
     * Only looks up views; fonts, texts and listeners are all applied per bind in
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
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view1 = inflater.inflate(R.layout.adapter_shoppingmall_product_list, parent, false);

        viewHolder = new MyViewHolder(view1);
        // The zone is re-read each time a row is inflated and stored in the shared field, so every
        // later bind uses the value read most recently. A Session_login value of 1 counts as
        // logged in; any other value falls back to Constant.timeZone.
        sessionManager = new SessionManager(mContext);
        if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
            timeZone = sessionManager.getTimeZone();
        } else {
            timeZone = Constant.timeZone;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShoppingMallProductListModel.ShoppingMallProductListModelData album = albumList.get(position);

        final MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Outside Indian time zones prices are shown in US dollars, otherwise in rupees
        if (!timeZone.equalsIgnoreCase("Asia/Kolkata") && !timeZone.equalsIgnoreCase("Asia/Calcutta")) {

            // The zone check above ignores case, so "asia/kolkata" still gets rupees. A zone such
            // as "America/New_York" fails both checks and lands here; a foreign price rendering as
            // 25 then reads "Price: US$ 25". timeZone must be non-null for the check.
            myViewHolder.tvPrice.setText("Price: US$ "+album.getPriceForeign());

            Glide.with(mContext).load(album.getDefaultImage()).into( myViewHolder.img_blog);
            // API 24 and later use the flags form of Html.fromHtml, and older devices use the
            // single-argument call. Both turn tags in the name and description into styled text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName(),Html.FROM_HTML_MODE_COMPACT));
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription(),Html.FROM_HTML_MODE_COMPACT));
            } else {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName()));
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription()));
            }

            // Fonts are set on every bind rather than in the holder, so each recycled row gets
            // them again.
            myViewHolder.tvTitleName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            myViewHolder.tvDescription.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            myViewHolder.tvPrice.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            myViewHolder.tvTitleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent carries no extras. The id, type id, name and foreign price are
                    // written to preferences first, with the price turned into a string by
                    // concatenation.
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
                    // Login is checked at click time, not bind time, so logging in after the row
                    // was bound is honoured. The product is stored only when the user is logged
                    // in.
                    if(AstroKafePreference.getInstance(mContext).getDataInt("Session_login")==1) {
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId", album.getId());
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId", album.getProductTypeId());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName", album.getName());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice", album.getPriceForeign()+"");
                        mContext.startActivity(new Intent(mContext, ShoppingMallFormActivity.class));
                    }else{
                        // Without a login nothing is stored. The cast needs an AppCompatActivity
                        // context, and the call after it turns off the transition animation.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                    }
                }
            });

        }else{


            // Rupee branch: the same layout as above, but priced from getPrice; a price rendering
            // as 499 shows as "Price: ₹ 499". Every price stored from this branch is the rupee
            // value.
            myViewHolder.tvPrice.setText("Price: \u20B9 "+album.getPrice());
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
            myViewHolder.tvPrice.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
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
            // The image click repeats the title click exactly, so both open the same product
            // details.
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
                    // The same login gate as the dollar branch, but the rupee price is the one
                    // stored.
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


        }
    }

    @Override
    public int getItemCount() {
        // Each list entry is one row, so an empty list shows no rows.
        return albumList.size();
    }

}
