/*
 * Presents a full-height bottom sheet for a wallet recharge. It shows the amount, tax and total
 * passed in its arguments, and lets the user check a coupon code against a remote API. On the pay
 * button it asks the hosting WalletActivity to start payment. The stored time zone chooses rupee
 * or US-dollar text and which of the host's two payment methods runs. A coupon check that returns
 * success stores the coupon's id in coupon_id, and the pay button later forwards that id. The host
 * must be a WalletActivity, since both payment calls cast to it.
 */
package com.mirovio.bottomSheet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovio.R;
import com.mirovio.WalletActivity;
import com.mirovio.api.APIService;
import com.mirovio.model.CouponCodeModel;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.SessionManager;
import com.mirovio.util.TypefaceGlobal;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BottomSheetDialogWallet extends BottomSheetDialogFragment {

    private SessionManager sessionManager;
    /**
     * Id of the coupon the server last accepted; -1 means no check has succeeded, and that value
     * is what the payment calls receive in that case.
     */
    private int coupon_id = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The listener runs after the dialog is shown, once the sheet's frame exists; forcing
        // STATE_EXPANDED opens it at full height instead of the default partly collapsed peek.
        dialog.setOnShowListener(di -> {
            // design_bottom_sheet is the Material library's id for the frame that holds the
            // sheet's content.
            FrameLayout bottomSheet = ((BottomSheetDialog) di).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.bottom_sheet_wallet, container, false);
        sessionManager = new SessionManager(getActivity());

        TextView tvSignIn = view.findViewById(R.id.tv_sign_in);
        ImageView imgCancel = view.findViewById(R.id.imgCancel);

        TextView tvhaveCouponCode = view.findViewById(R.id.tvhaveCouponCode);

        TextView tvRechargeAmount1 = view.findViewById(R.id.tvRechargeAmount1);
        TextView tvRechargeGst1 = view.findViewById(R.id.tvRechargeGst1);
        TextView tvRechargeFinalAmount1 = view.findViewById(R.id.tvRechargeFinalAmount1);

        EditText etPutCode = view.findViewById(R.id.etPutCode);
        TextView tvApply = view.findViewById(R.id.tvApply);
        RelativeLayout relativeLayoutMessage = view.findViewById(R.id.relativeLayoutMessage);
        RelativeLayout relativeLayoutPutCode = view.findViewById(R.id.relativeLayoutPutCode);
        TextView tvApplyMessage = view.findViewById(R.id.tvApplyMessage);

        TextView tvRechargeAmount = view.findViewById(R.id.tvRechargeAmount);
        TextView tvRechargeGst = view.findViewById(R.id.tvRechargeGst);
        TextView tvRechargeFinalAmount = view.findViewById(R.id.tvRechargeFinalAmount);

        // All labels, the code field and the buttons get the regular typeface; only the
        // tvRechargeFinalAmount label gets the bolder one.
        tvApplyMessage.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypeface());
        tvRechargeAmount.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypeface());
        tvRechargeFinalAmount.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypefaceboldMore());
        tvRechargeGst.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypeface());
        tvRechargeAmount1.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypeface());
        tvRechargeFinalAmount1.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypeface());
        tvRechargeGst1.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypeface());
        etPutCode.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypeface());
        tvApply.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypeface());
        tvSignIn.setTypeface(TypefaceGlobal.getInstance(getActivity()).getTypeface());

        // Asia/Calcutta is the older alias of Asia/Kolkata, so both IDs mean the rupee flow; case
        // is ignored.
        if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {
            // Rupee amounts are joined as raw doubles, so 100.0 shows as "₹ 100.0" and 118.5 as "₹
            // 118.5", without the two-decimal formatting of the offer sheet.
            tvRechargeAmount1.setText("₹ " + getArguments().getDouble("rechargeAmount"));
            tvRechargeFinalAmount1.setText("₹ " + getArguments().getDouble("totalAmount"));
            tvRechargeGst1.setText("₹ " + getArguments().getDouble("GST"));

            tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a completely empty field is refused here; the text that is sent is
                    // trimmed first.
                    if (etPutCode.getText().toString().length() == 0) {
                        Toast.makeText(getActivity(), "Enter coupon code", Toast.LENGTH_SHORT).show();
                    } else {
                        // The spinner stays up until either callback dismisses it, so the user
                        // cannot start a second check while waiting.
                        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // A new Retrofit client is built on every tap; scalars is registered
                        // before Gson, so String and primitive bodies are read as plain text,
                        // while CouponCodeModel falls through to Gson.
                        APIService retrofitService = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build().create(APIService.class);

                        // The amount is rounded to a whole number for the API, e.g. 99.5 becomes
                        // 100 and 99.4 becomes 99; the stored UserId and the time zone go with the
                        // trimmed code.
                        retrofitService.postCouponCode((int) Math.round(getArguments().getDouble("rechargeAmount")),
                                1, 1, sessionManager.getTimeZone(), etPutCode.getText().toString().trim(),
                                AstroKafePreference.getInstance(getActivity()).getDataInt("UserId")).enqueue(new Callback<CouponCodeModel>() {
                            @Override
                            public void onResponse(Call<CouponCodeModel> call, Response<CouponCodeModel> response) {
                                // Dismissed first so the spinner closes whichever branch follows.
                                progressDialog.dismiss();

                                // A "success" status, in any case, swaps the entry row and its
                                // prompt for the cashback message.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    relativeLayoutMessage.setVisibility(View.VISIBLE);
                                    relativeLayoutPutCode.setVisibility(View.GONE);
                                    tvhaveCouponCode.setVisibility(View.GONE);
                                    // Kept in the field so the pay button, set up outside this
                                    // callback, can pass it to the payment call.
                                    coupon_id = response.body().getData().getId();
                                    tvApplyMessage.setTextColor(getResources().getColor(R.color.green));
                                    tvApplyMessage.setText("You will get ₹ " + response.body().getData().getCashbackAmount() + " cashback after recharge.");

                                    // The cancel icon gets its action only after a successful
                                    // check; it hides the message and brings back the entry row
                                    // and prompt.
                                    imgCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            relativeLayoutMessage.setVisibility(View.GONE);
                                            relativeLayoutPutCode.setVisibility(View.VISIBLE);
                                            tvhaveCouponCode.setVisibility(View.VISIBLE);
                                        }
                                    });

                                } else {
                                    // Any other status shows the server's reason; the "" prefix
                                    // turns a null reason into the text "null" instead of a null
                                    // toast message.
                                    Toast.makeText(getContext(), "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<CouponCodeModel> call, Throwable t) {
                                // A network or parsing failure only closes the spinner; no message
                                // appears and coupon_id keeps its previous value.
                                progressDialog.dismiss();
                            }
                        });
                    }


                }
            });
        } else {
            // "#.##" drops trailing zeros and keeps at most two decimals, e.g. 10.0 shows as "US$
            // 10" and 10.456 as "US$ 10.46".
            tvRechargeAmount1.setText("US$ " + new DecimalFormat("#.##").format(getArguments().getDouble("rechargeAmount")));
            tvRechargeFinalAmount1.setText("US$ " + new DecimalFormat("#.##").format(getArguments().getDouble("totalAmount")));
            // Tax is still raw concatenation here, so a 0.0 argument shows as "US$ 0.0".
            tvRechargeGst1.setText("US$ " + getArguments().getDouble("GST"));
            // The tax label is replaced with a zero rate for non-India zones.
            tvRechargeGst.setText("GST@0%");

            // Same check as the rupee branch, with the same rounded amount and parameters; only
            // the cashback message uses US$.
            tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (etPutCode.getText().toString().length() == 0) {
                        Toast.makeText(getActivity(), "Enter coupon code", Toast.LENGTH_SHORT).show();
                    } else {
                        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        APIService retrofitService = new Retrofit.Builder()
                                .baseUrl("http://203.0.113.10:8082/mirovio/")
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build().create(APIService.class);

                        retrofitService.postCouponCode((int) Math.round(getArguments().getDouble("rechargeAmount")),
                                1, 1, sessionManager.getTimeZone(), etPutCode.getText().toString().trim(),
                                AstroKafePreference.getInstance(getActivity()).getDataInt("UserId")).enqueue(new Callback<CouponCodeModel>() {
                            @Override
                            public void onResponse(Call<CouponCodeModel> call, Response<CouponCodeModel> response) {
                                progressDialog.dismiss();

                                // Success hides the entry row and prompt and shows the cashback
                                // line.
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    relativeLayoutMessage.setVisibility(View.VISIBLE);
                                    relativeLayoutPutCode.setVisibility(View.GONE);
                                    tvhaveCouponCode.setVisibility(View.GONE);
                                    // Stored for the pay button, exactly as in the rupee branch.
                                    coupon_id = response.body().getData().getId();
                                    tvApplyMessage.setTextColor(getResources().getColor(R.color.green));
                                    tvApplyMessage.setText("You will get US$ " + response.body().getData().getCashbackAmount() + " cashback after recharge.");

                                    imgCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            relativeLayoutMessage.setVisibility(View.GONE);
                                            relativeLayoutPutCode.setVisibility(View.VISIBLE);
                                            tvhaveCouponCode.setVisibility(View.VISIBLE);
                                        }
                                    });

                                } else {
                                    // A null reason shows as "null" because of the "" prefix.
                                    Toast.makeText(getContext(), "" + response.body().getReason(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<CouponCodeModel> call, Throwable t) {
                                progressDialog.dismiss();
                            }
                        });
                    }


                }
            });
        }


        // The time zone is read again at tap time to pick the payment call. Both calls receive
        // coupon_id, which is -1 if no check succeeded.
        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rupee path sends rechargeAmount, not totalAmount, so the tax shown is not
                // included in the amount passed.
                if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")) {
                    ((WalletActivity) Objects.requireNonNull(getActivity())).PaymentInitateApi(coupon_id,
                            getArguments().getDouble("rechargeAmount"));
                    dismiss();
                } else {
                    ((WalletActivity) Objects.requireNonNull(getActivity())).PaymentInitateApiForein(coupon_id,
                            getArguments().getDouble("rechargeAmount1"));
                    dismiss();
                }
            }
        });

        return view;
    }
}
