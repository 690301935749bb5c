/*
 * Lists a pet's weight records, each row showing the weight with a unit icon, plus the date of the
 * update. The unit is fixed when the adapter is built: weightType 1 shows the kilogram value, and
 * any other value shows pounds. removeWeight drops a record and redraws the list. The row's
 * background and foreground layers are public fields, so code outside the adapter can reach them.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.WeightGraph;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;

public class HealthListAdapter extends RecyclerView.Adapter<HealthListAdapter.MyViewHolder>{

    ArrayList<WeightGraph> weightGraphList;
    Context context;
    int weightType;

    /**
     * weightType is unboxed from Integer into an int, so passing null throws a
     * NullPointerException here.
     */
    public HealthListAdapter(Context context, ArrayList<WeightGraph> weightGraphList, Integer weightType) {
        this.weightGraphList = weightGraphList;
        this.context = context;
        this.weightType = weightType;
    }

    /**
     * Removes the entry from the same list object that was passed to the constructor, so the
     * caller's list shrinks too; an out-of-range position makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public void removeWeight(int position){
        weightGraphList.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_list,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        WeightGraph graph = weightGraphList.get(position);
        if (weightType==1){
            Glide.with(context).load(R.mipmap.ic_beg).into(holder.iv_weight);
            // The weight is stored as text; parseDouble throws NumberFormatException for
            // non-numeric text and NullPointerException for null.
            holder.tv_weight.setText(Util.fmt(Double.parseDouble(graph.getWeight_kg()))+" kg");
        }else{
            Glide.with(context).load(R.mipmap.lbs).into(holder.iv_weight);
            holder.tv_weight.setText(Util.fmt(Double.parseDouble(graph.getWeight_lbs()))+" lbs");
        }
        holder.tv_date.setText(graph.getUpdated_date());
    }

    @Override
    public int getItemCount() {
        return weightGraphList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_weight;
        TextView tv_weight,tv_date;
        public RelativeLayout viewBackground,viewForeground;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_weight = itemView.findViewById(R.id.iv_weight);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_date = itemView.findViewById(R.id.tv_date);

            // define the id in xml file
            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.view_foreground);

        }
    }
}
