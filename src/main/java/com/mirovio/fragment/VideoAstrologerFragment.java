/*
 * Loads the current astrologer's gallery into a three-column grid, or shows a no-data label.
 * onViewCreated binds the label and the RecyclerView, creates the list and calls getGalleryData.
 * That method requests the gallery for the id stored under "AstrologerId", with the extra
 * arguments 0, 100 and 3. On success with a nonzero page total, it copies each item's consultant
 * name, url and id into the list and attaches the adapter. A null body, a status other than
 * "success", zero total pages and a network failure each show tvNoData instead.
 */
package com.mirovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.adapter.GalleryAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.GalleryModel;
import com.mirovio.util.AstroKafePreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class VideoAstrologerFragment extends Fragment {

    private RecyclerView rvAstrologergalleryList;
    private TextView tvNoData;
    /**
     * Shared between onViewCreated, which creates it, and the response callback, which appends to
     * it before handing it to the adapter.
     */
    private List<GalleryModel.GalleryModelData> list_data;
    private GalleryAdapter galleryAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_astrologer_gallery_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound before the request so every callback branch can toggle its visibility.
        tvNoData = (TextView)view.findViewById(R.id.tvNoData);
        rvAstrologergalleryList=(RecyclerView)view.findViewById(R.id.rvAstrologergalleryList);
        rvAstrologergalleryList.setHasFixedSize(true);
        // Three columns per row.
        rvAstrologergalleryList.setLayoutManager(new GridLayoutManager(getContext(),3));

        list_data=new ArrayList<>();

        // The request goes out only after the views and the list are ready, because the callback
        // uses both.
        getGalleryData();

    }

    //get gallery data
    private void getGalleryData() {
        // Base URL for Retrofit; it must end in "/" for relative endpoint paths to resolve.
        String url= "http://203.0.113.10:8082/mirovio/";


        //Retrofit
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //Interface
        APIService apiService=retrofit.create(APIService.class);

        Call<GalleryModel> call=apiService.getAstrologerGallery(

                AstroKafePreference.getInstance(getContext()).getDataInt("AstrologerId"),
                0,
                100,
                3);
        // The callback runs on the main thread, so it can change view visibility directly.
        call.enqueue(new Callback<GalleryModel>() {
            @Override
            public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {

                // body() is null for non-2xx responses; it is checked before getStatus() is called
                // on it.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // A successful status with zero total pages counts as empty: the label is
                    // shown and the data list is not read.
                    if(response.body().getTotalPages()!=0)
                    {
                        // The label is hidden before the grid is filled, so only one of the two is
                        // visible.
                        tvNoData.setVisibility(View.GONE);
                        // Only consultant name, url and id are copied into fresh objects; other
                        // fields of the response items are not kept.
                        for(int i=0;i<response.body().getData().size();i++){
                            //add data
                            GalleryModel.GalleryModelData galleryModelData=new GalleryModel.GalleryModelData();
                            galleryModelData.setConsultantName(response.body().getData().get(i).getConsultantName());
                            galleryModelData.setUrl(response.body().getData().get(i).getUrl());
                            galleryModelData.setId(response.body().getData().get(i).getId());

                            list_data.add(galleryModelData);

                        }

                        // Built once, after every item has been added, so no notify call is
                        // needed.
                        galleryAdapter=new GalleryAdapter(list_data,getContext());
                        rvAstrologergalleryList.setAdapter(galleryAdapter);
                    }
                    else
                        tvNoData.setVisibility(View.VISIBLE);
                }
                else
                    tvNoData.setVisibility(View.VISIBLE);


            }

            @Override
            public void onFailure(Call<GalleryModel> call, Throwable t) {
                // Covers network and conversion errors; the grid stays without an adapter.
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

}
