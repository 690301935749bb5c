/*
 * Connects EditUserProfileActivity's fields to the views of a layout and routes clicks to its
 * handlers. The constructor finds each view by id, casts it to the field's type and assigns it.
 * Four of those views also get debouncing click listeners, kept in fields so that unbind can
 * remove them. unbind clears every field and listener and works only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class EditUserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. The null check in unbind uses it to detect a
   * repeat call.
   */
  private EditUserProfileActivity target;

  private View viewIvBack;

  private View viewTvSave;

  private View viewTvCountryCode;

  private View viewIvUserImage;

  public EditUserProfileActivity_ViewBinding(EditUserProfileActivity target) {
    // Uses the activity's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserProfileActivity_ViewBinding(final EditUserProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Back taps go to onViewClicked(View), where the activity's id switch calls finish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewPetPanionRegular.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextViewPetPanionRegular.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'etUserEmail'", EditText.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextViewPetPanionRegular.class);
    viewTvSave = view;
    // Save taps reach the same onViewClicked(View), where the id selects validation followed by
    // the save call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage' and method 'onViewClicked'");
    target.ivUserImage = Utils.castView(view, R.id.iv_user_image, "field 'ivUserImage'", RoundedImageView.class);
    viewIvUserImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextViewMedium.class);
    viewTvCountryCode = view;
    // Unlike the other three, the country code view calls the no-argument onViewClicked(), which
    // opens the country picker rather than the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditUserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any second unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleMessage = null;
    target.ll = null;
    target.etUserName = null;
    target.etUserEmail = null;
    target.etPostalCode = null;
    target.etCity = null;
    target.etState = null;
    target.etAddress = null;
    target.etContact = null;
    target.tvSave = null;
    target.ivUserImage = null;
    target.progressBar = null;
    target.tvCountryCode = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvUserImage.setOnClickListener(null);
    viewIvUserImage = null;
    viewTvCountryCode.setOnClickListener(null);
    viewTvCountryCode = null;
  }
}
