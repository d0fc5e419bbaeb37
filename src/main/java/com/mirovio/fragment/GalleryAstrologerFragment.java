/*
 * Loads one astrologer's gallery from the server and shows it as a three-column grid.
 * onViewCreated finds the views, sets up the grid and an empty list, then calls getGalleryData.
 * Its callback copies each returned item into that list and only then attaches a GalleryAdapter
 * over it. An unsuccessful response, zero total pages or a request failure shows the no-data text
 * instead.
 */
package com.mirovio.fragment;

import android.os.Bundle;
import android.util.Log;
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

public class GalleryAstrologerFragment extends Fragment {

    private RecyclerView rvAstrologergalleryList;
    private GalleryAdapter galleryAdapter;
    /**
     * Created again in onViewCreated, so a recreated view starts without rows from an earlier
     * load.
     */
    private List<GalleryModel.GalleryModelData> list_data;
    private TextView tvNoData;

    /**
     * Only inflates the layout. View lookups and the request wait for onViewCreated, where the
     * inflated view is passed in.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_astrologer_gallery_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvNoData = view.findViewById(R.id.tvNoData);
        rvAstrologergalleryList = view.findViewById(R.id.rvAstrologergalleryList);
        // Tells RecyclerView that changes to the adapter's content do not change its own size, so
        // it can skip re-measuring itself.
        rvAstrologergalleryList.setHasFixedSize(true);
        rvAstrologergalleryList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list_data = new ArrayList<>();

        getGalleryData();
    }

    /**
     * Sends the astrologer id stored under the preference key AstrologerId, together with the
     * fixed arguments 0, 100 and 3, through a Retrofit instance built for this call. The grid has
     * no adapter until a successful response arrives, so nothing is drawn before then.
     */
    private void getGalleryData() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();

        APIService apiService = retrofit.create(APIService.class);
        Call<GalleryModel> call = apiService.getAstrologerGallery(AstroKafePreference.getInstance(getContext()).getDataInt("AstrologerId"), 0, 100, 3);
        call.enqueue(new Callback<GalleryModel>() {
            @Override
            public void onResponse(Call<GalleryModel> call, Response<GalleryModel> response) {
                Log.i("UrlData", "" + response.raw().request().url());
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    // The check is on totalPages, not on the size of the data list. A response
                    // with nonzero pages but an empty list therefore hides the no-data text and
                    // attaches an empty adapter.
                    if (response.body().getTotalPages() != 0) {
                        tvNoData.setVisibility(View.GONE);
                        // Each item is rebuilt with only its consultant name, url and id.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            GalleryModel.GalleryModelData datalist = new GalleryModel.GalleryModelData();
                            datalist.setConsultantName(response.body().getData().get(i).getConsultantName());
                            datalist.setUrl(response.body().getData().get(i).getUrl());
                            datalist.setId(response.body().getData().get(i).getId());
                            list_data.add(datalist);
                        }
                        galleryAdapter = new GalleryAdapter(list_data, getContext());
                        rvAstrologergalleryList.setAdapter(galleryAdapter);

                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GalleryModel> call, Throwable t) {
                Log.e("UrlData", "Gallery request failed", t);
                tvNoData.setVisibility(View.VISIBLE);
            }
        });
    }


}
