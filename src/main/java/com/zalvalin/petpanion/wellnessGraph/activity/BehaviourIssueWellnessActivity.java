/*
 * Shows a list of behaviour issues passed in the launching intent, lets the user tick any number
 * of them, and returns the ticked ids as the activity result. onCreate reads the issue list under
 * "list" and any preselected ids under "selectedList", and seeds hashSet with those ids.
 * setAdapter then hands that same set to BehaviourIssueAdapter, so taps in the adapter change the
 * set the activity later reads. The Done button copies the set into an ArrayList under "object"
 * with RESULT_OK; the back arrow finishes without setting a result.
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
import com.zalvalin.petpanion.model.respDTO.happinessWellnessRes.BehaviourIssueList;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.wellnessGraph.adapter.BehaviourIssueAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class BehaviourIssueWellnessActivity extends AppCompatActivity {
    ActivityBehaviourIssueWellnessBinding binding;
    ArrayList<BehaviourIssueList> issueLists;
    ArrayList<Integer> selectedIssueLis;
    /**
     * Shared with the adapter by reference. Duplicate preselected ids collapse here, so [4, 4, 9]
     * becomes {4, 9}.
     */
    HashSet<Integer> hashSet = new HashSet<>();
    BehaviourIssueAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_behaviour_issue_wellness);
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());
        binding.toolbarLayout.tvDone.setVisibility(View.VISIBLE);
        binding.toolbarLayout.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a null entry, if one is present, so the returned list holds only non-null
                // ids. The order of the result follows HashSet iteration, not the order in which
                // rows were ticked.
                adapter.getHashSet().remove(null);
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
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
            }
        });
        // The cast is unchecked, so the caller must put an ArrayList of BehaviourIssueList under
        // "list".
        issueLists = (ArrayList<BehaviourIssueList>) getIntent().getSerializableExtra("list");
        selectedIssueLis = getIntent().getIntegerArrayListExtra("selectedList");
        if (selectedIssueLis != null) {
            for (Integer issueId : selectedIssueLis) {
                hashSet.add(issueId);
            }
        }
        // Runs after hashSet is filled, so the first bind already shows the preselected ticks.
        setAdapter();
    }

    private void setAdapter() {
        binding.rvBehavior.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BehaviourIssueAdapter(this, issueLists);
        adapter.setHashSet(hashSet);
        binding.rvBehavior.setAdapter(adapter);
    }
}
