/*
 * Lists horoscope signs, each with a round image, a name and a date range, and opens the sign's
 * link in an in-app web view when tapped. The tap builds a WebViewFragment, passing a header title
 * and the URL as arguments, and swaps it into the hosting activity's drawer layout. For that to
 * work, mContext must be an AppCompatActivity.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.fragment.WebViewFragment;
import com.mirovio.model.HoroscopeModel;
import com.mirovio.util.TypefaceGlobal;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.MyViewHolder> {
    private Context mContext;
    private List<HoroscopeModel.HoroscopeModelData> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_horoscope_date;
        public CircleImageView circle_img_service_category;
        public TextView tv_service_category_name;
        public RelativeLayout relativeLayoutHoroscope;


        public MyViewHolder(View view) {
            super(view);
            relativeLayoutHoroscope = (RelativeLayout) view.findViewById(R.id.relativeLayoutHoroscope);
            tv_horoscope_date = (TextView) view.findViewById(R.id.tv_horoscope_date);
            circle_img_service_category = (CircleImageView) view.findViewById(R.id.circle_img_service_category);
            tv_service_category_name = (TextView) view.findViewById(R.id.tv_service_category_name);

        }
    }


    /**
     * Keeps the caller's list reference; changes to that list appear only after a notify call from
     * outside.
     */
    public HoroscopeAdapter(Context mContext, List<HoroscopeModel.HoroscopeModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public HoroscopeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_horoscope, parent, false);

        return new HoroscopeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HoroscopeAdapter.MyViewHolder holder, final int position) {
        final HoroscopeModel.HoroscopeModelData album = albumList.get(position);
        // Picasso loads the picture asynchronously into the circular image view, while the text
        // fields are filled from the same model item.
        Picasso.get().load(album.getPic()).into(holder.circle_img_service_category);
        holder.tv_service_category_name.setText(album.getName());
        holder.tv_horoscope_date.setText(album.getRangeDate());
        // The date gets the regular typeface and the name the bold one, both from the shared
        // TypefaceGlobal instance.
        holder.tv_horoscope_date.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
        holder.tv_service_category_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());

        holder.relativeLayoutHoroscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header is the fixed text "Horoscope List". The URL is the tapped item's
                // redirect URL, captured in the album variable when the row was bound.
                Bundle args = new Bundle();
                args.putString("WebViewHeaderName", "Horoscope List");
                args.putString("WebUrl", album.getRedirectUrl());

                // replace swaps out whatever fragment sits in the drawer_layout container and tags
                // the new one with the class's simple name. addToBackStack lets Back restore the
                // list, and commit schedules the transaction rather than running it at once.
                Fragment fragment = new WebViewFragment();
                fragment.setArguments(args);
                ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.drawer_layout, fragment, fragment.getClass().getSimpleName())
                        .addToBackStack(null).
                        commit();

                ((AppCompatActivity) mContext).overridePendingTransition(0, 0);
            }
        });
    }


    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
