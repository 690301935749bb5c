/*
 * Shows the last page (4/4) of the health questionnaire: how the pet's chronic conditions are
 * managed, with three fixed answers shown through DentalSecondQuestionAdapter. The pet name comes
 * from the PetsList passed as the hosting activity's "object" extra. Next does not move the pager;
 * it reports completion through HealthListner.onSubmitHealthQuestion. The host then reads the
 * picks through getAnswerList.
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
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.wellnessGraph.adapter.DentalSecondQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class HealthQuestionFragment4 extends Fragment {


    DentalSecondQuestionAdapter adapter;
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
    PetsList petDto;
    /**
     * Earlier picks supplied by the host; each new adapter is seeded with them.
     */
    List<Integer> selectedAnswer;
    /**
     * Receives the submit call from Next; it must be set before the user can press Next.
     */
    HealthListner listner;
    private Unbinder unbinder;

    public void setSelectedAnswer(List<Integer> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public HealthListner getListner() {
        return listner;
    }

    public void setListner(HealthListner listner) {
        this.listner = listner;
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

        View view = inflater.inflate(R.layout.fragment_dental_question_second, container, false);
        unbinder = ButterKnife.bind(this, view);

        rvDentalAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run before onViewCreated builds the adapter; the clear keeps a recreated view at
        // three entries.
        setAnswerList();

        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());

        // Reads the Intent that started the hosting activity; if the extra is missing, petDto is
        // null and the next line throws.
        petDto = (PetsList) getActivity().getIntent().getSerializableExtra("object");

        label.setText("(4/4)");
        tvQuestion.setText("How are you managing " + petDto.getPetName() + "'s chronic condition(s)? You should always follow your vet's instructions strictly.");

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to index 3; this page is the last one, so it has no forward index.
                viewPager.setCurrentItem(3);
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("size", adapter.getAnswerList().size()+"==");
                // Hands control to the host, which is expected to collect the answers of all
                // pages.
                listner.onSubmitHealthQuestion();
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

        // Rebuilt on every view creation and seeded from selectedAnswer, the same as on the
        // previous page.
        adapter = new DentalSecondQuestionAdapter(getContext(), answerList);
        adapter.setIntegerHashSet(selectedAnswer);
        rvDentalAnswer.setAdapter(adapter);
    }

    private void setAnswerList() {

        answerList.clear();
        answerList.add("No chronic conditions");
        answerList.add("Very well under control");
        answerList.add("Frequent flare-ups");

    }


    /**
     * Delegates to the adapter, so it throws NullPointerException if called before the view was
     * first created.
     */
    public List<Integer> getAnswerList() {
        return adapter.getAnswerList();
    }

    public interface HealthListner {

        void onSubmitHealthQuestion();
    }
}
