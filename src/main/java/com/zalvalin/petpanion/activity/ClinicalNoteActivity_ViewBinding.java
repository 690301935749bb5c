/*
 * Connects ClinicalNoteActivity's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor looks up each required view by id and assigns it to the
 * activity's field. It also attaches debouncing click listeners: the history tab calls
 * onViewClicked(View), the attachments tab calls onViewAttachment, and the back arrow calls the
 * no-argument onViewClicked.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class ClinicalNoteActivity_ViewBinding implements Unbinder {
  private ClinicalNoteActivity target;

  /**
   * Kept only so unbind can detach their listeners; the back arrow has no field on the activity.
   */
  private View tvHistoryClick;
  private View tvAttachmentsClick;
  private View ivBackClick;

  /**
   * Looks views up in the activity's decor view, so it needs a layout already set with
   * setContentView.
   */
  public ClinicalNoteActivity_ViewBinding(ClinicalNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClinicalNoteActivity_ViewBinding(final ClinicalNoteActivity target, View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rvAttachments'", RecyclerView.class);
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attachments, "field 'tvAttachments' and method 'onViewAttachment'");
    target.tvAttachments = Utils.castView(view, R.id.tv_attachments, "field 'tvAttachments'", TextView.class);
    tvAttachmentsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAttachment(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClinicalNoteActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.rvAttachments = null;
    target.tvHistory = null;
    target.tvAttachments = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    tvHistoryClick.setOnClickListener(null);
    tvHistoryClick = null;
    tvAttachmentsClick.setOnClickListener(null);
    tvAttachmentsClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
