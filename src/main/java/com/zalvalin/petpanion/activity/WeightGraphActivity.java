/*
 * Shows one pet's wellness wheel and loads a category's score page into a paging view when that
 * category is picked. Every category is fetched from the server through Retrofit. onCreate reads
 * the pet from the intent extra "object" and builds the two weight pages. initView wires the
 * wheel, whose radius callback runs assignViews once to collect the score labels and open the
 * label ring, which calls getGraph to fill every label. Picking a wheel position starts that
 * category's request, and its response clears the shared adapter and refills it with new
 * fragments. Those fragments call back through the listener interfaces to submit answers or dates
 * through the same request methods, which read back the fragment fields the earlier response
 * created.
 */
package com.zalvalin.petpanion.activity;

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
 * Acts as the single callback target for the weight, vaccination, parasite, dental, happiness and
 * health fragments, so each fragment only triggers page changes or requests and the activity owns
 * all network calls and adapter rebuilding.
 */
public class WeightGraphActivity extends AppCompatActivity implements WheelView.OnGetRadius, WeightFirstFragment.SwitchWeightListener,
        weightSecondFragment.SwitchWeightListener, UpdateWeightFragment.SwitchWeightListener, VaccinationWellnessFragment.VaccinatonListner,
        ParasiteWellnessFragment.ParasiteListner, DentalWellnessFirstFragment.DentalStartListener, DentalQuestionFragment2.DentalQuestionListener,
HappinessQuestionFragment4.HappinessListener , HealthQuestionFragment4.HealthListner{
    /**
     * Pages are switched in code here through setCurrentItem from the listener callbacks; the
     * adapter behind it is swapped whenever a category response arrives.
     */
    CostomViewPagar viewPager;
    /**
     * One adapter shared by every category: each call*Fragment method clears it, adds its pages in
     * a fixed order and sets it on the pager again, so page indices used by the listeners depend
     * on that order.
     */
    WeightAdapter adapter;
    /**
     * Both weight pages are built once in onCreate and reused by every weight response, which
     * pushes new scores and graph data into them instead of recreating them.
     */
    WeightFirstFragment weightFirstFragment;
    weightSecondFragment weightSecondFragment;
    @BindView(R.id.tv_pet_name)
    TextViewPetPanionRegular tvPetName;
    View demoView;
    private WheelViewFill wheelViewFill;
    LinearLayout llCenter;
    private FrameLayout content_main;
    /**
     * Pet passed in by the caller; every request reads the pet id from it and several pages read
     * the name, breed and type.
     */
    PetsList petDto;
    /**
     * Weight unit type from the last successful getGraph response, passed on to the update page
     * and used when drawing the weight graph; stays 0 until that response arrives.
     */
    int weightType = 0;
    SharedPreference preference;
    WhiteProgressDialog progressDialog;
    private WheelView demoWheelView;
    TextView tvSelectedText;
    BreedAgeWellnesRes breedAgeWellnesRes;
    /**
     * Current weight: seeded by getGraph, replaced by the parsed user input or by the weight
     * response, and sent as "weight" in every weight request.
     */
    double petWeight;

    /**
     * Back button bound through ButterKnife; it simply closes this screen.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    private final String TAG = "CircleMenu";

    /**
     * Score labels fanned out around the wheel; iv11 is a separate toggle whose tag holds the open
     * or closed state.
     */
    private TextView iv11, iv12Breed, iv13Weight, iv14Parasite, iv15Vaccintaion, iv16Health, iv17Happiness, iv18Dental, iv19Age, iv20;

    TextView tvTotalWellnessScore;
    int i = 0;


    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * Labels animated by showCircleMenu and closeCircleMenu, in the order assignViews adds them;
     * that order fixes each label's angle on the ring.
     */
    private List<View> imageViews2 = new ArrayList<>();

    private final int radius1 = 500;
    /**
     * Distance in pixels each label travels from the centre, set by getRadius to the reported
     * wheel radius plus 10.
     */
    private int radius2 = 0;
    /**
     * Makes the one-time setup in getRadius run only on the first radius callback.
     */
    boolean isWidthGet;
    CustomScrollView scrollView;
    VaccinationWellnessFragment vaccinationWellnessFragment;
    ParasiteWellnessFragment parasiteWellnessFragment;
    DentalWellnessFirstFragment dentalWellnessFirstFragment;
    DentalQuestionFragment1 dentalQuestionFragment1;
    DentalQuestionFragment2 dentalQuestionFragment2 ;
    HappinessWellnessFragment happinessWellnessFragment;
    HappinessQuestionFragment1 happinessQuestionFragment1 ;
    HappinessQuestionFragment2 happinessQuestionFragment2 ;
    HappinessQuestionFragment3 happinessQuestionFragment3 ;
    HappinessQuestionFragment4 happinessQuestionFragment4 ;
    HealthQuestionFragment1 healthQuestionFragment1;
    HealthQuestionFragment2 healthQuestionFragment2;
    HealthQuestionFragment3 healthQuestionFragment3;
    HealthQuestionFragment4 healthQuestionFragment4;

    HealthWellnessFragment healthWellnessFragment;

    /**
     * Called by the parasite page after a flea or worming date change; passing a non-null date
     * makes the response update the existing parasite page instead of building a new one.
     */
    @Override
    public void onUpdateFleaWorm(String date, int dateUpdateType) {
        getVaccinationData(date, VaccinationParasiteEnum.PARASITE, dateUpdateType);
    }

    /**
     * Moves from the dental intro page to page 1, the first dental question, matching the order
     * set in calldentalWellnessFragment.
     */
    @Override
    public void nextDentalFragment() {
        scrollView.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(1);
    }

    /**
     * Collects both dental answer lists as question ids 1 and 2 and sends them; the two question
     * fragments must already exist, so this only works after a dental response has built them.
     */
    @Override
    public void onSubmitDentalAnswer() {
        DentalWellnessReq dentalWellnessReq = new DentalWellnessReq();
        dentalWellnessReq.setPetId(petDto.getPetId());
        Question question = new Question();
        question.setQuestionId(1);
        question.setAnswers(dentalQuestionFragment1.getAnswerList());
        Question question2 = new Question();
        question2.setQuestionId(2);
        question2.setAnswers(dentalQuestionFragment2.getAnswerList());
        List<Question> questions = new ArrayList<>();
        questions.add(question);
        questions.add(question2);
        dentalWellnessReq.setQuestion(questions);
        callDentalApi(dentalWellnessReq);
    }

    /**
     * Builds the happiness request from the four question pages, adding a question only when it
     * has an answer, so the server receives just the answered ones; for example, if only page 3
     * has answers the list holds one entry with id 3.
     */
    @Override
    public void onSubmitHappinessQuestion() {
        HappinessWellnessReq happinessWellnessReq  = new HappinessWellnessReq();
        happinessWellnessReq.setPetId(petDto.getPetId());

        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question = null;
        if(!happinessQuestionFragment1.getSelectedIssueList().isEmpty()){

           question = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question.setQuestionId(1);
            question.setAnswers(happinessQuestionFragment1.getSelectedIssueList());

        }
        List<Integer> activity = new ArrayList<>();
        // An activity number of 0 counts as nothing selected, so question 2 is left out rather
        // than sent with a zero answer.
        if (!(happinessQuestionFragment2.getActiveNumber()==0)){
            activity.add(happinessQuestionFragment2.getActiveNumber());

        }

        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question2 = null;

        if(!activity.isEmpty()){
            question2 = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question2.setQuestionId(2);
            question2.setAnswers(activity);
        }
        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question3 = null;

        if(!happinessQuestionFragment3.getAnswerList().isEmpty()) {
            question3 = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question3.setQuestionId(3);
            question3.setAnswers(happinessQuestionFragment3.getAnswerList());
        }

        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question4 = null;

        if(!happinessQuestionFragment4.getAnswerList().isEmpty()) {
           question4 = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question4.setQuestionId(4);
            question4.setAnswers(happinessQuestionFragment4.getAnswerList());
        }

        // Questions are appended in id order 1 to 4, skipping the ones left null above.
        List<com.zalvalin.petpanion.model.reqDTO.happinessReq.Question> questions = new ArrayList<>();
        if(question!=null){
            questions.add(question);
        }
        if(question2!=null){
            questions.add(question2);
        }
        if(question3!=null){
            questions.add(question3);
        }
        if(question4!=null){
            questions.add(question4);
        }

        happinessWellnessReq.setQuestion(questions);
        callHappinessWellnessApi(happinessWellnessReq);
    }

    @Override
    public void onSubmitHealthQuestion() {
        DentalWellnessReq dentalWellnessReq  =new DentalWellnessReq();
        dentalWellnessReq.setPetId(petDto.getPetId());

        Question question = new Question();
        List<Integer> answerId  = new ArrayList<>();
        answerId.add(2);

        question.setQuestionId(1);
        question.setAnswers(answerId);

        Question question2 = new Question();
        question2.setQuestionId(2);
        question2.setAnswers(healthQuestionFragment2.getSelectedIssueList());

        Question question3 = new Question();
        question3.setQuestionId(3);
        question3.setAnswers(healthQuestionFragment3.getAnswerList());

        Question question4 = new Question();
        question4.setQuestionId(4);
        question4.setAnswers(healthQuestionFragment4.getAnswerList());

        List<Question> questions = new ArrayList<>();
        questions.add(question);
        questions.add(question2);
        questions.add(question3);
        questions.add(question4);
        dentalWellnessReq.setQuestion(questions);
        callHealthWellnessApi(dentalWellnessReq);

    }

    /**
     * Tells getVaccinationData which page to build or update, since vaccination and parasite data
     * come from the same request.
     */
    enum VaccinationParasiteEnum {
        VACCINATION,
        PARASITE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_graph);
        SegmentUtils.getInstance().callScreen(this,getClass().getSimpleName());
        ButterKnife.bind(this);
        preference = SharedPreference.getInstance(this);
        tvTotalWellnessScore = findViewById(R.id.tv_total_wellness_score);
        progressDialog = new WhiteProgressDialog(this,0);
        // The pet must be supplied as a serializable extra under "object"; the name is shown right
        // away and the id is used by every request.
        petDto = (PetsList) getIntent().getSerializableExtra("object");
        tvPetName.setText("" + petDto.getPetName());

        initView();

        demoView = findViewById(R.id.demo);
        demoWheelView = findViewById(R.id.demowheelview);
        tvSelectedText = findViewById(R.id.tv_selected_text);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        viewPager = findViewById(R.id.vp_wellness);
        viewPager.disableScroll(true);
        weightFirstFragment = new WeightFirstFragment();
        weightFirstFragment.setPetName(petDto.getPetName());
        weightFirstFragment.setSwitchWeightListener(this);
        weightSecondFragment = new weightSecondFragment();
        weightSecondFragment.setPetName(petDto.getPetName());
        weightSecondFragment.setSwitchWeightListener(this);
        adapter = new WeightAdapter(getSupportFragmentManager());
        llCenter = findViewById(R.id.ll);
        scrollView.setEnableScrolling(true);
        // Tapping the centre reopens the ring, hides the filled wheel, demo wheel and selected
        // text, and scrolls back to the top over 1000 ms.
        llCenter.setOnClickListener(v -> {
            showCircleMenu();
            wheelViewFill.setVisibility(View.GONE);
            demoWheelView.setVisibility(View.GONE);
            tvSelectedText.setVisibility(View.GONE);
            slowSmoothScrollTo(scrollView, 0, 1000);
        });

    }

    /**
     * Connects the wheel: registers this activity for the radius callback and maps each checked
     * position to its category request, then shows that position's text from R.array.text and
     * closes the ring.
     */
    private void initView() {
        wheelViewFill = findViewById(R.id.wheelView2);
        wheelView = findViewById(R.id.wheelView);
        wheelView.setRadiusListener(this);
        int blue = getResources().getColor(R.color.blue);
        int blue1 = getResources().getColor(R.color.blue);
        int blue2 = getResources().getColor(R.color.blue);
        int blue3 = getResources().getColor(R.color.blue);

        int blue4 = getResources().getColor(R.color.blue);
        int blue5 = getResources().getColor(R.color.blue);
        int blue6 = getResources().getColor(R.color.blue);
        wheelView.setColorDuration(500);
        // Positions 0 and 1 use the cached getGraph response; 2 to 4 send an empty request that
        // the call method fills with the pet id, which returns the saved answers; 5 to 7 fetch
        // with a null date or weight so the responses build fresh pages.
        wheelView.setOnCheckListener(position -> {
            switch (position) {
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
                    getVaccinationData(null, VaccinationParasiteEnum.VACCINATION, 1);
                    break;
                case 6:
                    getVaccinationData(null, VaccinationParasiteEnum.PARASITE, 2);
                    break;
                case 7:
                    getWeightData(null);
                    break;
            }
            // The string array is read by the same position, so it needs at least eight entries in
            // wheel order.
            String[] texts = getResources().getStringArray(R.array.text);
            tvSelectedText.setText(texts[position]);
            closeCircleMenu();
        });
        String[] texts = {"菜单1", "菜单2", "菜单3", "菜单4"};
        int[] icons = {R.drawable.ic_launcher_background};
        wheelView.setMenu(texts, icons);
        wheelView.setMenuTextColor(Color.WHITE);
    }

    /**
     * Toggles the ring from the iv11 view: a tag of true means open, so it rotates back from 45 to
     * 0 and closes; a null or false tag means closed, so the first click rotates to 45, stores
     * true and opens.
     */
    public void onClick(View v) {
        if (v.getId() == iv11.getId()) {
            Boolean b = (Boolean) iv11.getTag();
            if (b != null && b == true) {
                // 显示状态
                iv11.setTag(false);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                        iv11, "rotation", 45, 0);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                closeCircleMenu();
            } else {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                        iv11, "rotation", 0, 45);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                iv11.setTag(true);
                showCircleMenu();
            }
        }
    }

    private WheelView wheelView;

    /**
     * Looks up the score labels, adds them to imageViews2 in a fixed order (iv20, age, dental,
     * happiness, health, vaccination, parasite, weight, breed) and opens the ring; iv11 is looked
     * up but kept out of the ring.
     */
    private void assignViews() {
        content_main = (FrameLayout) findViewById(R.id.content_main);

        TextView view20 = (TextView) findViewById(R.id.iv20);
        iv20 = view20;
        imageViews2.add(iv20);
        TextView ageView = (TextView) findViewById(R.id.iv19_age);
        iv19Age = ageView;
        imageViews2.add(iv19Age);
        TextView dentalView = (TextView) findViewById(R.id.iv18_dental);
        iv18Dental = dentalView;
        imageViews2.add(iv18Dental);
        TextView happinessView = (TextView) findViewById(R.id.iv17_happiness);
        iv17Happiness = happinessView;
        imageViews2.add(iv17Happiness);
        TextView healthView = (TextView) findViewById(R.id.iv16_health);
        iv16Health = healthView;
        imageViews2.add(iv16Health);
        TextView vaccinationView = (TextView) findViewById(R.id.iv15_vaccination);
        iv15Vaccintaion = vaccinationView;
        imageViews2.add(iv15Vaccintaion);
        TextView parasiteView = (TextView) findViewById(R.id.iv14_parasite);
        iv14Parasite = parasiteView;
        imageViews2.add(iv14Parasite);
        TextView weightView = (TextView) findViewById(R.id.iv13_weight);
        iv13Weight = weightView;
        imageViews2.add(iv13Weight);
        TextView breedView = (TextView) findViewById(R.id.iv12_breed);
        iv12Breed = breedView;
        imageViews2.add(iv12Breed);
        iv11 = (TextView) findViewById(R.id.iv11);
        showCircleMenu();
    }

    /**
     * Hides the pager and moves each label from the centre to a point on a circle of radius
     * radius2, then refreshes every score with getGraph, so each opening triggers a new request.
     */
    private void showCircleMenu() {
        viewPager.setVisibility(View.INVISIBLE);
        for (int i = 0; i < imageViews2.size(); i++) {
            PointF endPointF = new PointF();
            // Integer spacing over size minus one: with nine labels 360 / 8 = 45, giving 0, 45, …,
            // 360, so the first and last labels both land at the 0 degree position.
            int angle = 360 / (imageViews2.size() - 1) * i;
            Log.d(TAG, "angle=" + angle);
            // Angle to radians, then cos and sin times radius2; for i = 2 the angle is 90, so x is
            // about 0 and y is radius2, which on screen is straight below the centre.
            endPointF.x = (float) Math.cos(Math.PI / 180 * angle) * radius2;
            endPointF.y = (float) Math.sin(Math.PI / 180 * angle) * radius2;
            Log.d(TAG, endPointF.toString());

            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(imageViews2.get(i), "translationX",
                    0, endPointF.x);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(imageViews2.get(i), "translationY",
                    0, endPointF.y);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);

            animatorSet.play(objectAnimatorX).with(objectAnimatorY);
            animatorSet.start();

        }
        getGraph();
    }

    /**
     * Reverses showCircleMenu over 1000 ms using the same angles, then shows the demo wheel with a
     * 10 degree turn and, after the same delay, reveals the filled wheel and text and scrolls to
     * the pager.
     */
    private void closeCircleMenu() {
        viewPager.setVisibility(View.VISIBLE);
        for (int i = 0; i < imageViews2.size(); i++) {
            PointF endPointF = new PointF();
            int angle = 360 / (imageViews2.size() - 1) * i;
            Log.d(TAG, "angle=" + angle);
            endPointF.x = (float) Math.cos(Math.PI / 180 * angle) * radius2;
            endPointF.y = (float) Math.sin(Math.PI / 180 * angle) * radius2;
            Log.d(TAG, endPointF.toString());

            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(imageViews2.get(i), "translationX",
                    endPointF.x, 0);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(imageViews2.get(i), "translationY",
                    endPointF.y, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);

            animatorSet.play(objectAnimatorX).with(objectAnimatorY);
            animatorSet.start();
        }
        demoWheelView.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation =  new RotateAnimation(0, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        demoWheelView.startAnimation(rotateAnimation);
        demoWheelView.setRotation(10);
        // The 1000 ms delay matches the label and rotate animations, so the filled wheel, selected
        // text and scroll start only after they finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wheelViewFill.setVisibility(View.VISIBLE);
                tvSelectedText.setVisibility(View.VISIBLE);
                slowSmoothScrollTo(scrollView, (int) (viewPager.getY()), 1000);
            }
        },1000);

    }

    @Override
    public void getRadius(int radius) {
        Log.e("called", "one more time");
        radius2 = radius;
        radius2 = radius2 + 10;
        if (!isWidthGet) {
            assignViews();
            isWidthGet = true;
            ViewGroup.LayoutParams layoutParams = demoView.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(this, radius2 - 100);
            layoutParams.width = DisplayUtil.dip2px(this, radius2 - 100);
            demoView.setLayoutParams(layoutParams);

        }
    }

    /**
     * Animates scrollY from its current value to des over time ms, calling scrollTo each frame for
     * a controlled speed; below SDK 11 it falls back to the view's own smoothScrollTo.
     */
    private void slowSmoothScrollTo(final ScrollView parent, int des, int time) {
        if (Build.VERSION.SDK_INT >= 11) {
            final ValueAnimator translationYAnim = ValueAnimator.ofInt(parent.getScrollY(), des);
            translationYAnim.setDuration(time);
            translationYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int height = (Integer) animation.getAnimatedValue();
                    parent.scrollTo(0, height);
                }
            });
            translationYAnim.start();
        } else {
            parent.smoothScrollTo(0, des);
        }
    }

    /**
     * Posted to the scroll view's queue so it runs after layout, when content_main has a measured
     * bottom edge to scroll to.
     */
    private final void focusOnView() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, content_main.getBottom());
            }
        });
    }


    /**
     * Fetches every category score for the pet and writes them into the ring labels and total
     * score, and caches the response for the age and breed pages. On a null body, a failed flag or
     * a network error it only closes the dialog, so the previous cache and labels stay.
     */
    public void getGraph() {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pet_id", petDto.getPetId());
        ApiInterface api = ApiClient.getClient(this).create(ApiInterface.class);
        Call<BreedAgeWellnesRes> breedAgeWellnesResCall = api.breedAgeWellness(jsonObject);
        breedAgeWellnesResCall.enqueue(new Callback<BreedAgeWellnesRes>() {
            @Override
            public void onResponse(Call<BreedAgeWellnesRes> call, Response<BreedAgeWellnesRes> response) {
                breedAgeWellnesRes = response.body();
                progressDialog.dismiss();
                if (breedAgeWellnesRes != null && breedAgeWellnesRes.isSuccess()) {
                    // Weight and weight type are taken from this response so later weight requests
                    // and the update page start from the server's values.
                    petWeight = breedAgeWellnesRes.getResponse().getPetDetails().getPetsHealth().getWeight();
                    Log.e("weight", petWeight + "==");
                    iv14Parasite.setText(breedAgeWellnesRes.getResponse().getAllScore().getParasiteScore() + "");
                    iv13Weight.setText(breedAgeWellnesRes.getResponse().getAllScore().getWeightScore() + "");
                    weightType = breedAgeWellnesRes.getResponse().getPetDetails().getPetsHealth().getWeightType();
                    iv12Breed.setText(breedAgeWellnesRes.getResponse().getAllScore().getBreedScore() + "");
                    iv19Age.setText(breedAgeWellnesRes.getResponse().getAllScore().getAgeScore() + "");
                    iv18Dental.setText(breedAgeWellnesRes.getResponse().getAllScore().getDentalScore() + "");
                    iv17Happiness.setText(breedAgeWellnesRes.getResponse().getAllScore().getHappinessScore() + "");
                    iv16Health.setText(breedAgeWellnesRes.getResponse().getAllScore().getHealthScore() + "");
                    iv15Vaccintaion.setText(breedAgeWellnesRes.getResponse().getAllScore().getVaccinationScore() + "");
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
     * Parasite score from the latest vaccination or parasite response, read by
     * callParasiteFragment and updateParasiteValue.
     */
    private int paraSiteScore;
    int score;

    /**
     * Vaccination and parasite share one request. With a null date it only fetches and builds a
     * new page; with a date it also sends "date_update_type" and "date" so the server stores the
     * change, then refreshes the page built earlier, which must already exist.
     */
    public void getVaccinationData(String date, VaccinationParasiteEnum vaccinationParasites, int dateUpdateType) {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pet_id", petDto.getPetId());
        if (date != null) {
            jsonObject.addProperty("date_update_type", dateUpdateType);
            jsonObject.addProperty("date", date);
        }

        ApiInterface api = ApiClient.getClient(this).create(ApiInterface.class);
        Call<VaccinationWellnessRes> vaccinationWellnessResCall = api.vaccinationAndParasite(jsonObject);
        vaccinationWellnessResCall.enqueue(new Callback<VaccinationWellnessRes>() {
            @Override
            public void onResponse(Call<VaccinationWellnessRes> call, Response<VaccinationWellnessRes> response) {
                VaccinationWellnessRes vaccinationWellnessRes = response.body();
                if (vaccinationWellnessRes == null) {
                    progressDialog.dismiss();
                    return;
                }
                // Stored before the switch so both parasite branches read the score from this
                // response.
                paraSiteScore = vaccinationWellnessRes.getResponse().getAllScore().getParasiteScore();
                progressDialog.dismiss();
                tvTotalWellnessScore.setText(vaccinationWellnessRes.getResponse().getWellnessScore() + "");
                switch (vaccinationParasites) {
                    case PARASITE:
                        if (date == null) {
                            String fleaDate = vaccinationWellnessRes.getResponse().getPetDetails().getPetsHealth().getFleaControlDate();
                            String wormDate = vaccinationWellnessRes.getResponse().getPetDetails().getPetsHealth().getWormingTreatmentDate();
                            callParasiteFragment(fleaDate, wormDate);
                        } else {
                            String fleaDate = vaccinationWellnessRes.getResponse().getPetDetails().getPetsHealth().getFleaControlDate();
                            String wormDate = vaccinationWellnessRes.getResponse().getPetDetails().getPetsHealth().getWormingTreatmentDate();
                            updateParasiteValue(fleaDate, wormDate);
                        }

                        break;
                    case VACCINATION:
                        if (date == null) {
                            callVaccinationFragment(vaccinationWellnessRes);
                        } else {

                            updateVaccinationScore(vaccinationWellnessRes.getResponse().getPetDetails().getPetsHealth().getNextVaccinationDate());
                            vaccinationWellnessFragment.setScore(vaccinationWellnessRes.getResponse().getAllScore().getVaccinationScore());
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
     * Sends the weight for scoring along with the pet id, the user id from preferences and the
     * pet's unit. A string such as "12.5 kg" is split on spaces and 12.5 becomes the new weight; a
     * null string resends the current weight.
     */
    public void getWeightData(String weight) {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pet_id", petDto.getPetId());
        jsonObject.addProperty("user_id", preference.getString("user_id"));
        jsonObject.addProperty("weight_unit", petDto.getWeightType());
        if (weight != null) {
            String[] strings = weight.split(" ");
            if(strings.length>0){
                petWeight = Double.parseDouble(strings[0]);
            }
            jsonObject.addProperty("weight", petWeight);
        } else {
            jsonObject.addProperty("weight", petWeight);
        }

        ApiInterface api = ApiClient.getClient(this).create(ApiInterface.class);
        Call<WeightWellnessRes> vaccinationWellnessResCall = api.weightWellness(jsonObject);
        vaccinationWellnessResCall.enqueue(new Callback<WeightWellnessRes>() {
            @Override
            public void onResponse(Call<WeightWellnessRes> call, Response<WeightWellnessRes> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    WeightWellnessRes weightWellnessRes = response.body();
                    Log.e("weight", "called ");
                    // The body is read only after an HTTP success and pages change only when the
                    // success flag is set; failures just close the dialog.
                    if (weightWellnessRes.isSuccess()) {
                        if (weightWellnessRes.getResponse() != null) {
                            if (weightWellnessRes.getResponse().getPetDetails() != null) {
                                petWeight = weightWellnessRes.getResponse().getPetDetails().getPetsHealth().getWeight();
                            }
                            tvTotalWellnessScore.setText(weightWellnessRes.getResponse().getWellnessScore() + "");
                        }
                        // A non-null weight means the user updated it, so existing pages are
                        // refreshed and the pager returns to page 0; otherwise the pages are
                        // filled and the three-page weight set is built.
                        if (weight != null) {
                            viewPager.setCurrentItem(0);
                            scrollView.setVisibility(View.VISIBLE);
                            weightFirstFragment.setScoreLabel(weightWellnessRes.getResponse().getAllScore().getWeightScore());
                            weightSecondFragment.setWeight(weightWellnessRes.getResponse().getPetDetails().getPetsHealth().getWeight());
                            weightSecondFragment.setWeightGraph(weightWellnessRes.getResponse().getPetDetails().getWeightGraph(), weightType);

                        } else {
                            weightFirstFragment.setScore(weightWellnessRes.getResponse().getAllScore().getWeightScore());
                            weightSecondFragment.setWeight(weightWellnessRes.getResponse().getPetDetails().getPetsHealth().getWeight());
                            weightSecondFragment.setWeightGraph(weightWellnessRes.getResponse().getPetDetails().getWeightGraph(), weightType);
                            callWeightFragment(petWeight);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<WeightWellnessRes> call, Throwable t) {
                Log.e("weight", "error");
                progressDialog.dismiss();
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
     * Builds the three weight pages in the order listeners depend on (0 first, 1 second, 2
     * update), with a new update page holding the current weight and unit, then shows page 0.
     */
    private void callWeightFragment(double weight) {
        UpdateWeightFragment updateWeightFragment = new UpdateWeightFragment();
        updateWeightFragment.setPetWeight(weight);
        updateWeightFragment.setWeightType(weightType);
        updateWeightFragment.setSwitchWeightListener(this);
        adapter.clear();
        adapter.addFragment(weightFirstFragment, "Basic");
        adapter.addFragment(weightSecondFragment, "sdf");
        adapter.addFragment(updateWeightFragment, "sdf");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        scrollView.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0);
    }

    /**
     * Uses the cached getGraph response; if none has arrived yet it returns without changing the
     * pager.
     */
    private void callAgeFragment() {
        if (breedAgeWellnesRes == null) {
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
    }

    /**
     * Same as the age page: it needs the cached response and shows the breed score with the pet
     * and breed names.
     */
    private void callBreedFragment() {
        if (breedAgeWellnesRes == null) {
            return;
        }
        BreedWellnessFragment breedWellnessFragment = new BreedWellnessFragment();
        breedWellnessFragment.setPetName(petDto.getPetName(),petDto.getBreedName());
        breedWellnessFragment.setScore(breedAgeWellnesRes.getResponse().getAllScore().getBreedScore());
        adapter.clear();
        adapter.addFragment(breedWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps the page in vaccinationWellnessFragment so later date updates can refresh it without
     * rebuilding the adapter.
     */
    private void callVaccinationFragment(VaccinationWellnessRes vaccinationWellnessRes) {
        vaccinationWellnessFragment = new VaccinationWellnessFragment();
        vaccinationWellnessFragment.setPetName(petDto.getPetName());
        vaccinationWellnessFragment.setDate(vaccinationWellnessRes.getResponse().getPetDetails().getPetsHealth().getNextVaccinationDate());
        vaccinationWellnessFragment.setScore(vaccinationWellnessRes.getResponse().getAllScore().getVaccinationScore());
        adapter.clear();
        adapter.addFragment(vaccinationWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        vaccinationWellnessFragment.setVaccinatonListner(this);
    }

    /**
     * Uses the parasite score stored from the same response and keeps the page for
     * updateParasiteValue.
     */
    private void callParasiteFragment(String fleaDate, String wormDate) {
        parasiteWellnessFragment = new ParasiteWellnessFragment();
        parasiteWellnessFragment.setScore(paraSiteScore);
        parasiteWellnessFragment.setPetName(petDto.getPetName());
        parasiteWellnessFragment.setFleaDate(fleaDate);
        parasiteWellnessFragment.setWormingDate(wormDate);
        parasiteWellnessFragment.setParasiteListner(this);
        adapter.clear();
        adapter.addFragment(parasiteWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
    }

    /**
     * Builds the dental intro and two question pages. When the saved answer list has entries, its
     * first and second entries preset the two questions. Offscreen limit 3 keeps all three pages
     * alive, so their answers can still be read when onSubmitDentalAnswer runs.
     */
    private void calldentalWellnessFragment(DentalWellnessRes dentalWellnessRes) {
        dentalWellnessFirstFragment = new DentalWellnessFirstFragment();
        dentalWellnessFirstFragment.setViewPager(viewPager);
        dentalWellnessFirstFragment.setDentalStartListener(this);
        dentalWellnessFirstFragment.setScore(dentalWellnessRes.getResponse().getAllScore().getDentalScore());

        dentalQuestionFragment1 = new DentalQuestionFragment1();
        if (!dentalWellnessRes.getResponse().getPetDetails().getDentalAnsList().isEmpty()) {
            dentalQuestionFragment1.setSelectedAnswer(dentalWellnessRes.getResponse().getPetDetails().getDentalAnsList().get(0).getAnswers());
        }
        dentalQuestionFragment2 = new DentalQuestionFragment2();

        if (!dentalWellnessRes.getResponse().getPetDetails().getDentalAnsList().isEmpty()) {
            dentalQuestionFragment2.setSelectedAnswer(dentalWellnessRes.getResponse().getPetDetails().getDentalAnsList().get(1).getAnswers());
        }

        dentalQuestionFragment2.setDentalQuestionListener(this);
        dentalQuestionFragment1.setViewPager(viewPager);
        dentalQuestionFragment2.setViewPager(viewPager);
        adapter.clear();
        adapter.addFragment(dentalWellnessFirstFragment, "age");
        adapter.addFragment(dentalQuestionFragment1, "dental 1");
        adapter.addFragment(dentalQuestionFragment2, "dental 1");
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onUpdatVaccinationDate(String date) {
        getVaccinationData(date, VaccinationParasiteEnum.VACCINATION, 1);
    }

    /**
     * Parses the returned next vaccination date as yyyy-MM-dd and passes it to the existing page's
     * checkDate; if parsing fails the trace is printed and the page is left unchanged.
     */
    private void updateVaccinationScore(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

        try {
            Date dateToConvert = sdf.parse(date);
            vaccinationWellnessFragment.checkDate(dateToConvert);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the existing parasite page with the returned flea and worming dates and the stored
     * score, then calls updateValues so it redraws.
     */
    private void updateParasiteValue(String fleaDate, String wormDate) {
        parasiteWellnessFragment.setWormingDate(wormDate);
        parasiteWellnessFragment.setFleaDate(fleaDate);
        parasiteWellnessFragment.setScore(paraSiteScore);
        parasiteWellnessFragment.setScoreLabel(paraSiteScore);
        parasiteWellnessFragment.updateValues();
    }

    /**
     * Sets the pet id on whatever request it gets, so both the empty request from the wheel and
     * the answer request from onSubmitDentalAnswer are tied to this pet. A successful body updates
     * the total score and rebuilds the dental pages.
     */
    public void callDentalApi(DentalWellnessReq dentalWellnessReq) {
        progressDialog.show();
        dentalWellnessReq.setPetId(petDto.getPetId());
        ApiInterface api = ApiClient.getClient(this).create(ApiInterface.class);
        Call<DentalWellnessRes> vaccinationWellnessResCall = api.callDentalWellness(dentalWellnessReq);
        vaccinationWellnessResCall.enqueue(new Callback<DentalWellnessRes>() {
            @Override
            public void onResponse(Call<DentalWellnessRes> call, Response<DentalWellnessRes> response) {
                progressDialog.dismiss();
                DentalWellnessRes dentalWellnessRes = response.body();
                if (dentalWellnessRes != null && dentalWellnessRes.getSuccess()) {
                    tvTotalWellnessScore.setText(dentalWellnessRes.getResponse().getWellnessScore() + "");
                    calldentalWellnessFragment(dentalWellnessRes);

                }
            }

            @Override
            public void onFailure(Call<DentalWellnessRes> call, Throwable t) {
                progressDialog.dismiss();
            }


        });
    }

    /**
     * Happiness counterpart of callDentalApi: it fills in the pet id, then on success rebuilds the
     * happiness pages and updates the total score.
     */
    public void callHappinessWellnessApi(HappinessWellnessReq happinessWellnessReq) {
        progressDialog.show();
        happinessWellnessReq.setPetId(petDto.getPetId());
        ApiInterface api = ApiClient.getClient(this).create(ApiInterface.class);
        Call<HappinessWellnessRes> vaccinationWellnessResCall = api.callHappinessWellness(happinessWellnessReq);
        vaccinationWellnessResCall.enqueue(new Callback<HappinessWellnessRes>() {
            @Override
            public void onResponse(Call<HappinessWellnessRes> call, Response<HappinessWellnessRes> response) {
                progressDialog.dismiss();
                HappinessWellnessRes happinessWellnessRes = response.body();
                if (happinessWellnessRes != null && happinessWellnessRes.getSuccess()) {
                    callHappinessFragment(happinessWellnessRes);
                    tvTotalWellnessScore.setText(happinessWellnessRes.getResponse().getWellnessScore() + "");

                }
            }

            @Override
            public void onFailure(Call<HappinessWellnessRes> call, Throwable t) {
                progressDialog.dismiss();
            }


        });
    }

    /**
     * Builds the intro and four question pages, presetting saved answers from a map keyed by
     * question id; a repeated id keeps its last answers, and an id with no saved answers gives
     * null from the map, passed on as is.
     */
    private void callHappinessFragment(HappinessWellnessRes happinessWellnessRes) {
        happinessWellnessFragment = new HappinessWellnessFragment();
        happinessWellnessFragment.setViewPager(viewPager);
        happinessWellnessFragment.setScore(happinessWellnessRes.getResponse().getAllScore().getHappinessScore());

        happinessQuestionFragment1 = new HappinessQuestionFragment1();
        happinessQuestionFragment1.setPetName(petDto.getPetName());
        happinessQuestionFragment1.setPetType(petDto.getPetType());
        HashMap<Integer, List<Integer>> hashMap = new HashMap<>();
        for (int i = 0; i < happinessWellnessRes.getResponse().getPetDetails().getHappinessAnsList().size(); i++) {
            hashMap.put(happinessWellnessRes.getResponse()
                    .getPetDetails().getHappinessAnsList().get(i).getQuestionId(), happinessWellnessRes.getResponse().getPetDetails().getHappinessAnsList().get(i).getAnswers());
        }

        if (!happinessWellnessRes.getResponse().getPetDetails().getHappinessAnsList().isEmpty()) {
            happinessQuestionFragment1.setSelectedIssueList(hashMap.get(1));
        }
        happinessQuestionFragment1.setLists(happinessWellnessRes.getResponse().getBehaviourIssueList());
        happinessQuestionFragment1.setViewPager(viewPager);

        happinessQuestionFragment2 = new HappinessQuestionFragment2();
        happinessQuestionFragment2.setPetName(petDto.getPetName());

        // Question 2 is preset from the pet's saved activity behaviour rather than from the answer
        // map, and only when that record exists.
        if (happinessWellnessRes.getResponse().getPetDetails().getPetsActivityBehaviour() != null) {
            happinessQuestionFragment2.setData(happinessWellnessRes.getResponse().getPetDetails().getPetsActivityBehaviour().getActiveType());
        }

        happinessQuestionFragment2.setViewPager(viewPager);
        happinessQuestionFragment3 = new HappinessQuestionFragment3();
        if (!happinessWellnessRes.getResponse().getPetDetails().getHappinessAnsList().isEmpty()) {
            happinessQuestionFragment3.setSelectedAnswer(hashMap.get(3));
        }
        happinessQuestionFragment3.setViewPager(viewPager);
        happinessQuestionFragment4 = new HappinessQuestionFragment4();
        if (!happinessWellnessRes.getResponse().getPetDetails().getHappinessAnsList().isEmpty()) {
            happinessQuestionFragment4.setSelectedAnswer(hashMap.get(4));
        }
        happinessQuestionFragment4.setViewPager(viewPager);
        happinessQuestionFragment4.setHappinessListener(this);

        // Page order intro, 1, 2, 3, 4; the listener on page 4 submits, reading answers back from
        // the fields set above.
        adapter.clear();
        adapter.addFragment(happinessWellnessFragment, "age");
        adapter.addFragment(happinessQuestionFragment1, "dental 1");
        adapter.addFragment(happinessQuestionFragment2, "dental 1");
        adapter.addFragment(happinessQuestionFragment3, "dental 1");
        adapter.addFragment(happinessQuestionFragment4, "dental 1");
        viewPager.setAdapter(adapter);
    }

    /**
     * Health counterpart of callDentalApi, using the DentalWellnessReq shape; the error message is
     * logged on failure.
     */
    public void callHealthWellnessApi(DentalWellnessReq dentalWellnessReq) {
        progressDialog.show();
        dentalWellnessReq.setPetId(petDto.getPetId());

        ApiInterface api = ApiClient.getClient(this).create(ApiInterface.class);
        Call<HealthWellnessRes> vaccinationWellnessResCall = api.callHealthWellness(dentalWellnessReq);
        vaccinationWellnessResCall.enqueue(new Callback<HealthWellnessRes>() {
            @Override
            public void onResponse(Call<HealthWellnessRes> call, Response<HealthWellnessRes> response) {
                progressDialog.dismiss();
                HealthWellnessRes healthWellnessRes = response.body();
                if (healthWellnessRes != null && healthWellnessRes.getSuccess()) {
                    tvTotalWellnessScore.setText(healthWellnessRes.getResponse().getWellnessScore() + "");
                    callHealthFragment(healthWellnessRes);

                }
            }

            @Override
            public void onFailure(Call<HealthWellnessRes> call, Throwable t) {
                Log.e("error",t.getMessage()+"===");
                progressDialog.dismiss();
            }


        });
    }

    /**
     * Maps saved health answers by question id, then builds the intro and four question pages.
     * Question 1 takes its request status from the first answer of id 1 and the vet clinic
     * details. Question 2 takes the pet's health issues and the issue list, and 3 and 4 preset
     * answers only when their ids are present.
     */
    private void callHealthFragment(HealthWellnessRes healthWellnessRes) {
        HashMap<Integer, List<Integer>> hashMap = new HashMap<>();
        for (int i = 0; i < healthWellnessRes.getResponse().getPetDetails().getHealthAnsList().size(); i++) {
            hashMap.put(healthWellnessRes.getResponse()
                    .getPetDetails().getHealthAnsList().get(i).getQuestionId(), healthWellnessRes.getResponse().getPetDetails().getHealthAnsList().get(i).getAnswers());
        }

        healthWellnessFragment = new HealthWellnessFragment();
        healthWellnessFragment.setViewPager(viewPager);
        healthWellnessFragment.setScore(healthWellnessRes.getResponse().getAllScore().getHealthScore());

        healthQuestionFragment1 = new HealthQuestionFragment1();
        healthQuestionFragment1.setPetName(petDto.getPetName());
        if (!healthWellnessRes.getResponse().getPetDetails().getHealthAnsList().isEmpty() && hashMap.get(1) != null) {
            healthQuestionFragment1.setRequestStatus(hashMap.get(1).get(0));
        }
        healthQuestionFragment1.setPetId(petDto.getPetId());
        // The clinic name is set only when a clinic record exists, while the registration flag is
        // always passed.
        if (healthWellnessRes.getResponse().getPetDetails().getPetsAdditionalDetail().getPetVetClinic() != null) {
            healthQuestionFragment1.setVetClicnicName(healthWellnessRes.getResponse().getPetDetails().getPetsAdditionalDetail().getPetVetClinic().getVetClinicName());
        }
        healthQuestionFragment1.setIsRegWithVetClinic(healthWellnessRes.getResponse().getPetDetails().getPetsAdditionalDetail().getIsRegWithVetClinic());

        healthQuestionFragment1.setViewPager(viewPager);

        healthQuestionFragment2 = new HealthQuestionFragment2();
        healthQuestionFragment2.setPetType(petDto.getPetType());
        healthQuestionFragment2.setPetName(petDto.getPetName());
        healthQuestionFragment2.setHealthIssueArrays(healthWellnessRes.getResponse().getPetDetails().getPetsHealth().getHealthIssueArray());

        healthQuestionFragment2.setLists(healthWellnessRes.getResponse().getHealthIssueList());
        healthQuestionFragment2.setViewPager(viewPager);
        healthQuestionFragment3 = new HealthQuestionFragment3();
        if (!healthWellnessRes.getResponse().getPetDetails().getHealthAnsList().isEmpty() && hashMap.get(3) != null) {
            healthQuestionFragment3.setSelectedAnswer(hashMap.get(3));
        }
        healthQuestionFragment3.setViewPager(viewPager);

        healthQuestionFragment4 = new HealthQuestionFragment4();
        if (!healthWellnessRes.getResponse().getPetDetails().getHealthAnsList().isEmpty() && hashMap.get(4) != null) {
            healthQuestionFragment4.setSelectedAnswer(hashMap.get(4));
        }
        healthQuestionFragment4.setViewPager(viewPager);
        healthQuestionFragment4.setListner(this);

        // Page order intro, 1, 2, 3, 4; page 4 calls onSubmitHealthQuestion, which reads answers
        // from these same fragment fields.
        adapter.clear();
        adapter.addFragment(healthWellnessFragment, "age");
        adapter.addFragment(healthQuestionFragment1, "dental 1");
        adapter.addFragment(healthQuestionFragment2, "dental 1");
        adapter.addFragment(healthQuestionFragment3, "dental 1");
        adapter.addFragment(healthQuestionFragment4, "dental 1");
        viewPager.setAdapter(adapter);
    }
}
