/*
 * Shows an astrologer's description by putting the text stored under "AboutAstrologer" in
 * AstroKafePreference into one TextView, styled with the shared typeface from TypefaceGlobal.
 */
package com.mirovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirovio.R;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.TypefaceGlobal;

public class AboutAstrologerFragment extends Fragment {

    private TextView textViewAbout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_astrologer_about_them, container, false);
        textViewAbout = view.findViewById(R.id.textViewAbout);
        // Read once when the view is created, so a later change to the stored text appears only
        // after the view is recreated.
        textViewAbout.setText(AstroKafePreference.getInstance(view.getContext()).getDataString("AboutAstrologer"));
        textViewAbout.setTypeface(TypefaceGlobal.getInstance(getContext()).getTypeface());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


}
