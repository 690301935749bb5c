/*
 * Supplies a ViewPager with five card pages, each inflated from one layout and filled with the
 * same fixed number, holder and expiry text. The pager calls instantiateItem to build and add a
 * page. isViewFromObject matches the pager's key to a page because that key is the page's own
 * View. destroyItem removes the page when the pager drops it. Tapping any page opens the vet
 * booking confirmation screen with the context given to the constructor.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.VetBookingConfirmActivity;

public class CardListAdapter extends PagerAdapter {
    Context mContext;
    private LayoutInflater inflater;

    /**
     * The inflater is built once from the given context and reused for every page, and the same
     * context later starts the booking activity.
     */
    public CardListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by their own View, since instantiateItem returns the view itself as the
        // key object.
        return view.equals(o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_card_list, container, false);

        ImageView iv_card_brand = (ImageView) view.findViewById(R.id.iv_card_brand);
        TextView tv_card_number = (TextView) view.findViewById(R.id.tv_card_number);
        TextView tv_holder_name = (TextView) view.findViewById(R.id.tv_card_holder_name);

        TextView tv_expiry = (TextView) view.findViewById(R.id.tv_expery);

        tv_card_number.setText("xxxx-xxxx-xxxx-");
        tv_holder_name.setText("Peter");
        tv_expiry.setText("02/11");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, VetBookingConfirmActivity.class));
            }
        });


        // The page has to be added to the container here, because the pager only shows children it
        // contains; destroyItem later removes this same view.
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getCount() {
        // The count is fixed at five whatever data exists, so positions run from 0 to 4.
        return 5;
    }

    public void setData() {

    }
}
