/*
 * Shows the user's pets as cards with photo, name, breed, age, type and weight, plus an optional
 * plan badge and an optional wellness score. Taps on a card lead to the pet detail, plan detail
 * and weight-graph screens. The constructor takes the list and the wellness flag, and setData
 * later swaps in a copy of a new list together with the flag that controls the plan badge. Inside
 * ArchiveActivity the details button is never wired, and each holder gets an "Unarchive"
 * background. removeItem, restoreItem and deletePet change the list by index and then refresh it;
 * deletePet changes it only after the server call succeeds.
 */
package com.zalvalin.petpanion.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ArchiveActivity;
import com.zalvalin.petpanion.activity.PetDetailsActivity;
import com.zalvalin.petpanion.activity.PlanDetailActivity;
import com.zalvalin.petpanion.activity.WeightGraphActivity3;
import com.zalvalin.petpanion.model.Subscription;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetFragmentAdapter extends RecyclerView.Adapter<PetFragmentAdapter.ViewHolder> implements View.OnClickListener {
    ArrayList<PetsList> petsList;
    Context mContext;
    /**
     * The badge appears only when this equals 2, so its null value before setData keeps the badge
     * hidden.
     */
    Integer isShowPaymentPage;
    /**
     * Set once in the constructor, from the type of the hosting context.
     */
    boolean hideDetailBtn = false;
    boolean isWellnessShow =false;
    public PetFragmentAdapter(Context mContext, ArrayList<PetsList> petListData, boolean isWellnessShow) {
        this.mContext = mContext;
        this.petsList = petListData;
        this.isWellnessShow = isWellnessShow;
        if (mContext instanceof ArchiveActivity)
            hideDetailBtn = true;
    }

    public void setData(ArrayList<PetsList> petListData, Integer isShowPaymentPage) {
        // The copy means later changes to the caller's list do not alter the rows, though the pet
        // objects themselves are still shared.
        this.petsList = new ArrayList<>(petListData);
        this.isShowPaymentPage = isShowPaymentPage;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pet_fragment_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PetsList info = petsList.get(position);
        // A null or empty URL loads the placeholder directly; a real URL shows the placeholder
        // while it loads.
        if(petsList.get(position).getPetImage()!=null) {
            if (petsList.get(position).getPetImage().isEmpty()) {
                Glide.with(mContext).load(R.mipmap.image_placeholder).into(holder.ivPet);
            } else {
                Glide.with(mContext).load(petsList.get(position).getPetImage())
                        .placeholder(R.mipmap.image_placeholder)
                        .into(holder.ivPet);
            }
        }else {
            Glide.with(mContext).load(R.mipmap.image_placeholder).into(holder.ivPet);
        }

        holder.tvPetName.setText(petsList.get(position).getPetName());
        holder.tvPetBreed.setText(petsList.get(position).getBreedName());
        if( petsList.get(position).getAge()!=null && ! petsList.get(position).getAge().trim().equalsIgnoreCase("")){
            // Commas become dots, e.g. "2,5" shows as "2.5 Years". A blank age clears the text.
            String age = petsList.get(position).getAge().trim().replaceAll(",",".");
            holder.tvAge.setText(age+" Years");
        } else {
            holder.tvAge.setText("");
        }

        // Only type 1 counts as a dog; any other value shows "My Cat".
        if (petsList.get(position).getPetType()==1)
            holder.tvPetType.setText("My Dog");
        else
            holder.tvPetType.setText("My Cat");

        int type = petsList.get(position).getWeightType();

        // A subscribed pet gets the plan-batch icon, a blue tint and its plan name. Any other pet
        // gets a gift icon, a dark pink tint and "Free".
        if(isShowPaymentPage != null && isShowPaymentPage == 2) {
            holder.tvPlanTitle.setVisibility(View.VISIBLE);
            if (petsList.get(position).getUserSubscription() != null) {
                holder.tvPlanTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_batch, 0, 0, 0);
                holder.tvPlanTitle.setBackgroundTintList( ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue) ));
                holder.tvPlanTitle.setText(petsList.get(position).getUserSubscription().getPlanName());
            } else {
                holder.tvPlanTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gift, 0, 0, 0);
                holder.tvPlanTitle.setBackgroundTintList( ColorStateList.valueOf(mContext.getResources().getColor(R.color.dark_pink) ));
                holder.tvPlanTitle.setText("Free");
            }
        } else {
            holder.tvPlanTitle.setVisibility(View.GONE);
        }

        // Weight type 1 means kilograms and anything else pounds; for example, weight 12 with type
        // 2 shows "12 Lb".
        if (type==1){
            holder.tvPetWeight.setText(petsList.get(position).getWeight()+ " Kg");
        }else {
            holder.tvPetWeight.setText(petsList.get(position).getWeight()+ " Lb");
        }

        holder.tvPlanTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a subscribed pet's badge opens PlanDetailActivity; a tap on the "Free"
                // badge does nothing.
                if (petsList.get(position).getUserSubscription() != null) {
                    mContext.startActivity(new Intent(mContext, PlanDetailActivity.class).putExtra("subscription", petsList.get(position).getUserSubscription()));
                }
            }
        });

        // When hideDetailBtn is true, the button's visibility and listener are not touched here.
        if (!hideDetailBtn) {
            holder.cvDetails.setVisibility(View.VISIBLE);
            // The tag carries the position to this adapter's onClick, which reads it back as an
            // int.
            holder.cvDetails.setTag(position);
            holder.cvDetails.setOnClickListener(this);
        }

        // llWellness is shown or hidden on every bind, so a recycled row never keeps the previous
        // row's setting.
        if (isWellnessShow){
            holder.llWellness.setVisibility(View.VISIBLE);
        }else {
            holder.llWellness.setVisibility(View.GONE);
        }

        try {
            // Sums the eight score parts; e.g. 10+5+8+7+9+6+10+5 shows "60". If anything throws,
            // such as a missing score object, the error is logged and the field is cleared.
            int totalscore = info.getAllScore().getAgeScore() + info.getAllScore().getBreedScore() + info.getAllScore().getDentalScore()+
                    info.getAllScore().getHappinessScore() + info.getAllScore().getHealthScore() +info.getAllScore().getParasiteScore()+
                    info.getAllScore().getVaccinationScore() + info.getAllScore().getWeightScore();
            holder.tvWellnessScore.setText(""+totalscore);
        }catch (Exception e){
            Log.e("error",e.toString());
            holder.tvWellnessScore.setText("");
        }


        holder.llWellness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WeightGraphActivity3.class);
                // The whole pet object is passed under the "object" extra.
                intent.putExtra("object", petsList.get(position));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so petsList must be non-null whenever the list is laid out.
        return petsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivPet;
        TextView tvPetName;
        CardView cvDetails;
        TextView tvPetBreed;
        TextView tvAge;
        TextView tvPetType;
        TextView tvPetWeight;
        TextView tvWellnessScore;
        LinearLayout llWellness;
        TextView tvArchive;
        ImageView delete_icon;
        public RelativeLayout viewBackground, viewForeground;
        TextView tvPlanTitle;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llWellness = itemView.findViewById(R.id.ll_wellness_view);
            ivPet = itemView.findViewById(R.id.iv_pet);
            tvPetName = itemView.findViewById(R.id.tv_pet_name);
            tvPetBreed = itemView.findViewById(R.id.tv_pet_breed);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvPlanTitle = itemView.findViewById(R.id.tv_plan_title);
            tvPetType = itemView.findViewById(R.id.tv_pet_type);
            cvDetails = itemView.findViewById(R.id.cv_see_details);
            tvPetWeight = itemView.findViewById(R.id.tv_weight);
            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            tvWellnessScore = itemView.findViewById(R.id.tv_wllness_score);
            tvArchive = itemView.findViewById(R.id.tvArchive);
            delete_icon = itemView.findViewById(R.id.delete_icon);

            // Inside ArchiveActivity the swipe background turns blue, the label reads "Unarchive",
            // and the delete icon is hidden while still taking its space.
            if(mContext instanceof ArchiveActivity) {
                viewBackground.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                tvArchive.setText("Unarchive");
                delete_icon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is cast to int; only the details card handled here gets a tag in
        // onBindViewHolder, and any other id falls through to default.
        int pos = (int) v.getTag();
        switch (v.getId()) {
            case R.id.cv_see_details:
                PetsList list = petsList.get(pos);
                mContext.startActivity(new Intent(mContext, PetDetailsActivity.class).putExtra("pet_list_data", list));
                break;
            default:
                break;

        }
    }

    public void removeItem(int position) {
        // Removes by index and redraws every row; an out-of-range index throws
        // IndexOutOfBoundsException.
        petsList.remove(position);
        notifyDataSetChanged();
    }

    public void restoreItem(PetsList list, int pos) {
        // Removing and then adding at the same index replaces the entry and keeps the size
        // unchanged, so pos must already exist in the list.
        petsList.remove(pos);
        petsList.add(pos, list);
        notifyItemChanged(pos);
    }


    /**
     * The argument is used as a list index: that entry's pet id is sent as pet_id, and the same
     * index is removed later.
     */
    public void deletePet(int petId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pet_id", petsList.get(petId).getPetId());
        ApiInterface apiInterface = ApiClient.getClient(mContext).create(ApiInterface.class);
        Call<Object> call = apiInterface.deletePet(params);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Only a successful HTTP status removes the row; onFailure is empty, so on failure
                // the row stays and no message appears.
                if(response.isSuccessful()) {
                    petsList.remove(petId);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a dialog without a title and with a transparent background, showing the plan name,
     * the purchase and expiry dates formatted by Util.convertServerDate1, and the list of
     * offerings.
     */
    private void showDialogOfPlanDetail(Subscription objectSubscription) {
        try{
            Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.plan_details_dialog);

            TextView tvPlan   =dialog.findViewById(R.id.tv_plan);
            TextView tvPurchaseOn  =dialog.findViewById(R.id.tv_purchase_on);
            TextView tvExpiredOn  =dialog.findViewById(R.id.tv_expired_on);
            TextView tvOfferings  =dialog.findViewById(R.id.tv_offerings);
            ImageView iv_cross =  dialog.findViewById(R.id.iv_cross);

            iv_cross.setOnClickListener(v -> {
                dialog.dismiss();
            });

            if(objectSubscription != null){
                tvPlan.setText(objectSubscription.getPlanName());
                tvPurchaseOn.setText(Util.convertServerDate1(objectSubscription.getPurchasedOn()));
                tvExpiredOn.setText(Util.convertServerDate1(objectSubscription.getExpiredOn()));

                String str = "";
                // Each offering is followed by "\n- ", and the last two characters are then cut
                // off. For ["A","B"], str becomes "A\n- B\n- ", is trimmed to "A\n- B\n", and
                // shows as "- A\n- B\n". No offerings shows just "- ".
                for( int i = 0; i< objectSubscription.getOfferings().size(); i++ )
                    str += objectSubscription.getOfferings().get(i) +"\n- ";

                if( str.length()>2 )
                    str = str.substring( 0, str.length() - 2 );

                tvOfferings.setText("- "+str);
            }

            // Neither the back key nor a touch outside closes the dialog, so only the cross icon
            // dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } catch ( Exception ex){
            // Any exception, such as a missing offerings list, is printed, and if it happens
            // before show the dialog never appears.
            ex.printStackTrace();
        }
    }
}
