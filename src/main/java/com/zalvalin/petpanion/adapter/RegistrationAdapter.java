/*
 * Shows a list of string labels in which only one position at a time is highlighted. selectPos
 * holds that position. A tap stores the position, redraws all rows so the old highlight goes away,
 * then reports the tap through OnClickPosition with an empty string as the second argument.
 * setData swaps the list and listener and refreshes the view.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.interfaceListener.OnClickPosition;

import java.util.List;

public class RegistrationAdapter extends RecyclerView.Adapter<RegistrationAdapter.ViewHolder> {
    Context mContext;
    List<String> petList;
    OnClickPosition onClickPosition;
    /**
     * Starts at 0, so the first item is highlighted before any tap.
     */
    int selectPos;

    public RegistrationAdapter(Context mContext, List<String> petList, OnClickPosition onClickPosition) {
        this.mContext = mContext;
        this.petList = petList;
        this.onClickPosition = onClickPosition;
    }

    public void setData(List<String> petList, OnClickPosition onClickPosition) {
        this.petList = petList;
        this.onClickPosition = onClickPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_registaration, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvPetNo.setText("" + petList.get(position));

        // Both branches set the background and text colour, because a recycled row would otherwise
        // keep the colours of the item it showed before.
        if (position == selectPos) {
            holder.tvPetNo.setBackgroundResource(R.drawable.bg_blue_round);
            holder.tvPetNo.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            holder.tvPetNo.setBackgroundResource(R.drawable.bg_white_round);
            holder.tvPetNo.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPos = position;
                // A full refresh is needed because the row losing the highlight would not
                // otherwise be bound again.
                notifyDataSetChanged();
                onClickPosition.onSelectitem(position, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // petList must be non-null here.
        return petList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPetNo;

        public ViewHolder(View view) {
            super(view);
            tvPetNo = view.findViewById(R.id.tv_new);
        }
    }
}
