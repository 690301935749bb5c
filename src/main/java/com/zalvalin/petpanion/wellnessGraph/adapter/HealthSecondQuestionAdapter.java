/*
 * Shows a single-choice list in which each row pairs a label from one list with a time string from
 * a parallel list. The row whose position equals selectedPoss is drawn in its active style. A
 * click stores the clicked position and redraws every row, so the previously active row returns to
 * its plain style. The adapter also holds a set of integers that setIntegerHashSet fills and
 * getAnswerList copies out; row clicks do not change that set.
 */
package com.zalvalin.petpanion.wellnessGraph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class HealthSecondQuestionAdapter extends RecyclerView.Adapter<HealthSecondQuestionAdapter.ViewHolder> {
    Context mContext;
    /**
     * Buffer that getAnswerList rebuilds and returns on every call, so a list returned earlier
     * changes when the method is called again.
     */
    List<Integer> answerList = new ArrayList<>();
    HashSet<Integer> integerHashSet = new HashSet<>();
    /**
     * Position of the active row, which is 0 until set, so the first row starts active. A value
     * outside the list leaves no row active.
     */
    int selectedPoss;


    List<String> list;
    List<String> timeList;

    /**
     * timeList is indexed by the same position as list, so it must be at least as long.
     * getItemCount counts only list.
     */
    public HealthSecondQuestionAdapter(Context mContext, List<String> list, List<String> timeList) {
        this.mContext = mContext;
        this.list = list;
        this.timeList = timeList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_happiness_second, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position));
        holder.tvNameActive.setText(list.get(position));
        holder.tvTime.setText(timeList.get(position));
        holder.tvTimeActive.setText(timeList.get(position));
        // The active card and the plain layout are alternatives. Both are set on each branch
        // because a recycled holder keeps its old visibility.
        if (selectedPoss == position) {
            holder.cvActive.setVisibility(View.VISIBLE);
            holder.rlNotSelected.setVisibility(View.GONE);
        } else {
            holder.cvActive.setVisibility(View.GONE);
            holder.rlNotSelected.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. For example, with row 2
                // active, a click on row 4 sets selectedPoss to 4, and notifyDataSetChanged then
                // redraws row 2 plain and row 4 active.
                selectedPoss = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvNameActive, tvTime, tvTimeActive;
        CardView cvActive;
        RelativeLayout rlNotSelected;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNameActive = itemView.findViewById(R.id.tv_name_active);
            tvTime = itemView.findViewById(R.id.time);
            tvTimeActive = itemView.findViewById(R.id.time_active);
            cvActive = itemView.findViewById(R.id.cv_selected);
            rlNotSelected = itemView.findViewById(R.id.rl_not_selected);
        }
    }

    public List<Integer> getAnswerList() {
        // Rebuilds the list from the set in whatever order the HashSet iterates, which is not
        // insertion order.
        answerList.clear();
        for (int value : integerHashSet) {
            answerList.add(value);
        }
        return answerList;
    }

    public void setIntegerHashSet(List<Integer> integerHashSetList) {
        // Adds to the existing contents rather than replacing them, and ignores a null list.
        // Duplicates collapse: [3, 3, 5] leaves {3, 5}.
        if (integerHashSetList != null)
            for (int value : integerHashSetList) {
                integerHashSet.add(value);
            }
    }

    public int getSelectedPoss() {
        return selectedPoss;
    }

    public void setSelectedPoss(int selectedPoss) {
        // Only stores the value and triggers no redraw, so call it before the list is shown or
        // refresh the adapter afterwards.
        this.selectedPoss = selectedPoss;
    }
}
