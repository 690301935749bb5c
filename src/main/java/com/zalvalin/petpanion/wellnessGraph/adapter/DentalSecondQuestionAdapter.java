/*
 * Shows the answers to a single-choice question. Each row switches between plain text and an
 * active card, and the choice is kept as a 1-based position in integerHashSet. A tap on the plain
 * text makes that row the only choice, and a tap on the active card clears the choice.
 * getAnswerList returns the current choice, and setIntegerHashSet preloads earlier answers before
 * binding.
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

public class DentalSecondQuestionAdapter extends RecyclerView.Adapter<DentalSecondQuestionAdapter.ViewHolder> {
    Context mContext;
    List<String> list;
    HashSet<Integer> integerHashSet = new HashSet<>();
    List<Integer> answerList = new ArrayList<>();

    int selectedPoss;
    public DentalSecondQuestionAdapter(Context mContext, List<String> list) {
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvAnswer.setText(list.get(position));
        holder.tvAnswerActive.setText(list.get(position));

        // Drives both views from the set on every bind, so a recycled row never shows a stale
        // card.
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
                // Clearing first keeps at most one answer. For example, with {2} chosen, tapping
                // position 3 gives {4`}, and notifyDataSetChanged rebinds the old row back to
                // plain text.
                integerHashSet.clear();
                integerHashSet.add(position + 1);
                notifyDataSetChanged();

            }
        });

        holder.tvAnswerActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cvActive.setVisibility(View.GONE);
                holder.tvAnswer.setVisibility(View.VISIBLE);
                // Leaves the set empty, so no answer is chosen and getAnswerList returns an empty
                // list.
                integerHashSet.clear();
                integerHashSet.remove(position + 1);
                notifyDataSetChanged();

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
     * Returns the same reused list object, which holds zero or one value after any tap.
     */
    public List<Integer> getAnswerList(){
        answerList.clear();
        for (Integer i : integerHashSet){
            answerList.add(i);
        }
        return answerList;
    }

    /**
     * Adds non-null values without clearing the set. If several are given, each matching row shows
     * its card until the next tap clears the set. Rows already bound change only when they are
     * rebound.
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
