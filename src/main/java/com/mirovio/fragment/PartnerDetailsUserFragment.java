/*
 * Inflates the partner detail layout and returns it as is, with no views bound and no data loaded.
 */
package com.mirovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mirovio.R;

public class PartnerDetailsUserFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_detail_user, container, false);
        return view;
    }

    /**
     * Only calls the superclass, so everything shown comes from the layout itself.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
