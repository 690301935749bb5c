/*
 * Shows past call recordings as a list of vet cards, each with a photo, full name and address.
 * Rows are built from the layout inflated in onCreateViewHolder and filled in onBindViewHolder.
 * Tapping a card sends that vet's id, joined name and raw image value to the
 * RecordingItemClickListener given to the constructor. The adapter keeps the caller's list
 * reference and never changes it.
 */
package com.zalvalin.petpanion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.AllCallRecordingListModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AllCallRecordingAdapter extends RecyclerView.Adapter<AllCallRecordingAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount allows for that.
     */
    List<AllCallRecordingListModel> recordingList = new ArrayList<>();
    RecordingItemClickListener recordingItemClickListener;

    /**
     * Implemented by the host screen to learn which vet card was tapped; the image is passed as
     * the untyped object that the model returns.
     */
    public interface RecordingItemClickListener {
        void onClickRecordItem(int vetUserId, String vetName, Object vetImage);
    }

    public AllCallRecordingAdapter(List<AllCallRecordingListModel> recordingList, RecordingItemClickListener recordingItemClickListener) {
        this.recordingList = recordingList;
        this.recordingItemClickListener = recordingItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_recording, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // When the address is null, tvAddress is cleared on this bind.
        if (recordingList.get(position).getAddress() != null) {
            // String.valueOf turns whatever type getAddress returns into display text.
            holder.tvAddress.setText(String.valueOf(recordingList.get(position).getAddress()));
        } else {
            holder.tvAddress.setText("");
        }
        // Remote loading is tried only when the image value is non-null and its string form is
        // non-empty; both other cases show the bundled dr_image, so a recycled row never keeps the
        // previous vet's photo.
        if (recordingList.get(position).getUserImage() != null) {
            if (!recordingList.get(position).getUserImage().toString().isEmpty()) {
                Picasso.get().load(recordingList.get(position).getUserImage().toString()).into(holder.ivProfile);
            } else {
                Picasso.get().load(R.mipmap.dr_image).into(holder.ivProfile);
            }
        } else {
            Picasso.get().load(R.mipmap.dr_image).into(holder.ivProfile);
        }

        // The name is the first and last name joined by one space, for example "Anna" and "Lee"
        // give "Anna Lee"; the click handler below builds the same string.
        holder.tvName.setText(recordingList.get(position).getFName() + " " + recordingList.get(position).getLName());


        // The listener is set again on every bind, so each card reports the item at the position
        // it was last bound to.
        holder.mcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordingItemClickListener.onClickRecordItem(recordingList.get(position).getVetUserId(), recordingList.get(position).getFName() + " " + recordingList.get(position).getLName(), recordingList.get(position).getUserImage());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return recordingList == null ? 0 : recordingList.size();
    }

    /**
     * Holds the four views found once per inflated row so each bind can skip the lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProfile;
        TextView tvName;
        TextView tvAddress;
        CardView mcardview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProfile = itemView.findViewById(R.id.iv_profile);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            mcardview = itemView.findViewById(R.id.mcardview);
        }
    }
}
