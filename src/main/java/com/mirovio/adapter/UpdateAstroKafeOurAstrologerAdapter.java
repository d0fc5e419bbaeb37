/*
 * Lists astrologers with a photo, name, skills, languages and a rating line, and opens
 * AstrologerProfileActivity for a tapped row. onBindViewHolder picks the rating text from the
 * rating count, loads the photo with Glide and applies the shared typefaces. The row's click
 * listener first writes the astrologer id and two fixed int values into AstroKafePreference, then
 * starts the activity. This order means the values are already stored when the profile screen
 * opens.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.AstrologerProfileActivity;
import com.mirovio.R;
import com.mirovio.model.ServiceBlogAstroHoroMediaBanListModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;
import com.bumptech.glide.Glide;

import java.util.List;

public class UpdateAstroKafeOurAstrologerAdapter extends RecyclerView.Adapter<UpdateAstroKafeOurAstrologerAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Astrologers in display order. The list is kept as passed in, and position indexes it
     * directly.
     */
    private List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList> albumList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_astrologer_rating, tv_astrologer_name, tv_astrologer_skill, tv_astrologer_language;
        public ImageView img_astrokafe_our_astrologer;
        public RelativeLayout relativeLayoutOurAstrologer;

        public MyViewHolder(View view) {
            super(view);

            relativeLayoutOurAstrologer = (RelativeLayout) view.findViewById(R.id.relativeLayoutOurAstrologer);
            img_astrokafe_our_astrologer = (ImageView) view.findViewById(R.id.img_astrokafe_our_astrologer);
            tv_astrologer_rating = (TextView) view.findViewById(R.id.tv_astrologer_rating);
            tv_astrologer_name = (TextView) view.findViewById(R.id.tv_astrologer_name);
            tv_astrologer_skill = (TextView) view.findViewById(R.id.tv_astrologer_skill);
            tv_astrologer_language = (TextView) view.findViewById(R.id.tv_astrologer_language);
        }
    }


    public UpdateAstroKafeOurAstrologerAdapter(Context mContext, List<ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_astrokafe_our_astrologer, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ServiceBlogAstroHoroMediaBanListModel.ServiceBlogAstroHoroMediaBanListModelData.ServiceBlogAstroHoroMediaBanListModelastrologerList album = albumList.get(position);

        // The rating count arrives as a string and is parsed on every bind; Integer.parseInt
        // throws NumberFormatException on anything that is not a plain integer. A count below 1,
        // such as "0", shows New in red. Otherwise the average and count are joined: "4.5" and
        // "12" give "4.5* |  12 Total" in the primary colour.
        if (Integer.parseInt(album.getNoOfRating()) < 1) {
            holder.tv_astrologer_rating.setText("New");
            holder.tv_astrologer_rating.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.tv_astrologer_rating.setText(album.getAvgRating() + "* |  " + album.getNoOfRating() + " Total");
            holder.tv_astrologer_rating.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        // Glide loads the profile picture into the recycled image view and replaces any earlier
        // request made for that view.
        Glide.with(mContext)
                .load(album.getProfilePic())
                .into(holder.img_astrokafe_our_astrologer);

        holder.tv_astrologer_name.setText(album.getName());
        holder.tv_astrologer_skill.setText(album.getSkills());
        holder.tv_astrologer_language.setText(album.getLanguage());

        // The name gets the bold face, and skills and language get the regular one. They are set
        // on every bind, so each row gets the same fonts whichever row it is reused from.
        holder.tv_astrologer_name.setTypeface(TypefaceGlobal.getInstance(mContext).getTypefacebold());
        holder.tv_astrologer_skill.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
        holder.tv_astrologer_language.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

        holder.relativeLayoutOurAstrologer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row's id is stored under AstrologerId. The two following calls write
                // the same constants on every tap.
                AstroKafePreference.getInstance(mContext).saveDataInt("AstrologerId", album.getId());
                AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromAstrologerOrNot", 2);
                AstroKafePreference.getInstance(mContext).saveDataInt("CheckCallFromHomeOrCategoryPage", 1);

                // The intent is built from the view's context, and the cast below needs that
                // context to be an AppCompatActivity. overridePendingTransition(0, 0) removes the
                // launch animation.
                Intent intent = new Intent(view.getContext(), AstrologerProfileActivity.class);
                view.getContext().startActivity(intent);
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
