/*
 * Hooks ThirdQuestionSymptomActivity to its layout: eight views go into the activity's fields, and
 * four more lookups serve only as click sources, each tied to its own handler method. The click
 * views live in clickViews so unbind can detach them in one loop after nulling the fields, and
 * calling unbind twice throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

/**
 * ButterKnife's binding for ThirdQuestionSymptomActivity, written by hand as no annotation processor runs
 * in this build: its @BindView fields and @OnClick methods.
 */
public class ThirdQuestionSymptomActivity_ViewBinding implements Unbinder {
  private ThirdQuestionSymptomActivity target;

  /**
   * Sized to the four click bindings below; adding a fifth means growing this array, or the new
   * store throws ArrayIndexOutOfBoundsException.
   */
  private final View[] clickViews = new View[4];

  public ThirdQuestionSymptomActivity_ViewBinding(ThirdQuestionSymptomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdQuestionSymptomActivity_ViewBinding(final ThirdQuestionSymptomActivity target, View source) {
    this.target = target;
    target.rvAnswers = Utils.findRequiredViewAsType(source, R.id.rv_answers, "field 'rvAnswers'", RecyclerView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvPetName'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.tvPetbreed = Utils.findRequiredViewAsType(source, R.id.tv_petbreed, "field 'tvPetbreed'", TextView.class);
    target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", EditText.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.recyclerViewAttachments = Utils.findRequiredViewAsType(source, R.id.recyclerView_attachments, "field 'recyclerViewAttachments'", RecyclerView.class);
    // Click-only lookup: the view is kept only in clickViews, never in a field of the activity.
    clickViews[0] = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewNext'");
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers take no argument, so each of the four views needs its own listener and
        // method rather than one shared switch on id.
        target.onViewNext();
      }
    });
    clickViews[1] = Utils.findRequiredView(source, R.id.iv_attachments, "method 'onViewAttach'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAttach();
      }
    });
    clickViews[2] = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Calls onViewother with the spelling the activity declares; a rename there must be matched
    // here.
    clickViews[3] = Utils.findRequiredView(source, R.id.ll_other, "method 'onViewother'");
    clickViews[3].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewother();
      }
    });
  }

  @Override
  public void unbind() {
    ThirdQuestionSymptomActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnswers = null;
    target.ivCheck = null;
    target.tvPetName = null;
    target.ivProfile = null;
    target.tvPetbreed = null;
    target.edNote = null;
    target.llMain = null;
    target.recyclerViewAttachments = null;
    // The constructor filled every slot, so none is null here; removing the listeners drops their
    // references to the old target.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
  }
}
