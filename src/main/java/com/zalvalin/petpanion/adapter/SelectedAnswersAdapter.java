/*
 * Shows the answers picked so far, each with a cross icon. Tapping the cross removes that answer
 * from the list handed in by the caller and redraws. The caller reads the remaining answers
 * through getSymptomsList.
 */
package com.zalvalin.petpanion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.FirstAnswerModel;

import java.util.ArrayList;
import java.util.List;

public class SelectedAnswersAdapter extends RecyclerView.Adapter<SelectedAnswersAdapter.MyViewHolder> {

    List<FirstAnswerModel> symptomsList = new ArrayList<>();

    public SelectedAnswersAdapter(List<FirstAnswerModel> symptomsList) {
        this.symptomsList = symptomsList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;

        public MyViewHolder(final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_cross);
            textView = itemView.findViewById(R.id.text);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_answers, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        FirstAnswerModel firstAnswerModel = symptomsList.get(position);
        holder.textView.setText(firstAnswerModel.getOption());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time; notifyDataSetChanged then rebinds
                // every row, so each cross listener is given its row's new position.
                symptomsList.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        if (symptomsList != null) {
            return symptomsList.size();
        }
        return 0;
    }

    public List<FirstAnswerModel> getSymptomsList() {
        return symptomsList;
    }
}
