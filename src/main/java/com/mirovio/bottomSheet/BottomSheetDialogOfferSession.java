/*
 * Shows a bottom-sheet price summary for a session offer, reading the recharge amount, tax and
 * total as doubles from the fragment's arguments, and hands payment to the hosting
 * OfferSessionFormActivity when the button is tapped. The stored time zone picks the currency. In
 * the two India zone IDs it shows rupees with tax and charges totalAmount. In any other zone it
 * shows US dollars with zero tax and charges rechargeAmount. The host must be an
 * OfferSessionFormActivity, because the click handler casts its activity to that type.
 */
package com.mirovio.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovio.OfferSessionFormActivity;
import com.mirovio.R;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;

public class BottomSheetDialogOfferSession extends BottomSheetDialogFragment {

    private SessionManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_offer_session_layout, container, false);
        sessionManager = new SessionManager(getActivity());
        TextView tvSignIn = view.findViewById(R.id.tv_sign_in);

        TextView tvRechargeAmount1 = view.findViewById(R.id.tvRechargeAmount1);
        TextView tvRechargeGst1 = view.findViewById(R.id.tvRechargeGst1);
        TextView tvRechargeFinalAmount1 = view.findViewById(R.id.tvRechargeFinalAmount1);

        // Asia/Calcutta is the older alias of Asia/Kolkata, so both IDs are checked, and case is
        // ignored; each of the two branches sets both the texts and the button's action.
        if (sessionManager.getTimeZone().equalsIgnoreCase("Asia/Kolkata") || sessionManager.getTimeZone().equalsIgnoreCase("Asia/Calcutta")){
            // The "0.00" pattern always gives exactly two decimals, e.g. 99.5 shows as "₹ 99.50"
            // and 118 as "₹ 118.00".
            tvRechargeAmount1.setText("₹ "+new DecimalFormat("0.00").format(getArguments().getDouble("rechargeAmount")));
            tvRechargeGst1.setText("₹ "+new DecimalFormat("0.00").format(getArguments().getDouble("GST")));
            tvRechargeFinalAmount1.setText("₹ "+new DecimalFormat("0.00").format(getArguments().getDouble("totalAmount")));

            // The amount sent is String.valueOf of the double, not the formatted text, so 118.0 is
            // passed as "118.0"; the sheet closes after the payment call returns.
            tvSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OfferSessionFormActivity)getActivity()).startPaymentRazor(AstroKafePreference.getInstance(getActivity()).
                                    getDataString("Mobile"),
                            String.valueOf(getArguments().getDouble("totalAmount")));
                    dismiss();

                }
            });
        }else {
            // Outside the India zones the GST and totalAmount arguments are ignored: tax shows a
            // fixed zero and the total repeats rechargeAmount, which is also what the button
            // charges.
            tvRechargeAmount1.setText("US$ "+new DecimalFormat("0.00").format(getArguments().getDouble("rechargeAmount")));
            tvRechargeGst1.setText("US$ 0.00");
            tvRechargeFinalAmount1.setText("US$ "+new DecimalFormat("0.00").format(getArguments().getDouble("rechargeAmount")));

            tvSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OfferSessionFormActivity)getActivity()).startPaymentRazor(AstroKafePreference.getInstance(getActivity()).
                                    getDataString("Mobile"),
                            String.valueOf(getArguments().getDouble("rechargeAmount")));
                    dismiss();
                }
            });
        }

        return view;
    }

}
