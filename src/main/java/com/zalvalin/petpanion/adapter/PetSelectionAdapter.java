/*
 * Shows the user's pets as cards and lets exactly one be chosen at a time. The choice is kept in
 * two places: a selected flag on each pet object, and a list of at most one pet returned by
 * getSelectedPetList. A tap updates both and then redraws every card, and each card's background
 * colour follows its pet's flag. The pet objects belong to the caller's list and are changed in
 * place.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;

import java.util.ArrayList;
import java.util.List;

public class PetSelectionAdapter extends RecyclerView.Adapter<PetSelectionAdapter.ViewHolder> {

    Context mContext;
    List<PetsList>petList;
    /**
     * Holds the pet tapped last, or nothing before the first tap. It starts empty even if a pet's
     * flag was already set when the adapter was built.
     */
    List<PetsList>selectedPetList;
    public PetSelectionAdapter(Context context, List<PetsList>pet_list) {
        this.mContext=context;
        this.petList=pet_list;
        selectedPetList=new ArrayList<>();
    }
    /**
     * Returns the live list, so a caller holding it sees later taps without calling again.
     */
    public List<PetsList>getSelectedPetList(){
        return selectedPetList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pet_selection_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(mContext).load(petList.get(position).getPetImage()).into(holder.ivPet);
        holder.tvPetName.setText(petList.get(position).getPetName());
        holder.tvPetBreed.setText(petList.get(position).getBreedName());
        // The colour is chosen from the flag on each bind, so a recycled card takes the colour of
        // the pet it now shows.
        if (petList.get(position).isPetSelected()){
            holder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks every pet. The tapped one is flagged and becomes the only member of the
                // selection list, and every other pet is unflagged. Tapping the pet that is
                // already selected leaves the same single selection.
                for (int i=0;i<petList.size();i++){
                    if (position==i){
                        selectedPetList.clear();
                        petList.get(i).setPetSelected(true);
                        selectedPetList.add(petList.get(position));
                    }else{
                        petList.get(i).setPetSelected(false);
                    }
                }
                // A full rebind is needed because the pet that lost its flag may be on any visible
                // card.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return petList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPet;
        TextView tvPetName;
        TextView tvPetBreed;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            tvPetName = itemView.findViewById(R.id.tv_pet_name);
            tvPetBreed = itemView.findViewById(R.id.tv_pet_breed);
            ivPet = itemView.findViewById(R.id.iv_pet);
        }
    }
}
