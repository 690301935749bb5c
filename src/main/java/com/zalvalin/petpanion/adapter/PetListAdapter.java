/*
 * Shows feed entries as rows with an image, a title, and a day and a month split out of the
 * creation date, and passes a tapped entry to a listener. The adapter keeps the list it is given
 * by reference, and setData swaps in a new list and redraws every row. The listener is set
 * separately through setListener and is called directly on every tap, so it has to be set before
 * any row can be tapped.
 */
package com.zalvalin.petpanion.adapter;

import android.annotation.SuppressLint;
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
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.FeedList;
import com.zalvalin.petpanion.utils.DateUtils;

import java.util.ArrayList;

public class PetListAdapter extends RecyclerView.Adapter<PetListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<FeedList> feedList;
    /**
     * Receives the tapped feed entry; it stays null until setListener is called.
     */
    DashboardActvity.FeedSelectionListener listener;

    public PetListAdapter(Context context, ArrayList<FeedList> feedList) {
        this.mContext = context;
        this.feedList = feedList;
    }

    public void setListener(DashboardActvity.FeedSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the new list by reference and rebinds all visible rows; later edits to that list show
     * up only after another notify call.
     */
    public void setData(ArrayList<FeedList> feedList) {
        this.feedList = feedList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PetListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pet_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PetListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // When there is no image, the pending Glide request is cleared and the drawable is
        // emptied, so a recycled row does not keep showing the previous entry's picture.
        if (feedList.get(position).getImage() != null)
            Glide.with(mContext).load(feedList.get(position).getImage()).into(holder.ivPet);
        else {
            Glide.with(mContext).clear(holder.ivPet);
            holder.ivPet.setImageDrawable(null);
        }
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        holder.tvCategoryName.setText("" + feedList.get(position).getTitle());
        // The formatted date is split on spaces, and its first two pieces go to the day and month
        // views. If the output holds no space, reading parts[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = DateUtils.formatDateWithMonth(feedList.get(position).getCreatedAt()).split(" ");
        String partDate = parts[0];
        String partMonth = parts[1];

        holder.tvDate.setText(partDate);
        holder.tvMonth.setText(partMonth);

        // The handler captures the position bound here and passes the entry at that index to the
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnFeedSelect(feedList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return feedList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPet;
        TextView tvCategoryName;
        TextView tvLink;
        TextView tvAddress;
        TextView tvDate;
        TextView tvMonth;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPet = itemView.findViewById(R.id.iv_pet);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvMonth = itemView.findViewById(R.id.tv_month);
        }
    }
}
