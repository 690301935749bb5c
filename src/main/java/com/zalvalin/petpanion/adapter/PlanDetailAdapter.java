/*
 * Shows a list of offer strings, one text row each. The constructor keeps the caller's list by
 * reference, while setOffers copies the list it is given before redrawing all rows. After
 * setOffers, later changes to the caller's list no longer reach the adapter.
 */
package com.zalvalin.petpanion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailAdapter extends RecyclerView.Adapter<PlanDetailAdapter.MyViewHolder> {

    private List<String> alOffers;

    public PlanDetailAdapter(List<String> alOffers) {
        this.alOffers = alOffers;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_detail, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each row shows the string at its position.
        holder.tv_offer.setText(alOffers.get(position));
    }

    @Override
    public int getItemCount() {
        return alOffers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_offer;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_offer = (TextView) itemView.findViewById(R.id.tv_offer);
        }
    }

    /**
     * Copying means a null argument throws NullPointerException from the ArrayList constructor.
     */
    public void setOffers(List<String> alOffers) {
        this.alOffers =new ArrayList<>(alOffers);
        notifyDataSetChanged();
    }

}
