/*
 * Shows a list of languages in a RecyclerView, one row per entry of the list handed to the
 * constructor, each row showing the entry's name in the app's shared typeface. The adapter keeps
 * the caller's list reference rather than a copy, so the caller must notify the adapter after
 * changing that list.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.Interface.ItemLanguageClickListener;
import com.mirovio.R;
import com.mirovio.model.LangugaeModel;
import com.mirovio.util.TypefaceGlobal;

import java.util.List;

public class LangugaeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LangugaeModel.LangugaeModelData> albumList;
    private ItemLanguageClickListener clickListener;

    public LangugaeListAdapter(Context context, List<LangugaeModel.LangugaeModelData> albumList) {
        this.mContext = context;
        this.albumList = albumList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the row use the layout params from its XML
        // while RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_language, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row at a position always shows the list entry at that same index, with getName()
        // used as is.
        LangugaeModel.LangugaeModelData movie = albumList.get(position);
        ((MyViewHolder) holder).tvLanguageNamePrimary.setText(movie.getName());
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so entries added without a notify call
        // leave the view out of step.
        return albumList.size();
    }

    public void setClickListener(ItemLanguageClickListener itemLanguageClickListener) {
        this.clickListener = itemLanguageClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvLanguageNamePrimary;

        public MyViewHolder(View view) {
            super(view);
            tvLanguageNamePrimary = view.findViewById(R.id.tvLanguageNamePrimary);
            // The typeface does not depend on the item, so it is set once when the holder is
            // created instead of on every bind.
            tvLanguageNamePrimary.setTypeface(TypefaceGlobal.getInstance(mContext).getTypeface());
            view.setTag(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
