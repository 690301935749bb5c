/*
 * Shows a list of text entries, one EditText per row, and writes each edit straight back into the
 * string list so getStringList returns what the user typed. The list passed to the constructor is
 * stored as given, so the caller and the adapter share one list. Each holder owns one
 * MyCustomEditTextListener, attached once when the holder is created, and onBindViewHolder points
 * it at the row's current position before filling in the text. Removing a row is handed to
 * ItemRemoveListener, and the adapter itself never removes items.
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

public class TestResultsAdapter  extends RecyclerView.Adapter<TestResultsAdapter.MyViewHolder> {


    List<String> stringList =new ArrayList<>();
    Context context;
    boolean isEditable;

    public TestResultsAdapter(Context context, List<String> stringList,ItemRemoveListener itemRemoveListener, boolean isEditable) {
        this.context=context;
        this.stringList=stringList;
        this.itemRemoveListener=itemRemoveListener;
        this.isEditable=isEditable;
    }

    ItemRemoveListener itemRemoveListener;

    /**
     * Callback for the minus icon; it receives the position the row had when it was bound.
     */
    public interface ItemRemoveListener{
        void onItemRemoveTest(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clinical_note_what_should_item, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(view, new MyCustomEditTextListener());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position must be updated before setText on the next line, because setText fires
        // onTextChanged; otherwise a recycled watcher would write this row's text into the
        // previous row's slot.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        holder.edNote.setText(stringList.get(holder.getAdapterPosition()));

        // The first row never shows the minus icon, so it has no remove control.
        if (position != 0){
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
            public void onClick(View v) {
                itemRemoveListener.onItemRemoveTest(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList == null ? 0 : stringList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        EditText edNote;
        public MyCustomEditTextListener myCustomEditTextListener;
        ImageView ivMinus;

        public MyViewHolder(@NonNull View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            this.edNote = itemView.findViewById(R.id.ed_note);
            this.myCustomEditTextListener = myCustomEditTextListener;
            edNote.addTextChangedListener(myCustomEditTextListener);
            ivMinus=itemView.findViewById(R.id.iv_minus);
        }
    }

    /**
     * One instance per holder keeps the index the row was last bound to and copies every text
     * change into stringList at that index, so the list always matches the visible EditText
     * contents.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // set replaces an entry rather than adding one, so typing never changes the list
            // length; the position must be within the list or set throws
            // IndexOutOfBoundsException.
            stringList.set(position, s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void clearList(){
        stringList.clear();
    }

}
