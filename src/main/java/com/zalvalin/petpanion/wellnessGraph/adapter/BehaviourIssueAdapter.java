/*
 * Binds a list of behaviour issues into rows of the allergy-spinner layout and keeps a set of
 * ticked issue ids, toggled by tapping a row. Selection is keyed by issue id rather than row
 * position, so a recycled row shows the right tick from the set on each bind. The owning activity
 * replaces the set through setHashSet and reads it back through getHashSet. Both work on the same
 * instance, so no copying step is needed to collect the result.
 */
package com.zalvalin.petpanion.wellnessGraph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.happinessWellnessRes.BehaviourIssueList;

import java.util.ArrayList;
import java.util.HashSet;

public class BehaviourIssueAdapter extends RecyclerView.Adapter<BehaviourIssueAdapter.ViewHolder>{
    Context mContext;
    ArrayList<BehaviourIssueList> behaviourIssueLists = new ArrayList<>();
    /**
     * Replaced by setHashSet; this default empty set is used only if no set is supplied.
     */
    HashSet<Integer> hashSet = new HashSet<>();

    public BehaviourIssueAdapter(Context context,ArrayList<BehaviourIssueList> behaviourIssueLists) {
        mContext=context;
        this.behaviourIssueLists=behaviourIssueLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext)
                .inflate(R.layout.allergyspinnerlistadapter,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BehaviourIssueList behaviourIssueList = behaviourIssueLists.get(position);
        holder.tvBehaviourName.setText(behaviourIssueLists.get(position).getBehaviourIssueName());
        // Set on every bind because holders are recycled. Without the else branch, a reused row
        // could keep a tick from another issue.
        if (hashSet.contains(behaviourIssueList.getBehaviourIssueId())){
            holder.ivCheck.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so ticking does not shift the
            // row's text.
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles membership and updates only this row's icon, with no
                // notifyDataSetChanged. For example, with the set {3}, tapping issue 3 leaves {}
                // and hides its tick, while tapping issue 5 gives {3, 5}. Two rows with the same
                // id share one entry.
                if (hashSet.contains(behaviourIssueList.getBehaviourIssueId())){
                    hashSet.remove(behaviourIssueList.getBehaviourIssueId());
                    holder.ivCheck.setVisibility(View.INVISIBLE);
                }else {
                    hashSet.add(behaviourIssueList.getBehaviourIssueId());
                    holder.ivCheck.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return behaviourIssueLists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        CardView cvActive;
        TextView tvBehaviourName;
        ImageView ivCheck , btnDeleteColor;
        public ViewHolder(View itemView) {
            super(itemView);
            tvBehaviourName = itemView.findViewById(R.id.tv_allergy_spinner_adapter);
            ivCheck = itemView.findViewById(R.id.img_blue_right_sign);
        }
    }

    public HashSet<Integer> getHashSet() {
        return hashSet;
    }

    /**
     * Keeps the caller's set itself, so later taps mutate the caller's object too.
     */
    public void setHashSet(HashSet<Integer> hashSet) {
        this.hashSet = hashSet;
    }
}
