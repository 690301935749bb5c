/*
 * Shows the health issues passed in the launching intent, lets the user tick any number of them,
 * and returns the ticked ids as the result. It reuses the behaviour-issue layout and binding.
 * onCreate reads "list" and "selectedList" and fills hashSet with the preselected ids. setAdapter
 * passes that same set to HealthIssueAdapter, so ticks made there land in it. Done packs the set
 * as an ArrayList under "object" with RESULT_OK, while the back arrow just finishes.
 */
package com.zalvalin.petpanion.wellnessGraph.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.databinding.ActivityBehaviourIssueWellnessBinding;
import com.zalvalin.petpanion.model.respDTO.healthWellnessRes.HealthIssueList;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.wellnessGraph.adapter.HealthIssueAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class HealthIssueWellnessActivity extends AppCompatActivity {
    ActivityBehaviourIssueWellnessBinding binding;
    ArrayList<HealthIssueList> issueLists;
    ArrayList<Integer> selectedIssueLis;
    /**
     * Passed by reference to the adapter in setAdapter, and duplicate preselected ids collapse to
     * one entry.
     */
    HashSet<Integer> hashSet = new HashSet<>();
    HealthIssueAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_behaviour_issue_wellness);
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());
        binding.toolbarLayout.tvDone.setVisibility(View.VISIBLE);
        binding.toolbarLayout.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the set as it stands, so the list holds exactly its entries in HashSet
                // iteration order. With nothing ticked, the caller still gets RESULT_OK with an
                // empty list.
                Integer[] array = new Integer[adapter.getHashSet().size()];
                adapter.getHashSet().toArray(array);
                ArrayList<Integer> answer = new ArrayList<>(Arrays.asList(array));
                Intent intent = new Intent();
                intent.putExtra("object", answer);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.toolbarLayout.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult is called here, so the caller sees RESULT_CANCELED with no data.
                finish();
            }
        });
        // The cast is unchecked, so the caller must put an ArrayList of HealthIssueList under
        // "list".
        issueLists = (ArrayList<HealthIssueList>) getIntent().getSerializableExtra("list");
        selectedIssueLis = getIntent().getIntegerArrayListExtra("selectedList");
        if (selectedIssueLis != null) {
            for (Integer issueId : selectedIssueLis){
                hashSet.add(issueId);
            }
        }
        // Called after the preselected ids are in hashSet, so those rows appear ticked on the
        // first bind.
        setAdapter();
    }

    private void setAdapter() {
        binding.rvBehavior.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HealthIssueAdapter(this, issueLists);
        adapter.setHashSet(hashSet);
        binding.rvBehavior.setAdapter(adapter);
    }
}
