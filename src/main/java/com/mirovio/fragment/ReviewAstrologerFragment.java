/*
 * Loads the reviews for the AstrologerId stored in preferences and shows them in a single-column
 * list. onViewCreated configures the RecyclerView and starts getReviewData. Its Retrofit callback
 * copies each returned review into list_data and only then attaches a new AstrologerReviewAdapter,
 * so the list has no adapter until a successful response arrives.
 */
package com.mirovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.adapter.AstrologerReviewAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.AstrologerReviewModel;
import com.mirovio.util.AstroKafePreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ReviewAstrologerFragment extends Fragment {

    private RecyclerView rv_astrologer_review_list;
    private AstrologerReviewAdapter astrologerReviewAdapter;
    /**
     * Reviews copied from the response; a new list is created in onViewCreated before the request
     * is sent.
     */
    private List<AstrologerReviewModel.AstrologerReviewModelData> list_data;

    public ReviewAstrologerFragment() {
        // Required empty public constructor
    }


    /**
     * Only inflates the layout; view lookups wait for onViewCreated, where the inflated view is
     * passed in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_astrologer_review_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv_astrologer_review_list =view.findViewById(R.id.rv_astrologer_review_list);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself when items change.
        rv_astrologer_review_list.setHasFixedSize(true);
        // A span count of 1 gives a single column, laid out like a vertical list.
        rv_astrologer_review_list.setLayoutManager(new GridLayoutManager(getContext(),1));
        // Created before the request so the callback always has a list to fill.
        list_data = new ArrayList<>();

        getReviewData();
    }

    /**
     * A single request with no paging: it passes the stored AstrologerId followed by 0 and 100.
     */
    private void getReviewData() {
        new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class).getAstrologerReview(  AstroKafePreference.getInstance(getContext()).getDataInt("AstrologerId"), 0, 100)
                .enqueue(new Callback<AstrologerReviewModel>()
                {
                    @Override
                    public void onResponse(Call<AstrologerReviewModel> call, Response<AstrologerReviewModel> response)
                    {
                        // A missing body or a status other than "success" leaves the screen
                        // unchanged and shows no message.
                        if (response.body() != null && response.body().getStatus().equals("success"))
                        {
                            for (int i = 0; i < response.body().getData().size(); i++) {

                                AstrologerReviewModel.AstrologerReviewModelData astrologerReviewModelData =new AstrologerReviewModel.AstrologerReviewModelData();
                                astrologerReviewModelData.setCreationtime(response.body().getData().get(i).getCreationtime());
                                astrologerReviewModelData.setProfilePic(response.body().getData().get(i).getProfilePic());
                                astrologerReviewModelData.setRating(response.body().getData().get(i).getRating());
                                astrologerReviewModelData.setReview(response.body().getData().get(i).getReview());
                                astrologerReviewModelData.setUserName(response.body().getData().get(i).getUserName());
                                list_data.add(astrologerReviewModelData);

                            }
                            // The adapter is built only after every row has been copied; an empty
                            // data list still attaches an empty adapter.
                            astrologerReviewAdapter =new AstrologerReviewAdapter(list_data,getContext());
                            rv_astrologer_review_list.setAdapter(astrologerReviewAdapter);
                        }
                    }

                    @Override
                    public void onFailure(Call<AstrologerReviewModel> call, Throwable t)
                    {
                        // getContext() returns null once the fragment is detached, so in that case
                        // the toast is skipped.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Unable to load reviews. Please check your connection.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
