/*
 * Shows selectable language rows. Each row's state lives both in its model's selected flag and in
 * a comma-separated list saved in shared preferences. Binding first paints a row from the model
 * flag; then, if a saved list exists, it resets the flag and background to whether the row's
 * trimmed value appears in that list. A tap flips the flag and, through saveSelection, adds or
 * removes the value in the saved list, so later binds agree with the tap.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemLanguageClickListener;
import com.mirovio.R;
import com.mirovio.model.LangugaeFilterModel;
import com.mirovio.util.TypefaceGlobal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LangugaeFilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LangugaeFilterModel.LangugaeFilterModelData> albumList;

    private ItemLanguageClickListener clickListener;
    /**
     * Reassigned on every bind to the same preferences file; the click handlers read it when
     * tapped.
     */
    SharedPreferences prefs;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private View view;


        private RelativeLayout relativeLayout;

        private RadioButton radioButton;
        public TextView tvLanguageName;


        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            relativeLayout = view.findViewById(R.id.relativeLayout);

            radioButton = view.findViewById(R.id.radioButton);
            tvLanguageName = view.findViewById(R.id.tvLanguageName);
            // The typeface is set once per holder rather than per bind, since every row uses the
            // same one.
            tvLanguageName.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());


        }
    }


    public LangugaeFilterListAdapter(Context mContext, List<LangugaeFilterModel.LangugaeFilterModelData> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_language, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        prefs = mContext.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);
        final LangugaeFilterModel.LangugaeFilterModelData album = albumList.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // This background from the model flag is provisional. It stands when nothing is saved and
        // is otherwise overwritten below.
        myViewHolder.relativeLayout.setBackgroundResource(album.isSelected() ? R.drawable.rounded_corner_filter_press : R.drawable.rounded_corner_filter);

        // saved languages are stored as a comma-separated string; none saved leaves the item as is
        try {
            String savedString = prefs.getString("key", null);
            // Saved entries are not trimmed. A saved "Hindi, English" yields " English", which
            // never matches the trimmed value "English".
            List<String> myList = new ArrayList<String>(Arrays.asList(Objects.requireNonNull(savedString).split(",")));
            for (int i = 0; i < myList.size(); i++) {
                // The test does not depend on i, so every pass sets the same state. With
                // "Hindi,English" saved, the row "English" is marked selected and "Tamil" is
                // cleared. An empty saved string splits to one empty entry, which clears every
                // non-empty row.
                if (myList.contains(album.getValue().trim())) {
                    album.setSelected(true);
                    myViewHolder.relativeLayout.setBackgroundResource(R.drawable.rounded_corner_filter_press);

                } else {
                    album.setSelected(false);
                    myViewHolder.relativeLayout.setBackgroundResource(R.drawable.rounded_corner_filter);

                }

            }

        } catch (NullPointerException e) {

        }


        // Shown trimmed, the same form used for matching and saving.
        myViewHolder.tvLanguageName.setText(album.getValue().trim());

        myViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap flips the model's selected flag, repaints the row and keeps a saved selection in step.
                album.setSelected(!album.isSelected());
                myViewHolder.relativeLayout.setBackgroundResource(album.isSelected()
                        ? R.drawable.rounded_corner_filter_press : R.drawable.rounded_corner_filter);
                saveSelection(prefs, album.getValue().trim(), album.isSelected());

            }
        });
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Keeps a saved selection (shared by the language and skill rows) in step with a tap, as the
     * next bind restores the rows from it. With nothing saved, binds keep the models' flags.
     */
    static void saveSelection(SharedPreferences prefs, String value, boolean selected) {
        String savedString = prefs.getString("key", null);
        if (savedString == null) {
            return;
        }
        List<String> myList = new ArrayList<String>();
        // An empty string would split to a single empty entry, so the list starts empty instead.
        // That keeps TextUtils.join from writing a stray leading comma.
        if (!savedString.isEmpty()) {
            myList.addAll(Arrays.asList(savedString.split(",")));
        }
        // Every copy of the value is removed, so duplicates collapse, and selecting then appends
        // it once. With "Hindi,English" saved, selecting "Tamil" gives "Hindi,English,Tamil", and
        // deselecting "Hindi" gives "English".
        while (myList.remove(value)) { }
        if (selected) myList.add(value);
        // apply writes to disk asynchronously, but the next getString already returns the new
        // string from memory.
        prefs.edit().putString("key", TextUtils.join(",", myList)).apply();
    }

    public void setClickListener(ItemLanguageClickListener itemListener) {
        this.clickListener = itemListener;
    }
}
