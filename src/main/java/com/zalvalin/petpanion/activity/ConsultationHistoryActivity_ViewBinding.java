/*
 * Binds three of ConsultationHistoryActivity's views by id and attaches a debouncing listener to
 * the back arrow that calls onViewClicked. unbind clears those fields and the listener and throws
 * if called a second time.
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

/**
 * Binds ConsultationHistoryActivity's views and click handlers, as ButterKnife's processor would.
 */
public class ConsultationHistoryActivity_ViewBinding implements Unbinder {
  private ConsultationHistoryActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener; the activity has no field for this
   * view.
   */
  private View view_iv_back;

  public ConsultationHistoryActivity_ViewBinding(ConsultationHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationHistoryActivity_ViewBinding(final ConsultationHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tv_not_found, "field 'tvNotFound'", TextView.class);
    target.rvConsultationHistory = Utils.findRequiredViewAsType(source, R.id.rv_consultation_history, "field 'rvConsultationHistory'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Looked up as an untyped View because only its click is used.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.tvNotFound = null;
    target.rvConsultationHistory = null;
    target.progressBar = null;

    // Removing the listener releases the activity held by the anonymous class.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
