/*
 * Shows a searchable list of strings passed in by the caller and closes with result code 2 when
 * the user finishes. onCreate reads the "ArrayList" and "check" extras. In "single" mode a tap on
 * an item closes the screen, while "multiple" mode reveals a done button that closes it.
 * onQueryTextChange filters the shown list by prefix through the adapter's setData, always
 * starting from the original list. Clinic paging shares limit, offset, loading and the layout
 * manager between setLoadMore, getClinicList and setClinicSpinner, and the clinic names replace
 * the adapter's data.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.List_Spinner_Adapter;
import com.zalvalin.petpanion.model.LimitDto;
import com.zalvalin.petpanion.model.respDTO.respClinic.RespClinic;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    List_Spinner_Adapter.ClickListener clickListener;
    RecyclerView recyclerView;
    List_Spinner_Adapter list_spinner_adapter;
    /**
     * The full list from the intent. Searches always filter from this list, never from the
     * filtered copy.
     */
    ArrayList<String> arrayList;
    SearchView searchV;
    /**
     * A reused buffer for filter results, cleared on each non-empty query.
     */
    ArrayList<String> arrayListTemp;
    ImageView backbtn;
    TextView doneTV;
    /**
     * The mode string from the "check" extra. The extra must be present, because equalsIgnoreCase
     * is called on it directly, and only "single" or "multiple" (in any case) set up the list.
     */
    String Check;
    /**
     * Page size and start position, copied into limitDto for each clinic request.
     */
    int limit = 30;
    int offset = 0;
    private WhiteProgressDialog progressDialog;
    /**
     * Set true when a clinic response arrives and false once a scroll reaches the end. As a
     * result, the offset advances only once per response.
     */
    private boolean loading;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    LinearLayoutManager mLayoutManager;
    private Integer clinicId;
    ArrayList<String> clinicList = new ArrayList<>();
    LimitDto limitDto;
    RespClinic respClinic;
    /**
     * Footer shown when the scroll reaches the end and hidden when a clinic response arrives.
     */
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadmore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_behavior_list);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        arrayListTemp = new ArrayList<>();
        Log.d("Jordan", "Check 0");
        recyclerView = (RecyclerView) findViewById(R.id.behavior_list_listview);
        searchV = (SearchView) findViewById(R.id.searchV);
        searchV.setOnQueryTextListener(this);
        doneTV = (TextView) findViewById(R.id.tv_done);
        backbtn = findViewById(R.id.iv_back);
        // Created here and dismissed by getClinicList when a response arrives.
        progressDialog = new WhiteProgressDialog(this, 1);
        limitDto=new LimitDto();


        Intent myIntent = getIntent();
        arrayList = myIntent.getStringArrayListExtra("ArrayList");
        Check = myIntent.getStringExtra("check");
        mLayoutManager = new LinearLayoutManager(this);
        // Any other value of check leaves the recycler view without a layout manager or adapter,
        // and the back button without a listener.
        if (Check.equalsIgnoreCase("single")) {
            Log.d("Jordan", "Check 1");
            list_spinner_adapter = new List_Spinner_Adapter(this, arrayList, 1, new List_Spinner_Adapter.ClickListener() {
                @Override
                public void onItemClick(String name) {

                    Intent returnIntent = new Intent();
                    Log.d("Jordan", "Name return " + name);

                    // The tapped name is only logged. The caller receives result code 2 with no
                    // data.
                    ListActivity.this.setResult(2);
                    ListActivity.this.finish();


                }
            });
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(list_spinner_adapter);

            backbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ListActivity.this.finish();
                }
            });

        } else if (Check.equalsIgnoreCase("multiple")) {
            doneTV.setVisibility(View.VISIBLE);


            // This adapter constructor takes no click listener, so in multiple mode the screen
            // closes only through done or back.
            list_spinner_adapter = new List_Spinner_Adapter(this, arrayList);

            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(list_spinner_adapter);


            doneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent returnIntent = new Intent();
                    ListActivity.this.setResult(2);
                    ListActivity.this.finish();

                }
            });
            backbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ListActivity.this.finish();
                }
            });

        }
    }

    /**
     * Adds a scroll listener that marks the end of the list while loading is true.
     */
    private void setLoadMore() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. The end test adds the first visible position
                // to the number of visible rows. For example, with 30 items, 8 visible and the
                // first at 22, 22 + 8 = 30 reaches the total, so the footer appears and the offset
                // moves forward by 10.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            // End of list reached: show the load-more footer and advance the offset
                            llLoadmore.setVisibility(View.VISIBLE);
                            offset += 10;
                        }
                    }
                }
            }
        });
    }

    /**
     * For Search Box
     */
    @Override
    public boolean onQueryTextSubmit(String s) {


        // Returning false leaves submit handling to the SearchView default.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Matching is a case-insensitive prefix test, so "bu" matches "Bulldog" but not "Labrador
        // Bull". An empty query restores the full list.
        if (!TextUtils.isEmpty(newText)) {
            arrayListTemp.clear();

            for (String name : arrayList) {
                if (name.toLowerCase().startsWith(newText.toLowerCase())) {
                    arrayListTemp.add(name);
                }
            }
            // The adapter receives the shared buffer, which the next non-empty query clears and
            // refills.
            list_spinner_adapter.setData(arrayListTemp);

        } else {
            list_spinner_adapter.setData(arrayList);

        }
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    private void getClinicList() {

        // The current limit and offset are copied in right before sending, so an offset advanced
        // by the scroll listener applies to the next request.
        limitDto.setLimit(limit);
        limitDto.setOffset(offset);
        ApiInterface apiInterface = ApiClient.getClient(ListActivity.this).create(ApiInterface.class);
        Call<RespClinic> call = apiInterface.getClinicList(limitDto);
        call.enqueue(new Callback<RespClinic>() {
            @Override
            public void onResponse(Call<RespClinic> call, Response<RespClinic> response) {
                // Every response sets loading and hides the dialog and footer, whether or not it
                // succeeded. The failure callback only logs.
                loading=true;
                progressDialog.dismiss();
                llLoadmore.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    respClinic = response.body();
                    // A false success flag shows the server's message in a dialog and leaves the
                    // list unchanged.
                    if (respClinic.getSuccess()) {
                        setClinicSpinner();
                    } else {
                        DialogUtil.okDialog(ListActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RespClinic> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
            }
        });

    }

    private void setClinicSpinner() {
        // The first pass collects names and takes the first clinic's id. An empty response list
        // throws at get(0), which is caught and only logged.
        try {
            if (respClinic != null) {
                for (int i = 0; i < respClinic.getResponse().size(); i++) {
                    clinicList.add("" + respClinic.getResponse().get(i).getVetClinicName());
                }
            }
            clinicId = respClinic.getResponse().get(0).getVetClinicId();

        } catch (Exception e) {
            Log.e("SpinnerException", e.getMessage());
        }
        // clinicList is rebuilt from scratch, so the names added in the try block are dropped and
        // the adapter shows only the latest response's names.
        clinicList = new ArrayList<>();
        if (respClinic != null) {
            for (int i = 0; i < respClinic.getResponse().size(); i++) {
                clinicList.add("" + respClinic.getResponse().get(i).getVetClinicName());
            }
        }
        // Replaces the shown data with clinic names. arrayList is unchanged, so a later search
        // still filters the strings from the intent.
        list_spinner_adapter.setData(clinicList);
    }

}
