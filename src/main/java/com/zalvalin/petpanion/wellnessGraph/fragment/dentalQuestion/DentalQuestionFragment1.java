/*
 * Shows the first dental question as a RecyclerView of five fixed answer labels, and moves the
 * host ViewPager back or forward. The host must call setViewPager and setSelectedAnswer before the
 * view is created. The click handlers use the pager, and onViewCreated hands the preselected
 * answers to a DentalFirstQuestionAdapter. onCreateView fills the labels before onViewCreated
 * builds the adapter over that same list. The chosen answers are read back through getAnswerList,
 * which asks the adapter.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.dentalQuestion;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalvalin.petpanion.wellnessGraph.adapter.DentalFirstQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class DentalQuestionFragment1 extends Fragment {
    /**
     * Built in onViewCreated and null until then, so getAnswerList and the Next handler both
     * depend on the view having been created.
     */
    DentalFirstQuestionAdapter adapter;
    ViewPager viewPager;
    @BindView(R.id.rv_dental_answer)
    RecyclerView rvDentalAnswer;
    List<String> answerList = new ArrayList<>();
    @BindView(R.id.tv_back)
    TextViewMedium tvBack;
    @BindView(R.id.tv_next)
    TextViewMedium tvNext;
    /**
     * Supplied by the host and given to the adapter only in onViewCreated, so a later
     * setSelectedAnswer call takes effect only when the view is created again.
     */
    List<Integer> selectedAnswer;
    private Unbinder unbinder;

    public DentalQuestionFragment1() {
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setSelectedAnswer(List<Integer> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dental_question_first, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvDentalAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs before onViewCreated, so all five labels are already in answerList when the adapter
        // is built over it.
        setAnswerList();

        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back moves to pager position 0 and Next to position 2, which puts this page at
                // position 1.
                viewPager.setCurrentItem(0);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logs how many answers the adapter reports. The selection stays in the
                // adapter for the host to read.
                Log.e("size",adapter.getAnswerList().size()+"==");
                viewPager.setCurrentItem(2);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset below stop a second onDestroyView from unbinding twice,
        // which the binding rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new DentalFirstQuestionAdapter(getContext(), answerList);
        adapter.setIntegerHashSet(selectedAnswer);
        rvDentalAnswer.setAdapter(adapter);
    }

    private void setAnswerList() {
        // Cleared first because every view creation calls this again, and without the clear the
        // labels would be appended a second time.
        answerList.clear();
        answerList.add("Bad breath");
        answerList.add("Pawing at the mouth");
        answerList.add("Difficulty chewing");
        answerList.add("Loose or missing teeth");
        answerList.add("None of the above");
    }

    /**
     * Returns the adapter's Integer list. It throws NullPointerException if it is called before
     * onViewCreated has built the adapter.
     */
    public List<Integer> getAnswerList() {
        return adapter.getAnswerList();
    }

    public interface SwitchWeightListener {
        void onUpdateWeight();

        void nextFragment();
    }
}
