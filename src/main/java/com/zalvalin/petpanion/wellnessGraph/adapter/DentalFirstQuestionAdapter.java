/*
 * Shows the answers to a question as rows that switch between a plain text view and an active
 * card, and records the chosen answers as 1-based positions in integerHashSet. Tapping the plain
 * text selects an answer; tapping the active card deselects it. The last answer in the list is
 * exclusive: choosing it clears every other choice. Callers preload earlier answers with
 * setIntegerHashSet before the list is shown and read the current ones back with getAnswerList.
 */
package com.zalvalin.petpanion.wellnessGraph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DentalFirstQuestionAdapter extends RecyclerView.Adapter<DentalFirstQuestionAdapter.ViewHolder> {
    Context mContext;
    List<String> list;
    /**
     * Holds position + 1 for each chosen row, so row 0 is stored as 1.
     */
    HashSet<Integer> integerHashSet = new HashSet<>();
    List<Integer> answerList = new ArrayList<>();

    public DentalFirstQuestionAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int poss) {
        final int position = poss;
        holder.tvAnswer.setText(list.get(position));
        holder.tvAnswerActive.setText(list.get(position));

        // Recomputed on each bind, since holders are recycled and every rebind after
        // notifyDataSetChanged must reflect the set.
        if(integerHashSet.contains(position + 1)){
            holder.cvActive.setVisibility(View.VISIBLE);
            holder.tvAnswer.setVisibility(View.GONE);
        }else {
            holder.cvActive.setVisibility(View.GONE);
            holder.tvAnswer.setVisibility(View.VISIBLE);
        }
        holder.tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cvActive.setVisibility(View.VISIBLE);
                holder.tvAnswer.setVisibility(View.GONE);

                // Picking the last row replaces all choices with it. With five answers, tapping
                // position 4 leaves only {5}.
                if (position == list.size()-1){
                    integerHashSet.clear();
                    integerHashSet.add(position + 1);
                    notifyDataSetChanged();
                }else if (integerHashSet.contains(7)){
                    integerHashSet.add(position + 1);
                    integerHashSet.remove(7);
                    notifyDataSetChanged();
                }else {
                    integerHashSet.add(position + 1);
                    notifyDataSetChanged();
                }

            }
        });

        holder.tvAnswerActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cvActive.setVisibility(View.GONE);
                holder.tvAnswer.setVisibility(View.VISIBLE);
                // Only this row's views and its entry change, and no rebind is requested.
                integerHashSet.remove(position + 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAnswer,tvAnswerActive;
        CardView cvActive;
        ImageView btnDeleteColor;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
            tvAnswerActive = itemView.findViewById(R.id.tv_answer_active);
            cvActive = itemView.findViewById(R.id.cv_answer_active);
        }
    }

    /**
     * Refills and returns the same list instance each time, so a list returned earlier changes on
     * the next call. The order follows HashSet iteration.
     */
    public List<Integer> getAnswerList(){
        answerList.clear();
        for (Integer i : integerHashSet){
            answerList.add(i);
        }
        return answerList;
    }

    /**
     * Adds to the current set without clearing it and skips nulls. It does not call
     * notifyDataSetChanged, so rows already bound keep their old look until rebound.
     */
    public void setIntegerHashSet(List<Integer> answerList) {
        if (answerList != null) {
            for (Integer i : answerList) {
                if (i!= null)
                integerHashSet.add(i);
            }
        }
    }
}
