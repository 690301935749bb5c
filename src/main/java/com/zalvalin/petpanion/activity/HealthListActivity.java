/*
 * Shows the RespHealthDto entries passed in the "Healthadapter" extra as a vertical list through
 * HealthSpinnerListAdapter. Tapping Done finishes with result code 3, and back finishes without
 * setting a result, so the caller receives RESULT_CANCELED.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.HealthSpinnerListAdapter;
import com.zalvalin.petpanion.model.respDTO.respHealth.RespHealthDto;
import com.zalvalin.petpanion.utils.SegmentUtils;

import java.util.ArrayList;

public class HealthListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    HealthSpinnerListAdapter healthSpinnerListAdapter;
    TextView doneTV;
    ArrayList<RespHealthDto> allergyList;
    ImageView backbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allergy_list);
        recyclerView = findViewById(R.id.allergy_list_listview);
        doneTV=findViewById(R.id.tv_done);
        backbtn=findViewById(R.id.iv_back);
        // The Done button is made visible here, so the shared layout can keep it hidden elsewhere.
        doneTV.setVisibility(View.VISIBLE);
        SegmentUtils.getInstance().callScreen(this,getClass().getSimpleName());
        // The extra must be an ArrayList of RespHealthDto; any other type throws
        // ClassCastException here.
        allergyList= (ArrayList<RespHealthDto>) getIntent().getSerializableExtra("Healthadapter");
        healthSpinnerListAdapter = new HealthSpinnerListAdapter(this, allergyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(healthSpinnerListAdapter);
        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent();
                // Result code 3 is returned without a data intent, so the caller must compare the
                // result code against 3 rather than RESULT_OK.
                setResult(3);
               finish();;
            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
    }
}
