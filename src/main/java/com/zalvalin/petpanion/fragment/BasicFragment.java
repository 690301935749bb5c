/*
 * Collects a pet's basic details on one form and packs them into an AddPetReq: dog or cat, name,
 * gender, birth date or rough age, breed, colours, neutered flag and an uploaded image. If a
 * PetsDetail is given through setPetsDetail before the view exists, onViewCreated fills the form
 * from it; otherwise setDefaultValue picks default choices. Colour names load from the server into
 * a spinner, and picked colours collect in colorListGetFromServer, which a horizontal list shows
 * and whose delete callback records removed ids. The date dialog sets serverDate and clears age,
 * while the year/month picker sets age and clears serverDate. Continue runs checkValidations,
 * which passes the request to the OnContinueClick listener only once every check passes.
 */
package com.zalvalin.petpanion.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.BreedListActivity;
import com.zalvalin.petpanion.adapter.BasicColorsAdapter;
import com.zalvalin.petpanion.interfaceListener.DeleteColorListener;
import com.zalvalin.petpanion.interfaceListener.OnContinueClick;
import com.zalvalin.petpanion.model.reqDTO.addColor.ReqAddColor;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.AddPetReq;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.model.respDTO.respAddColor.RespAddColor;
import com.zalvalin.petpanion.model.respDTO.respBreed.BreedDtoList;
import com.zalvalin.petpanion.model.respDTO.respBreed.RespBreed;
import com.zalvalin.petpanion.model.respDTO.respCatBreed.RespCatBreed;
import com.zalvalin.petpanion.model.respDTO.respCatBreed.ResponseCatList;
import com.zalvalin.petpanion.model.respDTO.respColor.ColorListDto;
import com.zalvalin.petpanion.model.respDTO.respColor.RespColor;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.Const;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import gun0912.tedbottompicker.TedBottomPicker;
import gun0912.tedbottompicker.TedBottomSheetDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick routes every tap registered in init by view id. The OnItemSelectedListener methods
 * here are empty because each spinner gets its own anonymous listener. DeleteColorListener lets
 * the colour adapter report removals back through clickOnDelete.
 */
public class BasicFragment extends Fragment implements OnClickListener, OnItemSelectedListener, DeleteColorListener {

    /**
     * Holds the permission dialog so that its confirm handler can dismiss the same instance after
     * opening the settings screen.
     */
    Dialog dialog;

    /**
     * init assigns most of these bound fields again with findViewById, so they hold live views
     * once onCreateView has returned.
     */
    @BindView(R.id.rv_colors)
    RecyclerView rvColors;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.tv_cat_dog)
    TextViewMedium tvCatDog;
    @BindView(R.id.iv_dog)
    ImageView ivDog;
    @BindView(R.id.tv_dog)
    TextViewPetPanionRegular tvDog;
    @BindView(R.id.iv_cat)
    ImageView ivCat;
    @BindView(R.id.tv_cat)
    TextViewPetPanionRegular tvCat;
    @BindView(R.id.tv_login)
    TextViewMedium tvLogin;
    @BindView(R.id.tv_gender)
    TextViewMedium tvGender;
    @BindView(R.id.tv_male)
    TextViewPetPanionRegular tvMale;
    @BindView(R.id.tv_female)
    TextViewPetPanionRegular tvFemale;
    @BindView(R.id.tv_birth)
    TextViewMedium tvBirth;
    @BindView(R.id.tv_date)
    TextViewPetPanionRegular tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.et_user_input_date)
    EditText etUserInputDate;
    @BindView(R.id.ll_user_input_date)
    LinearLayout llUserInputDate;
    @BindView(R.id.tv_breed)
    TextViewMedium tvBreed;
    @BindView(R.id.spinner_breed_list)
    Spinner spinnerBreedList;
    @BindView(R.id.spinner_cat_breed_list)
    Spinner spinnerCatBreedList;
    @BindView(R.id.tv_color)
    TextViewMedium tvColor;
    @BindView(R.id.spinner_color)
    Spinner spinnerColor;
    @BindView(R.id.tv_add_color)
    TextView tvAddColor;
    @BindView(R.id.tv_sprayed)
    TextViewMedium tvSprayed;
    @BindView(R.id.tv_yes)
    TextViewPetPanionRegular tvYes;
    @BindView(R.id.tv_no)
    TextViewPetPanionRegular tvNo;
    @BindView(R.id.ll_cat_breed_list)
    LinearLayout llCatBreedList;
    @BindView(R.id.ll_dog_breed_list)
    LinearLayout llDogBreedList;
    @BindView(R.id.tv_breed_name)
    TextViewMedium tvBreedName;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll)
    LinearLayout ll;
    WhiteProgressDialog progressDialog;


    /**
     * The host activity, captured in onCreateView and used for toasts, dialogs and the permission
     * check.
     */
    Context context;
    /**
     * Rebuilt from the current field values on every call to getContinueClick or checkValidations.
     */
    AddPetReq addPetReqModel;
    Integer colorID;
    /**
     * Dog breed id, set from the breed picker result or from setData; catBreedId holds the cat
     * breed id. Which one is sent depends on petType.
     */
    Integer breedID;

    RespBreed respBreed;
    RespCatBreed respCatBreed;

    RespColor respColor;
    SharedPreference sharedPreference;

    /**
     * These name lists are built in the same order as the matching server response lists, so
     * spinner position i maps to getResponse().get(i).
     */
    ArrayList<String> breedList;
    ArrayList<String> breedCatList;
    ArrayList<String> colorList;

    ArrayAdapter<String> adapteColor;
    BasicColorsAdapter basicColorsAdapter;
    /**
     * The colours chosen for the pet. The adapter shares this list, and setData replaces it with
     * the pet's stored colours.
     */
    ArrayList<ColorListDto> colorListGetFromServer;
    OnContinueClick onContinueListener;
    EditText etPetName;
    Button btnContinue;
    ArrayList<ColorListDto> serverColorList;

    Calendar calendar;
    private String monthDay;
    /**
     * Age in whole years, worked out by the date text watcher and by fetchDate as current year
     * minus birth year.
     */
    String dateYear;
    /**
     * Rough age as "years,months", for example "4,0", set by yearPicker or taken from an existing
     * pet. fetchDate sets it to empty.
     */
    String age;

    int mYear;
    int mMonth;
    int mDay;
    int month;
    int year;
    int mCount = 1;
    int mHour;
    int mMinute;
    /**
     * 1 means dog and 2 means cat. The field starts at 0 until setDefaultValue or setData assigns
     * it, and 0 fails validation.
     */
    int petType;
    int petDogCat;
    int catBreedId;
    int position = 0;
    /**
     * 1 is male and 2 is female. petNeutured uses 1 for yes and 2 for no, and 0 in either fails
     * validation.
     */
    int petGender;
    int petNeutured;
    /**
     * Birth date in year-month-day form, sent as the date of birth. yearPicker resets it to empty
     * when an approximate age is chosen instead.
     */
    String serverDate = "";
    TextView tvHelpDialog;
    PetsDetail petsDetail;
    /**
     * Image URL from the upload result or from the pet being edited. It is empty until one of
     * these sets it.
     */
    String petImg = "";
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 606;
    /**
     * Name of the colour the user last added, kept so setColorListSpinner can preselect it once
     * the reloaded list arrives.
     */
    String userColorName = "";
    String userDateOfBirth = "";
    /**
     * petColourId values of colours removed in the list. They are only attached to the request
     * when at least one exists.
     */
    ArrayList<Integer> deleteColorArray = new ArrayList<>();
    /**
     * Picker values held while the year/month dialog is open. They are copied into year and month
     * only when OK is tapped.
     */
    int tempYear;
    int tempMonth;
    String userId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already built the views and the colour adapter by now, which setData
        // and setDefaultValue both need.
        if (petsDetail != null) {
            setData(petsDetail);
        } else {
            setDefaultValue();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.basic_fragment, container, false);
        context = getActivity();
        sharedPreference = SharedPreference.getInstance(context);
        progressDialog = new WhiteProgressDialog(context, 1);
        // init must run before the listeners below, because it assigns the spinner, image and help
        // views they attach to.
        init(view);

        // A spinner keeps only one item listener, so setColorListSpinner replaces this one when
        // the colour response arrives. This version appends the chosen response entry without
        // checking for duplicates.
        spinnerColor.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                colorID = respColor.getResponse().get(position).getColourId();
                colorListGetFromServer.add(respColor.getResponse().get(position));
                basicColorsAdapter.setRefreshColorData(colorListGetFromServer);
                // Scrolls to the last chip so a newly added colour is visible in the horizontal
                // list.
                rvColors.getLayoutManager().scrollToPosition(basicColorsAdapter.getItemCount() - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        ivPet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three permissions in the array must be granted. If any is missing, the user
                // is offered the app settings screen instead of the picker.
                boolean storage = hasPermissions(context, permissions);
                if (!storage) {
                    dialog = DialogUtil.showYesCancelDialog(context, "You've denied permission to camera or storage. In order to update or add pet's image it is required." + "\nWould you like to allow now?", new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the system details screen for this app's own package, where
                            // the user can grant the denied permissions by hand.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                } else {
                    // call image view
                    showSingleImage();
                }
            }
        });

        // Opens a help dialog about choosing colours; the tap changes no form state.
        tvHelpDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // show dialog to support about colorpicker  for pet
                DialogUtil.addColorHelp(getActivity());
            }
        });

        return view;
    }

    /**
     * Storage read/write plus camera, checked together by hasPermissions before the image picker
     * opens.
     */
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Returns false at the first permission that is not granted. Below API 23, or with a null
     * context or array, it returns true without checking, since install-time grants apply there.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Assigns views, sends their taps to this fragment's onClick and attaches the two text
     * watchers. It then starts the colour request. The Retrofit callback is delivered later on the
     * main thread, so setColorAdapter has created the adapter before setColorListSpinner uses it.
     */
    private void init(View view) {
        rvColors = view.findViewById(R.id.rv_colors);
        ivPet = view.findViewById(R.id.iv_pet);
        tvCatDog = view.findViewById(R.id.tv_cat_dog);
        ivDog = view.findViewById(R.id.iv_dog);
        tvDog = view.findViewById(R.id.tv_dog);
        ivCat = view.findViewById(R.id.iv_cat);
        tvCat = view.findViewById(R.id.tv_cat);

        etPetName = view.findViewById(R.id.et_pet_name);
        btnContinue = view.findViewById(R.id.bnt_continue);


        tvGender = view.findViewById(R.id.tv_gender);
        tvMale = view.findViewById(R.id.tv_male);
        tvFemale = view.findViewById(R.id.tv_female);

        tvBirth = view.findViewById(R.id.tv_birth);
        tvDate = view.findViewById(R.id.tv_date);
        llDate = view.findViewById(R.id.ll_date);
        etUserInputDate = view.findViewById(R.id.et_user_input_date);
        llUserInputDate = view.findViewById(R.id.ll_user_input_date);

        tvBreed = view.findViewById(R.id.tv_breed);
        spinnerBreedList = view.findViewById(R.id.spinner_breed_list);
        spinnerCatBreedList = view.findViewById(R.id.spinner_cat_breed_list);

        tvColor = view.findViewById(R.id.tv_color);
        spinnerColor = view.findViewById(R.id.spinner_color);
        tvAddColor = view.findViewById(R.id.tv_add_color);
        tvSprayed = view.findViewById(R.id.tv_sprayed);

        tvYes = view.findViewById(R.id.tv_yes);
        tvNo = view.findViewById(R.id.tv_no);

        llCatBreedList = view.findViewById(R.id.ll_cat_breed_list);
        llDogBreedList = view.findViewById(R.id.ll_dog_breed_list);

        tvBreedName = view.findViewById(R.id.tv_breed_name);
        tvHelpDialog = view.findViewById(R.id.tv_help_Dialog);
        ll = view.findViewById(R.id.ll);

        // Tapping the age field opens the year/month picker through onClick.
        etUserInputDate.setOnClickListener(this);
        ivDog.setOnClickListener(this);
        ivCat.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        llDate.setOnClickListener(this);
        tvAddColor.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        tvYes.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        tvBreedName.setOnClickListener(this);

        // Each edit is written to the "pet_name" preference first. setPetNameText then rebuilds
        // every prompt by reading that preference, not the text it is given.
        etPetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sharedPreference.putString("pet_name", s.toString());
                setPetNameText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etUserInputDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Text longer than two characters is read as ending in a four-digit year, and the age
            // is the current year minus it. Shorter text is read as a number of years, so "7"
            // gives 7 and "30" is cleared. Clearing re-enters this method with empty text, which
            // is skipped. Input that fails to parse, such as "3y5m" from yearPicker, throws and is
            // swallowed, leaving dateYear unchanged.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String inputNumber = editable.toString();
                    if (!inputNumber.equalsIgnoreCase("")) {
                        if (editable.toString().length() > 2) {
                            String fullYear = editable.toString().substring(editable.toString().length() - 4);
                            Integer currentYear = Calendar.getInstance().get(Calendar.YEAR);
                            int yearDob = currentYear-Integer.parseInt(fullYear);
                            // Ages above 25 are rejected by clearing the field, matching the
                            // 25-year limit of yearPicker.
                            if (yearDob> 25) {
                                etUserInputDate.getText().clear();
                                Toast.makeText(context, "Age should be below 25", Toast.LENGTH_SHORT).show();
                            }else{
                                dateYear = ""+yearDob ;
                            }
                        } else {
                            int dobYear= (int) Double.parseDouble(editable.toString());
                            if (dobYear > 25) {
                                etUserInputDate.getText().clear();
                                Toast.makeText(context, "Age should be below 25", Toast.LENGTH_SHORT).show();
                            }else{
                                dateYear = ""+dobYear;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        getColorList();
        setColorAdapter();
    }

    /**
     * Required by OnItemSelectedListener but unused, because every spinner gets its own anonymous
     * listener.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Used only for a new pet: male, dog and neutered "yes" are preselected so those checks pass
     * without a tap. Only the gender text and neutered buttons are restyled here.
     */
    public void setDefaultValue() {
        petGender = 1;
        setPetGender();
        petType = 1;
        // Every change of pet type is also copied into Const.PET_TYPE.
        Const.PET_TYPE = petType;
        tvCatDog.setText(getString(R.string.isadogCatS, sharedPreference.getString("pet_name"), getString(R.string.dogS)));
        petNeutured = 1;
        tvYes.setTextColor(getResources().getColor(R.color.colorWhite));
        tvNo.setTextColor(getResources().getColor(R.color.colorBlack));
        tvYes.setBackgroundResource(R.drawable.bg_blue_round);
        tvNo.setBackgroundResource(R.drawable.bg_white_round);

    }

    /**
     * Starts an empty selection list shared by reference with the adapter. Later calls to
     * setRefreshColorData pass the current list to it again.
     */
    void setColorAdapter() {
        colorListGetFromServer = new ArrayList();
        rvColors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        basicColorsAdapter = new BasicColorsAdapter(getActivity(), colorListGetFromServer,this);
        rvColors.setAdapter(basicColorsAdapter);

    }

    /**
     * Must be called before Continue is tapped, since checkValidations calls this listener with no
     * null check.
     */
    public void setListener(OnContinueClick listener) {
        onContinueListener = listener;
    }


    /**
     * Builds the same request as checkValidations but without validating or notifying the
     * listener. The breed id comes from breedID for dogs and catBreedId otherwise. Integer.valueOf
     * throws NumberFormatException if the stored "user_id" is not numeric.
     */
    public AddPetReq getContinueClick() {
        addPetReqModel = new AddPetReq();
        if (petType == 1) {
            addPetReqModel.setBreedId(breedID);
        } else {
            addPetReqModel.setBreedId(catBreedId);
        }
        addPetReqModel.setPetColours(colorListGetFromServer);
        addPetReqModel.setDateOfBirth(serverDate);
        addPetReqModel.setAge(age);
        addPetReqModel.setGender(petGender);
        addPetReqModel.setIsNeutered(petNeutured);
        addPetReqModel.setPetImage(petImg);
        addPetReqModel.setPetType(petType);
        addPetReqModel.setPetName(etPetName.getText().toString());
        addPetReqModel.setUserId(Integer.valueOf(sharedPreference.getString("user_id")));
        if (deleteColorArray.size() > 0) {
            addPetReqModel.setDeleteColorArray(deleteColorArray);
        }
        return addPetReqModel;
    }

    /**
     * The name argument is ignored; all prompts read the "pet_name" preference, which the pet name
     * watcher has just updated.
     */
    public void setPetNameText(String name) {
        {
            if (petType == 2) {
                tvCatDog.setText(getString(R.string.isadogCatS, sharedPreference.getString("pet_name"), getString(R.string.catS)));
            } else {
                tvCatDog.setText(getString(R.string.isadogCatS, sharedPreference.getString("pet_name"), getString(R.string.dogS)));
            }
            setPetGender();
            Log.e("TAG", "onCreateView: " + sharedPreference.getString("pet_name"));
            tvBirth.setText("Do you know " + sharedPreference.getString("pet_name") + "'s date of birth? If not, how old is " + sharedPreference.getString("pet_name") + " roughly?");
            tvBreed.setText("What breed is " + sharedPreference.getString("pet_name") + "?");
            tvColor.setText("What colour is " + sharedPreference.getString("pet_name") + "?");
            tvSprayed.setText("Is " + sharedPreference.getString("pet_name") + " neutered/spayed?");

        }
    }

    /**
     * Builds the gender prompt from the stored pet name, using the female word only when petGender
     * is 2.
     */
    public void setPetGender() {
        if (petGender == 2) {
            tvGender.setText(getString(R.string.isMaleFemale, sharedPreference.getString("pet_name"), getString(R.string.femaleS)));
        } else {
            tvGender.setText(getString(R.string.isMaleFemale, sharedPreference.getString("pet_name"), getString(R.string.maleS)));
        }
    }

    /**
     * Lets the user pick one image, then uploads it through Cloudinary's MediaManager while the
     * progress dialog is shown. On success the "url" value of the result map becomes petImg and is
     * loaded into the image view. On error the dialog closes and a toast appears.
     */
    private void showSingleImage() {
        TedBottomPicker.with(getActivity()).show(new TedBottomSheetDialogFragment.OnImageSelectedListener() {
            @Override
            public void onImageSelected(Uri uri) {
                progressDialog.show();
                MediaManager.get().upload(uri).callback(new UploadCallback() {

                    @Override
                    public void onStart(String requestId) {
                    }

                    @Override
                    public void onProgress(String requestId, long bytes, long totalBytes) {
                        Double progress = (double) bytes / totalBytes;
                    }

                    @Override
                    public void onSuccess(String requestId, Map resultData) {
                        progressDialog.dismiss();
                        petImg = (String) resultData.get("url");
                        Glide.with(getActivity()).load(petImg).into(ivPet);

                    }

                    @Override
                    public void onError(String requestId, ErrorInfo error) {
                        progressDialog.dismiss();
                        Toast.makeText(context, "Image upload failed", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onReschedule(String requestId, ErrorInfo error) {
                    }
                }).dispatch();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bnt_continue:
                checkValidations();
                break;

            case R.id.iv_dog:
                // When editing, switching from cat to dog is refused. setData can still select the
                // type, because no default is applied in edit mode and petType is still 0 when it
                // performs the click.
                if (petsDetail != null && petType == 2) {
                    Toast.makeText(context, "Pet type cannot be changed", Toast.LENGTH_SHORT).show();
                } else {
                    petType = 1;
                    Const.PET_TYPE = 1;
                    // Breeds differ between dogs and cats, so the shown breed is cleared and
                    // validation then asks for a new one.
                    tvBreedName.setText("");
                    tvCatDog.setText(getString(R.string.isadogCatS, sharedPreference.getString("pet_name"), getString(R.string.dogS)));
                    tvDog.setTextColor(getResources().getColor(R.color.colorBlue));
                    ivDog.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_stroke));
                    ivCat.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvCat.setTextColor(getResources().getColor(R.color.colorBlack));
                }
                break;


            case R.id.iv_cat:
                if (petsDetail != null && petType == 1) {
                    Toast.makeText(context, "Pet type cannot be changed", Toast.LENGTH_SHORT).show();
                } else {
                    // Same as the dog case, with the roles of the two type buttons swapped. An
                    // existing dog cannot be turned into a cat.
                    petType = 2;
                    Const.PET_TYPE = 2;
                    tvBreedName.setText("");
                    tvCatDog.setText(getString(R.string.isadogCatS, sharedPreference.getString("pet_name"), getString(R.string.catS)));
                    tvCat.setTextColor(getResources().getColor(R.color.colorBlue));
                    tvDog.setTextColor(getResources().getColor(R.color.colorBlack));
                    ivCat.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_stroke));
                    ivDog.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                break;

            case R.id.tv_male:
                petGender = 1;
                setPetGender();
                tvFemale.setTextColor(getResources().getColor(R.color.colorBlack));
                tvMale.setTextColor(getResources().getColor(R.color.colorWhite));
                tvMale.setBackgroundResource(R.drawable.bg_blue_round);
                tvFemale.setBackgroundResource(R.drawable.bg_white_round);
                break;

            case R.id.tv_female:
                petGender = 2;
                setPetGender();
                tvMale.setTextColor(getResources().getColor(R.color.colorBlack));
                tvFemale.setTextColor(getResources().getColor(R.color.colorWhite));
                tvFemale.setBackgroundResource(R.drawable.bg_blue_round);
                tvMale.setBackgroundResource(R.drawable.bg_white_round);
                break;

            case R.id.et_user_input_date:
                yearPicker(getActivity());
                break;

            case R.id.ll_date:
                fetchDate();
                break;

            case R.id.tv_add_color:
                // showAddColor returns its input field, kept in etColorName so this handler can
                // read it. The button's tag carries the Dialog. An empty name leaves the dialog
                // open and sends nothing.
                etColorName = DialogUtil.showAddColor(getActivity(), "", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!etColorName.getText().toString().equalsIgnoreCase("")) {
                            userColorName = etColorName.getText().toString();
                            ((Dialog) v.getTag()).dismiss();
                            CallAddColorApi(etColorName.getText().toString());
                        }
                    }
                });
                break;

            case R.id.tv_no:
                petNeutured = 2;
                tvNo.setTextColor(getResources().getColor(R.color.colorWhite));
                tvYes.setTextColor(getResources().getColor(R.color.colorBlack));
                tvNo.setBackgroundResource(R.drawable.bg_blue_round);
                tvYes.setBackgroundResource(R.drawable.bg_white_round);
                break;

            case R.id.tv_yes:
                petNeutured = 1;
                tvYes.setTextColor(getResources().getColor(R.color.colorWhite));
                tvNo.setTextColor(getResources().getColor(R.color.colorBlack));
                tvYes.setBackgroundResource(R.drawable.bg_blue_round);
                tvNo.setBackgroundResource(R.drawable.bg_white_round);
                break;

            case R.id.tv_breed_name:
                // The breed list is filtered by type through the "breed_type" extra. Request code
                // 101 is matched in onActivityResult.
                if (petType > 0) {
                    startActivityForResult(new Intent(getActivity(), BreedListActivity.class).putExtra("breed_type", petType), 101);
                } else {
                    Toast.makeText(context, "Select pet type", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared pet name so the next form does not start with this pet's name in its
        // prompts.
        sharedPreference.putString("pet_name", "");
        super.onDestroy();
    }

    EditText etColorName;

    /**
     * Opens a date picker capped at today. The chosen date is shown as day/month/year and stored
     * in serverDate as year-month-day without zero padding; for example, day 5 of the month at
     * index 2 gives "5/3/Y" and "Y-3-5". The approximate age is cleared.
     */
    public void fetchDate() {
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR); // current year
        mMonth = calendar.get(Calendar.MONTH); // current month
        mDay = calendar.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String selectDate = "" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                serverDate = "" + year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth);
                age = "";
                Log.e("serverdate", "===" + serverDate);
                Calendar c = Calendar.getInstance();
                c.set(year, monthOfYear, dayOfMonth);
                int day = c.get(Calendar.DAY_OF_WEEK);
                monthDay = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
                // setText runs the date watcher at once. If it clears the field because the age is
                // over 25, the emptiness check below then drops serverDate too.
                etUserInputDate.setText("" + selectDate);
                if (etUserInputDate.getText().toString().isEmpty()) {
                    serverDate = "";
                }
                Calendar currentYearInput = Calendar.getInstance();
                // Whole-year age from the calendar year alone; month and day are not compared.
                int yearDob = currentYearInput.get(Calendar.YEAR)-year;
                dateYear = "" + yearDob;

                Log.e("day of week ===  ", day + "");
            }

        }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Fills the dog breed spinner and selects the first breed's id by default, so the response
     * needs at least one entry. Later picks update breedID by position.
     */
    public void setBreedListSpinner() {
        breedList = new ArrayList<>();
        if (respBreed != null) {
            for (int i = 0; i < respBreed.getResponse().size(); i++) {
                breedList.add("" + respBreed.getResponse().get(i).getBreedName());
            }
        }
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_view, breedList);
        adapter.setDropDownViewResource(R.layout.item_spinner_view);
        spinnerBreedList.setAdapter(adapter);
        breedID = respBreed.getResponse().get(0).getBreedId();
        spinnerBreedList.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                breedID = respBreed.getResponse().get(position).getBreedId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Same as setBreedListSpinner for cat breeds. catBreedId takes the first entry's id until the
     * user picks another.
     */
    public void setCatBreedList(final RespCatBreed respCatBreed) {
        breedCatList = new ArrayList<>();
        if (respCatBreed != null) {
            for (int i = 0; i < respCatBreed.getResponse().size(); i++) {
                breedCatList.add("" + respCatBreed.getResponse().get(i).getBreedName());
            }
        }

        if (breedCatList != null) {
            ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_view, breedCatList);
            adapter.setDropDownViewResource(R.layout.item_spinner_view);
            spinnerCatBreedList.setAdapter(adapter);
            catBreedId = respCatBreed.getResponse().get(0).getBreedId();
        }

        spinnerCatBreedList.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                catBreedId = respCatBreed.getResponse().get(position).getBreedId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Rebuilds the colour spinner from respColor and replaces the listener set in onCreateView.
     * After a colour is added, its name is preselected. That selection's callback arrives after
     * isFirstTime has already become false, so the new colour is appended to the chosen list.
     */
    public void setColorListSpinner() {
        colorList = new ArrayList<>();
        if (respColor != null) {
            for (int i = 0; i < respColor.getResponse().size(); i++) {
                colorList.add("" + respColor.getResponse().get(i).getColourName());
            }
        }


        adapteColor = new ArrayAdapter(getActivity(), R.layout.item_spinner_view, colorList);
        adapteColor.setDropDownViewResource(R.layout.item_spinner_view);
        spinnerColor.setAdapter(adapteColor);

        if (!userColorName.equalsIgnoreCase("")) {
            spinnerColor.setSelection(adapteColor.getPosition(userColorName));

        }
        spinnerColor.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first callback comes from setting the adapter, not from the user
                if (!isFirstTime) {
                    // Appends only when no chosen colour has the same name, compared without
                    // regard to case.
                    if (isContainColor(colorList.get(position))) {
                        colorListGetFromServer.add(respColor.getResponse().get(position));
                    }
                }
                basicColorsAdapter.setRefreshColorData(colorListGetFromServer);
                rvColors.getLayoutManager().scrollToPosition(basicColorsAdapter.getItemCount() - 1);
                isFirstTime = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Starts true so the callback Android fires when the adapter is first set adds nothing. It is
     * never reset, so every later callback is treated as a user choice.
     */
    boolean isFirstTime = true;

    // true when the colour is not yet in the selected list
    boolean isContainColor(String color) {
        boolean isContain = true;
        // Scans the whole list with no early exit; "Brown" and "brown" count as the same colour.
        for (ColorListDto colorListDto : colorListGetFromServer) {
            if (colorListDto.getColourName().equalsIgnoreCase(color)) {
                isContain = false;
            }
        }
        return isContain;
    }

    private void callBreedList() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<RespBreed> call = apiInterface.getBreedList();
        call.enqueue(new Callback<RespBreed>() {
            @Override
            public void onResponse(Call<RespBreed> call, Response<RespBreed> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    respBreed = response.body();

                    if (respBreed.getSuccess()) {
                        setBreedListSpinner();
                        if (petsDetail != null) {
                            setData(petsDetail);
                        }
                    } else {
                        DialogUtil.okDialog(context, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RespBreed> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
            }
        });
    }

    private void callCatBreedList() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<RespCatBreed> call = apiInterface.getCatBreedList();
        call.enqueue(new Callback<RespCatBreed>() {
            @Override
            public void onResponse(Call<RespCatBreed> call, Response<RespCatBreed> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    respCatBreed = response.body();
                    if (respCatBreed.isSuccess()) {
                        Log.e("cat breed", "" + respCatBreed);
                        setCatBreedList(respCatBreed);
                        if (petsDetail != null) {
                            setData(petsDetail);
                        }

                    } else {
                        DialogUtil.okDialog(context, response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<RespCatBreed> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Loads every available colour and refills the spinner on success. A response the server flags
     * as failed shows its message. An HTTP error response shows nothing, and a network failure
     * shows a toast.
     */
    private void getColorList() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<RespColor> call = apiInterface.getColorList();
        call.enqueue(new Callback<RespColor>() {
            @Override
            public void onResponse(Call<RespColor> call, Response<RespColor> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    respColor = response.body();
                    if (respColor.getSuccess()) {
                        setColorListSpinner();
                    } else {
                        DialogUtil.okDialog(context, response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<RespColor> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
                Toast.makeText(context, "Unable to load colours", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds the request, then checks in order: name, type, gender, birth info, breed, at least
     * one colour, neutered. Only the first failing check shows a toast. Returns true only after
     * the request has gone to the continue listener.
     */
    public boolean checkValidations() {
        addPetReqModel = new AddPetReq();
        if (petType == 1) {
            addPetReqModel.setBreedId(breedID);
        } else {
            addPetReqModel.setBreedId(catBreedId);
        }
        addPetReqModel.setPetColours(colorListGetFromServer);
        addPetReqModel.setDateOfBirth(serverDate);
        addPetReqModel.setAge(age);
        addPetReqModel.setGender(petGender);
        addPetReqModel.setIsNeutered(petNeutured);
        addPetReqModel.setPetImage(petImg);
        addPetReqModel.setPetType(petType);
        addPetReqModel.setPetName(etPetName.getText().toString());
        addPetReqModel.setUserId(Integer.valueOf(sharedPreference.getString("user_id")));
        if (deleteColorArray.size() > 0) {
            addPetReqModel.setDeleteColorArray(deleteColorArray);
        }

        if (etPetName.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(context, "Add pet name! ", Toast.LENGTH_SHORT).show();
        } else if (addPetReqModel.getPetType() == 0) {
            Toast.makeText(context, "Add pet type! ", Toast.LENGTH_SHORT).show();
        } else if (addPetReqModel.getGender() == 0) {
            Toast.makeText(context, "Select pet gender! ", Toast.LENGTH_SHORT).show();
        } else if (addPetReqModel.getDateOfBirth().equalsIgnoreCase("") && etUserInputDate.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(context, "Select date of birth! ", Toast.LENGTH_SHORT).show();
        } else if (tvBreedName.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(context, "Select pet breed! ", Toast.LENGTH_SHORT).show();
        } else if (addPetReqModel.getPetColours().size() == 0) {
            Toast.makeText(context, "Select color.", Toast.LENGTH_SHORT).show();
        } else if (addPetReqModel.getIsNeutered() == 0) {
            Toast.makeText(context, "Select pet is neutered or not.", Toast.LENGTH_SHORT).show();
        } else {
            onContinueListener.onSelectitem(addPetReqModel, "");
            return true;
        }
        return false;
    }

    /**
     * Sends a new colour name to the server. On success it reloads the colour list, which leads
     * setColorListSpinner to preselect and append the added colour.
     */
    private void CallAddColorApi(final String colourName) {
        progressDialog.show();
        ReqAddColor reqAddColor = new ReqAddColor();
        reqAddColor.setColourName(colourName);
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<RespAddColor> call = apiInterface.callAddColor(reqAddColor);
        call.enqueue(new Callback<RespAddColor>() {
            @Override
            public void onResponse(Call<RespAddColor> call, Response<RespAddColor> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        getColorList();
                        // addColor
                        SegmentUtils.getInstance().callScreen(getContext(), "addColor");
                    } else {
                        DialogUtil.okDialog(context, response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<RespAddColor> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
                Toast.makeText(context, "Colour could not be added", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fills the form from an existing pet. Colours load first; the age text comes next with commas
     * turned into dots, so "3,5" shows as "3.5". A known birth date then replaces that text. A
     * null age makes replaceAll throw, which is caught, and the field receives null.
     */
    public void setData(PetsDetail response) {

        colorListGetFromServer = response.getPetColours();
        basicColorsAdapter.setRefreshColorData(colorListGetFromServer);
        rvColors.getLayoutManager().scrollToPosition(basicColorsAdapter.getItemCount() - 1);

        age = response.getAge();
        String shownAge = age;
        try {
            shownAge = age.replaceAll(",",".");
        } catch (Exception ex){ }

        etUserInputDate.setText(shownAge);


        // The all-zero date is treated as no birth date, so the age text stays in the field.
        if (response.getDateOfBirth() != null && !response.getDateOfBirth().equalsIgnoreCase("0000-00-00")) {
            String dateOfbirth = response.getDateOfBirth();
            // A dash at index 4 means year-month-day: that value is kept for the server and shown
            // as day-month-year. Any other form is taken as day-month-year and converted to
            // year-month-day for serverDate.
            if (dateOfbirth.charAt(4) == '-') {
                serverDate =  dateOfbirth;
                SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    Date date = fromUser.parse(dateOfbirth);
                    etUserInputDate.setText(myFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                etUserInputDate.setText(response.getDateOfBirth());
                SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");

                try {
                    serverDate = fromUser.format(myFormat.parse(dateOfbirth));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }

        // The name is set before the clicks below, so its watcher stores "pet_name" and the
        // prompts rebuilt by those clicks include it.
        etPetName.setText(response.getPetName());
        petImg = response.getPetImage();
        if (petImg != null && !petImg.isEmpty()) {
            Glide.with(getActivity()).load(petImg).placeholder(R.drawable.ic_camera).into(ivPet);
        }


        // performClick reuses the onClick handlers, so highlights and prompts update exactly as if
        // the user had tapped.
        switch (response.getPetType()) {
            case 1:
                //dog
                ivDog.performClick();
                break;

            case 2:
                //cat
                ivCat.performClick();
                break;
        }


        switch (response.getGender()) {
            case 1:
                //male
                tvMale.performClick();
                break;

            case 2:
                //female
                tvFemale.performClick();
                break;
        }

        // Assigned here as well because the clicks above run only for types 1 and 2. This decides
        // which breed id field receives the stored breed.
        Const.PET_TYPE = petType = response.getPetType();
        if (petType == 1) {
            breedID = response.getBreedId();
            tvBreedName.setText(response.getBreedName());
        } else {
            catBreedId = response.getBreedId();
            tvBreedName.setText(response.getBreedName());
        }


        switch (response.getIsNeutered()) {
            case 1:
                //yes
                tvYes.performClick();
                break;

            case 2:
                //no
                tvNo.performClick();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when opening BreedListActivity. A missing "breed_id" extra
        // gives 0.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                tvBreedName.setText(data.getStringExtra("breed_name"));
                if (petType == 1) {
                    breedID = data.getIntExtra("breed_id", 0);
                } else {
                    catBreedId = data.getIntExtra("breed_id", 0);
                }
            }
        }
    }

    /**
     * Must be called before the view is created for edit mode to apply; onViewCreated reads this
     * field once.
     */
    public void setPetsDetail(PetsDetail petsDetail) {
        this.petsDetail = petsDetail;
    }

    @Override
    public void clickOnDelete(int position) {
        // The id is read before removal because removing the item shifts every later position down
        // by one.
        deleteColorArray.add(colorListGetFromServer.get(position).getPetColourId());
        colorListGetFromServer.remove(position);
        basicColorsAdapter.setRefreshColorData(colorListGetFromServer);
    }

    /**
     * Picks a rough age of 0–25 years and 0–12 months in a dialog that only OK can close. At 25
     * years the month is held at 0, so the maximum is 25y0m. OK writes the field as "4y0m" and age
     * as "4,0", and clears serverDate so age becomes the birth information.
     */
    public Dialog yearPicker(Context activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_number_picker);
        dialog.setCanceledOnTouchOutside(false);

        NumberPicker npYear = dialog.findViewById(R.id.np_year);
        NumberPicker npMonth = dialog.findViewById(R.id.np_month);
        TextView tvOkBtn = dialog.findViewById(R.id.ok_btn);

        npYear.setMaxValue(25);
        npYear.setMinValue(0);

        npMonth.setMaxValue(12);
        npMonth.setMinValue(0);
        // Reset on each opening; the pickers start at their minimum of 0, so both stay in step.
        tempYear = 0;
        tempMonth = 0;

        npYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                tempYear = i1;
                // Selecting 25 years forces the month back to 0.
                if (i1 == 25) {
                    npMonth.setValue(0);
                    tempMonth = 0;
                }
            }
        });

        npMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                tempMonth = i1;
                // While the year is 25, any month change snaps back to 0.
                if (tempYear == 25) {
                    npMonth.setValue(0);
                    tempMonth = 0;
                }

            }
        });

        tvOkBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                year = tempYear;
                month = tempMonth;
                // twelve months roll over into a full year
                if (month == 12) {
                    month = 0;
                    year = tempYear+1;
                }

                // An age of 0 years 0 months is rejected with a toast and the dialog stays open.
                if (!(year == 0 && month == 0)) {
                    serverDate = "";
                    etUserInputDate.setText(year + "y" + month + "m");
                    age = year + "," + month;


                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "Year and month can't be zero", Toast.LENGTH_LONG).show();
                }
            }
        });


        dialog.show();
        return dialog;
    }

}
