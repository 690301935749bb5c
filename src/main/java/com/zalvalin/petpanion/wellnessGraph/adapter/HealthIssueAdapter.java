/*
 * Shows health issues as rows that each toggle a check mark, and keeps the ids of the checked
 * issues in a set that callers can read or replace. Binding draws each row's check from set
 * membership. Each row's click listener adds or removes that row's issue id in the same set and
 * flips the check directly, without a rebind. Because the state is keyed by issue id rather than
 * by position, checks stay with their issues when views are recycled.
 */
package com.zalvalin.petpanion.wellnessGraph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.healthWellnessRes.HealthIssueList;

import java.util.ArrayList;
import java.util.HashSet;

public class HealthIssueAdapter extends RecyclerView.Adapter<HealthIssueAdapter.ViewHolder> {
    Context mContext;
    ArrayList<HealthIssueList> behaviourIssueLists = new ArrayList<>();
    /**
     * Ids of the checked issues, so the same id appears at most once. getHashSet hands out this
     * same object, so a caller holding it sees later clicks.
     */
    HashSet<Integer> hashSet = new HashSet<>();

    public HealthIssueAdapter(Context mContext, ArrayList<HealthIssueList> behaviourIssueLists) {
        this.mContext = mContext;
        this.behaviourIssueLists = behaviourIssueLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.allergyspinnerlistadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final HealthIssueList behaviourIssueList = behaviourIssueLists.get(position);
        holder.tvBehaviourName.setText(behaviourIssueLists.get(position).getHealthIssueName());
        // Both branches set visibility because a recycled holder still shows whatever check state
        // its previous row left.
        if (hashSet.contains(behaviourIssueList.getHealthIssueId()))
            holder.ivCheck.setVisibility(View.VISIBLE);
        else
            holder.ivCheck.setVisibility(View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the id from the item captured at bind time. For example, with
                // id 7 absent, one click adds 7 and shows the check, and a second click removes 7
                // and hides it.
                if (hashSet.contains(behaviourIssueList.getHealthIssueId())) {
                    hashSet.remove(behaviourIssueList.getHealthIssueId());
                    holder.ivCheck.setVisibility(View.INVISIBLE);
                } else {
                    hashSet.add(behaviourIssueList.getHealthIssueId());
                    holder.ivCheck.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return behaviourIssueLists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBehaviourName;
        ImageView btnDeleteColor, ivCheck;
        CardView cvActive;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBehaviourName = itemView.findViewById(R.id.tv_allergy_spinner_adapter);
            ivCheck = itemView.findViewById(R.id.img_blue_right_sign);

        }
    }

    /**
     * Returns the live set rather than a copy.
     */
    public HashSet<Integer> getHashSet() {
        return hashSet;
    }

    public void setHashSet(HashSet<Integer> hashSet) {
        // Replaces the set object, so later clicks change the set that was passed in. Rows already
        // drawn only reflect it after they are bound again.
        this.hashSet = hashSet;
    }
}
