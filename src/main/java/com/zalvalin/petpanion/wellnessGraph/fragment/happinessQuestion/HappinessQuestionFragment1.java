/*
 * Shows the behaviour issues chosen for a pet as one line of names, and lets the user change them
 * in BehaviourIssueWellnessActivity. The host configures it in order: setPetType before setLists,
 * because setLists filters by the pet type; then the selected ids, the pet name and the ViewPager.
 * onViewCreated writes the question and the names of the selected issues. Update starts the
 * activity with request code 5. onActivityResult replaces both the id list and the id set with the
 * returned ids and rebuilds the text. getSelectedIssueList hands the current ids back to the host.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.happinessWellnessRes.BehaviourIssueList;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.wellnessGraph.activity.BehaviourIssueWellnessActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class HappinessQuestionFragment1 extends Fragment {
    @BindView(R.id.tv_back)
    TextViewMedium tvBack;
    @BindView(R.id.tv_next)
    TextViewMedium tvNext;
    ViewPager viewPager;
    @BindView(R.id.tv_behaviour_issue)
    TextViewPetPanionRegular tvBehaviourIssue;
    @BindView(R.id.tv_update)
    TextViewMedium tvUpdate;
    @BindView(R.id.tv_question)
    TextViewPetPanionRegular tvQuestion;

    /**
     * Returned to the host by getSelectedIssueList and sent to the activity as the current
     * selection.
     */
    ArrayList<Integer> selectedIssueList;
    private int petType;
    String petName;
    /**
     * Holds only the issues whose pet type matched petType when setLists ran. Repeated setLists
     * calls append rather than replace.
     */
    ArrayList<BehaviourIssueList> lists = new ArrayList<>();
    /**
     * Holds the selected ids for membership checks in setData. It stays null until
     * setSelectedIssueList runs or a result arrives, and until then setData shows no names.
     */
    HashSet<Integer> hashSet;
    private Unbinder unbinder;

    public void setPetType(int petType) {
        this.petType = petType;
    }

    /**
     * setPetType must come first: with the default petType of 0, only type-0 entries are kept.
     * Example: with petType 2 and entries of types 1, 2 and 2, the last two are kept.
     */
    public void setLists(List<BehaviourIssueList> list) {
        for (BehaviourIssueList beh : list) {
            if (beh.getPetType() == petType) {
                lists.add(beh);
            }
        }
    }

    /**
     * Both collections are created lazily and then appended to, so a second call adds to the
     * earlier ids. Null entries are skipped. Duplicates stay in selectedIssueList but collapse to
     * one in hashSet.
     */
    public void setSelectedIssueList(List<Integer> issueList) {
        if (selectedIssueList == null) {
            selectedIssueList = new ArrayList<>();
        }
        if (hashSet == null) {
            hashSet = new HashSet<>();
        }
        if (issueList != null) {
            for (Integer integer : issueList) {
                if (integer != null) {
                    hashSet.add(integer);
                    selectedIssueList.add(integer);
                }
            }
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public HappinessQuestionFragment1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happiness_question_first, container, false);
        unbinder = ButterKnife.bind(this, view);

        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BehaviourIssueWellnessActivity.class);
                // The ArrayList goes into the intent as a Serializable extra, next to the current
                // ids under "selectedList".
                intent.putExtra("list", lists);
                intent.putExtra("selectedList", selectedIssueList);
                // onActivityResult recognises this answer by request code 5.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void setData() {
        // If setPetName was not called, string concatenation puts the text "null" in place of the
        // name.
        tvQuestion.setText("Firstly, let's check whether " + petName + " has any behaviour issues.");
        // Walks the filtered issues rather than the ids, so names appear in list order and ids
        // with no matching issue are dropped. Each name is appended, after four spaces, to
        // whatever text the view already holds.
        for (BehaviourIssueList behaviourIssueList : lists) {
            if (hashSet != null && hashSet.contains(behaviourIssueList.getBehaviourIssueId())) {
                tvBehaviourIssue.setText(tvBehaviourIssue.getText() + "    " + behaviourIssueList.getBehaviourIssueName());
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the selection and the
        // text unchanged.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            ArrayList<Integer> integerArrayList = data.getIntegerArrayListExtra("object");
            // The returned ids replace the selection rather than merge with it. From here on,
            // getSelectedIssueList returns this very list.
            selectedIssueList = integerArrayList;
            hashSet = new HashSet<>(integerArrayList);
            Log.e("size", integerArrayList.size() + "==");
            // Cleared before rebuilding so that names from the old selection do not remain.
            tvBehaviourIssue.setText("");
            // Loops over the ids first, so names follow the order the activity returned. Example:
            // ids [7, 3] show issue 7's name before issue 3's, whatever their order in lists.
            for (Integer id : integerArrayList) {
                for (BehaviourIssueList beh : lists) {
                    if (beh.getBehaviourIssueId() == id) {
                        tvBehaviourIssue.setText(tvBehaviourIssue.getText() + "    " + beh.getBehaviourIssueName());
                    }
                }
            }

        }
    }

    /**
     * Never returns null. Before any selection exists, a new empty list is returned but not
     * stored.
     */
    public ArrayList<Integer> getSelectedIssueList() {
        if (selectedIssueList != null) {
            return selectedIssueList;
        } else {
            return new ArrayList<>();
        }
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public interface SwitchWeightListener {
        void onUpdateWeight();

        void nextFragment();
    }
}
