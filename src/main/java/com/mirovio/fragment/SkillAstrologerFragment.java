/*
 * Fetches the skills of the current astrologer and shows them in a three-column grid.
 * onViewCreated binds the RecyclerView, creates an empty list and then calls getSkillData.
 * getSkillData builds a Retrofit client and asks for the skills of the id stored under
 * "AstrologerId" in AstroKafePreference. The asynchronous callback fills the list, and the adapter
 * is built only after a successful response, so the grid has no adapter until one arrives.
 */
package com.mirovio.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.adapter.AstrologerSkillAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.AstrologerProfileModel;
import com.mirovio.model.AstrologerSkillModel;
import com.mirovio.util.AstroKafePreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SkillAstrologerFragment extends Fragment {

    private RecyclerView rv_astrologer_skill_list;
    /**
     * Filled only by the response callback; it is created in onViewCreated before the request is
     * sent, so it already exists when items are added.
     */
    private List<AstrologerSkillModel.AstrologerSkillModelData> astrologerSkillModelData_arraylist;
    private AstrologerSkillAdapter astrologerSkillAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_astrologer_skill_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        rv_astrologer_skill_list=(RecyclerView)view.findViewById(R.id.rv_astrologer_skill_list);
        // Tells the RecyclerView that changes to its items do not change its own size.
        rv_astrologer_skill_list.setHasFixedSize(true);
        // The second argument is the column count, here 3.
        rv_astrologer_skill_list.setLayoutManager(new GridLayoutManager(getContext(),3));
        astrologerSkillModelData_arraylist=new ArrayList<>();

        // Called last, after the list exists, because the callback appends to that list.
        getSkillData();
    }

    //get skill data
    private void getSkillData() {
        // Retrofit requires a base URL that ends in "/", and the relative paths in APIService are
        // resolved against it.
        String url= "http://203.0.113.10:8082/mirovio/";


        //Retrofit
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //Interface
        APIService apiService=retrofit.create(APIService.class);

        // The astrologer id is read from preferences at request time, so it reflects whatever id
        // was saved last.
        Call<AstrologerSkillModel> call=apiService.getSkill(
                AstroKafePreference.getInstance(getActivity()).getDataInt("AstrologerId")
        );

        // enqueue sends the request in the background, and on Android Retrofit delivers the
        // callback on the main thread, so views can be touched here.
        call.enqueue(new Callback<AstrologerSkillModel>() {
            @Override
            public void onResponse(Call<AstrologerSkillModel> call, Response<AstrologerSkillModel> response) {
                // Logs the full request URL Retrofit actually sent.
                Log.i("SanJoshi",""+ response.raw().request().url());
                // body() is null for non-2xx responses, so this check must come before reading the
                // status; only the exact string "success" fills the grid.
                if(response.body()!=null && response.body().getStatus().equals("success")){
                    // Only the skill and id of each item are copied into new objects, so any other
                    // fields of the response items are dropped.
                    for(int i=0;i<response.body().getData().size();i++){
                        //add data
                        AstrologerSkillModel.AstrologerSkillModelData astrologerSkillModelData=new AstrologerSkillModel.AstrologerSkillModelData();
                        astrologerSkillModelData.setSkill(response.body().getData().get(i).getSkill());
                        astrologerSkillModelData.setId(response.body().getData().get(i).getId());
                        astrologerSkillModelData_arraylist.add(astrologerSkillModelData);

                    }

                    // The adapter is created once, after the loop, holding the complete list.
                    astrologerSkillAdapter=new AstrologerSkillAdapter(astrologerSkillModelData_arraylist,getContext());
                    rv_astrologer_skill_list.setAdapter(astrologerSkillAdapter);
                }

            }

            // A network or parsing failure leaves the grid empty, with no message shown.
            @Override
            public void onFailure(Call<AstrologerSkillModel> call, Throwable t) {


            }
        });
    }


}
