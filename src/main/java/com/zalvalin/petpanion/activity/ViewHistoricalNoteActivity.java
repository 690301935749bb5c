/*
 * Shows one saved pet note as a read-only screen, either a clinical note or a historical note.
 * onCreate reads the "type" and "clinicData" extras. When the type is "view", noteType 1 goes to
 * prepareClinicalData and noteType 2 goes to prepareHistoricalData. Both call prepareCommonData,
 * fill their own lists and put a single "NA" entry in any list that is null or empty. They then
 * call setAllAdapter, which binds every list field to its RecyclerView. The add icons and remove
 * callbacks change those same list fields and then rebuild all the adapters.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.ClinicalExamFindingsAdapter;
import com.zalvalin.petpanion.adapter.ClinicalNoteAdapter;
import com.zalvalin.petpanion.adapter.ClinicalNoteDoNowAdapter;
import com.zalvalin.petpanion.adapter.ClinicalNoteLookOutAdapter;
import com.zalvalin.petpanion.adapter.ClinicalWhatDiscussedAdapter;
import com.zalvalin.petpanion.adapter.MedicationAdapter;
import com.zalvalin.petpanion.adapter.ProcedureAdapter;
import com.zalvalin.petpanion.adapter.TestResultsAdapter;
import com.zalvalin.petpanion.model.ClinicalData;
import com.zalvalin.petpanion.model.PetClinicalNotesData;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for every list adapter on the screen. Adapters report item clicks and
 * removals back here, but only the do-now and look-out removal callbacks change any data.
 */
public class ViewHistoricalNoteActivity extends AppCompatActivity implements ClinicalNoteAdapter.ItemClickListener,
        ClinicalNoteDoNowAdapter.ItemRemoveListener,
        ClinicalNoteLookOutAdapter.ItemRemoveLookOutListener,
        MedicationAdapter.ItemRemoveListener,
        ProcedureAdapter.ItemRemoveListener,
        ClinicalExamFindingsAdapter.ItemRemoveListener,
        ClinicalWhatDiscussedAdapter.ItemRemoveListener,
        TestResultsAdapter.ItemRemoveListener {

    @BindView(R.id.ed_general_history)
    EditText edGeneralHistory;
    @BindView(R.id.ed_weight)
    EditText edWeight;
    @BindView(R.id.ed_date)
    EditText edDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.check_na_weight)
    CheckBox checkNaWeight;
    @BindView(R.id.rv_complaint)
    RecyclerView rvComplaint;
    @BindView(R.id.rv_medication)
    RecyclerView rvMedication;
    @BindView(R.id.rv_procedure)
    RecyclerView rvProcedure;
    @BindView(R.id.rv_diagnosis)
    RecyclerView rvDiagnosis;
    @BindView(R.id.rv_diagnosis_test)
    RecyclerView rvDiagnosisTest;
    @BindView(R.id.rv_therapy)
    RecyclerView rvTherapy;
    @BindView(R.id.rv_what_do_now)
    RecyclerView rvWhatDoNow;
    @BindView(R.id.rv_what_look)
    RecyclerView rvWhatLook;
    @BindView(R.id.rv_what_discussed)
    RecyclerView rvWhatDiscussed;
    @BindView(R.id.rv_test_result)
    RecyclerView rvTestResult;

    @BindView(R.id.iv_plan_therapy)
    ImageView ivTherapy;
    @BindView(R.id.iv_add_complaint)
    ImageView ivAddComplaint;
    @BindView(R.id.iv_add_diagosia)
    ImageView ivAddDiagosia;
    @BindView(R.id.iv_add_diagnostic_test)
    ImageView ivAddDiagosiaTest;

    @BindView(R.id.iv_what_do_now)
    ImageView ivWhatDoNow;
    @BindView(R.id.iv_what_discussed)
    ImageView ivWhatDiscussed;
    @BindView(R.id.iv_look_out)
    ImageView ivLookOut;
    @BindView(R.id.iv_medication)
    ImageView ivMedication;
    @BindView(R.id.iv_procedure)
    ImageView ivProcedure;
    @BindView(R.id.iv_test_result)
    ImageView ivTestResult;
    @BindView(R.id.iv_clinical_exam)
    ImageView ivClinicalExam;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_no_record)
    TextView tvNoRecord;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.ll_clinical_notes)
    LinearLayout llClinicalNotes;
    @BindView(R.id.ll_procedure_medication)
    LinearLayout llProcedureMedication;
    @BindView(R.id.ll_test_result)
    LinearLayout llTestResult;
    @BindView(R.id.ll_clinical_note_view)
    LinearLayout llClinicalNoteView;
    @BindView(R.id.ll_exam_finding)
    LinearLayout llExamFinding;
    @BindView(R.id.rv_clinical_exam)
    RecyclerView rvClinicalExam;

    ApiInterface apiInterface;
    boolean isTermsListOpen;
    ProcedureAdapter planTherapyAdapter;
    ClinicalNoteAdapter therapyAdapter;

    ClinicalNoteAdapter diagnosisAdapter;
    ClinicalNoteAdapter diagostictestAdapter;
    ClinicalNoteAdapter clinicalComplaintAdapter;

    ClinicalNoteAdapter procedureAdapter;
    MedicationAdapter medicationAdapter;
    TestResultsAdapter testResultsAdapter;
    ClinicalExamFindingsAdapter clinicalExamFindingsAdapter;

    ClinicalWhatDiscussedAdapter clinicalWhatDiscussedAdapter;
    ClinicalNoteLookOutAdapter noteWhatLookOutAdapter;
    ClinicalNoteDoNowAdapter noteWhatDoNowAdapter;

    /**
     * Filled by filterProcedureList from the note's getPlanTherapy terms and shown in rvProcedure
     * through a ClinicalNoteAdapter.
     */
    List<ClinicalData> clinicalProcedureList = new ArrayList<>();

    /**
     * Holds the note's getProcedureDesc strings and is shown in rvTherapy through a
     * ProcedureAdapter. prepareCommonData replaces the field with the note's own list or with a
     * one-entry "NA" list.
     */
    List<String> planTherapyList = new ArrayList<>();

    List<ClinicalData> clinicalComplaintList = new ArrayList<>();
    List<ClinicalData> clinicalDiagonisList = new ArrayList<>();
    List<ClinicalData> clinicalDiagonisTestList = new ArrayList<>();
    List<ClinicalData> clinicalTherapyList = new ArrayList<>();
    List<ClinicalData> clinicalTermsList = new ArrayList<>();
    List<String> procedureList = new ArrayList<>();
    List<String> testResultsList = new ArrayList<>();
    List<String> medicationList = new ArrayList<>();

    List<String> discussedList = new ArrayList<>();
    List<String> examList = new ArrayList<>();
    List<String> doNowList = new ArrayList<>();
    List<String> lookOutList = new ArrayList<>();

    LinearLayoutManager linearLayoutManager;
    /**
     * Value of the "type" intent extra. Only "view", compared without regard to case, loads a
     * note; it also decides whether unchecking the weight box re-enables the weight field.
     */
    String viewType;
    int type;
    private Calendar cal = Calendar.getInstance(Locale.ENGLISH);
    Date currentDate;
    /**
     * The note passed in the "clinicData" extra. It stays null unless the type is "view", and
     * every prepare and filter method dereferences it without a check, so those methods must run
     * only after it is set.
     */
    PetClinicalNotesData clinicalHistoryData;
    /**
     * Passed unchanged to every adapter built in setAllAdapter. It is set to true only on the
     * "view" path and stays false otherwise.
     */
    boolean isEditable ;

    @Override
    protected void onCreate(Bundle sbinstanceState) {
        super.onCreate(sbinstanceState);
        setContentView(R.layout.activity_view_historical_note);
        ButterKnife.bind(this);
        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        cal.get(Calendar.MONTH);
        cal.get(Calendar.YEAR);
        currentDate = cal.getTime();
        // The field's layout manager is not used by setAllAdapter, which gives each RecyclerView a
        // fresh LinearLayoutManager.
        linearLayoutManager = new LinearLayoutManager(ViewHistoricalNoteActivity.this);
        if (getIntent() != null) {
            viewType = getIntent().getStringExtra("type");
            // If the extra is missing or holds any other value, no note is loaded, setAllAdapter
            // never runs and the RecyclerViews have no adapter.
            if (viewType != null && viewType.equalsIgnoreCase("view")) {
                isEditable = true;
                clinicalHistoryData = (PetClinicalNotesData) getIntent().getSerializableExtra("clinicData");
                if (clinicalHistoryData != null) {
                    // Any noteType other than 1 or 2 leaves the screen unfilled, because neither
                    // prepare method runs.
                    if (clinicalHistoryData.getNoteType() == 1) {
                        prepareClinicalData();
                    } else if (clinicalHistoryData.getNoteType() == 2) {
                        prepareHistoricalData();
                    }
                }
            }
        }
        // The listener is registered after the prepare methods call setChecked, so those early
        // calls do not trigger it. The weight field's disabled state in view mode comes from
        // prepareCommonData instead.
        checkNaWeight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking "NA" greys out and clears the weight, so a weight value and the NA flag
                // never show together.
                if (isChecked) {
                    edWeight.setAlpha(0.5f);
                    edWeight.setEnabled(false);
                    edWeight.setText("");
                } else {
                    // On the "view" path, unchecking leaves the field disabled, so a loaded note's
                    // weight stays read-only.
                    if (viewType != null && !viewType.equalsIgnoreCase("view")) {
                        edWeight.setEnabled(true);
                        edWeight.setAlpha(1f);
                    }

                }
            }
        });

        Util.hideSoftKeyboard(this);
    }


    /**
     * filter procedure list, adding an "NA" entry when there is no record
     */
    private void filterProcedureList() {

        // Three cases. A null list adds one "NA" entry of type 3 and returns. An empty list adds
        // the "NA" entry and the loop below runs zero times. A non-empty list adds one copy per
        // term, and no "NA" entry is added.
        if (clinicalHistoryData.getPlanTherapy() != null) {
            if (clinicalHistoryData.getPlanTherapy().size() == 0) {
                ClinicalData clinicalData = new ClinicalData();
                clinicalData.setTermName("NA");
                clinicalData.setType(3);
                clinicalProcedureList.add(clinicalData);
            }
        } else {

            ClinicalData clinicalData = new ClinicalData();
            clinicalData.setTermName("NA");
            clinicalData.setType(3);
            clinicalProcedureList.add(clinicalData);
            return;
        }
        // Each term is copied into a new ClinicalData with only name, id and code set. Its type
        // and hint keep their defaults, unlike the type-3 "NA" placeholder. For example, two
        // plan-therapy terms give exactly two entries.
        for (int i = 0; i < clinicalHistoryData.getPlanTherapy().size(); i++) {
            ClinicalData clinicalData = new ClinicalData();
            clinicalData.setTermName(clinicalHistoryData.getPlanTherapy().get(i).getTermName());
            clinicalData.setTermId(clinicalHistoryData.getPlanTherapy().get(i).getTermId());
            clinicalData.setVenomCode(clinicalHistoryData.getPlanTherapy().get(i).getVenomCode());
            clinicalProcedureList.add(clinicalData);
        }
    }

    /**
     * Sets up a historical note. The procedure, medication, test-result and exam sections are
     * shown and the clinical-note sections are hidden.
     */
    private void prepareHistoricalData() {
        tvTitle.setText("View Historical Note");
        llProcedureMedication.setVisibility(View.VISIBLE);
        llTestResult.setVisibility(View.VISIBLE);
        llExamFinding.setVisibility(View.VISIBLE);
        llClinicalNoteView.setVisibility(View.GONE);
        // prepareCommonData must run first because it fills the term lists and planTherapyList
        // that setAllAdapter binds below.
        prepareCommonData();
        filterProcedureList();
        // These fields now point at the lists returned by the note. The checks below swap in a new
        // one-entry "NA" list instead of adding to a returned empty list.
        examList = clinicalHistoryData.getClinicalExamFinding();
        medicationList = clinicalHistoryData.getMedication();
        testResultsList = clinicalHistoryData.getTestResult();

        // A null list and an empty list are both shown as one "NA" row. For example, a note with
        // no exam findings shows exactly ["NA"].
        if (examList == null) {
            examList = new ArrayList<>();
            examList.add("NA");
        } else {
            if (examList.size() == 0) {
                examList = new ArrayList<>();
                examList.add("NA");
            }
        }

        if (medicationList == null) {
            medicationList = new ArrayList<>();
            medicationList.add("NA");
        } else {
            if (medicationList.size() == 0) {
                medicationList = new ArrayList<>();
                medicationList.add("NA");
            }
        }

        if (testResultsList == null) {
            testResultsList = new ArrayList<>();
            testResultsList.add("NA");
        } else {
            if (testResultsList.size() == 0) {
                testResultsList = new ArrayList<>();
                testResultsList.add("NA");
            }
        }

        // Runs only after every list field has its final value, because each adapter keeps the
        // list reference it is given here. Lists this note type does not fill keep their initial
        // empty ArrayLists.
        setAllAdapter();

        // Hides the add icons for the sections shown on this screen, so no blank rows can be
        // appended through them.
        ivProcedure.setVisibility(View.GONE);
        ivMedication.setVisibility(View.GONE);
        ivTestResult.setVisibility(View.GONE);
        ivClinicalExam.setVisibility(View.GONE);
        ivWhatDiscussed.setVisibility(View.GONE);
    }

    /**
     * Sets up a clinical note. The do-now, look-out and discussed sections are shown, and the
     * procedure/medication, exam and test-result blocks are hidden.
     */
    private void prepareClinicalData() {
        tvTitle.setText("View Clinical Note");
        llProcedureMedication.setVisibility(View.GONE);
        llClinicalNoteView.setVisibility(View.VISIBLE);
        llExamFinding.setVisibility(View.GONE);
        llTestResult.setVisibility(View.GONE);
        prepareCommonData();
        // Same null-or-empty to ["NA"] handling as the historical path, applied to the three
        // advice lists.
        doNowList = clinicalHistoryData.getWhatYouShouldDoNow();
        lookOutList = clinicalHistoryData.getWhatYouShouldDoLookOutFor();
        discussedList = clinicalHistoryData.getWhatWeDiscussedToday();

        if (doNowList == null) {
            doNowList = new ArrayList<>();
            doNowList.add("NA");
        } else {
            if (doNowList.size() == 0) {
                doNowList = new ArrayList<>();
                doNowList.add("NA");
            }
        }

        if (lookOutList == null) {
            lookOutList = new ArrayList<>();
            lookOutList.add("NA");
        } else {
            if (lookOutList.size() == 0) {
                lookOutList = new ArrayList<>();
                lookOutList.add("NA");
            }
        }

        if (discussedList == null) {
            discussedList = new ArrayList<>();
            discussedList.add("NA");
        } else {
            if (discussedList.size() == 0) {
                discussedList = new ArrayList<>();
                discussedList.add("NA");
            }
        }


        // Binds the lists after they are finalised. The exam, medication and test-result adapters
        // get their empty initial lists, which sit in hidden layouts.
        setAllAdapter();

        ivLookOut.setVisibility(View.GONE);
        ivWhatDoNow.setVisibility(View.GONE);
        ivWhatDiscussed.setVisibility(View.GONE);
        // Disables the RecyclerViews as well as hiding the add icons.
        rvWhatDiscussed.setEnabled(false);
        rvWhatLook.setEnabled(false);
        rvWhatDoNow.setEnabled(false);
        rvTherapy.setEnabled(false);
        rvComplaint.setEnabled(false);
        rvDiagnosisTest.setEnabled(false);
        rvDiagnosis.setEnabled(false);
    }

    /**
     * Fills the fields shared by both note types and locks them: the date, weight, general
     * history, and the diagnosis, complaint, diagnostic-test and plan-therapy lists.
     */
    private void prepareCommonData() {
        tvSave.setVisibility(View.GONE);
        edDate.setText(clinicalHistoryData.getDate());
        // The NA box is disabled before setChecked below, so the user cannot toggle it, but code
        // can still set its state.
        checkNaWeight.setEnabled(false);
        // A null weight or one that is blank after trim, such as "  ", shows as NA checked with
        // the field left empty. Any other value, such as "12.5", is written to the field and NA is
        // unchecked.
        if (clinicalHistoryData.getWeight() != null) {
            if (clinicalHistoryData.getWeight().trim().isEmpty()){
                checkNaWeight.setChecked(true);
            }else {
                edWeight.setText(clinicalHistoryData.getWeight());
                checkNaWeight.setChecked(false);
            }
        } else {
            checkNaWeight.setChecked(true);
        }
        edGeneralHistory.setText(clinicalHistoryData.getGeneralHistory());
        // The three filter methods append to their field lists without clearing them, so calling
        // this method a second time would add every entry again.
        filterDiagnosisList();
        filterComplaintList();
        filterDiagnosisTestList();
        // planTherapyList becomes the note's procedure descriptions, with the same null-or-empty
        // to ["NA"] rule used for the other string lists.
        planTherapyList = clinicalHistoryData.getProcedureDesc();

        if (planTherapyList == null) {
            planTherapyList = new ArrayList<>();
            planTherapyList.add("NA");
        } else {
            if (planTherapyList.size() == 0) {
                planTherapyList = new ArrayList<>();
                planTherapyList.add("NA");
            }
        }

        // Hides the add icons for the shared sections and disables the text fields, so a loaded
        // note cannot be edited on this screen.
        ivAddComplaint.setVisibility(View.GONE);
        ivAddDiagosia.setVisibility(View.GONE);
        ivAddDiagosiaTest.setVisibility(View.GONE);
        ivTherapy.setVisibility(View.GONE);
        edGeneralHistory.setEnabled(false);
        edWeight.setEnabled(false);
        edDate.setEnabled(false);
    }

    /**
     * Builds a new adapter and layout manager for every RecyclerView each time it is called,
     * including those in hidden sections. Each adapter wraps the current list field, this activity
     * as its listener, and isEditable.
     */
    private void setAllAdapter() {


        clinicalComplaintAdapter = new ClinicalNoteAdapter(ViewHistoricalNoteActivity.this,
                clinicalComplaintList, this, isEditable);
        rvComplaint.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvComplaint.setAdapter(clinicalComplaintAdapter);

        //diagnosis list
        diagnosisAdapter = new ClinicalNoteAdapter(ViewHistoricalNoteActivity.this,
                clinicalDiagonisList, this, isEditable);
        rvDiagnosis.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvDiagnosis.setAdapter(diagnosisAdapter);

        //diagnosis test list
        diagostictestAdapter = new ClinicalNoteAdapter(ViewHistoricalNoteActivity.this,
                clinicalDiagonisTestList, this, isEditable);
        rvDiagnosisTest.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvDiagnosisTest.setAdapter(diagostictestAdapter);

        //plan therapy list
        planTherapyAdapter = new ProcedureAdapter(ViewHistoricalNoteActivity.this, planTherapyList, this, isEditable);
        rvTherapy.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvTherapy.setAdapter(planTherapyAdapter);

        //what do now
        noteWhatDoNowAdapter = new ClinicalNoteDoNowAdapter(this, doNowList, this, isEditable);
        rvWhatDoNow.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvWhatDoNow.setAdapter(noteWhatDoNowAdapter);

        //what look out
        noteWhatLookOutAdapter = new ClinicalNoteLookOutAdapter(this, lookOutList, this, isEditable);
        rvWhatLook.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvWhatLook.setAdapter(noteWhatLookOutAdapter);

        //what discussed
        clinicalWhatDiscussedAdapter = new ClinicalWhatDiscussedAdapter(this, discussedList, this, isEditable);
        rvWhatDiscussed.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvWhatDiscussed.setAdapter(clinicalWhatDiscussedAdapter);

        //clinical exam
        clinicalExamFindingsAdapter = new ClinicalExamFindingsAdapter(this, examList, this, isEditable);
        rvClinicalExam.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvClinicalExam.setAdapter(clinicalExamFindingsAdapter);

        //procedure
        procedureAdapter = new ClinicalNoteAdapter(this, clinicalProcedureList, this, isEditable);
        rvProcedure.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvProcedure.setAdapter(procedureAdapter);

        //medication
        medicationAdapter = new MedicationAdapter(this, medicationList, this, isEditable);
        rvMedication.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvMedication.setAdapter(medicationAdapter);

        //test result
        testResultsAdapter = new TestResultsAdapter(this, testResultsList, this, isEditable);
        rvTestResult.setLayoutManager(new LinearLayoutManager(ViewHistoricalNoteActivity.this));
        rvTestResult.setAdapter(testResultsAdapter);
    }


    /**
     * filter List for no record found
     */
    private void filterComplaintList() {

        // Type 4 marks presenting-complaint entries, matching the type given to blank complaint
        // rows in onClickComp. Null adds "NA" and returns, empty adds "NA" only, and otherwise
        // each term is copied.
        if (clinicalHistoryData.getPresentingComplaint() != null) {
            if (clinicalHistoryData.getPresentingComplaint().size() == 0) {
                ClinicalData clinicalData = new ClinicalData();
                clinicalData.setTermName("NA");
                clinicalData.setType(4);
                clinicalComplaintList.add(clinicalData);
            }
        } else {

            ClinicalData clinicalData = new ClinicalData();
            clinicalData.setTermName("NA");
            clinicalData.setType(4);
            clinicalComplaintList.add(clinicalData);
            return;
        }

        // Copies name, id and code for each complaint term. For example, three complaint terms
        // give three entries and no "NA".
        for (int i = 0; i < clinicalHistoryData.getPresentingComplaint().size(); i++) {
            ClinicalData clinicalData = new ClinicalData();
            clinicalData.setTermName(clinicalHistoryData.getPresentingComplaint().get(i).getTermName());
            clinicalData.setTermId(clinicalHistoryData.getPresentingComplaint().get(i).getTermId());
            clinicalData.setVenomCode(clinicalHistoryData.getPresentingComplaint().get(i).getVenomCode());
            clinicalComplaintList.add(clinicalData);
        }
    }

    /**
     * filter List for no record found
     */
    private void filterDiagnosisTestList() {

        // Type 2 marks diagnostic-test entries, matching onClickDiagn. The null, empty and
        // non-empty cases follow the same pattern as the other filter methods.
        if (clinicalHistoryData.getDiagnosticTest() != null) {
            if (clinicalHistoryData.getDiagnosticTest().size() == 0) {
                ClinicalData clinicalData = new ClinicalData();
                clinicalData.setTermName("NA");
                clinicalData.setType(2);
                clinicalDiagonisTestList.add(clinicalData);
            }
        } else {

            ClinicalData clinicalData = new ClinicalData();
            clinicalData.setTermName("NA");
            clinicalData.setType(2);
            clinicalDiagonisTestList.add(clinicalData);
            return;
        }

        for (int i = 0; i < clinicalHistoryData.getDiagnosticTest().size(); i++) {
            ClinicalData clinicalData = new ClinicalData();
            clinicalData.setTermName(clinicalHistoryData.getDiagnosticTest().get(i).getTermName());
            clinicalData.setTermId(clinicalHistoryData.getDiagnosticTest().get(i).getTermId());
            clinicalData.setVenomCode(clinicalHistoryData.getDiagnosticTest().get(i).getVenomCode());
            clinicalDiagonisTestList.add(clinicalData);
        }
    }

    /**
     * filter List for no record found
     */
    private void filterDiagnosisList() {

        // Type 1 marks diagnosis entries, matching onClickDiag. A null diagnosis list gives ["NA"]
        // and returns before the loop.
        if (clinicalHistoryData.getDiagnosis() != null) {
            if (clinicalHistoryData.getDiagnosis().size() == 0) {
                ClinicalData clinicalData = new ClinicalData();
                clinicalData.setTermName("NA");
                clinicalData.setType(1);
                clinicalDiagonisList.add(clinicalData);
            }
        } else {

            ClinicalData clinicalData = new ClinicalData();
            clinicalData.setTermName("NA");
            clinicalData.setType(1);
            clinicalDiagonisList.add(clinicalData);
            return;
        }

        for (int i = 0; i < clinicalHistoryData.getDiagnosis().size(); i++) {
            ClinicalData clinicalData = new ClinicalData();
            clinicalData.setTermName(clinicalHistoryData.getDiagnosis().get(i).getTermName());
            clinicalData.setTermId(clinicalHistoryData.getDiagnosis().get(i).getTermId());
            clinicalData.setVenomCode(clinicalHistoryData.getDiagnosis().get(i).getVenomCode());
            clinicalDiagonisList.add(clinicalData);
        }
    }

    @OnClick(R.id.iv_plan_therapy)
    public void onClickPlan() {
        // Appends a blank type-3 row, rebuilds every adapter so the new adapter wraps the grown
        // list, then notifies that new adapter.
        clinicalProcedureList.add(addBlankClinicalData("Plan Therapy", 3));
        setAllAdapter();
        procedureAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.iv_add_diagosia)
    public void onClickDiag() {
        // Same append-rebuild-notify sequence for diagnosis, with type 1 and the hint "Diagonis".
        clinicalDiagonisList.add(addBlankClinicalData("Diagonis", 1));
        setAllAdapter();
        diagnosisAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_add_diagnostic_test)
    public void onClickDiagn() {
        clinicalDiagonisTestList.add(addBlankClinicalData("DiagonisTest", 2));
        setAllAdapter();
        diagostictestAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_add_complaint)
    public void onClickComp() {
        clinicalComplaintList.add(addBlankClinicalData("Presenting Complaint", 4));
        setAllAdapter();
        clinicalComplaintAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_what_do_now)
    public void onClickWhat() {
        // Appends an empty string as a new blank do-now row. If the list was the ["NA"]
        // placeholder, the blank row is added after "NA" rather than replacing it.
        doNowList.add("");
        setAllAdapter();
        noteWhatDoNowAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_medication)
    public void onClickM() {
        // Adds a blank medication row. setAllAdapter must run before notify so that
        // medicationAdapter refers to an adapter bound to the updated list.
        medicationList.add("");
        setAllAdapter();
        medicationAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_test_result)
    public void onClickT() {
        testResultsList.add("");
        setAllAdapter();
        testResultsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_clinical_exam)
    public void onClickE() {
        examList.add("");
        setAllAdapter();
        clinicalExamFindingsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_look_out)
    public void onClickWhatLook() {
        lookOutList.add("");
        setAllAdapter();
        noteWhatLookOutAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_symptom_checker_answer)
    public void onClickSymptom() {
        // Returns when the screen was opened without a loaded note, so a tap cannot dereference a
        // null note.
        if (clinicalHistoryData == null) {
            return;
        }
        // Passes the note's appointment id under "newAppointmentId" to the symptom-checker answer
        // screen.
        startActivity(new Intent(this, SymptomCheckerAnswerActivity.class)
                .putExtra("newAppointmentId", clinicalHistoryData.getNewAppointmentId()));
    }


    /**
     * Creates a blank entry with the given hint and type
     */
    private ClinicalData addBlankClinicalData(String hint, int type) {
        // Builds a placeholder row with an empty name, the given hint and the section type code.
        // The type code is 1 for diagnosis, 2 for diagnostic test, 3 for plan therapy and 4 for
        // presenting complaint.
        ClinicalData clinicalData = new ClinicalData();
        clinicalData.setTermName("");
        clinicalData.setHint(hint);
        clinicalData.setType(type);
        return clinicalData;
    }

    @Override
    public void onItemClick(ClinicalData clinicalData) {

    }

    @Override
    public void onItemRemove(ClinicalData clinicalData, int position) {

    }


    @Override
    public void onItemRemoveDo(int position) {
        // The position comes from the do-now adapter and must be a valid index, or List.remove
        // throws. Removing the last row leaves an empty list, and no "NA" entry is added back.
        doNowList.remove(position);
        setAllAdapter();
        noteWhatDoNowAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemRemoveLook(int position) {
        // Removes the look-out row at the adapter's position, then rebuilds and notifies in the
        // same order as the add handlers.
        lookOutList.remove(position);
        setAllAdapter();
        noteWhatLookOutAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRemoveMedication(int position) {

    }

    @Override
    public void onItemRemoveProcedure(int position) {

    }

    @Override
    public void onItemRemoveExam(int position) {

    }

    @Override
    public void onItemRemoveTest(int position) {
        
    }
}
