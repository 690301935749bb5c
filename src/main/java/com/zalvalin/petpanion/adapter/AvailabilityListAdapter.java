/*
 * Lists the available time slots, one row per TimeList entry, each shown as start and end joined
 * by a hyphen. Tapping a row sends that slot's start and end strings to the TimeItemClickListener
 * given to the constructor. The list reference passed in is kept as it is.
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
import com.zalvalin.petpanion.model.TimeList;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityListAdapter extends RecyclerView.Adapter<AvailabilityListAdapter.MyViewHolder> {
    List<TimeList> timeList = new ArrayList<>();
    String selectedStartTime;
    TimeItemClickListener timeItemClickListener;
    Context context;

    /**
     * Implemented by the screen that books or records the chosen slot.
     */
    public interface TimeItemClickListener {
        void onClickTime(String startTime, String endTime);
    }

    /**
     * The context is stored but the inflater in onCreateViewHolder uses the parent's context
     * instead.
     */
    public AvailabilityListAdapter(List<TimeList> timeList, Context context, TimeItemClickListener timeItemClickListener) {
        this.timeList = timeList;
        this.context = context;
        this.timeItemClickListener = timeItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_availability, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // For example, a start of "10:00" and an end of "10:30" show as "10:00-10:30".
        holder.tvSlots.setText(timeList.get(position).getAvailabilityStartTime() + "-" + timeList.get(position).getAvailabilityEndTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw start and end strings, not the joined label, and uses the
                // position captured when the row was bound.
                timeItemClickListener.onClickTime(timeList.get(position).getAvailabilityStartTime(), timeList.get(position).getAvailabilityEndTime());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (timeList == null) ? 0 : timeList.size();
    }

    public String getSelectedStartTime() {
        return selectedStartTime;
    }

    /**
     * Looks up the check and clock icons alongside the slot label.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSlots;
        ImageView iv_check;
        ImageView iv_clock;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSlots = itemView.findViewById(R.id.tv_time);
            iv_check = itemView.findViewById(R.id.iv_check);
            iv_clock = itemView.findViewById(R.id.iv_clock);
        }
    }
}
