/*
 * Binds a list of chat messages to a RecyclerView and shows each one on the sender side or the
 * receiver side of the conversation. getItemViewType compares the stored "uid" preference with the
 * message's user ID, ignoring case, and returns 1 for a match. onCreateViewHolder inflates the
 * sender layout for 1 and the receiver layout otherwise. onBindViewHolder repeats the same
 * comparison to pick which pair of views to fill, and the message type chooses between a text view
 * and an image loaded with Glide from the message string. setData swaps in a whole new list and
 * redraws every row.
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

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.chatModel.MessageModel;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;

public class VetChatAdapter extends RecyclerView.Adapter<VetChatAdapter.ViewHolder> {


    Context                     mContext;
    /**
     * Read by position on every bind and count. The reference is stored as given, so the caller's
     * list is the one shown.
     */
    ArrayList<MessageModel>     messageList;
    /**
     * Supplies the current user's "uid" on every view-type lookup and every bind.
     */
    SharedPreference            sharedPreference;

    public VetChatAdapter(Context context,  ArrayList<MessageModel> messageModelArrayList) {
        this.mContext   = context;
        this.messageList = messageModelArrayList;
        sharedPreference = SharedPreference.getInstance(mContext);
    }

    public void setData(ArrayList<MessageModel> messageModelList) {
        this.messageList = messageModelList;
        // A full refresh, because no per-item change is tracked when the list is swapped.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 1 = sent by the current user, anything else = received
        if (viewType == 1) {
            // ViewHolder looks up the ids of both sides, so only the views present in this layout
            // are found.
            View senderView = LayoutInflater.from(mContext).inflate(R.layout.item_sender_view, viewGroup, false);
            return new ViewHolder(senderView);
        } else {
            View receiverView = LayoutInflater.from(mContext).inflate(R.layout.item_receiver_view, viewGroup, false);
            return new ViewHolder(receiverView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VetChatAdapter.ViewHolder viewHolder, int i) {

        // This is the same test as getItemViewType, so a row bound as sender here was inflated
        // from the sender layout. For example, uid "AB12" matches user ID "ab12" because the
        // comparison uses equalsIgnoreCase.
        if (sharedPreference.getString("uid").equalsIgnoreCase(messageList.get(i).getUserID())) {

            // message type 1 = text, 2 = image
            switch (messageList.get(i).getMessageType()) {
                // Hide the image explicitly because a recycled holder may still show a previous
                // image message.
                case 1:
                    viewHolder.tvSenderMessage.setVisibility(View.VISIBLE);
                    viewHolder.ivSenderImage.setVisibility(View.GONE);
                    viewHolder.tvSenderMessage.setText(messageList.get(i).getMessage());
                    break;

                // The message string is handed to Glide as the image source instead of being shown
                // as text.
                case 2:
                    viewHolder.ivSenderImage.setVisibility(View.VISIBLE);
                    viewHolder.tvSenderMessage.setVisibility(View.GONE);
                    Glide.with(mContext).load(messageList.get(i).getMessage()).into(viewHolder.ivSenderImage);
                    break;
            }
        } else {
            // Same text or image choice on the receiver views. Any other message type leaves both
            // views as the recycled holder last had them.
            switch (messageList.get(i).getMessageType()) {
                case 1:
                    viewHolder.tvReceiverMessage.setVisibility(View.VISIBLE);
                    viewHolder.ivReceiverImage.setVisibility(View.GONE);
                    viewHolder.tvReceiverMessage.setText(messageList.get(i).getMessage());
                    break;

                case 2:
                    viewHolder.ivReceiverImage.setVisibility(View.VISIBLE);
                    viewHolder.tvReceiverMessage.setVisibility(View.GONE);
                    Glide.with(mContext).load(messageList.get(i).getMessage()).into(viewHolder.ivReceiverImage);
                    break;
            }

            viewHolder.tvReceiverMessage.setText(messageList.get(i).getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for messages whose user ID matches the stored uid (case ignored) and 2 for all
        // others. onCreateViewHolder treats anything but 1 as received.
        if (sharedPreference.getString("uid").equalsIgnoreCase(messageList.get(position).getUserID())) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Holds the fields for both layouts, but findViewById returns null for ids absent from the
     * inflated layout. Binding must therefore touch only the side that matches the view type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSenderMessage, tvReceiverMessage;
        TextView tvSenderTime, tvReceiverTime;
        ImageView ivSenderImage, ivReceiverImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSenderMessage     = itemView.findViewById(R.id.tv_sender_message);
            tvReceiverMessage   = itemView.findViewById(R.id.tv_receiver_message);

            tvSenderTime        = itemView.findViewById(R.id.tv_sender_time);
            tvReceiverTime      = itemView.findViewById(R.id.tv_receiver_time);

            ivSenderImage       = itemView.findViewById(R.id.iv_sender_image);
            ivReceiverImage     = itemView.findViewById(R.id.iv_receiver_image);
        }
    }
}
