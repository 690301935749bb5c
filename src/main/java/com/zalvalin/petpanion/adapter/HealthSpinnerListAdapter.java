/*
 * Shows health issues as a multi-select list in which a tap toggles a check mark and adds the item
 * to, or removes it from, the static SelectedhealthList. Because that list is static, other code
 * can read the selection without holding the adapter, and each new adapter resets it to empty.
 * Each holder tracks its own checked state in the field i, and binding sets i again from the
 * shared selection, so that a recycled row does not keep the state of the item it showed before.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.fragment.HealthFragment;
import com.zalvalin.petpanion.model.respDTO.respHealth.RespHealthDto;

import java.util.ArrayList;

public class HealthSpinnerListAdapter extends RecyclerView.Adapter<HealthSpinnerListAdapter.ViewHolder> {

    Context context;
    ArrayList<RespHealthDto> allergyList;
    /**
     * Shared by every instance; each constructor replaces it, so the adapter built most recently
     * owns the selection that other code sees.
     */
    public static ArrayList<RespHealthDto> SelectedhealthList;


    public HealthSpinnerListAdapter(Context context, ArrayList<RespHealthDto> allergyList) {
        this.context = context;
        this.allergyList = allergyList;
        SelectedhealthList =  new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.allergyspinnerlistadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvAllergyName.setText(allergyList.get(position).getHealthIssueName());
        // A row starts checked when its name matches, ignoring case, an entry already in
        // HealthFragment.health_rvlist; each such bind also adds the item to the shared selection
        // if it is not already there.
        boolean selected = SelectedhealthList.contains(allergyList.get(position));
        holder.ivCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.i = selected ? 1 : 0;
        for (int i=0; i<HealthFragment.health_rvlist.size(); i++)
        {
            if (HealthFragment.health_rvlist.get(i).getHealthIssueName().equalsIgnoreCase(allergyList.get(position).getHealthIssueName()))
            {
                holder.ivCheck.setVisibility(View.VISIBLE);
                if (!SelectedhealthList.contains(allergyList.get(position)))
                    SelectedhealthList.add(allergyList.get(position));
                holder.i=1;
            }
        }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows the holder's flag rather than testing the list, so the flag
                // and the list must be kept in step, as bind and both branches here do.
                if (holder.i==0)

                {
                    SelectedhealthList.add(allergyList.get(position));
                    Log.d("Jordan","Selected Array = "+SelectedhealthList.size());
                    Log.d("Jordan","Selected Array at index 0 = = "+String.valueOf(SelectedhealthList.get(0)));
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    holder.i=1;
                }

                else
                {
                    // ArrayList.remove(Object) drops only the first equal entry.
                    SelectedhealthList.remove(allergyList.get(position));
                    Log.d("Jordan","Selected Array = "+SelectedhealthList.size());
                    holder.ivCheck.setVisibility(View.GONE);
                    holder.i=0;
                }

            }
        });
        }






    @Override
    public int getItemCount() {
        Log.d("Jordan","Allergy adapter size "+allergyList.size());
        return allergyList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
         /**
          * 1 means the row is checked and 0 means it is unchecked.
          */
         Integer i=0;
        TextView tvAllergyName;
        ImageView ivCheck;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAllergyName = itemView.findViewById(R.id.tv_allergy_spinner_adapter);
            ivCheck = itemView.findViewById(R.id.img_blue_right_sign);
        }
    }
}
