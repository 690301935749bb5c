/*
 * Lists a vet's specialities as one text row each. setVetSpecialistData swaps in a new list and
 * redraws. getSelectedSpecialityId reports selectedSpecialityId, which starts at -1.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.VetUserSpecialistList;

import java.util.List;

public class SpecializationAdapter extends RecyclerView.Adapter<SpecializationAdapter.ViewHolder> {

    Context mContext;
    int selectedSpecialityId = -1;
    int selectedVetUserSpecialityId;
    List<VetUserSpecialistList> vetUserSpecialistList;

    public SpecializationAdapter(Context mContext, List<VetUserSpecialistList> vetUserSpecialistList) {
        this.mContext = mContext;
        this.vetUserSpecialistList = vetUserSpecialistList;
    }

    /**
     * Replaces the list reference rather than copying into it, so later changes to the passed list
     * show up on the next redraw.
     */
    public void setVetSpecialistData(List<VetUserSpecialistList> vetUserSpecialistList) {
        this.vetUserSpecialistList = vetUserSpecialistList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View listItem = LayoutInflater.from(mContext)
                .inflate(R.layout.item_vet_specialization_adapter, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

        holder.tvSpecialistName.setText(vetUserSpecialistList.get(i).getSpecialistName());
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list given to the constructor or
        // setVetSpecialistData must not be null.
        return vetUserSpecialistList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSpecialistName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvSpecialistName = (TextView) itemView.findViewById(R.id.tv_specialist_name);

        }
    }

    public int getSelectedSpecialityId() {
        return selectedSpecialityId;
    }
}
