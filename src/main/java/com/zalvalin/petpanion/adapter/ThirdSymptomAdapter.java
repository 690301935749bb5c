/*
 * Lists answer choices for a symptom question and lets the user toggle each one on or off.
 * Selection state lives in each ThirdSymptomModel rather than in the adapter, so the caller can
 * read the choices back from the same list it passed in. A tap flips the model's flag and rebinds
 * every row, which redraws the check icon and pink border from that flag.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.ThirdSymptomModel;

import java.util.ArrayList;
import java.util.List;

public class ThirdSymptomAdapter extends RecyclerView.Adapter<ThirdSymptomAdapter.MyViewHolder> {

    List<ThirdSymptomModel> symptomModelList = new ArrayList<>();
    Context context;

    public ThirdSymptomAdapter(List<ThirdSymptomModel> symptomModelList, Context context) {
        this.symptomModelList = symptomModelList;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_third_symptom_answer, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ThirdSymptomModel model = symptomModelList.get(position);

        holder.tv_symptom.setText(model.getAnswer());

        if(model.isSelected()){
            holder.iv_check.setVisibility(View.VISIBLE);
        }else{
            holder.iv_check.setVisibility(View.GONE);
        }

        // Without a context the border is left untouched, while the check icon above still
        // reflects the selection.
        if(context !=null) {
            // Setting null for unselected rows clears any border left on a recycled view by an
            // earlier selected row.
            holder.llMain.setBackground(model.isSelected() ?
                    context.getResources().getDrawable(R.drawable.border_light_pink) :
                    null);
        }

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // model is the item captured at bind time, so the toggle acts on that object, and
                // notifyDataSetChanged redraws all rows rather than just this one.
                model.setSelected(!model.isSelected());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return symptomModelList == null ? 0 :  symptomModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_check;
        TextView tv_symptom;
        LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_symptom = itemView.findViewById(R.id.tv_symptom);
            llMain = itemView.findViewById(R.id.ll_main);
        }
    }


}
