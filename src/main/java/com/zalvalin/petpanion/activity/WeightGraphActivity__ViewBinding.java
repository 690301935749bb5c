/*
 * Connects WeightGraphActivity_ to its views through ButterKnife's lookup helpers. The
 * two-argument constructor fills tvPetName from tv_pet_name and hangs a click listener on iv_back
 * that calls onViewClicked. unbind undoes both, and the binding cannot be used again afterwards.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

/**
 * Binds the wellness screen's pet name and routes a tap on iv_back to onViewClicked.
 */
public class WeightGraphActivity__ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private WeightGraphActivity_ target;

  /**
   * Held only so unbind can remove the listener it set.
   */
  private View ivBackView;

  @UiThread
  public WeightGraphActivity__ViewBinding(WeightGraphActivity_ target) {
    // Uses the window's decor view as the search root, so any view in the whole activity can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightGraphActivity__ViewBinding(final WeightGraphActivity_ target, View source) {
    this.target = target;

    View view;
    // Throws if tv_pet_name is absent or not that class. The quoted text names the field in the
    // exception message.
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextViewPetPanionRegular.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores a click that follows another before the main looper
    // re-enables it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeightGraphActivity_ target = this.target;
    // A second unbind fails here rather than touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPetName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
