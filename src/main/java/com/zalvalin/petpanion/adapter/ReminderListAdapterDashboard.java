/*
 * Shows upcoming reminders as dashboard cards, each with a pet image, a date line built by
 * DateUtils from the schedule date and time, a category label and the pet name. Every status badge
 * is fixed to a green "Upcoming". Category codes below 8 show a note and open NewReminderActivity
 * when the card is tapped. Codes 8 to 10, labelled vaccination, flea control and worming, hide the
 * note and ignore taps. setData swaps in a new list and redraws all rows.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.NewReminderActivity;
import com.zalvalin.petpanion.model.respDTO.reminderListRes.ReminderList;
import com.zalvalin.petpanion.utils.DateUtils;

import java.util.ArrayList;

public class ReminderListAdapterDashboard extends RecyclerView.Adapter<ReminderListAdapterDashboard.ViewHolder> {
    Context mContext;
    ArrayList<ReminderList> petReminderList;

    public ReminderListAdapterDashboard(Context mContext, ArrayList<ReminderList> petReminderList) {
        this.mContext = mContext;
        this.petReminderList = petReminderList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder_dash_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReminderList list = petReminderList.get(position);
        if (list.getPetImage() != null && list.getPetImage().length() > 0) {
            // The placeholder shows while the Glide load runs; with no URL, any earlier load is
            // cleared and the placeholder is shown.
            Glide.with(mContext).load(list.getPetImage()).placeholder(R.drawable.img_pet).into(holder.iv_petImage);
        } else {
            Glide.with(mContext).clear(holder.iv_petImage);
            holder.iv_petImage.setImageResource(R.drawable.img_pet);
        }

        // Builds "<formatted date>, <weekday>  |  <time>", where the first two parts come from the
        // schedule date and the time is passed through time24To12; the spacing around the bar is
        // literal.
        holder.tvDate.setText(DateUtils.getFormatTypeServerDate(list.getScheduleDate()) + ", " + DateUtils.dayOfWeek(list.getScheduleDate()) + "  |  " + DateUtils.time24To12(list.getScheduleTime()));
        // Categories 1 to 7 show the note heading and text. Both views are set visible or gone on
        // every bind, so a recycled card never keeps the other state.
        if (petReminderList.get(holder.getAdapterPosition()).getCategoryId() < 8) {
            holder.tv_heading_note.setVisibility(View.VISIBLE);
            holder.tvNote.setVisibility(View.VISIBLE);
            // The note is trimmed, so a note made only of spaces shows as empty.
            holder.tvNote.setText(list.getNotes().trim());
        } else {
            holder.tv_heading_note.setVisibility(View.GONE);
            holder.tvNote.setVisibility(View.GONE);
        }

        // Uses the same code-to-label mapping as ReminderAdapter; an unknown code leaves the
        // previous label on a recycled card.
        switch (list.getCategoryId()) {
            case 1:
                holder.tvUppointmentType.setText(mContext.getString(R.string.teeth_cleaning));
                break;

            case 2:
                holder.tvUppointmentType.setText(mContext.getString(R.string.nail_trimming));
                break;

            case 3:
                holder.tvUppointmentType.setText(mContext.getString(R.string.ear_cleaning));
                break;

            case 4:
                holder.tvUppointmentType.setText(mContext.getString(R.string.bathing));
                break;

            case 5:
                holder.tvUppointmentType.setText(mContext.getString(R.string.training));
                break;

            case 6:
                holder.tvUppointmentType.setText(mContext.getString(R.string.medication));
                break;

            case 7:
                holder.tvUppointmentType.setText(mContext.getString(R.string.shopping));
                break;

            case 8:
                holder.tvUppointmentType.setText("Next Vaccination");
                break;

            case 9:
                holder.tvUppointmentType.setText("Next Flea Control Treatment");
                break;

            case 10:
                holder.tvUppointmentType.setText("Next Worming Treatment");
                break;
        }

        holder.tvDrName.setText(list.getPetName());
        // The status is not read from the reminder, so every card shows "Upcoming" with a green
        // tint.
        holder.tvUppointmentStatus.setText("Upcoming");
        holder.tvUppointmentStatus.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.color_green));

        holder.cvData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the category again at tap time, using the current adapter position, so
                // cards with category 8 or above never open the activity.
                if (petReminderList.get(holder.getAdapterPosition()).getCategoryId() < 8) {
                    mContext.startActivity(new Intent(mContext, NewReminderActivity.class)
                            .putExtra("reminder_list", petReminderList.get(holder.getAdapterPosition())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // petReminderList must be non-null here.
        return petReminderList.size();
    }

    public void setData(ArrayList<ReminderList> petReminderList) {
        // Stores the new list by reference and redraws every card.
        this.petReminderList = petReminderList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * tvPriviousVaccation is looked up from the layout but is not set during binding.
         */
        TextView tvDate, tvUppointmentType, tvPriviousVaccation, tvUppointmentStatus, tvDrName, tvNote, tv_heading_note;
        ImageView iv_petImage;
        CardView cvData;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_petImage = itemView.findViewById(R.id.iv_petImage);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvNote = itemView.findViewById(R.id.tv_note);
            tv_heading_note = itemView.findViewById(R.id.tv_heading_note);
            tvDrName = itemView.findViewById(R.id.tv_dr);
            tvUppointmentType = itemView.findViewById(R.id.tv_appointment_type);
            tvPriviousVaccation = itemView.findViewById(R.id.tv_privious_vaccination);
            tvUppointmentStatus = itemView.findViewById(R.id.tv_uppointment_status);
            cvData = itemView.findViewById(R.id.cvData);
        }
    }
}
