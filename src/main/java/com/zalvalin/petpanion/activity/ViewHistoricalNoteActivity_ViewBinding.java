/*
 * Looks up every view that ViewHistoricalNoteActivity declares under a root view, stores each in
 * the activity's fields, and wires icon and text taps to the activity's handler methods. Each tap
 * target is also kept in this binding's own fields so that unbind can later detach its listener.
 * The constructor must run after the activity's layout is set, because lookups fail on missing
 * views. unbind then clears the activity's fields and listeners, and it can run only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalvalin.petpanion.R;

/**
 * Binds ViewHistoricalNoteActivity's views and click handlers, as ButterKnife's processor would.
 */
public class ViewHistoricalNoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ViewHistoricalNoteActivity target;

  /**
   * Each view_* field holds a view that received a click listener and is kept only so unbind can
   * remove that listener; views stored only in the activity need no such field.
   */
  private View view_iv_plan_therapy;

  private View view_iv_add_diagosia;

  private View view_iv_add_diagnostic_test;

  private View view_iv_add_complaint;

  private View view_iv_what_do_now;

  private View view_iv_medication;

  private View view_iv_test_result;

  private View view_iv_clinical_exam;

  private View view_iv_look_out;

  private View view_iv_back;

  private View view_tv_symptom_checker_answer;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content is
   * found; the layout has to be inflated before this runs.
   */
  public ViewHistoricalNoteActivity_ViewBinding(ViewHistoricalNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewHistoricalNoteActivity_ViewBinding(final ViewHistoricalNoteActivity target, View source) {
    this.target = target;

    // Reused variable: each clickable view is found once here, then cast into the activity field
    // and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, with the quoted field name in the message. A layout edit that drops an id
    // therefore fails here instead of later through a null field.
    target.edGeneralHistory = Utils.findRequiredViewAsType(source, R.id.ed_general_history, "field 'edGeneralHistory'", EditText.class);
    target.edWeight = Utils.findRequiredViewAsType(source, R.id.ed_weight, "field 'edWeight'", EditText.class);
    target.edDate = Utils.findRequiredViewAsType(source, R.id.ed_date, "field 'edDate'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.checkNaWeight = Utils.findRequiredViewAsType(source, R.id.check_na_weight, "field 'checkNaWeight'", CheckBox.class);
    target.rvComplaint = Utils.findRequiredViewAsType(source, R.id.rv_complaint, "field 'rvComplaint'", RecyclerView.class);
    target.rvMedication = Utils.findRequiredViewAsType(source, R.id.rv_medication, "field 'rvMedication'", RecyclerView.class);
    target.rvProcedure = Utils.findRequiredViewAsType(source, R.id.rv_procedure, "field 'rvProcedure'", RecyclerView.class);
    target.rvDiagnosis = Utils.findRequiredViewAsType(source, R.id.rv_diagnosis, "field 'rvDiagnosis'", RecyclerView.class);
    target.rvDiagnosisTest = Utils.findRequiredViewAsType(source, R.id.rv_diagnosis_test, "field 'rvDiagnosisTest'", RecyclerView.class);
    target.rvTherapy = Utils.findRequiredViewAsType(source, R.id.rv_therapy, "field 'rvTherapy'", RecyclerView.class);
    target.rvWhatDoNow = Utils.findRequiredViewAsType(source, R.id.rv_what_do_now, "field 'rvWhatDoNow'", RecyclerView.class);
    target.rvWhatLook = Utils.findRequiredViewAsType(source, R.id.rv_what_look, "field 'rvWhatLook'", RecyclerView.class);
    target.rvWhatDiscussed = Utils.findRequiredViewAsType(source, R.id.rv_what_discussed, "field 'rvWhatDiscussed'", RecyclerView.class);
    target.rvTestResult = Utils.findRequiredViewAsType(source, R.id.rv_test_result, "field 'rvTestResult'", RecyclerView.class);
    // For views that are both a field and a click target, findRequiredView fetches the plain View
    // first and castView then checks its type, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_plan_therapy, "field 'ivTherapy' and method 'onClickPlan'");
    target.ivTherapy = Utils.castView(view, R.id.iv_plan_therapy, "field 'ivTherapy'", ImageView.class);
    view_iv_plan_therapy = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap calls onClickPlan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_complaint, "field 'ivAddComplaint' and method 'onClickComp'");
    target.ivAddComplaint = Utils.castView(view, R.id.iv_add_complaint, "field 'ivAddComplaint'", ImageView.class);
    view_iv_add_complaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_diagosia, "field 'ivAddDiagosia' and method 'onClickDiag'");
    target.ivAddDiagosia = Utils.castView(view, R.id.iv_add_diagosia, "field 'ivAddDiagosia'", ImageView.class);
    view_iv_add_diagosia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiag();
      }
    });
    // The description names the field ivAddDiagosiaTest, not the id, because binding errors report
    // the member that could not be filled.
    view = Utils.findRequiredView(source, R.id.iv_add_diagnostic_test, "field 'ivAddDiagosiaTest' and method 'onClickDiagn'");
    target.ivAddDiagosiaTest = Utils.castView(view, R.id.iv_add_diagnostic_test, "field 'ivAddDiagosiaTest'", ImageView.class);
    view_iv_add_diagnostic_test = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiagn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_what_do_now, "field 'ivWhatDoNow' and method 'onClickWhat'");
    target.ivWhatDoNow = Utils.castView(view, R.id.iv_what_do_now, "field 'ivWhatDoNow'", ImageView.class);
    view_iv_what_do_now = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWhat();
      }
    });
    // Bound as a field only; no handler is attached, so taps on this icon do nothing through this
    // binding.
    target.ivWhatDiscussed = Utils.findRequiredViewAsType(source, R.id.iv_what_discussed, "field 'ivWhatDiscussed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_look_out, "field 'ivLookOut' and method 'onClickWhatLook'");
    target.ivLookOut = Utils.castView(view, R.id.iv_look_out, "field 'ivLookOut'", ImageView.class);
    view_iv_look_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWhatLook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_medication, "field 'ivMedication' and method 'onClickM'");
    target.ivMedication = Utils.castView(view, R.id.iv_medication, "field 'ivMedication'", ImageView.class);
    view_iv_medication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickM();
      }
    });
    // Like ivWhatDiscussed, stored without a click handler.
    target.ivProcedure = Utils.findRequiredViewAsType(source, R.id.iv_procedure, "field 'ivProcedure'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_test_result, "field 'ivTestResult' and method 'onClickT'");
    target.ivTestResult = Utils.castView(view, R.id.iv_test_result, "field 'ivTestResult'", ImageView.class);
    view_iv_test_result = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickT();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clinical_exam, "field 'ivClinicalExam' and method 'onClickE'");
    target.ivClinicalExam = Utils.castView(view, R.id.iv_clinical_exam, "field 'ivClinicalExam'", ImageView.class);
    view_iv_clinical_exam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickE();
      }
    });
    // The remaining containers, lists and status views are plain lookups with no listeners.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llClinicalNotes = Utils.findRequiredViewAsType(source, R.id.ll_clinical_notes, "field 'llClinicalNotes'", LinearLayout.class);
    target.llProcedureMedication = Utils.findRequiredViewAsType(source, R.id.ll_procedure_medication, "field 'llProcedureMedication'", LinearLayout.class);
    target.llTestResult = Utils.findRequiredViewAsType(source, R.id.ll_test_result, "field 'llTestResult'", LinearLayout.class);
    target.llClinicalNoteView = Utils.findRequiredViewAsType(source, R.id.ll_clinical_note_view, "field 'llClinicalNoteView'", LinearLayout.class);
    target.llExamFinding = Utils.findRequiredViewAsType(source, R.id.ll_exam_finding, "field 'llExamFinding'", LinearLayout.class);
    target.rvClinicalExam = Utils.findRequiredViewAsType(source, R.id.rv_clinical_exam, "field 'rvClinicalExam'", RecyclerView.class);
    // The back and symptom-checker views are only click targets with no activity field, so they
    // are held only in view_iv_back and view_tv_symptom_checker_answer.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_symptom_checker_answer, "method 'onClickSymptom'");
    view_tv_symptom_checker_answer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSymptom();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and then clears the target before doing anything else, so a second call sees null and
    // throws instead of touching views that are already cleared.
    ViewHistoricalNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null drops its references to the view tree; any later
    // use of these fields in the activity will hit null.
    target.edGeneralHistory = null;
    target.edWeight = null;
    target.edDate = null;
    target.tvTitle = null;
    target.checkNaWeight = null;
    target.rvComplaint = null;
    target.rvMedication = null;
    target.rvProcedure = null;
    target.rvDiagnosis = null;
    target.rvDiagnosisTest = null;
    target.rvTherapy = null;
    target.rvWhatDoNow = null;
    target.rvWhatLook = null;
    target.rvWhatDiscussed = null;
    target.rvTestResult = null;
    target.ivTherapy = null;
    target.ivAddComplaint = null;
    target.ivAddDiagosia = null;
    target.ivAddDiagosiaTest = null;
    target.ivWhatDoNow = null;
    target.ivWhatDiscussed = null;
    target.ivLookOut = null;
    target.ivMedication = null;
    target.ivProcedure = null;
    target.ivTestResult = null;
    target.ivClinicalExam = null;
    target.progressBar = null;
    target.tvNoRecord = null;
    target.tvSave = null;
    target.llClinicalNotes = null;
    target.llProcedureMedication = null;
    target.llTestResult = null;
    target.llClinicalNoteView = null;
    target.llExamFinding = null;
    target.rvClinicalExam = null;

    // Removes every listener set in the constructor, since each one captures the activity as
    // target and would otherwise keep it reachable from the views; the eleven view_* fields match
    // the eleven listeners.
    view_iv_plan_therapy.setOnClickListener(null);
    view_iv_plan_therapy = null;
    view_iv_add_diagosia.setOnClickListener(null);
    view_iv_add_diagosia = null;
    view_iv_add_diagnostic_test.setOnClickListener(null);
    view_iv_add_diagnostic_test = null;
    view_iv_add_complaint.setOnClickListener(null);
    view_iv_add_complaint = null;
    view_iv_what_do_now.setOnClickListener(null);
    view_iv_what_do_now = null;
    view_iv_medication.setOnClickListener(null);
    view_iv_medication = null;
    view_iv_test_result.setOnClickListener(null);
    view_iv_test_result = null;
    view_iv_clinical_exam.setOnClickListener(null);
    view_iv_clinical_exam = null;
    view_iv_look_out.setOnClickListener(null);
    view_iv_look_out = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_symptom_checker_answer.setOnClickListener(null);
    view_tv_symptom_checker_answer = null;
  }
}
