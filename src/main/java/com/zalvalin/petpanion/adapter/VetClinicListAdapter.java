/*
 * Lists veterinary clinics from ResponseClinicDto entries, one row each with name, address and
 * distance. A tap reports the row's position to the ClickOnVetenaryClinicListListener given at
 * construction. setVetClinicData replaces the list and clearAdapter empties it in place, and each
 * is followed by a full redraw.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.interfaceListener.ClickOnVetenaryClinicListListener;
import com.zalvalin.petpanion.model.respDTO.respClinic.ResponseClinicDto;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.List;

public class VetClinicListAdapter extends RecyclerView.Adapter<VetClinicListAdapter.ViewHolder> {
    Context mContext;
    /**
     * Stored as the caller passed it, so clearAdapter empties the caller's own list as well.
     */
    List<ResponseClinicDto> vetClinicList;
    SharedPreference sharedPreference;
    ClickOnVetenaryClinicListListener clickOnVetenaryClinicListListener;

    public VetClinicListAdapter(Context context, List<ResponseClinicDto> vetClinicList, ClickOnVetenaryClinicListListener clickOnVetenaryClinicListListener) {
        this.mContext = context;
        this.vetClinicList = vetClinicList;
        this.clickOnVetenaryClinicListListener = clickOnVetenaryClinicListListener;
        sharedPreference = SharedPreference.getInstance(context);
    }

    public void setVetClinicData(List<ResponseClinicDto> vetClinicList) {
        this.vetClinicList = vetClinicList;
        notifyDataSetChanged();
    }

    public void clearAdapter()
    {
        // clear() works on the current list reference, so after setVetClinicData it empties the
        // list passed there.
        vetClinicList.clear();
        notifyDataSetChanged();

    }

    @Override
    public VetClinicListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vet_cliniclist_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VetClinicListAdapter.ViewHolder holder, int position) {
        String latitude = sharedPreference.getString("latitude");
        String longitude = sharedPreference.getString("longitude");
        String latLong = latitude + "," + longitude;
        String[] value = latLong.split(",");


        holder.tvVetClinicName.setText(vetClinicList.get(position).getVetClinicName());
        holder.tvAddress.setText(vetClinicList.get(position).getVetClinicAddress());
        // Shows the distance value's string form followed by " m", with no rounding or unit
        // conversion applied here.
        holder.tvDistance.setText(vetClinicList.get(position).getDistance() + " m");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the position, and the listener looks up the clinic itself from its
                // own copy of the data.
                clickOnVetenaryClinicListListener.clickOnVetenaryClinic(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the current list, so after clearAdapter this is 0 and no rows show.
        return vetClinicList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPet;
        TextView tvVetClinicName, tvAddress, tvDistance;


        /**
         * Looks up the row views once per inflated row so that binding does not search the layout
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivPet = itemView.findViewById(R.id.iv_pet);
            tvVetClinicName = itemView.findViewById(R.id.tv_vet_clinic_name);
            tvAddress = itemView.findViewById(R.id.tv_vet_clinic_addrss);
            tvDistance = itemView.findViewById(R.id.tv_distance);

        }
    }

}
