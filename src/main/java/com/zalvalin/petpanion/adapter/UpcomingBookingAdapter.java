/*
 * Renders appointment cards in two shapes, chosen by isOldAppointment: old ones show the clinic
 * name, every pet name and a date with its weekday, and the others show the vet, one pet, a time
 * slot and audio or video call controls. onBindViewHolder fills a row in a fixed order: date,
 * type, service flags, the old or new layout, click listeners, status badge and finally the
 * call-button state. Later steps overwrite visibility set by earlier ones. Call and cancel taps go
 * to ItemClickListener, which carries out the action, and setData replaces the whole list.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.AppointmentPetDetail;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.UpcomingAppointmentList;
import com.zalvalin.petpanion.utils.DateUtils;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;

public class UpcomingBookingAdapter extends RecyclerView.Adapter<UpcomingBookingAdapter.ViewHolder> {

    Context mContext;
    ArrayList<UpcomingAppointmentList> upcomingAppointmentList;
    ItemClickListener itemClickListener;
    /**
     * showAudio and showVideo are shared by all rows and are set during each bind from the service
     * type. Any value other than 1 or 2 leaves both false.
     */
    boolean showAudio;
    boolean showVideo;

    /**
     * Receives taps from a row: videoClick gets the row's appointment, and cancelClick gets the id
     * chosen during bind.
     */
    public interface ItemClickListener{
        void videoClick(UpcomingAppointmentList filterData, int apointmentID);
        void cancelClick(Integer apointmentID);
    }


    public UpcomingBookingAdapter(Context mContext, ArrayList<UpcomingAppointmentList> upcomingAppointmentList,  ItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.upcomingAppointmentList = upcomingAppointmentList;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference and redraws all rows; the list must not be null, because
     * getItemCount reads its size directly.
     */
    public void setData(ArrayList<UpcomingAppointmentList> upcomingAppointmentList) {
        this.upcomingAppointmentList = upcomingAppointmentList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UpcomingBookingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming_booking, parent, false);
        UpcomingBookingAdapter.ViewHolder viewHolder = new UpcomingBookingAdapter.ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingBookingAdapter.ViewHolder holder, int position) {
        if (upcomingAppointmentList.get(position).getPet() != null) {
            // The placeholder img_pet is shown while the pet image loads.
            Glide.with(mContext).load(upcomingAppointmentList.get(position).getPet().getPetImage()).placeholder(R.mipmap.img_pet).into(holder.iv_petImage);
        }
        // A new appointment needs its date and both slot times; the times go through
        // convertSecHourFormat, giving "date at start-end".
        if (!upcomingAppointmentList.get(position).isOldAppointment() && upcomingAppointmentList.get(position).getAppointmentDate() != null && upcomingAppointmentList.get(position).getAppointmentTime() !=null && upcomingAppointmentList.get(position).getAppointmentTime().getAvailabilityStartTime()!=null && upcomingAppointmentList.get(position).getAppointmentTime().getAvailabilityEndTime() !=null){
            holder.tvDate.setText(Util.convertDate1( upcomingAppointmentList.get(position).getAppointmentDate()) + " at " + Util.convertSecHourFormat(upcomingAppointmentList.get(position).getAppointmentTime().getAvailabilityStartTime()) +"-"+ Util.convertSecHourFormat(upcomingAppointmentList.get(position).getAppointmentTime().getAvailabilityEndTime()));
            
        }
        // Old appointments use another format: the date, its weekday, then the start and end times
        // converted from 24-hour to 12-hour.
        if (upcomingAppointmentList.get(position).isOldAppointment()){
            holder.tvDate.setText(Util.convertDate1( upcomingAppointmentList.get(position).getAppointmentDate()) + ", " + DateUtils.dayOfWeek (upcomingAppointmentList.get(position).getAppointmentDate()) + "  |  " + DateUtils.time24To12( upcomingAppointmentList.get(position).getAppointmentStartTime()) + "-" + DateUtils.time24To12(upcomingAppointmentList.get(position).getAppointmentEndTime()));
            
        }
        // The type name is set first, and for new appointments it may be replaced below by "Audio
        // Consultation" or "Video Consultation".
        holder.tvUppointmentType.setText(upcomingAppointmentList.get(position).getAppointmentTypeName());
        // The reset makes the shared flags depend only on this row; otherwise they would carry the
        // previous row's values into a row whose service type is neither 1 nor 2.
        showAudio = false;
        showVideo = false;
        if (upcomingAppointmentList.get(position).getServiceType() == 1) {
            showAudio = true;
            showVideo = false;
        } else if (upcomingAppointmentList.get(position).getServiceType() == 2) {
            showAudio = false;
            showVideo = true;
            
        }
        if (upcomingAppointmentList.get(position).isOldAppointment()) {
            holder.tvCancel.setVisibility(View.GONE);
            holder.ivVideoCall.setVisibility(View.GONE);
            // Adds each pet name followed by " ," and then drops the final character, so pets A
            // and B give "A ,B ," and then "A ,B ".
            StringBuilder sb = new StringBuilder();
            for (AppointmentPetDetail petDetail : upcomingAppointmentList.get(position).getAppointmentPetDetail()) {
                sb.append(petDetail.getPetName() + " ,");
            }
            // With no pet details the builder stays empty and tvPetName keeps whatever text it
            // had.
            if (sb.length() > 0) {
                String str = sb.substring(0, sb.length() - 1);
                holder.tvPetName.setText(str);
            }
            if (upcomingAppointmentList.get(position).getVetClinicDetail() != null) {
                holder.tvDrName.setText(upcomingAppointmentList.get(position).getVetClinicDetail().getVetClinicName());
            }

        } else {
            if (upcomingAppointmentList.get(position).getVet() != null) {
                // First and last name are preferred, and the full name is used only when the first
                // name is null.
                if (upcomingAppointmentList.get(position).getVet().getFName() != null) {
                    holder.tvDrName.setText("Dr. " + upcomingAppointmentList.get(position).getVet().getFName() + " " + upcomingAppointmentList.get(position).getVet().getLName());
                } else if (upcomingAppointmentList.get(position).getVet().getFullname() != null) {
                    holder.tvDrName.setText("Dr. " + upcomingAppointmentList.get(position).getVet().getFullname());
                }
                
            }
            // New appointments start with both the call icon and cancel showing, and the status
            // switch and the call-button block below can hide them again.
            holder.ivVideoCall.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.VISIBLE);
            if (upcomingAppointmentList.get(position).getPet() != null) {
                holder.tvPetName.setText(upcomingAppointmentList.get(position).getPet().getPetName());
            }
            if (showAudio) {
                holder.tvUppointmentType.setText("Audio Consultation");
            }
            if (showVideo) {
                holder.tvUppointmentType.setText("Video Consultation");
            }
        }

        holder.ivVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.videoClick(upcomingAppointmentList.get(position), upcomingAppointmentList.get(position).getServiceType());
            }
        });

        // An empty or missing pet-detail list selects newAppointmentId, and any other list selects
        // appointmentId; the variable is assigned once so the click listener below can capture it.
        Integer finalAppointId;
        if (upcomingAppointmentList.get(position).getAppointmentPetDetail() != null) {
            if (upcomingAppointmentList.get(position).getAppointmentPetDetail().size() == 0) {
                finalAppointId = upcomingAppointmentList.get(position).getNewAppointmentId();
            } else {
                finalAppointId = upcomingAppointmentList.get(position).getAppointmentId();
            }
        } else {
            finalAppointId = upcomingAppointmentList.get(position).getNewAppointmentId();
        }

        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.cancelClick(finalAppointId);
            }
        });
        // Each status from 1 to 4 sets a label and a tint colour, and any other value leaves the
        // badge as it was.
        switch (upcomingAppointmentList.get(position).getAppointmentStatus()) {
            case 1:
                holder.tvUppointmentStatus.setText("Pending");
                holder.tvUppointmentStatus.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.color_yellow));
                // Pending hides cancel only for old appointments, so new pending ones keep the
                // cancel that was shown earlier.
                if (upcomingAppointmentList.get(position).isOldAppointment()) {
                    holder.tvCancel.setVisibility(View.GONE);
                }
                break;

            case 2:
                holder.tvUppointmentStatus.setText("Accepted");
                holder.tvUppointmentStatus.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.color_green));
                holder.tvCancel.setVisibility(View.VISIBLE);
                break;

            case 3:
                holder.tvUppointmentStatus.setText("Declined");
                holder.tvUppointmentStatus.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.red));
                holder.tvCancel.setVisibility(View.GONE);
                break;

            case 4:
                holder.tvUppointmentStatus.setText("Cancelled");
                holder.tvUppointmentStatus.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.red));
                holder.tvCancel.setVisibility(View.GONE);
                break;
        }
    // This block runs after the status switch, so its cancel visibility is final: an enabled call
    // button always hides cancel, and a disabled one shows cancel for every new appointment
    // whatever its status.
    if (upcomingAppointmentList.get(position).isEnableAudioVideoButton()) {
        holder.tvCancel.setVisibility(View.GONE);
        if (showAudio) {
            holder.ivVideoCall.setImageResource(R.mipmap.voice_call_select);
        }
        if (showVideo) {
            holder.ivVideoCall.setImageResource(R.mipmap.video_call_select);

        }
        holder.ivVideoCall.setClickable(true);
        holder.ivVideoCall.setEnabled(true);
    } else {
        holder.ivVideoCall.setClickable(false);
        holder.ivVideoCall.setEnabled(false);
        if (!upcomingAppointmentList.get(position).isOldAppointment()) {
            holder.tvCancel.setVisibility(View.VISIBLE);
        }
        // When the service type is neither 1 nor 2, both showAudio and showVideo are false and
        // no icon is set here.
        if (showAudio) {
            holder.ivVideoCall.setImageResource(R.mipmap.audio_unselect);
        }
        if (showVideo) {
            holder.ivVideoCall.setImageResource(R.mipmap.video_unselect);

        }
    }

    }
    @Override
    public int getItemCount() {
        return upcomingAppointmentList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvUppointmentType, tvPriviousVaccation, tvDrName, tvUppointmentStatus, tvPetName,tvCancel;
        ImageView iv_petImage, ivVideoCall;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_petImage = itemView.findViewById(R.id.iv_petImage);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDrName = itemView.findViewById(R.id.tv_dr);
            tvUppointmentType = itemView.findViewById(R.id.tv_appointment_type);
            tvPriviousVaccation = itemView.findViewById(R.id.tv_privious_vaccination);
            tvUppointmentStatus = itemView.findViewById(R.id.tv_uppointment_status);
            tvPetName = itemView.findViewById(R.id.tv_pet_name);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
            ivVideoCall = itemView.findViewById(R.id.iv_video_call);
        }
    }

}
