/*
 * Shows the entries the user has chosen, each as a text row with a delete icon. The adapter does
 * not remove rows itself: it reports the tapped row's position to DeleteListListener, and
 * setRefreshAllergyData takes the updated list and redraws every row.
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
import com.zalvalin.petpanion.interfaceListener.DeleteListListener;
import com.zalvalin.petpanion.model.ListSpinnerModel;

import java.util.List;

public class List_RecyclerView_Spinner_Adapter extends RecyclerView.Adapter<List_RecyclerView_Spinner_Adapter.ViewHolder> {

    Context mContext;
    List<ListSpinnerModel> list;
    DeleteListListener deleteListListener;

    public List_RecyclerView_Spinner_Adapter(Context mContext, List<ListSpinnerModel> list, DeleteListListener deleteListListener) {
        this.mContext = mContext;
        this.list = list;
        this.deleteListListener = deleteListListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(mContext).inflate(R.layout.item_allergy_adapter,parent,false);
        Log.d("Jordan","Created View");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvAllergyName.setText(list.get(position).getTextviewname());
        holder.btnDeleteColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than at bind time, so it
                // reflects rows moved since then; RecyclerView can return NO_POSITION (-1) while
                // the row is being removed.
                deleteListListener.clickOnDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAllergyName;
        ImageView btnDeleteColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvAllergyName =itemView.findViewById(R.id.tv_allergy_list);
            btnDeleteColor =itemView.findViewById(R.id.iv_delete_clr_allergy);

        }
    }

    /**
     * Keeps the given reference rather than a copy; the list must not be null, because its size is
     * logged and then read by getItemCount.
     */
    public void setRefreshAllergyData(List<ListSpinnerModel> list) {
        this.list = list;
        Log.d("Jordan","Inside Adapter size of list "+list.size());
        notifyDataSetChanged();
    }
}
