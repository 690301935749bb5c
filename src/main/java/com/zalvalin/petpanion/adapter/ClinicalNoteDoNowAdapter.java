/*
 * Edits a list of note strings, one EditText row each, and writes each change straight back into
 * the list, so getStringList returns what is typed. Each holder has a single TextWatcher whose
 * target position is updated on every bind before the text is set. The remove icon is hidden on
 * row 0; on other rows it hands the row's position to ItemRemoveListener.onItemRemoveDo, and the
 * owner changes the list.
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

public class ClinicalNoteDoNowAdapter extends RecyclerView.Adapter<ClinicalNoteDoNowAdapter.MyViewHolder> {
    List<String> stringList = new ArrayList<>();
    Context context;
    ItemRemoveListener itemRemoveListener;
    boolean isEditable;


    public ClinicalNoteDoNowAdapter(Context context, List<String> stringList, ItemRemoveListener itemRemoveListener, boolean isEditable) {
        this.context = context;
        this.stringList = stringList;
        this.itemRemoveListener = itemRemoveListener;
        this.isEditable = isEditable;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clinical_note_what_should_item, parent, false);

        // The watcher is created with the holder and attached once, so each recycled holder
        // carries exactly one watcher.
        return new MyViewHolder(view, new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Setting the watcher's position before setText matters, because setText fires the
        // watcher. If a holder moves from row 5 to row 1 and the position is still 5, row 1's text
        // would be copied over entry 5.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.edNote.setText(stringList.get(holder.getAdapterPosition()));


        // A true isEditable disables editing, and false enables it.
        if (isEditable) {
            holder.edNote.setEnabled(false);
        }else {
            holder.edNote.setEnabled(true);
        }
        // Row 0 hides the remove icon, so the first entry stays on screen.
        if (position == 0) {
            holder.ivMinus.setVisibility(View.GONE);
        } else {
            holder.ivMinus.setVisibility(View.VISIBLE);
        }

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at this bind; the adapter itself leaves the list
                // unchanged.
                itemRemoveListener.onItemRemoveDo(position);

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
     * Empties the shared list in place; it does not notify and needs a non-null list.
     */
    public void clearList(){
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
            ivMinus =  itemView.findViewById(R.id.iv_minus);

        }
    }

    /**
     * Keeps the list in step with the field: each text change is stored at the last position given
     * by updatePosition.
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
     * Hands row removal to the owner along with the row's position.
     */
    public interface ItemRemoveListener{
        void onItemRemoveDo(int pos);
    }

}
