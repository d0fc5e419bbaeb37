/*
 * Shows blog articles as rows with a Glide-loaded image, the title and the creation date, and
 * opens a tapped article's URL in a WebViewFragment. Each bind fills the views from the list item
 * and attaches a click listener. The listener swaps the fragment into R.id.drawer_layout and adds
 * the transaction to the back stack, so Back returns to the list.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.fragment.WebViewFragment;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UpdateAstroKafeBlogAdapter extends RecyclerView.Adapter<UpdateAstroKafeBlogAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Articles in display order. The list is kept as passed in, and position indexes it directly.
     */
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelblogArticle> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_service_category_name, tv_service_datetime;
        public ImageView img_astrokafe_blog;
        public LinearLayout relativeLayoutBlogs;

        public MyViewHolder(View view) {
            super(view);

            relativeLayoutBlogs = (LinearLayout) view.findViewById(R.id.relativeLayoutBlogs);
            img_astrokafe_blog = (ImageView) view.findViewById(R.id.img_astrokafe_blog);
            tv_service_category_name = (TextView) view.findViewById(R.id.tv_service_category_name);
            tv_service_datetime = (TextView) view.findViewById(R.id.tv_service_datetime);

        }
    }


    public UpdateAstroKafeBlogAdapter(Context mContext, List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelblogArticle> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_astrokafe_blog, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelblogArticle album = albumList.get(position);
        // Glide loads the article image into the recycled image view and replaces any earlier
        // request made for that view.
        Glide.with(mContext)
                .load(album.getImage())
                .into(holder.img_astrokafe_blog);

        holder.tv_service_category_name.setText(album.getTitle());
        // The title uses the regular shared typeface, and the date below uses the bold one.
        holder.tv_service_category_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

        // dd MMM yyyy prints a two-digit day, the month's short name in the default locale and a
        // four-digit year.
        DateFormat simple = new SimpleDateFormat("dd MMM yyyy");
        // getCreationTime is treated as epoch milliseconds, and the Date is formatted in the
        // device's default time zone.
        Date result = new Date(album.getCreationTime());
        String formattedDate = simple.format(result);
        holder.tv_service_datetime.setText(formattedDate);
        holder.tv_service_datetime.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

        // The listener is set on each bind so it captures this row's article.
        holder.relativeLayoutBlogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Fragment myFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                // The header is fixed to Blogs for every article, while WebUrl carries the
                // article's own URL.
                bundle.putString("WebViewHeaderName", "Blogs");
                bundle.putString("WebUrl", album.getUrl());
                // The context cast below needs the list to sit in an AppCompatActivity. replace
                // swaps out whatever is in drawer_layout, addToBackStack(null) lets Back undo it,
                // and overridePendingTransition(0, 0) turns off the transition animation.
                myFragment.setArguments(bundle);
                ((AppCompatActivity) view.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.drawer_layout, myFragment, myFragment.getClass().getSimpleName()).addToBackStack(null).commit();
                ((AppCompatActivity) view.getContext()).overridePendingTransition(0, 0);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list given to the constructor.
        return albumList.size();
    }
}
