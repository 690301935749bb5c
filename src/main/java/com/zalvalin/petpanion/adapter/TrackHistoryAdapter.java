/*
 * Shows recorded tracks, each with its date, distance, elapsed time and map image, and opens a
 * detail screen when a row is tapped. The track list arrives through setData, which can be called
 * again at any time and redraws every row; until it is called the list is null and the count is
 * zero. setPetsDetail supplies the pet object sent along with every tap, so it should be set
 * before rows are tapped, or the detail screen receives null for it.
 */
package com.zalvalin.petpanion.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.TrackHistoryDetailActivity;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrackHistoryAdapter extends RecyclerView.Adapter<TrackHistoryAdapter.ViewHolder> {

    Context mContext;
    List<com.zalvalin.petpanion.model.respDTO.trackHistory.List> trackList;
    PetsDetail petsDetail;
    List<Integer> selectedPetList = new ArrayList<>();

    public TrackHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setPetsDetail( PetsDetail petsDetail ){
        this.petsDetail = petsDetail;
    }

    public void setData( List<com.zalvalin.petpanion.model.respDTO.trackHistory.List> list) {
        this.trackList = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public TrackHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_history,
                parent, false);
        TrackHistoryAdapter.ViewHolder viewHolder = new TrackHistoryAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TrackHistoryAdapter.ViewHolder holder,  @SuppressLint("RecyclerView") int position) {

        com.zalvalin.petpanion.model.respDTO.trackHistory.List trackHistory = trackList.get(position);
        holder.tvDate.setText(DateUtils.formateDateInDateMonth(trackHistory.getScheduleDate()));
        // DecimalFormat "##.##" keeps at most two decimals and drops trailing zeros, so 3.456
        // becomes "3.46" and 2.0 becomes "2".
        String km = new DecimalFormat("##.##").format(trackHistory.getDistanceTravel());
        holder.tvDistance.setText("Distance : " + km + " Miles");

        // When there is no image, Glide clears the view so a recycled row neither keeps the
        // previous track's map nor finishes its pending load.
        if (trackHistory.getPathImage() != null){
            Glide.with(mContext).load(trackHistory.getPathImage()).into(holder.ivMap);
        } else {
            Glide.with(mContext).clear(holder.ivMap);
            holder.ivMap.setImageDrawable(null);
        }

        // Splits the seconds into hours, minutes and seconds: 3725 gives hr 1, rem 125, mn 2 and
        // sec 5, which is formatted below as "1:02:05".
        int timeInSecond = trackHistory.getSeconds();
        int hr = timeInSecond/3600;
        int rem = timeInSecond%3600;
        int mn = rem/60;
        int sec = rem%60;
        Log.e("minutes", "" + mn);

        // Locale.ENGLISH keeps Western digits whatever the device locale; minutes and seconds are
        // padded to two digits, while hours are not padded and can go past 24.
        String timeFinal = String.format(Locale.ENGLISH, "%d:%02d:%02d", hr, mn, sec);

        holder.tvTime.setText("Time : " + timeFinal + " Hours");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrackHistoryDetailActivity.class);
                // trackHistory is the item captured at bind time, so the tapped row's own record
                // is what the detail screen receives.
                intent.putExtra("object", trackHistory);
                intent.putExtra("petDetail", petsDetail);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (trackList != null){
            return trackList.size();
        } else {
            return 0;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvTime, tvDistance;
        ImageView ivMap;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            ivMap = itemView.findViewById(R.id.iv_track);
        }
    }

    public List<Integer> getSelectedPetList() {
        return selectedPetList;
    }

}
