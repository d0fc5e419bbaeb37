/*
 * Shows one row per astrologer profile from the list passed to the constructor, which is kept by
 * reference rather than copied. Each row is inflated from the adapter_skill layout. Its ViewHolder
 * finds the row's views once. Binding then fills them from the item at that position with the
 * first name, language, skill, average rating and rating count.
 */
package com.mirovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovio.R;
import com.mirovio.model.AstrologerProfileModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AstrologerLIstAdapter extends RecyclerView.Adapter<AstrologerLIstAdapter.ViewHolder> {
ArrayList<AstrologerProfileModel.AstrologerProfileModelData> astrologerProfileModelData;
Context context;
    public AstrologerLIstAdapter(ArrayList<AstrologerProfileModel.AstrologerProfileModelData> astrologerProfileModelData, Context context) {
        this.astrologerProfileModelData=astrologerProfileModelData;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's size parameters apply.
        View v=LayoutInflater.from(context).inflate(R.layout.adapter_skill, viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
viewHolder.name.setText(astrologerProfileModelData.get(i).getFirstname());
        viewHolder.language.setText(astrologerProfileModelData.get(i).getLanguage());
        viewHolder.skill.setText(astrologerProfileModelData.get(i).getSkill());
        viewHolder.rating.setText(astrologerProfileModelData.get(i).getAvgRating());
        viewHolder.totalrating.setText(astrologerProfileModelData.get(i).getNoOfRating());

    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, so a null list given to the constructor throws
        // here.
        return astrologerProfileModelData.size();
    }



   /**
    * Views are looked up once per holder and reused each time the row is rebound.
    */
   public class ViewHolder extends RecyclerView.ViewHolder{
       TextView name,language,skill,rating,totalrating;
       CircleImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.tv_service_category_name);
            language=itemView.findViewById(R.id.tv_language);
            skill=itemView.findViewById(R.id.tv_skill);
            rating=itemView.findViewById(R.id.tv_rating);
            totalrating=itemView.findViewById(R.id.tv_session);
            imageView=itemView.findViewById(R.id.circle_img_service_category);



        }
    }
}
