/*
 * Shows languages and skills loaded from two server endpoints in three-column grids, lets the user
 * mark items, and hands the marked values to the category list. onCreate prepares the preferences
 * editor, views, empty lists and adapters, then starts the language request at once and the skill
 * request after a 100 ms pause on a separate thread. The two lists are shared between the
 * adapters, the API callbacks and the Apply and Back handlers. Those handlers join the selected
 * language values and then the selected skill names with commas, store the result under "key" and
 * pass it as the FilterValue extra. Reset clears that key and restarts the screen, and cancel
 * returns without a filter.
 */
package com.mirovio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.adapter.LangugaeFilterListAdapter;
import com.mirovio.adapter.SkillFilterListAdapter;
import com.mirovio.api.APIService;
import com.mirovio.model.LangugaeFilterModel;
import com.mirovio.model.SkillFilterModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LanguageSkillFilterActivity extends AppCompatActivity {

    private TextView tvToolbarApply;
    private TextView tvToolbarReset;
    private RecyclerView rvSkill;
    private RecyclerView rvLanguage;
    private ImageView imgCancel;
    private List<LangugaeFilterModel.LangugaeFilterModelData> langugaeFilterModelDataArrayList;
    private List<SkillFilterModel.SkillFilterModelData> langugaeSkillModelDataArrayList;
    private SkillFilterListAdapter skillFilterListAdapter;
    private LangugaeFilterListAdapter langugaeFilterListAdapter;
    /**
     * Holds the background thread that delays the skill request.
     */
    private Thread thread;
    /**
     * One preferences file and one editor are kept for the activity's lifetime and reused by
     * Apply, Reset and Back.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_language_layout);

        // Initialize SharedPreferences
        prefs = getSharedPreferences("yourPrefsKey", MODE_PRIVATE);
        edit = prefs.edit();
        // init view
        initView();
        // The adapters are given these list objects, and the callbacks later add to them and call
        // notifyDataSetChanged, so the lists must exist before either request starts.
        langugaeSkillModelDataArrayList = new ArrayList<>();
        langugaeFilterModelDataArrayList = new ArrayList<>();
        langugaeFilterListAdapter = new LangugaeFilterListAdapter(LanguageSkillFilterActivity.this,langugaeFilterModelDataArrayList);
        // Three items per row; the skill grid below uses the same span.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rvLanguage.setLayoutManager(layoutManager);
        rvLanguage.setItemAnimator(new DefaultItemAnimator());
        rvLanguage.setAdapter(langugaeFilterListAdapter);

        // Display skill start

        skillFilterListAdapter = new SkillFilterListAdapter(LanguageSkillFilterActivity.this,langugaeSkillModelDataArrayList);
        GridLayoutManager layoutManagerSkill = new GridLayoutManager(this,3);
        rvSkill.setLayoutManager(layoutManagerSkill);
        rvSkill.setItemAnimator(new DefaultItemAnimator());
        rvSkill.setAdapter(skillFilterListAdapter);
        // Display skill end
        CallLanguageApi();
        // After the 100 ms sleep, the thread only enqueues the skill request; Retrofit on Android
        // delivers the callbacks on the main thread, where the adapter is notified.
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    CallSkillApi();

                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the skill request is skipped and the skill grid
                    // stays empty.
                    e.printStackTrace();
                }

            }
        });
        thread.start();
    }
    private void CallLanguageApi() {
        Retrofit retrofitDisplayPlan = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        APIService apiService = retrofitDisplayPlan.create(APIService.class);
        Call<LangugaeFilterModel> call = apiService.getLanguage();
        call.enqueue(new Callback<LangugaeFilterModel>() {
            @Override
            public void onResponse(Call<LangugaeFilterModel> call, Response<LangugaeFilterModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Only the value and languageId of each item are copied into new model
                        // objects, which are appended to the shared list before one adapter
                        // refresh.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            LangugaeFilterModel.LangugaeFilterModelData modelDisplayDataPlan = new LangugaeFilterModel.LangugaeFilterModelData();
                            modelDisplayDataPlan.setValue(response.body().getData().get(i).getValue());
                            modelDisplayDataPlan.setLanguageId(response.body().getData().get(i).getLanguageId());
                            langugaeFilterModelDataArrayList.add(modelDisplayDataPlan);
                        }
                        langugaeFilterListAdapter.notifyDataSetChanged();
                    } else {
                        // A successful HTTP response with a status other than "success" shows "No
                        // Data" and leaves the grid empty.
                        Toast.makeText(LanguageSkillFilterActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LangugaeFilterModel> call, Throwable t) {
                // Network or conversion failures are logged with their throwable and reported with
                // a toast; the list stays as it was.
                Log.e("TAG", "Language request failed", t);
                Toast.makeText(LanguageSkillFilterActivity.this, "Could not load languages", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void CallSkillApi() {
        Retrofit retrofitDisplaySkillPlan = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/mirovio/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        APIService apiService = retrofitDisplaySkillPlan.create(APIService.class);
        Call<SkillFilterModel> call = apiService.getFilterSkills();
        call.enqueue(new Callback<SkillFilterModel>() {
            @Override
            public void onResponse(Call<SkillFilterModel> call, Response<SkillFilterModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        for(int i=0;i<response.body().getData().size();i++){
                            SkillFilterModel.SkillFilterModelData modelDisplayDataPlan = new SkillFilterModel.SkillFilterModelData();
                            // Only the skill name is copied for each item, and that name is what
                            // the Apply and Back handlers join.
                            modelDisplayDataPlan.setSkill(response.body().getData().get(i).getSkill());
                            langugaeSkillModelDataArrayList.add(modelDisplayDataPlan);
                        }
                        skillFilterListAdapter.notifyDataSetChanged();
                    }else{
                        Toast.makeText(LanguageSkillFilterActivity.this,"No Data",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SkillFilterModel> call, Throwable t) {
                Log.e("TAG", "Skill request failed", t);
                Toast.makeText(LanguageSkillFilterActivity.this, "Could not load skills", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void initView() {
        tvToolbarApply = findViewById(R.id.tvToolbarApply);
        tvToolbarReset = findViewById(R.id.tvToolbarReset);
        rvSkill = findViewById(R.id.rvSkill);
        rvLanguage = findViewById(R.id.rvLanguage);
        imgCancel = findViewById(R.id.imgCancel);
        // The prefix starts empty and becomes a comma after the first match, and it is shared by
        // both loops, so skills follow languages without a leading comma. For example, selected
        // language values A and B plus skill C give "A,B,C", and no selection gives an empty
        // string.
        tvToolbarApply.setOnClickListener(v -> {
            StringBuilder result = new StringBuilder();
            String prefix = "";

            for (LangugaeFilterModel.LangugaeFilterModelData languageSkillModelData : langugaeFilterModelDataArrayList) {
                if (languageSkillModelData.isSelected()) {
                    result.append(prefix).append(languageSkillModelData.getValue());
                    prefix = ",";
                }
            }

            for (SkillFilterModel.SkillFilterModelData languageSkillModelData : langugaeSkillModelDataArrayList) {
                if (languageSkillModelData.isSelected()) {
                    result.append(prefix).append(languageSkillModelData.getSkill());
                    prefix = ",";
                }
            }


            // apply() writes asynchronously, so the activity can finish right away while the value
            // is still being saved.
            edit.putString("key", result.toString());
            edit.apply();

            Log.d("TAG","Output : " +result);
            Intent intent = new Intent(LanguageSkillFilterActivity.this, CategoryListActivity.class);
            // The empty-string concatenation just yields the same string; an empty selection sends
            // "".
            intent.putExtra("FilterValue",""+result.toString());
            startActivity(intent);
            finish();
        });
        tvToolbarReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset removes the stored filter and recreates this screen from its own intent;
                // the new instance reloads both lists from the server, so every mark is cleared.
                // Passing 0, 0 around the restart suppresses the transition animations.
                edit.remove("key");
                edit.apply();
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
            }
        });
        // Cancel opens the category list without a FilterValue extra and leaves any stored "key"
        // unchanged.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LanguageSkillFilterActivity.this, CategoryListActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back repeats Apply's steps after the default back handling: it stores the joined
        // selection under "key", opens the category list with it as FilterValue, and finishes.
        super.onBackPressed();
        StringBuilder result = new StringBuilder();
        String prefix = "";

        for (LangugaeFilterModel.LangugaeFilterModelData languageSkillModelData : langugaeFilterModelDataArrayList) {
            if (languageSkillModelData.isSelected()) {
                result.append(prefix).append(languageSkillModelData.getValue());
                prefix = ",";
            }
        }

        for (SkillFilterModel.SkillFilterModelData languageSkillModelData : langugaeSkillModelDataArrayList) {
            if (languageSkillModelData.isSelected()) {
                result.append(prefix).append(languageSkillModelData.getSkill());
                prefix = ",";
            }
        }

        edit.putString("key", result.toString());
        edit.apply();
        Log.d("TAG","Output : " +result);
        Intent intent = new Intent(LanguageSkillFilterActivity.this, CategoryListActivity.class);
        intent.putExtra("FilterValue",""+result.toString());
        startActivity(intent);
        finish();
    }
}
