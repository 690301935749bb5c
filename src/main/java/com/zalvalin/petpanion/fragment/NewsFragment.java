/*
 * Shows a paged news feed for the stored user, ten items per request, with pull-to-refresh and
 * load-more on scroll. callForYouApi sends the current offset; the scroll listener raises offset
 * by 10 when the end is reached, and refresh resets it to 0. mIsLoadingUp acts as a gate: it is
 * cleared when the scroll listener asks for a page and set again when any response or failure
 * arrives, so only one scroll-triggered load runs at a time. The inner NewsAdapter appends each
 * page to its list and opens a row's link in WebViewActivity on tap.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zalvalin.petpanion.utils.TextViewMedium;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    ArrayList<Row> rows;
    Unbinder unbinder;
    @BindView(R.id.rv_feeds_news)
    RecyclerView rvFeedsNews;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_error)
    TextViewMedium tvError;
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    SharedPreference sharedPreference;
    NewsAdapter newsAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Starts false so scrolling cannot request another page before the first response arrives;
     * both callbacks set it to true.
     */
    boolean mIsLoadingUp = false;
    /**
     * Offset of the page last requested. It moves in steps of 10 to match the limit sent with each
     * request.
     */
    int offset = 0;
    /**
     * Kept so onDestroyView can cancel the request in flight.
     */
    Call<FeedRes> feedResCall;

    public NewsFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());
        // init must run before setRecyclerView, which uses the layout manager that init creates.
        // sharedPreference must be set before callForYouApi, which reads user_id from it without a
        // null check.
        init();
        setRecyclerView();
        sharedPreference = SharedPreference.getInstance(getActivity());
        callForYouApi();
        progressBar.setVisibility(View.VISIBLE);
        return view;
    }

    private void init() {

        rows = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        swipe_refresh.setOnRefreshListener(this);

        rvFeedsNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) { //check for scroll down
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (mIsLoadingUp) {
                        // Fires once the last item is on screen. For example, with 5 visible
                        // children, the first at position 5 and 10 items in total, 5 + 5 >= 10
                        // requests the next page at offset 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Clearing the gate first keeps further scroll events from sending
                            // duplicate requests until a callback sets it back.
                            mIsLoadingUp = false;
                            pbLoadMore.setVisibility(View.VISIBLE);
                            offset = (offset + 10);
                            rvFeedsNews.scrollTo(0, (int) pbLoadMore.getY());
                            callForYouApi();
                        }
                    }
                }
            }
        });
    }

    void setRecyclerView() {

        newsAdapter = new NewsAdapter(getActivity(), rows);
        rvFeedsNews.setLayoutManager(linearLayoutManager);
        rvFeedsNews.setAdapter(newsAdapter);
    }

    void callForYouApi() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("feed_type", 3);
        map.put("limit", 10);
        map.put("offset", offset);
        map.put("user_id", sharedPreference.getString("user_id"));
        // The offset this request was sent with, captured so a failure rolls back offset only if
        // no refresh or later page has changed it since.
        final int requestedOffset = offset;
        feedResCall = ApiClient.getClient(getContext()).create(ApiInterface.class).getFeedList(map);
        feedResCall.enqueue(new Callback<FeedRes>() {
            @Override
            public void onResponse(Call<FeedRes> call, Response<FeedRes> response) {
                // onDestroyView cancels the call and unbinds the views, so a late callback returns
                // here before touching null view fields.
                if (call.isCanceled() || getView() == null) return;
                progressBar.setVisibility(View.GONE);
                FeedRes feedRes = response.body();
                if (response.isSuccessful() && feedRes.getSuccess()) {

                    // set feed here
                    Feeds feeds = feedRes.getFeeds();
                    if (feeds != null)
                        if (feeds.getRows() != null) {
                            // rows now refers to the fetched page. setData appends it to the
                            // adapter's own list, which is the list created in init or the page
                            // given at the last refresh.
                            rows = feeds.getRows();
                            newsAdapter.setData(rows);
                        }
                    // On a pull-to-refresh, a new adapter is built around rows, which holds only
                    // this page, so the accumulated list is dropped. Example: 20 shown items plus
                    // a refreshed 10 become a list of just those 10.
                    if (swipe_refresh.isRefreshing()) {
                        setRecyclerView();
                        swipe_refresh.setRefreshing(false);
                    }
                } else {
                    swipe_refresh.setRefreshing(false);
                    // This undoes the step the scroll listener made, so the same page is requested
                    // again on the next scroll. A failed request at offset 20 puts offset back to
                    // 10; offset 0 is never lowered.
                    if (offset == requestedOffset && offset > 0) offset -= 10;
                }
                // The gate reopens whatever the outcome, so scrolling to the end again retries.
                mIsLoadingUp = true;
                pbLoadMore.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<FeedRes> call, Throwable t) {
                if (call.isCanceled() || getView() == null) return;
                if (offset == requestedOffset && offset > 0) offset -= 10;
                progressBar.setVisibility(View.GONE);
                pbLoadMore.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(false);
                mIsLoadingUp = true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (feedResCall != null) {
            feedResCall.cancel();
        }
        // Cancelling first makes any pending callback stop at its isCanceled check.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {

        // offset goes back to 0 so the first page is fetched; the refreshing state tells the
        // callback to rebuild the adapter.
        swipe_refresh.setRefreshing(true);
        offset = 0;
        callForYouApi();
    }

    /**
     * Keeps the list it is given by reference. setData adds to that list rather than replacing it,
     * so earlier pages stay visible.
     */
    public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

        Context mContext;
        ArrayList<Row> rowsList;

        public NewsAdapter(Context activity, ArrayList<Row> rowsList) {

            this.mContext = activity;
            this.rowsList = rowsList;
        }

        public void setData(ArrayList<Row> rowsList) {

            this.rowsList.addAll(rowsList);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_news_adapter, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NewsAdapter.ViewHolder holder, int position) {

            if (rowsList.get(position).getImage() != null) {
                Glide.with(mContext)
                        .load(rowsList.get(position).getImage())
                        .into(holder.imageView);
            }

            // The formatted date is split on spaces. The first part goes to the day view and the
            // second to the month view, so the format must yield at least two parts.
            String date = DateUtils.formatDateWithMonth(rowsList.get(position).getCreatedAt());
            String[] strings = date.split(" ");
            holder.tvDate.setText(strings[0]);
            holder.tvMonth.setText(strings[1]);
            holder.tvTitle.setText("" + rowsList.get(position).getTitle());

            // The listener captures the bind-time position. It sends a feed-viewed analytics event
            // with the row's feed, type and category ids, then opens the row's website link in
            // WebViewActivity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Properties properties = new Properties();
                    properties.put("feed_id",rowsList.get(position).getFeedId());
                    properties.put("feed_type",rowsList.get(position).getFeedType());
                    properties.put("category_id",rowsList.get(position).getCategoryId());
                    SegmentUtils.getInstance().callTrack(mContext,SegmentUtils.TRACK.FEED_VIEWED,properties);

                    // call web view here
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

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvDate;
            TextView tvMonth;
            ImageView imageView;
            TextView tvTitle;
            TextView tvAddress;
            TextView tvLink;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                tvDate = itemView.findViewById(R.id.tv_date);
                tvMonth = itemView.findViewById(R.id.tv_month);
                imageView = itemView.findViewById(R.id.iv_pet);
                tvTitle = itemView.findViewById(R.id.tv_category_name);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvLink = itemView.findViewById(R.id.tv_link);


            }
        }
    }
}
