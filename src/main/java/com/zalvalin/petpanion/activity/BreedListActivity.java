/*
 * Lets the user pick a pet breed and returns it to the calling activity. It fetches one of two
 * breed lists, chosen by the "breed_type" extra, and keeps the full result in breedList. The inner
 * adapter shows either that list or a filtered copy built from the search box text. Tapping a row
 * sends the breed's name and id back with RESULT_OK and closes the screen. The progress bar stays
 * visible until data or an error arrives.
 */
package com.zalvalin.petpanion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.respBreed.BreedDtoList;
import com.zalvalin.petpanion.model.respDTO.respBreed.RespBreed;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inner adapter reaches this activity's progressBar, setResult and finish, so it lives inside
 * this class.
 */
public class BreedListActivity extends AppCompatActivity {

    @BindView(R.id.rv_breed_list)
    RecyclerView rvBreedList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.progressBar_cyclic_breed)
    ProgressBar progressBar;

    BreedAdapter breedAdapter;
    /**
     * Holds the full, unfiltered list from the server, which filterList always searches.
     */
    List<BreedDtoList> breedList;
    /**
     * 1 selects getBreedList and 2 selects getCatBreeds in callBreedList. It is 0 when the extra
     * is absent.
     */
    int breedType=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breed_list);
        ButterKnife.bind(this);
        progressBar.setVisibility(View.VISIBLE);
        SegmentUtils.getInstance().callScreen(BreedListActivity.this, this.getClass().getSimpleName());

        tvTitle.setText("Breeds");

        // Starts empty so the adapter reports zero rows until the response arrives.
        breedList = new ArrayList<>();
        breedAdapter = new BreedAdapter(BreedListActivity.this, breedList);
        rvBreedList.setLayoutManager(new LinearLayoutManager(this));
        rvBreedList.setAdapter(breedAdapter);

        breedType = getIntent().getIntExtra("breed_type", 0);

        callBreedList();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Text that is blank after trimming restores the full list. Other text is passed
                // untrimmed, so trailing spaces must match too.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    filterList(editable.toString());
                }else {
                    filterList("");
                }

            }
        });
    }


    /**
     * Case-insensitive substring match on breed names, e.g. "ret" matches "Golden Retriever". It
     * builds a new list each time, and breedList itself is never changed.
     */
    void filterList(String text){

        List<BreedDtoList> filterdNames = new ArrayList<>();

        if(text.equalsIgnoreCase("")){

            filterdNames.addAll(breedList);
        }else {
            //looping through existing elements
            for (BreedDtoList breedDto : breedList) {
                //if the existing elements contains the search input
                if (breedDto.getBreedName().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filterdNames.add(breedDto);
                }
            }
        }

        // Shows the result, and setBreedData also hides the progress bar.
        breedAdapter.setBreedData(filterdNames);
    }

    /**
     * Picks the endpoint from breedType and loads the list asynchronously.
     */
    private void callBreedList(){
        ApiInterface apiService = ApiClient.getClient(BreedListActivity.this).create(ApiInterface.class);
        Call<RespBreed> call = null;
        if (breedType == 1)
            call = apiService.getBreedList();
        else if (breedType == 2)
            call = apiService.getCatBreeds();

        call.enqueue(new Callback<RespBreed>() {
            @Override
            public void onResponse(Call<RespBreed> call, Response<RespBreed> response) {
                final RespBreed breedResp = response.body();
                // A missing body hides the progress bar and shows a generic retry message instead
                // of reading the response.
                if (breedResp == null) {
                    progressBar.setVisibility(View.GONE);
                    DialogUtil.okDialog(BreedListActivity.this, "Unable to load breeds. Please try again.");
                    return;
                }
                if (breedResp.getSuccess()) {
                    // breedList is replaced first, so later searches filter the new data, and the
                    // same list is then shown unfiltered.
                    breedList = response.body().getResponse();
                    breedAdapter.setBreedData(breedList);
                } else {
                    DialogUtil.okDialog(BreedListActivity.this, response.body().getMessage());

                }

            }

            @Override
            public void onFailure(Call<RespBreed> call, Throwable t) {
                // Network failure hides the progress bar and shows a connection message.
                Log.e("error", t.getMessage() + "===");
                progressBar.setVisibility(View.GONE);
                DialogUtil.okDialog(BreedListActivity.this, "Unable to load breeds. Please check your connection and try again.");
            }
        });
    }



    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Shows whatever list it was last given, which is the full list or a filtered copy.
     */
    class BreedAdapter extends RecyclerView.Adapter<BreedAdapter.ViewHolder> {

        Context mContext;
        /**
         * Separate from the activity's breedList, and replaced on every filter or load.
         */
        List<BreedDtoList> breedList;

        public BreedAdapter(Context context, List<BreedDtoList> list) {
            mContext = context;
            breedList = list;
        }

        /**
         * Every data change comes through here, which is also where the loading indicator is
         * hidden.
         */
        public void setBreedData(List<BreedDtoList> list) {
            this.breedList = list;
            progressBar.setVisibility(View.GONE);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_breedlist_adapter, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.tvBreed.setText(breedList.get(position).getBreedName());
            // Reads the row by position from the list shown at bind time, and returns its name and
            // id to the caller before finishing.
            holder.tvBreed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("breed_name", breedList.get(position).getBreedName());
                    returnIntent.putExtra("breed_id", breedList.get(position).getBreedId());
                    setResult(RESULT_OK, returnIntent);
                    finish();

                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the rows currently shown, not the full server list.
            return breedList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvBreed;

            public ViewHolder(View itemView) {
                super(itemView);
                tvBreed = (TextView) itemView.findViewById(R.id.tv_breed);
            }
        }
    }
}
