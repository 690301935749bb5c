/*
 * Shows a paged, searchable list of veterinary clinics from the server and returns the tapped
 * clinic to the calling activity. onCreate binds the views and reads stored coordinates, then init
 * wires the adapter, loads the first page and attaches scroll paging and the search watcher. Every
 * fetch goes through getClinicList, which fills the shared limitDto request body and enqueues a
 * call, and only the response to latestCall updates the screen. The isSearch flag, set by the text
 * watcher, chooses between a paged browse and a search, while loading and offset tie scroll paging
 * to the callbacks.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationListener;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.VetClinicListAdapter;
import com.zalvalin.petpanion.interfaceListener.ClickOnVetenaryClinicListListener;
import com.zalvalin.petpanion.model.LimitDto;
import com.zalvalin.petpanion.model.respDTO.respClinic.RespClinic;
import com.zalvalin.petpanion.model.respDTO.respClinic.ResponseClinicDto;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.location.LocationManagerM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own text watcher and adapter click listener; onLocationChanged is empty, so
 * coordinates come only from the preferences read in onCreate.
 */
public class VeterinaryClinicActivity extends AppCompatActivity implements TextWatcher, ClickOnVetenaryClinicListListener , LocationListener {


    // bind the  components using butterknife
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_vetenery_clinic_list)
    RecyclerView rvVeteneryClinicList;
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadmore;
    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Backs the adapter and keeps every page loaded so far, so click positions index into it.
     */
    List<ResponseClinicDto> vetenaryCliniList;
    List<ResponseClinicDto> vetenaryCliniAllList;
    VetClinicListAdapter vetClinicListAdapter;
    /**
     * Request body reused by every call; a search call keeps the limit and coordinates that the
     * last browse call wrote into it.
     */
    LimitDto limitDto;
    SharedPreference sharedPreference;

    private LocationManagerM locationManagerM;
    private String currentLat;
    private String currentLon;
    LinearLayoutManager mLayoutManager;
    // network call limit
    int limit = 50;
    // network call offset
    int offset = 0;
    /**
     * Starts false and becomes true once each request completes. Scroll paging only fires while
     * it is true, so only one page request is in flight at a time.
     */
    private boolean loading;

    /**
     * Scratch values recomputed on each downward scroll to decide whether the last row is on
     * screen.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * True while the search box holds text; onTextChanged sets it and getClinicList reads it to
     * choose between paging and searching.
     */
    boolean isSearch;
    // Most recent clinic list request; responses from older requests are ignored.
    private Call<RespClinic> latestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_veterinary_clinic);

        //screen tracking
        SegmentUtils.getInstance().callScreen(VeterinaryClinicActivity.this, getClass().getSimpleName());

        ButterKnife.bind(this);
// get lat and lng
        sharedPreference = SharedPreference.getInstance(VeterinaryClinicActivity.this);
        // Read once here; every browse request sends these same values.
        currentLat = sharedPreference.getString("latitude");
        currentLon= sharedPreference.getString("longitude");

        // init must follow ButterKnife.bind because it uses the bound views.
        init();
    }

    void init(){
        limitDto=new LimitDto();
        // Created before setRecyclerView attaches it; the scroll listener later reads positions
        // from it.
        mLayoutManager = new LinearLayoutManager(this);
        setRecyclerView();
        progress_bar.setVisibility(View.VISIBLE);
        // isSearch is still false, so this is a browse call at offset 0 with limit 50.
        getClinicList("");
        setLoadMore();
        // Attached last, so typing cannot start a request before the adapter and the first call
        // exist.
        etSearch.addTextChangedListener(this);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    void setRecyclerView() {
        vetenaryCliniList = new ArrayList<>();
        vetenaryCliniAllList = new ArrayList<>();
        rvVeteneryClinicList.setLayoutManager(mLayoutManager);
        vetClinicListAdapter = new VetClinicListAdapter(VeterinaryClinicActivity.this, vetenaryCliniList, VeterinaryClinicActivity.this);
        rvVeteneryClinicList.setAdapter(vetClinicListAdapter);
    }


    private void setLoadMore() {

        rvVeteneryClinicList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging runs only on downward scrolls with an empty search box, so search results
                // never request a next page.
                if (etSearch.getText().toString().isEmpty() && dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Example: 50 rows loaded, first visible position 42, 8 rows visible: 42 +
                        // 8 = 50 >= 50, so offset moves from 0 to 50 and the next page is
                        // requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request so later scroll events cannot send the
                            // same page again until a callback sets it back.
                            loading = false;
                            llLoadmore.setVisibility(View.VISIBLE);
                            offset = offset + limit;

                            getClinicList("");
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * Non-search calls refresh limit, offset and coordinates. Search calls start from offset 0 and
     * otherwise reuse whatever limitDto last held. listFor is always 1.
     */
    private void getClinicList(String searchKey) {
        /**
         * if isSearch is true then use the limitDto of previous call else make new call*/
        if (isSearch) vetClinicListAdapter.clearAdapter();
        /** check searchKey is blank
         * if yes then isSearch is false or we send make
         * the same call for more items at time of scrolling*/
        if (isSearch) {
            if (searchKey.equalsIgnoreCase("")) isSearch = false;
            // Search results start from the first row; limit, lat and lon stay as the last browse
            // call left them.
            limitDto.setOffset(0);
        }else{
            limitDto.setLimit(limit);
            limitDto.setOffset(offset);
            limitDto.setLat(currentLat);
            limitDto.setLon(currentLon);
        }

        limitDto.setSearchKey(searchKey);
        limitDto.setListFor(1);

        ApiInterface apiService = ApiClient.getClient(VeterinaryClinicActivity.this).create(ApiInterface.class);
        // Captured after isSearch may have been reset above, so the failure handler knows the
        // offset this request used.
        final int requestOffset = isSearch ? 0 : offset;
        Call<RespClinic> call = apiService.getClinicList(limitDto);
        // Each keystroke sends a request; storing the newest call here lets both callbacks drop
        // the results of earlier, slower calls.
        latestCall = call;
        call.enqueue(new Callback<RespClinic>() {
            @Override
            public void onResponse(Call<RespClinic> call, Response<RespClinic> response) {
                if (call != latestCall) return;
                List<ResponseClinicDto> clinicList = new ArrayList<>();
                // Re-arms scroll paging whatever the outcome.
                loading = true;
                llLoadmore.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    /**
                     * Screen tracking call for additional data list */
                    SegmentUtils.getInstance().callScreen(VeterinaryClinicActivity.this, "additionalList");
                    RespClinic clinicRes = response.body();

                    if (clinicRes.getSuccess()) {
                        rvVeteneryClinicList.setVisibility(View.VISIBLE);
                        tvError.setVisibility(View.GONE);
                        clinicList = response.body().getResponse();
                        if (isSearch) vetClinicListAdapter.clearAdapter();
                        if (isSearch && searchKey.equalsIgnoreCase(""))
                            vetenaryCliniList = vetenaryCliniAllList;
                        // Appends rather than replaces, so browse pages accumulate: after offsets
                        // 0 and 50 the list holds up to 100 clinics.
                        vetenaryCliniList.addAll(clinicList);
                        vetClinicListAdapter.setVetClinicData(vetenaryCliniList);
                    } else {
                        // A response flagged unsuccessful hides the list and shows the server's
                        // message in its place.
                        rvVeteneryClinicList.setVisibility(View.GONE);
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(clinicRes.getMessage());
                    }

                } else {
                    // An HTTP error only shows a toast; the list keeps what it held.
                    Toast.makeText(VeterinaryClinicActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RespClinic> call, Throwable t) {
                if (call != latestCall) return;
                loading = true;
                // Rolls offset back one page so the next scroll retries it: a failed request at
                // offset 100 leaves offset at 50, and the next scroll raises it to 100 again. A
                // failure at offset 0 needs no rollback.
                if (requestOffset > 0) offset = requestOffset - limit;
                llLoadmore.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(VeterinaryClinicActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * text watcher for search
     */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box resets paging and the list, then the call below reloads the first
        // browse page.
        if (TextUtils.isEmpty(s.toString())) {
            isSearch = false;
            offset=0;
            vetClinicListAdapter.clearAdapter();
        }else {
            isSearch = true;
            // Every non-empty change sends a new search with the full current text.
            progress_bar.setVisibility(View.VISIBLE);
        }
        getClinicList(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }



    /**
     * Filter the list according to search text
     *
     * @param search text for search the clinic
     */
    void filterList(String search) {
        // Collects clinics from vetenaryCliniList whose name contains the search text, ignoring
        // case; an empty search shows a copy of the whole list, and vetenaryCliniList itself is
        // left unchanged.
        List<ResponseClinicDto> filtterList = new ArrayList<>();
        if (!search.equalsIgnoreCase("")) {
            for (ResponseClinicDto modelVeterinaryClinic : vetenaryCliniList) {
                if (modelVeterinaryClinic.getVetClinicName().toLowerCase().contains(search.toLowerCase())) {
                    filtterList.add(modelVeterinaryClinic);
                }
                vetClinicListAdapter.setVetClinicData(filtterList);
            }
        } else {
            filtterList.addAll(vetenaryCliniList);
            vetClinicListAdapter.setVetClinicData(filtterList);
        }
    }

    @Override
    public void clickOnVetenaryClinic(int position) {
        Intent returnIntent = new Intent();
        // The position indexes vetenaryCliniList, the list the adapter was built with, and that
        // clinic is returned under the "vetenaryClinicData" extra.
        returnIntent.putExtra("vetenaryClinicData", vetenaryCliniList.get(position));
        setResult(RESULT_OK,returnIntent);
        finish();
    }


}
