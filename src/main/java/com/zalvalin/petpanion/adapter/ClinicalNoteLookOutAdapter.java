/*
 * Shows an editable list of note lines in a RecyclerView and keeps the backing string list in step
 * with what the user types. Each view holder owns one text watcher. Binding first points that
 * watcher at the row's index and then fills the text box, so typing writes straight into the list
 * at that index. Removal is not done here: tapping a row's minus icon hands the index to the
 * ItemRemoveLookOutListener, and the caller changes the list. The list passed in is the one
 * edited, so getStringList returns the live entries with the typed text.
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

public class ClinicalNoteLookOutAdapter
        extends RecyclerView.Adapter<ClinicalNoteLookOutAdapter.MyViewHolder> {

    /**
     * The initial empty list is replaced by the constructor's argument, so this is the caller's
     * list, read and written in place.
     */
    List<String> stringList = new ArrayList<>();

    Context context;
    ItemRemoveLookOutListener itemRemoveListener;
    boolean isEditable;

    public ClinicalNoteLookOutAdapter(Context context, List<String> stringList,ItemRemoveLookOutListener itemRemoveListener,boolean isEditable) {
        this.context = context;
        this.stringList = stringList;
        this.itemRemoveListener = itemRemoveListener;
        this.isEditable = isEditable;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clinical_note_what_should_item, parent, false);
        return new MyViewHolder(view, new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Point the text watcher at this row before filling the text box from the dataset
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        // setText fires the watcher's onTextChanged, which writes the same text back into the slot
        // just selected above.
        holder.edNote.setText(stringList.get(holder.getAdapterPosition()));
        // The first row has no minus icon, so it cannot be removed from here; every later row
        // shows one.
        if (position != 0) {
            holder.ivMinus.setVisibility(View.VISIBLE);
        } else {
            holder.ivMinus.setVisibility(View.GONE);
        }
        if (isEditable) {
            holder.edNote.setEnabled(false);
        } else {
            holder.edNote.setEnabled(true);
        }

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the position given to this bind; the adapter itself does not remove the
                // entry.
                itemRemoveListener.onItemRemoveLook(position);
            }
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        EditText edNote;
        ImageView ivMinus;
        public MyCustomEditTextListener myCustomEditTextListener;
        public MyViewHolder(View view,MyCustomEditTextListener myCustomEditTextListener) {
            super(view);
            edNote = view.findViewById(R.id.ed_note);
            this.myCustomEditTextListener = myCustomEditTextListener;
            // The watcher is attached once when the holder is built, so the same watcher serves
            // every row this holder later shows.
            edNote.addTextChangedListener(myCustomEditTextListener);
            ivMinus = view.findViewById(R.id.iv_minus);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return stringList == null ? 0 : stringList.size();
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void clearList(){
        // Clears the shared list in place, so the caller's list empties too. No change
        // notification is sent, so the caller must refresh the view.
        stringList.clear();
    }

    public interface ItemRemoveLookOutListener{
        void onItemRemoveLook(int pos);
    }

    /**
     * Custom Listener that stores the text updated by the user at the correct position inside the string list.
     * The list lets the RecyclerView display the correct data when the user scrolls.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        /**
         * Index in the string list that this holder's text box currently maps to; it is set on
         * every bind before the text is filled.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        /**
         * Runs on every keystroke and on the setText during binding, and replaces the whole entry
         * with the box's full text.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Update the dataset with the text inputted by the user
            stringList.set(position, charSequence.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Not implementing this function
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Not implementing this function
        }
    }
}
