/*
 * Shows a paged, pull-to-refresh list of feed items fetched ten at a time with feed_type 2, and
 * opens a tapped item's link in WebViewActivity. onCreateView binds the views, wires the scroll
 * and refresh listeners, attaches the adapter and sends the first request. Later pages are
 * requested from the scroll listener when the user reaches the end of the list, and onRefresh
 * restarts from offset zero. The fields offset and mIsLoadingUp are shared by the scroll listener,
 * the request callbacks and onRefresh: the flag is cleared while a page request is pending and set
 * again once any response or failure arrives.
 */
package com.zalvalin.petpanion.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.WebViewActivity;
import com.zalvalin.petpanion.model.respDTO.feedRes.FeedRes;
import com.zalvalin.petpanion.model.respDTO.feedRes.Feeds;
import com.zalvalin.petpanion.model.respDTO.feedRes.Row;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DateUtils;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EventsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_feed_events)
    RecyclerView rvFeedEvents;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    Unbinder unbinder;

    /**
     * The adapter keeps its own list reference; after the first response the rows field points at
     * the response's list, not at the list the adapter appends to.
     */
    EventsAdapter eventsAdapter;
    ArrayList<Row> rows;
    LinearLayoutManager linearLayoutManager;
    SharedPreference sharedPreference;

    /**
     * True only when no page request is pending. It starts false so scrolling cannot ask for more
     * before the first response arrives, and both request callbacks set it back to true.
     */
    boolean mIsLoadingUp = false;
    /**
     * Offset sent with the next request. It advances by 10, the same as the limit, so each
     * scroll-triggered request asks for the next page of ten.
     */
    int offset = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        // init must run before setRecyclerView because it creates the layout manager that
        // setRecyclerView installs, and the preference instance must exist before callForYouApi
        // reads user_id from it.
        init();
        setRecyclerView();
        sharedPreference = SharedPreference.getInstance(getActivity());
        callForYouApi();
        // The request is enqueued asynchronously and its callback runs later on the main thread,
        // so hiding this spinner in the callback happens after this line.
        progressBar.setVisibility(View.VISIBLE);
        return view;
    }

    private void init() {
        rows = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        swipe_refresh.setOnRefreshListener(this);

        rvFeedEvents.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (mIsLoadingUp) {
                        // The end is reached when the first visible position plus the visible
                        // count covers every item. For example, 10 items, first visible 6 and 4
                        // visible give 10 >= 10, which loads the next page.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Clearing the flag first keeps further scroll events from firing
                            // duplicate requests for the same offset while this one is in flight.
                            mIsLoadingUp = false;
                            pbLoadMore.setVisibility(View.VISIBLE);
                            offset = offset + 10;
                            rvFeedEvents.scrollTo(0, (int) pbLoadMore.getY());

                            callForYouApi();

                        }
                    }
                }
            }
        });
    }
    void setRecyclerView() {
        // The adapter is built on whatever list rows currently refers to. On a refresh that is the
        // page just received, so the new adapter shows only that page.
        eventsAdapter = new EventsAdapter(getActivity(), rows);
        rvFeedEvents.setLayoutManager(linearLayoutManager);
        rvFeedEvents.setAdapter(eventsAdapter);
    }
    void callForYouApi() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("feed_type", 2);
        map.put("limit", 10);
        map.put("offset", offset);
        // Snapshot of the offset this request used, so onFailure can tell whether offset has moved
        // since.
        final int requestOffset = offset;
        map.put("user_id", sharedPreference.getString("user_id"));

        Retrofit retrofit = ApiClient.getClient(getContext());
        ApiInterface restInterface = retrofit.create(ApiInterface.class);
        Call<FeedRes> call = restInterface.getFeedList(map);
        call.enqueue(new Callback<FeedRes>() {
            @Override
            public void onResponse(Call<FeedRes> call, Response<FeedRes> response) {
                progressBar.setVisibility(View.GONE);
                FeedRes feedRes = response.body();

                // Rows are applied only when the HTTP call succeeded and the body reports success;
                // otherwise the list is left as it was, but the loading state below is still
                // reset.
                if (response.isSuccessful() && feedRes.getSuccess()) {
                    Feeds feeds = feedRes.getFeeds();
                    if (feeds!=null && feeds.getRows() != null){
                        rows = feeds.getRows();
                        // setData appends to the adapter's own list, so pages accumulate: offsets
                        // 0 and 10 together give twenty rows.
                        eventsAdapter.setData(rows);

                    }
                    // During a pull-to-refresh, the appended rows are dropped by building a fresh
                    // adapter over just this page's rows. This check must come before
                    // setRefreshing(false) below, or it could never be true.
                    if (swipe_refresh.isRefreshing()) {
                        setRecyclerView();
                    }
                }
                swipe_refresh.setRefreshing(false);
                // Re-enables scroll loading even when the response carried no rows or was
                // unsuccessful.
                mIsLoadingUp = true;
                pbLoadMore.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<FeedRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                pbLoadMore.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(false);
                // Rolls back a failed page so the next scroll retries the same offset: a failure
                // at offset 20 resets it to 10, which the scroll listener then advances back to
                // 20. The first page (offset 0) and requests whose offset has since changed, such
                // as after a refresh, are left alone.
                if (requestOffset > 0 && offset == requestOffset) {
                    offset = requestOffset - 10;
                }
                mIsLoadingUp = true;
            }

        });

    }

    @Override
    public void onRefresh() {
        // Offset goes back to 0 and the refresh state is forced on, so onResponse sees
        // isRefreshing and rebuilds the adapter instead of appending.
        swipe_refresh.setRefreshing(true);
        offset = 0;
        callForYouApi();
    }

    /**
     * Renders each Row as its title, its formatted creation date followed by its address, and an
     * optional image. Tapping a row sends a FEED_VIEWED track event with the row's feed, type and
     * category ids, then opens its website link.
     */
    public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

        Context mContext;
        ArrayList<Row> rowsList;

        public EventsAdapter(Context context, ArrayList<Row> rows) {
            this.mContext = context;
            this.rowsList = rows;
        }
        /**
         * Adds to the current list rather than replacing it, then redraws every item.
         */
        public void setData(ArrayList<Row> data) {
            rowsList.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_feed_events_adapter, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The image load is skipped when the row has no image URL.
            if (rowsList.get(position).getImage()!=null) {
                Glide.with(mContext).load(rowsList.get(position).getImage()).into(holder.imageView);
            }
            holder.tvTitle.setText(""+rowsList.get(position).getTitle());
            holder.tvAddress.setText(DateUtils.formatDateWithMonth(rowsList.get(position).getCreatedAt())+". "+rowsList.get(position).getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //SEGMENT
                    Properties properties = new Properties();
                    // The event properties and the link are read from the row at the bound
                    // position when the click happens.
                    properties.put("feed_id", rowsList.get(position).getFeedId());
                    properties.put("feed_type", rowsList.get(position).getFeedType());
                    properties.put("category_id", rowsList.get(position).getCategoryId());
                    SegmentUtils.getInstance().callTrack(mContext, SegmentUtils.TRACK.FEED_VIEWED, properties);

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("link", rowsList.get(position).getWebsiteLink());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rowsList.size();
        }

        /**
         * Holds the views looked up once per inflated item layout; only the image, title, address
         * and link views are looked up here.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle,tvAddress,tvMonth,tvDate,tvLink;
            ImageView imageView;

            public ViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.iv_pet);
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvAddress = (TextView) view.findViewById(R.id.tv_address);
                tvLink = (TextView) view.findViewById(R.id.tv_link);
            }
        }
    }
}
