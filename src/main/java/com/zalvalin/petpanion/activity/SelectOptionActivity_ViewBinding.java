/*
 * Binds SelectOptionActivity's three option images to its fields, hooks five views to its click
 * handlers, and reverses both in unbind. Lookups run against a root view and fail at bind time if
 * a required id is missing from the layout. Every listener is ButterKnife's debouncing listener,
 * which ignores a second click delivered in quick succession, and it passes the clicked view on to
 * the activity method. All five clicked views are held in fields so unbind can strip their
 * listeners after nulling the activity's fields.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class SelectOptionActivity_ViewBinding implements Unbinder {
  private SelectOptionActivity target;

  private View ivAddPetView;

  private View ivDontHaveView;

  private View ivHaveRabbitView;

  private View ivBackView;

  private View tvContinueView;

  public SelectOptionActivity_ViewBinding(SelectOptionActivity target) {
    // Uses the window's decor view as root, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectOptionActivity_ViewBinding(final SelectOptionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_addPet, "field 'ivAddPet' and method 'onViewadd'");
    target.ivAddPet = Utils.castView(view, R.id.iv_addPet, "field 'ivAddPet'", ImageView.class);
    ivAddPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewadd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dontHave, "field 'ivDontHave' and method 'onViewdont'");
    target.ivDontHave = Utils.castView(view, R.id.iv_dontHave, "field 'ivDontHave'", ImageView.class);
    ivDontHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewdont(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_haveRabbit, "field 'ivHaveRabbit' and method 'onViewhave'");
    target.ivHaveRabbit = Utils.castView(view, R.id.iv_haveRabbit, "field 'ivHaveRabbit'", ImageView.class);
    ivHaveRabbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewhave(p0);
      }
    });
    // Back and continue have no matching fields in the activity. Only their listeners are
    // attached, and their views are kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onback'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewcon'");
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewcon(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOptionActivity target = this.target;
    // Guards against a second unbind; target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddPet = null;
    target.ivDontHave = null;
    target.ivHaveRabbit = null;

    ivAddPetView.setOnClickListener(null);
    ivAddPetView = null;
    ivDontHaveView.setOnClickListener(null);
    ivDontHaveView = null;
    ivHaveRabbitView.setOnClickListener(null);
    ivHaveRabbitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}
