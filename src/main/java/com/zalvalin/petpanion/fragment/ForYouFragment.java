/*
 * Shows a list of feed items loaded from the server, or a prompt to add a pet when the stored pet
 * count is zero. onCreateView binds the views, picks which of the two to show and calls
 * callForYouApi, which setUserVisibleHint also calls each time the fragment becomes visible. The
 * asynchronous response swaps the list in and creates the inner adapter if the zero-pet branch
 * skipped it. The fragment's rows field and the adapter's rowsList are the shared state, and
 * ForYouAdapter binds each Row to a card whose read-more link logs an analytics event and opens
 * ReadMoreActivity.
 */
package com.zalvalin.petpanion.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.ReadMoreActivity;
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

public class ForYouFragment extends Fragment {


    @BindView(R.id.rv_feeds_foryou)
    RecyclerView rvFeedsForyou;
    ForYouAdapter forYouAdapter;
    ArrayList<Row> rows;

    @BindView(R.id.rl_pet)
    RelativeLayout rlPet;

    Unbinder unbinder;
    /**
     * Holds -1 until read from preferences; only a value of exactly 0 switches to the add-pet
     * prompt.
     */
    int totalPets=-1;

    SharedPreference sharedPreference;

    public ForYouFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_for_you, container, false);
        unbinder = ButterKnife.bind(this,view);
        SegmentUtils.getInstance().callScreen(getActivity(),this.getClass().getSimpleName());

        sharedPreference= SharedPreference.getInstance(getActivity());
        totalPets= SharedPreference.getInstance(getContext()).getInt("totalPet");

        // With no pets, no adapter is created here; a later successful feed response creates it.
        if(totalPets == 0){
            rlPet.setVisibility(View.VISIBLE);
            rvFeedsForyou.setVisibility(View.GONE);
        }else {
            setRecyclerView();
        }
        // Replaces the list that setRecyclerView just gave the adapter, so rows and the adapter's
        // rowsList are separate objects until setData runs.
        rows = new ArrayList<>();
        callForYouApi();

        return view;
    }

    /**
     * The adapter gets the same empty list that rows now holds, so a caller that already has
     * fetched data must keep its own reference, as onResponse does.
     */
    void setRecyclerView(){
        rows = new ArrayList<>();
        rvFeedsForyou.setLayoutManager(new LinearLayoutManager(getActivity()));
        forYouAdapter = new ForYouAdapter(getActivity(),rows);
        rvFeedsForyou.setAdapter(forYouAdapter);
    }

    /**
     * The loadPet flag is stored before DashboardActvity starts, so the dashboard can already read
     * it.
     */
    @OnClick(R.id.addPet_btn)
    public void onViewClicked(View view) {
        sharedPreference.putBoolean("loadPet",true);
        startActivity(new Intent(getContext(),DashboardActvity.class));
    }

    /**
     * Can run before onCreateView has set sharedPreference, so the field is fetched here too; only
     * a visible fragment with an attached activity refetches, starting from an empty list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        sharedPreference= SharedPreference.getInstance(getActivity());
        if (isVisibleToUser && (getActivity() != null)) {
            rows = new ArrayList<>();
            callForYouApi();
        }
    }


    void callForYouApi() {
        // Stays 0 when no preferences are loaded; otherwise the stored user_id string must parse
        // as an int.
        int userId = 0;
        if(sharedPreference!=null) {
            userId = Integer.parseInt(sharedPreference.getString("user_id"));
        }
        // Always asks for the first page: at most 10 items from offset 0, with feed_type fixed at
        // 1.
        HashMap<String,Object> map = new HashMap<>();
        map.put("feed_type",1);
        map.put("limit",10);
        map.put("offset",0);
        map.put("user_id",userId);

        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        apiInterface.getFeedList(map).enqueue(new Callback<FeedRes>() {
            @Override
            public void onResponse(Call<FeedRes> call, Response<FeedRes> response) {
                // A null body, as Retrofit gives for a non-2xx status, leaves the views unchanged.
                FeedRes res = response.body();
                if(res != null){
                    if(res.getSuccess()){
                        rlPet.setVisibility(View.GONE);
                        rvFeedsForyou.setVisibility(View.VISIBLE);
                        Feeds feeds = res.getFeeds();
                        // Without feeds or rows in the response, rows keeps its previous value and
                        // that list is set again.
                        if(feeds!=null && feeds.getRows()!=null){
                            rows = feeds.getRows();
                        }
                        // setRecyclerView resets rows to an empty list, so the fetched list is
                        // held in a local and restored; without that, the first load after the
                        // zero-pet branch would show nothing.
                        if(forYouAdapter==null){
                            ArrayList<Row> fetched = rows;
                            setRecyclerView();
                            rows = fetched;
                        }
                        // The adapter takes the response list by reference and redraws every item.
                        forYouAdapter.setData(rows);

                    }else {
                        // The pet count is read again since it may have changed after
                        // onCreateView; a zero count brings back the add-pet prompt, any other
                        // count leaves the list as it is.
                        if (sharedPreference != null) {
                            totalPets = sharedPreference.getInt("totalPet");
                        }

                        if(totalPets == 0){
                            rlPet.setVisibility(View.VISIBLE);
                            rvFeedsForyou.setVisibility(View.GONE);
                        }
                        Log.e("dashboard",res.getMessage() + "===");
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedRes> call, Throwable e) {
                // Network and parsing failures are only logged; the views stay as they were.
                Log.e("error",e.getMessage() + "===");
            }
        });
    }

    public class ForYouAdapter extends RecyclerView.Adapter<ForYouAdapter.ViewHolder> {

        Context mContext;
        ArrayList<Row> rowsList;

        public ForYouAdapter(Context mContext, ArrayList<Row> rowsList) {
            this.mContext = mContext;
            this.rowsList = rowsList;
        }

        /**
         * Points the adapter at the given list itself, so later changes to that list appear on the
         * next redraw.
         */
        public void setData(ArrayList<Row> rowsList){
            this.rowsList = new ArrayList<>();
            this.rowsList = rowsList;
            notifyDataSetChanged();
        }
        /**
         * Appends to whichever list the adapter holds at the time and redraws all items.
         */
        public void addData(ArrayList<Row> rowsList){
            this.rowsList.addAll(rowsList);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvReadMore;
            TextView tvTitle;
            TextView tvDisc;
            TextView tvDate;
            TextView tvCategory;

            public ViewHolder(View view) {
                super(view);

                tvReadMore = view.findViewById(R.id.tv_read_more);
                tvTitle = view.findViewById(R.id.tv_title);
                tvDisc = view.findViewById(R.id.tv_disc);
                tvDate = view.findViewById(R.id.tv_date);
                tvCategory = view.findViewById(R.id.tv_category);

            }
        }

        @Override
        public ForYouAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View listItem = LayoutInflater.from(mContext).inflate(R.layout.item_for_you_adapter, parent, false);
            ViewHolder viewHolder = new ViewHolder(listItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ForYouAdapter.ViewHolder holder, final int position) {

            holder.tvTitle.setText(rowsList.get(position).getTitle());
            holder.tvDisc.setText(rowsList.get(position).getDescription());
            holder.tvDate.setText(DateUtils.formatDate(rowsList.get(position).getCreatedAt()));
            // With a category name of "Dogs" the label reads "Category : Dogs".
            holder.tvCategory.setText("Category" + " : " + rowsList.get(position).getCategoryName());

            holder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Properties properties = new Properties();
                    // The event properties use the position captured at bind time, while the extra
                    // below uses the holder's current adapter position.
                    properties.put("feed_id",rowsList.get(position).getFeedId());
                    properties.put("feed_type",rowsList.get(position).getFeedType());
                    properties.put("category_id",rowsList.get(position).getCategoryId());
                    SegmentUtils.getInstance().callTrack(mContext, SegmentUtils.TRACK.FEED_VIEWED,properties);
                    // The Row itself goes into the intent under "row", so it must be a type that
                    // Intent extras accept.
                    mContext.startActivity(new Intent(mContext, ReadMoreActivity.class)
                            .putExtra("row", rowsList.get(holder.getAdapterPosition())));
                }
            });


        }

        @Override
        public int getItemCount() {
            // Size of whichever list setData last assigned.
            return rowsList.size();
        }

    }

}
