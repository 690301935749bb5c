/*
 * Shows answer options as rows with a check mark that the user can toggle on and off. The
 * selection is kept on each FirstAnswerModel, and a tap updates only the tapped row's icon, so no
 * redraw is needed. A loading row type with a progress bar exists, but getItemViewType always
 * returns the item type, so every row binds as an answer. setSingleList appends an answer not
 * already present and redraws. setAnswerModelList swaps the list without notifying. The caller
 * reads the toggled answers back through getAnswerModelList.
 */
package com.zalvalin.petpanion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.FirstAnswerModel;

import java.util.List;

public class SymptomAnswersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private List<FirstAnswerModel> answerModelList;

    public SymptomAnswersAdapter(List<FirstAnswerModel> answerModelList) {
        this.answerModelList = answerModelList;
    }

    /**
     * onCreateViewHolder uses these to choose between the answer layout (0) and the loading layout
     * (1).
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;
        private RelativeLayout relMain;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.check);
            textView = itemView.findViewById(R.id.textView);
            relMain = itemView.findViewById(R.id.rl_main);
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == VIEW_TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_symptom, parent, false);
            return new ItemViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // The branch is chosen by the holder's class, which matches the view type used when the
        // holder was created.
        if (holder instanceof ItemViewHolder) {
            // The option text is trimmed before display. An unselected check mark is INVISIBLE
            // rather than GONE, so the row keeps its layout.
            final FirstAnswerModel firstAnswerModel = answerModelList.get(position);
            ((ItemViewHolder) holder).textView.setText(firstAnswerModel.getOption().trim());
            ((ItemViewHolder) holder).imageView.setVisibility(firstAnswerModel.isSelected() ? View.VISIBLE : View.INVISIBLE);
            ((ItemViewHolder) holder).relMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag stored on the model and sets the icon directly. A later
                    // rebind reads the same flag and draws the same state.
                    firstAnswerModel.setSelected(!firstAnswerModel.isSelected());
                    ((ItemViewHolder) holder).imageView.setVisibility(firstAnswerModel.isSelected() ? View.VISIBLE : View.INVISIBLE);
                }
            });
        } else {
            ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        if (answerModelList != null) {
            return answerModelList.size();
        }
        return 0;
    }

    public void setSingleList(FirstAnswerModel firstAnswerModel) {

        // contains relies on FirstAnswerModel's equals, so a duplicate is skipped, but the list
        // still redraws.
        if (!answerModelList.contains(firstAnswerModel)) {
            answerModelList.add(firstAnswerModel);
        }
        notifyDataSetChanged();
    }

    public List<FirstAnswerModel> getAnswerModelList() {
        return answerModelList;
    }

    /**
     * Does not notify, so the caller must trigger a redraw for the new list to appear.
     */
    public void setAnswerModelList(List<FirstAnswerModel> answerModelList) {
        this.answerModelList = answerModelList;
    }

    @Override
    public int getItemViewType(int position) {
        return  VIEW_TYPE_ITEM;
    }
}
