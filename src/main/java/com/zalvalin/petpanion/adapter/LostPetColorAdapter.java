/*
 * Shows colour names as plain text rows, with no interaction. setRefreshColorData swaps in a new
 * list and redraws every row.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;

import java.util.ArrayList;

public class LostPetColorAdapter extends RecyclerView.Adapter<LostPetColorAdapter.ViewHolder> {
    Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear after the next notify.
     */
    ArrayList<String> colorListSendToServer;
    public LostPetColorAdapter(Context mContext, ArrayList<String> colorListSendToServer) {
        this.mContext = mContext;
        this.colorListSendToServer = colorListSendToServer;
    }
    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public void setRefreshColorData(ArrayList<String> colorList) {
        colorListSendToServer = colorList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lost_colot_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvColorName.setText(colorListSendToServer.get(position));
    }
    @Override
    public int getItemCount() {
        return colorListSendToServer.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvColorName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvColorName = itemView.findViewById(R.id.tv_color);
        }
    }
}
