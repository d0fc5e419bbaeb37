/*
 * A bottom sheet for choosing a gift from a grid and sending it when the wallet balance covers its
 * price. initRV starts two separate asynchronous requests. One fills the gift list and builds the
 * adapter, whose tap callback records the chosen gift's name, id and price; the domestic or
 * foreign price is picked by the session time zone. The other writes the user's balance into
 * tv_wallet with a rupee or dollar prefix, and the send button later parses that text back.
 * Tapping outside, sending, recharging and onDestroy all call changeState(true) on the shared
 * TransferDataTwoActivityModel singleton.
 */
package com.mirovio.bottomSheet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.WalletActivity;
import com.mirovio.adapter.DaanCustomDialongAdapter;
import com.mirovio.agora.LiveActivity;
import com.mirovio.api.APIService;
import com.mirovio.model.GetMoneyModel;
import com.mirovio.model.GiftModel;
import com.mirovio.model.TransferDataTwoActivityModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DannCustomDialog extends BottomSheetDialogFragment {

    RecyclerView recyclerView;
    private TextView tv_wallet,tv_recharge,tv_send;
    private DaanCustomDialongAdapter adapter;
    /**
     * Created in onCreateView and handed to the adapter by reference, so rows appended in the gift
     * callback are the rows the grid shows.
     */
    private List<GiftModel.GiftModelData> giftModelDataArrayList;
    /**
     * giftName also serves as the "something selected" flag: the send button checks only this
     * field for null before reading giftPrice and giftId.
     */
    private String giftName = null;
    /**
     * Holds either getPrice or getPriceForeign of the tapped gift, decided by the time zone at tap
     * time.
     */
    private  Double giftPrice = 0.0;
    private int giftId = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than later.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialogTheme);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The parent of the content view is the sheet container supplied by the dialog; painting
        // it transparent lets the layout's own background show instead of the sheet's default
        // fill.
        View contentView = View.inflate(getContext(), R.layout.daan_dialog_layout, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent)); //transparent background


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.daan_dialog_layout, container, false);
        // initRV's listeners and callbacks use these views, so they must be looked up before
        // initRV runs.
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_wallet = view.findViewById(R.id.tv_wallet);
        tv_recharge = view.findViewById(R.id.tv_recharge);
        tv_send = view.findViewById(R.id.tv_send);

        // The list must exist before initRV, because the adapter built in the gift callback is
        // given this same list.
        giftModelDataArrayList = new ArrayList<>();
        initRV(view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // touch_outside is the material bottom sheet's outside-touch area, and its listener is
        // replaced here. An outside tap then both dismisses the sheet and signals
        // changeState(true). The dialog window is available by the time onActivityCreated runs.
        getDialog().getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                TransferDataTwoActivityModel.getInstance().changeState(true);
            }
        });
    }

    /**
     * The send and recharge listeners are attached right away, while the gift and balance
     * responses arrive later in either order.
     */
    private void initRV(View view) {

        APIService apiService = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/app/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(APIService.class);

        // Shows only the gifts returned for these arguments, with no further paging in this sheet.
        apiService.getGift(false,0, 20).enqueue(new Callback<GiftModel>() {
            @Override
            public void onResponse(Call<GiftModel> call, Response<GiftModel> response) {
                Log.i("UrlDataa1", response.raw().request().url() + "");
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // The adapter is created before the loop below fills the list, and the
                        // callback indexes that list by position. Example: session time zone
                        // "Asia/Calcutta" stores getPrice; "Europe/Paris" stores getPriceForeign.
                        adapter = new DaanCustomDialongAdapter(getContext(), giftModelDataArrayList, (itemView, position) -> {

                            if ((new SessionManager(getContext()).getTimeZone().equalsIgnoreCase("Asia/Kolkata")) || (new SessionManager(getContext()).getTimeZone().equalsIgnoreCase("Asia/Calcutta")))
                            {
                                giftName = giftModelDataArrayList.get(position).getName();
                                giftPrice = giftModelDataArrayList.get(position).getPrice();
                                giftId = giftModelDataArrayList.get(position).getId();
                            } else {
                                giftName = giftModelDataArrayList.get(position).getName();
                                giftPrice = giftModelDataArrayList.get(position).getPriceForeign();
                                giftId = giftModelDataArrayList.get(position).getId();
                            }
                        });

                        // Each gift is copied into a new GiftModelData, and only name, image,
                        // price, id and foreign price are carried over.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            GiftModel.GiftModelData getModelData = new GiftModel.GiftModelData();
                            getModelData.setName(response.body().getData().get(i).getName());
                            getModelData.setImage(response.body().getData().get(i).getImage());
                            getModelData.setPrice(response.body().getData().get(i).getPrice());
                            getModelData.setId(response.body().getData().get(i).getId());
                            getModelData.setPriceForeign(response.body().getData().get(i).getPriceForeign());
                            giftModelDataArrayList.add(getModelData);
                        }
                        // Three columns; the layout manager and adapter are set only on a
                        // "success" status, so otherwise the grid stays empty.
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerView.setNestedScrollingEnabled(true);
                        recyclerView.setItemViewCacheSize(50);
                        recyclerView.setAdapter(adapter);

                    }
                }


            }

            @Override
            public void onFailure(Call<GiftModel> call, Throwable t) {
                Log.i("UrlDataa1", t.getMessage() + "");
            }
        });


        // Example: wallet text "₹150.0" and selected price 200.0 gives 150 < 200, so the recharge
        // toast shows. With price 100.0 the state is signalled, the gift id is passed on and the
        // sheet closes. With no gift tapped, "Please select gift" is shown.
        tv_send.setOnClickListener(view1 ->{
            Log.i("giftId",""+giftId);
            if(giftName!= null){
                if ((new SessionManager(getContext()).getTimeZone().equalsIgnoreCase("Asia/Kolkata")) || (new SessionManager(getContext()).getTimeZone().equalsIgnoreCase("Asia/Calcutta")))
                {
                    // Strips the rupee prefix written by the balance callback; both places use the
                    // same time-zone test, so the prefix matches.
                    double abc = Double.parseDouble(tv_wallet.getText().toString().replace("₹", ""));
                    // Converting through String.valueOf and parseDouble gives back the same double
                    // as giftPrice.
                    if (abc < Double.parseDouble(String.valueOf(giftPrice))) {
                        Toast.makeText(getContext(), "Please recharge wallet", Toast.LENGTH_SHORT).show();
                    } else {
                        TransferDataTwoActivityModel.getInstance().changeState(true);
                        // Passes the tapped view and the selected gift id to clickListenserLive,
                        // then dismisses the sheet.
                        new LiveActivity().clickListenserLive(view1,giftId);
                        dismiss();
                    }
                } else {
                    // Same check as the rupee branch, but strips the dollar prefix the balance
                    // callback writes for other time zones.
                    double abc = Double.parseDouble(tv_wallet.getText().toString().replace("$", ""));
                    if (abc < Double.parseDouble(String.valueOf(giftPrice))) {
                        Toast.makeText(getContext(), "Please recharge wallet", Toast.LENGTH_SHORT).show();
                    } else {
                        TransferDataTwoActivityModel.getInstance().changeState(true);
                        new LiveActivity().clickListenserLive(view1,giftId);
                        dismiss();
                    }
                }
            }else {
                Toast.makeText(getContext(),"Please select gift",Toast.LENGTH_SHORT).show();
            }

        });

        // Signals the state change, opens WalletActivity, then closes the sheet.
        tv_recharge.setOnClickListener(view1 -> {
            TransferDataTwoActivityModel.getInstance().changeState(true);
            startActivity(new Intent(getContext(), WalletActivity.class));
            dismiss();
        });

        // The 30-second connect, read and write timeouts apply only to the balance request; the
        // gift request uses Retrofit's default client.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .build();

        new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8082/app/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(APIService.class)
                .getMoney(0, 1, AstroKafePreference.getInstance(getContext()).getDataInt("UserId"))
                .enqueue(new Callback<GetMoneyModel>() {
                    @Override
                    public void onResponse(Call<GetMoneyModel> call, Response<GetMoneyModel> response) {
                        if (response.isSuccessful()) {
                            // Uses the same time-zone test as gift selection and sending, keeping
                            // the prefix and the price type in step while the session time zone
                            // stays the same.
                            if ((new SessionManager(getContext()).getTimeZone().equalsIgnoreCase("Asia/Kolkata")) || (new SessionManager(getContext()).getTimeZone().equalsIgnoreCase("Asia/Calcutta"))) {
                                tv_wallet.setText("₹" + response.body().getAmount());
                            } else {
                                tv_wallet.setText("$" + response.body().getAmount());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetMoneyModel> call, Throwable t) {
                        Log.i("UrlDataa2", t.getMessage() + "");
                        // Without a balance, sending is disabled. The toast is guarded by the
                        // getContext() check because the fragment may already be detached when the
                        // failure arrives.
                        tv_send.setEnabled(false);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Unable to load wallet balance", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also signals when the sheet goes away by back press or swipe, paths that bypass the
        // listeners above.
        TransferDataTwoActivityModel.getInstance().changeState(true);
    }
}
