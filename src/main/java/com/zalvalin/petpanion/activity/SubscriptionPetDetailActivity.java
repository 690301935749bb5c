/*
 * Shows the subscription pet detail layout and does nothing else, with no state, input handling or
 * navigation in this activity.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvalin.petpanion.R;

public class SubscriptionPetDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_pet_detail);
    }
}
