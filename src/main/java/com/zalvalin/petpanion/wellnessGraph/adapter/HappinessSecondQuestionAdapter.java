/*
 * Shows rows of names with matching time labels and highlights one row at a time, tracked as a
 * 0-based index in selectedPoss. Tapping any row makes it the selection and rebinds all rows, so
 * the previously selected one reverts. selectedPoss starts at 0, so the first row is highlighted
 * until the caller sets another through setSelectedPoss. integerHashSet is not touched by row
 * taps: getAnswerList returns only what setIntegerHashSet added.
 */
package com.zalvalin.petpanion.wellnessGraph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class HappinessSecondQuestionAdapter extends RecyclerView.Adapter<HappinessSecondQuestionAdapter.ViewHolder> {
    Context mContext;
    List<String> list;
    List<String> timeList;
    HashSet<Integer> integerHashSet = new HashSet<>();
    List<Integer> answerList = new ArrayList<>();

    int selectedPoss;
    /**
     * timeList must have at least as many entries as list, since the row count comes from list and
     * each bind reads timeList at the same index.
     */
    public HappinessSecondQuestionAdapter(Context mContext, List<String> list, List<String> timeList) {
        this.mContext = mContext;
        this.list = list;
        this.timeList = timeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_happiness_second, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position));
        holder.tvNameActive.setText(list.get(position));
        holder.tvTime.setText(timeList.get(position));
        holder.tvTimeActive.setText(timeList.get(position));

        // Switches between the selected card and the plain layout on every bind, so recycled rows
        // follow selectedPoss.
        if(selectedPoss == position){
            holder.cvActive.setVisibility(View.VISIBLE);
            holder.rlNotSelected.setVisibility(View.GONE);
        }else {
            holder.cvActive.setVisibility(View.GONE);
            holder.rlNotSelected.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no deselect: tapping the selected row keeps it selected. For example,
                // with row 0 highlighted, tapping row 2 sets 2, and the rebind shows only row 2
                // highlighted.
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
        RelativeLayout rlNotSelected;
        TextView tvName,tvNameActive,tvTime,tvTimeActive;
        CardView cvActive;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNameActive = itemView.findViewById(R.id.tv_name_active);
            tvTime = itemView.findViewById(R.id.time);
            tvTimeActive = itemView.findViewById(R.id.time_active);
            cvActive = itemView.findViewById(R.id.cv_selected);
            rlNotSelected = itemView.findViewById(R.id.rl_not_selected);
        }
    }

    public List<Integer> getAnswerList(){
        answerList.clear();
        for (Integer i : integerHashSet){
            answerList.add(i);
        }
        return answerList;
    }

    public void setIntegerHashSet(List<Integer> answerList) {
        if (answerList != null) {
            // Each element is unboxed to int, so a null element throws NullPointerException.
            for (int i : answerList) {
                integerHashSet.add(i);
            }
        }
    }

    /**
     * Returns the 0-based row index, which is 0 if nothing was tapped or set.
     */
    public int getSelectedPoss() {
        return selectedPoss;
    }

    /**
     * Does not rebind, so it should be called before the list is shown or followed by
     * notifyDataSetChanged.
     */
    public void setSelectedPoss(int selectedPoss) {
        this.selectedPoss = selectedPoss;
    }

}
