/*
 * Binds ArchiveActivity's pet list, progress bar and back button from the layout and sends
 * back-button clicks to onClickM along with the clicked view. unbind nulls the bound fields,
 * removes the listener and may run only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class ArchiveActivity_ViewBinding implements Unbinder {
  private ArchiveActivity target;

  private View view7f0a01f7;

  public ArchiveActivity_ViewBinding(ArchiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArchiveActivity_ViewBinding(final ArchiveActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are required: a missing id throws at bind time, before the rest of onCreate
    // runs.
    target.rv_pet_fragment = Utils.findRequiredViewAsType(source, R.id.rv_pet_fragment, "field 'rv_pet_fragment'", RecyclerView.class);
    target.archiveProgress = Utils.findRequiredViewAsType(source, R.id.archiveProgress, "field 'archiveProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickM'");
    view7f0a01f7 = view;
    // Clicks are debounced, so a rapid second tap on back is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickM(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArchiveActivity target = this.target;
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pet_fragment = null;
    target.archiveProgress = null;

    // The listener is removed so the view no longer refers to the activity after unbind.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}
