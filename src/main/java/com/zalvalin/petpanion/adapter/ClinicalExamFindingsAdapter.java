/*
 * Edits a list of clinical exam finding strings, one EditText row each. Every change is written
 * back into the list, so getStringList returns the current text. Each holder owns one TextWatcher,
 * which is pointed at the holder's position on every bind. Removal is left to ItemRemoveListener,
 * which receives the row's position. Row 0 hides its remove icon, so the first entry cannot be
 * removed from this screen.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;

import java.util.ArrayList;
import java.util.List;

public class ClinicalExamFindingsAdapter extends RecyclerView.Adapter<ClinicalExamFindingsAdapter.MyViewHolder> {
    List<String> stringList = new ArrayList<>();
    Context context;
    ItemRemoveListener itemRemoveListener;
    boolean isEditable;


    public ClinicalExamFindingsAdapter(Context context, List<String> stringList, ItemRemoveListener itemRemoveListener, boolean isEditable) {
        this.context = context;
        this.stringList = stringList;
        this.itemRemoveListener = itemRemoveListener;
        this.isEditable = isEditable;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clinical_note_what_should_item, parent, false);

        // One watcher is created per holder and attached once, so rebinding a recycled holder
        // never stacks watchers on the same field.
        return new MyViewHolder(view, new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position must be updated before setText, because setText fires the watcher.
        // Otherwise the watcher would write this row's text into the slot of the row the holder
        // showed before.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.edNote.setText(stringList.get(holder.getAdapterPosition()));

        if (position == 0) {
            holder.ivMinus.setVisibility(View.GONE);
        } else {
            holder.ivMinus.setVisibility(View.VISIBLE);
        }


        // When isEditable is true the field is disabled, and when it is false the field is
        // enabled.
        if (isEditable) {
            holder.edNote.setEnabled(false);
        } else {
            holder.edNote.setEnabled(true);
        }
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the position captured at this bind; the adapter does not
                // change the list itself.
                itemRemoveListener.onItemRemoveExam(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        if (stringList == null) {
            return 0;
        } else {
            return stringList.size();
        }
    }

    public List<String> getStringList() {
        return stringList;
    }

    /**
     * Empties the shared list in place without notifying, so the caller must refresh the view.
     */
    public void clearList() {
        stringList.clear();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        EditText edNote;
        ImageView ivMinus;
        public MyCustomEditTextListener myCustomEditTextListener;

        public MyViewHolder(View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            edNote = itemView.findViewById(R.id.ed_note);
            this.myCustomEditTextListener = myCustomEditTextListener;
            edNote.addTextChangedListener(myCustomEditTextListener);
            ivMinus = itemView.findViewById(R.id.iv_minus);

        }
    }

    /**
     * Stores each change of the field in the list at the position last set by updatePosition.
     * onTextChanged fires on every keystroke and on setText, so the list follows the field.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // no op
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            stringList.set(position, s.toString());

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // no op
        }
    }

    /**
     * Callback through which the adapter hands row removal to its owner.
     */
    public interface ItemRemoveListener {
        void onItemRemoveExam(int pos);
    }

}
