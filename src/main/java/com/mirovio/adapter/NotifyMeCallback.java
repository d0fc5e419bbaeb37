/*
 * Handles the server's reply to a notify-me request for one list row and updates that row's UI.
 * Each constructor sets one adapter and view holder pair and leaves the other pair null.
 * onResponse picks the branch by testing whether the category adapter is null. When the reply's
 * status reads "success", the row's notify-me icon turns saffron and the adapter shows its popup
 * with the astrologer name from the reply data.
 */
package com.mirovio.adapter;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.mirovio.R;
import com.mirovio.model.AstrologerOnlineModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a notify-me request made from a CategoryListAdapter or a MyOfferListAdapter row. The progress
 * dialog is dismissed on every path.
 */
class NotifyMeCallback implements Callback<AstrologerOnlineModel> {
    final ProgressDialog progressDialog;
    /**
     * Set only by the category constructor; null when the offer constructor is used.
     */
    final CategoryListAdapter.MyViewHolder movieViewHolder;
    final CategoryListAdapter adapter;
    /**
     * Set only by the offer constructor; null when the category constructor is used.
     */
    final MyOfferListAdapter.MyViewHolder offerViewHolder;
    final MyOfferListAdapter offerAdapter;


    NotifyMeCallback(CategoryListAdapter adapter, ProgressDialog progressDialog, CategoryListAdapter.MyViewHolder movieViewHolder) {
        this.progressDialog = progressDialog;
        this.movieViewHolder = movieViewHolder;
        this.adapter = adapter;
        this.offerViewHolder = null;
        this.offerAdapter = null;
    }

    NotifyMeCallback(MyOfferListAdapter adapter, ProgressDialog progressDialog, MyOfferListAdapter.MyViewHolder movieViewHolder) {
        this.offerAdapter = adapter;
        this.progressDialog = progressDialog;
        this.offerViewHolder = movieViewHolder;
        this.movieViewHolder = null;
        this.adapter = null;
    }

    @Override
    public void onResponse(Call<AstrologerOnlineModel> call, Response<AstrologerOnlineModel> response) {
        if (response.isSuccessful()) {
            // The match ignores case, so "SUCCESS" also counts; any other status shows "Try
            // again".
            if (response.body().getStatus().equalsIgnoreCase("success")) {
                progressDialog.dismiss();
                if (adapter != null) {
                    movieViewHolder.iconTextViewNotifyMe.setTextColor(adapter.mContext.getResources().getColor(R.color.saffron_dark));
                    adapter.NotifyMePopup(movieViewHolder, response.body().getData().getAstrologerName());
                } else {
                    // Reached when the offer constructor was used, since adapter is then null.
                    offerViewHolder.iconTextViewNotifyMe.setTextColor(offerAdapter.mContext.getResources().getColor(R.color.saffron_dark));
                    offerAdapter.NotifyMePopup(offerViewHolder, response.body().getData().getAstrologerName());
                }

            } else {
                progressDialog.dismiss();
                // The toast uses the context of whichever adapter was supplied.
                Toast.makeText(adapter != null ? adapter.mContext : offerAdapter.mContext, "Try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An HTTP error status closes the dialog silently, with no toast.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<AstrologerOnlineModel> call, Throwable t) {
        // A network or conversion failure leaves the row unchanged and shows no message.
        progressDialog.dismiss();
    }
}
