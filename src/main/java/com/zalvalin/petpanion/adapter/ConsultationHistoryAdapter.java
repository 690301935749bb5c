/*
 * Fills a RecyclerView with past consultations, one row per PetClinicalNotesData entry, showing
 * the vet's name and photo, the appointment date and time, and a notes button. Each bind reads the
 * row's appointment. When it is null, the name, photo, date and time are left as they are and only
 * the button is set. Tapping the button opens ViewHistoricalNoteActivity with the whole entry as
 * an extra. setData appends entries one at a time to the list given in the constructor and redraws
 * the whole list.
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

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ViewHistoricalNoteActivity;
import com.zalvalin.petpanion.model.PetClinicalNotesData;
import com.zalvalin.petpanion.utils.Util;

import java.util.List;

public class ConsultationHistoryAdapter extends RecyclerView.Adapter<ConsultationHistoryAdapter.ViewHolder> {
    Context mContext;

    /**
     * The caller's list, used directly; setData adds to it, so it must be a mutable list.
     */
    List<PetClinicalNotesData> consultationHistoryList;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it null.
     */
    ScrollListener scrollListener;

    public ConsultationHistoryAdapter(Context context, List<PetClinicalNotesData> consultationHistoryList,ScrollListener scrollListener){
        this.mContext = context;
        this.consultationHistoryList = consultationHistoryList;
        this.scrollListener = scrollListener;

    }
    public ConsultationHistoryAdapter(Context context, List<PetClinicalNotesData> consultationHistoryList){
        this.mContext = context;
        this.consultationHistoryList = consultationHistoryList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_consultation_history,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The vet name and photo depend on this check. The status, date and time lines below
        // check getAppointment() for null themselves.
        if (consultationHistoryList.get(i).getAppointment()!=null){
            // First name plus last name is preferred and the full name is the fallback; when both
            // are null the name text is not set.
            if (consultationHistoryList.get(i).getAppointment().getVet().getFName()!=null){
                viewHolder.tvName.setText("Dr. "+consultationHistoryList.get(i).getAppointment().getVet().getFName()+" "+consultationHistoryList.get(i).getAppointment().getVet().getLName());

            }else if (consultationHistoryList.get(i).getAppointment().getVet().getFullname()!=null)
                viewHolder.tvName.setText("Dr. "+consultationHistoryList.get(i).getAppointment().getVet().getFullname());

            // A null or an empty image string both fall back to the default profile icon; any
            // other string is handed to Glide as the source.
            if (consultationHistoryList.get(i).getAppointment().getVet().getUserImage()!=null){
                if (!consultationHistoryList.get(i).getAppointment().getVet().getUserImage().isEmpty())
                    Glide.with(mContext).load(consultationHistoryList.get(i).getAppointment().getVet().getUserImage()).into(viewHolder.ivProfile);
                else
                    Glide.with(mContext).load(R.mipmap.ic_profile).into(viewHolder.ivProfile);
            }else
                Glide.with(mContext).load(R.mipmap.ic_profile).into(viewHolder.ivProfile);


        }

        // Status 3 and 4 mark appointments that have no notes to view
        if (consultationHistoryList.get(i).getAppointment()!=null && (consultationHistoryList.get(i).getAppointment().getAppointmentStatus()==4 ||
                consultationHistoryList.get(i).getAppointment().getAppointmentStatus() == 3)){

            // A disabled button does not run its click handler, so cancelled rows do not open the
            // notes screen.
            viewHolder.tvViewNote.setText("Cancelled");
            viewHolder.tvViewNote.setEnabled(false);
        }

        else{

            // Every other row, including one with a null appointment, gets an enabled button; both
            // branches are needed because rows are recycled.
            viewHolder.tvViewNote.setText("View Notes");
            viewHolder.tvViewNote.setEnabled(true);
        }

        if (consultationHistoryList.get(i).getAppointment()!=null)
            viewHolder.tvDate.setText(Util.convertDate1(consultationHistoryList.get(i).getAppointment().getAppointmentDate()));
        viewHolder.tvViewNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry type "view" and the full notes entry for this row under
                // "clinicData".
                mContext.startActivity(new Intent(mContext, ViewHistoricalNoteActivity.class).putExtra("type","view").putExtra("clinicData",consultationHistoryList.get(i)));

            }
        });

        // The start and end times each go through Util.convertSecHourFormat and are joined with "
        // - ".
        if (consultationHistoryList.get(i).getAppointment()!=null)
            viewHolder.tvTime.setText(Util.convertSecHourFormat(consultationHistoryList.get(i).getAppointment().getAppointmentTime().getAvailabilityStartTime())+" - "+ Util.convertSecHourFormat(consultationHistoryList.get(i).getAppointment().getAppointmentTime().getAvailabilityEndTime()));

    }

    /**
     * Appends one entry and calls notifyDataSetChanged, which rebinds every visible row rather
     * than just the new one.
     */
    public void setData(PetClinicalNotesData data){
        consultationHistoryList.add(data);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return consultationHistoryList==null?0:consultationHistoryList.size();
    }

    public interface ScrollListener{
        void onScroll();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProfile;
        TextView tvName,tvDate,tvViewNote,tvTime;
        public ViewHolder(View itemView) {
            super(itemView);

            ivProfile = itemView.findViewById(R.id.iv_user);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvViewNote = itemView.findViewById(R.id.tv_view_note);

        }
    }
}
