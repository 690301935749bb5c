/*
 * Shows a pet's colours as rows with a name and a delete icon. The adapter only reports which
 * row's delete icon was tapped to DeleteColorListener. The owner then changes the data and calls
 * setRefreshColorData with the new list, which swaps the reference and redraws all rows.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.interfaceListener.DeleteColorListener;
import com.zalvalin.petpanion.model.respDTO.respColor.ColorListDto;

import java.util.ArrayList;

public class BasicColorsAdapter extends RecyclerView.Adapter<BasicColorsAdapter.ViewHolder> {

    /**
     * Holds whatever list is passed to the constructor or to setRefreshColorData; it must not be
     * null, since getItemCount reads its size directly.
     */
    ArrayList<ColorListDto> colorListSendToServer;
    Context mContext;
    DeleteColorListener deleteColorListener;

    public BasicColorsAdapter(Context mContext, ArrayList<ColorListDto> colorListSendToServer,DeleteColorListener deleteColorListener)
    {
        this.mContext=mContext;
        this.colorListSendToServer = colorListSendToServer;
        this.deleteColorListener=deleteColorListener;
    }
    /**
     * notifyDataSetChanged redraws every row because the whole list may have changed.
     */
    public void setRefreshColorData(ArrayList<ColorListDto> refreshColorListToServer)
    {
        this.colorListSendToServer=refreshColorListToServer;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_colors_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Each row shows the entry's colour name.
        holder.tvColorName.setText(colorListSendToServer.get(position).getColourName());
        holder.btnDeleteColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Reads the position at tap time, so the index stays correct after earlier rows are
               // removed; it is -1 if the row is no longer bound.
               deleteColorListener.clickOnDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
               // Throws if the list is null; an empty list gives zero rows.
               return colorListSendToServer.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView  tvColorName;
        ImageView btnDeleteColor;

        public ViewHolder(View itemView) {
            super(itemView);
            tvColorName =itemView.findViewById(R.id.tv_color);
            btnDeleteColor=itemView.findViewById(R.id.iv_delete_clr);
        }

    }
}
