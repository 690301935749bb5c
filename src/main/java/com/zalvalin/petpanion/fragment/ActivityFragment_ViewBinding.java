/*
 * Connects an ActivityFragment to the views inside a given root view. The constructor looks up
 * each view by its resource id, casts it to the declared widget type and stores it in a field of
 * the fragment. For four image views and the continue button, it also installs a click listener
 * that forwards to the fragment's onViewClicked. The binding keeps the fragment and those five
 * clickable views in its own fields, so that unbind can later null every fragment field, detach
 * the listeners and drop its references. The constructor must run before the fragment touches its
 * view fields, and unbind may run only once.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ActivityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. Set to null by unbind, which also marks the binding as used
   * up, so a second unbind fails.
   */
  private ActivityFragment target;

  /**
   * Clickable views held only so unbind can remove their listeners. Each listener captures the
   * fragment, so leaving them set would keep the fragment reachable through the view tree.
   */
  private View ivToSkinnyView;
  private View ivJustRightView;
  private View ivRoundedView;
  private View ivChunkyView;
  private View btnContinueView;

  /**
   * source is the root view to search, and every lookup is required. A layout that lacks any of
   * these ids, or holds one with a different widget type, makes construction throw and leaves the
   * fragment partly bound. The descriptive string passed with each id only feeds that error
   * message.
   */
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    // The raw view is fetched first and cast separately because it is needed both as the typed
    // field and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.iv_to_skinny, "field 'ivToSkinny' and method 'onViewClicked'");
    target.ivToSkinny = Utils.castView(view, R.id.iv_to_skinny, "field 'ivToSkinny'", ImageView.class);
    ivToSkinnyView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, so a quick double tap calls onViewClicked once. The clicked view is passed through
    // so the fragment can tell the choices apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These lookups combine the find and the cast in one call. These views get no listener, and
    // unbind only nulls their fragment fields.
    target.tvToSkinny_1 = Utils.findRequiredViewAsType(source, R.id.tv_to_skinny_1, "field 'tvToSkinny_1'", TextView.class);
    target.tvToSkinny = Utils.findRequiredViewAsType(source, R.id.tv_to_skinny, "field 'tvToSkinny'", TextView.class);
    target.llToSkinny = Utils.findRequiredViewAsType(source, R.id.ll_to_skinny, "field 'llToSkinny'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_just_right, "field 'ivJustRight' and method 'onViewClicked'");
    target.ivJustRight = Utils.castView(view, R.id.iv_just_right, "field 'ivJustRight'", ImageView.class);
    ivJustRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJustRight = Utils.findRequiredViewAsType(source, R.id.tv_just_right, "field 'tvJustRight'", TextView.class);
    target.tvJustRight_1 = Utils.findRequiredViewAsType(source, R.id.tv_just_right_1, "field 'tvJustRight_1'", TextView.class);
    target.llJustRight = Utils.findRequiredViewAsType(source, R.id.ll_just_right, "field 'llJustRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rounded, "field 'ivRounded' and method 'onViewClicked'");
    target.ivRounded = Utils.castView(view, R.id.iv_rounded, "field 'ivRounded'", ImageView.class);
    ivRoundedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRounded = Utils.findRequiredViewAsType(source, R.id.tv_rounded, "field 'tvRounded'", TextView.class);
    target.tvRounded_1 = Utils.findRequiredViewAsType(source, R.id.tv_rounded_1, "field 'tvRounded_1'", TextView.class);
    target.llRounded = Utils.findRequiredViewAsType(source, R.id.ll_rounded, "field 'llRounded'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chunky, "field 'ivChunky' and method 'onViewClicked'");
    target.ivChunky = Utils.castView(view, R.id.iv_chunky, "field 'ivChunky'", ImageView.class);
    ivChunkyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChunky = Utils.findRequiredViewAsType(source, R.id.tv_chunky, "field 'tvChunky'", TextView.class);
    target.tvChunky_1 = Utils.findRequiredViewAsType(source, R.id.tv_chunky_1, "field 'tvChunky_1'", TextView.class);
    target.llChunky = Utils.findRequiredViewAsType(source, R.id.ll_chunky, "field 'llChunky'", LinearLayout.class);
    // The headings are bound as TextViewMedium, so a layout that declares a plain TextView at this
    // id fails the cast.
    target.tvTrained = Utils.findRequiredViewAsType(source, R.id.tv_trained, "field 'tvTrained'", TextViewMedium.class);
    target.rvBasic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvBasic'", RadioButton.class);
    target.rbModerate = Utils.findRequiredViewAsType(source, R.id.rb_moderate, "field 'rbModerate'", RadioButton.class);
    target.rbGood = Utils.findRequiredViewAsType(source, R.id.rb_good, "field 'rbGood'", RadioButton.class);
    target.rbExpert = Utils.findRequiredViewAsType(source, R.id.rb_expert, "field 'rbExpert'", RadioButton.class);
    // Each radio group is bound alongside its buttons. No check-change listener is set here, so
    // reading the selections is left to the fragment.
    target.rgTrained = Utils.findRequiredViewAsType(source, R.id.rg_trained, "field 'rgTrained'", RadioGroup.class);
    target.tvBehaviour = Utils.findRequiredViewAsType(source, R.id.tv_behaviour, "field 'tvBehaviour'", TextViewMedium.class);
    target.rbNoBehaviour = Utils.findRequiredViewAsType(source, R.id.rb_no_behaviour, "field 'rbNoBehaviour'", RadioButton.class);
    target.rbYesBehaviour = Utils.findRequiredViewAsType(source, R.id.rb_yes_behaviour, "field 'rbYesBehaviour'", RadioButton.class);
    target.rgBehaviour = Utils.findRequiredViewAsType(source, R.id.rg_behaviour, "field 'rgBehaviour'", RadioGroup.class);
    target.spinnerBehaviour = Utils.findRequiredViewAsType(source, R.id.spinner_behaviour, "field 'spinnerBehaviour'", Spinner.class);
    target.llBehaviour = Utils.findRequiredViewAsType(source, R.id.ll_behaviour, "field 'llBehaviour'", RelativeLayout.class);
    target.tvGoodWith = Utils.findRequiredViewAsType(source, R.id.tv_good_with, "field 'tvGoodWith'", TextViewMedium.class);
    target.tvStranger = Utils.findRequiredViewAsType(source, R.id.tv_stranger, "field 'tvStranger'", TextView.class);
    target.rbStrangerYes = Utils.findRequiredViewAsType(source, R.id.rb_stranger_yes, "field 'rbStrangerYes'", RadioButton.class);
    target.rbStrangerNo = Utils.findRequiredViewAsType(source, R.id.rb_stranger_no, "field 'rbStrangerNo'", RadioButton.class);
    target.rgStranger = Utils.findRequiredViewAsType(source, R.id.rg_stranger, "field 'rgStranger'", RadioGroup.class);
    target.tvChildren = Utils.findRequiredViewAsType(source, R.id.tv_children, "field 'tvChildren'", TextView.class);
    target.rbChildYes = Utils.findRequiredViewAsType(source, R.id.rb_child_yes, "field 'rbChildYes'", RadioButton.class);
    target.rbChildNo = Utils.findRequiredViewAsType(source, R.id.rb_child_no, "field 'rbChildNo'", RadioButton.class);
    target.rgChild = Utils.findRequiredViewAsType(source, R.id.rg_child, "field 'rgChild'", RadioGroup.class);
    target.tvDogs = Utils.findRequiredViewAsType(source, R.id.tv_dogs, "field 'tvDogs'", TextView.class);
    target.rbDogYes = Utils.findRequiredViewAsType(source, R.id.rb_dog_yes, "field 'rbDogYes'", RadioButton.class);
    target.rbDogNo = Utils.findRequiredViewAsType(source, R.id.rb_dog_no, "field 'rbDogNo'", RadioButton.class);
    target.rgDog = Utils.findRequiredViewAsType(source, R.id.rg_dog, "field 'rgDog'", RadioGroup.class);
    target.tvCats = Utils.findRequiredViewAsType(source, R.id.tv_cats, "field 'tvCats'", TextView.class);
    target.rbCatYes = Utils.findRequiredViewAsType(source, R.id.rb_cat_yes, "field 'rbCatYes'", RadioButton.class);
    target.rbCatNo = Utils.findRequiredViewAsType(source, R.id.rb_cat_no, "field 'rbCatNo'", RadioButton.class);
    target.rgCat = Utils.findRequiredViewAsType(source, R.id.rg_cat, "field 'rgCat'", RadioGroup.class);
    target.spinnerBreedList = Utils.findRequiredViewAsType(source, R.id.spinner_breed_list, "field 'spinnerBreedList'", Spinner.class);
    target.llHealthIssue = Utils.findRequiredViewAsType(source, R.id.ll_health_issue, "field 'llHealthIssue'", LinearLayout.class);
    target.tvGoodWithEditText = Utils.findRequiredViewAsType(source, R.id.tv_good_with_edit_text, "field 'tvGoodWithEditText'", TextViewMedium.class);
    target.etGoodWith = Utils.findRequiredViewAsType(source, R.id.et_good_with, "field 'etGoodWith'", EditText.class);
    target.llVacinationDate = Utils.findRequiredViewAsType(source, R.id.ll_vacination_date, "field 'llVacinationDate'", LinearLayout.class);
    // The continue button shares onViewClicked with the four image choices, so the fragment must
    // branch on the clicked view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pet name view is bound last, so if any earlier lookup throws, this field stays unset.
    target.tvPetName = Utils.findRequiredViewAsType(source, R.id.tv_pet_name, "field 'tvPetName'", TextViewPetPanionRegular.class);
  }

  /**
   * Releases the bindings so the fragment holds no view references from this binding afterwards.
   */
  @Override
  public void unbind() {
    ActivityFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding itself no longer reaches the fragment.
    // The local copy serves the rest of the method.
    this.target = null;

    // Every field the constructor assigned is nulled. Fragment code that runs after unbind must
    // check for null before using any of them.
    target.ivToSkinny = null;
    target.tvToSkinny_1 = null;
    target.tvToSkinny = null;
    target.llToSkinny = null;
    target.ivJustRight = null;
    target.tvJustRight = null;
    target.tvJustRight_1 = null;
    target.llJustRight = null;
    target.ivRounded = null;
    target.tvRounded = null;
    target.tvRounded_1 = null;
    target.llRounded = null;
    target.ivChunky = null;
    target.tvChunky = null;
    target.tvChunky_1 = null;
    target.llChunky = null;
    target.tvTrained = null;
    target.rvBasic = null;
    target.rbModerate = null;
    target.rbGood = null;
    target.rbExpert = null;
    target.rgTrained = null;
    target.tvBehaviour = null;
    target.rbNoBehaviour = null;
    target.rbYesBehaviour = null;
    target.rgBehaviour = null;
    target.spinnerBehaviour = null;
    target.llBehaviour = null;
    target.tvGoodWith = null;
    target.tvStranger = null;
    target.rbStrangerYes = null;
    target.rbStrangerNo = null;
    target.rgStranger = null;
    target.tvChildren = null;
    target.rbChildYes = null;
    target.rbChildNo = null;
    target.rgChild = null;
    target.tvDogs = null;
    target.rbDogYes = null;
    target.rbDogNo = null;
    target.rgDog = null;
    target.tvCats = null;
    target.rbCatYes = null;
    target.rbCatNo = null;
    target.rgCat = null;
    target.spinnerBreedList = null;
    target.llHealthIssue = null;
    target.tvGoodWithEditText = null;
    target.etGoodWith = null;
    target.llVacinationDate = null;
    target.btnContinue = null;
    target.tvPetName = null;

    // Removing each listener breaks the path from the view back to the fragment captured in the
    // anonymous listener. The tracked view fields are then nulled so the binding drops them too.
    ivToSkinnyView.setOnClickListener(null);
    ivToSkinnyView = null;
    ivJustRightView.setOnClickListener(null);
    ivJustRightView = null;
    ivRoundedView.setOnClickListener(null);
    ivRoundedView = null;
    ivChunkyView.setOnClickListener(null);
    ivChunkyView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
