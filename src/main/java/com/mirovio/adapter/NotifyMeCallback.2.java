package com.mirovio.adapter;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.mirovio.R;
import com.mirovio.model.AstrologerOnlineModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a notify-me request made from a MyOfferListAdapter row. The progress
 * dialog is dismissed on every path.
 */
class NotifyMeCallback implements Callback<AstrologerOnlineModel> {
    final MyOfferListAdapter.MyViewHolder movieViewHolder;
    final ProgressDialog progressDialog;
    final MyOfferListAdapter adapter;

    NotifyMeCallback(MyOfferListAdapter adapter, ProgressDialog progressDialog, MyOfferListAdapter.MyViewHolder movieViewHolder) {
        this.adapter = adapter;
        this.progressDialog = progressDialog;
        this.movieViewHolder = movieViewHolder;
    }

    @Override
    public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
        if (response.isSuccessful()) {
            // Assumes a non-null body with a status. Only "success", in any case, recolours the
            // icon and shows the popup with the astrologer's name.
            if (response.body().getStatus().equalsIgnoreCase("success")) {
                progressDialog.dismiss();

                movieViewHolder.iconTextViewNotifyMe.setTextColor(adapter.mContext.getResources().getColor(R.color.saffron_dark));
                adapter.NotifyMePopup(movieViewHolder, response.body().getData().getAstrologerName());
            } else {
                progressDialog.dismiss();
                Toast.makeText(adapter.mContext, "Try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An HTTP error only closes the dialog; no message is shown.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
        progressDialog.dismiss();
    }
}
