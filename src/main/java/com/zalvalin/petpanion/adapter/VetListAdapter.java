/*
 * Displays clinics in a RecyclerView with two binding paths chosen by view type. The MY_VET path
 * is built from the clinic's own name, image, address and distance and opens an appointment dialog
 * on tap. The other path uses the near-vet fields and icon and opens a contact dialog.
 * getItemViewType returns 1, the MY_VET value, for every position, so rows are inflated into a
 * CallViewHolder and bound by the first path. setData swaps the list and records isMyVet for the
 * appointment dialog, and metres formats every distance.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.interfaceListener.OnClickPosition;
import com.zalvalin.petpanion.model.Clinic;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class VetListAdapter extends RecyclerView.Adapter {


    Context         mContext;
    int             selectPos;
    /**
     * Starts empty so getItemCount is 0 before setData. setData replaces it with the caller's
     * list, which clearData then empties in place.
     */
    List<Clinic>    petList = new ArrayList<>();
    SharedPreference  sharedPreference;
    /**
     * View-type codes compared against getItemViewType in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static int MY_VET = 1;
    private static int VETS_NEAR_ME = 2;
    /**
     * Set by setData and clearData, then handed to the appointment dialog on each tap.
     */
    private boolean isMyVet=false;

    OnClickPosition onClickPosition;

    public VetListAdapter(Context mContext) {
        this.mContext = mContext;
        this.onClickPosition = onClickPosition;
        sharedPreference=SharedPreference.getInstance(mContext);
    }

    public void setData(List<Clinic> clinic,boolean isMyVet) {
        petList = clinic;
        this.isMyVet = isMyVet;
        notifyDataSetChanged();
    }

    public void clearData(boolean isMyVet) {
        petList.clear();
        this.isMyVet=isMyVet;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both branches inflate item_my_vets, so both holder classes look up the same ids.
        if (viewType==MY_VET){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_vets, parent, false);
            return new CallViewHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_vets, parent, false);
            return new NavigationViewHolder(view);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Recomputes the view type instead of checking the holder's class, so it must agree with
        // what onCreateViewHolder built or the cast fails.
        if (getItemViewType(position)==MY_VET) {
            final CallViewHolder holder2 = (CallViewHolder) holder;
            final Clinic wrapper = petList.get(position);

            // Each field is set on both branches, including fixed fallback text or the bundled
            // img_pet drawable, so a recycled row does not keep another clinic's values.
            if (wrapper.getVetClinicName()!=null){
                holder2.tvClinicName.setText(wrapper.getVetClinicName());
            }else {
                holder2.tvClinicName.setText("Vet Now");
            }


            if (petList.get(position).getVet_clinic_image()!=null){
                Glide.with(mContext).load(petList.get(position).getVet_clinic_image()).into(holder2.imageView);
            }else {
                Glide.with(mContext).load(R.drawable.img_pet).into(holder2.imageView);
            }

            // A null distance shows "0m", and "812.9" shows "812m".
            holder2.tvDistance.setText(metres(wrapper.getDistance()));

            if (wrapper.getVetClinicAddress()!=null){
                holder2.tvAddress.setText(wrapper.getVetClinicAddress());
            }else {
                holder2.tvAddress.setText("No Address Found");
            }


            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clinic is read at the holder's adapter position at tap time, not
                    // captured at bind time.
                    DialogUtil.bookAppointmentDialog(mContext,wrapper.getVetClinicId(),petList.get(holder.getAdapterPosition()),isMyVet);

                }
            });


        } else {
            final NavigationViewHolder holder2 = (NavigationViewHolder) holder;
            final Clinic wrapper = petList.get(position);
            // Nearby-place rows take their name, address, distance and icon from the near-vet
            // fields instead of the clinic fields.
            holder2.tvClinicName.setText(wrapper.getNearVetsName());
            holder2.tvAddress.setText(wrapper.getCurrentPlaceAddress());
            holder2.tvDistance.setText(metres(wrapper.getNearVetDistance()));

            Glide.with(mContext).load(petList.get(position).getIcon()).into(holder2.imageView);


            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    double l= 0.0;
                    double lng=0.0;

                    DialogUtil.getGoogleDataContact(mContext,null,l,lng,petList.get(holder.getAdapterPosition()),null);

                }
            });
        }

    }
    @Override
    public int getItemViewType(int position) {
        // Every position reports 1, which equals MY_VET.
        return 1;
    }



    @Override
    public int getItemCount() {
        return petList.size();
    }


    /**
     * A distance in metres as the rows show it: whole metres, cut at the decimal point, followed
     * by "m". For example, "1234.5" becomes "1234m"; no distance shows "0m".
     */
    private static String metres(String distance) {
        if (distance == null) {
            return "0m";
        }
        // Only the first '.' counts: "12.3.4" becomes "12m", and ".5" becomes just "m" because the
        // cut leaves an empty string.
        return (distance.contains(".") ? distance.substring(0, distance.indexOf(".")) : distance) + "m";
    }

    /**
     * Same fields and ids as CallViewHolder, since both wrap item_my_vets.
     */
    class NavigationViewHolder extends RecyclerView.ViewHolder {
        TextView tvClinicName, tvAddress, tvDistance;
        RoundedImageView imageView;

        NavigationViewHolder(View view) {
            super(view);
            tvClinicName = view.findViewById(R.id.tv_clinic_name);
            tvAddress = view.findViewById(R.id.tv_pet_address);
            tvDistance = view.findViewById(R.id.pet_place_distance_text_view);
            imageView = view.findViewById(R.id.iv_clinic);

        }
    }

    class CallViewHolder extends RecyclerView.ViewHolder {
        TextView tvClinicName, tvAddress, tvDistance;
        RoundedImageView imageView;

        CallViewHolder(View view) {
            super(view);
            tvClinicName = view.findViewById(R.id.tv_clinic_name);
            tvAddress = view.findViewById(R.id.tv_pet_address);
            tvDistance = view.findViewById(R.id.pet_place_distance_text_view);
            imageView = view.findViewById(R.id.iv_clinic);

        }
    }

}
