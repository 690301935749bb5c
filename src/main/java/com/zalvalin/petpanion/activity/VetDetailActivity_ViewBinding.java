/*
 * Connects VetDetailActivity to its layout. Nineteen views are looked up into the activity's
 * fields, and three of them, the back icon, the chat icon and the schedule text, are looked up a
 * second time as click sources. All three clicks call onViewClicked with the tapped view, so that
 * method picks the action by id. unbind nulls every field and removes the three listeners, and a
 * second unbind throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

/**
 * ButterKnife's binding for VetDetailActivity, written by hand as no annotation processor runs
 * in this build: its @BindView fields and @OnClick methods.
 */
public class VetDetailActivity_ViewBinding implements Unbinder {
  private VetDetailActivity target;

  /**
   * One slot per click binding; a new click target here needs the array to grow.
   */
  private final View[] clickViews = new View[3];

  public VetDetailActivity_ViewBinding(VetDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VetDetailActivity_ViewBinding(final VetDetailActivity target, View source) {
    this.target = target;
    // Several views are checked against custom classes (RoundedImageView, TextViewMedium,
    // TextViewPetPanionRegular); the lookup fails if the layout declares a different class for
    // that id.
    target.ivVet = Utils.findRequiredViewAsType(source, R.id.iv_vet, "field 'ivVet'", RoundedImageView.class);
    target.tvVetName = Utils.findRequiredViewAsType(source, R.id.tv_vet_name, "field 'tvVetName'", TextViewMedium.class);
    // iv_chat is bound here as a field and again below as a click source; both lookups find the
    // same view.
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextViewPetPanionRegular.class);
    target.rvTreatmentType = Utils.findRequiredViewAsType(source, R.id.rv_treatment_type, "field 'rvTreatmentType'", RecyclerView.class);
    target.rvCertificates = Utils.findRequiredViewAsType(source, R.id.rv_certificates, "field 'rvCertificates'", RecyclerView.class);
    target.tvVetCountry = Utils.findRequiredViewAsType(source, R.id.tv_vet_country, "field 'tvVetCountry'", TextViewPetPanionRegular.class);
    target.tvVetSchedule = Utils.findRequiredViewAsType(source, R.id.tv_vet_schedule, "field 'tvVetSchedule'", TextViewPetPanionRegular.class);
    target.rvAvailability = Utils.findRequiredViewAsType(source, R.id.rv_availability, "field 'rvAvailability'", RecyclerView.class);
    target.tvLanguages = Utils.findRequiredViewAsType(source, R.id.tv_languages, "field 'tvLanguages'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    target.tvQualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'tvQualification'", TextView.class);
    // The three radio buttons and their group are only bound here; this class sets no listener on
    // them.
    target.radioBtnAudio = Utils.findRequiredViewAsType(source, R.id.radio_btn_audio, "field 'radioBtnAudio'", RadioButton.class);
    target.radioBtnVideo = Utils.findRequiredViewAsType(source, R.id.radio_btn_video, "field 'radioBtnVideo'", RadioButton.class);
    target.radioBtnHomeVisit = Utils.findRequiredViewAsType(source, R.id.radio_btn_home_visit, "field 'radioBtnHomeVisit'", RadioButton.class);
    target.tv_rcvs = Utils.findRequiredViewAsType(source, R.id.tv_rcvs, "field 'tv_rcvs'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Looked up without a cast because only the listener is needed here; the typed field was
    // already filled above.
    clickViews[0] = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 is what lets the single handler tell back, chat and schedule taps apart.
        target.onViewClicked(p0);
      }
    });
    clickViews[1] = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickViews[2] = Utils.findRequiredView(source, R.id.tv_vet_schedule, "method 'onViewClicked'");
    clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any later call.
    this.target = null;

    target.ivVet = null;
    target.tvVetName = null;
    target.ivChat = null;
    target.tvDescription = null;
    target.rvTreatmentType = null;
    target.rvCertificates = null;
    target.tvVetCountry = null;
    target.tvVetSchedule = null;
    target.rvAvailability = null;
    target.tvLanguages = null;
    target.progressbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvQualification = null;
    target.radioBtnAudio = null;
    target.radioBtnVideo = null;
    target.radioBtnHomeVisit = null;
    target.tv_rcvs = null;
    target.rg = null;
    // Every slot was filled in the constructor, so the loop meets no null; removing the listeners
    // drops their hold on the old activity.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
  }
}
