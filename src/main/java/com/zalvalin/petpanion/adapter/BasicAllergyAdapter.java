/*
 * Shows the allergies chosen for a pet, one row per item with its name and a delete icon. Tapping
 * delete only reports the row's current position to DeleteAllergyListener; the owner then removes
 * the item and passes the new list back through setRefreshAllergyData, which redraws every row.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.interfaceListener.DeleteAllergyListener;
import com.zalvalin.petpanion.model.respDTO.respAllergy.RespAllergyDto;

import java.util.List;

public class BasicAllergyAdapter extends RecyclerView.Adapter<BasicAllergyAdapter.ViewHolder> {

    List<RespAllergyDto> allergyList;
    Context mContext;
    /**
     * Owns the deletion; the adapter just forwards indexes to it.
     */
    DeleteAllergyListener deleteAllergyListener;

    public BasicAllergyAdapter(DeleteAllergyListener deleteAllergyListener,Context mContext, List<RespAllergyDto> allergyList)
    {   this.deleteAllergyListener=deleteAllergyListener;
        this.mContext=mContext;
        this.allergyList = allergyList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("DevDebug","On Create view Holder");
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_allergy_adapter, parent, false);
        Log.d("DevDebug","Created View");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Log.d("DevDebug","In OnBind View Holder, name "+allergyList.get(position).getAllergyName());
        // The row text comes from getAllergicIssueName.
        holder.tvAllergyName.setText(allergyList.get(position).getAllergicIssueName());
        holder.btnDeleteColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getAdapterPosition is read at tap time, so the index stays correct after earlier
                // rows are removed; it is RecyclerView.NO_POSITION (-1) if the row is no longer
                // bound.
                deleteAllergyListener.clickOnDelete(holder.getAdapterPosition());
            }
        });
    }
    /**
     * Replaces the list reference and redraws all rows; the new list must not be null because its
     * size is logged right away.
     */
    public void setRefreshAllergyData(List<RespAllergyDto> refreshAllergyListToServer)
    {
        this.allergyList=refreshAllergyListToServer;
        Log.d("DevDebug","Inside Adapter size of list "+allergyList.size());
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        Log.d("DevDebug", "value of get Item Count " + allergyList.size());
        // Both branches return the list size, so an empty list gives zero rows; the list must not
        // be null.
        if(allergyList.size() == 0)
        {
            Log.d("DevDebug","In get Count : it is zero so returning 1");
            return 0;
        }
       return allergyList.size();
    }

   class ViewHolder extends RecyclerView.ViewHolder {
        TextView  tvAllergyName;
        ImageView btnDeleteColor;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAllergyName=itemView.findViewById(R.id.tv_allergy_list);
            btnDeleteColor=itemView.findViewById(R.id.iv_delete_clr_allergy);
        }

    }
}
