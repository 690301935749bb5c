/*
 * Shows clinical note terms, one tappable row each, and reports taps and removals through
 * ItemClickListener without changing the list itself. The owner can swap the list with addAll and
 * read it back with getClinicalDataList. Neither call notifies, so the owner must refresh. Row 0
 * hides its remove icon, so the first term cannot be removed from this screen.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.ClinicalData;

import java.util.ArrayList;
import java.util.List;

public class ClinicalNoteAdapter extends RecyclerView.Adapter<ClinicalNoteAdapter.ViewHolder> {
    List<ClinicalData> clinicalDataList = new ArrayList<>();
    Context context;
    ItemClickListener itemClickListener;
    boolean isEditable;

    public ClinicalNoteAdapter(Context context, List<ClinicalData> clinicalDataList, ItemClickListener itemClickListener, boolean isEditable) {
        this.context = context;
        this.clinicalDataList = clinicalDataList;
        this.itemClickListener = itemClickListener;
        this.isEditable = isEditable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clinical_note_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For an empty term the text is cleared and the hint is set to that same name; a non-empty
        // term is shown as text. getTermName must not return null.
        if (clinicalDataList.get(position).getTermName().isEmpty()) {
            holder.tvNote.setText("");
            holder.tvNote.setHint(clinicalDataList.get(position).getTermName());
        } else {
            holder.tvNote.setText(clinicalDataList.get(position).getTermName());
        }


        holder.rlNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check stops a tap from indexing an emptied list; the position used is
                // the one captured at bind time.
                if (clinicalDataList.size() > 0) {
                    itemClickListener.onItemClick(clinicalDataList.get(position));
                }
            }
        });

        Log.e("TAG", "onBind ClinicalNoteAdapter: " + isEditable);
        Log.e("TAG", "onBind ClinicalNoteAdapter: " + isEditable);
        // When isEditable is true the row is disabled, so its click listener does not fire;
        // otherwise the row is enabled.
        if (isEditable) {
            holder.rlNote.setEnabled(false);
        } else {
            holder.rlNote.setEnabled(true);

        }
        // Row 0 never shows the remove icon, and every later row does.
        if (position == 0) {
            holder.ivMinus.setVisibility(View.GONE);
        } else {
            holder.ivMinus.setVisibility(View.VISIBLE);
        }
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clinicalDataList.size() > 0) {
                    // The owner receives both the term and its bound position, so it can remove
                    // the entry by either one.
                    itemClickListener.onItemRemove(clinicalDataList.get(position), position
                    );
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (clinicalDataList == null) {
            return 0;
        } else {
            return clinicalDataList.size();
        }
    }

    /**
     * Replaces the list by reference rather than appending to it, and does not notify.
     */
    public void addAll(List<ClinicalData> clinicalDataList) {
        this.clinicalDataList = clinicalDataList;
    }

    public List<ClinicalData> getClinicalDataList() {
        return clinicalDataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlNote;
        TextView tvNote;
        ImageView ivMinus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNote = itemView.findViewById(R.id.tv_note);
            rlNote = itemView.findViewById(R.id.rl_note);
            ivMinus = itemView.findViewById(R.id.iv_minus);

        }
    }

    /**
     * Callback for the owner: onItemClick receives the tapped term, and onItemRemove receives the
     * term with its bound position.
     */
    public interface ItemClickListener {
        void onItemClick(ClinicalData clinicalData);

        void onItemRemove(ClinicalData clinicalData, int pos);
    }


}
