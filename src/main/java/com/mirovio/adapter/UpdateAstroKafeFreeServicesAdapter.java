/*
 * Lists free services as rows with a Glide-loaded icon and a name. Tapping a row opens that
 * service's redirect URL in a WebViewFragment, placed into R.id.drawer_layout and put on the back
 * stack. The constructor keeps the caller's list, onCreateViewHolder inflates
 * adapter_freeservices, and onBindViewHolder fills each row and attaches its click listener.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.fragment.WebViewFragment;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class UpdateAstroKafeFreeServicesAdapter extends RecyclerView.Adapter<UpdateAstroKafeFreeServicesAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Services in display order. The list is kept as passed in, and position indexes it directly.
     */
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelfreeServices> albumList;

    public UpdateAstroKafeFreeServicesAdapter(Context mContext, List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelfreeServices> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public ImageView circleServiceImage;
        public RelativeLayout relativeLayoutService;

        public MyViewHolder(View view) {
            super(view);
            relativeLayoutService = (RelativeLayout) view.findViewById(R.id.relativeLayoutService);
            circleServiceImage = (ImageView) view.findViewById(R.id.circleServiceImage);
            tvName = (TextView) view.findViewById(R.id.tvName);


        }
    }

    @Override
    public UpdateAstroKafeFreeServicesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_freeservices, parent, false);

        return new UpdateAstroKafeFreeServicesAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final UpdateAstroKafeFreeServicesAdapter.MyViewHolder holder, final int position) {
        final ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelfreeServices album = albumList.get(position);
        // getImageUrl feeds Glide, which fills circleServiceImage asynchronously and drops any
        // earlier request for that recycled view.
        Glide.with(mContext)
                .load(album.getImageUrl())
                .into(holder.circleServiceImage);


        // The name set here is read back on tap and used as the web view header.
        holder.tvName.setText(album.getName());


        holder.relativeLayoutService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Fragment myFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                // The header comes from the TextView text, so it matches the name bound above for
                // this row.
                bundle.putString("WebViewHeaderName", holder.tvName.getText().toString());
                // WebUrl carries the service's redirect URL, which the fragment receives through
                // its arguments.
                bundle.putString("WebUrl", album.getRedirectUrl());
                // The context cast below requires an AppCompatActivity host. The transaction
                // replaces drawer_layout's content, addToBackStack(null) lets Back return to the
                // list, and overridePendingTransition(0, 0) suppresses the transition animation.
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
