/*
 * Lists reminders. Each row shows a pet image, name, schedule date, a lead-time label, the pet
 * kind and a category label, with the labels decoded from numeric codes. Rows come from
 * reminderList, which setPetList fills; until it is called getItemCount returns 0 and nothing
 * shows. Tapping a row opens NewReminderActivity with that ReminderList as an Intent extra under
 * "reminder_list".
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.NewReminderActivity;
import com.zalvalin.petpanion.model.respDTO.reminderListRes.ReminderList;

import java.util.ArrayList;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {
    ArrayList<String> items = new ArrayList<>();
    LayoutInflater layoutInflater;
    Context mContext;
    ArrayList<ReminderList> reminderList = new ArrayList<>();

    public ReminderAdapter(Context context, ArrayList<String> items) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.items = items;

    }

    /**
     * Stores the given list by reference and redraws every row.
     */
    public void setPetList(ArrayList<ReminderList> reminderList) {
        this.reminderList = reminderList;
        notifyDataSetChanged();
    }

    @Override
    public ReminderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_reminder_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ReminderAdapter.ViewHolder holder, int position) {

        // Glide loads only when the URL is non-empty; otherwise the row's previous image is cleared.
        if (reminderList.get(position).getPetImage() != null && !reminderList.get(position).getPetImage().isEmpty()) {
            Glide.with(mContext).load(reminderList.get(position).getPetImage()).into(holder.ivPet);
        } else {
            Glide.with(mContext).clear(holder.ivPet);
            holder.ivPet.setImageDrawable(null);
        }
        holder.tvPetName.setText(reminderList.get(position).getPetName());
        holder.tvDate.setText(reminderList.get(position).getScheduleDate());

        // Alert codes map as follows: 1 is one hour, 2 is one day, 3 is one week, 4 is at the time
        // of the event and 5 is none.
        Integer isAlertType = reminderList.get(position).getAlert();

        // This check must come before the switch, because switching on a null Integer unboxes it
        // and throws NullPointerException. A null alert, or a code outside 1 to 5, leaves
        // tvRepeatTime as it was after the previous bind.
        if (reminderList.get(position).getAlert() != null) {

            switch (isAlertType) {
                case 1:
                    holder.tvRepeatTime.setText(mContext.getString(R.string.one_hour));
                    break;

                case 2:
                    holder.tvRepeatTime.setText(mContext.getString(R.string.one_day));
                    break;

                case 3:
                    holder.tvRepeatTime.setText(mContext.getString(R.string.one_week));
                    break;

                case 4:
                    holder.tvRepeatTime.setText("At time of event");
                    break;
                case 5:
                    holder.tvRepeatTime.setText("None");
                    break;
            }
        }
        // A pet type of 1 shows "My Dog"; every other value, such as 2 or 0, shows "My Cat".
        if (reminderList.get(position).getPetType() == 1) {
            holder.tvPetType.setText("My Dog");
        } else {
            holder.tvPetType.setText("My Cat");
        }

        // Codes 1 to 7 map to string resources and codes 8 to 10 map to fixed English text. Any
        // other code leaves tvCategory showing its previous text.
        switch (reminderList.get(position).getCategoryId()) {
            case 1:
                holder.tvCategory.setText(mContext.getString(R.string.teeth_cleaning));
                break;

            case 2:
                holder.tvCategory.setText(mContext.getString(R.string.nail_trimming));
                break;

            case 3:
                holder.tvCategory.setText(mContext.getString(R.string.ear_cleaning));
                break;

            case 4:
                holder.tvCategory.setText(mContext.getString(R.string.bathing));
                break;

            case 5:
                holder.tvCategory.setText(mContext.getString(R.string.training));
                break;

            case 6:
                holder.tvCategory.setText(mContext.getString(R.string.medication));
                break;

            case 7:
                holder.tvCategory.setText(mContext.getString(R.string.shopping));
                break;

            case 8:
                holder.tvCategory.setText("Next Vaccination");
                break;

            case 9:
                holder.tvCategory.setText("Next Flea Control Treatment");
                break;

            case 10:
                holder.tvCategory.setText("Next Worming Treatment");
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so the reminder opened is the one in
                // that slot at the moment of the tap, even if the list shifted after binding.
                // putExtra accepts the object only as Serializable or Parcelable.
                mContext.startActivity(new Intent(mContext, NewReminderActivity.class)
                        .putExtra("reminder_list", reminderList.get(holder.getAdapterPosition())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return reminderList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivPet;
        TextView tvPetName, tvDate, tvPetType, tvCategory, tvRepeatTime;
        public RelativeLayout viewBackground, viewForeground;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPet = itemView.findViewById(R.id.iv_pet);
            tvPetName = itemView.findViewById(R.id.tv_pet_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvPetType = itemView.findViewById(R.id.tv_pet_type);
            tvCategory = itemView.findViewById(R.id.tv_category);
            tvRepeatTime = itemView.findViewById(R.id.tv_repeat_time);
            // The background and foreground layouts are public, and binding does not change them.
            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.view_foreground);
        }
    }
}
