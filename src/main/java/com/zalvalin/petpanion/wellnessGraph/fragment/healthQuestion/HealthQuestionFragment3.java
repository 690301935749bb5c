/*
 * Shows the third page (3/4) of the health questionnaire: a fixed multi-choice list of seven
 * recent problems shown through DentalFirstQuestionAdapter. The host sets the pager and the
 * previously chosen answers. onCreateView fills the labels and wires navigation, then
 * onViewCreated builds the adapter with those answers. getAnswerList reads the current picks from
 * the adapter, so it works only after the view exists.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion;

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
import com.zalvalin.petpanion.wellnessGraph.adapter.DentalFirstQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class HealthQuestionFragment3 extends Fragment {


    DentalFirstQuestionAdapter adapter;
    /**
     * Answer labels in display order, handed to the adapter.
     */
    List<String> answerList = new ArrayList<>();
    ViewPager viewPager;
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
     * Earlier picks supplied by the host; each new adapter is seeded with them.
     */
    List<Integer> selectedAnswer;
    private Unbinder unbinder;


    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }


    public void setSelectedAnswer(List<Integer> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dental_question_first, container, false);
        unbinder = ButterKnife.bind(this, view);

        rvDentalAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run before onViewCreated builds the adapter from this list; the clear keeps a
        // recreated view at seven entries instead of fourteen.
        setAnswerList();

        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());

        // Step label written directly; the questionnaire has four steps.
        label.setText("(3/4)");
        tvQuestion.setText("Have you noticed any of the following problems recently?");

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to index 2 and Next to index 4, so this page sits at index 3.
                viewPager.setCurrentItem(2);
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs how many answers the adapter reports; it does not check the count before
                // moving on.
                Log.e("size", adapter.getAnswerList().size()+"==");
                viewPager.setCurrentItem(4);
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
        // A new adapter is made on every view build and seeded from selectedAnswer, so the initial
        // picks always come from what the host supplied.
        adapter = new DentalFirstQuestionAdapter(getContext(), answerList);
        adapter.setIntegerHashSet(selectedAnswer);
        rvDentalAnswer.setAdapter(adapter);
    }

    private void setAnswerList() {

        answerList.clear();
        answerList.add("Skin issues");
        answerList.add("Lumps or bumps");
        answerList.add("Head shaking or scratching");
        answerList.add("Stiffness or limping");
        answerList.add("Frequent urination/constipation");
        answerList.add("Overgrown nails");
        answerList.add("None of the above");

    }


    /**
     * Delegates to the adapter, so it throws NullPointerException if called before the view was
     * first created.
     */
    public List<Integer> getAnswerList(){
        return adapter.getAnswerList();
    }

    public interface SwitchWeightListener {

        void onUpdateWeight();
        void nextFragment();
    }
}
