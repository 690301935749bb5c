package com.zalvalin.petpanion.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvalin.petpanion.R;

/**
 * Binding of layout activity_behaviour_issue_wellness, written by hand in the shape the data
 * binding compiler generates: the issue list and the binding of the included toolbar (include id
 * "toolbar_layout") with its back and done buttons.
 */
public class ActivityBehaviourIssueWellnessBinding extends ViewDataBinding {

    public final ToolbarBinding toolbarLayout;
    public final RecyclerView rvBehavior;

    /**
     * Binding of the toolbar included under id "toolbar_layout".
     */
    public static class ToolbarBinding implements ViewBinding {
        private final View root;
        public final View ivBack;
        public final View tvDone;

        ToolbarBinding(View root) {
            this.root = root;
            ivBack = root.findViewById(R.id.iv_back);
            tvDone = root.findViewById(R.id.tv_done);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    protected ActivityBehaviourIssueWellnessBinding(View root) {
        super((Object) null, root, 0);
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
        rvBehavior = root.findViewById(R.id.rv_behavior);
    }

    public static ActivityBehaviourIssueWellnessBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_behaviour_issue_wellness, null, false));
    }

    public static ActivityBehaviourIssueWellnessBinding bind(View view) {
        return new ActivityBehaviourIssueWellnessBinding(view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
