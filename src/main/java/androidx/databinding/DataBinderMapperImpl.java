package androidx.databinding;

import android.view.View;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.databinding.ActivityAddVetClinicBinding;
import com.zalvalin.petpanion.databinding.ActivityBehaviourIssueWellnessBinding;

/**
 * Written by hand in place of the data-binding compiler's output (the build runs no annotation
 * processor): DataBindingUtil looks this class up by name and asks it for the binding of each
 * layout the app binds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_add_vet_clinic) return ActivityAddVetClinicBinding.bind(view);
        if (layoutId == R.layout.activity_behaviour_issue_wellness) return ActivityBehaviourIssueWellnessBinding.bind(view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
