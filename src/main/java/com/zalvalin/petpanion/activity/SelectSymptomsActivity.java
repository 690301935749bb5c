/*
 * Shows a searchable list of symptoms fetched from the server and returns the ones the user ticked
 * to the calling screen. onCreate takes any earlier selection from the intent, installs a search
 * listener and an empty adapter, then loads the list with an empty search. Each text change sends
 * a new request, and symptomsCall holds the latest one so callbacks from older requests are
 * dropped. A successful reply rebuilds answerModelList, gives it a fresh adapter and re-marks
 * entries whose option id appears in the earlier selection. The done button sends the adapter's
 * list back with RESULT_OK only if at least one entry is selected.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.SymptomAnswersAdapter;
import com.zalvalin.petpanion.model.FirstAnswerModel;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSymptomsActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview_symptoms)
    RecyclerView recyclerViewAnswers;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    private int page;
    private int page_size = 50;
    /**
     * Static, so it is shared by every instance. It is set when a request starts and reset only by
     * the callbacks of the newest request.
     */
    public static boolean isLoading;
    LinearLayoutManager manager;
    SymptomAnswersAdapter symptomAnswersAdapter;
    /**
     * Replaced from the intent in onCreate, so it is null when no selected_symptomsList extra was
     * passed; filterList checks for that case.
     */
    List<FirstAnswerModel> selectedSymptomsList = new ArrayList<>();

    private boolean isLastPage;
    List<FirstAnswerModel> answerModelList = new ArrayList<>();
    FirstAnswerModel firstAnswerModel;
    private Call<ResponseBody> symptomsCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_symptoms);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        ButterKnife.bind(this);
        page = 1;
        if (getIntent() != null) {
            selectedSymptomsList = (List<FirstAnswerModel>) getIntent().getSerializableExtra("selected_symptomsList");
        }
        searchListener();
        // setAdapter must run before getSymptomsList, because the request's callback calls methods
        // on symptomAnswersAdapter.
        setAdapter();
        getSymptomsList("");
    }


    /**
     * Marks each fetched answer whose getOptionId equals that of any earlier-selected symptom, so
     * past choices stay ticked after a new search. For 20 fetched items and 3 selected ones it
     * makes 60 comparisons. It only sets flags to true and never clears them.
     */
    private void filterList() {
        if (selectedSymptomsList != null && selectedSymptomsList.size() > 0) {
            for (int i = 0; i < answerModelList.size(); i++) {
                for (int j = 0; j < selectedSymptomsList.size(); j++) {
                    if (answerModelList.get(i).getOptionId() == selectedSymptomsList.get(j).getOptionId()) {
                        answerModelList.get(i).setSelected(true);
                    }
                }
            }
        }
        symptomAnswersAdapter.notifyDataSetChanged();
    }


    private void setAdapter() {
        // Called again after each successful load, once answerModelList has been reassigned, so
        // the RecyclerView gets an adapter built from the newest list.
        symptomAnswersAdapter = new SymptomAnswersAdapter(answerModelList);
        manager = new LinearLayoutManager(this);
        recyclerViewAnswers.setLayoutManager(manager);
        recyclerViewAnswers.setAdapter(symptomAnswersAdapter);
    }

    private void searchListener() {
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so typing only spaces searches the same as an empty box. Every edit
                // starts a new request.
                String searchtext = editable.toString().trim();
                getSymptomsList(searchtext);
            }
        });
    }

    @OnClick(R.id.tv_done)
    public void onClickDoneSpeciality() {
        if (symptomAnswersAdapter != null) {
            // The selection sent back comes from the adapter and replaces the list received in the
            // intent.
            selectedSymptomsList = symptomAnswersAdapter.getAnswerModelList();
        }
        if (checkDataisSelected()) {
            Intent intent = new Intent();
            intent.putExtra("selected_symptomsList", (Serializable) selectedSymptomsList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "Please select speciality", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean checkDataisSelected() {
        boolean isSelected = false;
        // Returns true at the first selected entry. An empty list yields false, which shows the
        // toast instead of finishing.
        for (int i = 0; i < selectedSymptomsList.size(); i++) {
            if (selectedSymptomsList.get(i).isSelected()) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    @OnClick(R.id.iv_back)
    public void onViewBack() {
        finish();
    }


    private void getSymptomsList(String search) {
        progressBar.setVisibility(View.VISIBLE);
        isLoading = true;
        Map<String, Object> params = new HashMap<>();
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        // limit and offset are the same for every search, so each request asks for one batch
        // starting at the first record.
        params.put("search", search);
        params.put("limit", 634);
        params.put("offset", 0);
        Call<ResponseBody> callForFAQ = apiInterface.callForFirstQuestionAnswer(params);
        // Stored before enqueueing so the callbacks can tell whether they belong to the newest
        // search.
        symptomsCall = callForFAQ;
        callForFAQ.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply to an older search is ignored entirely, which leaves the progress bar
                // and isLoading to the newest request.
                if (call != symptomsCall) {
                    return;
                }
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                // A reply without a body leaves the current list on screen; only the progress bar
                // is hidden.
                if (response.body() != null) {
                    try {
                        // Every search clears the list first.
                        symptomAnswersAdapter.setAnswerModelList(new ArrayList<>());
                        symptomAnswersAdapter.notifyDataSetChanged();
                        answerModelList = new ArrayList<>();
                        String responce = response.body().string();
                        final JSONObject object = new JSONObject(responce);
                        boolean success = object.optBoolean("success");
                        String message = object.optString("message");
                        // Expects a JSON object with a success flag, a message and, on success, a
                        // response object holding a count and a data array of answer objects.
                        if (success) {
                            JSONObject responseobj = object.getJSONObject("response");
                            int page_size = responseobj.optInt("count");
                            JSONArray jsonArray = responseobj.optJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject answerObj = jsonArray.getJSONObject(i);
                                    Gson gson = new Gson();
                                    firstAnswerModel = gson.fromJson(answerObj.toString(), FirstAnswerModel.class);
                                    answerModelList.add(firstAnswerModel);
                                }
                                setAdapter();
                                // True when the batch is shorter than the count the server
                                // reports. For example, 30 items against a count of 50 sets it,
                                // while 50 against 50 does not.
                                isLastPage = jsonArray.length() < page_size;
                                filterList();
                            } else {
                                isLastPage = true;
                            }
                        } else {
                            // On a failure reply the server's message is shown and the adapter is
                            // given an empty list.
                            Toast.makeText(SelectSymptomsActivity.this, message, Toast.LENGTH_SHORT).show();
                            symptomAnswersAdapter.setAnswerModelList(new ArrayList<>());
                            symptomAnswersAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged. If parsing fails after the clear above,
                        // the screen shows no items.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call != symptomsCall) {
                    return;
                }
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                // Network failures only hide the spinner and show the error text, and the current
                // list stays as it was.
                Toast.makeText(SelectSymptomsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
