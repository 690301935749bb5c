/*
 * Shows the user's subscription plans as collapsible cards. Each card holds a plan name header
 * that toggles a detail area, a status badge or an assign-pet action, purchase and expiry dates, a
 * bulleted list of offerings, and the assigned pet when there is one. Whether a card is open is
 * stored in each Subscription's checked flag, so it survives recycling and rebinding. Tapping the
 * assign-pet text passes the subscription's user id to the ItemClickListener given at
 * construction.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.Subscription;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailsAdapter extends RecyclerView.Adapter<PlanDetailsAdapter.ViewHolder> {
    private Context context;
    private List<Subscription> plansDataLists = new ArrayList<>();
    /**
     * Called with the user subscription id when the assign-pet text is tapped. It is used without
     * a null check, so it has to be non-null.
     */
    ItemClickListener itemClickListener;

    public PlanDetailsAdapter(Context context, List<Subscription> plansDataLists, ItemClickListener itemClickListener) {
        this.context = context;
        this.plansDataLists = plansDataLists;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plans_group, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //Set values
        holder.tvPlanName.setText(plansDataLists.get(position).getPlanName());
        // Visibility follows the checked flag, so a recycled card shows the open or closed state
        // of the plan it now holds.
        if (plansDataLists.get(position).isChecked()) {
            holder.rlItem.setVisibility(View.VISIBLE);
        } else {
            holder.rlItem.setVisibility(View.GONE);
        }
        // Status 1 shows the assign-pet action and hides the badge. Status 2 shows the badge with
        // the activated icon, and status 3 shows it with the expired icon and the text "Expired".
        // Status 2 does not reset the text, so a recycled card keeps the text it had before. Any
        // other status leaves both views as the previous plan left them.
        if (plansDataLists.get(position).getSubscriptionStatus()==1){
            holder.tvActivated.setVisibility(View.GONE);
            holder.tvAssignPet.setVisibility(View.VISIBLE);
        }else if (plansDataLists.get(position).getSubscriptionStatus()==2){
            holder.tvActivated.setVisibility(View.VISIBLE);
            holder.tvActivated.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_activated), null, null, null);
            holder.tvAssignPet.setVisibility(View.GONE);
        }else if (plansDataLists.get(position).getSubscriptionStatus()==3){
            holder.tvActivated.setVisibility(View.VISIBLE);
            holder.tvActivated.setText("Expired");
            holder.tvActivated.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.expired), null, null, null);
            holder.tvAssignPet.setVisibility(View.GONE);
        }
        // Both dates are reformatted through Util.convertServerDate1 before display.
        holder.tvPurchasedOn.setText(Util.convertServerDate1(plansDataLists.get(position).getPurchasedOn()));
        holder.tvExpiredOn.setText(Util.convertServerDate1(plansDataLists.get(position).getExpiredOn()));
        // Each offering is appended followed by a newline and "- ", and the last two characters
        // are then dropped. For ["Vet visit", "Grooming"] this builds "Vet visit\n- Grooming\n- ",
        // trims it to "Vet visit\n- Grooming\n", and shows "- Vet visit\n- Grooming\n".
        String offerings="";
        if (plansDataLists.get(position).getOfferings()!=null){
            for (int j = 0; j < plansDataLists.get(position).getOfferings().size(); j++) {
                offerings=offerings+plansDataLists.get(position).getOfferings().get(j)+"\n- ";
            }
        }
        // One offering, even an empty one, adds at least three characters, so this check only
        // skips trimming when there are no offerings.
        if (offerings.length()>2){
            offerings=offerings.substring(0,offerings.length()-2);
        }
        // With no offerings setText is skipped, so a recycled card keeps the previous plan's
        // offerings text.
        if (!offerings.isEmpty()) {
            holder.tvOfferings.setText("- " + offerings);
        }

        //Check if pet is assigned for the plan
        if (plansDataLists.get(position).getPet()!=null){
            holder.rlPet.setVisibility(View.VISIBLE);
            // The pet image string has to be non-null because isEmpty is called on it. An empty
            // string skips the load and leaves whatever image the recycled view already had.
            if (!plansDataLists.get(position).getPet().getPetImage().isEmpty())
                Glide.with(context).load(plansDataLists.get(position).getPet().getPetImage()).into(holder.ivPetImage);

            holder.tvPetBreed.setText(plansDataLists.get(position).getPet().getBreedName());
            holder.tvPetName.setText(plansDataLists.get(position).getPet().getPetName());
        }else{
            holder.rlPet.setVisibility(View.GONE);
        }
        // Tapping the header flips the checked flag and sets the detail visibility directly,
        // without a notify call, so only this card changes. The position captured at bind time
        // chooses the plan.
        holder.cardViewAssignPet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (plansDataLists.get(position).isChecked()) {
                    plansDataLists.get(position).setChecked(false);
                    holder.rlItem.setVisibility(View.GONE);
                } else {
                    plansDataLists.get(position).setChecked(true);
                    holder.rlItem.setVisibility(View.VISIBLE);
                }
            }
        });
        holder.tvAssignPet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onAssignPetClick(plansDataLists.get(position).getUserSubscriptionId());
            }
        });
    }
    private void unCheckOthers(int pos) {
        for (int i = 0; i < plansDataLists.size(); i++) {
            if (i != pos) {
                plansDataLists.get(pos).setChecked(false);
            } else {
                plansDataLists.get(pos).setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAssignPet;
        TextView tvPlanName, tvPetName, tvPetBreed, tvPurchasedOn, tvExpiredOn, tvOfferings,tvActivated;
        RelativeLayout rlItem, rlPet,rlGroup,rlMainPlans;
        ImageView ivPetImage, ivDropdown;
        CardView cardViewAssignPet;

        public ViewHolder(View view) {
            super(view);
            rlPet = (RelativeLayout) view.findViewById(R.id.rl_pet);
            rlItem = (RelativeLayout) view.findViewById(R.id.rl_item);
            tvPlanName = (TextView) view.findViewById(R.id.tv_plan_name);
            ivDropdown = (ImageView) view.findViewById(R.id.iv_dropdown);
            ivPetImage = (ImageView) view.findViewById(R.id.iv_petImage);
            cardViewAssignPet=(CardView) view.findViewById(R.id.cardView_assign_pet);
            tvPetName = (TextView) view.findViewById(R.id.tv_pet_name);
            tvPetBreed = (TextView) view.findViewById(R.id.tv_pet_breed);
            tvPurchasedOn = (TextView) view.findViewById(R.id.tv_purchase_on);
            tvExpiredOn = (TextView) view.findViewById(R.id.tv_expired_on);
            tvOfferings = (TextView) view.findViewById(R.id.tv_offerings);
            tvAssignPet = (TextView) view.findViewById(R.id.tvAssignPet);
            tvActivated = (TextView) view.findViewById(R.id.tv_activated);
            rlGroup=(RelativeLayout) view.findViewById(R.id.rl_group);
            rlMainPlans=(RelativeLayout) view.findViewById(R.id.rl_main_plans);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return plansDataLists == null ? 0 : plansDataLists.size();
    }
    /**
     * Implemented by the caller to handle the assign-pet action for a given user subscription id.
     */
    public interface ItemClickListener {
        void onAssignPetClick(Integer userSubscriptionID);
    }
}
