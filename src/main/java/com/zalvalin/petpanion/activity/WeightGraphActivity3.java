/*
 * Shows one pet's wellness wheel, fills its score labels from a breed/age request, and lets the
 * user open one wellness category at a time in a paging panel below the wheel. A tap on a wheel
 * segment locks the wheel and the centre view, then either reads cached breed/age data or calls
 * the server. On success it scrolls the wheel up, fades in an overlay wheel and rebuilds the
 * single shared adapter with that category's pages. The pages report back through the listener
 * interfaces below, which page the panel or resend to the same endpoint and refresh the panel and
 * total score. isItemSelected, dialog, adapter, petWeight, weightType and paraSiteScore are shared
 * across these paths, and getGraph only works after the wheel's first getRadius callback has bound
 * the score labels.
 */
package com.zalvalin.petpanion.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;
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
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listeners of every panel page it creates. Each callback either moves the view
 * pager with setCurrentItem or resends a request whose response refreshes the open panel and the
 * total score label.
 */
public class WeightGraphActivity3 extends AppCompatActivity implements
        WheelView.OnGetRadius,
        WeightFirstFragment.SwitchWeightListener,
        weightSecondFragment.SwitchWeightListener,
        UpdateWeightFragment.SwitchWeightListener,
        VaccinationWellnessFragment.VaccinatonListner,
        ParasiteWellnessFragment.ParasiteListner,
        DentalWellnessFirstFragment.DentalStartListener,
        DentalQuestionFragment2.DentalQuestionListener,
        HappinessQuestionFragment4.HappinessListener,
        HealthQuestionFragment4.HealthListner {
    /**
     * Bound by ButterKnife in onCreate and set from the pet passed in the intent.
     */
    @BindView(R.id.tv_pet_name)
    TextViewPetPanionRegular tvPetName;
    /**
     * Kept as a field so anonymous listeners and Retrofit callbacks can reach the activity as a
     * Context, because inside them "this" is the listener.
     */
    private Context context;
    /**
     * Weight unit code from the breed/age response. It is 0 until getGraph succeeds, and it is
     * passed to the update page and to the weight graph.
     */
    int weightType = 0;
    private FrameLayout content_main;
    CustomScrollView scrollView;
    /**
     * Guards getRadius, so label binding, the first animation and demoView sizing run once even if
     * the wheel reports its radius again.
     */
    boolean isWidthGet;
    private WheelView wheelView;
    private WheelViewFill wheelViewFill;
    /**
     * Score labels laid out around the wheel. assignViews adds nine of them to imageViews2 in a
     * fixed order, from iv20 first to iv12Breed last, and leaves iv11 out.
     */
    private TextView iv11, iv12Breed, iv13Weight, iv14Parasite,
            iv15Vaccintaion, iv16Health, iv17Happiness, iv18Dental, iv19Age,
            iv20;
    /**
     * Tag for the angle and point logs written by the label animations.
     */
    private final String TAG = "CircleMenu";
    WheelView demoWheelView;
    TextView tvTotalWellnessScore;
    View demoView;
    View viewWellness;
    TextView tvSelectedText;
    LinearLayout llCenter;
    RelativeLayout rlWheel;
    int score;
    /**
     * Last known weight. It comes from getGraph, from a weight response, or from the first token
     * the user typed in getWeightData, and it is handed to UpdateWeightFragment.
     */
    double petWeight;
    WhiteProgressDialog progressDialog;
    /**
     * Non-null while a connection-error dialog is on screen; its OK button dismisses it and resets
     * the field to null. Checks on this field stop a second error dialog from stacking, and they
     * block the breed and age segments while one is open.
     */
    Dialog dialog;
    /**
     * Cached breed/age response from getGraph. The breed and age panels read it instead of calling
     * the server, so it is null if that request has not returned or has failed.
     */
    BreedAgeWellnesRes breedAgeWellnesRes;
    /**
     * The single adapter behind viewPager. Every category clears it and adds its own pages, so the
     * pages of one category never mix with another's.
     */
    WeightAdapter adapter;
    int i = 0;
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Labels moved by the open and close animations. The list order fixes each label's angle.
     */
    private List<View> imageViews2 = new ArrayList<>();
    private final int radius1 = 500;
    /**
     * Distance the labels travel from the centre. getRadius sets it to the wheel radius plus 10;
     * it is 0 until then.
     */
    private int radius2 = 0;
    /**
     * True while a category is open or loading. Cleared by a centre click or a failed or
     * unsuccessful request, never by a success.
     */
    private boolean isItemSelected = false;
    /**
     * Read from the "object" intent extra. onCreate dereferences it at once, so the extra must be
     * present.
     */
    PetsList petDto;
    /**
     * Swiping is disabled, so pages change only through the setCurrentItem calls in the listener
     * methods.
     */
    CostomViewPagar viewPager;
    WeightFirstFragment weightFirstFragment;
    weightSecondFragment weightSecondFragment;
    VaccinationWellnessFragment vaccinationWellnessFragment;
    ParasiteWellnessFragment parasiteWellnessFragment;
    DentalWellnessFirstFragment dentalWellnessFirstFragment;
    DentalQuestionFragment1 dentalQuestionFragment1;
    DentalQuestionFragment2 dentalQuestionFragment2;
    HappinessQuestionFragment1 happinessQuestionFragment1;
    HappinessQuestionFragment2 happinessQuestionFragment2;
    HappinessQuestionFragment3 happinessQuestionFragment3;
    HappinessQuestionFragment4 happinessQuestionFragment4;
    HappinessWellnessFragment happinessWellnessFragment;
    HealthWellnessFragment healthWellnessFragment;
    HealthQuestionFragment1 healthQuestionFragment1;
    HealthQuestionFragment2 healthQuestionFragment2;
    HealthQuestionFragment3 healthQuestionFragment3;
    HealthQuestionFragment4 healthQuestionFragment4;
    /**
     * Parasite score from the latest successful vaccination/parasite response, kept for the
     * parasite page.
     */
    private int paraSiteScore;

    /**
     * Supplies the "user_id" sent with weight requests.
     */
    SharedPreference preference;
    /**
     * Called by the parasite page after a flea or worming date is chosen. The non-null date makes
     * getVaccinationData send it with its update type and refresh the existing parasite page
     * rather than build a new one; the centre view is reopened at once.
     */
    @Override
    public void onUpdateFleaWorm(String s, int date) {
        getVaccinationData(s, VaccinationParasiteEnum.PARASITE, date);
        llCenter.setClickable(true);
    }
    /**
     * Order matters here. Views are bound, the pet is read, and initView registers the radius and
     * segment listeners, which later fire assignViews and the per-category requests. The two
     * weight pages are made once and reused by every weight request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_graph_);
        // Reports this screen by its class simple name through the analytics helper.
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());
        ButterKnife.bind(this);
        preference = SharedPreference.getInstance(this);
        context = this;
        tvTotalWellnessScore = findViewById(R.id.tv_total_wellness_score);
        demoView = findViewById(R.id.demo);
        viewWellness = findViewById(R.id.viewWellness);
        demoWheelView = findViewById(R.id.demowheelview);
        tvSelectedText = findViewById(R.id.tv_selected_text);
        scrollView = findViewById(R.id.scrollView);
        rlWheel = findViewById(R.id.rlWheel);
        viewPager = findViewById(R.id.vp_wellness);
        viewPager.disableScroll(true);
        // The progress dialog is shared by every request. Whichever callback finishes a request
        // dismisses it.
        progressDialog = new WhiteProgressDialog(this, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        petDto = (PetsList) getIntent().getSerializableExtra("object");
        tvPetName.setText("" + petDto.getPetName());
        initView();
        // Built once so getWeightData can push fresh scores and graphs into the same instances on
        // later requests, and so callWeightFragment can re-add them.
        weightFirstFragment = new WeightFirstFragment();
        weightFirstFragment.setPetName(petDto.getPetName());
        weightFirstFragment.setSwitchWeightListener(this);
        weightSecondFragment = new weightSecondFragment();
        weightSecondFragment.setPetName(petDto.getPetName());
        weightSecondFragment.setSwitchWeightListener(this);
        adapter = new WeightAdapter(getSupportFragmentManager());
        llCenter = findViewById(R.id.ll);
        // User scrolling is turned off, so the page moves only through the scrollTo calls in
        // slowSmoothScrollTo.
        scrollView.setEnableScrolling(false);
        scrollView.setClickable(false);
        // The centre view closes the open category. It clears the selection flag, drops the
        // pager's page views, fades and hides the overlay wheel, hides the headings and the pager,
        // scrolls back to the top, and re-enables the wheel a second later.
        llCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isItemSelected = false;
                viewPager.removeAllViews();
                wheelViewFill.setVisibility(View.GONE);
                // An AlphaAnimation does not keep its end state by default, so the listener below
                // sets GONE when the fade ends. Without that step the overlay wheel would show
                // again at full alpha.
                AlphaAnimation animation1 = new AlphaAnimation(1f, 0.f);
                demoWheelView.startAnimation(animation1);
                animation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        demoWheelView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                tvSelectedText.setVisibility(View.GONE);
                viewWellness.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);

                // Re-enabled after 1000 ms, the same length as the scroll back to 0, so a new
                // segment tap cannot start while the page is still moving. A no-argument Handler
                // posts to the current thread's looper, here the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wheelView.setEnabled(true);
                    }
                }, 1000);

                // A target of 0 makes slowSmoothScrollTo leave the pager hidden and the centre
                // view unchanged.
                slowSmoothScrollTo(scrollView, 0, 1000);
            }
        });



    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Binds both wheels and registers this activity for the radius callback that starts label
     * binding. It also installs the segment handler that opens each category.
     */
    private void initView() {
        wheelViewFill = findViewById(R.id.wheelView2);
        wheelView = findViewById(R.id.wheelView);
        wheelView.setRadiusListener(this);
        viewPager.setVisibility(View.GONE);
        int blue = getResources().getColor(R.color.blue);
        int orange = getResources().getColor(R.color.blue);
        int orange1 = getResources().getColor(R.color.blue);
        int orange2 = getResources().getColor(R.color.blue);
        int orange3 = getResources().getColor(R.color.blue);
        int orange4 = getResources().getColor(R.color.blue);
        int orange5 = getResources().getColor(R.color.blue);

        wheelView.setColorDuration(500);
        // Segment positions map to categories as follows: 0 breed and 1 age use cached data with
        // no request, while 2 dental, 3 happiness, 4 health, 5 vaccination, 6 parasite and 7
        // weight each call the server.
        wheelView.setOnCheckListener(new WheelView.OnCheckListener() {
            @Override
            public void onCheck(int position) {
                // Shown before the switch, so every branch must dismiss it. Early returns and
                // offline branches do so here, breed and age do so in their call methods, and
                // requests do so in their callbacks.
                progressDialog.show();
                // The centre view and the wheel are locked here. The centre becomes clickable
                // again when slowSmoothScrollTo ends on a non-zero target, or on a question
                // submit. The wheel is enabled again only by a centre click, by a failed or
                // unsuccessful request, or when there is no connection.
                llCenter.setClickable(false);
                wheelView.setEnabled(false);
                switch (position) {
                    case 0:
                        // Breed and age refuse while an error dialog is open or a category is
                        // already open or loading. The dialog is dismissed and the method returns,
                        // leaving the wheel disabled.
                        if (dialog != null || isItemSelected) {
                            progressDialog.dismiss();
                            return;
                        }
                        isItemSelected = true;
                        // Scrolls the wheel up. The pager is revealed and the centre made
                        // clickable only when that scroll ends.
                        closeCircleMenu();
                        callBreedFragment();
                        tvSelectedText.setVisibility(View.VISIBLE);
                        tvSelectedText.setText("Breed");
                        break;
                    case 1:
                        if (dialog != null || isItemSelected) {
                            progressDialog.dismiss();
                            return;
                        }
                        isItemSelected = true;
                        closeCircleMenu();
                        callAgeFragment();
                        tvSelectedText.setVisibility(View.VISIBLE);
                        tvSelectedText.setText("Age");
                        break;
                    case 2:
                        // Network categories check only the selection flag first. Online, the flag
                        // is set before the request so repeated taps while loading are ignored.
                        // Offline with no error dialog, the wheel is re-enabled and one dialog is
                        // shown; offline with a dialog already up, only the progress dialog is
                        // dismissed.
                        if (isItemSelected) {
                            progressDialog.dismiss();
                            return;
                        }
                        if (Util.checkInternet(context)) {
                            isItemSelected = true;
                            // An empty request reads the current dental data; callDentalApi fills
                            // in the pet id.
                            callDentalApi(new DentalWellnessReq());
                        } else if (dialog == null) {
                            progressDialog.dismiss();
                            wheelView.setEnabled(true);
                            dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                        }
                        break;
                    case 3:

                        if (isItemSelected) {
                            progressDialog.dismiss();
                            return;
                        }
                        if (Util.checkInternet(context)) {
                            isItemSelected = true;
                            // An empty request reads the saved happiness answers;
                            // callHappinessWellnessApi sets the pet id.
                            callHappinessWellnessApi(new HappinessWellnessReq());
                        } else if (dialog == null) {
                            progressDialog.dismiss();
                            wheelView.setEnabled(true);
                            dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            });
                        }
                        break;
                    case 4:
                        if (isItemSelected) {
                            progressDialog.dismiss();
                            return;
                        }
                        if (Util.checkInternet(context)) {
                            isItemSelected = true;
                            // Health is read through the dental request type, which is the type
                            // callHealthWellnessApi takes; it sets the pet id.
                            callHealthWellnessApi(new DentalWellnessReq());
                        } else if (dialog == null) {
                            progressDialog.dismiss();
                            wheelView.setEnabled(true);
                            dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                        }

                        break;
                    case 5:
                        if (isItemSelected) {
                            progressDialog.dismiss();
                            return;
                        }
                        if (Util.checkInternet(context)) {
                            isItemSelected = true;
                            // A null date makes this a read. The update type is sent only together
                            // with a date, so the 1 here does not reach the server.
                            getVaccinationData(null, VaccinationParasiteEnum.VACCINATION, 1);
                        } else if (dialog == null) {
                            progressDialog.dismiss();
                            wheelView.setEnabled(true);
                            dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                        }
                        break;
                    case 6:
                        if (isItemSelected) {
                            progressDialog.dismiss();
                            return;
                        }
                        if (Util.checkInternet(context)) {
                            isItemSelected = true;
                            // Same read path as vaccination, but the response drives the parasite
                            // page. The 2 is likewise not sent without a date.
                            getVaccinationData(null, VaccinationParasiteEnum.PARASITE, 2);
                        } else if (dialog == null) {
                            progressDialog.dismiss();
                            wheelView.setEnabled(true);
                            dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                        }
                        break;
                    case 7:
                        if (isItemSelected) {
                            progressDialog.dismiss();
                            return;
                        }
                        if (Util.checkInternet(context)) {
                            isItemSelected = true;
                            // A null weight means read only, and the response builds the three
                            // weight pages through callWeightFragment.
                            getWeightData(null);
                        } else if (dialog == null) {
                            progressDialog.dismiss();
                            wheelView.setEnabled(true);
                            dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                        }
                        break;
                }
            }
        });
        int[] i = new int[]{
                R.drawable.ic_launcher_background,


        };
        wheelView.setMenu(new String[]{"菜单1", "菜单2", "菜单3", "菜单4"}, i);
        // The wheel draws its menu labels in white.
        wheelView.setMenuTextColor(Color.WHITE);
    }

    //圆心imageview点击处理事件
    public void onClick(View view) {
        if (view.getId() == iv11.getId()) {
            Boolean isAnimated = (Boolean) iv11.getTag();
            if (isAnimated != null && isAnimated == true) {
                iv11.setTag(false);
                ObjectAnimator oa = ObjectAnimator.ofFloat(iv11, "rotation", 45f, 0f);
                oa.setDuration(500);
                oa.start();
                closeCircleMenu();
            } else {
                ObjectAnimator oa = ObjectAnimator.ofFloat(iv11, "rotation", 0, 45f);
                oa.setDuration(500);
                oa.start();
                iv11.setTag(true);
                showCircleMenu();
            }
        }
    }

    //绑定控件
    private void assignViews() {
        content_main = findViewById(R.id.content_main);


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


        // The labels spread over 100 ms, and getGraph starts at the same time. Two seconds later
        // closeCircleMenu1 animates them back to translation 0 over 4 s.
        showCircleMenu();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeCircleMenu1();
            }
        }, 2000);


    }

    /**
     * closeCircle 方法
     */

    private void closeCircleMenu1() {
        // Works out the same points as showCircleMenu and animates each label from its point back
        // to the centre, the reverse of that spread.
        for (int a = 0; a < imageViews2.size(); a++) {
            PointF point = new PointF();
            // Integer division first, then multiply. With nine labels, 360 / 8 = 45, so iv20 gets
            // 0, iv19Age 45, and so on up to iv12Breed at 360, which points the same way as 0.
            int angle = 360 / (imageViews2.size() - 1) * a;
            Log.d(TAG, "angle=" + angle);
            // Degrees become radians for cos and sin. Screen y grows downward, so angle 90 with
            // radius2 = 310 gives x ≈ 0 and y = 310, placing that label straight below the centre.
            double inRadians = Math.PI / 180 * angle;
            point.x = (float) Math.cos(inRadians) * radius2;
            point.y = (float) Math.sin(inRadians) * radius2;

            Log.d(TAG, point.toString());
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(imageViews2.get(a), "translationX", point.x, 0);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(imageViews2.get(a), "translationY", point.y, 0);
            AnimatorSet as = new AnimatorSet();
            as.setDuration(4000);
            as.play(oa1).with(oa2);
            as.start();
        }

    }

    /**
     * show 方法
     */
    private void showCircleMenu() {
        // Moves every label from the centre to its point on a circle of radius2, then requests
        // fresh scores for the labels.
        for (int a = 0; a < imageViews2.size(); a++) {
            PointF point = new PointF();
            int angle = 360 / (imageViews2.size() - 1) * a;
            Log.d(TAG, "angle=" + angle);
            double inRadians = Math.PI / 180 * angle;
            point.x = (float) Math.cos(inRadians) * radius2;
            point.y = (float) Math.sin(inRadians) * radius2;

            Log.d(TAG, point.toString());
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(imageViews2.get(a), "translationX", 0, point.x);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(imageViews2.get(a), "translationY", 0, point.y);
            AnimatorSet as = new AnimatorSet();
            as.setDuration(100);
            as.play(oa1).with(oa2);
            as.start();
        }
        // Runs on every open, so the labels and the total score reload from the server each time.
        getGraph();
    }

    /**
     * closeCircle 方法
     */
    private void closeCircleMenu() {
        demoWheelView.setVisibility(View.VISIBLE);
        AlphaAnimation animation1 = new AlphaAnimation(0.1f, 1f);
        demoWheelView.startAnimation(animation1);
        wheelViewFill.setVisibility(View.VISIBLE);
        slowSmoothScrollTo(scrollView, (int) rlWheel.getPivotY(), 1000);
        viewWellness.setVisibility(View.VISIBLE);
        // Only when the page is already scrolled down, a second 700 ms scroll to the same target
        // starts 750 ms later. It ends after the first scroll and again shows the pager.
        if (scrollView.canScrollVertically(-1)) {
            new Handler().postDelayed(() -> slowSmoothScrollTo(scrollView, (int) rlWheel.getPivotY(), 700), 750);
        }
    }


    @Override
    public void getRadius(int radius) {
        Log.e("called", "one more time");
        this.radius2 = radius;
        this.radius2 = radius + 10;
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
     * Moves scrollY from its current value to yValue over duration, calling scrollTo on each
     * frame. When the move ends on a non-zero target it shows the pager and makes the centre
     * clickable. A target of 0, used when closing a category, does neither.
     */
    private void slowSmoothScrollTo(ScrollView parentScrollView, int yValue, int duration) {
        // ValueAnimator needs API 11. Below that, smoothScrollTo runs, and the pager and centre
        // are unlocked at once rather than after the scroll.
        if (Build.VERSION.SDK_INT >= 11) {
            ValueAnimator animator = ValueAnimator.ofInt(parentScrollView.getScrollY(),
                    yValue);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int scrollTo = (Integer) animation.getAnimatedValue();
                    parentScrollView.scrollTo(0, scrollTo);
                }
            });
            animator.start();
            // Added after start(), but the end event comes after the full duration, so this
            // listener still receives it.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (yValue != 0) {
                        viewPager.setVisibility(View.VISIBLE);
                        llCenter.setClickable(true);
                    }

                }
            });
        } else {
            parentScrollView.smoothScrollTo(0, yValue);
            if (yValue != 0) {
                viewPager.setVisibility(View.VISIBLE);
                llCenter.setClickable(true);
            }

        }
    }

    /**
     * Posted so the scroll runs after layout, when content_main's bottom edge has its final value.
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
     * Posts the pet id to the breed/age endpoint. On success it caches the response and fills
     * petWeight, weightType, every score label and the total. On an unsuccessful body or a failure
     * the labels keep their old text and no error dialog is shown. Needs the labels bound by
     * assignViews first.
     */
    public void getGraph() {
        progressDialog.show();
        JsonObject parentObj = new JsonObject();
        parentObj.addProperty("pet_id", petDto.getPetId());
        Call<BreedAgeWellnesRes> call = ApiClient.getClient(this).
                create(ApiInterface.class).breedAgeWellness(parentObj);
        call.enqueue(new Callback<BreedAgeWellnesRes>() {
            @Override
            public void onResponse(Call<BreedAgeWellnesRes> call, Response<BreedAgeWellnesRes> response) {

                breedAgeWellnesRes = response.body();
                progressDialog.dismiss();
                if (breedAgeWellnesRes != null && breedAgeWellnesRes.isSuccess()) {
                    petWeight = breedAgeWellnesRes.getResponse().getPetDetails()
                            .getPetsHealth().getWeight();
                    Log.e("weight", petWeight + "==");
                    iv14Parasite.setText("" + breedAgeWellnesRes.getResponse().getAllScore().getParasiteScore());
                    iv13Weight.setText("" + breedAgeWellnesRes.getResponse().getAllScore().getWeightScore());
                    weightType = breedAgeWellnesRes.getResponse().getPetDetails().getPetsHealth().getWeightType();
                    iv12Breed.setText("" + breedAgeWellnesRes.getResponse().getAllScore().getBreedScore());
                    iv19Age.setText("" + breedAgeWellnesRes.getResponse().getAllScore().getAgeScore());
                    iv18Dental.setText("" + breedAgeWellnesRes.getResponse().getAllScore().getDentalScore());
                    iv17Happiness.setText("" + breedAgeWellnesRes.getResponse().getAllScore().getHappinessScore());
                    iv16Health.setText("" + breedAgeWellnesRes.getResponse().getAllScore().getHealthScore());
                    iv15Vaccintaion.setText("" + breedAgeWellnesRes.getResponse().getAllScore().getVaccinationScore());
                    tvTotalWellnessScore.setText("" + breedAgeWellnesRes.getResponse().getWellnessScore());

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
     * Shared by vaccination and parasite. A null date reads the data and builds a new page; a
     * non-null date sends date_update_type and date, then refreshes the page already built. An
     * update therefore requires an earlier successful read of the same kind.
     */
    public void getVaccinationData(String date, VaccinationParasiteEnum vaccinationParasite, int date_update_type) {
        JsonObject parentObj = new JsonObject();
        parentObj.addProperty("pet_id", petDto.getPetId());
        if (date != null) {
            parentObj.addProperty("date_update_type", date_update_type);
            parentObj.addProperty("date", date);
        }
        Call<VaccinationWellnessRes> call = ApiClient.getClient(this).
                create(ApiInterface.class).vaccinationAndParasite(parentObj);
        call.enqueue(new Callback<VaccinationWellnessRes>() {
            @Override
            public void onResponse(Call<VaccinationWellnessRes> call, Response<VaccinationWellnessRes> response) {
                VaccinationWellnessRes vaccinationWellnessRes = response.body();
                if (vaccinationWellnessRes != null && vaccinationWellnessRes.getSuccess()) {
                    // paraSiteScore is stored before the panel is built. callParasiteFragment and
                    // updateParasiteValue read this field rather than the response.
                    paraSiteScore = vaccinationWellnessRes.getResponse().getAllScore().getParasiteScore();
                    tvTotalWellnessScore.setText("" + vaccinationWellnessRes.getResponse().getWellnessScore());
                    // Runs on updates too, so each date change scrolls back to the wheel and
                    // reveals the pager again.
                    closeCircleMenu();
                    switch (vaccinationParasite) {
                        case VACCINATION:
                            tvSelectedText.setVisibility(View.VISIBLE);
                            tvSelectedText.setText("Vaccination");
                            if (date != null) {
                                updateVaccinationScore(vaccinationWellnessRes.getResponse().getPetDetails()
                                        .getPetsHealth().getNextVaccinationDate());
                                vaccinationWellnessFragment.setScore(vaccinationWellnessRes.getResponse()
                                        .getAllScore().getVaccinationScore());
                            } else {

                                callVaccinationFragment(vaccinationWellnessRes);
                            }

                            break;
                        case PARASITE:
                            tvSelectedText.setVisibility(View.VISIBLE);
                            tvSelectedText.setText("Parasite");
                            if (date == null) {
                                String fleaDate = vaccinationWellnessRes.getResponse().getPetDetails()
                                        .getPetsHealth().getFleaControlDate();
                                String fleaWormDate = vaccinationWellnessRes.getResponse().getPetDetails()
                                        .getPetsHealth().getWormingTreatmentDate();
                                callParasiteFragment(fleaDate, fleaWormDate);
                            } else {
                                String fleaDate = vaccinationWellnessRes.getResponse().getPetDetails()
                                        .getPetsHealth().getFleaControlDate();
                                String fleaWormDate = vaccinationWellnessRes.getResponse().getPetDetails()
                                        .getPetsHealth().getWormingTreatmentDate();
                                updateParasiteValue(fleaDate, fleaWormDate);
                            }
                            break;
                    }

                } else {
                    // An answer without a success flag unlocks the wheel and clears the selection
                    // but shows no message.
                    isItemSelected = false;
                    wheelView.setEnabled(true);
                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<VaccinationWellnessRes> call, Throwable t) {
                isItemSelected = false;
                wheelView.setEnabled(true);
                progressDialog.dismiss();
                // An error dialog appears only if none is open and the overlay wheel is hidden,
                // that is, when no category is open. Failed date updates on an open panel fail
                // silently apart from unlocking the wheel.
                if (dialog == null && demoWheelView.getVisibility() != View.VISIBLE) {
                    dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
                }

            }
        });
    }

    /**
     * A null weight reads the weight data. Otherwise the first space-separated token is parsed
     * into petWeight and sent with the pet's unit, so "12.5 kg" sends 12.5. A first token that is
     * not a number makes parseDouble throw NumberFormatException before any request. A string of
     * spaces splits to an empty array, so the previous petWeight is sent.
     */
    public void getWeightData(String weight) {
        JsonObject parentObj = new JsonObject();
        parentObj.addProperty("pet_id", petDto.getPetId());
        parentObj.addProperty("user_id", preference.getString("user_id"));
        if (weight != null) {
            String[] array = weight.split(" ");
            if (array.length > 0)
                petWeight = Double.parseDouble(array[0]);
            parentObj.addProperty("weight_unit", petDto.getWeightType());
            parentObj.addProperty("weight", petWeight);
        }
        Call<WeightWellnessRes> call = ApiClient.getClient(this).
                create(ApiInterface.class).weightWellness(parentObj);
        call.enqueue(new Callback<WeightWellnessRes>() {
            @Override
            public void onResponse(Call<WeightWellnessRes> call, Response<WeightWellnessRes> response) {
                // Checks the HTTP status rather than the body, so the wheel scrolls up and the
                // heading shows even when the body's success flag is false.
                if (response.isSuccessful()) {
                    closeCircleMenu();
                    tvSelectedText.setVisibility(View.VISIBLE);
                    tvSelectedText.setText("Weight");
                    WeightWellnessRes weightWellnessRes = response.body();
                    Log.e("weight", "called ");
                    if (weightWellnessRes.isSuccess()) {
                        if (weightWellnessRes.getResponse() != null) {
                            if (weightWellnessRes.getResponse().getPetDetails()!=null)
                            petWeight = weightWellnessRes.getResponse().getPetDetails()
                                    .getPetsHealth().getWeight();
                            tvTotalWellnessScore.setText("" + weightWellnessRes.getResponse()
                                    .getWellnessScore());
                        }
                        // An update keeps the existing adapter. It returns to the first page and
                        // pushes the new score and graph into the fragments made in onCreate. A
                        // read sets the score the other way and rebuilds the pages through
                        // callWeightFragment.
                        if (weight != null) {
                            viewPager.setCurrentItem(0);
                            scrollView.setVisibility(View.VISIBLE);
                            weightFirstFragment.setScoreLabel(weightWellnessRes.getResponse()
                                    .getAllScore().getWeightScore());
                            if (weightWellnessRes.getResponse().getPetDetails() != null) {
                            weightSecondFragment.setWeight(weightWellnessRes.getResponse()
                                    .getPetDetails()
                                    .getPetsHealth().getWeight());
                            weightSecondFragment.setWeightGraph(weightWellnessRes.getResponse()
                                    .getPetDetails().getWeightGraph(), weightType);
                            }

                        } else {
                            weightFirstFragment.setScore(weightWellnessRes.getResponse()
                                    .getAllScore().getWeightScore());
                            if (weightWellnessRes.getResponse().getPetDetails() != null) {
                            weightSecondFragment.setWeight(weightWellnessRes.getResponse()
                                    .getPetDetails()
                                    .getPetsHealth().getWeight());
                            weightSecondFragment.setWeightGraph(weightWellnessRes.getResponse()
                                    .getPetDetails().getWeightGraph(), weightType);
                            }

                            callWeightFragment(petWeight);
                        }
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<WeightWellnessRes> call, Throwable t) {
                // Same failure handling as the other category requests: unlock the wheel and clear
                // the selection. The error dialog appears only when no category is open.
                isItemSelected = false;
                wheelView.setEnabled(true);
                progressDialog.dismiss();
                if (dialog == null && demoWheelView.getVisibility() != View.VISIBLE) {
                    dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
                }

            }
        });
    }

    /**
     * Pages follow the order set in callWeightFragment: 0 is the first weight page, 1 the weight
     * graph, and 2 the update page.
     */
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

    /**
     * Same effect as onBack. The methods come from different listener interfaces that this one
     * class implements.
     */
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

    /**
     * Called by the update page with the typed weight text, which getWeightData parses.
     */
    @Override
    public void updateWeight(String weight) {
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        getWeightData(weight);
    }

    /**
     * Builds a new update page each time, primed with the weight and unit, and re-adds the two
     * weight pages from onCreate. Clearing first removes the previous category's pages; the page
     * indexes 0 to 2 are the ones nextFragment, onUpdateWeight and pressBack rely on.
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
        viewPager.setAdapter(adapter);
        scrollView.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0);
    }

    /**
     * No request is made. Score and human-year age come from the cached breed/age response and are
     * skipped when it is missing. This method dismisses the progress dialog that onCheck showed.
     */
    private void callAgeFragment() {
        AgeWellnessFragment ageWellnessFragment = new AgeWellnessFragment();
        ageWellnessFragment.setPetName(petDto.getPetName());
        if (breedAgeWellnesRes != null && breedAgeWellnesRes.getResponse() != null) {
            ageWellnessFragment.setScore(breedAgeWellnesRes.getResponse().getAllScore().getAgeScore());
            ageWellnessFragment.setAge(breedAgeWellnesRes.getResponse().getPetHumanYear());
        }
        adapter.clear();
        adapter.addFragment(ageWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        progressDialog.dismiss();

    }

    /**
     * Like callAgeFragment. It shows the breed name from the pet, and the cached breed score when
     * one is available.
     */
    private void callBreedFragment() {
        BreedWellnessFragment breedWellnessFragment = new BreedWellnessFragment();
        breedWellnessFragment.setPetName(petDto.getPetName(), petDto.getBreedName());
        if (breedAgeWellnesRes != null && breedAgeWellnesRes.getResponse() != null)
            breedWellnessFragment.setScore(breedAgeWellnesRes.getResponse().getAllScore().getBreedScore());
        adapter.clear();
        adapter.addFragment(breedWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        progressDialog.dismiss();

    }

    /**
     * The page is kept in a field because later date updates call updateVaccinationScore and
     * setScore on this same instance.
     */
    private void callVaccinationFragment(VaccinationWellnessRes vaccinationWellnessRes) {
        vaccinationWellnessFragment = new VaccinationWellnessFragment();
        vaccinationWellnessFragment.setPetName(petDto.getPetName());
        vaccinationWellnessFragment.setDate(vaccinationWellnessRes.getResponse().getPetDetails().
                getPetsHealth().getNextVaccinationDate());
        vaccinationWellnessFragment.setScore(vaccinationWellnessRes.getResponse().getAllScore()
                .getVaccinationScore());
        adapter.clear();
        adapter.addFragment(vaccinationWellnessFragment, "age");
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        vaccinationWellnessFragment.setVaccinatonListner(this);
    }

    /**
     * Also kept in a field for updateParasiteValue. The score comes from paraSiteScore, which the
     * caller sets from the same response.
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
     * Builds the dental first page and its two question pages, each given the pager so it can move
     * on by itself. Saved answers at indexes 0 and 1 prefill the two questions. A non-empty answer
     * list must hold at least two entries, because get(1) is read whenever it is non-empty.
     */
    private void calldentalWellnessFragment(DentalWellnessRes dentalWellnessRes) {
        dentalWellnessFirstFragment = new DentalWellnessFirstFragment();
        dentalWellnessFirstFragment.setViewPager(viewPager);
        dentalWellnessFirstFragment.setDentalStartListener(this);
        dentalWellnessFirstFragment.setScore(dentalWellnessRes.getResponse().getAllScore().getDentalScore());
        dentalQuestionFragment1 = new DentalQuestionFragment1();
        if (!dentalWellnessRes.getResponse().getPetDetails().getDentalAnsList().isEmpty())
            dentalQuestionFragment1.setSelectedAnswer(dentalWellnessRes
                    .getResponse().getPetDetails().getDentalAnsList().get(0).getAnswers());
        dentalQuestionFragment2 = new DentalQuestionFragment2();
        if (!dentalWellnessRes.getResponse().getPetDetails().getDentalAnsList().isEmpty())
            dentalQuestionFragment2.setSelectedAnswer(dentalWellnessRes.getResponse().getPetDetails().
                    getDentalAnsList().get(1).getAnswers());
        dentalQuestionFragment2.setDentalQuestionListener(this);
        dentalQuestionFragment1.setViewPager(viewPager);
        dentalQuestionFragment2.setViewPager(viewPager);
        adapter.clear();
        adapter.addFragment(dentalWellnessFirstFragment, "age");
        adapter.addFragment(dentalQuestionFragment1, "dental 1");
        adapter.addFragment(dentalQuestionFragment2, "dental 1");
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive while paging, so the answers chosen on them can
        // still be read when onSubmitDentalAnswer runs.
        viewPager.setOffscreenPageLimit(3);

    }

    /**
     * Called by the vaccination page with a chosen date. The non-null date sends an update with
     * type 1 and refreshes that same page.
     */
    @Override
    public void onUpdatVaccinationDate(String date) {
        getVaccinationData(date, VaccinationParasiteEnum.VACCINATION, 1);
    }

    /**
     * Parses the next vaccination date from the response as yyyy-MM-dd and passes it to the page's
     * checkDate. A parse error is printed and checkDate is skipped.
     */
    private void updateVaccinationScore(String dateStr) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat serverDate = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = simpleDate.parse(dateStr);
            vaccinationWellnessFragment.checkDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes the refreshed dates and paraSiteScore into the existing parasite page and asks it to
     * redraw.
     */
    private void updateParasiteValue(String fleaDate, String wormDate) {
        parasiteWellnessFragment.setWormingDate(wormDate);
        parasiteWellnessFragment.setFleaDate(fleaDate);
        parasiteWellnessFragment.setScore(paraSiteScore);
        parasiteWellnessFragment.setScoreLabel(paraSiteScore);
        parasiteWellnessFragment.updateValues();
    }


    /**
     * Serves both the first read, with an empty request, and the answer submit. On success it
     * rebuilds all dental pages from the server's saved answers and score. Setting a new adapter
     * returns the pager to its first page.
     */
    public void callDentalApi(DentalWellnessReq request) {
        request.setPetId(petDto.getPetId());
        Call<DentalWellnessRes> call = ApiClient.getClient(this).
                create(ApiInterface.class).
                callDentalWellness(request);
        call.enqueue(new Callback<DentalWellnessRes>() {
            @Override
            public void onResponse(@NonNull Call<DentalWellnessRes> call, @NonNull Response<DentalWellnessRes> response) {
                DentalWellnessRes dentalWellnessRes = response.body();
                if (dentalWellnessRes != null && dentalWellnessRes.getSuccess()) {
                    closeCircleMenu();
                    tvSelectedText.setVisibility(View.VISIBLE);
                    tvSelectedText.setText("Dental");
                    tvTotalWellnessScore.setText("" + dentalWellnessRes.getResponse().getWellnessScore());
                    calldentalWellnessFragment(dentalWellnessRes);
                } else {
                    isItemSelected = false;
                    wheelView.setEnabled(true);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<DentalWellnessRes> call, @NonNull Throwable t) {
                isItemSelected = false;
                wheelView.setEnabled(true);
                progressDialog.dismiss();
                // Same dialog rule as the other requests: shown only when no dialog is open and no
                // category panel is visible.
                if (dialog == null && demoWheelView.getVisibility() != View.VISIBLE) {
                    dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
                }
            }
        });
    }

    /**
     * Called from the dental first page to move to the first question.
     */
    @Override
    public void nextDentalFragment() {
        scrollView.setVisibility(View.VISIBLE);

        viewPager.setCurrentItem(1);
    }

    /**
     * Always sends both questions, ids 1 and 2, even with empty answer lists, unlike the happiness
     * submit. The centre view is made clickable at once because the panel stays open while the
     * request runs.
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
        List<Question> questionList = new ArrayList<>();
        questionList.add(question);
        questionList.add(question2);
        dentalWellnessReq.setQuestion(questionList);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        callDentalApi(dentalWellnessReq);
        llCenter.setClickable(true);
    }

    /**
     * Each question is added only when it has an answer. Question 2 wraps the single active
     * number, and 0 counts as unanswered. If only questions 1 and 3 are answered, the list holds
     * ids 1 and 3. The request is logged as JSON before it is sent.
     */
    @Override
    public void onSubmitHappinessQuestion() {
        HappinessWellnessReq happinessWellnessReq = new HappinessWellnessReq();
        happinessWellnessReq.setPetId(petDto.getPetId());
        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question = null;
        if (!happinessQuestionFragment1.getSelectedIssueList().isEmpty()) {
            question = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question.setQuestionId(1);
            question.setAnswers(happinessQuestionFragment1.getSelectedIssueList());
        }
        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question2 = null;
        List<Integer> activelist = new ArrayList<>();
        if (happinessQuestionFragment2.getActiveNumber() != 0) {
            activelist.add(happinessQuestionFragment2.getActiveNumber());
        }
        if (!activelist.isEmpty()) {
            question2 = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question2.setQuestionId(2);
            question2.setAnswers(activelist);

        }
        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question3 = null;
        if (!happinessQuestionFragment3.getAnswerList().isEmpty()) {
            question3 = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question3.setQuestionId(3);
            question3.setAnswers(happinessQuestionFragment3.getAnswerList());
        }

        com.zalvalin.petpanion.model.reqDTO.happinessReq.Question question4 = null;
        if (!happinessQuestionFragment4.getAnswerList().isEmpty()) {
            question4 = new com.zalvalin.petpanion.model.reqDTO.happinessReq.Question();
            question4.setQuestionId(4);
            question4.setAnswers(happinessQuestionFragment4.getAnswerList());
        }

        List<com.zalvalin.petpanion.model.reqDTO.happinessReq.Question> questionList = new ArrayList<>();
        if (question != null)
            questionList.add(question);
        if (question2 != null)
            questionList.add(question2);
        if (question3 != null)
            questionList.add(question3);
        if (question4 != null)
            questionList.add(question4);
        happinessWellnessReq.setQuestion(questionList);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Log.e("fsd", "=>" + new Gson().toJson(happinessWellnessReq));
        callHappinessWellnessApi(happinessWellnessReq);
        llCenter.setClickable(true);
    }

    /**
     * Shared by the first read and the answer submit. Success rebuilds the five happiness pages;
     * an unsuccessful body unlocks the wheel without a message.
     */
    public void callHappinessWellnessApi(HappinessWellnessReq request) {
        request.setPetId(petDto.getPetId());
        Call<HappinessWellnessRes> call = ApiClient.getClient(this).
                create(ApiInterface.class).
                callHappinessWellness(request);
        call.enqueue(new Callback<HappinessWellnessRes>() {
            @Override
            public void onResponse(Call<HappinessWellnessRes> call, Response<HappinessWellnessRes> response) {
                HappinessWellnessRes happinessWellnessRes = response.body();
                Log.e("dfsd", "=>" + new Gson().toJson(happinessWellnessRes));
                if (happinessWellnessRes != null && happinessWellnessRes.getSuccess()) {
                    closeCircleMenu();
                    tvSelectedText.setVisibility(View.VISIBLE);
                    tvSelectedText.setText("Happiness");
                    callHappinessFragment(happinessWellnessRes);
                    tvTotalWellnessScore.setText("" + happinessWellnessRes.getResponse().getWellnessScore());
                } else {
                    isItemSelected = false;
                    wheelView.setEnabled(true);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HappinessWellnessRes> call, Throwable t) {
                isItemSelected = false;
                wheelView.setEnabled(true);
                progressDialog.dismiss();
                if (dialog == null && demoWheelView.getVisibility() != View.VISIBLE) {
                    dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
                }

            }
        });

    }

    /**
     * Maps question id to saved answers; if an id repeats, HashMap keeps the later entry.
     * Questions 1, 3 and 4 are prefilled by id when the list is non-empty, and a missing id hands
     * the page null. Question 2 takes the active type from the activity behaviour, and question 1
     * gets its options from the behaviour issue list.
     */
    private void callHappinessFragment(HappinessWellnessRes happinessWellnessRes) {
        happinessWellnessFragment = new HappinessWellnessFragment();
        happinessWellnessFragment.setViewPager(viewPager);
        happinessWellnessFragment
                .setScore(happinessWellnessRes.getResponse().getAllScore().getHappinessScore());
        happinessQuestionFragment1 = new HappinessQuestionFragment1();
        happinessQuestionFragment1.setPetName(petDto.getPetName());
        happinessQuestionFragment1.setPetType(petDto.getPetType());
        Map<Integer, List<Integer>> answerList = new HashMap<>();

        for (int i = 0; i < happinessWellnessRes.getResponse()
                .getPetDetails().getHappinessAnsList().size(); i++) {
            answerList.put(happinessWellnessRes.getResponse().getPetDetails()
                            .getHappinessAnsList().get(i).getQuestionId(),
                    happinessWellnessRes.getResponse().getPetDetails()
                            .getHappinessAnsList().get(i).getAnswers());
        }


        if (!happinessWellnessRes.getResponse().getPetDetails().getHappinessAnsList().isEmpty())
            happinessQuestionFragment1.setSelectedIssueList(answerList.get(1));
        happinessQuestionFragment1.setLists(happinessWellnessRes.getResponse().getBehaviourIssueList());
        happinessQuestionFragment1.setViewPager(viewPager);

        happinessQuestionFragment2 = new HappinessQuestionFragment2();
        happinessQuestionFragment2.setPetName(petDto.getPetName());
        if (happinessWellnessRes.getResponse().getPetDetails().getPetsActivityBehaviour() != null)
            happinessQuestionFragment2.setData(happinessWellnessRes.getResponse().getPetDetails()
                    .getPetsActivityBehaviour().getActiveType());
        happinessQuestionFragment2.setViewPager(viewPager);

        happinessQuestionFragment3 = new HappinessQuestionFragment3();
        if (!happinessWellnessRes.getResponse().getPetDetails().getHappinessAnsList().isEmpty())
            happinessQuestionFragment3.setSelectedAnswer(answerList.get(3));
        happinessQuestionFragment3.setViewPager(viewPager);

        happinessQuestionFragment4 = new HappinessQuestionFragment4();
        if (!happinessWellnessRes.getResponse().getPetDetails().getHappinessAnsList().isEmpty())
            happinessQuestionFragment4.setSelectedAnswer(answerList.get(4));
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
     * Takes the dental request type for both the read and the submit. Success rebuilds the five
     * health pages.
     */
    public void callHealthWellnessApi(DentalWellnessReq request) {
        request.setPetId(petDto.getPetId());
        Call<HealthWellnessRes> call = ApiClient.getClient(this).
                create(ApiInterface.class).
                callHealthWellness(request);
        call.enqueue(new Callback<HealthWellnessRes>() {
            @Override
            public void onResponse(@NonNull Call<HealthWellnessRes> call, @NonNull Response<HealthWellnessRes> response) {
                HealthWellnessRes healthWellnessRes = response.body();
                if (healthWellnessRes != null && healthWellnessRes.getSuccess()) {
                    closeCircleMenu();
                    tvSelectedText.setVisibility(View.VISIBLE);
                    tvSelectedText.setText("Health");
                    tvTotalWellnessScore.setText("" + healthWellnessRes.getResponse().getWellnessScore());
                    callHealthFragment(healthWellnessRes);
                } else {
                    isItemSelected = false;
                    wheelView.setEnabled(true);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<HealthWellnessRes> call, @NonNull Throwable t) {
                isItemSelected = false;
                wheelView.setEnabled(true);
                progressDialog.dismiss();
                if (dialog == null && demoWheelView.getVisibility() != View.VISIBLE) {
                    dialog = DialogUtil.showOkClickDialog(context, "Please check your internet connection!!", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps question id to saved answers. Question 1 takes the first answer of id 1 as its request
     * status, plus the clinic flag, and the clinic name when a clinic is present.
     * getPetsAdditionalDetail is read without a null check, so the response must include it.
     * Questions 3 and 4 are prefilled only when their ids are present.
     */
    private void callHealthFragment(HealthWellnessRes healthWellnessRes) {
        Map<Integer, List<Integer>> answerList = new HashMap<>();

        for (int i = 0; i < healthWellnessRes.getResponse().getPetDetails().
                getHealthAnsList().size(); i++)
            answerList.put(healthWellnessRes.getResponse().getPetDetails()
                            .getHealthAnsList().get(i).getQuestionId(),
                    healthWellnessRes.getResponse().getPetDetails()
                            .getHealthAnsList().get(i).getAnswers());

        healthWellnessFragment = new HealthWellnessFragment();
        healthWellnessFragment.setViewPager(viewPager);
        healthWellnessFragment.setScore(healthWellnessRes.getResponse().getAllScore().getHealthScore());

        healthQuestionFragment1 = new HealthQuestionFragment1();
        healthQuestionFragment1.setPetName(petDto.getPetName());
        if (!healthWellnessRes.getResponse().getPetDetails().getHealthAnsList().isEmpty())
            if (answerList.get(1) != null)
                healthQuestionFragment1.setRequestStatus(answerList.get(1).get(0));
        healthQuestionFragment1.setPetId(petDto.getPetId());
        if (healthWellnessRes.getResponse().getPetDetails().getPetsAdditionalDetail().getPetVetClinic() != null)
            healthQuestionFragment1.setVetClicnicName(healthWellnessRes.getResponse().getPetDetails().
                    getPetsAdditionalDetail().getPetVetClinic().getVetClinicName());
        healthQuestionFragment1.setIsRegWithVetClinic(healthWellnessRes.getResponse().getPetDetails().
                getPetsAdditionalDetail().getIsRegWithVetClinic());
        healthQuestionFragment1.setViewPager(viewPager);

        healthQuestionFragment2 = new HealthQuestionFragment2();
        healthQuestionFragment2.setPetType(petDto.getPetType());
        healthQuestionFragment2.setPetName(petDto.getPetName());
        healthQuestionFragment2.setHealthIssueArrays(healthWellnessRes.getResponse().getPetDetails().
                getPetsHealth().getHealthIssueArray());
        healthQuestionFragment2.setLists(healthWellnessRes.getResponse().getHealthIssueList());

        healthQuestionFragment2.setViewPager(viewPager);

        healthQuestionFragment3 = new HealthQuestionFragment3();
        if (!healthWellnessRes.getResponse().getPetDetails().getHealthAnsList().isEmpty())
            if (answerList.get(3) != null)
                healthQuestionFragment3.setSelectedAnswer(answerList.get(3));
        healthQuestionFragment3.setViewPager(viewPager);

        healthQuestionFragment4 = new HealthQuestionFragment4();
        if (!healthWellnessRes.getResponse().getPetDetails().getHealthAnsList().isEmpty())
            if (answerList.get(4) != null)
                healthQuestionFragment4.setSelectedAnswer(answerList.get(4));
        healthQuestionFragment4.setViewPager(viewPager);
        healthQuestionFragment4.setListner(this);

        adapter.clear();
        adapter.addFragment(healthWellnessFragment, "age");
        adapter.addFragment(healthQuestionFragment1, "dental 1");
        adapter.addFragment(healthQuestionFragment2, "dental 1");
        adapter.addFragment(healthQuestionFragment3, "dental 1");
        adapter.addFragment(healthQuestionFragment4, "dental 1");
        viewPager.setAdapter(adapter);

    }

    /**
     * Question 1 is always sent with the fixed answer 2; healthQuestionFragment1's state is not
     * read. Questions 2 to 4 are always added, even with empty lists. The centre view is unlocked
     * at once because the panel stays open.
     */
    @Override
    public void onSubmitHealthQuestion() {
        DentalWellnessReq dentalWellnessReq = new DentalWellnessReq();
        dentalWellnessReq.setPetId(petDto.getPetId());

        Question question = new Question();
        List<Integer> requestStatus = new ArrayList<>();
        requestStatus.add(2);
        question.setQuestionId(1);
        question.setAnswers(requestStatus);

        Question question2 = new Question();
        question2.setQuestionId(2);
        question2.setAnswers(healthQuestionFragment2.getSelectedIssueList());
        Question question3 = new Question();
        question3.setQuestionId(3);
        question3.setAnswers(healthQuestionFragment3.getAnswerList());
        Question question4 = new Question();
        question4.setQuestionId(4);
        question4.setAnswers(healthQuestionFragment4.getAnswerList());

        List<Question> questionList = new ArrayList<>();
        questionList.add(question);
        questionList.add(question2);
        questionList.add(question3);
        questionList.add(question4);
        dentalWellnessReq.setQuestion(questionList);
        progressDialog.show();
        callHealthWellnessApi(dentalWellnessReq);
        llCenter.setClickable(true);
    }

    /**
     * Tells getVaccinationData which page the shared vaccination/parasite response drives.
     */
    enum VaccinationParasiteEnum {VACCINATION, PARASITE}

}
