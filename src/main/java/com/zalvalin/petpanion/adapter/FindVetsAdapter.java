/*
 * Shows a list of vets as cards and lets the user pick one of them by tapping. Each bind builds a
 * card from the FindVetData at that position: a display name with a "Dr " prefix, the country, the
 * description, the language names joined with commas, a profile image loaded through Glide, video
 * and audio icons taken from the consultation type, the rating, and a background colour taken from
 * the item's selected flag. A tap marks that item selected and every other item unselected, puts
 * only that item in selectedList, and redraws the whole list so the colours follow. Callers read
 * the choice through getSelectedVetData, and setVetData swaps in a new list without touching
 * selectedList.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.FindVetData;
import com.zalvalin.petpanion.model.VetUserLanguageList;

import java.util.ArrayList;
import java.util.List;

public class FindVetsAdapter extends RecyclerView.Adapter<FindVetsAdapter.ViewHolder> {

    Context mContext;
    /**
     * The list on screen; selection is stored as a flag on its elements, not in the holders, so
     * recycled rows still show the right colour.
     */
    ArrayList<FindVetData> vetDataList;
    /**
     * Starts empty and, after any tap, holds exactly one vet, because each tap clears it before
     * adding the tapped item.
     */
    ArrayList<FindVetData> selectedList;

    public FindVetsAdapter(Context mContext, ArrayList<FindVetData> vetDataList) {
        this.mContext = mContext;
        this.vetDataList = vetDataList;
        selectedList = new ArrayList<FindVetData>();
    }

    public void setVetData(ArrayList<FindVetData> vetDataList){
        this.vetDataList = vetDataList;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list object, so later taps change what a caller already holds.
     */
    public ArrayList<FindVetData> getSelectedVetData(){
        return selectedList;
    }

    @NonNull
    @Override
    public FindVetsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_vets_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull FindVetsAdapter.ViewHolder holder, int position) {

        if (vetDataList.get(position).getFullName() != null){
            // The match is a case-sensitive substring test: "Dr Ann" is shown as it is, while
            // "Ann" becomes "Dr Ann".
            if (vetDataList.get(position).getFullName().contains("Dr")) {
                holder.tvDrName.setText(vetDataList.get(position).getFullName());
            }else {
                holder.tvDrName.setText("Dr "+ vetDataList.get(position).getFullName());
            }
        }else{
            // If both the full name and the first name are null, the name view is cleared.
            if (vetDataList.get(position).getFName() != null) {
                // When the first name already carries "Dr", the first and last names are joined
                // with a space; otherwise only the first name gets the prefix and the last name is
                // not shown.
                if (vetDataList.get(position).getFName().contains("Dr")) {
                    holder.tvDrName.setText(vetDataList.get(position).getFName() + " " + vetDataList.get(position).getLName());
                } else {
                    holder.tvDrName.setText("Dr " + vetDataList.get(position).getFName());
                }
            } else {
                holder.tvDrName.setText("");
            }
        }
        holder.tvCountry.setText(vetDataList.get(position).getCountry());
        // A null description is shown as empty text.
        holder.tvDescription.setText(vetDataList.get(position).getDescription() == null ? "" : ""+vetDataList.get(position).getDescription());

        // Each name is appended followed by a comma, and the trailing comma is cut afterwards:
        // "English", "Hindi" gives "English,Hindi," and then "English,Hindi".
        StringBuilder stringBuilderLanguages = new StringBuilder();
        List<String> list = new ArrayList<>();
        String strLanguage="";
        List<VetUserLanguageList> vetUserLanguageList = vetDataList.get(position).getVetUserLanguageList();
        if (vetUserLanguageList!= null) {
            for (int i =0;i<vetUserLanguageList.size();i++){
                stringBuilderLanguages.append(vetUserLanguageList.get(i).getLanguageDetail().getLanguageName()+",");
            }
            strLanguage = stringBuilderLanguages.toString();
            // An empty language list leaves the string as "", so there is nothing to trim.
            if(strLanguage.length() > 1) {
                strLanguage = strLanguage.substring(0, strLanguage.length()-1);
            }
        }
        // With no languages the view is cleared.
        if (!strLanguage.equalsIgnoreCase("")){
            holder.tvLanguages.setText("I speak "+strLanguage);
        } else {
            holder.tvLanguages.setText("");
        }

        if (vetDataList.get(position).getUserImage()!= null && !vetDataList.get(position).getUserImage().equalsIgnoreCase("")) {
            Glide.with(mContext).load(vetDataList.get(position).getUserImage()).placeholder(R.mipmap.ic_profile).fitCenter().into(holder.ivDrImage);
        }else {
            Glide.with(mContext).load(R.mipmap.ic_profile).fitCenter().into(holder.ivDrImage);
        }

        // Each icon is shown only when the consultation detail exists and its flag equals 1; any
        // other value uses GONE, so the icon takes no space in the card.
        if (vetDataList.get(position).getVetConsultationTypeDetail()!= null && vetDataList.get(position).getVetConsultationTypeDetail().getVideoCall()==1) {
            holder.ivVideo.setVisibility(View.VISIBLE);
        }else {
            holder.ivVideo.setVisibility(View.GONE);
        }

        if (vetDataList.get(position).getVetConsultationTypeDetail()!= null && vetDataList.get(position).getVetConsultationTypeDetail().getAudioCall()==1) {
            holder.ivAudio.setVisibility(View.VISIBLE);
        }else {
            holder.ivAudio.setVisibility(View.GONE);
        }

        // A null rating clears the bar.
        if (vetDataList.get(position).getRating()!= null){
            holder.rbRating.setRating(vetDataList.get(position).getRating());
        } else {
            holder.rbRating.setRating(0);
        }

        if (vetDataList.get(position).isSelected()){
            holder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // The listener is replaced on every bind and keeps the position it was bound with;
        // notifyDataSetChanged rebinds every row, which refreshes both the colours and these
        // listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the whole list so the previously selected vet is cleared together with the
                // new one being set.
                for (int i=0; i< vetDataList.size();i++){
                    if (position == i) {
                        selectedList.clear();
                        vetDataList.get(i).setSelected(true);
                        selectedList.add(vetDataList.get(position));
                    } else {
                        vetDataList.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return vetDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDrName;
        TextView tvDrAddress;
        TextView tvCountry;
        TextView tvDescription;
        CardView cardView;
        ImageView ivDrImage;
        RatingBar rbRating;
        TextView tvLanguages;
        ImageView ivVideo;
        ImageView ivAudio;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDrName = itemView.findViewById(R.id.tv_dr_name);
            tvDrAddress = itemView.findViewById(R.id.tv_dr_address);
            tvCountry = itemView.findViewById(R.id.tv_country);
            tvDescription = itemView.findViewById(R.id.tv_description);
            cardView = itemView.findViewById(R.id.cardView);
            ivDrImage = itemView.findViewById(R.id.iv_dr);
            rbRating = itemView.findViewById(R.id.rb_rating);
            tvLanguages = itemView.findViewById(R.id.tv_languages);
            ivVideo = itemView.findViewById(R.id.iv_video);
            ivAudio = itemView.findViewById(R.id.iv_audio);

        }
    }
}
