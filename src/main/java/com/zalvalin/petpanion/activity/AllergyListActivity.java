/*
 * Shows the allergy list handed over by the caller in a RecyclerView and closes on either of two
 * buttons. The list arrives as a serializable intent extra and goes as-is to
 * AllergySpinnerListAdapter. Done finishes with result code 2, while back finishes without setting
 * a result.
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
import com.zalvalin.petpanion.adapter.AllergySpinnerListAdapter;
import com.zalvalin.petpanion.model.respDTO.respAllergy.RespAllergyDto;
import com.zalvalin.petpanion.utils.SegmentUtils;

import java.util.ArrayList;

public class AllergyListActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    AllergySpinnerListAdapter allergySpinnerListAdapter;

    /**
     * Taken from the Allergyadapter extra; it is null if the caller did not supply one.
     */
    ArrayList<RespAllergyDto> allergyList;

    ImageView backbtn;

    TextView doneTV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allergy_list);
        SegmentUtils.getInstance().callScreen(this,this.getClass().getSimpleName());

        //Reference of recycler view
        recyclerView = (RecyclerView) findViewById(R.id.allergy_list_listview);
        doneTV=(TextView)findViewById(R.id.tv_done);
        // The Done label is made visible here in code.
        doneTV.setVisibility(View.VISIBLE);
        backbtn=(ImageView)findViewById(R.id.iv_back);

        //getting value via intent
        allergyList = (ArrayList<RespAllergyDto>) getIntent().getSerializableExtra("Allergyadapter");

        //Calling Adapter for list of Allergy
        allergySpinnerListAdapter=new AllergySpinnerListAdapter(AllergyListActivity.this,allergyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(AllergyListActivity.this));
        recyclerView.setAdapter(allergySpinnerListAdapter);

        doneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Code 2 is the only signal returned; no Intent data is attached, so the caller
                // gets no list back through the result.
                setResult(2);
                finish();
            }
        });

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
                finish();
            }
        });

     }
}
