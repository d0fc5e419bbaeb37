/*
 * Shows a list of skill names and marks each row's data item selected when its skill appears in a
 * comma-separated list saved in shared preferences. onCreateViewHolder inflates a row, and
 * MyViewHolder finds its views and sets the global typeface. onBindViewHolder then sets the name
 * and recomputes the selected flag from the saved value on each bind, so the flag follows whatever
 * was last stored under "key". The selection is written straight into the items of the caller's
 * list.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemSkillClickListener;
import com.mirovio.R;
import com.mirovio.model.SkillFilterModel;
import com.mirovio.util.TypefaceGlobal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AstrologerprofileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SkillFilterModel.SkillFilterModelData> albumList;
    private ItemSkillClickListener clickListener;
    SharedPreferences prefs;

    public AstrologerprofileListAdapter(Context mContext, List<SkillFilterModel.SkillFilterModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_astrologer_profile_adapter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The preference file is fetched again on every bind, and the prefs field is overwritten
        // each time.
        prefs = mContext.getSharedPreferences(
                "yourPrefsKey", Context.MODE_PRIVATE);

        SkillFilterModel.SkillFilterModelData album = albumList.get(position);
        // The cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
        MyViewHolder myViewHolder = (AstrologerprofileListAdapter.MyViewHolder) holder;
        String subcategoryName = album.getSkill();
        myViewHolder.tvLanguageName.setText(subcategoryName);

        try {
            String history = prefs.getString("key", null);
            // With no saved value, requireNonNull throws and the catch below clears the
            // row's selected flag.
            List<String> myList = new ArrayList<String>(Arrays.asList(Objects.requireNonNull(history).split(",")));

            // Each pass runs the same contains test on the whole list, so the flag ends the same
            // as after a single pass.
            for (int j = 0; j < myList.size(); j++) {
                // Only the skill is trimmed, not the saved entries. With "Tarot,Vedic" a skill of
                // " Vedic " matches, but with "Tarot, Vedic" the entry " Vedic" does not match
                // "Vedic".
                if (myList.contains(album.getSkill().trim())) {
                    album.setSelected(true);
                } else {
                    album.setSelected(false);
                }
            }
        } catch (NullPointerException e) {
            album.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLanguageName;
        private RadioButton radioButton;
        private RelativeLayout relativeLayout;
        private View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            radioButton = itemView.findViewById(R.id.radioButton);
            tvLanguageName = itemView.findViewById(R.id.tvLanguageName);
            // This is an inner class, so mContext here is the adapter's context.
            tvLanguageName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
        }

    }

    public void setClickListener(ItemSkillClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
