package com.mirovio.adapter;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.mirovio.R;
import com.mirovio.model.AstrologerOnlineModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotifyMeCallback implements Callback<AstrologerOnlineModel> {
    final ProgressDialog progressDialog;
    final CategoryListAdapter.MyViewHolder movieViewHolder;
    final CategoryListAdapter adapter;


    NotifyMeCallback(CategoryListAdapter adapter, ProgressDialog progressDialog, CategoryListAdapter.MyViewHolder movieViewHolder) {
        this.progressDialog = progressDialog;
        this.movieViewHolder = movieViewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
        if (response.isSuccessful()) {
            if (response.body().getStatus().equalsIgnoreCase("success")) {
                progressDialog.dismiss();
                movieViewHolder.iconTextViewNotifyMe.setTextColor(adapter.mContext.getResources().getColor(R.color.saffron_dark));
                adapter.NotifyMePopup(movieViewHolder, response.body().getData().getAstrologerName());
            } else {
                progressDialog.dismiss();
                Toast.makeText(adapter.mContext, "Try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
        progressDialog.dismiss();
    }
}
