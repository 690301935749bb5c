/*
 * Shows the exercise question as the description of the pet's current activity level, and lets the
 * user pick another level in a dialog. The level is kept as a zero-based position into two
 * parallel four-entry lists: firstList holds the level names and secondList their descriptions.
 * setData takes the level one-based and getActiveNumber returns it one-based. onViewCreated fills
 * the lists and shows the current description. Update opens a dialog backed by
 * HappinessSecondQuestionAdapter, and its Update button stores the chosen position. Back moves the
 * host ViewPager to position 1 and Next to position 3.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.wellnessGraph.adapter.HappinessSecondQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class HappinessQuestionFragment2 extends Fragment {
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
     * Zero-based position, 0 to 3, into firstList and secondList. It stays 0, the first level, if
     * setData is never called.
     */
    int activeNumber;
    String petName;
    /**
     * firstList and secondList are paired by index. The text view shows only the secondList entry,
     * while the dialog receives both lists.
     */
    List<String> firstList = new ArrayList<>();
    List<String> secondList = new ArrayList<>();
    private Unbinder unbinder;

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public HappinessQuestionFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happiness_question_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next goes to position 3 and Back to position 1, which places this page at
                // position 2 of the pager.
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
                showDialog();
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
        // setList also writes the current description, so setData must already have run. A level
        // outside 1 to 4 makes secondList.get throw IndexOutOfBoundsException inside setList.
        setList();
        tvQuestion.setText("Exercise is very important ot our pet's physical and mental health. " + petName + " is currently doing.");
    }

    private void showDialog() {
        // A fresh dialog and adapter are built on every Update click, and the adapter starts at
        // the current level.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow is usable once the dialog is constructed. The transparent drawable replaces
        // the default window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_active_wellness);
        Button update = (Button) dialog.findViewById(R.id.btn_update);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        RecyclerView rvActive = (RecyclerView) dialog.findViewById(R.id.rv_active);
        rvActive.setLayoutManager(new LinearLayoutManager(getActivity()));
        HappinessSecondQuestionAdapter adapter = new HappinessSecondQuestionAdapter(getActivity(), firstList, secondList);
        adapter.setSelectedPoss(activeNumber);
        rvActive.setAdapter(adapter);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is copied only when Update is tapped. Cancel dismisses without
                // touching activeNumber, so the previous level stays.
                activeNumber = adapter.getSelectedPoss();
                tvBehaviourIssue.setText(secondList.get(adapter.getSelectedPoss()));
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    // The given level is one-based; it is kept zero-based as a list position.
    public void setData(int activeNumber) {
        this.activeNumber = activeNumber;
        this.activeNumber = activeNumber - 1;
    }

    private void setList() {
        // Both lists are cleared because setList runs each time the view is created, and appending
        // again would shift nothing but grow the lists.
        firstList.clear();
        secondList.clear();
        firstList.add("Sedentary");
        firstList.add("moderately");
        firstList.add("Active");
        firstList.add("Full of energy");

        secondList.add("(no regular exercise)");
        secondList.add("(<1h exercise/day)");
        secondList.add("(1-2h excercise/day)");
        secondList.add("(>2h exercise/day)");

        // Example: after setData(3), activeNumber is 2, so this shows the third description,
        // "(1-2h excercise/day)".
        tvBehaviourIssue.setText("" + secondList.get(activeNumber));
    }

    /**
     * Converts back to the one-based level that setData accepts: position 2 returns 3, and the
     * default position 0 returns 1.
     */
    public int getActiveNumber() {
        return activeNumber + 1;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

}
