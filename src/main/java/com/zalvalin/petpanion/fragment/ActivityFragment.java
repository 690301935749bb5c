/*
 * Gathers the activity and behaviour step of a pet form. The inputs are an activity level chosen
 * by tapping one of four images, training and yes/no answers from radio groups, a multi-select
 * list of behaviour issues, and free text about what upsets the pet. Radio listeners and
 * petTypeSelection write small int codes into fields. checkValidations or getContinueClick then
 * copy those fields into a PetsActivityBehaviour, attach it to the AddPetReq given through
 * setDate, and checkValidations passes the result to the OnContinueClick listener. Each resume
 * refetches the behaviour-issue catalogue: its names feed ListActivity for picking, and its ids
 * are matched back by name at submit. If setPetsDetail is called before the view exists, setdata
 * prefills every control from that pet.
 */
package com.zalvalin.petpanion.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ListActivity;
import com.zalvalin.petpanion.adapter.List_RecyclerView_Spinner_Adapter;
import com.zalvalin.petpanion.adapter.List_Spinner_Adapter;
import com.zalvalin.petpanion.interfaceListener.DeleteListListener;
import com.zalvalin.petpanion.interfaceListener.OnContinueClick;
import com.zalvalin.petpanion.model.ListSpinnerModel;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.AddPetReq;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.PetsActivityBehaviour;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.model.respDTO.respBehaviour.BehaviourDto;
import com.zalvalin.petpanion.model.respDTO.respBehaviour.RespBehaviour;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.Const;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DeleteListListener so the chip adapter in rv_behavior can ask this fragment to drop a
 * selected behaviour issue through clickOnDelete.
 */
public class ActivityFragment extends Fragment implements DeleteListListener {

    /**
     * Assigned from getActivity in onCreateView and used for toasts, the progress dialog and error
     * dialogs, so it is null before the view is created.
     */
    Context context;
    @BindView(R.id.iv_to_skinny)
    ImageView ivToSkinny;
    @BindView(R.id.iv_just_right)
    ImageView ivJustRight;
    @BindView(R.id.iv_rounded)
    ImageView ivRounded;
    @BindView(R.id.iv_chunky)
    ImageView ivChunky;
    @BindView(R.id.tv_to_skinny)
    TextView tvToSkinny;
    @BindView(R.id.tv_just_right)
    TextView tvJustRight;
    @BindView(R.id.tv_rounded)
    TextView tvRounded;
    @BindView(R.id.tv_chunky)
    TextView tvChunky;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    /**
     * The four buttons are read by child position, not by id: positions 0 to 3 become
     * petTrainedType 1 to 4.
     */
    @BindView(R.id.rg_trained)
    RadioGroup rgTrained;

    SharedPreference sharedPreference;

    OnContinueClick onContinueListener;
    /**
     * Position 0 stores 2 and hides llBehaviour, and position 1 stores 1 and shows it, so 1 means
     * yes and 2 means no.
     */
    @BindView(R.id.rg_behaviour)
    RadioGroup rgBehaviour;

    @BindView(R.id.spinner_behaviour)
    Spinner spinnerBehaviour;
    /**
     * Holds the behaviour-issue picker and chips, and is visible only while the second rgBehaviour
     * button is checked.
     */
    @BindView(R.id.ll_behaviour)
    RelativeLayout llBehaviour;
    @BindView(R.id.rg_stranger)
    RadioGroup rgStranger;
    @BindView(R.id.rg_child)
    RadioGroup rgChild;
    @BindView(R.id.rg_dog)
    RadioGroup rgDog;
    @BindView(R.id.rg_cat)
    RadioGroup rgCat;
    @BindView(R.id.tv_pet_name)
    TextViewPetPanionRegular tvPetName;
    @BindView(R.id.tv_to_skinny_1)
    TextView tvToSkinny_1;
    @BindView(R.id.tv_just_right_1)
    TextView tvJustRight_1;
    @BindView(R.id.tv_rounded_1)
    TextView tvRounded_1;
    @BindView(R.id.tv_chunky_1)
    TextView tvChunky_1;
    @BindView(R.id.tv_behaviour)
    TextViewMedium tvBehaviour;

    @BindView(R.id.tv_good_with)
    TextViewMedium tvGoodWith;
    @BindView(R.id.tv_good_with_edit_text)
    TextViewMedium tvGoodWithEditText;
    @BindView(R.id.spinner_breed_list)
    Spinner spinnerBreedList;
    /**
     * Its text is read only at submit, in checkValidations and getContinueClick, and sent as
     * upsetWith; an empty field sends an empty string.
     */
    @BindView(R.id.et_good_with)
    EditText etGoodWith;

    /**
     * Shown when a catalogue fetch starts and dismissed in both the success and failure callbacks.
     */
    WhiteProgressDialog progressDialog;
    @BindView(R.id.tv_trained)
    TextViewMedium tvTrained;

    @BindView(R.id.tv_stranger)
    TextView tvStranger;
    @BindView(R.id.tv_children)
    TextView tvChildren;
    @BindView(R.id.tv_dogs)
    TextView tvDogs;
    @BindView(R.id.tv_cats)
    TextView tvCats;
    @BindView(R.id.rv_basic)
    RadioButton rvBasic;
    @BindView(R.id.rb_moderate)
    RadioButton rbModerate;
    @BindView(R.id.rb_good)
    RadioButton rbGood;
    @BindView(R.id.rb_expert)
    RadioButton rbExpert;
    @BindView(R.id.rb_yes_behaviour)
    RadioButton rbYesBehaviour;
    @BindView(R.id.rb_no_behaviour)
    RadioButton rbNoBehaviour;
    @BindView(R.id.rb_stranger_yes)
    RadioButton rbStrangerYes;
    @BindView(R.id.rb_stranger_no)
    RadioButton rbStrangerNo;
    @BindView(R.id.rb_child_yes)
    RadioButton rbChildYes;
    @BindView(R.id.rb_child_no)
    RadioButton rbChildNo;
    @BindView(R.id.rb_dog_yes)
    RadioButton rbDogYes;
    @BindView(R.id.rb_dog_no)
    RadioButton rbDogNo;
    @BindView(R.id.rb_cat_yes)
    RadioButton rbCatYes;

    @BindView(R.id.rb_cat_no)
    RadioButton rbCatNo;
    @BindView(R.id.ll_vacination_date)
    LinearLayout llVacinationDate;
    @BindView(R.id.ll_health_issue)
    LinearLayout llHealthIssue;
    @BindView(R.id.ll_to_skinny)
    LinearLayout llToSkinny;
    @BindView(R.id.ll_just_right)
    LinearLayout llJustRight;
    @BindView(R.id.ll_rounded)
    LinearLayout llRounded;
    @BindView(R.id.ll_chunky)
    LinearLayout llChunky;

    /**
     * Rebuilt with a new instance whenever the chip list is replaced; clickOnDelete reuses it, so
     * it must exist before a delete arrives.
     */
    public List_RecyclerView_Spinner_Adapter Adapter;
    /**
     * Catalogue names for Const.PET_TYPE in response order; the indexes ListActivity returns
     * through List_Spinner_Adapter.SelectedItemList point into this list.
     */
    ArrayList<String> behaviourList;
    /**
     * Stays null until the first fetch that reports success, and it is the only source for turning
     * chip names back into issue ids.
     */
    RespBehaviour respBehaviour;
    int behaviourId;
    RecyclerView rv_behavior;
    TextView spinner_tv_behavior;
    /**
     * Static, so it is shared by every instance of this fragment; onCreateView resets it to empty,
     * which discards picks from an earlier view.
     */
    public static List<ListSpinnerModel> behaviourSelectedList;
    AddPetReq addPetReqModel;
    /**
     * The answer fields use 1 for yes and 2 for no, and the level fields use 1 to 4. These
     * starting values are submitted unless a control or setdata changes them, and none of them is
     * 0.
     */
    int petActiveType = 1;
    int petbehvaiourIssue = 2;
    int petWithStarngers = 1;
    int petWithChild = 1;
    int petWithDogs = 2;
    int petWithCat = 2;
    private String petUpsetWith = "";
    /**
     * Replaced with a fresh object on every submit, so nothing from an earlier attempt carries
     * over.
     */
    PetsActivityBehaviour petActivityModel;
    /**
     * A non-null value means an existing pet is being edited. It enables the prefill, skips the
     * default highlight in onResume, and adds the existing record id at submit.
     */
    private PetsDetail petsDetail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs after onCreateView has bound the views and registered the radio listeners, so setdata
     * can safely check buttons; setPetsDetail must have run by now for the prefill to happen.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (petsDetail != null) {
            setdata();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.item_fragment_activity, container, false);

        // These two views are looked up directly rather than through ButterKnife.
        rv_behavior = v.findViewById(R.id.rv_behavior);
        spinner_tv_behavior = v.findViewById(R.id.spinner_textView_behavior);
        // Clears the static selection so chips from an earlier instance of this fragment are not
        // submitted again.
        behaviourSelectedList = new ArrayList<>();

        context = getActivity();
        // Reports this screen to the analytics helper under the class's simple name.
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());

        // Must come before setPetNameText and the listener setup below, since both use fields that
        // only hold views after binding.
        ButterKnife.bind(this, v);
        sharedPreference = SharedPreference.getInstance(context);
        progressDialog = new WhiteProgressDialog(context, 1);
        // The name stored under the shared-preference key pet_name is placed into every question
        // label.
        setPetNameText(sharedPreference.getString("pet_name"));
        Log.e("TAG", "onCreateView: " + sharedPreference.getString("pet_name"));

        // Registering the listeners here, before onViewCreated, means the rg.check calls in
        // setdata trigger them, and they store the same codes setdata has just assigned.
        setRadioBehaviour();
        setRadioCat();
        setRadioDog();
        setRadioTrained();
        setRadioStarngers();
        setRadioChild();
        return v;
    }

    /**
     * Converts the checked button's position into a training code; for example the third button,
     * at position 2, stores 3. A cleared group yields position -1, which matches no case and keeps
     * the previous value.
     */
    private void setRadioTrained() {
        rgTrained.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View eyeId = rgTrained.findViewById(checkedId);
                int index = rgTrained.indexOfChild(eyeId);
                switch (index) {
                    case 0:
                        petTrainedType = 1;
                        break;
                    case 1:
                        petTrainedType = 2;
                        break;
                    case 2:
                        petTrainedType = 3;
                        break;
                    case 3:
                        petTrainedType = 4;
                        break;
                }
            }
        });
    }

    /**
     * Must be called before the continue button is tapped, because a passing checkValidations
     * calls this listener directly.
     */
    public void setListener(OnContinueClick onContinueListener) {
        this.onContinueListener = onContinueListener;
    }

    /**
     * Hiding the picker for the first button does not clear behaviourSelectedList or the chips, so
     * earlier picks still go into behaviourIssueArray at submit.
     */
    private void setRadioBehaviour() {
        rgBehaviour.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View eyeId = rgBehaviour.findViewById(checkedId);
                int index = rgBehaviour.indexOfChild(eyeId);
                switch (index) {
                    case 0:
                        llBehaviour.setVisibility(View.GONE);
                        petbehvaiourIssue = 2;
                        break;
                    case 1:
                        petbehvaiourIssue = 1;
                        llBehaviour.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
    }

    /**
     * First button stores 1 and second stores 2; any other position keeps the current value.
     */
    private void setRadioStarngers() {
        rgStranger.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View eyeId = rgStranger.findViewById(checkedId);
                int index = rgStranger.indexOfChild(eyeId);
                switch (index) {
                    case 0:
                        petWithStarngers = 1;
                        break;
                    case 1:
                        petWithStarngers = 2;
                        break;

                }
            }
        });
    }

    /**
     * First button stores 1 and second stores 2; the starting value 2 is kept until the user
     * checks a button.
     */
    private void setRadioDog() {
        rgDog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View eyeId = rgDog.findViewById(checkedId);
                int index = rgDog.indexOfChild(eyeId);
                switch (index) {
                    case 0:
                        petWithDogs = 1;
                        break;
                    case 1:
                        petWithDogs = 2;
                        break;
                }
            }
        });
    }

    /**
     * Same mapping as the dog group: position 0 gives 1 and position 1 gives 2.
     */
    private void setRadioCat() {
        rgCat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View eyeId = rgCat.findViewById(checkedId);
                int index = rgCat.indexOfChild(eyeId);
                switch (index) {
                    case 0:
                        petWithCat = 1;
                        break;
                    case 1:
                        petWithCat = 2;
                        break;

                }
            }
        });
    }

    /**
     * Same mapping as the stranger group, and likewise starts at 1.
     */
    private void setRadioChild() {
        rgChild.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View eyeId = rgChild.findViewById(checkedId);
                int index = rgChild.indexOfChild(eyeId);
                switch (index) {
                    case 0:
                        petWithChild = 1;
                        break;
                    case 1:
                        petWithChild = 2;
                        break;

                }
            }
        });
    }


    /**
     * ButterKnife routes clicks here. Each of the four images passes its level 1 to 4, and
     * continue runs the validated submit.
     */
    @OnClick({R.id.iv_to_skinny, R.id.iv_just_right, R.id.iv_rounded, R.id.iv_chunky, R.id.btn_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_skinny:
                petTypeSelection(1);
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


            case R.id.btn_continue:
                checkValidations();
                break;
        }
    }

    /**
     * Stores the level and highlights the matching image with a border and both of its labels in
     * the primary colour, resetting the other three to no border and black. Values outside 1 to 4
     * change neither the field nor the UI.
     */
    public void petTypeSelection(int type) {
        switch (type) {
            case 1:
                petActiveType = 1;
                ivToSkinny.setBackgroundResource(R.drawable.bg_curved_border);
                ivJustRight.setBackground(null);
                ivRounded.setBackground(null);
                ivChunky.setBackground(null);
                tvToSkinny.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvJustRight.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky.setTextColor(getResources().getColor(R.color.colorBlack));
                tvToSkinny_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvJustRight_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky_1.setTextColor(getResources().getColor(R.color.colorBlack));


                break;
            case 2:
                petActiveType = 2;
                ivToSkinny.setBackground(null);
                ivJustRight.setBackgroundResource(R.drawable.bg_curved_border);
                ivRounded.setBackground(null);
                ivChunky.setBackground(null);
                tvToSkinny.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvRounded.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky.setTextColor(getResources().getColor(R.color.colorBlack));
                tvToSkinny_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvRounded_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky_1.setTextColor(getResources().getColor(R.color.colorBlack));
                break;
            case 3:
                petActiveType = 3;
                ivToSkinny.setBackground(null);
                ivJustRight.setBackground(null);
                ivRounded.setBackgroundResource(R.drawable.bg_curved_border);
                ivChunky.setBackground(null);
                tvToSkinny.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvChunky.setTextColor(getResources().getColor(R.color.colorBlack));
                tvToSkinny_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvChunky_1.setTextColor(getResources().getColor(R.color.colorBlack));
                break;
            case 4:

                petActiveType = 4;

                ivToSkinny.setBackground(null);
                ivJustRight.setBackground(null);
                ivRounded.setBackground(null);
                ivChunky.setBackgroundResource(R.drawable.bg_curved_border);
                tvToSkinny.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvToSkinny_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvJustRight_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvRounded_1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvChunky_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Rewrites every question label around the given name; it is called on creation, on resume and
     * in setdata, so a renamed pet shows up when the page returns.
     */
    public void setPetNameText(String petname) {
        tvPetName.setText("How active is " + petname + " ?");
        tvTrained.setText("How well trained is " + petname + " ?");
        tvBehaviour.setText("Does " + petname + " have? ");
        tvGoodWith.setText("Is " + petname + " generally good with? ");
        tvGoodWithEditText.setText("Is " + petname + " upset with anything (i.e. scooters)?");


    }

    /**
     * Keeps the request that a later submit fills in, and picks dog or cat images from either
     * petsDetail or the request's own pet type.
     */
    public void setDate(AddPetReq addPetReqModel) {
        this.addPetReqModel = addPetReqModel;
        if (petsDetail == null) {
            setPetImage(addPetReqModel.getPetType());
        } else {
            setPetImage(petsDetail.getPetType());
        }
        // When a request is given, its pet type is applied last, so it decides the images even
        // while editing.
        if (addPetReqModel != null) {
            setPetImage(addPetReqModel.getPetType());
        }
    }

    /**
     * A value of 1 puts the dog image on all four level choices, and any other value puts the cat
     * image.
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
     * Loads the behaviour-issue catalogue asynchronously. On a body whose success flag is set, it
     * stores the body and rebuilds the picker list. Otherwise it shows the body's message, or the
     * HTTP status message when there is no body. A network failure is only logged, and
     * respBehaviour keeps its previous value.
     */
    private void getBehaviourIssue() {

        progressDialog.show();

        ApiInterface apiService =
                ApiClient.getClient(getContext()).create(ApiInterface.class);

        Call<RespBehaviour> call = apiService.getBeahvaiour();


        call.enqueue(new Callback<RespBehaviour>() {
            @Override
            public void onResponse(Call<RespBehaviour> call, Response<RespBehaviour> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getSuccess()) {
                    respBehaviour = response.body();
                    setBehaviourSpinner();


                } else {
                    DialogUtil.okDialog(context, response.body() != null ? response.body().getMessage() : response.message());
                }


            }

            @Override
            public void onFailure(Call<RespBehaviour> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    /**
     * Collects only entries whose pet type equals Const.PET_TYPE. Prefixing "" turns a null name
     * into the text "null". Before the first successful fetch, this fragment sets no click handler
     * on the picker label.
     */
    private void setBehaviourSpinner() {

        behaviourList = new ArrayList<>();
        if (respBehaviour != null) {
            for (int i = 0; i < respBehaviour.getResponse().size(); i++) {

                if (Const.PET_TYPE == respBehaviour.getResponse().get(i).getPetType()) {
                    behaviourList.add("" + respBehaviour.getResponse().get(i).getBehaviourIssueName());
                }
            }
        }


        // Opens ListActivity in multiple-selection mode with request code 1, so onActivityResult
        // can match the reply.
        spinner_tv_behavior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ListActivity.class);
                intent.putExtra("ArrayList", behaviourList);
                intent.putExtra("check", "multiple");
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Only result code 2 counts as a confirmed pick. The chosen items are read from the static
     * List_Spinner_Adapter.SelectedItemList rather than from the returned Intent, and any other
     * code leaves the chips unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (2 == resultCode) {
                setBehaviourAdapter();
            } else {
                Log.d("Jordan", "Back button was pressed");
            }
        }
    }

    /**
     * Each SelectedItemList entry is an index in decimal text into behaviourList; for example the
     * entries "0" and "2" produce chips for the first and third names. The list is rebuilt from
     * scratch, so chips not in the current selection are dropped. A non-numeric entry makes
     * Integer.parseInt throw.
     */
    public void setBehaviourAdapter() {
        behaviourSelectedList = new ArrayList<>();
        for (int i = 0; i < List_Spinner_Adapter.SelectedItemList.size(); i++) {

            behaviourSelectedList.add(new ListSpinnerModel(behaviourList.get(Integer.parseInt(List_Spinner_Adapter.SelectedItemList.get(i)))));

        }
        rv_behavior.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        Adapter = new List_RecyclerView_Spinner_Adapter(getActivity(), behaviourSelectedList, this);
        rv_behavior.setAdapter(Adapter);
        rv_behavior.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the chip at position i and refreshes the adapter; SelectedItemList is not changed,
     * so the positions of the two lists can stop matching.
     */
    @Override
    public void clickOnDelete(int i) {

        behaviourSelectedList.remove(i);
        Adapter.setRefreshAllergyData(behaviourSelectedList);
    }

    /**
     * Builds the behaviour model from the current fields and checks it. The model is handed on
     * only when every required code is non-zero.
     */
    public void checkValidations() {
        petUpsetWith = etGoodWith.getText().toString();
        petActivityModel = new PetsActivityBehaviour();
        ArrayList<Integer> behaviourIssueArray = new ArrayList<>();
        // Chip names cannot be turned into ids without the catalogue, so the user gets a toast and
        // a refetch, and must tap continue again. With no chips, the empty loops below never read
        // respBehaviour.
        if (respBehaviour == null && !behaviourSelectedList.isEmpty()) {
            Toast.makeText(context, "Behaviour issues not loaded, please try again! ", Toast.LENGTH_SHORT).show();
            getBehaviourIssue();
            return;
        }
        // Matches each chip name against the catalogue, ignoring case, within the current pet
        // type. Every matching entry adds its id, so a name listed twice for the same type adds
        // two ids.
        for (int i = 0; i < behaviourSelectedList.size(); i++) {
            for (int j = 0; j < respBehaviour.getResponse().size(); j++) {
                if (respBehaviour.getResponse().get(j).getBehaviourIssueName().equalsIgnoreCase(behaviourSelectedList.get(i).getTextviewname())
                        && Const.PET_TYPE == respBehaviour.getResponse().get(j).getPetType()) {
                    behaviourIssueArray.add(respBehaviour.getResponse().get(j).getBehaviourIssueId());
                }
            }
        }
        petActivityModel.setActiveType(petActiveType);
        petActivityModel.setTrainedType(petTrainedType);
        petActivityModel.setIsBehaviourIssues(petbehvaiourIssue);
        // The single-id field is always 0 here, and the chosen issue ids travel in the array set
        // on the next line.
        petActivityModel.setBehaviourIssueId(0);

        petActivityModel.setBehaviourIssueArray(behaviourIssueArray);

        petActivityModel.setIsGoodWithStrangers(petWithStarngers);
        petActivityModel.setIsGoodWithCats(petWithCat);
        petActivityModel.setIsGoodWithDogs(petWithDogs);
        petActivityModel.setIsGoodWithChildrens(petWithChild);

        petActivityModel.setUpsetWith(petUpsetWith);
        // Only when editing is the existing activity-behaviour id copied into the model.
        if (petsDetail != null) {
            petActivityModel.setPetActivityBehaviourId(petsDetail.getPetsActivityBehaviour().getPetActivityBehaviourId());
        }
        // Checks run in order, and the first zero code shows its toast and stops the submit. The
        // listeners and petTypeSelection only assign non-zero codes, so a zero can come only from
        // values setdata copied out of petsDetail.
        if (petActivityModel.getActiveType() == 0) {
            Toast.makeText(context, "Select pets behaviour! ", Toast.LENGTH_SHORT).show();
        } else if (petActivityModel.getTrainedType() == 0) {
            Toast.makeText(context, "Select pet's training type! ", Toast.LENGTH_SHORT).show();
        } else if (petActivityModel.getIsBehaviourIssues() == 0) {
            Toast.makeText(context, "Select pet's  behaviour issue! ", Toast.LENGTH_SHORT).show();
        } else if (petActivityModel.getIsGoodWithChildrens() == 0) {
            Toast.makeText(context, "Select pet's good with children! ", Toast.LENGTH_SHORT).show();
        } else if (petActivityModel.getIsGoodWithDogs() == 0) {
            Toast.makeText(context, "Select pet's good with dogs!", Toast.LENGTH_SHORT).show();
        } else if (petActivityModel.getIsGoodWithCats() == 0) {
            Toast.makeText(context, "Select pet's good with cats!", Toast.LENGTH_SHORT).show();
        } else if (petActivityModel.getIsGoodWithStrangers() == 0) {
            Toast.makeText(context, "Select pet's good with stranger! ", Toast.LENGTH_SHORT).show();
        } else if (petActivityModel.getIsGoodWithDogs() == 0) {
            Toast.makeText(context, "Select pet's good with dogs! ", Toast.LENGTH_SHORT).show();
        } else {
            // On success the model is attached to the shared request and handed on with an empty
            // second argument; setDate must have supplied the request by now.
            addPetReqModel.setPetsActivityBehaviour(petActivityModel);
            onContinueListener.onSelectitem(addPetReqModel, "");
        }
    }

    /**
     * Training code, 1 to 4 by child position in rgTrained, starting at 1 like the other levels.
     */
    int petTrainedType = 1;

    @Override
    public void onResume() {
        super.onResume();

        // Name and level highlight are refreshed only while this page is the visible one. A new pet
        // keeps its chosen activity level, starting at 1, but the behaviour fetch runs on every resume.
        if (this.getUserVisibleHint() && isResumed()) {

            setPetNameText(sharedPreference.getString("pet_name"));
            if (petsDetail == null) {
                petTypeSelection(petActiveType);
            }
        }
        // Runs on every resume, whether or not the page is visible, so the catalogue and the
        // picker's click handler are refreshed and the progress dialog appears each time.
        getBehaviourIssue();


    }

    /**
     * Copies the saved pet's answers into the fields and checks the matching radio buttons. A code
     * outside the handled cases is still stored in its field but checks no button.
     */
    private void setdata() {
        petTypeSelection(petsDetail.getPetsActivityBehaviour().getActiveType());
        setPetNameText(sharedPreference.getString("pet_name"));
        // Codes 1 to 4 check the buttons in the same order that setRadioTrained reads them.
        petTrainedType = petsDetail.getPetsActivityBehaviour().getTrainedType();
        switch (petTrainedType) {
            case 1:
                rgTrained.check(R.id.rv_basic);
                break;
            case 2:
                rgTrained.check(R.id.rb_moderate);
                break;
            case 3:
                rgTrained.check(R.id.rb_good);
                break;
            case 4:
                rgTrained.check(R.id.rb_expert);
                break;
        }

        petbehvaiourIssue = petsDetail.getPetsActivityBehaviour().getIsBehaviourIssues();
        switch (petbehvaiourIssue) {
            case 1:
                rgBehaviour.check(R.id.rb_yes_behaviour);

                // Chips are rebuilt from the saved issue names, not from SelectedItemList, so
                // their ids are found again by name against respBehaviour at submit.
                if (petsDetail.getPetsActivityBehaviour().getBehaviourIssueArray() != null) {
                    behaviourSelectedList = new ArrayList<>();
                    for (int i = 0; i < petsDetail.getPetsActivityBehaviour().getBehaviourIssueArray().size(); i++) {
                        String behaviourIssue = petsDetail.getPetsActivityBehaviour().getBehaviourIssueArray().get(i).getBehaviourIssueName();
                        ListSpinnerModel listSpinnerModel = new ListSpinnerModel(behaviourIssue);
                        behaviourSelectedList.add(listSpinnerModel);
                    }

                    // The chip list and adapter are set up only when at least one saved issue
                    // exists; otherwise rv_behavior is left as it is.
                    if (!behaviourSelectedList.isEmpty()) {
                        rv_behavior.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        Adapter = new List_RecyclerView_Spinner_Adapter(getActivity(), behaviourSelectedList, this);
                        rv_behavior.setAdapter(Adapter);
                        rv_behavior.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 2:
                rgBehaviour.check(R.id.rb_no_behaviour);
                break;
        }


        // The four yes/no answers follow the same rule: 1 checks the yes button and 2 checks the
        // no button.
        petWithStarngers = petsDetail.getPetsActivityBehaviour().getIsGoodWithStrangers();
        switch (petWithStarngers) {
            case 1:
                rgStranger.check(R.id.rb_stranger_yes);

                break;
            case 2:

                rgStranger.check(R.id.rb_stranger_no);
                break;
        }

        petWithChild = petsDetail.getPetsActivityBehaviour().getIsGoodWithChildrens();
        switch (petWithChild) {
            case 1:
                rgChild.check(R.id.rb_child_yes);

                break;
            case 2:

                rgChild.check(R.id.rb_child_no);
                break;
        }

        petWithDogs = petsDetail.getPetsActivityBehaviour().getIsGoodWithDogs();
        switch (petWithDogs) {
            case 1:
                rgDog.check(R.id.rb_dog_yes);

                break;
            case 2:

                rgDog.check(R.id.rb_dog_no);
                break;
        }

        petWithCat = petsDetail.getPetsActivityBehaviour().getIsGoodWithCats();
        switch (petWithCat) {
            case 1:
                rgCat.check(R.id.rb_cat_yes);

                break;
            case 2:

                rgCat.check(R.id.rb_cat_no);
                break;
        }
        petUpsetWith = petsDetail.getPetsActivityBehaviour().getUpsetWith();
        // A null saved value shows as an empty field, and the field's text replaces petUpsetWith
        // again at submit.
        etGoodWith.setText(petUpsetWith == null ? "" : petUpsetWith);
    }

    /**
     * Must be called before onViewCreated for setdata to prefill the page; a null argument keeps
     * the page in new-pet mode.
     */
    public void setPetsDetail(PetsDetail petsDetail) {
        this.petsDetail = petsDetail;
    }

    /**
     * Builds the same model as checkValidations and attaches it to the request without any zero
     * checks and without calling the listener. Here ids are matched by name only, without the
     * pet-type filter.
     */
    public AddPetReq getContinueClick() {
        petUpsetWith = etGoodWith.getText().toString();
        petActivityModel = new PetsActivityBehaviour();
        ArrayList<Integer> behaviourIssueArray = new ArrayList<>();
        for (int i = 0; i < behaviourSelectedList.size(); i++) {
            // Pairs chip i with SelectedItemList entry i, and a chip whose paired entry is empty
            // contributes no id.
            if (TextUtils.isEmpty(List_Spinner_Adapter.SelectedItemList.get(i))) {
            } else {
                // Needs respBehaviour to be loaded whenever a chip is resolved here, because this
                // method has no not-loaded check.
                for (int j = 0; j < respBehaviour.getResponse().size(); j++) {
                    if (respBehaviour.getResponse().get(j).getBehaviourIssueName().equalsIgnoreCase(behaviourSelectedList.get(i).getTextviewname())) {
                        behaviourIssueArray.add(respBehaviour.getResponse().get(j).getBehaviourIssueId());
                    }
                }
            }
        }
        petActivityModel.setActiveType(petActiveType);
        petActivityModel.setTrainedType(petTrainedType);
        petActivityModel.setIsBehaviourIssues(petbehvaiourIssue);
        petActivityModel.setBehaviourIssueId(0);

        petActivityModel.setBehaviourIssueArray(behaviourIssueArray);

        petActivityModel.setIsGoodWithStrangers(petWithStarngers);
        petActivityModel.setIsGoodWithCats(petWithCat);
        petActivityModel.setIsGoodWithDogs(petWithDogs);
        petActivityModel.setIsGoodWithChildrens(petWithChild);

        petActivityModel.setUpsetWith(petUpsetWith);
        if (petsDetail != null) {
            petActivityModel.setPetActivityBehaviourId(petsDetail.getPetsActivityBehaviour().getPetActivityBehaviourId());
        }
        addPetReqModel.setPetsActivityBehaviour(petActivityModel);

        return addPetReqModel;
    }
}
