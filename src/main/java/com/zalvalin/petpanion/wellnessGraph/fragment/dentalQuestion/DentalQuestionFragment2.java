/*
 * Shows the second dental question as a RecyclerView of three fixed answers, backed by a
 * DentalSecondQuestionAdapter seeded with the host's preselected answers. Back returns the host
 * ViewPager to position 1. Next does not page at all: it hands control to the host through
 * DentalQuestionListener. Before use, the host must supply the pager, the selected answers and the
 * listener. The labels are filled in onCreateView, before onViewCreated builds the adapter over
 * them. getAnswerList reads the current choices from that adapter.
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
import com.zalvalin.petpanion.wellnessGraph.adapter.DentalSecondQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class DentalQuestionFragment2 extends Fragment {
    DentalSecondQuestionAdapter adapter;
    ViewPager viewPager;
    @BindView(R.id.rv_dental_answer)
    RecyclerView rvDentalAnswer;
    List<String> answerList = new ArrayList<>();
    @BindView(R.id.tv_back)
    TextViewMedium tvBack;
    @BindView(R.id.tv_next)
    TextViewMedium tvNext;
    /**
     * Must be set before Next is clicked, because the handler calls it without a null check.
     */
    DentalQuestionListener dentalQuestionListener;
    /**
     * Passed to the adapter in onViewCreated, so it must be set before the view is created.
     */
    List<Integer> selectedAnswer;
    private Unbinder unbinder;

    public DentalQuestionFragment2() {
    }


    public void setSelectedAnswer(List<Integer> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }


    public void setDentalQuestionListener(DentalQuestionListener dentalQuestionListener) {
        this.dentalQuestionListener = dentalQuestionListener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dental_question_second, container, false);

        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        rvDentalAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));

        setAnswerList();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to pager position 1. Unlike the first question, this page has no
                // forward page move.
                viewPager.setCurrentItem(1);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("size", adapter.getAnswerList().size() + "==");
                // The answers are not passed to onSubmitDentalAnswer, so the host reads them
                // through getAnswerList.
                dentalQuestionListener.onSubmitDentalAnswer();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Prevents a second unbind, which the binding would reject with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built after onCreateView has filled answerList, so the adapter receives all three
        // labels.
        adapter = new DentalSecondQuestionAdapter(getContext(), answerList);
        adapter.setIntegerHashSet(selectedAnswer);
        rvDentalAnswer.setAdapter(adapter);
    }

    private void setAnswerList() {
        // Clearing first keeps the list at three entries when the view is created again.
        answerList.clear();
        answerList.add("No");
        answerList.add("Yes, under observation");
        answerList.add("Yes, treatments are to be scheduled");
    }

    /**
     * Delegates to the adapter, so it throws NullPointerException until onViewCreated has run.
     */
    public List<Integer> getAnswerList() {
        return adapter.getAnswerList();
    }

    public interface DentalQuestionListener {
        void onSubmitDentalAnswer();
    }
}
