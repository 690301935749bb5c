/*
 * Collects a pet's health and feeding answers and packs them into the PetsHealth part of a shared
 * AddPetReq. onCreateView binds the views, links each radio group, spinner and eating-style tab to
 * an int code field, and starts two requests for the allergy and health-issue catalogs. The picker
 * activities hand back their choices through static lists on the spinner adapters.
 * setAllergyAdapter and setHealthAdapter copy those lists into the public static allergy_rvlist
 * and health_rvlist, which are shown as chips. When editing, a PetsDetail given through
 * setPetsDetail before the view exists lets onViewCreated call setData to restore every answer.
 * checkValidations, getHealthEdit and getContinueClick build the request from the same fields, and
 * only checkValidations validates it and forwards it to the OnContinueClick listener.
 */
package com.zalvalin.petpanion.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.AllergyListActivity;
import com.zalvalin.petpanion.activity.HealthListActivity;
import com.zalvalin.petpanion.adapter.AllergySpinnerListAdapter;
import com.zalvalin.petpanion.adapter.BasicAllergyAdapter;
import com.zalvalin.petpanion.adapter.BasicHealthAdapter;
import com.zalvalin.petpanion.adapter.HealthSpinnerListAdapter;
import com.zalvalin.petpanion.interfaceListener.DeleteAllergyListener;
import com.zalvalin.petpanion.interfaceListener.DeleteHealthListener;
import com.zalvalin.petpanion.interfaceListener.OnContinueClick;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.AddPetReq;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.PetsHealth;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.model.respDTO.respAllergy.RespAllergy;
import com.zalvalin.petpanion.model.respDTO.respAllergy.RespAllergyDto;
import com.zalvalin.petpanion.model.respDTO.respHealth.RespHealth;
import com.zalvalin.petpanion.model.respDTO.respHealth.RespHealthDto;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * It manages the health tab of the fragment.
 * <ul>
 *     <li>{@link #progressDialog @WhiteProgressDialog} is for progress bar.</li>
 * </ul>
 */
public class HealthFragment extends Fragment implements DeleteAllergyListener, DeleteHealthListener {


    /**
     * First of four body-shape options, each made of an image, a label and a second label (the _1
     * views). petTypeSelection gives one image a border and colours both of its labels.
     */
    @BindView(R.id.iv_to_skinny)
    ImageView ivToSkinny;
    @BindView(R.id.tv_to_skinny)
    TextView tvToSkinny;

    /**
     * Second label row for each shape, recoloured together with the first row so that both rows
     * show the current choice.
     */
    @BindView(R.id.tv_to_skinny_1)
    TextView tvToSkinny_1;
    @BindView(R.id.tv_just_right_1)
    TextView tvJustRight_1;
    @BindView(R.id.tv_rounded_1)
    TextView tvRounded_1;
    @BindView(R.id.tv_chunky_1)
    TextView tvChunky_1;

    @BindView(R.id.ll_to_skinny)
    LinearLayout llToSkinny;
    @BindView(R.id.iv_just_right)
    ImageView ivJustRight;
    @BindView(R.id.tv_just_right)
    TextView tvJustRight;
    @BindView(R.id.ll_just_right)
    LinearLayout llJustRight;
    @BindView(R.id.iv_rounded)
    ImageView ivRounded;
    @BindView(R.id.tv_rounded)
    TextView tvRounded;
    @BindView(R.id.ll_rounded)
    LinearLayout llRounded;
    @BindView(R.id.iv_chunky)
    ImageView ivChunky;
    @BindView(R.id.tv_chunky)
    TextView tvChunky;
    @BindView(R.id.ll_chunky)
    LinearLayout llChunky;
    /**
     * Question text rebuilt from the pet name and the current shape word by both setPetNameText
     * and petTypeSelection.
     */
    @BindView(R.id.tv_is_pet_name)
    TextViewPetPanionRegular tvIsPetName;
    @BindView(R.id.tv_weight)
    TextViewMedium tvWeight;
    /**
     * Free-text weight. The request builders send the text exactly as typed, without parsing it as
     * a number, and send "0.0" when the field is empty.
     */
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_allergic)
    TextViewMedium tvAllergic;
    /**
     * Shown only while the allergy Yes option is checked. Tapping it opens the allergy picker, but
     * only after setAllergySpinner has attached the click listener on a successful catalog
     * response.
     */
    @BindView(R.id.ll_allergy)
    RelativeLayout llAllergy;
    @BindView(R.id.rb_alrgy_yes)
    RadioButton rbAlrgyYes;
    @BindView(R.id.rb_alrgy_no)
    RadioButton rbAlrgyNo;
    @BindView(R.id.rg_allergy)
    RadioGroup rgAllergy;
    @BindView(R.id.tv_health_issue)
    TextViewMedium tvHealthIssue;
    @BindView(R.id.rb_no_health_issue)
    RadioButton rbNoHealthIssue;
    @BindView(R.id.rb_some_health_issue)
    RadioButton rbSomeHealthIssue;
    @BindView(R.id.rg_health_issue)
    RadioGroup rgHealthIssue;
    @BindView(R.id.tv_vacination)
    TextViewMedium tvVacination;
    @BindView(R.id.spinner_mainly_eats)
    Spinner spinnerMainlyEats;
    @BindView(R.id.rb_blind)
    RadioButton rbBlind;
    @BindView(R.id.rb_amputation)
    RadioButton rbAmputation;
    @BindView(R.id.rb_deaf)
    RadioButton rbDeaf;
    /**
     * The child order of this group yields petDisablity codes 1 to 4. setData checks buttons by id
     * instead (none is 1, amputation is 2, deaf is 3, blind is 4), so the layout order must agree
     * with that mapping.
     */
    @BindView(R.id.rg_disablity)
    RadioGroup rgDisablity;
    @BindView(R.id.tv_mainly_eats)
    TextViewMedium tvMainlyEats;
    /**
     * Visible only while the "some health issue" option is checked.
     */
    @BindView(R.id.ll_health_issue)
    RelativeLayout llHealthIssue;
    /**
     * Eating-style tabs built from eatStyleList. The tab position plus one is the eatingStyle
     * code.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rb_meal_one)
    RadioButton rbMealOne;
    @BindView(R.id.rb_meal_two)
    RadioButton rbMealTwo;
    @BindView(R.id.rb_meal_three)
    RadioButton rbMealThree;
    /**
     * The child index of the checked meal button plus one gives eatPerDay, from 1 to 5.
     */
    @BindView(R.id.rg_meals)
    RadioGroup rgMeals;
    @BindView(R.id.rb_meal_four)
    RadioButton rbMealFour;
    @BindView(R.id.rb_meal_anytime)
    RadioButton rbMealAnytime;
    @BindView(R.id.btn_continue)
    Button bntContinue;
    @BindView(R.id.rb_snacks_zero)
    RadioButton rbSnacksZero;
    @BindView(R.id.rb_snacks_three)
    RadioButton rbSnacksThree;
    @BindView(R.id.rg_snacks)
    RadioGroup rgSnacks;
    @BindView(R.id.rb_snacks_four)
    RadioButton rbSnacksFour;
    @BindView(R.id.tv_disablity)
    TextViewMedium tvDisablity;
    @BindView(R.id.tv_treatmnet)
    TextViewMedium tvTreatmnet;
    /**
     * Shows the worming date as d/M/yyyy after a pick, or as dd-MM-yyyy when setData restores it.
     */
    @BindView(R.id.tv_tratment_date)
    TextView tvTreatmentWormingDate;
    @BindView(R.id.tv_meals)
    TextViewMedium tvMeals;
    @BindView(R.id.tv_snacks)
    TextViewMedium tvSnacks;
    @BindView(R.id.spinner_health_list)
    Spinner spinnerHealthList;
    @BindView(R.id.tv_eating_style)
    TextViewMedium tvEatingStyle;
    /**
     * Weight-unit spinner. Its selected position plus one becomes weightType.
     */
    @BindView(R.id.spinner_weight)
    Spinner spinnerWeight;
    @BindView(R.id.tv_flea_treatmnet)
    TextViewMedium tvFleaTreatmnet;
    @BindView(R.id.tv_vacination_date)
    TextView tvVacinationDate;
    @BindView(R.id.tv_flea_tratment_date)
    TextView tvfleaTratmentDate;
    @BindView(R.id.rv_none)
    RadioButton rvNone;
    @BindView(R.id.ll_vacination_date)
    LinearLayout llVacinationDate;
    @BindView(R.id.ll_flea_treatment)
    LinearLayout llfleaTreatment;
    @BindView(R.id.ll_treatment)
    LinearLayout llTreatment;
    ImageView spinner_AllergyTV;
    /**
     * Tapping this opens the health-issue picker, once setHealthSpinner has attached the listener.
     */
    TextView spinner_HealthTV;
    /**
     * Shared request object, taken from the "add_pet_model" argument or from setDate. Each builder
     * writes a new PetsHealth into this same instance. onResume and setHealthSpinner read its pet
     * type without a null check, so it must be set before the page shows.
     */
    AddPetReq addPetReqModel;
    SharedPreference sharedPreference;

    /**
     * Tab labels in order. Tab index i maps to eatingStyle i + 1, so "Good eater" at index 2 gives
     * 3.
     */
    List<String> eatStyleList = new ArrayList<>(Arrays.asList("Very Picky", "Can be picky", "Good eater",
            "Eat anything"));
    /**
     * Codes written by the radio listeners: 1 means yes and 2 means no. The value stays at 2 until
     * a button in the group is checked.
     */
    int isAlergic = 2;
    int isHealthIssue = 2;
    /**
     * These start at 1, the code for the first option of each group or spinner, until a listener
     * or setData changes them.
     */
    int petDisablity = 1;
    int mainlyEatType = 1;
    int eatingStyle = 1;
    int eatPerDay = 1;
    int eatSnack = 1;
    /**
     * Raw server codes that setData reads before checking the matching radio buttons.
     */
    int caseValue = 2;
    int allergicValue = 1;
    int petDogCat = 0;
    int mCount = 1;
    /**
     * Which date the picker fills: 0 vaccination, 1 worming treatment, 2 flea treatment.
     */
    int REQ_DATE;
    int position = 0;
    /**
     * The picked vaccination date in year-month-day form. fetchDate writes it without zero
     * padding, and setData writes it in yyyy-MM-dd form. It is an empty string until set, and is
     * sent as is.
     */
    String serverTreatmentDate = "";
    /**
     * The worming treatment date, in the same server form and with the same empty default as the
     * vaccination date.
     */
    String serverWormingDate = "";
    /**
     * The flea control date, in the same server form and with the same empty default.
     */
    String serverFleaTreatmentDate = "";
    /**
     * Shape word placed in the "Is <name> <shape> ?" question. It starts as "skinny", which
     * matches shape 1.
     */
    String defaultPetName = "skinny";
    /**
     * Last successful allergy catalog body. It stays null until getAllergyList answers.
     */
    RespAllergy respAllergy;
    /**
     * Last health catalog body. onResume checks it for null because the request may still be
     * pending when the page is shown.
     */
    RespHealth respHealth;
    /**
     * Full allergy catalog, passed to AllergyListActivity as an extra.
     */
    ArrayList<RespAllergyDto> allergyList;
    /**
     * Health issues filtered to the current pet type, passed to HealthListActivity.
     */
    ArrayList<RespHealthDto> healthList;
    /**
     * context variable to get the context of fragment.
     */
    Context context;
    private String monthDay;

    /**
     * progressDialog @{@link WhiteProgressDialog} object is for showing loader/progress bar.
     */
    WhiteProgressDialog progressDialog;
    /**
     * Must be set through setListener before the continue button is pressed, because
     * checkValidations calls it directly.
     */
    OnContinueClick onContinueListener;
    /**
     * Today's date, used as the date picker's starting day.
     */
    int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Body-shape code from 1 to 4. It is 0 until petTypeSelection receives a value from 1 to 4,
     * and checkValidations refuses to continue while it is 0.
     */
    int healthType;
    /**
     * Unit code equal to the weight spinner position plus one: 1 for position 0 and 2 for position
     * 1.
     */
    int weightType;
    /**
     * Rebuilt from scratch by each of the three builders, so no values carry over from an earlier
     * build.
     */
    PetsHealth petsHealthModel;
    String userId;
    Calendar calendar;
    /**
     * The existing pet when editing, or null for a new pet. It decides whether setData runs, which
     * pet type sets the images, and whether a PetHealthId is sent.
     */
    private PetsDetail petsDetail;
    RecyclerView rvAllergy, rvHealth;
    /**
     * Static chip lists shared by every instance of this fragment. They are replaced rather than
     * cleared by onCreateView, setData and the adapter setters. Each adapter is given the same
     * list object, so the delete callbacks remove by position from the list the adapter shows.
     */
    public static List<RespAllergyDto> allergy_rvlist;
    public static List<RespHealthDto> health_rvlist;
    BasicAllergyAdapter basicAllergyAdapter;
    BasicHealthAdapter basicHealthAdapter;
    int allergyId;
    int healthId;
    /**
     * Set to 1 once a picker result or edit load leaves chips in a list. The allergy flag goes
     * back to 0 when its last chip is deleted.
     */
    int CheckAllergyList = 0;
    int CheckhealthList = 0 ;
    boolean isFirstTime = true ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after onCreateView has bound the views, so setData can write to them. It restores only
     * in edit mode, when petsDetail was given beforehand.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("Morgan", "On View Created");
        if (petsDetail != null) {
            setData(petsDetail);
        }
    }


    /**
     * Order matters here. ButterKnife binds the views before any setup touches them, the listeners
     * are attached before anything is restored, and both catalog requests start last.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);
        rvAllergy = (RecyclerView) view.findViewById(R.id.rv_allergy);
        rvHealth = (RecyclerView) view.findViewById(R.id.rv_health);
        // The static chip lists are reset on each view creation, so the builders do not send chips
        // left over from a previous pet.
        allergy_rvlist = new ArrayList<>();
        health_rvlist = new ArrayList<>();
        spinner_AllergyTV = (ImageView) view.findViewById(R.id.spinner_textView);
        spinner_HealthTV = (TextView) view.findViewById(R.id.spinner_textView2);
        context = getActivity();
        SegmentUtils.getInstance().callScreen(getActivity(), "health");
        // Every bound field is null before this call, and all the setup calls below rely on it.
        ButterKnife.bind(this, view);
        sharedPreference = SharedPreference.getInstance(context);
        progressDialog = new WhiteProgressDialog(context, 1);

        // The tabs are created here, before setData can ask for one to be selected.
        initializeMenuListView(eatStyleList);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Without a bundle, addPetReqModel keeps any value already given through setDate.
            addPetReqModel = (AddPetReq) bundle.getSerializable("add_pet_model");
        }
        // The pet name comes from SharedPreference under the key "pet_name". onResume reads the
        // same key again in case the name changed on an earlier step.
        setPetNameText(sharedPreference.getString("pet_name"));

        // This runs while petsDetail may already be set, so the main-food spinner is restored
        // inside setMainlyEatSpinner and not in setData.
        setMainlyEatSpinner();
        setWeightSpinner();
        setRadioAllergic();
        setRadioBehaviour();
        setRadioDisablity();

        setEatPerDay();
        setRadioSnacks();

        // Both requests run in parallel. Each shows and then dismisses the same progress dialog.
        getAllergyList();
        getHealthList();

        return view;
    }

    /**
     * BasicAllergyAdapter calls this with the chip's position. The chip is removed from the shared
     * static list, and the same list is passed back so the adapter redraws. List.remove(int)
     * throws IndexOutOfBoundsException for a position outside 0 to size-1.
     */
    @Override
    public void clickOnDelete(int pos) {
        //Allergic Delete
        allergy_rvlist.remove(pos);
        // Once the last chip is gone, the flag goes back to 0 so it again matches an empty list.
        if (allergy_rvlist.size() == 0) {
            CheckAllergyList = 0;
        }
        basicAllergyAdapter.setRefreshAllergyData(allergy_rvlist);
    }

    /**
     * Health counterpart of clickOnDelete. It removes by position from health_rvlist and refreshes
     * BasicHealthAdapter with that same list.
     */
    @Override
    public void clickOnDeleteHealth(int pos) {
        //Health Delete
        health_rvlist.remove(pos);
        basicHealthAdapter.setRefreshAllergyData(health_rvlist);
    }

    /**
     * Maps the checked child index to petDisablity = index + 1, so the third child (index 2) gives
     * 3. Any index outside 0 to 3 leaves the value unchanged.
     */
    private void setRadioDisablity() {
        rgDisablity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The id is resolved inside the group and turned into a child index. Adding any
                // child view before the buttons would shift every code.
                View checkedRadioButton1 = rgDisablity.findViewById(checkedId);
                int idx1 = rgDisablity.indexOfChild(checkedRadioButton1);
                switch (idx1) {
                    case 0:
                        petDisablity = 1;
                        break;
                    case 1:
                        petDisablity = 2;
                        break;
                    case 2:
                        petDisablity = 3;
                        break;
                    case 3:
                        petDisablity = 4;
                        break;
                }
            }
        });
    }

    /**
     * Must be called before the user can press continue, because checkValidations calls the
     * listener without a null check.
     */
    public void setListener(OnContinueClick listener) {
        this.onContinueListener = listener;
    }

    /**
     * A value of 1 shows the dog image on all four shape options, and any other value shows the
     * cat image. The log line reads addPetReqModel, so the request model must exist even when the
     * type comes from petsDetail.
     */
    public void setPetImage(int petDogCat) {
        Log.e("petDogCat", " : " + addPetReqModel.getPetType());
        if (petDogCat == 1) {
            ivToSkinny.setImageResource(R.mipmap.ic_dog_demo);
            ivJustRight.setImageResource(R.mipmap.ic_dog_demo);
            ivRounded.setImageResource(R.mipmap.ic_dog_demo);
            ivChunky.setImageResource(R.mipmap.ic_dog_demo);
        } else {
            ivToSkinny.setImageResource(R.mipmap.ic_cat);
            ivJustRight.setImageResource(R.mipmap.ic_cat);
            ivRounded.setImageResource(R.mipmap.ic_cat);
            ivChunky.setImageResource(R.mipmap.ic_cat);
        }
    }

    /**
     * Child index 0 records 2 (no issue) and hides the health-issue panel. Index 1 records 1 and
     * shows it. Hiding the panel leaves health_rvlist as it is.
     */
    private void setRadioBehaviour() {
        rgHealthIssue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checkedRadioButton1 = rgHealthIssue.findViewById(checkedId);
                int idx1 = rgHealthIssue.indexOfChild(checkedRadioButton1);
                switch (idx1) {
                    case 0:
                        isHealthIssue = 2;
                        llHealthIssue.setVisibility(View.GONE);
                        break;
                    case 1:
                        isHealthIssue = 1;
                        llHealthIssue.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Child index 0 records isAlergic 2 and hides the allergy panel. Index 1 records 1 and shows
     * it. Hiding the panel leaves allergy_rvlist as it is.
     */
    private void setRadioAllergic() {
        rgAllergy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checkedRadioButton1 = rgAllergy.findViewById(checkedId);
                int idx1 = rgAllergy.indexOfChild(checkedRadioButton1);
                switch (idx1) {
                    case 0:
                        isAlergic = 2;
                        llAllergy.setVisibility(View.GONE);
                        break;
                    case 1:
                        isAlergic = 1;
                        llAllergy.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Child index 0 to 4 gives eatPerDay 1 to 5, so the fifth button (index 4) gives 5. Other
     * indices keep the previous value.
     */
    private void setEatPerDay() {
        rgMeals.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checkedRadioButton1 = rgMeals.findViewById(checkedId);
                int idx1 = rgMeals.indexOfChild(checkedRadioButton1);
                switch (idx1) {
                    case 0:
                        eatPerDay = 1;
                        break;
                    case 1:
                        eatPerDay = 2;
                        break;
                    case 2:
                        eatPerDay = 3;
                        break;
                    case 3:
                        eatPerDay = 4;
                        break;
                    case 4:
                        eatPerDay = 5;
                        break;
                }
            }
        });
    }

    /**
     * Child index 0 to 2 gives eatSnack 1 to 3. setData maps these back as 1 for zero, 2 for three
     * and 3 for four snacks.
     */
    private void setRadioSnacks() {
        rgSnacks.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checkedRadioButton1 = rgSnacks.findViewById(checkedId);
                int idx1 = rgSnacks.indexOfChild(checkedRadioButton1);
                switch (idx1) {
                    case 0:
                        eatSnack = 1;
                        break;
                    case 1:
                        eatSnack = 2;
                        break;
                    case 2:
                        eatSnack = 3;
                        break;
                }
            }
        });
    }

    /**
     * The four shape images pass codes 1 to 4 to petTypeSelection. The three date rows set
     * REQ_DATE before opening the picker, and continue runs the validating builder.
     */
    @OnClick({R.id.iv_to_skinny, R.id.ll_treatment, R.id.ll_vacination_date, R.id.iv_just_right,
            R.id.iv_rounded, R.id.iv_chunky, R.id.ll_flea_treatment, R.id.btn_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_skinny:
                petTypeSelection(1);
                break;
            case R.id.ll_treatment:
                // REQ_DATE is set first because the picker's callback reads it later, when the
                // user confirms a date, to choose which field to fill.
                REQ_DATE = 1;
                fetchDate();
                break;
            case R.id.ll_vacination_date:
                REQ_DATE = 0;
                fetchDate();
                break;
            case R.id.iv_just_right:
                petTypeSelection(2);
                break;
            case R.id.iv_rounded:
                petTypeSelection(3);
                break;
            case R.id.iv_chunky:
                petTypeSelection(4);
                break;
            case R.id.ll_flea_treatment:
                REQ_DATE = 2;
                fetchDate();
                break;
            case R.id.btn_continue:
                checkValidations();
                break;
            default:
                break;
        }
    }

    /**
     * Records healthType, gives only the chosen image the bordered background, colours both labels
     * of the chosen option colorPrimary and the others black, and rewrites the question with the
     * shape word. For example, pos 3 sets healthType to 3 and the word to "rounded". Values other
     * than 1 to 4 change nothing, so healthType keeps its earlier value, which may be 0.
     */
    public void petTypeSelection(int pos) {
        switch (pos) {
            case 1:
                healthType = 1;
                ivToSkinny.setBackgroundResource(R.drawable.bg_curved_border);
                // Clearing the other backgrounds removes the border left by an earlier choice, so
                // only one option shows as selected.
                ivJustRight.setBackground(null);
                ivRounded.setBackground(null);
                ivChunky.setBackground(null);
                defaultPetName = "skinny";
                tvToSkinny.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvJustRight.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky.setTextColor(getResources().getColor(R.color.colorBlack));

                tvToSkinny_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvJustRight_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky_1.setTextColor(getResources().getColor(R.color.colorBlack));

                // The name is read again from SharedPreference on each selection instead of being
                // cached in a field.
                tvIsPetName.setText("Is " + sharedPreference.getString("pet_name") + " " + defaultPetName + " ?");
                break;
            case 2:
                // Same steps as case 1, with the border and primary colour on the "just right"
                // option.
                healthType = 2;
                ivToSkinny.setBackground(null);
                ivJustRight.setBackgroundResource(R.drawable.bg_curved_border);
                ivRounded.setBackground(null);
                ivChunky.setBackground(null);
                defaultPetName = "just right";

                tvToSkinny.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvRounded.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky.setTextColor(getResources().getColor(R.color.colorBlack));

                tvToSkinny_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvRounded_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky_1.setTextColor(getResources().getColor(R.color.colorBlack));

                tvIsPetName.setText("Is " + sharedPreference.getString("pet_name") + " " + defaultPetName + " ?");
                break;
            case 3:
                // Same steps, with the border and primary colour on the "rounded" option.
                healthType = 3;
                ivToSkinny.setBackground(null);
                ivJustRight.setBackground(null);
                ivRounded.setBackgroundResource(R.drawable.bg_curved_border);
                ivChunky.setBackground(null);
                defaultPetName = "rounded";

                tvToSkinny.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvChunky.setTextColor(getResources().getColor(R.color.colorBlack));

                tvToSkinny_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvChunky_1.setTextColor(getResources().getColor(R.color.colorBlack));

                tvIsPetName.setText("Is " + sharedPreference.getString("pet_name") + " " + defaultPetName + " ?");
                break;
            case 4:
                // Same steps, with the border and primary colour on the "chunky" option.
                healthType = 4;
                ivToSkinny.setBackground(null);
                ivJustRight.setBackground(null);
                ivRounded.setBackground(null);
                ivChunky.setBackgroundResource(R.drawable.bg_curved_border);
                defaultPetName = "chunky";

                tvToSkinny.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvToSkinny_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky_1.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvIsPetName.setText("Is " + sharedPreference.getString("pet_name") + " " + defaultPetName + " ?");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adds one custom tab per label in list order, so the tab position equals the list index.
     * TabLayout selects the first tab as it is added, before this listener exists, so no callback
     * fires then. The default eatingStyle of 1 already matches that first tab.
     */
    private void initializeMenuListView(List<String> mList) {
        for (int i = 0; i < mList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LinearLayout tabContent = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_et_style_tab, null);
            TextView tvTab = tabContent.findViewById(R.id.tv_category);
            tvTab.setText(mList.get(i));
            tab.setCustomView(tabContent);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 map to eatingStyle 1 to 4. Any other position leaves the value
                // unchanged.
                if (tab.getPosition() == 0) {
                    eatingStyle = 1;
                } else if (tab.getPosition() == 1) {
                    eatingStyle = 2;
                } else if (tab.getPosition() == 2) {
                    eatingStyle = 3;
                } else if (tab.getPosition() == 3) {
                    eatingStyle = 4;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Supplies the shared request model when no bundle argument carries it. It must run before
     * onResume or setHealthSpinner read the pet type.
     */
    public void setDate(AddPetReq addPetReqModel) {
        this.addPetReqModel = addPetReqModel;
    }

    /**
     * Fills the spinner from R.array.weight. The listener sets weightType to position + 1 in both
     * branches, so position 0 gives 1 and position 1 gives 2.
     */
    private void setWeightSpinner() {

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.weight, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.item_spinner_view);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerWeight.setAdapter(adapter);
        spinnerWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position == 0) {
                    weightType = position + 1;
                } else {
                    weightType = position + 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Fills the spinner from R.array.maily_eats and stores position + 1 as mainlyEatType. When
     * restoring, a stored eatType of 3 selects position 2, and the listener then stores 3 again.
     */
    private void setMainlyEatSpinner() {

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.maily_eats, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.item_spinner_view);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerMainlyEats.setAdapter(adapter);
        spinnerMainlyEats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                mainlyEatType = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        if (petsDetail != null) {
            // Only in this method does the main-food answer get restored. petsDetail must
            // therefore be set before onCreateView runs, or the spinner keeps its first item.
            spinnerMainlyEats.setSelection(petsDetail.getPetsHealth().getEatType() - 1);
        }
    }


    /**
     * Opens a date picker that starts on today. The minimum date is the current time minus one
     * second, so today can be picked but earlier days cannot. The callback builds a server string
     * (year-month-day) and a display string (day/month/year), both without zero padding. For year
     * Y, monthOfYear 0 and day 5, these are "Y-1-5" and "5/1/Y".
     */
    public void fetchDate() {

        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based, so one is added before building either
                        // string.
                        int tempMonth = monthOfYear + 1;
                        String serverformateDate = "";
                        String formateDate = "";

                        serverformateDate = year + "-" + (tempMonth) + "-" + dayOfMonth;

                        formateDate = dayOfMonth + "/" + (tempMonth) + "/" + year;
                        // REQ_DATE is read when the user confirms, so it decides which of the
                        // three fields and labels receive the date.
                        if (REQ_DATE == 1) {
                            serverWormingDate = serverformateDate;
                            Log.e("serverdate", "===" + serverTreatmentDate);
                            // A Calendar is built for the picked day to get its English weekday
                            // name into monthDay.
                            Calendar c = Calendar.getInstance();
                            c.set(year, monthOfYear, dayOfMonth);
                            int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
                            monthDay = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
                            tvTreatmentWormingDate.setText("" + formateDate);
                            Log.e("day of week ===  ", "" + dayOfWeek);
                        } else if (REQ_DATE == 0) {
                            serverTreatmentDate = serverformateDate;
                            tvVacinationDate.setText("" + formateDate);
                        } else if (REQ_DATE == 2) {
                            serverFleaTreatmentDate = serverformateDate;
                            tvfleaTratmentDate.setText("" + formateDate);
                        }
                    }
                }, mYear, mMonth, mDay);


        // One second is subtracted so that the minimum lies just before now and today remains
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);

        datePickerDialog.show();
    }

    /**
     * Requests the allergy catalog asynchronously. On a successful body it sets up the picker
     * launcher. When the body is null or not successful, it shows a dialog with the server
     * message, or the HTTP message if there is no body. A network failure is only logged.
     */
    private void getAllergyList() {
        progressDialog.show();
        Call<RespAllergy> call;

        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        call = apiInterface.getAllergy();
        call.enqueue(new Callback<RespAllergy>() {
            @Override
            public void onResponse(Call<RespAllergy> call, Response<RespAllergy> response) {
                progressDialog.dismiss();
                respAllergy = response.body();
                if (respAllergy != null && respAllergy.getSuccess()) {

                    setAllergySpinner();
                } else {
                    // response.message() is the HTTP status text, used when no body could be read.
                    DialogUtil.okDialog(context, respAllergy != null ? respAllergy.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<RespAllergy> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    /**
     * Copies every catalog item into allergyList without filtering by pet type, then makes the
     * allergy panel open AllergyListActivity with request code 1. onActivityResult expects that
     * code.
     */
    private void setAllergySpinner() {
        allergyList = new ArrayList<>();
        if (respAllergy != null) {
            for (int i = 0; i < respAllergy.getResponse().size(); i++) {
                allergyList.add(respAllergy.getResponse().get(i));
            }
        }

        llAllergy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent allergyIntent = new Intent(getActivity(), AllergyListActivity.class);
                allergyIntent.putExtra("Allergyadapter", allergyList);
                startActivityForResult(allergyIntent, 1);
            }
        });
    }

    /**
     * Keeps only the catalog items whose pet type matches addPetReqModel's pet type, then makes
     * the health text open HealthListActivity with request code 2. If the request model is null,
     * this throws when the response is not empty.
     */
    private void setHealthSpinner() {
        healthList = new ArrayList<>();
        if (respHealth != null) {
            for (int i = 0; i < respHealth.getResponse().size(); i++) {
                if (respHealth.getResponse().get(i).getPet_type() == addPetReqModel.getPetType()) {
                    healthList.add(respHealth.getResponse().get(i));
                }
            }
        }

        spinner_HealthTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent healthIntent = new Intent(getActivity(), HealthListActivity.class);
                healthIntent.putExtra("Healthadapter", healthList);
                startActivityForResult(healthIntent, 2);
            }
        });
    }


    /**
     * Request 1 with result 2 loads the picked allergies, and request 2 with result 3 loads the
     * picked health issues. Any other pair, such as RESULT_CANCELED (0) after pressing back,
     * leaves the chips unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (2 == resultCode) {
                setAllergyAdapter();
            }
        }
        if (requestCode == 2) {
            if (3 == resultCode) {
                setHealthAdapter();
            }
        }

    }

    /**
     * Copies the picker's static SelectedallergyList into a new allergy_rvlist, then attaches a
     * new horizontal layout manager and adapter each time. An empty selection still replaces the
     * list and shows an empty row, but the flag is not set to 1.
     */
    void setAllergyAdapter() {
        // Passes the screen name "addAllergies" to SegmentUtils when picked allergies are loaded.
        SegmentUtils.getInstance().callScreen(getContext(), "addAllergies");
        allergy_rvlist = new ArrayList<>();
        for (int i = 0; i < AllergySpinnerListAdapter.SelectedallergyList.size(); i++) {
            allergy_rvlist.add(AllergySpinnerListAdapter.SelectedallergyList.get(i));
        }
        if (allergy_rvlist.size() != 0)
            CheckAllergyList = 1;
        rvAllergy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        basicAllergyAdapter = new BasicAllergyAdapter(this, getActivity(), allergy_rvlist);
        rvAllergy.setAdapter(basicAllergyAdapter);
        rvAllergy.setVisibility(View.VISIBLE);

    }

    /**
     * Health counterpart of setAllergyAdapter. It copies
     * HealthSpinnerListAdapter.SelectedhealthList into a new health_rvlist and shows it in a new
     * horizontal adapter.
     */
    void setHealthAdapter() {
        health_rvlist = new ArrayList<>();
        for (int i = 0; i < HealthSpinnerListAdapter.SelectedhealthList.size(); i++) {
            health_rvlist.add(HealthSpinnerListAdapter.SelectedhealthList.get(i));
        }
        if (health_rvlist.size() != 0)
            CheckhealthList = 1;
        Log.d("Morgan", "Allergy rv list size " + health_rvlist.size());
        rvHealth.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        basicHealthAdapter = new BasicHealthAdapter(this, getActivity(), health_rvlist);
        rvHealth.setAdapter(basicHealthAdapter);
        rvHealth.setVisibility(View.VISIBLE);
        Log.d("Morgan", "set Adapter for second spinner");
    }

    /**
     * Requests the health-issue catalog asynchronously. Unlike the allergy request, an
     * unsuccessful body shows no dialog, and a network failure is only logged.
     */
    private void getHealthList() {
        progressDialog.show();
        Call<RespHealth> call;

        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        call = apiInterface.getHealth();
        call.enqueue(new Callback<RespHealth>() {
            @Override
            public void onResponse(Call<RespHealth> call, Response<RespHealth> response) {
                progressDialog.dismiss();
                // The health picker is wired in onResume while the page is visible. A response
                // that arrives after the page is already visible and resumed wires it here.
                respHealth = response.body();
                if (respHealth != null && respHealth.getSuccess() && getUserVisibleHint() && isResumed()) {
                    setHealthSpinner();
                }
            }

            @Override
            public void onFailure(Call<RespHealth> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error", t.getMessage() + "===");
            }
        });
    }


    /**
     * Builds the health model from the current fields, then checks the answers in order and stops
     * at the first failure with a toast. The checks are: shape chosen, allergy chips present when
     * allergic is yes, health chips present when issues is yes, then disability, meals and snacks
     * codes not 0. For example, isAlergic 1 with an empty allergy_rvlist shows "Select allergy
     * type!". Only when every check passes is the model stored and forwarded.
     */
    public void checkValidations() {
        petsHealthModel = new PetsHealth();
        ArrayList<Integer> id_allergyList = new ArrayList<>();
        // The ids come from the static chip lists, so they reflect the latest picker result, edit
        // load or delete.
        for (RespAllergyDto allergy_item : allergy_rvlist) {
            id_allergyList.add(allergy_item.getAllergicIssueId());
        }
        ArrayList<Integer> id_healthList = new ArrayList<>();
        for (RespHealthDto health_item : health_rvlist) {
            id_healthList.add(health_item.getHealthIssueId());
        }
        // The single-id fields are sent as 0, and the chosen ids go in the array fields.
        petsHealthModel.setAllergicIssueId(0);
        petsHealthModel.setIsAllergicIssues(isAlergic);
        petsHealthModel.setAllericIssueArray(id_allergyList);
        petsHealthModel.setIsHealthIssues(isHealthIssue);
        petsHealthModel.setHealthIssueId(0);
        petsHealthModel.setHealthIssueArray(id_healthList);
        petsHealthModel.setEatingStyle(eatingStyle);
        petsHealthModel.setEatPerDay(eatPerDay);
        petsHealthModel.setEatType(mainlyEatType);
        petsHealthModel.setSnacksPerDay(eatSnack);
        petsHealthModel.setFleaControlDate(serverFleaTreatmentDate);
        petsHealthModel.setNextVaccinationDate(serverTreatmentDate);
        petsHealthModel.setWormingTreatmentDate(serverWormingDate);
        petsHealthModel.setHealthType(healthType);
        if (!etWeight.getText().toString().equalsIgnoreCase(""))
            petsHealthModel.setWeight(etWeight.getText().toString());
        else
            petsHealthModel.setWeight("0.0");
        petsHealthModel.setWeightType(weightType);
        petsHealthModel.setPetDisability(petDisablity);

        // The health record id is copied only in edit mode. For a new pet the field is left unset.
        if (petsDetail != null) {
            petsHealthModel.setPetHealthId(petsDetail.getPetsHealth().getPetHealthId());
        }

        // The disability, meals and snacks codes start at 1, and their listeners only write 1 or
        // more. So those three checks fail only when setData loaded a 0 from the server.
        if (petsHealthModel.getHealthType() == 0) {
            Toast.makeText(context, "Select  health type weight! ", Toast.LENGTH_SHORT).show();
        } else if (petsHealthModel.getIsAllergicIssues() == 1 && allergy_rvlist.size() == 0) {
            Toast.makeText(context, "Select allergy type! ", Toast.LENGTH_SHORT).show();
        } else if (petsHealthModel.getIsHealthIssues() == 1 && health_rvlist.size() == 0) {
            Toast.makeText(context, "Select health issue type! ", Toast.LENGTH_SHORT).show();
        } else if (petsHealthModel.getPetDisability() == 0) {
            Toast.makeText(context, "Select  pet  disability type! ", Toast.LENGTH_SHORT).show();
        } else if (petsHealthModel.getEatPerDay() == 0) {
            Toast.makeText(context, "Select  pet  eat per day  type! ", Toast.LENGTH_SHORT).show();
        } else if (petsHealthModel.getSnacksPerDay() == 0) {
            Toast.makeText(context, "Select  pet  snacks type! ", Toast.LENGTH_SHORT).show();
        } else {
            // Forwards the same shared instance with an empty second argument. The listener must
            // already be set.
            addPetReqModel.setPetsHealth(petsHealthModel);
            onContinueListener.onSelectitem(addPetReqModel, "");
        }
    }


    /**
     * Builds the health model from the current answers like checkValidations does, but without any
     * validation, stores it in addPetReqModel and returns that shared instance.
     */
    public AddPetReq getHealthEdit() {

        petsHealthModel = new PetsHealth();
        petsHealthModel.setIsAllergicIssues(isAlergic);

        ArrayList<Integer> id_allergyList = new ArrayList<>();
        for (RespAllergyDto allergy_item : allergy_rvlist) {
            id_allergyList.add(allergy_item.getAllergicIssueId());
        }
        ArrayList<Integer> id_healthList = new ArrayList<>();
        for (RespHealthDto health_item : health_rvlist) {
            id_healthList.add(health_item.getHealthIssueId());
        }

        petsHealthModel.setIsAllergicIssues(isAlergic);
        petsHealthModel.setAllericIssueArray(id_allergyList);
        petsHealthModel.setIsHealthIssues(isHealthIssue);
        petsHealthModel.setHealthIssueId(0);
        petsHealthModel.setHealthIssueArray(id_healthList);
        petsHealthModel.setEatingStyle(eatingStyle);
        petsHealthModel.setEatPerDay(eatPerDay);
        petsHealthModel.setEatType(mainlyEatType);
        petsHealthModel.setSnacksPerDay(eatSnack);
        petsHealthModel.setFleaControlDate(serverFleaTreatmentDate);
        petsHealthModel.setNextVaccinationDate(serverTreatmentDate);
        petsHealthModel.setWormingTreatmentDate(serverWormingDate);
        petsHealthModel.setHealthType(healthType);
        if (!etWeight.getText().toString().equalsIgnoreCase(""))
            petsHealthModel.setWeight(etWeight.getText().toString());
        else
            petsHealthModel.setWeight("0.0");
        petsHealthModel.setWeightType(weightType);
        petsHealthModel.setPetDisability(petDisablity);

        if (petsDetail != null) {
            petsHealthModel.setPetHealthId(petsDetail.getPetsHealth().getPetHealthId());
        }

        addPetReqModel.setPetsHealth(petsHealthModel);
        return addPetReqModel;
    }

    /**
     * Rewrites every question label with the given name. tvIsPetName uses the current
     * defaultPetName, so the chosen shape word is kept. A null name would appear as the text
     * "null", as Java string concatenation does.
     */
    public void setPetNameText(String name) {
        tvIsPetName.setText("Is " + name + " " + defaultPetName + " ?");
        tvWeight.setText("How much does " + name + " weigh in (kg) or (lb)?");
        tvHealthIssue.setText("Does " + name + " have? ");
        tvAllergic.setText("Is " + name + " allergic to …?  ");
        tvDisablity.setText("Does " + name + " have any disability? ");
        tvVacination.setText("When is " + name + "'s next vaccination due? ");
        tvTreatmnet.setText("When is " + name + "'s next worming treatment scheduled? ");
        tvFleaTreatmnet.setText("When is " + name + "'s next flea control treatment scheduled? ");
        tvMainlyEats.setText(name + " mainly eats ");
        tvMeals.setText("How many meals does " + name + " eat per day ?");
        tvSnacks.setText("How many treats or snacks does " + name + " have per day ");
        tvEatingStyle.setText("What is " + name + " 's eating style");
    }

    /**
     * When the hint turns true, this runs the same refresh as onResume. That body acts only when
     * the fragment is also resumed, so a hint given before resume has no effect until the real
     * onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onResume();
        }
    }

    /**
     * Refreshes the name text, the pet images, the default shape and the health picker each time
     * the page is both shown and resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both the hint and the resumed state must hold, so a page that is resumed but whose hint
        // is false is not refreshed.
        if (getUserVisibleHint() && isResumed()) {
            setPetNameText(sharedPreference.getString("pet_name"));
            if (petsDetail == null) {
                // For a new pet, the images follow the request model's type. addPetReqModel must
                // be non-null here.
                setPetImage(addPetReqModel.getPetType());
            } else {
                // In edit mode, the images first follow the type stored on the existing pet.
                setPetImage(petsDetail.getPetType());
            }
            // For a new pet, a visible resume keeps the chosen shape, or selects shape 1 if none
            // was chosen. When editing, the shape comes from setData instead.
            if (petsDetail == null) {
                petTypeSelection(healthType == 0 ? 1 : healthType);
            }
            // the health list request may not have answered yet
            if (respHealth != null && respHealth.getSuccess()) {
                setHealthSpinner();
            }
            // This runs last, so whenever a request model exists its pet type decides the images,
            // in edit mode as well.
            if (addPetReqModel != null)

                setPetImage(addPetReqModel.getPetType());
        }
    }

    /**
     * Restores every answer from a server PetsDetail into views and fields, so it needs bound
     * views. Checking radio buttons fires their listeners, which recompute the codes from child
     * indices. For example, an allergic code of 1 checks Yes, and the listener then sets isAlergic
     * to 1 and shows the panel.
     */
    public void setData(PetsDetail petsDetail) {

        // A stored shape outside 1 to 4 changes nothing, so healthType stays 0 and continue is
        // refused until a shape is tapped.
        petTypeSelection(petsDetail.getPetsHealth().getHealthType());
        // String concatenation turns the stored weight into text. A null weight would show as
        // "null".
        etWeight.setText("" + petsDetail.getPetsHealth().getWeight());
        weightType = petsDetail.getPetsHealth().getWeightType();
        // A stored 1 selects position 0, and any other value selects position 1. When the spinner
        // reports the selection, its listener sets weightType to position + 1, so a stored value
        // other than 1 ends up as 2.
        if (weightType == 1)
            spinnerWeight.setSelection(0);
        else
            spinnerWeight.setSelection(1);

        // A code of 1 checks Yes and rebuilds the allergy chips, and 2 checks No. Any other code
        // checks nothing and leaves isAlergic unchanged.
        allergicValue = petsDetail.getPetsHealth().getIsAllergicIssues();
        if (allergicValue == 1) {
            rgAllergy.check(R.id.rb_alrgy_yes);
            allergy_rvlist = new ArrayList<>();
            // Each server allergy item is turned into a RespAllergyDto, the same type the picker
            // returns, so the chips, delete callbacks and builders handle both sources alike.
            for (int i = 0; i < petsDetail.getPetsHealth().getAllericIssueArray().size(); i++) {

                Integer allergicIssueId = petsDetail.getPetsHealth().getAllericIssueArray().get(i).getAllergicIssueId();
                String allergicIssueName = petsDetail.getPetsHealth().getAllericIssueArray().get(i).getAllergicIssueName();
                Integer allergicStatus = petsDetail.getPetsHealth().getAllericIssueArray().get(i).getStatus();
                String allergicCreatedAt = petsDetail.getPetsHealth().getAllericIssueArray().get(i).getCreatedAt();
                String allergicUpdatedAt = petsDetail.getPetsHealth().getAllericIssueArray().get(i).getUpdatedAt();
                RespAllergyDto setAllergy = new RespAllergyDto(allergicIssueId, allergicIssueName, allergicStatus, allergicCreatedAt, allergicUpdatedAt);
                allergy_rvlist.add(setAllergy);
            }
            // The adapter is attached only when there are chips. With an empty list, the recycler
            // view keeps whatever it showed before.
            if (!allergy_rvlist.isEmpty()) {
                rvAllergy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                basicAllergyAdapter = new BasicAllergyAdapter(this, getActivity(), allergy_rvlist);
                rvAllergy.setAdapter(basicAllergyAdapter);
                rvAllergy.setVisibility(View.VISIBLE);
            }
        } else if (allergicValue == 2) {
            rgAllergy.check(R.id.rb_alrgy_no);
        }

        // Same pattern for health issues: 1 checks "some" and rebuilds the health chips, 2 checks
        // "none", and other codes check nothing.
        caseValue = petsDetail.getPetsHealth().getIsHealthIssues();
        if (caseValue == 1) {
            rgHealthIssue.check(R.id.rb_some_health_issue);
            health_rvlist = new ArrayList<>();
            for (int i = 0; i < petsDetail.getPetsHealth().getHealthIssuesList().size(); i++) {

                Integer healthIssueId = petsDetail.getPetsHealth().getHealthIssuesList().get(i).getHealthIssueId();
                Integer pet_type = petsDetail.getPetsHealth().getHealthIssuesList().get(i).getPetType();
                String healthIssueName = petsDetail.getPetsHealth().getHealthIssuesList().get(i).getHealthIssueName();
                Integer healthStatus = petsDetail.getPetsHealth().getHealthIssuesList().get(i).getStatus();
                String healthCreatedAt = petsDetail.getPetsHealth().getHealthIssuesList().get(i).getCreatedAt();
                String healthUpdatedAt = petsDetail.getPetsHealth().getHealthIssuesList().get(i).getUpdatedAt();

                // Each item keeps its own pet type, so the chips match the objects the health
                // picker returns.
                RespHealthDto setHealth = new RespHealthDto(healthIssueId, pet_type, healthIssueName, healthStatus, healthCreatedAt, healthUpdatedAt);
                health_rvlist.add(setHealth);
            }
            if (!health_rvlist.isEmpty()) {
                rvHealth.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                basicHealthAdapter = new BasicHealthAdapter(this, getActivity(), health_rvlist);
                rvHealth.setAdapter(basicHealthAdapter);
                rvHealth.setVisibility(View.VISIBLE);
            }
        } else if (caseValue == 2) {
            rgHealthIssue.check(R.id.rb_no_health_issue);
        }

        // Buttons are checked by id, so the listener then sets petDisablity from that button's
        // child index. Codes outside 1 to 4 check nothing and keep the raw value, and 0 would then
        // fail validation.
        petDisablity = petsDetail.getPetsHealth().getPetDisability();
        if (petDisablity == 1) {
            rgDisablity.check(R.id.rv_none);
        } else if (petDisablity == 2) {
            rgDisablity.check(R.id.rb_amputation);
        } else if (petDisablity == 3) {
            rgDisablity.check(R.id.rb_deaf);
        } else if (petDisablity == 4) {
            rgDisablity.check(R.id.rb_blind);
        }

        // Two stored forms are accepted. If the fifth character is '-', the value is taken as
        // yyyy-MM-dd, shown as dd-MM-yyyy, and the server field is kept unchanged. Otherwise it is
        // taken as dd-MM-yyyy, shown unchanged, and the server field is converted to yyyy-MM-dd. A
        // parse failure only prints the stack trace, which leaves the label or the raw server
        // value as it was.
        if (petsDetail.getPetsHealth().getFleaControlDate() != null) {
            serverFleaTreatmentDate = petsDetail.getPetsHealth().getFleaControlDate();
            if (serverFleaTreatmentDate.charAt(4) == '-') {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy");

                Date date;
                try {
                    date = formatter.parse(serverFleaTreatmentDate);
                    tvfleaTratmentDate.setText(formatter2.format(date));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tvfleaTratmentDate.setText(petsDetail.getPetsHealth().getFleaControlDate());
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter21 = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    serverFleaTreatmentDate = formatter1.format(formatter21.parse(serverFleaTreatmentDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no stored date, the field is reset to an empty string so that a value from an
            // earlier load is not sent.
            serverFleaTreatmentDate = "";
            tvfleaTratmentDate.setText("");
        }
        // The vaccination date goes through the same two-form handling as the flea date.
        if (petsDetail.getPetsHealth().getNextVaccinationDate() != null) {
            serverTreatmentDate = petsDetail.getPetsHealth().getNextVaccinationDate();
            if (serverTreatmentDate.charAt(4) == '-') {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy");
                Date date;
                try {
                    date = formatter.parse(serverTreatmentDate);
                    tvVacinationDate.setText(formatter2.format(date));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tvVacinationDate.setText(petsDetail.getPetsHealth().getNextVaccinationDate());
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter21 = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    serverTreatmentDate = formatter1.format(formatter21.parse(serverTreatmentDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            serverTreatmentDate = "";
            tvVacinationDate.setText("");
        }
        // The worming date goes through the same two-form handling as the flea date.
        if (petsDetail.getPetsHealth().getWormingTreatmentDate() != null) {
            serverWormingDate = petsDetail.getPetsHealth().getWormingTreatmentDate();
            if (serverWormingDate.charAt(4) == '-') {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy");
                Date date;
                try {
                    date = formatter.parse(serverWormingDate);
                    tvTreatmentWormingDate.setText(formatter2.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tvTreatmentWormingDate.setText(petsDetail.getPetsHealth().getWormingTreatmentDate());
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatter21 = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    serverWormingDate = formatter1.format(formatter21.parse(serverWormingDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            serverWormingDate = "";
            tvTreatmentWormingDate.setText("");
        }

        // The raw stored value is assigned first. A value outside 1 to 5 checks no button and is
        // kept as is.
        eatPerDay = petsDetail.getPetsHealth().getEatPerDay();
        // Code 4 checks the four button and code 5 checks the anytime button. The listener then
        // recomputes eatPerDay from the child index of the checked button.
        if (eatPerDay == 1) {
            rgMeals.check(R.id.rb_meal_one);
        } else if (eatPerDay == 2) {
            rgMeals.check(R.id.rb_meal_two);
        } else if (eatPerDay == 3) {
            rgMeals.check(R.id.rb_meal_three);
        } else if (eatPerDay == 4) {
            rgMeals.check(R.id.rb_meal_four);
        } else if (eatPerDay == 5) {
            rgMeals.check(R.id.rb_meal_anytime);
        }

        // Codes 1 to 4 select tab index code - 1 after a short delay, and the tab listener then
        // stores the same code. Other codes select no tab and keep the raw value.
        eatingStyle = petsDetail.getPetsHealth().getEatingStyle();
        if (eatingStyle == 1) {
            tabSelectedPositon(eatingStyle - 1);
        } else if (eatingStyle == 2) {
            tabSelectedPositon(eatingStyle - 1);
        } else if (eatingStyle == 3) {
            tabSelectedPositon(eatingStyle - 1);
        } else if (eatingStyle == 4) {
            tabSelectedPositon(eatingStyle - 1);
        }

        // Codes 1 to 3 check the zero, three and four snack buttons. Other codes check nothing and
        // keep the raw value.
        eatSnack = petsDetail.getPetsHealth().getSnacksPerDay();
        if (eatSnack == 1) {
            rgSnacks.check(R.id.rb_snacks_zero);
        } else if (eatSnack == 2) {
            rgSnacks.check(R.id.rb_snacks_three);
        } else if (eatSnack == 3) {
            rgSnacks.check(R.id.rb_snacks_four);
        }

    }

    /**
     * Posts the selection 100 milliseconds later on a Handler bound to the calling thread's
     * looper. The selection then fires the tab listener, which sets eatingStyle to position + 1.
     * Callers pass only 0 to 3, and those tabs exist because initializeMenuListView adds four.
     */
    private void tabSelectedPositon(int position) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                tabLayout.getTabAt(position).select();
            }
        }, 100);
    }

    /**
     * Must be called before the view is created, so that onViewCreated and setMainlyEatSpinner can
     * restore from it and the builders can copy its health record id.
     */
    public void setPetsDetail(PetsDetail petsDetail) {
        this.petsDetail = petsDetail;
    }

    /**
     * Assembles the same health model as checkValidations, with no checks and no listener call. It
     * stores the model in addPetReqModel and returns that shared instance, which must be non-null.
     */
    public AddPetReq getContinueClick() {
        petsHealthModel = new PetsHealth();
        ArrayList<Integer> id_allergyList = new ArrayList<>();
        for (RespAllergyDto allergy_item : allergy_rvlist) {
            id_allergyList.add(allergy_item.getAllergicIssueId());
        }
        ArrayList<Integer> id_healthList = new ArrayList<>();
        for (RespHealthDto health_item : health_rvlist) {
            id_healthList.add(health_item.getHealthIssueId());
        }
        petsHealthModel.setAllergicIssueId(0);
        petsHealthModel.setIsAllergicIssues(isAlergic);
        petsHealthModel.setAllericIssueArray(id_allergyList);
        petsHealthModel.setIsHealthIssues(isHealthIssue);
        petsHealthModel.setHealthIssueId(0);
        petsHealthModel.setHealthIssueArray(id_healthList);
        petsHealthModel.setEatingStyle(eatingStyle);
        petsHealthModel.setEatPerDay(eatPerDay);
        petsHealthModel.setEatType(mainlyEatType);
        petsHealthModel.setSnacksPerDay(eatSnack);
        petsHealthModel.setFleaControlDate(serverFleaTreatmentDate);
        petsHealthModel.setNextVaccinationDate(serverTreatmentDate);
        petsHealthModel.setWormingTreatmentDate(serverWormingDate);
        petsHealthModel.setHealthType(healthType);
        if (!etWeight.getText().toString().equalsIgnoreCase(""))
            petsHealthModel.setWeight(etWeight.getText().toString());
        else
            petsHealthModel.setWeight("0.0");
        petsHealthModel.setWeightType(weightType);
        petsHealthModel.setPetDisability(petDisablity);

        if (petsDetail != null) {
            petsHealthModel.setPetHealthId(petsDetail.getPetsHealth().getPetHealthId());
        }
        addPetReqModel.setPetsHealth(petsHealthModel);
        return addPetReqModel;
    }

}
