/*
 * Shows one subscription passed as a serialized Subscription under "subscription": the plan name,
 * a status label, the pet's name, the purchase and expiry dates passed through
 * Util.convertServerDate1, and the plan's offerings in a list. The offerings adapter is attached
 * with an empty list before the extra is read. If the extra is missing, only the back button and
 * title are set.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.PlanDetailAdapter;
import com.zalvalin.petpanion.model.Subscription;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;

/**
 * A pet's subscription plan (from the plan badge of its card): name, status, pet, purchase and
 * expiry dates, and what the plan offers.
 */
public class PlanDetailActivity extends AppCompatActivity {

    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvPlan = findViewById(R.id.tv_plan);
        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvPetName = findViewById(R.id.tv_pet_name);
        TextView tvPurchaseOn = findViewById(R.id.tv_purchase_on);
        TextView tvExpiredOn = findViewById(R.id.tv_expired_on);
        RecyclerView rvOfferings = findViewById(R.id.rv_offerings);

        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.pd_title);

        // Starts empty so the list has an adapter even when no subscription arrives; setOffers
        // fills it later.
        PlanDetailAdapter adapter = new PlanDetailAdapter(new ArrayList<>());
        rvOfferings.setLayoutManager(new LinearLayoutManager(this));
        rvOfferings.setAdapter(adapter);

        subscription = (Subscription) getIntent().getSerializableExtra("subscription");
        // Without the extra, every field except the title keeps its layout default.
        if (subscription == null)
            return;

        tvPlan.setText(subscription.getPlanName());
        // subscription_status: 1 purchased but not assigned, 2 active, 3 expired.
        Integer status = subscription.getSubscriptionStatus();
        // The null check comes before the comparison because unboxing a null Integer would throw;
        // any value other than 2 or 3, including 1 and null, shows the not-assigned label.
        if (status != null && status == 2)
            tvStatus.setText(R.string.pd_active);
        else if (status != null && status == 3)
            tvStatus.setText(R.string.pd_expired);
        else
            tvStatus.setText(R.string.pd_not_assigned);
        // A subscription with no pet leaves the pet name at its layout default.
        if (subscription.getPet() != null)
            tvPetName.setText(subscription.getPet().getPetName());
        // Both raw server dates go through the same converter, one for purchase and one for
        // expiry.
        tvPurchaseOn.setText(Util.convertServerDate1(subscription.getPurchasedOn()));
        tvExpiredOn.setText(Util.convertServerDate1(subscription.getExpiredOn()));
        if (subscription.getOfferings() != null)
            adapter.setOffers(subscription.getOfferings());
    }
}
