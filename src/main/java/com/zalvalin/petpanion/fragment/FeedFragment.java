/*
 * Hosts four feed pages in a pager (for you, events, news and lost, at positions 0 to 3) with a
 * row of tab labels and one indicator view per tab. Tab clicks, setFeedList and setOnBackClick all
 * move the pager by position, and onPageSelected shows the indicator for the selected page and
 * hides the other three. The four child fragments are created once per FeedFragment instance and
 * handed to the adapter in setViewPager. onCreateView calls setViewPager after binding, so the
 * pager field is set by then.
 */
package com.zalvalin.petpanion.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.FeedList;
import com.zalvalin.petpanion.utils.CostomViewPagar;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;

public class FeedFragment extends Fragment implements ViewPager.OnPageChangeListener {


    @BindView(R.id.view_progress_foryou)
    TextView viewProgressForyou;
    @BindView(R.id.view_progress_events)
    TextView viewProgressEvents;
    @BindView(R.id.view_progress_news)
    TextView viewProgressNews;
    @BindView(R.id.view_progress_lost)
    TextView viewProgressLost;
    @BindView(R.id.tv_for_you)
    TextViewPetPanionRegular tvForYou;
    @BindView(R.id.tv_events)
    TextViewPetPanionRegular tvEvents;
    @BindView(R.id.tv_news)
    TextViewPetPanionRegular tvNews;
    @BindView(R.id.tv_lost)
    TextViewPetPanionRegular tvLost;
    @BindView(R.id.viewPager_vp)
    CostomViewPagar viewPagerVp;
    Unbinder unbinder;
    FeedList feedList;

    /**
     * Created along with this fragment, so each pager page always returns the same instance. Their
     * order in setViewPager fixes the position numbers used throughout this class.
     */
    ForYouFragment forYouFragment = new ForYouFragment();
    EventsFragment eventsFragment = new EventsFragment();
    NewsFragment newsFragment = new NewsFragment();
    LostFragment lostFragment = new LostFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getActivity();
        }
    }
    /**
     * Maps feed types 1 to 4 onto pages 0 to 3, that is, the type minus one; for example, type 3
     * opens the news page. A null list or any other type leaves the page unchanged. The pager must
     * already be bound, so this works only after onCreateView.
     */
    public void setFeedList(FeedList feedList){
        if (feedList!=null) {
            switch (feedList.getFeedType()) {
                case 1:
                    viewPagerVp.setCurrentItem(0);
                    break;
                case 2:
                    viewPagerVp.setCurrentItem(1);
                    break;
                case 3:
                    viewPagerVp.setCurrentItem(2);
                    break;
                case 4:
                    viewPagerVp.setCurrentItem(3);
                    break;
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        setViewPager();
        return view;
    }

    /**
     * Tab ids map to the same positions as the adapter order: for you 0, events 1, news 2, lost 3.
     */
    @OnClick({R.id.tv_for_you, R.id.tv_events, R.id.tv_lost, R.id.tv_news})
        public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_for_you:
                viewPagerVp.setCurrentItem(0);
                break;
            case R.id.tv_events:
                viewPagerVp.setCurrentItem(1);
                break;
            case R.id.tv_news:
                viewPagerVp.setCurrentItem(2);
                break;
            case R.id.tv_lost:
                viewPagerVp.setCurrentItem(3);
                break;
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment extends together, so index
     * i in one always matches index i in the other.
     */
    public class FeedAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragmentsList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<String>();

        public FeedAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance rather than creating a new one.
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentsList.add(fragment);
            titleList.add(title);

        }
    }
    void setViewPager() {
        FeedAdapter pageAdapter = new FeedAdapter(getChildFragmentManager());
        pageAdapter.addFragment(forYouFragment, getString(R.string.for_you));
        pageAdapter.addFragment(eventsFragment, getString(R.string.events));
        pageAdapter.addFragment(newsFragment, getString(R.string.news));
        pageAdapter.addFragment(lostFragment, getString(R.string.lost));
        viewPagerVp.setAdapter(pageAdapter);
        // Starts on the events page. This runs before the page listener is attached, so
        // onPageSelected is not called for it, and the starting indicator state comes from the
        // layout.
        viewPagerVp.setCurrentItem(1);
        // A limit of 4 covers the other three pages (any limit of 3 or more would), so switching
        // tabs keeps their views instead of destroying and recreating them.
        viewPagerVp.setOffscreenPageLimit(4);
        viewPagerVp.disableScroll(true);

        viewPagerVp.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("selected tab", "=="+position);
        switch (position) {
            case 0:
                viewProgressForyou.setVisibility(View.VISIBLE);
                viewProgressEvents.setVisibility(View.GONE);
                viewProgressNews.setVisibility(View.GONE);
                viewProgressLost.setVisibility(View.GONE);
                break;
            case 1:
                viewProgressForyou.setVisibility(View.GONE);
                viewProgressEvents.setVisibility(View.VISIBLE);
                viewProgressNews.setVisibility(View.GONE);
                viewProgressLost.setVisibility(View.GONE);
                break;
            case 2:
                viewProgressForyou.setVisibility(View.GONE);
                viewProgressEvents.setVisibility(View.GONE);
                viewProgressNews.setVisibility(View.VISIBLE);
                viewProgressLost.setVisibility(View.GONE);

                break;
            case 3:
                viewProgressForyou.setVisibility(View.GONE);
                viewProgressEvents.setVisibility(View.GONE);
                viewProgressNews.setVisibility(View.GONE);
                viewProgressLost.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * For positions 1 to 3, steps the pager back one page from its current item and shows the
     * indicator of the page before mCurrentPostion; for example, 2 moves from news to events and
     * shows the events indicator. Position 0 stays on the first page and only shows its indicator.
     * Changing the page also fires onPageSelected, which sets the indicators again from the new
     * position.
     */
    public void setOnBackClick(int mCurrentPostion){
        switch (mCurrentPostion) {
            case 0:
                viewProgressForyou.setVisibility(View.VISIBLE);
                viewProgressEvents.setVisibility(View.GONE);
                viewProgressNews.setVisibility(View.GONE);
                viewProgressLost.setVisibility(View.GONE);
                break;
            case 1:
                viewPagerVp.setCurrentItem(viewPagerVp.getCurrentItem()-1);
                viewProgressForyou.setVisibility(View.VISIBLE);
                viewProgressEvents.setVisibility(View.GONE);
                viewProgressNews.setVisibility(View.GONE);
                viewProgressLost.setVisibility(View.GONE);
                break;
            case 2:
                viewPagerVp.setCurrentItem(viewPagerVp.getCurrentItem()-1);
                viewProgressForyou.setVisibility(View.GONE);
                viewProgressEvents.setVisibility(View.VISIBLE);
                viewProgressNews.setVisibility(View.GONE);
                viewProgressLost.setVisibility(View.GONE);

                break;
            case 3:
                viewPagerVp.setCurrentItem(viewPagerVp.getCurrentItem()-1);
                viewProgressForyou.setVisibility(View.GONE);
                viewProgressEvents.setVisibility(View.GONE);
                viewProgressNews.setVisibility(View.VISIBLE);
                viewProgressLost.setVisibility(View.GONE);
                break;

        }
    }
}
