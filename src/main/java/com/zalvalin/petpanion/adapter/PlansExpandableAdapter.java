/*
 * Adapts a list of PlansDataList items to an ExpandableListView as groups only. getChildrenCount
 * returns 0 for every group, so expanding a group adds no rows. Group rows use the
 * item_plans_group layout and are inflated only when no recycled view is offered. They look up
 * several views but set only the dropdown icon. Child rows follow the same inflate-or-reuse
 * pattern with plans_group_item.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.PlanDetails;
import com.zalvalin.petpanion.model.PlansDataList;

import java.util.ArrayList;
import java.util.List;

public class PlansExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The constructor replaces this list with the caller's list, kept by reference; a null
     * argument makes getGroupCount throw.
     */
    private List<PlansDataList> plansDataLists = new ArrayList<>();

    public PlansExpandableAdapter(Context context, List<PlansDataList> plansDataLists) {
        this.context = context;
        this.plansDataLists = plansDataLists;
    }

    @Override
    public int getGroupCount() {
        return plansDataLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return plansDataLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions. Because hasStableIds returns false, the list view does not
        // rely on them staying the same across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PlansDataList getGroupItem = (PlansDataList) getGroup(groupPosition);
        // A new row is inflated only when there is no recycled view. Inflating with a null root
        // means the layout_* attributes on the layout's root element are not applied.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_plans_group, null);
        }
        TextView tvPetName = (TextView) convertView.findViewById(R.id.tv_pet_name);
        TextView tvAssignPet = (TextView) convertView.findViewById(R.id.tvAssignPet);
        TextView tvActivated = (TextView) convertView.findViewById(R.id.tv_activated);
        ImageView ivDropdown = (ImageView) convertView.findViewById(R.id.iv_dropdown);
        // Both branches set the same drop_down image, so the arrow looks the same whether the
        // group is open or closed.
        if (isExpanded) {
            ivDropdown.setImageResource(R.mipmap.drop_down);
        } else {
            ivDropdown.setImageResource(R.mipmap.drop_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // getChild returns null for every position, so child is null; casting null does not throw.
        PlanDetails child = (PlanDetails) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.plans_group_item, null);
        }

        ImageView ivPetImage = (ImageView) convertView.findViewById(R.id.iv_petImage);
        TextView tvPetBreed = (TextView) convertView.findViewById(R.id.tv_pet_breed);
        TextView tvPurchasedOn = (TextView) convertView.findViewById(R.id.tv_purchase_on);
        TextView tvExpiredOn = (TextView) convertView.findViewById(R.id.tv_expired_on);
        TextView tvOfferings = (TextView) convertView.findViewById(R.id.tv_offerings);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child position reports itself as selectable.
        return true;
    }
}
