/*
 * Lists share categories in a RecyclerView, each row showing a category name and an icon picked by
 * category id. setData replaces the list and redraws all rows; until it is called the list is null
 * and the count is zero. Tapping a row opens the pet data sharing screen, passing the pet id given
 * to the constructor and the row's category object as extras.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.SharePetDataActivity;
import com.zalvalin.petpanion.interfaceListener.OnClickPosition;
import com.zalvalin.petpanion.model.ShareCategoryDto;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    List<ShareCategoryDto> petList;
    int selectPos;
    Context mContext;
    OnClickPosition onClickPosition;
    int mPetId;

    /**
     * The pet id is stored once and sent with every row's tap, so all rows in one adapter share
     * data for the same pet.
     */
    public CategoryListAdapter(Context mContext, int mPetId) {
        this.mContext = mContext;
        this.onClickPosition = onClickPosition;
        this.mPetId = mPetId;
    }

    /**
     * The list is held by reference, not copied, so later changes by the caller show on the next
     * bind; notifyDataSetChanged rebinds every visible row because the adapter cannot tell which
     * ones changed.
     */
    public void setData(List<ShareCategoryDto> petList) {
        this.petList = petList;
        this.onClickPosition = onClickPosition;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_share_category_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must not change size without a
        // notify call.
        ShareCategoryDto shareCategoryDto = petList.get(position);
        holder.tvCategoryName.setText(shareCategoryDto.getShareCategoryName());

        // Only ids 1 to 3 set an icon. For any other id the image is cleared, so a recycled row
        // shows no icon.
        switch (shareCategoryDto.getShareCategoryId()) {
            case 1:
                holder.ivCategory.setImageResource(R.drawable.ic_care);
                break;
            case 2:
                holder.ivCategory.setImageResource(R.drawable.ic_veterinaion);
                break;
            case 3:
                holder.ivCategory.setImageResource(R.drawable.ic_inssu_compony);
                break;
            default:
                holder.ivCategory.setImageDrawable(null);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key strings must match the ones the sharing screen reads, and the category
                // object must be Serializable or Parcelable for this putExtra overload to apply.
                Intent intent=new Intent(mContext, SharePetDataActivity.class);
                intent.putExtra("pet id key",mPetId);
                intent.putExtra("share category model key",shareCategoryDto);
                mContext.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list, as before setData is first called, counts as zero rows instead of failing.
        if (petList != null) {
            return petList.size();
        } else {
            return 0;
        }
    }


    /**
     * Finds the two views once per inflated row, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCategory;
        TextView tvCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tv_category);
            ivCategory = itemView.findViewById(R.id.iv_category);

        }
    }

}
