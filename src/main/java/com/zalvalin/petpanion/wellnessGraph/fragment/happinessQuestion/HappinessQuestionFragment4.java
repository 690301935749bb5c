/*
 * Shows the last of four questions (labelled 4/4), with three fixed answer texts in a
 * RecyclerView, using the dental second-question layout and adapter. Before the view is built, the
 * host sets the pager, the selected answers and a HappinessListener. Back returns the pager to
 * page 3. Next does not move the pager; it hands control to the listener's
 * onSubmitHappinessQuestion. getAnswerList exposes the adapter's current answers once the view
 * exists.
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
import com.zalvalin.petpanion.wellnessGraph.adapter.DentalSecondQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class HappinessQuestionFragment4 extends Fragment {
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
     * Read only by the back click, so setViewPager must run before back is tapped.
     */
    ViewPager viewPager;

    public void setSelectedAnswer(List<Integer> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public void setHappinessListener(HappinessListener happinessListener) {
        this.happinessListener = happinessListener;
    }

    /**
     * Receives the submit callback from the next click; it must be set before next is tapped.
     */
    HappinessListener happinessListener;
    List<Integer> selectedAnswer;

    DentalSecondQuestionAdapter adapter;

    List<String> answerList = new ArrayList<>();
    private Unbinder unbinder;

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // answerList is filled here, before onViewCreated builds the adapter from it.
        View view = inflater.inflate(R.layout.fragment_dental_question_second, container, false);
        unbinder = ButterKnife.bind(this, view);

        rvDentalAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));

        setAnswerList();
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());

        label.setText("(4/4)");

        tvQuestion.setText("Has your vet advised any mental issues?");

        // Index 3 is the previous question page in the host's pager order.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(3);
            }
        });
        // Next leaves the pager where it is; what happens on submit is up to the listener.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("size", adapter.getAnswerList().size() + "==");

                happinessListener.onSubmitHappinessQuestion();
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
        adapter = new DentalSecondQuestionAdapter(getContext(), answerList);
        // Passes the list given to setSelectedAnswer, or null if that setter had not run before
        // the view was created.
        adapter.setIntegerHashSet(selectedAnswer);
        rvDentalAnswer.setAdapter(adapter);
    }

    private void setAnswerList() {
        // Clearing first keeps the three entries from repeating when onCreateView runs again.
        // Their order fixes the position of each answer text in the adapter's list.
        answerList.clear();
        answerList.add("No");
        answerList.add("Yes, under observation");
        answerList.add("Yes, treatments are to be scheduled");
    }


    /**
     * Valid only after onViewCreated has created the adapter.
     */
    public List<Integer> getAnswerList() {
        return adapter.getAnswerList();
    }

    /**
     * Implemented by the host to act when the last page's next button is tapped.
     */
    public interface HappinessListener {
        void onSubmitHappinessQuestion();
    }


}
