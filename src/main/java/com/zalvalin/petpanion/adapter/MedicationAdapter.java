/*
 * Backs a RecyclerView of editable text rows with a caller-supplied List<String>, and writes every
 * edit straight back into that list so getStringList returns what was typed. Each view holder owns
 * one TextWatcher, and onBindViewHolder points it at the row's current position before setting the
 * text. Rows other than the first show a minus icon, and a tap on it is only reported through
 * ItemRemoveListener. clearList empties the shared list in place.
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

public class MedicationAdapter extends RecyclerView.Adapter<MedicationAdapter.MyViewHolder> {


    /**
     * The constructor replaces this empty list with its argument, so the adapter and the caller
     * share one list object; a null argument makes getItemCount report zero.
     */
    List<String> stringList=new ArrayList<>();
    Context context;
    ItemRemoveListener itemRemoveListener;
    boolean isEditable;
    public MedicationAdapter(Context context, List<String> stringList, ItemRemoveListener itemRemoveListener, boolean isEditable) {
        this.context = context;
        this.stringList = stringList;
        this.itemRemoveListener = itemRemoveListener;
        this.isEditable = isEditable;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clinical_note_what_should_item, parent, false);
        // Each holder gets its own watcher, so each row can keep its own position.
        MyViewHolder myViewHolder = new MyViewHolder(view, new MyCustomEditTextListener());
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // update position
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        // setText fires onTextChanged, which writes the text back into stringList at the watcher's
        // position. Updating that position first makes the write land on this row's slot instead
        // of the row the holder showed before recycling.
        holder.edNote.setText(stringList.get(holder.getAdapterPosition()));
        // Only row 0 hides the minus icon, so the first entry can never be removed through the UI.
        if(position!=0)
        {
            holder.ivMinus.setVisibility(View.VISIBLE);
        }
        else {
            holder.ivMinus.setVisibility(View.GONE);
        }

        // The flag maps inversely: true disables the field and false enables it.
        if(isEditable) {
            holder.edNote.setEnabled(false);
        }
        else {
            holder.edNote.setEnabled(true);
        }

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position is handed to the listener; this adapter neither removes the
                // entry nor refreshes itself.
                itemRemoveListener.onItemRemoveMedication(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (stringList == null) {
            return 0;
        }
        return stringList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        EditText edNote;
        ImageView ivMinus;
        public MyCustomEditTextListener myCustomEditTextListener;

        public MyViewHolder(View view, MyCustomEditTextListener myCustomEditTextListener) {
            super(view);

            edNote = view.findViewById(R.id.ed_note);
            this.myCustomEditTextListener = myCustomEditTextListener;
            edNote.addTextChangedListener(myCustomEditTextListener);
            ivMinus = view.findViewById(R.id.iv_minus);
        }
    }

    private class MyCustomEditTextListener implements TextWatcher {
        private int position;
        public void updatePosition(int position) {
            this.position = position;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // set replaces and never adds, so typing never changes the list size; position must be
            // a valid index, or set throws IndexOutOfBoundsException.
            stringList.set(position, s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no op
        }
    }

    public interface ItemRemoveListener
    {
        void onItemRemoveMedication(int position);
    }

    // Getter Method
    public List<String> getStringList() {
        return stringList;
    }

    public void clearList(){
        // No notify call follows, so rows already shown stay on screen until the adapter is
        // refreshed.
        stringList.clear();
    }
}
