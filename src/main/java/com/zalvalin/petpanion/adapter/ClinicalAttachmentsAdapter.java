/*
 * Shows a pet's medical record attachments, one row per record, with its update date and who
 * uploaded it. The list comes from the constructor or from setMedicalRecordList. Both keep the
 * caller's list by reference and neither calls notify, so the caller must refresh the adapter
 * itself. Tapping a row's download icon opens a web view screen titled "Documents" on that
 * record's URL.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.WebViewActivity1;
import com.zalvalin.petpanion.model.respDTO.medicalRecordRes.MedicalRecord;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ClinicalAttachmentsAdapter extends RecyclerView.Adapter<ClinicalAttachmentsAdapter.ViewHolder> {
    /**
     * The empty initial list is replaced by the constructor's argument, which may be null;
     * getItemCount treats null as no rows.
     */
    List<MedicalRecord> medicalRecordList=new ArrayList<>();
    Context context;
    String extension;

    public ClinicalAttachmentsAdapter(Context context,List<MedicalRecord> medicalRecordList) {
        this.context=context;
        this.medicalRecordList=medicalRecordList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clinical_attachment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // With no update time the date text is cleared.
        if (medicalRecordList.get(position).getUpdatedAt() !=null){
            holder.tvDate.setText("Added on "+ Util.convertDate(medicalRecordList.get(position).getUpdatedAt()));
        }else {
            holder.tvDate.setText("");
        }

        // Uploader code 1 is shown as the owner; every other value, including 0, is shown as
        // uploaded by the vet.
        if (medicalRecordList.get(position).getUploadedBy()==1){
            holder.tvUploaded.setText("Uploaded by owner");
        }else {
            holder.tvUploaded.setText("Uploaded by Vet");
        }


        // The records string must not be null, since contains is called on it. For a URL ending in
        // scan.pdf, lastIndexOf finds the last dot and the extension becomes ".pdf". The field
        // keeps only the value from the last bound row.
        String url=medicalRecordList.get(position).getRecords();
        if (url.contains(".")) {
            extension = url.substring(url.lastIndexOf("."));
        }

        holder.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,WebViewActivity1.class);
                intent.putExtra("title", "Documents");
                // The URL is captured per bind, so each row's icon opens its own record.
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (medicalRecordList == null) {
            return 0;
        } else {
            return medicalRecordList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDownload,ivDoc;
        TextView tvDate,tvUploaded;


        public ViewHolder(View itemView) {
            super(itemView);
            ivDownload = itemView.findViewById(R.id.iv_download);
            tvDate = itemView.findViewById(R.id.tv_date);
            ivDoc = itemView.findViewById(R.id.iv_doc);
            tvUploaded = itemView.findViewById(R.id.tv_uploaded);


        }
    }

    /**
     * Clears the list in place, which also empties the caller's list because it is shared. The
     * list must not be null, and nothing is notified.
     */
    public void clearRecordList(){
        if (medicalRecordList.size()>0){
            medicalRecordList.clear();
        }
    }

    /**
     * Swaps in a new list without notifying; notifyDataSetChanged must follow for the rows to
     * change.
     */
    public void setMedicalRecordList(List<MedicalRecord> medicalRecordList) {
        this.medicalRecordList = medicalRecordList;
    }
}
