/*
 * Shows a grid of gallery images and opens a full-screen, swipeable viewer at the tapped image.
 * Each bind loads its own image, falling back to the app logo when the URL is null. It also
 * rebuilds one shared list of every item's URL, and that list is what the viewer receives.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.model.GalleryModel;
import com.bumptech.glide.Glide;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private List<GalleryModel.GalleryModelData> galleryModelDataArrayList;
    private Context context;
    /**
     * Shared by all rows and rebuilt on each bind, so it follows the data in list order, null URLs
     * included.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    public GalleryAdapter(List<GalleryModel.GalleryModelData> galleryModelDataArrayList, Context context) {
        this.galleryModelDataArrayList = galleryModelDataArrayList;
        this.context = context;
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_astrologer_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GalleryModel.GalleryModelData data = galleryModelDataArrayList.get(position);

        // A null URL shows the bundled logo drawable instead of an empty image.
        if (data.getUrl() == null) {
            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.astrokafe_logo)).into(holder.imgGallery);
        } else {
            Glide.with(context).load(data.getUrl()).into(holder.imgGallery);
        }

        // Clearing first keeps the list from growing with each bind. Without it, binding three
        // rows twice would leave six entries and misalign the start positions.
        arrayList.clear();
        for (GalleryModel.GalleryModelData item : galleryModelDataArrayList) {
            arrayList.add(item.getUrl());
        }
        holder.relativeLayoutGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // The start position is the bound adapter position. Tapping the second of three
                // images opens the viewer on index 1, with all three available to swipe.
                new ImageViewer.Builder<>(context, arrayList)
                        .setStartPosition(position)
                        .show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return galleryModelDataArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgGallery;
        private RelativeLayout relativeLayoutGallery;

        public ViewHolder(View itemView) {
            super(itemView);
            imgGallery = itemView.findViewById(R.id.imgGallery);
            relativeLayoutGallery = itemView.findViewById(R.id.relativeLayoutGallery);
        }
    }
}
