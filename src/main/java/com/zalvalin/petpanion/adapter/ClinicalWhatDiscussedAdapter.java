/*
 * Keeps an editable list of discussion lines on screen in a RecyclerView, with the string list
 * updated as the user types. Each holder carries its own text watcher. A bind aims that watcher at
 * the row's adapter position and only then sets the text, so edits land in the right slot even
 * after rows are recycled. The minus icon on a row only reports the index through
 * ItemRemoveListener.onItemRemoveExam; removing the entry and refreshing is left to the caller.
 * getStringList hands back the same list object the constructor received, now holding the typed
 * text.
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

public class ClinicalWhatDiscussedAdapter
        extends RecyclerView.Adapter<ClinicalWhatDiscussedAdapter.MyViewHolder> {

    /**
     * Replaced by the constructor's argument, so reads and writes go to the caller's list.
     */
    List<String> stringList = new ArrayList<>();

    Context context;
    ItemRemoveListener itemRemoveListener;
    boolean isEditable;

    public ClinicalWhatDiscussedAdapter(Context context, List<String> stringList,ItemRemoveListener itemRemoveListener,boolean isEditable) {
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
        if (isEditable) {
            holder.edNote.setEnabled(false);
        } else {
            holder.edNote.setEnabled(true);
        }
        // Without the updatePosition call above, this setText would fire the watcher and overwrite
        // the slot of whichever row the holder showed before.
        holder.edNote.setText(stringList.get(holder.getAdapterPosition()));

        // Row 0 never shows the minus icon; later rows do.
        if (position != 0) {
            holder.ivMinus.setVisibility(View.VISIBLE);
        } else {
            holder.ivMinus.setVisibility(View.GONE);
        }


        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the position received by this bind; no entry is removed here.
                itemRemoveListener.onItemRemoveExam(position);
            }
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        EditText edNote;
        ImageView ivMinus;
        public MyCustomEditTextListener myCustomEditTextListener;
        public MyViewHolder(View view, MyCustomEditTextListener myCustomEditTextListener) {
            super(view);
            edNote = view.findViewById(R.id.ed_note);
            this.myCustomEditTextListener = myCustomEditTextListener;
            // Attached once per holder, so one watcher follows the holder through every row it is
            // bound to.
            edNote.addTextChangedListener(myCustomEditTextListener);
            ivMinus = view.findViewById(R.id.iv_minus);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return stringList == null ? 0 : stringList.size();
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void clearList(){
        // Empties the caller's list in place without notifying the adapter, so whoever calls this
        // must refresh the view.
        stringList.clear();
    }

    public interface ItemRemoveListener{
        void onItemRemoveExam(int pos);
    }

    /**
     * Custom Listener that stores the text updated by the user at the correct position inside the string list.
     * The list lets the RecyclerView display the correct data when the user scrolls.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        /**
         * Current list index for this holder's text box, moved on each bind.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        /**
         * Called for each edit, including the setText during binding; it stores the full current
         * text, not just the change.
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
