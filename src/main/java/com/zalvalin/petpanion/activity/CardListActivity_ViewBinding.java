/*
 * Fills CardListActivity's view fields and hooks up its three click handlers. The constructor
 * first looks up fifteen fields by id under source, each cast to its declared type. It then looks
 * up the pay button, the apply button and the back arrow again as plain views and gives each a
 * debouncing listener. Pay and back share the name onViewClicked, but pay calls the overload that
 * takes the tapped view and back calls the one without arguments. unbind clears the fields and all
 * three listeners and may run only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.stripe.android.view.CardInputWidget;
import com.zalvalin.petpanion.utils.TextViewMedium;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

/**
 * ButterKnife's binding for CardListActivity, written by hand as no annotation processor runs
 * in this build: its @BindView fields and @OnClick methods.
 */
public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  /**
   * The slots are filled in a fixed order: 0 pay, 1 apply, 2 back. unbind walks all three slots.
   */
  private final View[] clickViews = new View[3];

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public CardListActivity_ViewBinding(CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;
    // Each lookup's quoted text only names the field in the error raised when the view is missing.
    target.etCardholderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardholderName'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etCardCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCardCvv'", EditText.class);
    target.tvCardDetails = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCardDetails'", TextViewMedium.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llCardDetail = Utils.findRequiredViewAsType(source, R.id.ll_card_detail, "field 'llCardDetail'", LinearLayout.class);
    // The Stripe card entry widget, bound like any other view.
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    target.rvSavedCard = Utils.findRequiredViewAsType(source, R.id.rv_saved_card, "field 'rvSavedCard'", RecyclerView.class);
    target.checkboxSaveForLater = Utils.findRequiredViewAsType(source, R.id.checkbox_save_for_later, "field 'checkboxSaveForLater'", CheckBox.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);
    target.etDiscountCode = Utils.findRequiredViewAsType(source, R.id.et_discount_code, "field 'etDiscountCode'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextViewMedium.class);
    target.llSavedCard = Utils.findRequiredViewAsType(source, R.id.ll_savedCard, "field 'llSavedCard'", LinearLayout.class);
    target.etCardexpiry = Utils.findRequiredViewAsType(source, R.id.et_expiry, "field 'etCardexpiry'", EditText.class);
    // Same view as btnPay, found again as an untyped View because only its click is needed.
    clickViews[0] = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Pay passes the tapped view; the back arrow below calls the no-argument onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // The apply button is declared as a TextView field but is handled by the separate onViewClick
    // method.
    clickViews[1] = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClick'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    clickViews[2] = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardholderName = null;
    target.etCardNumber = null;
    target.etCardCvv = null;
    target.tvCardDetails = null;
    target.btnPay = null;
    target.ivBack = null;
    target.llCardDetail = null;
    target.cardInputWidget = null;
    target.rvSavedCard = null;
    target.checkboxSaveForLater = null;
    target.btnApply = null;
    target.etDiscountCode = null;
    target.tvPrice = null;
    target.llSavedCard = null;
    target.etCardexpiry = null;
    // Safe to loop without null checks because the constructor fills all three slots.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
  }
}
