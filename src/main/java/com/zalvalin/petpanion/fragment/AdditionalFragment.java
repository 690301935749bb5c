/*
 * Collects a pet's additional details: vet clinic, personal vet, insurance, microchip, whether the
 * pet is in the UK, and whether to auto-request medical records. It writes them into the AddPetReq
 * given through setDate, then hands that request to the OnContinueClick listener. onCreateView
 * inflates and binds the views and starts two parallel fetches for the insurance and microchip
 * company lists. The yes/no toggles, the UK switch and the picker screens, whose results come back
 * through onActivityResult, update shared flag and selection fields that checkValidations reads
 * when Continue is pressed. When setPetsDetail supplies an existing pet before the view exists,
 * setdata fills the form from it, and it runs again after each list fetch succeeds.
 */
package com.zalvalin.petpanion.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.AddVetClinicActivity;
import com.zalvalin.petpanion.activity.ListActivity;
import com.zalvalin.petpanion.activity.VeterinaryClinicActivity;
import com.zalvalin.petpanion.adapter.List_Spinner_Adapter;
import com.zalvalin.petpanion.interfaceListener.OnContinueClick;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.AddPetReq;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.NonUkVetclinic;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.PetsAdditionalDetail;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.model.respDTO.respClinic.RespClinic;
import com.zalvalin.petpanion.model.respDTO.respClinic.ResponseClinicDto;
import com.zalvalin.petpanion.model.respDTO.respInsurance.InsuranceDto;
import com.zalvalin.petpanion.model.respDTO.respInsurance.RespInsurance;
import com.zalvalin.petpanion.model.respDTO.respMicrochip.MircrochipDto;
import com.zalvalin.petpanion.model.respDTO.respMicrochip.RespMicrochip;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All screen state lives in fields shared by the click handlers, the network callbacks and
 * onActivityResult. Yes/no answers are kept as ints, with 1 for yes and 2 for no, and they start
 * at 2.
 */
public class AdditionalFragment extends Fragment {

    /**
     * These three fields are looked up with findViewById in onCreateView, using the same ids as
     * tvSpinnerInsurance, tvSpinnerVetclinic and tvSpinnerMicrochip, so each pair points at one
     * view.
     */
    TextView tv_Spinner_insurance;
    TextView tv_Spinner_vetClinic;
    TextView tv_Spinner_microchip;
    @BindView(R.id.tv_pet_auto_medical_record)
    TextView tvPetAutoMedicalRecord;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * checkValidations fills these from the edit texts on each Continue press.
     */
    private String textInsuranceNo;
    private String textMicrochipNo;
    private String textDrName;
    @BindView(R.id.tv_vet_clinic)
    TextView tvVetClinic;
    @BindView(R.id.tv_personal_vet)
    TextView tvPersonalVet;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.tv_microphic)
    TextView tvMicrophic;
    @BindView(R.id.tv_auto_medical_record)
    TextViewPetPanionRegular tvAutoMedicalRecord;

    @BindView(R.id.tv_vet_clinic_no)
    TextViewPetPanionRegular tvVetClinicNo;
    @BindView(R.id.tv_personal_vet_no)
    TextViewPetPanionRegular tvPersonalVetNo;
    @BindView(R.id.tv_microphic_no)
    TextViewPetPanionRegular tvMicrophicNo;
    @BindView(R.id.tv_insurance_no)
    TextViewPetPanionRegular tvInsuranceNo;

    @BindView(R.id.ll_personal_vet)
    LinearLayout llPersonalVet;
    @BindView(R.id.ll_microphic)
    RelativeLayout llMicrophic;
    @BindView(R.id.ll_vet_clinic)
    RelativeLayout llVetClinic;
    @BindView(R.id.ll_insurance)
    RelativeLayout llInsurance;
    @BindView(R.id.ll_auto_medical_record)
    LinearLayout llAutoMedicalRecord;

    @BindView(R.id.ll_et_insurance)
    LinearLayout llEtInsurance;
    @BindView(R.id.et_dr_name)
    EditText etDrName;
    @BindView(R.id.et_microphic_non_uk)
    EditText etMicrophicNonUk;
    @BindView(R.id.ll_et_microphic)
    LinearLayout llEtMicrophic;
    @BindView(R.id.et_microphic)
    EditText etMicrophic;
    @BindView(R.id.et_insurance)
    EditText etInsurance;
    @BindView(R.id.et_insurance_non_uk)
    EditText etInsuranceNonUk;
    @BindView(R.id.btn_continue)
    Button bntContinue;

    @BindView(R.id.toggle_personal)
    ToggleButton togglePersonal;
    @BindView(R.id.toggle_microphic)
    ToggleButton toggleMicrophic;
    @BindView(R.id.toggle_insurance)
    ToggleButton toggleInsurance;
    @BindView(R.id.toggle_vet_clinic)
    ToggleButton toggleVetClinic;
    @BindView(R.id.toggle_auto_medical_record)
    ToggleButton toggleAutoMedicalRecord;

    @BindView(R.id.spinner_insurance)
    Spinner spinnerInsurance;
    @BindView(R.id.spinner_microphic)
    Spinner spinnerMicrophic;
    @BindView(R.id.tv_spinner_insurance)
    TextView tvSpinnerInsurance;
    @BindView(R.id.tv_spinner_microchip)
    TextView tvSpinnerMicrochip;
    @BindView(R.id.tv_spinner_vetclinic)
    TextView tvSpinnerVetclinic;

    @BindView(R.id.spinner_clinic)
    Spinner spinnerClinic;

    /**
     * insuranceList and microchipList are rebuilt from each successful fetch, in response order,
     * and passed whole to ListActivity. clinicList is only filled by setClinicSpinner.
     */
    ArrayList<String> insuranceList;
    ArrayList<String> microchipList;
    ArrayList<String> clinicList = new ArrayList<>();


    /**
     * Flags use 1 for yes and 2 for no. vetClinicId holds the clinic id restored by setdata and is
     * the fallback in checkValidations when no clinic was picked in this session; it is 0
     * otherwise.
     */
    int petClinic = 2, petInsurance = 2, petMicrochip = 2, petdr = 2, vetClinicId;
    private int clinicId, insuranceId, microchipId;
    Context context;

    @BindView(R.id.switch_button_uk)
    SwitchButton switchButtonUk;
    @BindView(R.id.tv_switch_label)
    TextViewPetPanionRegular tvSwitchLabel;
    /**
     * Mirrors the UK switch. The insurance and microchip toggles read it to choose between the
     * company picker and a free-text company field.
     */
    boolean isUk = true;

    /**
     * The request object from setDate. checkValidations attaches petsAdditionalModel to this same
     * object before passing it on.
     */
    AddPetReq addPetReqModel;
    PetsAdditionalDetail petsAdditionalModel;

    /**
     * The *M fields hold the item chosen in a picker, found by name in onActivityResult.
     * checkValidations prefers their ids over restored ones.
     */
    RespInsurance respInsurance;
    RespMicrochip respMicrochip;
    InsuranceDto insuranceDtoM;
    MircrochipDto mircrochipDtoM;
    RespClinic respClinic;
    ResponseClinicDto clinicDtoM;
    WhiteProgressDialog progressDialog;
    SharedPreference sharedPreference;

    /**
     * Set only for an existing pet. When it is null the auto medical record row can be shown, and
     * several resets of that row run only in that case.
     */
    private PetsDetail petsDetail;
    /**
     * Comes from the AddVetClinicActivity result or from petsDetail in setdata. resetData clears
     * it when the UK switch changes.
     */
    NonUkVetclinic nonUkVetclinic;
    int shouldAutoMadicalReq;
    /**
     * Company ids restored by setdata. checkValidations uses them when editing and no new company
     * was picked.
     */
    int MicroChipIdNo;
    int Insurance_No;


    OnContinueClick onContinueListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * Fills the form right away if a pet was supplied. The same setdata call also runs after each
     * list fetch succeeds, and every run writes the same values from petsDetail.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(petsDetail!=null) {
            setdata();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The three findViewById lookups happen before ButterKnife.bind, but both bind to the same
        // inflated views, so the order does not matter.
        View rootView = inflater.inflate(R.layout.item_additional_fragment, container, false);
         tv_Spinner_insurance = rootView.findViewById(R.id.tv_spinner_insurance);
         tv_Spinner_vetClinic = rootView.findViewById(R.id.tv_spinner_vetclinic);
         tv_Spinner_microchip = rootView.findViewById(R.id.tv_spinner_microchip);

        // Kept for the dialogs and toasts shown later from network callbacks and click handlers.
        context = getActivity();
        SegmentUtils.getInstance().callScreen(getActivity(),"additional");

        // Must run after inflation and before setPetNameText, which writes into bound views.
        ButterKnife.bind(this, rootView);

        sharedPreference = SharedPreference.getInstance(context);
        // One progress dialog is shared by both fetches. Each callback dismisses it, so the first
        // fetch to finish hides it.
        progressDialog = new WhiteProgressDialog(context, 1);

        String petName = sharedPreference.getString("pet_name");
        setPetNameText(petName);

        // Both requests are queued at once and finish in any order. Each success rebuilds only its
        // own list and then reapplies petsDetail.
        getMicroChipList();
        getInsuranceList();

        // Opens the non-UK clinic form with request code 12. It pre-fills the form with the clinic
        // chosen in this session or, failing that, with the one stored on the existing pet's
        // additional detail.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nonUkVetclinicIntent = new Intent(getActivity(), AddVetClinicActivity.class);
                if(nonUkVetclinic!=null) {
                    nonUkVetclinicIntent.putExtra("object", nonUkVetclinic);
                }else {
                    if(petsDetail!=null&&petsDetail.getPetsAdditionalDetail()!=null&&petsDetail.getPetsAdditionalDetail().getNonUkVetclinic()!=null)
                        nonUkVetclinicIntent.putExtra("object", petsDetail.getPetsAdditionalDetail().getNonUkVetclinic());
                }
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult rather than only the activity's.
                startActivityForResult(nonUkVetclinicIntent, 12);

            }
        });


        // The clinic search opens only in UK mode. In non-UK mode the clinic name is set through
        // the ivAdd form instead.
        tv_Spinner_vetClinic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(switchButtonUk.isChecked()) {
                    Intent intent = new Intent(getActivity(), VeterinaryClinicActivity.class);
                    startActivityForResult(intent, 11);
                }
            }
        });

        // Changing the UK switch wipes every answer through resetData first, and only then swaps
        // the company pickers for free-text fields or back. Entered data does not survive a
        // switch.
        switchButtonUk.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                resetData();
                if (!isChecked) {
                    isUk = false;

                    tvSwitchLabel.setText("No");
                    spinnerInsurance.setVisibility(View.GONE);
                    spinnerMicrophic.setVisibility(View.GONE);
                    etInsuranceNonUk.setVisibility(View.VISIBLE);
                    etMicrophicNonUk.setVisibility(View.VISIBLE);
                    tv_Spinner_insurance.setVisibility(View.GONE);
                    tvSpinnerMicrochip.setVisibility(View.GONE);

                } else {
                    tvSwitchLabel.setText("Yes");
                    spinnerInsurance.setVisibility(View.VISIBLE);
                    spinnerMicrophic.setVisibility(View.VISIBLE);
                    etInsuranceNonUk.setVisibility(View.GONE);
                    etMicrophicNonUk.setVisibility(View.GONE);
                    // Only the UK branch hides ivAdd. In non-UK mode the vet clinic toggle later
                    // decides whether ivAdd is shown.
                    ivAdd.setVisibility(View.INVISIBLE);

                    isUk = true;
                    tv_Spinner_insurance.setVisibility(View.VISIBLE);
                    tvSpinnerMicrochip.setVisibility(View.VISIBLE);
                }

            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * ButterKnife routes all six clicks here. A ToggleButton has already flipped its checked state
     * before the click handler runs, so isChecked() gives the new state.
     */
    @OnClick({R.id.toggle_vet_clinic, R.id.toggle_personal, R.id.toggle_insurance, R.id.toggle_microphic, R.id.btn_continue, R.id.toggle_auto_medical_record})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.toggle_auto_medical_record:
                // Auto-request may stay on only when the clinic flag is 1, the clinic toggle is on
                // and a clinic name is shown. In every other case the toggle is forced back off.
                if(petClinic ==1&& toggleVetClinic.isChecked()&&!tv_Spinner_vetClinic.getText().toString().equalsIgnoreCase("")) {
                    if(toggleAutoMedicalRecord.isChecked()) {
                        // The consent text is built from the stored user name, the stored pet name
                        // and the clinic name currently shown.
                        String message="I, "+sharedPreference.getString("user_name")+", hereby certify that I am the owner or authorised agent of the pet owner of "+sharedPreference.getString("pet_name")+". "
                                +
                                "I request and authorise "+tv_Spinner_vetClinic.getText().toString()+" to release the medical records for the below pet(s) to Northfield Animal Services Ltd (trading as Tailwise). "+
                                "I release the Veterinary Entity and staff from any legal responsibility and liability for the release of information to the extent indicated as authorised herein.";
                        // DialogUtil receives two listeners. As the casts show, each button's tag
                        // holds its Dialog, so each listener dismisses the dialog itself.
                        DialogUtil.dialogMedical(getActivity(), message, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Dialog dialog=(Dialog) view.getTag();
                                dialog.dismiss();

                                // The accept path keeps whatever state the toggle has. The decline
                                // path below turns auto-request off.
                                if(toggleAutoMedicalRecord.isChecked()) {
                                    tvAutoMedicalRecord.setText("Yes");
                                }else {
                                    tvAutoMedicalRecord.setText("No");
                                }

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Dialog dialog=(Dialog) view.getTag();
                                dialog.dismiss();
                                tvAutoMedicalRecord.setText("No");
                                toggleAutoMedicalRecord.setChecked(false);
                            }
                        });
                    }else {
                        tvAutoMedicalRecord.setText("No");
                    }
                }else {
                    toggleAutoMedicalRecord.setChecked(false);
                }

                break;

            // Turning the clinic on shows ivAdd only in non-UK mode, because UK mode uses the
            // clinic search instead. The auto medical record row is offered only for new pets.
            case R.id.toggle_vet_clinic:
                if (toggleVetClinic.isChecked()){
                    if(!isUk) {
                        ivAdd.setVisibility(View.VISIBLE);
                    }else {
                        ivAdd.setVisibility(View.INVISIBLE);
                    }
                    petClinic = 1;
                    llVetClinic.setVisibility(View.VISIBLE);
                    tvVetClinicNo.setText("Yes");
                    if(petsDetail==null) {
                        llAutoMedicalRecord.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    // Clearing the shown clinic name matters because the auto-record check and the
                    // validation both test that text for emptiness.
                    ivAdd.setVisibility(View.INVISIBLE);
                    tv_Spinner_vetClinic.setText("");
                    petClinic = 2;
                    llVetClinic.setVisibility(View.GONE);
                    tvVetClinicNo.setText("No");
                    if(petsDetail==null) {
                        llAutoMedicalRecord.setVisibility(View.GONE);
                        // Hiding the row also resets its value. checkValidations sends the
                        // auto-record value only while the row is visible.
                        tvAutoMedicalRecord.setText("No");
                        toggleAutoMedicalRecord.setChecked(false);
                    }
                }
                break;
            // In non-UK mode, turning the microchip on replaces the company picker with the
            // free-text company field.
            case R.id.toggle_microphic:
                if (toggleMicrophic.isChecked()) {
                    petMicrochip = 1;
                    llMicrophic.setVisibility(View.VISIBLE);
                    llEtMicrophic.setVisibility(View.VISIBLE);
                    etMicrophic.setVisibility(View.VISIBLE);
                    tvMicrophicNo.setText("Yes");
                    if(!isUk) {
                        spinnerMicrophic.setVisibility(View.GONE);
                        etMicrophicNonUk.setVisibility(View.VISIBLE);
                        tvSpinnerMicrochip.setVisibility(View.GONE);
                    }
                }
                else{
                    // Turning it off clears the typed number and the shown company name.
                    petMicrochip = 2;
                    etMicrophic.setText("");
                    tv_Spinner_microchip.setText("");
                    llMicrophic.setVisibility(View.GONE);
                    llEtMicrophic.setVisibility(View.GONE);
                    tvMicrophicNo.setText("No");
                }


                break;

            // Mirrors the microchip case. In non-UK mode the insurer is typed rather than picked.
            case R.id.toggle_insurance:
                if (toggleInsurance.isChecked()){
                    petInsurance = 1;
                    llInsurance.setVisibility(View.VISIBLE);
                    llEtInsurance.setVisibility(View.VISIBLE);
                    tvInsuranceNo.setText("Yes");

                    if(!isUk) {
                        spinnerInsurance.setVisibility(View.GONE);
                        etInsuranceNonUk.setVisibility(View.VISIBLE);
                        tv_Spinner_insurance.setVisibility(View.GONE);
                    }

                }
                else{
                    petInsurance = 2;
                    etInsurance.setText("");
                    llInsurance.setVisibility(View.GONE);
                    llEtInsurance.setVisibility(View.GONE);
                    tvInsuranceNo.setText("No");
                }
                break;
            case R.id.toggle_personal:
                if (togglePersonal.isChecked()){
                    petdr = 1;
                    llPersonalVet.setVisibility(View.VISIBLE);
                    tvPersonalVetNo.setText("Yes");
                }
                else{
                    // Clearing the name keeps a stale doctor name from being sent once the answer
                    // is no.
                    petdr = 2;
                    etDrName.setText("");
                    llPersonalVet.setVisibility(View.GONE);
                    tvPersonalVetNo.setText("No");
                }
                break;

            case R.id.btn_continue:
                checkValidations();
                break;

        }
    }

    /**
     * Must be set before Continue is pressed, because checkValidations calls this listener
     * directly.
     */
    public void setListener(OnContinueClick onContinueClick) {
        this.onContinueListener = onContinueClick;
    }

    /**
     * Builds the four questions around the pet name. A null name is concatenated as the text
     * "null".
     */
    public void setPetNameText(String petName){
        tvVetClinic.setText("Is "+petName+" registered with a veterinary practice?");
        tvPersonalVet.setText("Does "+petName+" have a personal/preferred vet dr? ");
        tvInsurance.setText("Does "+petName+" have insurance ? ");
        tvMicrophic.setText("Is "+petName+" registered in a microchip database ?");
        tvPetAutoMedicalRecord.setText("Auto request full medical record");
    }

    /**
     * Stores the reference only. checkValidations later fills this same object, so the caller's
     * instance carries the result.
     */
    public void setDate(AddPetReq addPetReqModel) {
        this.addPetReqModel = addPetReqModel;
    }


    private void setClinicSpinner() {
        try {
            clinicList = new ArrayList<>();

            if (respClinic != null) {
                for (int i = 0; i < respClinic.getResponse().size(); i++) {
                    clinicList.add("" + respClinic.getResponse().get(i).getVetClinicName());
                }
            }

            clinicId = respClinic.getResponse().get(0).getVetClinicId();
        } catch (Exception e) {
            Log.e("SpinnerException", e.getMessage());
        }

        clinicList = new ArrayList<>();

        if (respClinic != null) {
            for (int i = 0; i < respClinic.getResponse().size(); i++) {
                clinicList.add("" + respClinic.getResponse().get(i).getVetClinicName());
            }
        }
    }


    /**
     * Shows the progress dialog and queues the microchip company request. On success it rebuilds
     * the picker list and, when editing, reapplies petsDetail so the restored values are set after
     * the list exists.
     */
    private void getMicroChipList() {
        progressDialog.show();
        ApiInterface retrofitApi =
                ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<RespMicrochip> responseCall = retrofitApi.getMicrophicList();
        responseCall.enqueue(new Callback<RespMicrochip>() {
            @Override
            public void onResponse(Call<RespMicrochip> call, final Response<RespMicrochip> response) {

                progressDialog.dismiss();
                respMicrochip = response.body();
                if(respMicrochip!=null&&respMicrochip.getSuccess()){
                    setMicrochipSpinner();
                    if(petsDetail!=null) {
                        setdata();
                    }

                }else {
                    // Shows the server's message when a body came back, and otherwise the HTTP
                    // status message.
                    DialogUtil.okDialog(context, respMicrochip!=null ? respMicrochip.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<RespMicrochip> call1, Throwable t) {
                progressDialog.dismiss();
                // On a network failure the dialog is closed and the error is only logged, so the
                // microchip picker never gets a click listener.
                Log.e("error", t.getMessage()+"===");
            }
        });
    }

    /**
     * Rebuilds the name list in response order. Names are prefixed with "" so a null name becomes
     * the text "null" rather than a null entry.
     */
    private void setMicrochipSpinner() {
        microchipList = new ArrayList<>();

        if (respMicrochip != null) {
            for (int i = 0; i < respMicrochip.getResponse().size(); i++) {
                microchipList.add("" + respMicrochip.getResponse().get(i).getMicrochipCampanyName());
            }
        }

        // The picker opens only after a successful fetch. Before that the field has no click
        // listener, so taps do nothing. Request code 3 and "single" mode ask ListActivity for one
        // name.
        tv_Spinner_microchip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), ListActivity.class);
                intent.putExtra("ArrayList", microchipList);
                intent.putExtra("check", "single");
                startActivityForResult(intent, 3);
            }
        });
    }

    /**
     * Same flow as getMicroChipList, but for insurance companies. It stores the response only when
     * the body is non-null and successful.
     */
    private void getInsuranceList() {
        progressDialog.show();
        ApiInterface retrofitApi =
                ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<RespInsurance> responseCall = retrofitApi.getInsuranceList();
        responseCall.enqueue(new Callback<RespInsurance>() {
            @Override
            public void onResponse(Call<RespInsurance> call, final Response<RespInsurance> response) {

                progressDialog.dismiss();
                if(response.body()!=null&&response.body().getSuccess()){
                    respInsurance = response.body();
                    setInsuranceSpinner();
                    if(petsDetail!=null) {
                        setdata();
                    }
                }else {
                    DialogUtil.okDialog(context, response.body()!=null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<RespInsurance> call1, Throwable t) {
                progressDialog.dismiss();
                Log.e("error", t.getMessage()+"===");
            }
        });
    }

    /**
     * Same list building as setMicrochipSpinner, for insurer names.
     */
    private void setInsuranceSpinner() {
        insuranceList = new ArrayList<>();

        if (respInsurance != null) {
            for (int i = 0; i < respInsurance.getResponse().size(); i++) {
                insuranceList.add("" + respInsurance.getResponse().get(i).getInsuranceCompanyName());
            }
        }

        // Opens the single-choice list with request code 1. onActivityResult matches the chosen
        // name back to an InsuranceDto.
        tv_Spinner_insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), ListActivity.class);
                intent.putExtra("ArrayList", insuranceList);
                intent.putExtra("check", "single");
                startActivityForResult(intent, 1);
            }
        });
    }



    // Request codes: 1 insurance list, 2 clinic list, 3 microchip list, 11 UK clinic search, 12 non-UK clinic form
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list screen reports a pick with result code 2 and leaves the chosen name in the
        // static List_Spinner_Adapter.singleSelName. That name is matched case-insensitively and
        // the loop keeps the last match, so if two insurers were both named "Acme" the later one
        // in the response would be chosen.
        if (requestCode == 1 && 2 == resultCode) {

            for (InsuranceDto item : respInsurance.getResponse()) {
                if (item.getInsuranceCompanyName().equalsIgnoreCase(List_Spinner_Adapter.singleSelName)) {
                    insuranceDtoM = item;
                }
            }
            tv_Spinner_insurance.setText(insuranceDtoM.getInsuranceCompanyName());
        }

        // A clinic picked from the list also switches auto-request on for a new pet, but only when
        // the clinic name is not empty.
        if (requestCode == 2 && 2 == resultCode) {

            for (ResponseClinicDto item : respClinic.getResponse()) {

                if (item.getVetClinicName().equalsIgnoreCase(List_Spinner_Adapter.singleSelName)) {
                    clinicDtoM = item;
                }
            }
            tv_Spinner_vetClinic.setText(clinicDtoM.getVetClinicName());

            if(!tv_Spinner_vetClinic.getText().toString().equalsIgnoreCase("")&&petsDetail==null) {
                toggleAutoMedicalRecord.setChecked(true);
                tvAutoMedicalRecord.setText("Yes");
            }

        }

        if (requestCode == 3 && 2 == resultCode) {
            for (MircrochipDto item : respMicrochip.getResponse()) {
                if (item.getMicrochipCampanyName().equalsIgnoreCase(List_Spinner_Adapter.singleSelName)) {
                    mircrochipDtoM = item;
                }
            }
            tv_Spinner_microchip.setText(mircrochipDtoM.getMicrochipCampanyName());
        }

        // The UK clinic search returns a serialized ResponseClinicDto under the
        // "vetenaryClinicData" extra. It replaces any earlier pick, and checkValidations then
        // sends its id.
        if (requestCode == 11 && Activity.RESULT_OK == resultCode) {

            clinicDtoM = (ResponseClinicDto) data.getExtras().getSerializable("vetenaryClinicData");
            tv_Spinner_vetClinic.setText(clinicDtoM.getVetClinicName());

            if(tv_Spinner_vetClinic.getText().toString().equalsIgnoreCase(""))
            {
            }
        }

        // The non-UK form returns the whole clinic object. The pencil icon shows that a clinic now
        // exists to edit, and a new pet gets auto-request switched on.
        if (requestCode == 12 && Activity.RESULT_OK == resultCode) {

            nonUkVetclinic = (NonUkVetclinic) data.getExtras().getSerializable("object");
            tv_Spinner_vetClinic.setText(nonUkVetclinic.getVetClinicName());
            ivAdd.setImageResource(R.drawable.ic_pencil);
            if(!tv_Spinner_vetClinic.getText().toString().equalsIgnoreCase("")&&petsDetail==null) {
                toggleAutoMedicalRecord.setChecked(true);
                tvAutoMedicalRecord.setText("Yes");
            }

        }
    }

    /**
     * A fresh PetsAdditionalDetail is built on every press. It is attached to the request only if
     * all checks at the end pass. A failed check shows a toast and sends nothing.
     */
    public void checkValidations() {
        textInsuranceNo = etInsurance.getText().toString();
        textMicrochipNo = etMicrophic.getText().toString();
        textDrName = etDrName.getText().toString();

        petsAdditionalModel = new PetsAdditionalDetail();

        // Company and clinic ids start at 0 and are then overwritten in this order: a company
        // picked in this session, then an id restored from an existing pet.
        petsAdditionalModel.setInsuranceCompanyId(0);
        petsAdditionalModel.setVetClinicId(0);

        petsAdditionalModel.setMicrochipCompanyId(0);
        petsAdditionalModel.setIsRegMicrochip(petMicrochip);
        // For example, when editing a pet whose restored microchip company id is 5, with no new
        // pick, 5 is sent. With no pick and no petsDetail, 0 is sent.
        if(mircrochipDtoM!=null) {
            petsAdditionalModel.setMicrochipCompanyId(mircrochipDtoM.getMicrochipCompanyId());
        }else if(petsDetail!=null){
            petsAdditionalModel.setMicrochipCompanyId(MicroChipIdNo);
        }

        if(insuranceDtoM!=null) {
            petsAdditionalModel.setInsuranceCompanyId(insuranceDtoM.getInsuranceCompanyId());
        }else if(petsDetail!=null){
            petsAdditionalModel.setInsuranceCompanyId(Insurance_No);
        }

        // Unlike the companies, the clinic falls back to vetClinicId even for a new pet. That
        // value stays 0 unless setdata ran.
        if(clinicDtoM!=null) {
            petsAdditionalModel.setVetClinicId(clinicDtoM.getVetClinicId());
        }else {
            petsAdditionalModel.setVetClinicId(vetClinicId);
        }

        petsAdditionalModel.setMicrochipNumber(textMicrochipNo);
        petsAdditionalModel.setInsurancePolicyNumber(textInsuranceNo);
        petsAdditionalModel.setIsPetsInsurance(petInsurance);
        petsAdditionalModel.setVetDoctorName(textDrName);
        petsAdditionalModel.setIsPersonalVetDoctor(petdr);
        petsAdditionalModel.setIsRegWithVetClinic(petClinic);
        petsAdditionalModel.setNonUkVetclinic(nonUkVetclinic);

        // The auto-record answer, 1 for yes and 2 for no, is set only while its row is visible.
        // For existing pets, where the row is never shown, the field keeps the model's default.
        if(llAutoMedicalRecord.getVisibility()==View.VISIBLE) {
            if(toggleAutoMedicalRecord.isChecked()) {
                petsAdditionalModel.setAutoMedicalRecord(1);
            }else {
                petsAdditionalModel.setAutoMedicalRecord(2);
            }
        }

        // The UK flag is sent as 1 or 2. Only the non-UK case sends the typed insurer and
        // microchip company names.
        if(switchButtonUk.isChecked()) {
            petsAdditionalModel.setIsUk(1);
        }else {
            petsAdditionalModel.setInsuranceCompanyName(etInsuranceNonUk.getText().toString());
            petsAdditionalModel.setMicrochipCampanyName(etMicrophicNonUk.getText().toString());
            petsAdditionalModel.setIsUk(2);

        }

        // When editing, the existing additional detail id is carried so the record is matched.
        // This requires that petsDetail has an additional detail.
        if(petsDetail!=null) {
            petsAdditionalModel.setPetAdditionalDetailId(petsDetail.getPetsAdditionalDetail().getPetAdditionalDetailId());
        }

        // The checks run in this order and only the first failure is reported. For example, with
        // the clinic toggled on but no clinic name, the doctor-name check is never reached.
        if(petClinic ==1&& toggleVetClinic.isChecked()&&tv_Spinner_vetClinic.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(context, "Please select a veterinary!", Toast.LENGTH_SHORT).show();

        }
        else if (petsAdditionalModel.getIsPersonalVetDoctor() == 1 && textDrName.equalsIgnoreCase("")) {

            Toast.makeText(context, "Enter Dr. name! ", Toast.LENGTH_SHORT).show();

        } else if (toggleInsurance.isChecked()&&!isUk &&etInsuranceNonUk.getText().toString().isEmpty()) {

            Toast.makeText(context, "Please enter insurance name", Toast.LENGTH_SHORT).show();
        }else if (toggleMicrophic.isChecked()&&!isUk &&etMicrophicNonUk.getText().toString().isEmpty()) {

            Toast.makeText(context, "Please enter microchip name", Toast.LENGTH_SHORT).show();
        }else {

            // The request is logged as JSON through Gson before it is handed to the listener.
            addPetReqModel.setPetsAdditionalDetail(petsAdditionalModel);
            Log.e("JSON","=>"+new Gson().toJson(addPetReqModel));
            onContinueListener.onSelectitem(addPetReqModel,"");
        }
    }

    /**
     * When the page becomes visible, it calls onResume to refresh the pet name, which may have
     * been changed since the view was built. It then reapplies the pencil icon if the existing pet
     * has a non-UK clinic.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onResume();

            if(petsDetail!=null&&petsDetail.getPetsAdditionalDetail()!=null&&petsDetail.getPetsAdditionalDetail().getNonUkVetclinic()!=null)
                ivAdd.setImageResource(R.drawable.ic_pencil);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The guard lets the direct onResume call above do work only when the fragment is both
        // visible and actually resumed.
        if (getUserVisibleHint() && isResumed()) {
            String petName = sharedPreference.getString("pet_name");
            setPetNameText(petName);

        }
    }

    /**
     * Copies an existing pet into the flags, toggles and fields. It requires petsDetail and its
     * additional detail to be non-null. Flag values other than 1 or 2 match no case, so those
     * sections keep their current views.
     */
    private void setdata() {
        petClinic = petsDetail.getPetsAdditionalDetail().getIsRegWithVetClinic();

        // The clinic object is read from petsDetail itself, while the ivAdd handler and the
        // clinic-name branch below read it from the additional detail.
        nonUkVetclinic = petsDetail.getNonUkVetclinic();

        if(nonUkVetclinic!=null) {
            ivAdd.setImageResource(R.drawable.ic_pencil);
        }

        // Any getIsUk value other than 1 is treated as non-UK. Calling setChecked on the switch
        // also fires its listener, which runs resetData before the sections below refill the form.
        if(petsDetail.getPetsAdditionalDetail().getIsUk()==1) {
            isUk = true;
            switchButtonUk.setChecked(true);
            tvSwitchLabel.setText("Yes");
            ivAdd.setVisibility(View.GONE);

        }else {
            isUk = false;
            switchButtonUk.setChecked(false);
            tvSwitchLabel.setText("No");
            ivAdd.setVisibility(View.VISIBLE);
        }

            // Both branches mark the clinic as yes and restore vetClinicId. They differ only in
            // where the shown name comes from: the UK clinic name, or the non-UK clinic object
            // when one is present.
            switch (petClinic) {
                case 1:
                    if (petsDetail.getPetsAdditionalDetail().getIsUk() == 1) {
                        toggleVetClinic.setChecked(true);

                        llVetClinic.setVisibility(View.VISIBLE);

                        tvVetClinicNo.setText("Yes");
                        tv_Spinner_vetClinic.setText(petsDetail.getPetsAdditionalDetail().getVetClinicName());
                        vetClinicId = petsDetail.getPetsAdditionalDetail().getVetClinicId();
                    } else {
                        toggleVetClinic.setChecked(true);

                        llVetClinic.setVisibility(View.VISIBLE);

                        tvVetClinicNo.setText("Yes");
                        if(petsDetail.getPetsAdditionalDetail().getNonUkVetclinic()!=null)
                        tv_Spinner_vetClinic.setText(petsDetail.getPetsAdditionalDetail().getNonUkVetclinic().getVetClinicName());
                        vetClinicId = petsDetail.getPetsAdditionalDetail().getVetClinicId();
                    }


                    break;

                case 2:
                    toggleVetClinic.setChecked(false);
                    llVetClinic.setVisibility(View.GONE);

                    tvVetClinicNo.setText("No");

                    if(petsDetail==null) {
                        llAutoMedicalRecord.setVisibility(View.GONE);
                        toggleAutoMedicalRecord.setChecked(false);
                        tvAutoMedicalRecord.setText("No");
                    }

                    break;
            }

        // A doctor name is restored only when the personal vet flag is 1.
        petdr = petsDetail.getPetsAdditionalDetail().getIsPersonalVetDoctor();
        switch (petdr) {
            case 1:
                togglePersonal.setChecked(true);

                llPersonalVet.setVisibility(View.VISIBLE);

                tvPersonalVetNo.setText("Yes");
                etDrName.setText(petsDetail.getPetsAdditionalDetail().getVetDoctorName());
                break;
            case 2:
                togglePersonal.setChecked(false);
                llPersonalVet.setVisibility(View.GONE);

                tvPersonalVetNo.setText("No");
                break;
        }

        // For non-UK pets the insurer name goes into the free-text field and the picker views are
        // hidden. The restored company id is kept as the fallback for checkValidations in both
        // cases.
        petInsurance = petsDetail.getPetsAdditionalDetail().getIsPetsInsurance();
        switch (petInsurance) {
            case 1:


                if(isUk) {
                    toggleInsurance.setChecked(true);

                    llInsurance.setVisibility(View.VISIBLE);
                    llEtInsurance.setVisibility(View.VISIBLE);

                    tvInsuranceNo.setText("Yes");

                    tv_Spinner_insurance.setText(petsDetail.getPetsAdditionalDetail().getInsuranceCompanyName());
                    etInsurance.setText(petsDetail.getPetsAdditionalDetail().getInsurancePolicyNumber());
                    Insurance_No = petsDetail.getPetsAdditionalDetail().getInsuranceCompanyId();
                }else {
                    toggleInsurance.setChecked(true);
                    llInsurance.setVisibility(View.VISIBLE);
                    llEtInsurance.setVisibility(View.VISIBLE);
                    tvInsuranceNo.setText("Yes");

                    tvSpinnerInsurance.setVisibility(View.GONE);
                    etInsuranceNonUk.setVisibility(View.VISIBLE);
                    tv_Spinner_insurance.setText(petsDetail.getPetsAdditionalDetail().getInsuranceCompanyName());
                    etInsuranceNonUk.setText(petsDetail.getPetsAdditionalDetail().getInsuranceCompanyName());
                    etInsurance.setText(petsDetail.getPetsAdditionalDetail().getInsurancePolicyNumber());
                    Insurance_No = petsDetail.getPetsAdditionalDetail().getInsuranceCompanyId();

                    spinnerInsurance.setVisibility(View.GONE);
                    etInsuranceNonUk.setVisibility(View.VISIBLE);
                    tv_Spinner_insurance.setVisibility(View.GONE);

                }
                break;
            case 2:
                toggleInsurance.setChecked(false);
                llInsurance.setVisibility(View.GONE);
                llEtInsurance.setVisibility(View.GONE);

                tvInsuranceNo.setText("No");

                break;
        }

        // Same pattern as insurance. The restored company id goes into MicroChipIdNo for
        // checkValidations.
        petMicrochip = petsDetail.getPetsAdditionalDetail().getIsRegMicrochip();

        switch (petMicrochip) {
            case 1:
                if(isUk) {
                    toggleMicrophic.setChecked(true);

                    llMicrophic.setVisibility(View.VISIBLE);
                    llEtMicrophic.setVisibility(View.VISIBLE);

                    tvMicrophicNo.setText("Yes");
                    etMicrophic.setText(petsDetail.getPetsAdditionalDetail().getMicrochipNumber());
                    tv_Spinner_microchip.setText(petsDetail.getPetsAdditionalDetail().getMicrochipCampanyName());
                    MicroChipIdNo = petsDetail.getPetsAdditionalDetail().getMicrochipCompanyId();
                }else {
                    toggleMicrophic.setChecked(true);

                    llMicrophic.setVisibility(View.VISIBLE);
                    llEtMicrophic.setVisibility(View.VISIBLE);
                    tvMicrophicNo.setText("Yes");
                    etMicrophic.setText(petsDetail.getPetsAdditionalDetail().getMicrochipNumber());
                    etMicrophicNonUk.setText(petsDetail.getPetsAdditionalDetail().getMicrochipCampanyName());
                    MicroChipIdNo = petsDetail.getPetsAdditionalDetail().getMicrochipCompanyId();


                    spinnerMicrophic.setVisibility(View.GONE);
                    etMicrophicNonUk.setVisibility(View.VISIBLE);
                    tvSpinnerMicrochip.setVisibility(View.GONE);

                }
                break;

            // Only the toggle is unchecked here. Row visibility is left as it was set by resetData
            // or the layout.
            case 2:
                toggleMicrophic.setChecked(false);
                break;
        }


    }

    /**
     * Setting this before the view is created lets onViewCreated apply it. Set later, it is still
     * applied after each list fetch succeeds.
     */
    public void setPetsDetail(PetsDetail petsDetail) {
        this.petsDetail = petsDetail;
    }

    private void resetData(){
        // Dropping the non-UK clinic means checkValidations sends null for it until the form is
        // filled again.
        nonUkVetclinic = null;

        // Restores the add icon in place of the pencil, matching the cleared clinic.
        ivAdd.setImageResource(R.mipmap.add);

        // performClick flips the vet clinic toggle and runs its branch in onViewClicked. The
        // setChecked below then forces it off without running that handler again. setChecked does
        // not fire onViewClicked, so petClinic, petInsurance, petMicrochip and petdr are set
        // back to 2 directly here.
        toggleVetClinic.performClick();
        toggleInsurance.setChecked(false);
        toggleMicrophic.setChecked(false);
        togglePersonal.setChecked(false);
        toggleVetClinic.setChecked(false);
        petClinic = 2;
        petInsurance = 2;
        petMicrochip = 2;
        petdr = 2;

        llVetClinic.setVisibility(View.GONE);
        tvVetClinicNo.setText("No");

        // For a new pet, performClick runs the auto-record branch of onViewClicked. With petClinic
        // already 2, that branch forces the toggle off, and the next line makes sure it is off.
        if(petsDetail==null) {
            llAutoMedicalRecord.setVisibility(View.GONE);
            toggleAutoMedicalRecord.performClick();
            toggleAutoMedicalRecord.setChecked(false);
            tvAutoMedicalRecord.setText("No");
        }

        togglePersonal.setChecked(false);
        llPersonalVet.setVisibility(View.GONE);
        tvPersonalVetNo.setText("No");

        toggleInsurance.setChecked(false);
        llInsurance.setVisibility(View.GONE);
        llEtInsurance.setVisibility(View.GONE);
        tvInsuranceNo.setText("No");

        // Hides the microchip picker label and the free-text field and clears both entries. The UK
        // switch listener then sets the visibility that fits the new mode.
        toggleMicrophic.setChecked(false);
        tvSpinnerMicrochip.setVisibility(View.GONE);
        etMicrophicNonUk.setVisibility(View.GONE);
        etMicrophicNonUk.setText("");
        etMicrophic.setText("");
        tvMicrophicNo.setText("No");
        llMicrophic.setVisibility(View.GONE);
        llEtMicrophic.setVisibility(View.GONE);
    }
}
