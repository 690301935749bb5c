/*
 * Shows attached files as thumbnails, each with a cross button. Entries ending in .png, .jpg or
 * .jpeg, in any letter case, are loaded as images through Picasso; every other non-null entry
 * shows a generic file icon. A tap on the cross only reports the row position to the
 * RemoveItemListener, which is responsible for changing the list and refreshing the adapter.
 */
package com.zalvalin.petpanion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.MyViewHolder> {
    List<String> attachmentsList = new ArrayList<>();
    /**
     * Receives the index of the attachment whose cross was tapped; the adapter itself removes
     * nothing.
     */
    RemoveItemListener removeItemListener;

    public interface RemoveItemListener {

        void removeItem(int position);

    }

    public AttachmentsAdapter(List<String> attachmentsList, RemoveItemListener removeItemListener) {
        this.attachmentsList = attachmentsList;
        this.removeItemListener = removeItemListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so it is accurate only if the
                // list owner rebinds rows after removing an item.
                removeItemListener.removeItem(position);
            }
        });


        String url = attachmentsList.get(position);
        if (url != null) {
            // Files without an extension are shown with the generic file icon
            int dotIndex = url.lastIndexOf(".");
            // The extension starts at the last dot, for example "scan.final.JPG" gives ".JPG",
            // which is treated as an image.
            String temp = dotIndex >= 0 ? url.substring(dotIndex) : "";

            if (temp.equalsIgnoreCase(".png") || temp.equalsIgnoreCase(".jpg") || temp.equalsIgnoreCase(".jpeg")) {
                // The file icon is shown while the image loads, and fit() scales the image to the
                // size of ivFile.
                Picasso.get().load(url).placeholder(R.mipmap.file).fit().into(holder.ivFile);
            } else {
                holder.ivFile.setImageResource(R.mipmap.file);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (attachmentsList == null) ? 0 : attachmentsList.size();
    }

    /**
     * Returns the adapter's own list reference, so any change the caller makes to it also changes
     * what the adapter shows.
     */
    public List<String> getAttachmentsList() {
        return attachmentsList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCross;
        ImageView ivFile;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCross = itemView.findViewById(R.id.iv_cross);
            ivFile = itemView.findViewById(R.id.iv_file);
        }
    }
}
