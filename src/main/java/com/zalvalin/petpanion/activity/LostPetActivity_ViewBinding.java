/*
 * Finds LostPetActivity's views in a source view, casts each one to its declared type and stores
 * it in the activity's fields. Taps on three of those views (back, last-seen date and report) are
 * sent to the activity's onViewClicked. The one-argument constructor searches the window's decor
 * view, so it must run after the activity has set its content view. unbind clears every field and
 * detaches the three listeners, and it may be called only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

/**
 * Binds LostPetActivity's views and click handlers, as ButterKnife's processor would.
 */
public class LostPetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings were already released.
   */
  private LostPetActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, because the activity's own field is
   * nulled before that.
   */
  private View view_iv_back;

  private View view_tv_report;

  private View view_tv_last_seen_on;

  public LostPetActivity_ViewBinding(LostPetActivity target) {
    // The decor view holds the whole window, so the lookup finds ids anywhere in the layout given
    // to setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LostPetActivity_ViewBinding(final LostPetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before its posted
    // reset has run on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, so the activity must tell them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last_seen_on, "field 'tvLastSeenOn' and method 'onViewClicked'");
    target.tvLastSeenOn = Utils.castView(view, R.id.tv_last_seen_on, "field 'tvLastSeenOn'", TextViewPetPanionRegular.class);
    view_tv_last_seen_on = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last-seen place field is bound without a click listener, unlike the last-seen date above
    // it.
    target.tvLastSeenFrom = Utils.findRequiredViewAsType(source, R.id.tv_last_seen_from, "field 'tvLastSeenFrom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextViewPetPanionRegular.class);
    view_tv_report = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextViewPetPanionRegular.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextViewPetPanionRegular.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextViewPetPanionRegular.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextViewPetPanionRegular.class);
    // Cast only to TextView, so the layout may declare any TextView subclass here, including an
    // EditText.
    target.et_last_seen_phone = Utils.findRequiredViewAsType(source, R.id.et_last_seen_phone, "field 'et_last_seen_phone'", TextView.class);
    target.tvPetIs = Utils.findRequiredViewAsType(source, R.id.tv_pet_is, "field 'tvPetIs'", TextViewMedium.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    LostPetActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLastSeenOn = null;
    target.tvLastSeenFrom = null;
    target.tvReport = null;
    target.ivPet = null;
    target.tvName = null;
    target.tvBreed = null;
    target.tvColor = null;
    target.tvGender = null;
    target.tvTitle = null;
    target.tvTitleMessage = null;
    target.et_last_seen_phone = null;
    target.tvPetIs = null;
    target.etRemark = null;

    // The listeners are detached through the views held here, because the activity's fields were
    // already set to null above.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_report.setOnClickListener(null);
    view_tv_report = null;
    view_tv_last_seen_on.setOnClickListener(null);
    view_tv_last_seen_on = null;
  }
}
