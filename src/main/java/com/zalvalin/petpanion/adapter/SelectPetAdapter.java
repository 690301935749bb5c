/*
 * Shows the user's pets as rows with an image and a name, and tracks which pets are chosen in one
 * of two modes set by ifSelection. In mode 1 a tap stores selectPos and calls for a redraw; the
 * bind pass then sets selectedPosition, selectedMap and the two selection lists to match that one
 * row. In mode 2 a tap flips the pet's own selected flag and adds or removes its id and object in
 * selectedPetList and selectedPetDataList. With any other mode value no marker is changed and taps
 * do nothing. Callers read the result through the getters after the user has picked.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.interfaceListener.OnClickPosition;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectPetAdapter extends RecyclerView.Adapter<SelectPetAdapter.ViewHolder> {

    List<PetsList> petList = new ArrayList<>();
    Context mContext;
    OnClickPosition onClickPosition;
    /**
     * The row tapped in mode 1; -1 means no tap yet, so no row matches. selectedPosition is set
     * only when that row is bound, so it follows selectPos after the redraw.
     */
    int selectPos = -1;
    public int selectedPosition = -1;
    /**
     * Maps each pet id to whether its row was last bound as selected in mode 1.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    List<Integer> selectedPetList = new ArrayList<>();
    List<PetsList> selectedPetDataList = new ArrayList<>();
    /**
     * 1 means one pet at a time and 2 means any number of pets.
     */
    int ifSelection = 0;

    public SelectPetAdapter(Context mContext, int ifSelection) {
        this.mContext = mContext;
        this.onClickPosition = onClickPosition;
        this.ifSelection = ifSelection;
    }

    public void setData(List<PetsList> petLists, OnClickPosition onClickPosition) {
        this.petList = petLists;
        this.onClickPosition = onClickPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_pet, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PetsList petsList = petList.get(position);

        String petAvatar = petList.get(position).getPetImage();
        // Glide loads only a non-empty image path. Otherwise any pending load is cleared and the
        // ImageView is emptied.
        if (petAvatar != null && !petAvatar.isEmpty()) {
            Glide.with(mContext).load(petList.get(position).getPetImage()).into(holder.ivPet);
        } else {
            Glide.with(mContext).clear(holder.ivPet);
            holder.ivPet.setImageDrawable(null);
        }
        holder.tvPetName.setText(petList.get(position).getPetName());

        switch (ifSelection) {
            case 1:
                // In mode 1 the selection lists are updated as rows bind. The selected row replaces
                // their contents with its pet id and data, and every other row removes its own.
                if (selectPos ==  position) {
                    holder.flSelected.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                    selectedMap.put(petsList.getPetId(), true);
                    selectedPetList.clear();
                    selectedPetDataList.clear();
                    selectedPetList.add(petsList.getPetId());
                    selectedPetDataList.add(petsList);
                } else {
                    holder.flSelected.setVisibility(View.INVISIBLE);
                    selectedMap.put(petsList.getPetId(), false);
                    selectedPetList.remove(petsList.getPetId());
                    selectedPetDataList.remove(petsList);
                }

                break;

            case 2:
                // In mode 2 the marker follows the flag stored on the pet itself, so a choice
                // survives rows being rebound or recycled.
                if (petsList.isPetSelected()) {
                    holder.flSelected.setVisibility(View.VISIBLE);
                } else {
                    holder.flSelected.setVisibility(View.INVISIBLE);
                }
                break;
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (ifSelection) {
                    case 1:
                        // Mode 1 only records the position here; the bind pass started by
                        // notifyDataSetChanged updates the selection state.
                        selectPos =  position;
                        notifyDataSetChanged();
                        break;

                    case 2:
                        // Each tap flips the pet's flag and mirrors the change in both lists, e.g.
                        // tapping a pet twice adds its id and object and then removes them again.
                        if (!petList.get(position).isPetSelected()) {
                            petList.get(position).setPetSelected(true);
                            selectedPetList.add(petList.get(position).getPetId());
                            selectedPetDataList.add(petList.get(position));
                        } else {
                            petList.get(position).setPetSelected(false);
                            selectedPetList.remove(petList.get(position).getPetId());
                            selectedPetDataList.remove(petList.get(position));
                        }
                        notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (petList != null) {
            return petList.size();
        }
        return 0;
    }

    public List<Integer> getSelectedPetList() {
        return selectedPetList;
    }

    /**
     * Returns only the chosen pets' data, not the full list; getList returns the full list.
     */
    public List<PetsList> getPetList() {
        return selectedPetDataList;
    }

    public List<PetsList> getList() {
        return petList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPet;
        TextView tvPetName, tvPetWeight, tvPetBreed, tvCount;
        FrameLayout flSelected;

        public ViewHolder(View itemView) {
            super(itemView);

            ivPet = (ImageView) itemView.findViewById(R.id.iv_pet);
            tvPetName = (TextView) itemView.findViewById(R.id.tv_pet_name);
            flSelected = (FrameLayout) itemView.findViewById(R.id.fl_selected);

        }
    }
}
