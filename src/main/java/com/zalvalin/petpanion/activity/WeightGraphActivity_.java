/*
 * Drives a pet wellness screen: a wheel of eight wellness categories whose per-category scores and
 * total score are loaded for the pet passed in the launching intent. Picking a wheel segment shows
 * a progress dialog, locks the wheel and the center view, and calls the matching web endpoint
 * through Retrofit. The response then rebuilds the single shared adapter of the non-swipeable
 * pager with that category's pages, and the scroll view moves down to reveal them. The pages call
 * back into this activity to change page, submit answers, or update weight and dates, and each of
 * these re-queries the server and refreshes the total score label. Tapping the center hides the
 * pager and scrolls back to the top so another segment can be chosen.
 */
package com.zalvalin.petpanion.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.reqDTO.dentalWellnessReq.DentalWellnessReq;
import com.zalvalin.petpanion.model.reqDTO.dentalWellnessReq.Question;
import com.zalvalin.petpanion.model.reqDTO.happinessReq.HappinessWellnessReq;
import com.zalvalin.petpanion.model.respDTO.dentalWellnessRes.DentalWellnessRes;
import com.zalvalin.petpanion.model.respDTO.happinessWellnessRes.HappinessWellnessRes;
import com.zalvalin.petpanion.model.respDTO.healthWellnessRes.HealthWellnessRes;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.vaccinationWellness.VaccinationWellnessRes;
import com.zalvalin.petpanion.model.respDTO.weightWellnessRes.WeightWellnessRes;
import com.zalvalin.petpanion.model.respDTO.wellness.BreedAgeWellnesRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.CostomViewPagar;
import com.zalvalin.petpanion.utils.CustomScrollView;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;
import com.zalvalin.petpanion.wellnessGraph.DisplayUtil;
import com.zalvalin.petpanion.wellnessGraph.WheelView;
import com.zalvalin.petpanion.wellnessGraph.WheelViewFill;
import com.zalvalin.petpanion.wellnessGraph.adapter.WeightAdapter;
import com.zalvalin.petpanion.wellnessGraph.fragment.AgeWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.BreedWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.DentalWellnessFirstFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.HappinessWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.HealthWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.ParasiteWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.UpdateWeightFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.VaccinationWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.WeightFirstFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.dentalQuestion.DentalQuestionFragment1;
import com.zalvalin.petpanion.wellnessGraph.fragment.dentalQuestion.DentalQuestionFragment2;
import com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion.HappinessQuestionFragment1;
import com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion.HappinessQuestionFragment2;
import com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion.HappinessQuestionFragment3;
import com.zalvalin.petpanion.wellnessGraph.fragment.happinessQuestion.HappinessQuestionFragment4;
import com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion.HealthQuestionFragment1;
import com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion.HealthQuestionFragment2;
import com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion.HealthQuestionFragment3;
import com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion.HealthQuestionFragment4;
import com.zalvalin.petpanion.wellnessGraph.fragment.weightSecondFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the wheel's radius callback and the listener interface of each pager page, so every
 * page action (next, back, submit, update) comes back here to switch pages or call the server
 * again.
 */
public class WeightGraphActivity_ extends AppCompatActivity implements WheelView.OnGetRadius,
        WeightFirstFragment.SwitchWeightListener, weightSecondFragment.SwitchWeightListener,
        UpdateWeightFragment.SwitchWeightListener, VaccinationWellnessFragment.VaccinatonListner,
        ParasiteWellnessFragment.ParasiteListner,
        DentalWellnessFirstFragment.DentalStartListener,
        DentalQuestionFragment2.DentalQuestionListener,
        HappinessQuestionFragment4.HappinessListener, HealthQuestionFragment4.HealthListner {

    /**
     * One adapter serves every category: each call* method clears it, adds that category's pages
     * and sets it on the pager again, so at any time the pager shows pages of only one category.
     */
    WeightAdapter adapter;
    View demoView;
    private WheelView demoWheelView;
    TextView tvSelectedText, tvTotalWellnessScore;
    WeightFirstFragment weightFirstFragment;
    weightSecondFragment weightSecondFragment;
    /**
     * Current weight of the pet. It is first filled by getGraph, then overwritten by getWeightData
     * from user input and again from the server reply, and it is sent as the weight when the
     * weight segment is opened.
     */
    double petWeight;
    PetsList petDto;
    @BindView(R.id.tv_pet_name)
    TextViewPetPanionRegular tvPetName;
    LinearLayout llCenter;
    /**
     * Guards the one-time setup in getRadius, since the wheel may report its radius more than
     * once.
     */
    boolean isWidthGet;
    CostomViewPagar viewPager;
    View viewWellness;
    CustomScrollView scrollView;
    WhiteProgressDialog progressDialog;
    SharedPreference preference;
    /**
     * Cached reply of getGraph; callBreedFragment and callAgeFragment read their scores from it
     * and do nothing beyond dismissing the dialog while it is still null.
     */
    BreedAgeWellnesRes breedAgeWellnesRes;
    /**
     * Weight unit code from the getGraph reply, passed on to the weight graph and the update page.
     */
    int weightType = 0;
    int i = 0;

    private FrameLayout content_main;
    private final String TAG = "CircleMenu";
    private WheelView wheelView;
    private WheelViewFill wheelViewFill;
    private TextView iv11;
    private TextView iv12Breed;
    private TextView iv13Weight;
    private TextView iv14Parasite;
    private TextView iv15Vaccintaion;
    private TextView iv16Health;
    private TextView iv17Happiness;
    private TextView iv18Dental;
    private TextView iv19Age;
    private TextView iv20;
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Holds the nine score labels in the order added by assignViews; showCircleMenu and
     * closeCircleMenu1 spread them by index around a circle of radius radius2.
     */
    private List<View> imageViews2 = new ArrayList<>();
    private final int radius1 = 500;
    /**
     * Set from the wheel's reported radius plus 10 in getRadius; it stays 0 until then, so any
     * circle animation before that point would move nothing.
     */
    private int radius2 = 0;
    RelativeLayout rlWheel;
    /**
     * Kept as a field because a later date update for vaccination refreshes this same page instead
     * of building a new one, so it must already exist when getVaccinationData is called with a
     * date.
     */
    VaccinationWellnessFragment vaccinationWellnessFragment;
    int score;
    ParasiteWellnessFragment parasiteWellnessFragment;
    /**
     * Parasite score from the latest vaccination or parasite reply, read afterwards by
     * callParasiteFragment and updateParasiteValue.
     */
    private int paraSiteScore;
    DentalWellnessFirstFragment dentalWellnessFirstFragment;
    DentalQuestionFragment1 dentalQuestionFragment1;
    DentalQuestionFragment2 dentalQuestionFragment2;
    HealthWellnessFragment healthWellnessFragment;
    HealthQuestionFragment1 healthQuestionFragment1;
    HealthQuestionFragment2 healthQuestionFragment2;
    HealthQuestionFragment3 healthQuestionFragment3;
    HealthQuestionFragment4 healthQuestionFragment4;
    HappinessWellnessFragment happinessWellnessFragment;
    HappinessQuestionFragment1 happinessQuestionFragment1;
    HappinessQuestionFragment2 happinessQuestionFragment2;
    HappinessQuestionFragment3 happinessQuestionFragment3;
    HappinessQuestionFragment4 happinessQuestionFragment4;

    /**
     * Called by the parasite page after a flea or worming date change; sends the date with its
     * update type and lets the reply refresh the existing parasite page through the PARASITE
     * branch with a non-null date.
     */
    @Override
    public void onUpdateFleaWorm(String date, int updateType) {
        // A non-null date switches getVaccinationData into update mode, where it adds date and
        // date_update_type to the request.
        getVaccinationData(date, VaccinationParasiteEnum.PARASITE, updateType);
        // Re-enables the center tap, which onCheck disabled when the segment was picked.
        llCenter.setClickable(true);
    }

    @Override
    public void nextDentalFragment() {
        scrollView.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onSubmitDentalAnswer() {
        DentalWellnessReq dentalWellnessReq = new DentalWellnessReq();
        dentalWellnessReq.setPetId(petDto.getPetId());
        Question question = new Question();
        question.setQuestionId(1);
        // Reads answers straight from the page objects, which stay alive because
        // calldentalWellnessFragment sets an offscreen limit of 3.
        question.setAnswers(dentalQuestionFragment1.getAnswerList());

        Question question1 = new Question();
        question1.setQuestionId(2);
        question1.setAnswers(dentalQuestionFragment2.getAnswerList());

        List<Question> questionList = new ArrayList<>();
        questionList.add(question);
        questionList.add(question1);
        dentalWellnessReq.setQuestion(questionList);
        // The reply rebuilds the dental pages with the saved answers, so the pager returns to the
        // dental intro page.
        callDentalApi(dentalWellnessReq);
        llCenter.setClickable(true);
    }

    @Override
    public void onSubmitHappinessQuestion() {
        HappinessWellnessReq req = new HappinessWellnessReq();
        req.setPetId(petDto.getPetId());

        // Example: page 1 empty, active number 3, page 3 answers [1], page 4 empty gives the list
        // [{2,[3]}, {3,[1]}].
        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question = null;
        if (!happinessQuestionFragment1.getSelectedIssueList().isEmpty()) {
            question = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question.setQuestionId(1);
            question.setAnswers(happinessQuestionFragment1.getSelectedIssueList());
        }

        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question1 = null;
        List<Integer> integerList = new ArrayList<>();
        // An active number of 0 is treated as no choice, so question 2 is sent only for a non-zero
        // value, wrapped as a single-element list.
        if (happinessQuestionFragment2.getActiveNumber() != 0) {
            integerList.add(happinessQuestionFragment2.getActiveNumber());

        }
        if (!integerList.isEmpty()) {
            question1 = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question1.setQuestionId(2);
            question1.setAnswers(integerList);
        }

        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question2 = null;
        if (!happinessQuestionFragment3.getAnswerList().isEmpty()) {
            question2 = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question2.setQuestionId(3);
            question2.setAnswers(happinessQuestionFragment3.getAnswerList());
        }

        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question3 = null;
        if (!happinessQuestionFragment4.getAnswerList().isEmpty()) {
            question3 = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question3.setQuestionId(4);
            question3.setAnswers(happinessQuestionFragment4.getAnswerList());
        }

        // Questions are added in id order 1 to 4, skipping the null ones.
        List<com.zalvalin.petpanion.model.reqDTO.happinessReq.Question> questionList = new ArrayList<>();

        if (question != null) {
            questionList.add(question);
        }
        if (question1 != null) {
            questionList.add(question1);
        }
        if (question2 != null) {
            questionList.add(question2);
        }

        if (question3 != null) {
            questionList.add(question3);
        }

        req.setQuestion(questionList);
        callHappinessWellnessApi(req);
        llCenter.setClickable(true);
    }

    @Override
    public void onSubmitHealthQuestion() {
        DentalWellnessReq dentalWellnessReq = new DentalWellnessReq();
        dentalWellnessReq.setPetId(petDto.getPetId());
        Question question = new Question();
        List<Integer> integers = new ArrayList<>();
        integers.add(2);
        question.setQuestionId(1);
        question.setAnswers(integers);


        Question question2 = new Question();
        question2.setQuestionId(2);
        question2.setAnswers(healthQuestionFragment2.getSelectedIssueList());

        Question question3 = new Question();
        question3.setQuestionId(3);
        question3.setAnswers(healthQuestionFragment3.getAnswerList());


        Question question4 = new Question();
        question4.setQuestionId(4);
        question4.setAnswers(healthQuestionFragment4.getAnswerList());


        // All four questions are always sent, even with empty answer lists.
        List<com.zalvalin.petpanion.model.reqDTO.dentalWellnessReq.Question> questionList = new ArrayList<>();
        questionList.add(question);
        questionList.add(question2);
        questionList.add(question3);
        questionList.add(question4);

        dentalWellnessReq.setQuestion(questionList);
        callHealthWellnessApi(dentalWellnessReq);
        llCenter.setClickable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_graph_);
        // Reports this screen by its class name to the analytics helper.
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());
        ButterKnife.bind(this);
        preference = SharedPreference.getInstance(WeightGraphActivity_.this);
        tvTotalWellnessScore = findViewById(R.id.tv_total_wellness_score);
        demoView = findViewById(R.id.demo);
        viewWellness = findViewById(R.id.viewWellness);
        scrollView = findViewById(R.id.scrollView);
        demoWheelView = findViewById(R.id.demowheelview);
        tvSelectedText = findViewById(R.id.tv_selected_text);
        rlWheel = findViewById(R.id.rlWheel);
        viewPager = findViewById(R.id.vp_wellness);
        // Turns off swiping so the pager moves only through setCurrentItem calls made by page
        // listeners.
        viewPager.disableScroll(true);
        progressDialog = new WhiteProgressDialog(this, 0);
        // The pet comes from the intent extra "object"; every later request reads its id from
        // this, so the extra has to be present when the activity starts.
        petDto = (PetsList) getIntent().getSerializableExtra("object");
        tvPetName.setText("" + petDto.getPetName());
        // Must run after viewPager is found above, because initView hides the pager.
        initView();

        // Both weight pages are created once here and reused; callWeightFragment and getWeightData
        // only update their values.
        weightFirstFragment = new WeightFirstFragment();
        weightFirstFragment.setPetName(petDto.getPetName());
        weightFirstFragment.setSwitchWeightListener(this);
        weightSecondFragment = new weightSecondFragment();
        weightSecondFragment.setPetName(petDto.getPetName());
        weightSecondFragment.setSwitchWeightListener(this);
        // Built with the support fragment manager and filled later by whichever category the user
        // picks.
        adapter = new WeightAdapter(getSupportFragmentManager());
        llCenter = findViewById(R.id.ll);
        // Scrolling is driven only by slowSmoothScrollTo, so the user cannot scroll away from the
        // wheel or the pages by hand.
        scrollView.setEnableScrolling(false);
        scrollView.setClickable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Tapping the center collapses the open category: it hides the filled wheel, labels and
        // pager, scrolls back to the top and lets the wheel take a new pick.
        llCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the pager's page views before hiding it; the next category sets a fresh
                // adapter anyway.
                viewPager.removeAllViews();
                wheelViewFill.setVisibility(View.GONE);
                demoWheelView.setVisibility(View.GONE);
                tvSelectedText.setVisibility(View.GONE);
                viewWellness.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                // Scrolling to 0 does not reveal the pager, because slowSmoothScrollTo makes it
                // visible only for a non-zero target.
                slowSmoothScrollTo(scrollView, 0, 700);
                wheelView.setClickable(true);

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds the two wheels, registers for the radius callback and installs the segment handler
     * that routes each index to its category.
     */
    private void initView() {
        wheelViewFill = findViewById(R.id.wheelView2);
        wheelView = findViewById(R.id.wheelView);
        wheelView.setRadiusListener(this);
        viewPager.setVisibility(View.GONE);
        int colorIds[] = {
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.blue),
        };
        wheelView.setColorDuration(500);
        // On each pick the dialog is shown and both the wheel and the center are locked until the
        // request or page switch finishes and the scroll ends.
        wheelView.setOnCheckListener(new WheelView.OnCheckListener() {
            @Override
            public void onCheck(int index) {
                progressDialog.show();
                llCenter.setClickable(false);
                wheelView.setClickable(false);
                // Index map: 0 breed, 1 age, 2 dental, 3 happiness, 4 health, 5 vaccination, 6
                // parasite, 7 weight; the empty requests for 2 to 4 only fetch the current state,
                // and a null date or weight for 5 to 7 does the same.
                switch (index) {
                    case 0:
                        callBreedFragment();
                        break;
                    case 1:
                        callAgeFragment();
                        break;
                    case 2:
                        callDentalApi(new DentalWellnessReq());
                        break;
                    case 3:
                        callHappinessWellnessApi(new HappinessWellnessReq());
                        break;
                    case 4:
                        callHealthWellnessApi(new DentalWellnessReq());
                        break;
                    case 5:
                        // A null date makes the reply build a new page rather than update one; the
                        // update types 1 and 2 are only sent when a date is given.
                        getVaccinationData(null, VaccinationParasiteEnum.VACCINATION, 1);
                        break;
                    case 6:
                        getVaccinationData(null, VaccinationParasiteEnum.PARASITE, 2);
                        break;
                    case 7:
                        getWeightData(null);
                        break;
                }

                // The label text is taken by the same index from the string array, so that array
                // must hold at least eight entries.
                String[] ctext = getResources().getStringArray(R.array.text);
                tvSelectedText.setText(ctext[index]);
                // Starts the reveal animation and delayed scroll right away, while the request is
                // still running.
                closeCircleMenu();
            }
        });

        String[] menuTexts = {"菜单1", "菜单2", "菜单3", "菜单4"};
        int[] menuIcons = {R.drawable.ic_launcher_background};
        // Sets the wheel's menu texts and icons.
        wheelView.setMenu(menuTexts, menuIcons);
        wheelView.setMenuTextColor(Color.WHITE);
    }

    /**
     * Toggles the circle menu from the iv11 view; its tag holds the open state, and a null tag
     * counts as closed, so the first tap opens it and rotates the view from 0 to 45 degrees.
     */
    public void onClick(View v) {
        if (v.getId() == iv11.getId()) {
            Boolean opened = (Boolean) iv11.getTag();
            if (opened != null && opened) {
                iv11.setTag(false);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv11,
                        "rotation", 45f, 0f);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                closeCircleMenu();
            } else {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv11,
                        "rotation", 0f, 45f);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                iv11.setTag(true);
                showCircleMenu();
            }
        }
    }

    /**
     * Finds the content frame and the nine score labels; the labels are added to imageViews2 in
     * order, so their positions around the circle follow this order.
     */
    private void assignViews() {
        content_main = (FrameLayout) findViewById(R.id.content_main);

        iv20 = findViewById(R.id.iv20);
        imageViews2.add(iv20);
        iv19Age = findViewById(R.id.iv19_age);
        imageViews2.add(iv19Age);
        iv18Dental = findViewById(R.id.iv18_dental);
        imageViews2.add(iv18Dental);
        iv17Happiness = findViewById(R.id.iv17_happiness);
        imageViews2.add(iv17Happiness);
        iv16Health = findViewById(R.id.iv16_health);
        imageViews2.add(iv16Health);
        iv15Vaccintaion = findViewById(R.id.iv15_vaccination);
        imageViews2.add(iv15Vaccintaion);
        iv14Parasite = findViewById(R.id.iv14_parasite);
        imageViews2.add(iv14Parasite);
        iv13Weight = findViewById(R.id.iv13_weight);
        imageViews2.add(iv13Weight);
        iv12Breed = findViewById(R.id.iv12_breed);
        imageViews2.add(iv12Breed);
        iv11 = findViewById(R.id.iv11);
        // Runs the open animation, which also starts getGraph, and then the close animation, which
        // starts at the spread positions and slides each label back to 0 over 2 seconds.
        showCircleMenu();
        closeCircleMenu1();
    }

    /**
     * 关闭圆形菜单
     */
    private void closeCircleMenu1() {


        // Angles use integer division: with nine labels, 360 / 8 = 45, so index i sits at 45 * i
        // degrees; index 8 gets 360, the same point as index 0.
        for (int i = 0; i < imageViews2.size(); i++) {
            PointF pointF = new PointF();
            int angle = 360 / (imageViews2.size() - 1) * i;
            Log.d(TAG, "angle=" + angle);
            // Example with radius2 310: at index 2 the angle is 90, giving x near 0 and y 310, so
            // that label slides from 310 px below its spot back up to it.
            pointF.x = (float) Math.cos(Math.PI / 180 * angle) * radius2;
            pointF.y = (float) Math.sin(Math.PI / 180 * angle) * radius2;
            Log.d(TAG, pointF.toString());
            ObjectAnimator objectAnimatorTransX = ObjectAnimator.ofFloat(imageViews2.get(i),
                    "translationX", pointF.x, 0);
            ObjectAnimator objectAnimatorTransY = ObjectAnimator.ofFloat(imageViews2.get(i),
                    "translationY", pointF.y, 0);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(2000);
            set.play(objectAnimatorTransX).with(objectAnimatorTransY);
            set.start();
        }
    }

    /**
     * 显示圆形菜单
     */
    private void showCircleMenu() {

        // Same angle and position maths as closeCircleMenu1, but each label moves from its resting
        // spot out to the circle in 500 ms.
        for (int i = 0; i < imageViews2.size(); i++) {
            PointF pointF = new PointF();
            int angle = 360 / (imageViews2.size() - 1) * i;
            Log.d(TAG, "angle=" + angle);
            pointF.x = (float) Math.cos(Math.PI / 180 * angle) * radius2;
            pointF.y = (float) Math.sin(Math.PI / 180 * angle) * radius2;
            Log.d(TAG, pointF.toString());
            ObjectAnimator objectAnimatorTransX = ObjectAnimator.ofFloat(imageViews2.get(i),
                    "translationX", 0, pointF.x);
            ObjectAnimator objectAnimatorTransY = ObjectAnimator.ofFloat(imageViews2.get(i),
                    "translationY", 0, pointF.y);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(500);
            set.play(objectAnimatorTransX).with(objectAnimatorTransY);
            set.start();
        }
        // Fetches the scores; because assignViews runs only once, this request runs only once, the
        // first time the radius is known.
        getGraph();
    }

    /**
     * 关闭圆形菜单
     */
    private void closeCircleMenu() {
        // Plays a 1-second, 10-degree rotation of the overlay wheel and then fixes its rotation at
        // 10, so it keeps that angle after the view animation ends.
        demoWheelView.setVisibility(View.VISIBLE);
        RotateAnimation rotate = new RotateAnimation(0, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        demoWheelView.startAnimation(rotate);
        demoWheelView.setRotation(10);

        // After the rotation ends, the filled wheel, selected text and wellness area are shown,
        // and the scroll view moves down to the wheel's pivot Y.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wheelViewFill.setVisibility(View.VISIBLE);
                tvSelectedText.setVisibility(View.VISIBLE);
                viewWellness.setVisibility(View.VISIBLE);
                slowSmoothScrollTo(scrollView, (int) rlWheel.getPivotY(), 700);
                // Repeats the same scroll 750 ms later, after the first 700 ms scroll has ended,
                // reading the pivot Y again and re-running the end step that shows the pager.
                new Handler().postDelayed(() -> slowSmoothScrollTo(scrollView, (int) rlWheel.getPivotY(), 700), 750);
            }

        }, 1000);
    }

    @Override
    public void getRadius(int radius2) {
        Log.e("called", "one more time");
        this.radius2 = radius2;
        this.radius2 = radius2 + 10;
        if (!isWidthGet) {
            assignViews();
            isWidthGet = true;
            ViewGroup.LayoutParams params = demoView.getLayoutParams();
            // Example: a reported radius of 300 stores 310, so the overlay view becomes 210 dp
            // square after dip2px converts it to pixels.
            params.height = DisplayUtil.dip2px(this, this.radius2 - 100);
            params.width = DisplayUtil.dip2px(this, this.radius2 - 100);
            demoView.setLayoutParams(params);
        }
    }

    /**
     * Animates the scroll position from the current Y to toY over the given milliseconds,
     * scrolling on each animation frame; any non-zero target also reveals the pager and unlocks
     * the center when it finishes.
     */
    private void slowSmoothScrollTo(ScrollView scrollView, final int toY, int duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator animator = ValueAnimator.ofInt(scrollView.getScrollY(), toY);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int scrollY = (Integer) animation.getAnimatedValue();
                    scrollView.scrollTo(0, scrollY);
                }
            });
            animator.start();
            // The listener is added right after start, which still works because the end callback
            // only fires once the duration has passed.
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A target of 0 is the collapse scroll from the center tap, so the pager stays
                    // hidden and the center stays as it was.
                    if (toY != 0) {

                        viewPager.setVisibility(View.VISIBLE);
                        llCenter.setClickable(true);
                    }
                }
            });
        } else {
            // Fallback for platform levels below Honeycomb, where the scroll is not timed and the
            // pager is shown at once.
            scrollView.smoothScrollTo(0, toY);
            if (toY != 0) {

                viewPager.setVisibility(View.VISIBLE);
                llCenter.setClickable(true);
            }

        }
    }


    /**
     * Scrolls to the bottom of the content frame; posting to the scroll view delays the read of
     * getBottom until the views have been laid out.
     */
    private final void focusOnView() {
        scrollView.post(new Runnable() {
            public final void run() {
                scrollView.scrollTo(0, content_main.getBottom());
            }
        });
    }


    /**
     * Loads every category score, the total wellness score, and the pet's weight and weight unit,
     * and caches the reply for the breed and age pages.
     */
    public void getGraph() {
        progressDialog.show();
        JsonObject object = new JsonObject();
        object.addProperty("pet_id", petDto.getPetId());
        ApiInterface apiInterface = ApiClient.getClient(WeightGraphActivity_.this).create(ApiInterface.class);
        apiInterface.breedAgeWellness(object).enqueue(new Callback<BreedAgeWellnesRes>() {
            @Override
            public void onResponse(Call<BreedAgeWellnesRes> call, Response<BreedAgeWellnesRes> response) {
                breedAgeWellnesRes = response.body();
                progressDialog.dismiss();

                // On a null body or a reply without success, the labels keep their old text and
                // breedAgeWellnesRes keeps the null or failed value.
                if (breedAgeWellnesRes != null && breedAgeWellnesRes.isSuccess()) {
                    petWeight = breedAgeWellnesRes.getResponse().
                            getPetDetails().getPetsHealth().getWeight();
                    Log.e("weight", petWeight + "==");
                    // Each label shows its score as text through string joining, so a score of 7
                    // shows as "7".
                    iv14Parasite.setText(breedAgeWellnesRes.getResponse().getAllScore().getParasiteScore() + "");
                    iv13Weight.setText(breedAgeWellnesRes.getResponse().getAllScore().getWeightScore() + "");
                    weightType = breedAgeWellnesRes.getResponse().
                            getPetDetails().getPetsHealth().getWeightType();
                    iv12Breed.setText(breedAgeWellnesRes.getResponse().getAllScore().getBreedScore() + "");
                    iv19Age.setText(breedAgeWellnesRes.getResponse().getAllScore().getAgeScore() + "");
                    iv18Dental.setText(breedAgeWellnesRes.getResponse().getAllScore().getDentalScore() + "");
                    iv17Happiness.setText(breedAgeWellnesRes.getResponse().getAllScore().getHappinessScore() + "");
                    iv16Health.setText(breedAgeWellnesRes.getResponse().getAllScore().getHealthScore() + "");
                    iv15Vaccintaion.setText(breedAgeWellnesRes.getResponse().getAllScore().getVaccinationScore() + "");

                    //totalScore

                    tvTotalWellnessScore.setText(breedAgeWellnesRes.getResponse().getWellnessScore() + "");

                }
            }

            @Override
            public void onFailure(Call<BreedAgeWellnesRes> call, Throwable t) {
                Log.e("error breed", call.toString());
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Shared endpoint for vaccination and parasite: the enum chooses which part of the reply is
     * used, and a null date means first load (build the page) while a non-null date means an
     * update (refresh the page already built).
     */
    public void getVaccinationData(String date, VaccinationParasiteEnum vaccinationParasite,
                                   int updateType) {
        JsonObject object = new JsonObject();
        object.addProperty("pet_id", petDto.getPetId());
        // The update type and date are sent only with a date, so first loads send just the pet id.
        if (date != null) {
            object.addProperty("date_update_type", updateType);
            object.addProperty("date", date);
        }
        ApiInterface apiInterface = ApiClient.getClient(WeightGraphActivity_.this).create(ApiInterface.class);
        apiInterface.vaccinationAndParasite(object).enqueue(new Callback<VaccinationWellnessRes>() {
            @Override
            public void onResponse(Call<VaccinationWellnessRes> call, Response<VaccinationWellnessRes> response) {
                VaccinationWellnessRes res = response.body();
                // A null body or missing response only hides the dialog, leaving the current pages
                // unchanged.
                if (res == null || res.getResponse() == null) {
                    progressDialog.dismiss();
                    return;
                }
                // Stored before the branch below so callParasiteFragment and updateParasiteValue
                // both see the new parasite score.
                paraSiteScore = res.getResponse().getAllScore().getParasiteScore();
                progressDialog.dismiss();
                tvTotalWellnessScore.setText(res.getResponse().getWellnessScore() + "");
                switch (vaccinationParasite) {
                    case PARASITE:
                        if (date == null) {
                            String fleaDate = res.getResponse().
                                    getPetDetails().getPetsHealth().getFleaControlDate();
                            String wormingDate = res.getResponse().
                                    getPetDetails().getPetsHealth().getWormingTreatmentDate();
                            callParasiteFragment(fleaDate, wormingDate);
                        } else {
                            String fleaDate = res.getResponse().
                                    getPetDetails().getPetsHealth().getFleaControlDate();
                            String wormingDate = res.getResponse().
                                    getPetDetails().getPetsHealth().getWormingTreatmentDate();

                            updateParasiteValue(fleaDate, wormingDate);
                        }
                        break;
                    case VACCINATION:

                        if (date == null) {
                            callVaccinationFragment(res);

                        } else {
                            // Update mode expects vaccinationWellnessFragment from an earlier
                            // first load; the next vaccination date is parsed and checked against
                            // the page, and then the score is refreshed.
                            updateVaccinationScore(res.getResponse().getPetDetails().getPetsHealth().getNextVaccinationDate());
                            vaccinationWellnessFragment.setScore(res.getResponse().getAllScore().getVaccinationScore());
                        }
                        break;
                }


            }

            @Override
            public void onFailure(Call<VaccinationWellnessRes> call, Throwable t) {
                progressDialog.dismiss();

            }
        });

    }

    /**
     * Sends the pet's weight for scoring; a null weight means first load (build the three weight
     * pages) and a non-null weight means the user entered a new value, which refreshes the pages
     * and returns to page 0.
     */
    public void getWeightData(String weight) {
        JsonObject object = new JsonObject();
        object.addProperty("pet_id", petDto.getPetId());
        object.addProperty("user_id", preference.getString("user_id"));
        object.addProperty("weight_unit", petDto.getWeightType());
        if (weight != null) {
            // Only the first space-separated token is parsed, so "12.5 kg" gives 12.5; a
            // non-numeric token makes parseDouble throw NumberFormatException.
            String[] w = weight.split(" ");
            if (w.length > 0) {
                petWeight = Double.parseDouble(w[0]);
            }
            object.addProperty("weight", petWeight);
        } else {
            object.addProperty("weight", petWeight);
        }
        ApiInterface apiInterface = ApiClient.getClient(WeightGraphActivity_.this).create(ApiInterface.class);
        apiInterface.weightWellness(object).enqueue(new Callback<WeightWellnessRes>() {
            @Override
            public void onResponse(Call<WeightWellnessRes> call, Response<WeightWellnessRes> response) {

                if (response.isSuccessful()) {
                    WeightWellnessRes res = response.body();
                    Log.e("weight", "called ");

                    // Only a successful HTTP status with a successful body updates anything; the
                    // dialog is dismissed below in every case.
                    if (res.isSuccess()) {
                        if (res.getResponse() != null) {
                            if (res.getResponse().getPetDetails() != null) {
                                // Takes the weight the server now holds for the pet, replacing the
                                // value parsed from input.
                                petWeight = res.getResponse().
                                        getPetDetails().getPetsHealth().getWeight();
                            }
                            tvTotalWellnessScore.setText(res.getResponse().getWellnessScore() + "");
                        }

                        if (weight != null) {
                            viewPager.setCurrentItem(0);
                            scrollView.setVisibility(View.VISIBLE);
                            // After an update the first page gets its score through setScoreLabel,
                            // whereas the first load below uses setScore.
                            weightFirstFragment.setScoreLabel(res.getResponse().getAllScore().getWeightScore());
                            weightSecondFragment.setWeight(res.getResponse().getPetDetails().getPetsHealth().getWeight());
                            weightSecondFragment.setWeightGraph(res.getResponse().getPetDetails().getWeightGraph(), weightType);
                        } else {
                            weightFirstFragment.setScore(res.getResponse().getAllScore().getWeightScore());
                            weightSecondFragment.setWeight(res.getResponse().getPetDetails().getPetsHealth().getWeight());
                            weightSecondFragment.setWeightGraph(res.getResponse().getPetDetails().getWeightGraph(), weightType);
                            // Passes the stored weight so the update page opens with the current
                            // value.
                            callWeightFragment(petWeight);
                        }

                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<WeightWellnessRes> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("weight", "error");
            }
        });

    }

    @Override
    public void nextFragment() {
        scrollView.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onUpdateWeight() {
        scrollView.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(2);
    }

    @Override
    public void pressBack() {
        viewPager.setCurrentItem(0);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBack() {
        scrollView.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void updateWeight(String weight) {

        getWeightData(weight);
    }

    /**
     * Fills the pager with three weight pages in fixed order: 0 first page, 1 detail page, 2
     * update page; nextFragment and onUpdateWeight rely on this order.
     */
    private void callWeightFragment(double petWeight) {
        UpdateWeightFragment updateWeightFragment = new UpdateWeightFragment();
        updateWeightFragment.setPetWeight(petWeight);
        updateWeightFragment.setWeightType(weightType);
        updateWeightFragment.setSwitchWeightListener(this);
        adapter.clear();
        adapter.addFragment(weightFirstFragment, "Basic");
        adapter.addFragment(weightSecondFragment, "sdf");
        adapter.addFragment(updateWeightFragment, "sdf");
        adapter.notifyDataSetChanged();

        // Setting the adapter again makes the pager rebuild its pages from the refilled list.
        viewPager.setAdapter(adapter);
        scrollView.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0);

    }


    /**
     * Builds the age page from the cached getGraph reply; the pet's age is taken in human years
     * from that reply.
     */
    private void callAgeFragment() {
        if (breedAgeWellnesRes == null) {
            progressDialog.dismiss();
            return;
        }
        AgeWellnessFragment ageWellnessFragment = new AgeWellnessFragment();
        ageWellnessFragment.setPetName(petDto.getPetName());
        ageWellnessFragment.setScore(breedAgeWellnesRes.getResponse().getAllScore().getAgeScore());
        ageWellnessFragment.setAge(breedAgeWellnesRes.getResponse().getPetHumanYear());
        adapter.clear();
        adapter.addFragment(ageWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        progressDialog.dismiss();
    }

    /**
     * Builds the breed page from the cached getGraph reply together with the pet's name and breed
     * name.
     */
    private void callBreedFragment() {
        if (breedAgeWellnesRes == null) {
            progressDialog.dismiss();
            return;
        }
        BreedWellnessFragment breedWellnessFragment = new BreedWellnessFragment();
        breedWellnessFragment.setPetName(petDto.getPetName(), petDto.getBreedName());
        breedWellnessFragment.setScore(breedAgeWellnesRes.getResponse().getAllScore().getBreedScore());
        adapter.clear();
        adapter.addFragment(breedWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        progressDialog.dismiss();

    }

    /**
     * Creates a new vaccination page from the reply's next vaccination date and score and stores
     * it in the field for later updates.
     */
    private void callVaccinationFragment(VaccinationWellnessRes res) {
        vaccinationWellnessFragment = new VaccinationWellnessFragment();
        vaccinationWellnessFragment.setPetName(petDto.getPetName());
        vaccinationWellnessFragment.setDate(res.getResponse().getPetDetails()
                .getPetsHealth().getNextVaccinationDate());
        vaccinationWellnessFragment.setScore(res.getResponse().getAllScore().getVaccinationScore());
        adapter.clear();
        adapter.addFragment(vaccinationWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        vaccinationWellnessFragment.setVaccinatonListner(this);

    }

    /**
     * Creates a new parasite page with the stored parasite score and the flea and worming dates,
     * and stores it in the field so updateParasiteValue can refresh it.
     */
    private void callParasiteFragment(String fleaDate, String wormingDate) {
        parasiteWellnessFragment = new ParasiteWellnessFragment();
        parasiteWellnessFragment.setScore(paraSiteScore);
        parasiteWellnessFragment.setPetName(petDto.getPetName());
        parasiteWellnessFragment.setFleaDate(fleaDate);
        parasiteWellnessFragment.setWormingDate(wormingDate);
        parasiteWellnessFragment.setParasiteListner(this);
        adapter.clear();
        adapter.addFragment(parasiteWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
    }

    /**
     * Builds the dental intro page and two question pages; saved answers are loaded into the
     * question pages only when the reply has any.
     */
    private void calldentalWellnessFragment(DentalWellnessRes res) {
        dentalWellnessFirstFragment = new DentalWellnessFirstFragment();
        dentalWellnessFirstFragment.setViewPager(viewPager);
        dentalWellnessFirstFragment.setDentalStartListener(this);
        dentalWellnessFirstFragment.setScore(res.getResponse().getAllScore().getDentalScore());
        dentalQuestionFragment1 = new DentalQuestionFragment1();
        if (!res.getResponse().getPetDetails().getDentalAnsList().isEmpty()) {
            dentalQuestionFragment1.setSelectedAnswer(res.getResponse().getPetDetails().getDentalAnsList().get(0).getAnswers());
        }
        dentalQuestionFragment2 = new DentalQuestionFragment2();
        if (!res.getResponse().getPetDetails().getDentalAnsList().isEmpty()) {
            // A non-empty answer list is read at indices 0 and 1, so it is expected to hold an
            // entry for each of the two questions.
            dentalQuestionFragment2.setSelectedAnswer(res.getResponse().getPetDetails().getDentalAnsList().get(1).getAnswers());
        }
        dentalQuestionFragment2.setDentalQuestionListener(this);
        dentalQuestionFragment1.setViewPager(viewPager);
        dentalQuestionFragment2.setViewPager(viewPager);
        adapter.clear();
        adapter.addFragment(dentalWellnessFirstFragment, "age");
        adapter.addFragment(dentalQuestionFragment1, "dental 1");
        adapter.addFragment(dentalQuestionFragment2, "dental 1");
        viewPager.setAdapter(adapter);
        // Keeps all three pages alive so onSubmitDentalAnswer can read answers from both question
        // pages.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onUpdatVaccinationDate(String date) {
        getVaccinationData(date, VaccinationParasiteEnum.VACCINATION, 1);

    }


    /**
     * Selects which branch of the shared vaccination and parasite reply getVaccinationData uses.
     */
    enum VaccinationParasiteEnum {
        VACCINATION, PARASITE
    }


    /**
     * Parses the server date in year-month-day form and passes it to the vaccination page; if
     * parsing fails, the stack trace is printed and the page is not checked.
     */
    private void updateVaccinationScore(String date) {


        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat showFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date1 = serverFormat.parse(date);
            vaccinationWellnessFragment.checkDate(date1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Refreshes the existing parasite page in place with new dates and the score stored by
     * getVaccinationData, and then tells it to redraw its values.
     */
    private void updateParasiteValue(String fleaDate, String wormingDate) {

        parasiteWellnessFragment.setWormingDate(wormingDate);
        parasiteWellnessFragment.setFleaDate(fleaDate);
        parasiteWellnessFragment.setScore(paraSiteScore);
        parasiteWellnessFragment.setScoreLabel(paraSiteScore);
        parasiteWellnessFragment.updateValues();
    }

    /**
     * Sets the pet id on the request; an empty request from the wheel fetches saved answers, and a
     * filled one from onSubmitDentalAnswer submits them. Either success rebuilds the dental pages.
     */
    public void callDentalApi(DentalWellnessReq req) {
        req.setPetId(petDto.getPetId());
        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
        apiService.callDentalWellness(req).enqueue(new Callback<DentalWellnessRes>() {
            @Override
            public void onResponse(Call<DentalWellnessRes> call, Response<DentalWellnessRes> response) {
                DentalWellnessRes res = response.body();
                if (res != null && res.getSuccess()) {
                    tvTotalWellnessScore.setText(res.getResponse().getWellnessScore() + "");
                    calldentalWellnessFragment(res);

                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<DentalWellnessRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as callDentalApi for happiness; the reply rebuilds the five happiness pages and
     * updates the total score.
     */
    public void callHappinessWellnessApi(HappinessWellnessReq req) {
        req.setPetId(petDto.getPetId());
        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
        apiService.callHappinessWellness(req).enqueue(new Callback<HappinessWellnessRes>() {
            @Override
            public void onResponse(Call<HappinessWellnessRes> call, Response<HappinessWellnessRes> response) {
                HappinessWellnessRes res = response.body();
                if (res != null && res.getSuccess()) {
                    callHappinessFragment(res);
                    tvTotalWellnessScore.setText(res.getResponse().getWellnessScore() + "");

                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HappinessWellnessRes> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the happiness intro page and four question pages, loading saved answers by question
     * id.
     */
    private void callHappinessFragment(HappinessWellnessRes res) {
        happinessWellnessFragment = new HappinessWellnessFragment();
        happinessWellnessFragment.setViewPager(viewPager);
        happinessWellnessFragment.setScore(res.getResponse().getAllScore().getHappinessScore());

        happinessQuestionFragment1 = new HappinessQuestionFragment1();
        happinessQuestionFragment1.setPetName(petDto.getPetName());
        happinessQuestionFragment1.setPetType(petDto.getPetType());
        HashMap<Integer, List<Integer>> map = new HashMap<>();

        // Maps question id to answers; if an id appears twice, the later entry wins. An id with no
        // entry gives null from map.get, and that null is passed to the page.
        for (int i = 0; i < res.getResponse().getPetDetails().getHappinessAnsList().size(); i++) {
            map.put(res.getResponse().getPetDetails().getHappinessAnsList().get(i).getQuestionId(), res.getResponse().getPetDetails().getHappinessAnsList().get(i).getAnswers());
        }

        if (!res.getResponse().getPetDetails().getHappinessAnsList().isEmpty()) {
            // Question 1 takes the list of issue ids; the available issues come from the reply's
            // behaviour issue list.
            happinessQuestionFragment1.setSelectedIssueList(map.get(1));
        }
        happinessQuestionFragment1.setLists(res.getResponse().getBehaviourIssueList());
        happinessQuestionFragment1.setViewPager(viewPager);
        happinessQuestionFragment2 = new HappinessQuestionFragment2();
        happinessQuestionFragment2.setPetName(petDto.getPetName());
        // Question 2 is filled from the pet's activity type only when the pet has an activity
        // behaviour record.
        if (res.getResponse().getPetDetails().getPetsActivityBehaviour() != null) {
            happinessQuestionFragment2.setData(res.getResponse().getPetDetails().getPetsActivityBehaviour().getActiveType());
        }
        happinessQuestionFragment2.setViewPager(viewPager);

        happinessQuestionFragment3 = new HappinessQuestionFragment3();
        if (!res.getResponse().getPetDetails().getHappinessAnsList().isEmpty()) {
            happinessQuestionFragment3.setSelectedAnswer(map.get(3));

        }
        happinessQuestionFragment3.setViewPager(viewPager);

        happinessQuestionFragment4 = new HappinessQuestionFragment4();
        if (!res.getResponse().getPetDetails().getHappinessAnsList().isEmpty()) {
            happinessQuestionFragment4.setSelectedAnswer(map.get(4));
        }
        happinessQuestionFragment4.setViewPager(viewPager);
        happinessQuestionFragment4.setHappinessListener(this);
        adapter.clear();
        adapter.addFragment(happinessWellnessFragment, "age");
        adapter.addFragment(happinessQuestionFragment1, "dental 1");
        adapter.addFragment(happinessQuestionFragment2, "dental 1");
        adapter.addFragment(happinessQuestionFragment3, "dental 1");
        adapter.addFragment(happinessQuestionFragment4, "dental 1");
        viewPager.setAdapter(adapter);

    }

    /**
     * Health uses the dental request type; an empty request from the wheel fetches saved answers,
     * and onSubmitHealthQuestion sends the filled one.
     */
    public void callHealthWellnessApi(DentalWellnessReq req) {
        req.setPetId(petDto.getPetId());
        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
        apiService.callHealthWellness(req).enqueue(new Callback<HealthWellnessRes>() {
            @Override
            public void onResponse(Call<HealthWellnessRes> call, Response<HealthWellnessRes> response) {
                HealthWellnessRes res = response.body();
                if (res != null && res.getSuccess()) {
                    tvTotalWellnessScore.setText(res.getResponse().getWellnessScore() + "");
                    callHealthFragment(res);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HealthWellnessRes> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error", t.getMessage() + "===");
            }
        });

    }

    /**
     * Builds the health intro page and four question pages, loading saved answers by question id;
     * unlike the happiness flow, missing ids are skipped instead of passed on as null.
     */
    private void callHealthFragment(HealthWellnessRes res) {
        HashMap<Integer, List<Integer>> map = new HashMap<>();

        for (int i = 0; i < res.getResponse().getPetDetails().getHealthAnsList().size(); i++) {
            map.put(res.getResponse().getPetDetails().getHealthAnsList().get(i).getQuestionId(), res.getResponse().getPetDetails().getHealthAnsList().get(i).getAnswers());
        }
        healthWellnessFragment = new HealthWellnessFragment();
        healthWellnessFragment.setViewPager(viewPager);
        healthWellnessFragment.setScore(res.getResponse().getAllScore().getHealthScore());
        healthQuestionFragment1 = new HealthQuestionFragment1();
        healthQuestionFragment1.setPetName(petDto.getPetName());
        if (!res.getResponse().getPetDetails().getHealthAnsList().isEmpty()) {
            if (map.get(1) != null) {
                // Question 1 uses only the first saved answer, as the request status.
                healthQuestionFragment1.setRequestStatus(map.get(1).get(0));
            }
        }
        healthQuestionFragment1.setPetId(petDto.getPetId());

        // The vet clinic name is set only when a clinic record exists, but the registration flag
        // is always read from the additional detail.
        if (res.getResponse().getPetDetails().getPetsAdditionalDetail().getPetVetClinic() != null) {
            healthQuestionFragment1.setVetClicnicName(res.getResponse().
                    getPetDetails().getPetsAdditionalDetail().getPetVetClinic().getVetClinicName());
        }
        healthQuestionFragment1.setIsRegWithVetClinic(res.getResponse().
                getPetDetails().getPetsAdditionalDetail().getIsRegWithVetClinic());
        healthQuestionFragment1.setViewPager(viewPager);

        healthQuestionFragment2 = new HealthQuestionFragment2();
        healthQuestionFragment2.setPetType(petDto.getPetType());
        healthQuestionFragment2.setPetName(petDto.getPetName());
        // Question 2 receives the pet's saved health issues and the full list of issues to choose
        // from.
        healthQuestionFragment2.setHealthIssueArrays(res.getResponse().getPetDetails().getPetsHealth().getHealthIssueArray());
        healthQuestionFragment2.setLists(res.getResponse().getHealthIssueList());
        healthQuestionFragment2.setViewPager(viewPager);

        healthQuestionFragment3 = new HealthQuestionFragment3();
        if (!res.getResponse().getPetDetails().getHealthAnsList().isEmpty()) {
            if (map.get(3) != null) {
                healthQuestionFragment3.setSelectedAnswer(map.get(3));
            }

        }
        healthQuestionFragment3.setViewPager(viewPager);

        healthQuestionFragment4 = new HealthQuestionFragment4();
        if (!res.getResponse().getPetDetails().getHealthAnsList().isEmpty()) {
            if (map.get(4) != null) {
                healthQuestionFragment4.setSelectedAnswer(map.get(4));
            }

        }
        healthQuestionFragment4.setViewPager(viewPager);
        // Only the last question page has the listener, so submission starts from page 4 and reads
        // pages 2 to 4 in onSubmitHealthQuestion.
        healthQuestionFragment4.setListner(this);
        adapter.clear();
        adapter.addFragment(healthWellnessFragment, "age");
        adapter.addFragment(healthQuestionFragment1, "dental 1");
        adapter.addFragment(healthQuestionFragment2, "dental 1");
        adapter.addFragment(healthQuestionFragment3, "dental 1");
        adapter.addFragment(healthQuestionFragment4, "dental 1");
        viewPager.setAdapter(adapter);
    }
}
