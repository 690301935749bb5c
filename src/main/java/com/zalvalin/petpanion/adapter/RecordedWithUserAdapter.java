/*
 * Lists call recordings, and each row shows its creation time beside a name and profile picture
 * that the constructor supplies and every row shares. Picasso loads the picture from the image
 * URL, or loads a bundled drawable when the URL is null, empty or the text "null". Tapping a row's
 * card passes that recording's URL to RecordingItemClickListener, which decides what to do with
 * it.
 */
package com.zalvalin.petpanion.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.RecordedWithUserModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecordedWithUserAdapter extends RecyclerView.Adapter<RecordedWithUserAdapter.MyViewHolder> {
    List<RecordedWithUserModel> recordedWithUserList = new ArrayList<>();
    RecordingItemClickListener recordingItemClickListener;
    /**
     * These are the same for every row; nothing per recording changes them.
     */
    String userimage, username;

    public RecordedWithUserAdapter(List<RecordedWithUserModel> recordedWithUserList, RecordingItemClickListener recordingItemClickListener, String username, String userimage) {
        this.recordedWithUserList = recordedWithUserList;
        this.recordingItemClickListener = recordingItemClickListener;
        this.username = username;
        this.userimage = userimage;
    }

    @NonNull
    @Override
    public RecordedWithUserAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_recording, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordedWithUserAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Cleared when null, so the row never shows the text "null" that String.valueOf would
        // give.
        if (recordedWithUserList.get(position).getCreatedAt() != null) {
            holder.tvAddress.setText(String.valueOf(recordedWithUserList.get(position).getCreatedAt()));
        } else {
            holder.tvAddress.setText("");
        }

        if (userimage != null) {
            // The text "null" is compared case-insensitively, so "NULL" or "Null" also falls back
            // to the bundled drawable.
            if (!userimage.isEmpty() && !userimage.equalsIgnoreCase("null")) {
                Picasso.get().load(userimage).into(holder.ivProfile);
            } else {
                // The drawable is loaded again on every fallback bind so that a recycled row
                // cannot keep the previous row's downloaded picture.
                Picasso.get().load(R.mipmap.dr_image).into(holder.ivProfile);
            }
        } else {
            Picasso.get().load(R.mipmap.dr_image).into(holder.ivProfile);
        }

        holder.tvName.setText(username);

        holder.mcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item at the position captured when this row was bound and passes on
                // only its recording URL.
                recordingItemClickListener.onClickRecordItem(recordedWithUserList.get(position).getRecordingUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return recordedWithUserList == null ? 0 : recordedWithUserList.size();
    }

    public interface RecordingItemClickListener {
        /**
         * Implemented by the owner of the list; it receives the tapped row's recording URL.
         */
        void onClickRecordItem(String callRecordingURL);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProfile;
        TextView tvName, tvAddress;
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
