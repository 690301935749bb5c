/*
 * Shows a list of allergy names where each row can be checked or unchecked by tapping. Selections
 * are kept in a static list that other classes can read after the picker closes. On bind, a row is
 * marked checked if it is already in that list, or if HealthFragment.allergy_rvlist holds an
 * allergy with the same name ignoring case, in which case it is also added to the selection. The
 * row's checkmark visibility and its holder's selectedState flag are kept in step, and taps toggle
 * both along with the shared list.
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
import com.zalvalin.petpanion.model.respDTO.respAllergy.RespAllergyDto;

import java.util.ArrayList;

public class AllergySpinnerListAdapter extends RecyclerView.Adapter<AllergySpinnerListAdapter.ViewHolder> {

    ArrayList<RespAllergyDto> allergyList;
    Context context;
    /**
     * Static, so one selection list is shared by every instance; each constructor call replaces it
     * with an empty list, dropping any earlier picks.
     */
    public static ArrayList<RespAllergyDto> SelectedallergyList;

    public AllergySpinnerListAdapter(Context context,ArrayList<RespAllergyDto> allergyList)
    {
        this.context=context;
        this.allergyList=allergyList;
        SelectedallergyList=new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.allergyspinnerlistadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvAllergyName.setText(allergyList.get(position).getAllergicIssueName());
        // Membership uses RespAllergyDto's equals through contains, while the HealthFragment match
        // below compares names only.
        boolean isSelected = SelectedallergyList.contains(allergyList.get(position));
        holder.ivCheck.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // Both the flag and the checkmark are reset on each bind, because a recycled holder may
        // still carry the state of the row it showed before.
        holder.selectedState = isSelected ? 1 : 0;
        // Pre-select allergies already chosen in HealthFragment
        for (int i = 0; i < HealthFragment.allergy_rvlist.size(); i++) {
            // For example, "Pollen" in allergy_rvlist matches a row named "pollen", so that row
            // starts checked.
            if(HealthFragment.allergy_rvlist.get(i).getAllergicIssueName().equalsIgnoreCase(allergyList.get(position).getAllergicIssueName()))
            {
                holder.ivCheck.setVisibility(View.VISIBLE);
                // This runs on every bind, so only add the item if it is not already selected.
                if (!SelectedallergyList.contains(allergyList.get(position))) {
                    SelectedallergyList.add(allergyList.get(position));
                }
                holder.selectedState = 1;

            }

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is decided by the holder's flag, not by looking the item up in the
                // list, so the flag must stay in step with SelectedallergyList.
                if(holder.selectedState == 0) {
                    SelectedallergyList.add(allergyList.get(position));
                    Log.d("DevDebug","Selected Array = "+SelectedallergyList.size());
                    // Index 0 is safe to read here because an item was just added.
                    Log.d("DevDebug","Selected Array at index 0 = = "+ String.valueOf(SelectedallergyList.get(0)));

                    holder.ivCheck.setVisibility(View.VISIBLE);
                    holder.selectedState = 1;
                }
                else
                {
                    // ArrayList.remove drops only the first element equal to this item.
                    SelectedallergyList.remove(allergyList.get(position));
                    Log.d("DevDebug","Selected Array = "+SelectedallergyList.size());

                    holder.ivCheck.setVisibility(View.GONE);
                    holder.selectedState = 0;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Logs on every call; the framework calls this often during layout.
        Log.d("DevDebug","Allergy adapter size "+allergyList.size());
        return allergyList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView  tvAllergyName;
        ImageView ivCheck;
        /**
         * 1 means the row is checked and 0 means it is not; it mirrors whether ivCheck is visible.
         */
        Integer selectedState=0;

        public ViewHolder(View itemView) {
            super(itemView);

            tvAllergyName=itemView.findViewById(R.id.tv_allergy_spinner_adapter);
            ivCheck=itemView.findViewById(R.id.img_blue_right_sign);
        }

    }
}
