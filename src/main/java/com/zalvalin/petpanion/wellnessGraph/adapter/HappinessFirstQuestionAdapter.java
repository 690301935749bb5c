/*
 * Lists the answers to a multi-choice question, showing each row either as plain text or as an
 * active card, and tracks the chosen answers as 1-based positions in integerHashSet. Tapping the
 * text adds a choice and tapping the card removes it, while the final answer in the list excludes
 * all others. setIntegerHashSet seeds earlier answers before display, and getAnswerList reports
 * the current ones.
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

public class HappinessFirstQuestionAdapter extends RecyclerView.Adapter<HappinessFirstQuestionAdapter.ViewHolder> {
    Context mContext;
    List<String> list;
    /**
     * Stores position + 1 for each chosen row, so row 0 appears as 1.
     */
    HashSet<Integer> integerHashSet = new HashSet<>();
    List<Integer> answerList = new ArrayList<>();

    public HappinessFirstQuestionAdapter(Context mContext, List<String> list) {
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

        // Set from the set on each bind. This is needed because notifyDataSetChanged rebinds every
        // row and holders are recycled.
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

                // Choosing the last row makes it the only answer. With four answers, tapping
                // position 3 leaves {4}.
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
                // Updates just this row and the set without a rebind, so other rows are untouched.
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
     * Rebuilds the shared answerList from the set and returns that same object, so callers holding
     * an earlier result see it replaced. The order follows HashSet iteration.
     */
    public List<Integer> getAnswerList(){
        answerList.clear();
        for (Integer i : integerHashSet){
            answerList.add(i);
        }
        return answerList;
    }

    /**
     * Merges non-null values into the set without clearing or notifying, so it should be called
     * before the rows are first bound.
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
