/*
 * Shows an editable list of text rows, each bound to one entry of a string list that the caller
 * passes in and keeps sharing. Each view holder owns one TextWatcher, which is made in
 * onCreateViewHolder and attached once in the holder constructor. Every bind points that watcher
 * at the row's current index, so typing writes straight back into stringList and getStringList
 * returns the edited values. Removal is not done here: tapping a row's minus icon hands its
 * position to ItemRemoveListener, which has to change the list and refresh the adapter itself.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;

import java.util.ArrayList;
import java.util.List;

public class ProcedureAdapter extends RecyclerView.Adapter<ProcedureAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with its argument, storing the caller's list object
     * itself rather than a copy.
     */
    List<String> stringList = new ArrayList<>();
    ItemRemoveListener itemRemoveListener;
    boolean isEditable;

    public ProcedureAdapter(Context context, List<String> itemsVehicle, ItemRemoveListener itemRemoveListener, boolean isEditable) {
        this.context = context;
        this.stringList = itemsVehicle;
        this.itemRemoveListener = itemRemoveListener;
        this.isEditable = isEditable;
    }

    @NonNull
    @Override
    public ProcedureAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clinical_note_what_should_item, parent, false);
        return new MyViewHolder(view, new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // This must run before setText below, because setText fires onTextChanged. A watcher still
        // holding the index of the row this recycled holder showed before would overwrite that
        // other entry with this row's text.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.edNote.setText(stringList.get(holder.getAdapterPosition()));
        // Row 0 never shows the minus icon, so the first entry cannot be removed from the list
        // through this row.
        if (position != 0) {
            holder.ivMinus.setVisibility(View.VISIBLE);
        } else {
            holder.ivMinus.setVisibility(View.GONE);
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
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                itemRemoveListener.onItemRemoveProcedure(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return stringList == null ? 0 : stringList.size();
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void clearList() {
        // Empties the caller's own list, since it is the same object; the adapter is not notified
        // of the change here.
        stringList.clear();
    }

    public interface ItemRemoveListener {
        void onItemRemoveProcedure(int position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyCustomEditTextListener myCustomEditTextListener;
        EditText edNote;
        ImageView ivMinus;

        public MyViewHolder(View itemView, MyCustomEditTextListener customEditTextListener) {
            super(itemView);
            edNote = (EditText) itemView.findViewById(R.id.ed_note);
            myCustomEditTextListener = customEditTextListener;
            edNote.addTextChangedListener(myCustomEditTextListener);
            ivMinus = (ImageView) itemView.findViewById(R.id.iv_minus);
        }
    }


    /**
     * Keeps one entry of stringList in step with one EditText; position is the index written on
     * each text change.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Replaces the entry on every change, so the list always holds the field's current
            // full text.
            stringList.set(position, charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
