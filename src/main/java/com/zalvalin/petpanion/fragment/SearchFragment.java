/*
 * Loads the service categories once, when the view is created, and shows them as a two-column
 * grid. A failed call or a reply with success false hides the grid's loading state and puts the
 * message in tvNoResponse instead. There is no retry; only a new view reloads the list.
 */
package com.zalvalin.petpanion.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.ServiceListAdapter;
import com.zalvalin.petpanion.model.respDTO.ServiceListRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard tab 3: the pet services (stores, boarding, walkers, groomers, trainers, rescue). A
 * tile opens PlaceListActivity with the places near the user.
 */
public class SearchFragment extends Fragment {

    RecyclerView rvService;
    ProgressBar progressBar;
    TextView tvNoResponse;
    ServiceListAdapter adapter;

    public SearchFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        SegmentUtils.getInstance().callScreen(getActivity(), "serviceList");

        rvService = view.findViewById(R.id.rv_service);
        progressBar = view.findViewById(R.id.progress_bar);
        tvNoResponse = view.findViewById(R.id.tv_no_response);

        // Two tiles per row.
        rvService.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ServiceListAdapter(getActivity());
        rvService.setAdapter(adapter);

        // Runs from onCreateView only, not onResume, so returning to the tab does not reload.
        callServiceListApi();
        return view;
    }

    private void callServiceListApi() {
        progressBar.setVisibility(View.VISIBLE);
        // Clears any earlier message before the new request.
        tvNoResponse.setVisibility(View.GONE);
        ApiClient.getClient(getContext()).create(ApiInterface.class).callServiceList().enqueue(new Callback<ServiceListRes>() {
            @Override
            public void onResponse(Call<ServiceListRes> call, Response<ServiceListRes> response) {
                // The reply may come after the fragment has detached; its views must then be left
                // alone.
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                ServiceListRes res = response.body();
                // A null body only hides the spinner, leaving an empty grid with no message.
                if (res == null)
                    return;
                if (res.getSuccess()) {
                    adapter.setData(res.getResponse());
                } else {
                    // The server's message is shown; whatever data the adapter already holds is
                    // left as it is.
                    tvNoResponse.setVisibility(View.VISIBLE);
                    tvNoResponse.setText(res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ServiceListRes> call, Throwable t) {
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
                tvNoResponse.setVisibility(View.VISIBLE);
                // A throwable with no message gives setText(null), which shows empty text.
                tvNoResponse.setText(t.getMessage());
            }
        });
    }
}
