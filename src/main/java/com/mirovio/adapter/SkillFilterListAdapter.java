/*
 * Shows skills as rows that can be toggled, using the adapter_language layout, with a pressed
 * background for selected rows. On each bind it reads the comma-separated string saved under "key"
 * in the "yourPrefsKey" preferences file. The row is marked selected exactly when the trimmed
 * skill is one of the saved entries. When nothing is saved, the model's own flag is kept. A tap
 * flips the flag and hands the change to LangugaeFilterListAdapter.saveSelection, so on a later
 * bind the saved string overrides the model.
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

public class SkillFilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SkillFilterModel.SkillFilterModelData> albumList;
    private ItemSkillClickListener clickListener;


    public SkillFilterListAdapter(Context mContext, List<SkillFilterModel.SkillFilterModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the item layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_language, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * This field is assigned again on every bind, and the tap handlers read it when a tap happens.
     */
    SharedPreferences prefs;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {



        prefs = mContext.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);


        SkillFilterModel.SkillFilterModelData album = albumList.get(position);
        ((MyViewHolder) holder).tvLanguageName.setText(album.getSkill());

        ((MyViewHolder) holder).relativeLayout.setBackgroundResource(album.isSelected() ? R.drawable.rounded_corner_filter_press : R.drawable.rounded_corner_filter);

        try {

            // When nothing is saved, value is null and requireNonNull throws a
            // NullPointerException. The empty catch absorbs it, and the row keeps its model-based
            // background.
            String value = prefs.getString("key", null);
            List<String> stringList  = new ArrayList<String>(Arrays.asList(Objects.requireNonNull(value).split(",")));

            // The loop body never uses i, so every pass repeats the same test with the same
            // result, once per saved entry.
            for (int i = 0; i < stringList.size(); i++) {

                // Saved entries are not trimmed, only the skill is. For example, "Yoga,Reiki"
                // gives ["Yoga","Reiki"] and " Reiki " matches, but "Yoga, Reiki" gives " Reiki",
                // which does not match. A null skill throws a NullPointerException here, which the
                // same catch swallows.
                if (stringList.contains(album.getSkill().trim())){
                    album.setSelected(true);
                    ((MyViewHolder) holder).relativeLayout.setBackgroundResource(R.drawable.rounded_corner_filter_press);
                }
                else {
                    album.setSelected(false);
                    ((MyViewHolder) holder).relativeLayout.setBackgroundResource(R.drawable.rounded_corner_filter);
                }

            }
        }catch (NullPointerException ignored) {

        }




        ((MyViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A tap flips the model flag, repaints the row and keeps a saved selection in step.
                album.setSelected(!album.isSelected());
                ((MyViewHolder) holder).relativeLayout.setBackgroundResource(album.isSelected()
                        ? R.drawable.rounded_corner_filter_press : R.drawable.rounded_corner_filter);
                // The skill is trimmed the same way as in the bind check, so an entry saved here
                // matches on the next bind. The prefs passed in are the ones assigned by the
                // latest bind.
                LangugaeFilterListAdapter.saveSelection(prefs, album.getSkill().trim(), album.isSelected());


            }
        });


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return albumList.size();
    }


    public void setClickListener(ItemSkillClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        private View view;
        private RadioButton radioButton;
        private RelativeLayout relativeLayout;

        public TextView tvLanguageName;
        public MyViewHolder(View view) {
            super(view);


            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            radioButton = itemView.findViewById(R.id.radioButton);
            tvLanguageName = itemView.findViewById(R.id.tvLanguageName);

            // The typeface is set once, when the holder is created, using the adapter's mContext,
            // because it is the same for every row.
            tvLanguageName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());

        }


    }



}
