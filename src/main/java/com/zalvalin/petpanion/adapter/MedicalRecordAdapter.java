/*
 * Lists a pet's medical records, each row showing its creation date formatted by Util.convertDate
 * and whether the owner or a vet uploaded it. The adapter starts with no data, and getItemCount
 * returns 0 until setData supplies a list. Tapping a row's download icon passes that row's
 * position and record to MedicalRecordListner.onDownload, and what happens next is left to the
 * listener.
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
import com.zalvalin.petpanion.interfaceListener.MedicalRecordListner;
import com.zalvalin.petpanion.model.respDTO.medicalRecordRes.MedicalRecord;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.Util;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MedicalRecordAdapter extends RecyclerView.Adapter<MedicalRecordAdapter.ViewHolder> {

    List<MedicalRecord> medicalRecordList;
    HashMap<Integer,Boolean> selectedMap = new HashMap<>();
    Context mContext;
    MedicalRecordListner onClickPosition;
    int selectPos;
    List<Integer> selectedPetList = new ArrayList<>();
    private final SharedPreference sharedPreference;
    WhiteProgressDialog progressDialog;


    public MedicalRecordAdapter(Context mContext, MedicalRecordListner onClickPosition) {
        this.mContext = mContext;
        this.onClickPosition = onClickPosition;
        sharedPreference=SharedPreference.getInstance(mContext);
        progressDialog  = new WhiteProgressDialog(mContext, 1);
    }

    /**
     * Passing null is allowed; the list then shows no rows.
     */
    public void setData( List<MedicalRecord> medicalRecordList){
        this.medicalRecordList = medicalRecordList;
        this.onClickPosition = onClickPosition;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_record,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MedicalRecord medicalRecord = medicalRecordList.get(position);

        holder.tvDate.setText("added on "+Util.convertDate(medicalRecord.getCreatedAt()));
        // An uploadedBy value of 1 means the owner; any other value is shown as uploaded by a vet.
        if (medicalRecord.getUploadedBy()==1){
            holder.tvName.setText("Uploaded by Owner");
        }else {
            holder.tvName.setText("Uploaded by Vet");
        }

        holder.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Passes the position and the record captured when the row was bound.
               onClickPosition.onDownload(position,medicalRecord);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guards against the time before setData is first called, when the list is still null.
        if (medicalRecordList!=null){
            return medicalRecordList.size();
        }else {
            return 0;
        }

    }

    public List<Integer> getSelectedPetList(){
        return selectedPetList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDate;
        ImageView ivDownload;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName =  itemView.findViewById(R.id.tv_name);
            tvDate =  itemView.findViewById(R.id.tv_date);
            ivDownload = itemView.findViewById(R.id.iv_download);
        }
    }
}
