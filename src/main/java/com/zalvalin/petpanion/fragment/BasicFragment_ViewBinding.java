/*
 * Connects a BasicFragment to its inflated layout. The constructor looks up each required view by
 * resource id, casts it to the declared widget type and stores it in the matching fragment field.
 * Nothing here attaches listeners, so all behavior for the spinners, the RecyclerView and the text
 * views is set up by the fragment. unbind() clears the target reference and then nulls every bound
 * field, and a second call throws IllegalStateException.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class BasicFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views. It becomes null in unbind(), which makes the binding
     * single-use.
     */
    private BasicFragment target;

    /**
     * The source view must hold every listed id with a compatible type. A missing id or a wrong
     * type makes the lookup throw, leaving the fields before it set and the rest unset.
     */
    public BasicFragment_ViewBinding(BasicFragment target, View source) {
        this.target = target;

        // Each description string names the fragment field and appears in the error message if
        // that view cannot be found or cast.
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextViewMedium.class);
        target.llDogBreedList = Utils.findRequiredViewAsType(source, R.id.ll_dog_breed_list, "field 'llDogBreedList'", LinearLayout.class);
        // There are separate breed spinners, spinnerCatBreedList here and spinnerBreedList below,
        // each with its own container layout. The fragment decides which one is used.
        target.spinnerCatBreedList = Utils.findRequiredViewAsType(source, R.id.spinner_cat_breed_list, "field 'spinnerCatBreedList'", Spinner.class);
        target.llCatBreedList = Utils.findRequiredViewAsType(source, R.id.ll_cat_breed_list, "field 'llCatBreedList'", LinearLayout.class);
        // ivPet is bound here as a plain ImageView. The field type in BasicFragment must accept
        // that type.
        target.ivPet = Utils.findRequiredViewAsType(source, R.id.iv_pet, "field 'ivPet'", ImageView.class);
        target.tvCatDog = Utils.findRequiredViewAsType(source, R.id.tv_cat_dog, "field 'tvCatDog'", TextViewMedium.class);
        target.ivDog = Utils.findRequiredViewAsType(source, R.id.iv_dog, "field 'ivDog'", ImageView.class);
        target.tvDog = Utils.findRequiredViewAsType(source, R.id.tv_dog, "field 'tvDog'", TextViewPetPanionRegular.class);
        target.ivCat = Utils.findRequiredViewAsType(source, R.id.iv_cat, "field 'ivCat'", ImageView.class);
        target.tvCat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextViewPetPanionRegular.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextViewMedium.class);
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextViewPetPanionRegular.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextViewPetPanionRegular.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextViewMedium.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextViewPetPanionRegular.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        // Both a date text view with its container and an editable date field with its container
        // are bound. The fragment chooses which input is shown.
        target.etUserInputDate = Utils.findRequiredViewAsType(source, R.id.et_user_input_date, "field 'etUserInputDate'", EditText.class);
        target.llUserInputDate = Utils.findRequiredViewAsType(source, R.id.ll_user_input_date, "field 'llUserInputDate'", LinearLayout.class);
        target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextViewMedium.class);
        target.spinnerBreedList = Utils.findRequiredViewAsType(source, R.id.spinner_breed_list, "field 'spinnerBreedList'", Spinner.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextViewMedium.class);
        target.spinnerColor = Utils.findRequiredViewAsType(source, R.id.spinner_color, "field 'spinnerColor'", Spinner.class);
        target.tvAddColor = Utils.findRequiredViewAsType(source, R.id.tv_add_color, "field 'tvAddColor'", TextView.class);
        target.tvSprayed = Utils.findRequiredViewAsType(source, R.id.tv_sprayed, "field 'tvSprayed'", TextViewMedium.class);
        target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextViewPetPanionRegular.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextViewPetPanionRegular.class);
        // The field named ll is bound to the id R.id.ll, exactly as both are declared.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // The RecyclerView is bound only. Its adapter and layout manager have to be set by the
        // fragment.
        target.rvColors = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'rvColors'", RecyclerView.class);
        target.tvBreedName = Utils.findRequiredViewAsType(source, R.id.tv_breed_name, "field 'tvBreedName'", TextViewMedium.class);
    }

    /**
     * unbind() releases every view reference this binding created, so the fragment stops holding
     * views from a destroyed layout.
     */
    @Override
    public void unbind() {
        BasicFragment target = this.target;
        // The first call clears target, so any repeated call fails here with IllegalStateException
        // rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same order they were bound. Any field added to the
        // constructor needs a matching line here, or the fragment keeps that view after unbinding.
        target.tvLogin = null;
        target.llDogBreedList = null;
        target.spinnerCatBreedList = null;
        target.llCatBreedList = null;
        target.ivPet = null;
        target.tvCatDog = null;
        target.ivDog = null;
        target.tvDog = null;
        target.ivCat = null;
        target.tvCat = null;
        target.tvGender = null;
        target.tvMale = null;
        target.tvFemale = null;
        target.tvBirth = null;
        target.tvDate = null;
        target.llDate = null;
        target.etUserInputDate = null;
        target.llUserInputDate = null;
        target.tvBreed = null;
        target.spinnerBreedList = null;
        target.tvColor = null;
        target.spinnerColor = null;
        target.tvAddColor = null;
        target.tvSprayed = null;
        target.tvYes = null;
        target.tvNo = null;
        target.ll = null;
        target.scrollView = null;
        target.rvColors = null;
        target.tvBreedName = null;
    }
}
