/*
 * Shows the third of four questions (labelled 3/4) inside a ViewPager, with a fixed list of seven
 * answer texts rendered through a RecyclerView adapter. The host must call setViewPager and
 * setSelectedAnswer before the view is built. onCreateView fills the answer texts and wires back
 * and next to pager pages 2 and 4. onViewCreated then builds the adapter from those texts.
 * getAnswerList forwards whatever the adapter currently reports.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion;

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
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.wellnessGraph.adapter.HappinessFirstQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class HappinessQuestionFragment3 extends Fragment {

    @BindView(R.id.rv_dental_answer)
    RecyclerView rvDentalAnswer;
    @BindView(R.id.tv_back)
    TextViewMedium tvBack;
    @BindView(R.id.tv_next)
    TextViewMedium tvNext;
    @BindView(R.id.label)
    TextViewPetPanionBold label;
    @BindView(R.id.tv_question)
    TextViewPetPanionRegular tvQuestion;

    /**
     * Pager that hosts this page. It is set through setViewPager and read only by the back and
     * next clicks, so it must be set before either button is tapped.
     */
    ViewPager viewPager;

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    List<Integer> selectedAnswer;

    public void setSelectedAnswer(List<Integer> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    HappinessFirstQuestionAdapter adapter;

    List<String> answerList = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates a layout shared by name with the dental questions and binds the views. answerList
     * is filled here so it is ready when onViewCreated hands it to the adapter.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dental_question_first, container, false);
        unbinder = ButterKnife.bind(this, view);

        rvDentalAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));

        setAnswerList();
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());

        label.setText("(3/4)");

        tvQuestion.setText("Have you noticed any of the following signs recently?");

        // Back selects pager index 2 and next selects index 4. These fixed indices tie this page
        // to its neighbours in the host's page order.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("size", adapter.getAnswerList().size() + "==");
                viewPager.setCurrentItem(4);
            }
        });

        return view;
    }

    /**
     * Unbinds once and clears the reference, because the binding object throws if unbind runs a
     * second time.
     */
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
        adapter = new HappinessFirstQuestionAdapter(getContext(), answerList);
        // Passes the list given to setSelectedAnswer, or null if that setter had not been called
        // before the view was created.
        adapter.setIntegerHashSet(selectedAnswer);
        rvDentalAnswer.setAdapter(adapter);
    }

    private void setAnswerList() {
        // Clearing first keeps the seven entries from doubling when onCreateView runs again on the
        // same instance. Reordering or inserting entries changes the position each text holds in
        // the list the adapter receives.
        answerList.clear();
        answerList.add("Aggression");
        answerList.add("Hidding");
        answerList.add("Head shaking or Urination or defeacting in the house");
        answerList.add("Excessive barking/meowing");
        answerList.add("Change in mood");
        answerList.add("Change in appetite/weight");
        answerList.add("None of the above");
    }

    /**
     * Valid only after onViewCreated has created the adapter.
     */
    public List<Integer> getAnswerList() {
        return adapter.getAnswerList();
    }


    public interface SwitchWeightListener {
        void onUpdateWeight();

        void nextFragment();
    }
}
