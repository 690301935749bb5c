/*
 * Shows the second page of a pet health questionnaire hosted in a ViewPager: it lists the pet's
 * current health issues and lets the user replace them through HealthIssueWellnessActivity. Before
 * the view is created, the host hands over the pager, the pet name and type, the issue catalogue
 * (setLists) and the pet's existing issues (setHealthIssueArrays). On first display setData seeds
 * selectedIssueList from the existing issues. Once onActivityResult receives a new id list,
 * issuesUpdated makes setData rebuild the text from that list instead. getSelectedIssueList
 * exposes the current ids to the host.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.healthWellnessRes.HealthIssueArray;
import com.zalvalin.petpanion.model.respDTO.healthWellnessRes.HealthIssueList;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.wellnessGraph.activity.HealthIssueWellnessActivity;
import com.zalvalin.petpanion.wellnessGraph.adapter.HappinessSecondQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class HealthQuestionFragment2 extends Fragment {
    /**
     * Preselected position and the two text lists that showDialog passes to
     * HappinessSecondQuestionAdapter.
     */
    int activeNumber;
    List<String> firstList = new ArrayList<>();
    List<String> secondList = new ArrayList<>();
    /**
     * Pet type used by setLists to filter the catalogue; it stays 0 until setPetType is called.
     */
    private int petType;
    String petName;
    @BindView(R.id.tv_back)
    TextViewMedium tvBack;
    @BindView(R.id.tv_behaviour_issue)
    TextViewPetPanionRegular tvBehaviourIssue;
    @BindView(R.id.tv_next)
    TextViewMedium tvNext;
    @BindView(R.id.tv_question)
    TextViewPetPanionRegular tvQuestion;
    @BindView(R.id.tv_update)
    TextViewMedium tvUpdate;
    ViewPager viewPager;
    /**
     * Issues the pet already has; setData reads them while no picker result has arrived, so the
     * list must be set before the view is created.
     */
    List<HealthIssueArray> healthIssueArrays;
    /**
     * Catalogue entries for this pet type only; sent to the picker and used to turn selected ids
     * back into names.
     */
    ArrayList<HealthIssueList> lists = new ArrayList<HealthIssueList>();
    /**
     * Ids of the issues currently chosen; a picker result replaces the whole list rather than
     * merging into it.
     */
    ArrayList<Integer> selectedIssueList = new ArrayList<>();
    /**
     * Becomes true on the first OK picker result and never resets, so later view rebuilds show the
     * picked ids instead of re-seeding from healthIssueArrays.
     */
    boolean issuesUpdated;
    private Unbinder unbinder;


    public void setHealthIssueArrays(List<HealthIssueArray> healthIssueArrays) {
        this.healthIssueArrays = healthIssueArrays;
    }

    /**
     * Keeps only entries whose pet type equals petType at call time, so setPetType must be called
     * first; for example, with petType 1 and input types [1, 2, 1], two entries are kept. Entries
     * are appended, so a second call adds them again.
     */
    public void setLists(List<HealthIssueList> lists) {
        for(HealthIssueList healthIssueList : lists){
            if(healthIssueList.getPetType() == petType)
                this.lists.add(healthIssueList);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_happiness_question_2, container, false);
        unbinder = ButterKnife.bind(this, view);


        // Reports a screen view named after this class's simple name.
        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages are addressed by fixed index: this page sits between index 1 (back) and
                // index 3 (next).
                viewPager.setCurrentItem(3);
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HealthIssueWellnessActivity.class);
                // Both lists are ArrayLists, so they travel as Serializable extras; the picker
                // receives the catalogue plus the ids to show as already chosen.
                intent.putExtra("list", lists);
                intent.putExtra("selectedList", selectedIssueList);
                // Started from the fragment so the result comes back to this fragment's
                // onActivityResult; request code 5 must match the check there.
                startActivityForResult(intent, 5);

            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView so the bound views exist. Each view rebuild shows the current
        // selection again without duplicating ids in selectedIssueList.
        setData();
    }

    private void setData() {

        // petName is used as set by the host; if it was never set, the text reads "null".
        tvQuestion.setText("Let's move on to check " + petName + "'s current health issues");

        // After a picker result, names are rebuilt from the saved ids, and ids with no match in
        // lists are skipped.
        if (issuesUpdated) {
            for(Integer id : selectedIssueList) {
                for(HealthIssueList healthIssueList : lists){
                    if(healthIssueList.getHealthIssueId() == id){
                        // Each name is appended after four spaces to the text the freshly inflated
                        // view already holds.
                        tvBehaviourIssue.setText(tvBehaviourIssue.getText() + "    " + healthIssueList.getHealthIssueName());
                    }
                }
            }
            return;
        }

        selectedIssueList.clear();
        // Ids keep the order of healthIssueArrays; for example, issues with ids 4 and 9 give [4,
        // 9] and text with both names, each preceded by four spaces.
        for(HealthIssueArray issueArray : healthIssueArrays){
            selectedIssueList.add(issueArray.getHealthIssueId());
            tvBehaviourIssue.setText(tvBehaviourIssue.getText() + "    " + issueArray.getHealthIssueName());
        }

    }

    /**
     * Builds a title-less dialog with a list driven by HappinessSecondQuestionAdapter, preselected
     * at activeNumber; Cancel dismisses it.
     */
    private void showDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A colour value of 0 is fully transparent, so only the layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        dialog.setContentView(R.layout.dialog_active_wellness);

        Button btnUpdate = dialog.findViewById(R.id.btn_update);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        RecyclerView rvActive = dialog.findViewById(R.id.rv_active);

        rvActive.setLayoutManager(new LinearLayoutManager(getActivity()));

        HappinessSecondQuestionAdapter activeAdapter = new HappinessSecondQuestionAdapter(getActivity(), firstList, secondList);
        activeAdapter.setSelectedPoss(activeNumber);

        rvActive.setAdapter(activeAdapter);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Accepts only the request started by the update button and an OK result; a cancelled
        // picker leaves the selection and text unchanged.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {

            ArrayList<Integer> object = intent.getIntegerArrayListExtra("object");
            // The fragment now holds the returned list itself, and the flag makes later setData
            // calls show it.
            selectedIssueList = object;
            issuesUpdated = true;
            Log.e("size", object.size()+"==");
            // Cleared first so the new names replace the old ones instead of being appended; for
            // example, a result of [7] leaves only the name of issue 7.
            tvBehaviourIssue.setText("");
            for(Integer id : object) {
                for(HealthIssueList healthIssueList : lists){
                    if(healthIssueList.getHealthIssueId() == id){
                        tvBehaviourIssue.setText(tvBehaviourIssue.getText() + "    " + healthIssueList.getHealthIssueName());
                    }
                }

            }


        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller change this fragment's
     * selection.
     */
    public ArrayList<Integer> getSelectedIssueList() {

        return selectedIssueList;

    }

    /**
     * Must be called before setLists, whose filter reads petType.
     */
    public void setPetType(Integer petCode) {
        this.petType = petCode;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }
}
