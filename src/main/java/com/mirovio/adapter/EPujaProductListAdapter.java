/*
 * Lists purchasable products, each with an image, an HTML-rendered name and description, and a
 * price. Taps go either to a details screen or, for a logged-in user, to a booking form. The
 * currency comes from a time zone set when a holder is created: the session's zone when logged in,
 * otherwise a default constant. Before either screen starts, a tap saves the product's id, type
 * id, name and price as preference values, since the Intents carry no extras. Book Now sends a
 * logged-out user to the login screen instead.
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

public class EPujaProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ShoppingMallProductListModel.ShoppingMallProductListModelData> albumList;
    private SessionManager sessionManager;
    private ItemServiceCategoryListClickListener clickListener;

    private static final int LOADING = 0;
    private static final int ITEM = 1;

    private boolean isLoadingAdded = false;
    /**
     * Set in onCreateViewHolder and read by every bind. It is reassigned on each holder creation,
     * so after a login change the next holder created switches the currency for all later binds.
     */
    private String timeZone;

    public EPujaProductListAdapter(Context mContext, List<ShoppingMallProductListModel.ShoppingMallProductListModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

    }

    /**
     * Every view type gets the same product row layout; viewType is not consulted.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shoppingmall_product_list, parent, false);

        sessionManager=new SessionManager(mContext);


        // Only a stored "Session_login" value of 1 counts as logged in and uses the session's
        // zone; any other value falls back to the default zone.
        if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
            timeZone=sessionManager.getTimeZone();
        }else {
            timeZone= Constant.timeZone;
        }
        // create ViewHolder
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into albumList. The holder is cast to MyViewHolder because
        // onCreateViewHolder only ever creates that type.
        final ShoppingMallProductListModel.ShoppingMallProductListModelData album = albumList.get(position);

        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // outside India: foreign price in US$
        if (!timeZone.equalsIgnoreCase("Asia/Kolkata") && !timeZone.equalsIgnoreCase("Asia/Calcutta")) {
            // In this branch only the title and Book Now get click listeners, and each of them
            // saves getPriceForeign as the price.
            Glide.with(mContext).load(album.getDefaultImage()).into(myViewHolder.img_blog);
            // On API 24 and above, fromHtml takes a mode flag; older releases only offer the
            // one-argument form, so both calls sit behind the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName()));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription()));
            }
            // The name is bold and the description regular. Setting both on every bind keeps
            // recycled rows consistent.
            myViewHolder.tvTitleName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            myViewHolder.tvDescription.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            // A foreign price of 25 reads "Price: US$ 25".
            myViewHolder.tvPrice.setText("Price: US$ "+album.getPriceForeign());

            myViewHolder.tvTitleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The four keys are written before startActivity because the Intent carries no
                    // extras. Concatenating with an empty string stores the price as text.
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId", album.getId());
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId", album.getProductTypeId());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName", album.getName());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice",album.getPriceForeign()+"");

                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class));
                }
            });
            myViewHolder.tvBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked at tap time rather than bind time, so a login made after
                    // the rows were bound still reaches the booking form.
                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId", album.getId());
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId", album.getProductTypeId());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName", album.getName());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice",album.getPriceForeign()+"");
                        mContext.startActivity(new Intent(mContext, ShoppingMallFormActivity.class));
                    }else {
                        // The cast on the next line needs mContext to be an AppCompatActivity, or
                        // the tap throws ClassCastException after the login screen has already
                        // been started. The two zeros suppress the enter and exit animations.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                    }

                }
            });
        }else {

            // In the India branch the image, the title and Book Now are all clickable, and each
            // stores getPrice rather than the foreign price.
            Glide.with(mContext).load(album.getDefaultImage()).into(myViewHolder.img_blog);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                myViewHolder.tvTitleName.setText(Html.fromHtml(album.getName()));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                myViewHolder.tvDescription.setText(Html.fromHtml(album.getDescription()));
            }
            myViewHolder.tvTitleName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
            myViewHolder.tvDescription.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            // The escape is the Indian rupee sign, followed by a space and the domestic price, so
            // 500 reads as the sign, a space and 500 after "Price: ".
            myViewHolder.tvPrice.setText("Price: \u20B9 "+album.getPrice());


            // The image and title listeners do identical work: they save the product keys with the
            // domestic price, then open the details screen.
            myViewHolder.img_blog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId", album.getId());
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId", album.getProductTypeId());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName", album.getName());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice",album.getPrice()+"");

                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class));
                }
            });

            myViewHolder.tvTitleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId", album.getId());
                    AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId", album.getProductTypeId());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName", album.getName());
                    AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice",album.getPrice()+"");

                    mContext.startActivity(new Intent(mContext, ProductDetailsActivity.class));
                }
            });
            myViewHolder.tvBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the same login gate as in the foreign branch; only the stored price
                    // differs.
                    if (AstroKafePreference.getInstance(mContext).getDataInt("Session_login") == 1) {
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductId", album.getId());
                        AstroKafePreference.getInstance(mContext).saveDataInt("ShoppingMallProductTypeId", album.getProductTypeId());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductName", album.getName());
                        AstroKafePreference.getInstance(mContext).saveDataString("ShoppingMallProductPrice",album.getPrice()+"");
                        mContext.startActivity(new Intent(mContext, ShoppingMallFormActivity.class));
                    }else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
                    }

                }
            });

        }

        // This is applied after both branches, so the price gets the regular typeface whichever
        // currency was chosen.
        myViewHolder.tvPrice.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    /**
     * Looks up the row's views once, so binding makes no findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView tvViewDetails, tvBookNow, tvDescription;
        ImageView img_blog;
        TextView tvTitleName;
        TextView tvPrice;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvViewDetails = itemView.findViewById(R.id.tvViewDetails);
            tvBookNow = itemView.findViewById(R.id.tvBookNow);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            img_blog = itemView.findViewById(R.id.img_blog);
            tvTitleName = itemView.findViewById(R.id.tvTitleName);
            tvPrice = itemView.findViewById(R.id.tvPrice);

        }
    }
}
