/*
 * Fills one text cell per skill from a list of skill entries, each showing that entry's
 * getSkill(). Cells are inflated from a single layout and given the regular typeface when their
 * holder is created. The item count is simply the list's size.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.model.AstrologerSkillModel;
import com.mirovio.util.TypefaceGlobal;

import java.util.List;

/**
 * One cell per skill of the astrologer (getSkill() of each entry), laid out by the fragment's grid.
 */
public class AstrologerSkillAdapter extends RecyclerView.Adapter<AstrologerSkillAdapter.ViewHolder> {

    /**
     * Used as passed in, so the adapter reflects later changes only after it is notified.
     */
    private List<AstrologerSkillModel.AstrologerSkillModelData> skillList;
    private Context context;

    public AstrologerSkillAdapter(List<AstrologerSkillModel.AstrologerSkillModelData> skillList, Context context) {
        this.skillList = skillList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_astrologer_skill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the text is set on each bind; the typeface stays from holder creation.
        holder.tvSkillName.setText(skillList.get(position).getSkill());
    }

    @Override
    public int getItemCount() {
        return skillList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSkillName;

        /**
         * Runs once per created cell, so the typeface lookup is not repeated as cells are
         * recycled.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvSkillName = itemView.findViewById(R.id.tvSkillName);
            tvSkillName.setTypeface(TypefaceGlobal.getInstance(context).getTypeface());
        }
    }
}
