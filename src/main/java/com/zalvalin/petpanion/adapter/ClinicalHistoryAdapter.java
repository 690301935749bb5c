/*
 * Lists past clinical notes by date, one row per history entry. Tapping a row opens the historical
 * note screen in view mode and passes the whole entry as the extra "clinicData". The list is the
 * caller's, held by reference and never changed here.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ViewHistoricalNoteActivity;
import com.zalvalin.petpanion.model.ClinicalHistoryData;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ClinicalHistoryAdapter extends  RecyclerView.Adapter<ClinicalHistoryAdapter.ViewHolder>{
     /**
      * The empty initial list is replaced by the constructor's argument, which may be null;
      * getItemCount treats null as zero rows.
      */
     List<ClinicalHistoryData> clinicalHistoryDataList=new ArrayList<>();
     Context context;
     public ClinicalHistoryAdapter(Context context, List<ClinicalHistoryData> clinicalHistoryDataList) {
        this.context=context;
        this.clinicalHistoryDataList=clinicalHistoryDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clinical_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With no date the text is left as it was, so a recycled row can keep the date of the
        // entry it showed before.
        if (clinicalHistoryDataList.get(position).getDate()!=null) {
            holder.tvDate.setText(Util.convertDate1(clinicalHistoryDataList.get(position).getDate()));
        }

        holder.rlHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read at tap time using the position captured at bind.
                // ClinicalHistoryData must be Serializable or Parcelable for this putExtra
                // overload.
                context.startActivity(new Intent(context, ViewHistoricalNoteActivity.class)
                .putExtra("type","view")
                .putExtra("clinicData", clinicalHistoryDataList.get(position)));

            }
        });

    }

    @Override
    public int getItemCount() {
        if (clinicalHistoryDataList == null) {
            return 0;
        } else {
            return clinicalHistoryDataList.size();
        }
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvDate;
        RelativeLayout rlHistory;
        ImageView ivArrow;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
            rlHistory = itemView.findViewById(R.id.rlHistory);
        }
    }
}
