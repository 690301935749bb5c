/*
 * Fetches the answers a pet owner gave in the symptom checker for one appointment and shows them
 * with the pet's profile. onCreate reads the appointment id from the intent, attaches an empty
 * attachment list, and starts getSymptomAnswers, which posts the id asynchronously. On a
 * successful reply the "response" object is parsed with Gson into symptomAnswerResponse, and
 * setData then fills the pet details, the three answers and the attachment row. Errors from the
 * network, from parsing or from setData end as a short toast, with the progress bar hidden.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.FilesAdapter;
import com.zalvalin.petpanion.model.SymptomAnswerResponse;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SymptomCheckerAnswerActivity extends AppCompatActivity {

    @BindView(R.id.iv_profile)
    ImageView ivProfile;
    @BindView(R.id.tv_petname)
    TextView tvPetName;
    @BindView(R.id.tv_petbreed)
    TextView tvPetbreed;
    @BindView(R.id.tv_neutered)
    TextView tvNeutered;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_first_answer)
    TextView tvFirstAnswer;
    @BindView(R.id.tv_second_answer)
    TextView tvSecondAnswer;
    @BindView(R.id.tv_third_answer)
    TextView tvThirdAnswer;
    @BindView(R.id.rv_attachments)
    RecyclerView rv_attachments;
    @BindView(R.id.tv_petSymptoms)
    TextView tvPetSymptoms;
    @BindView(R.id.tv_attach)
    TextView tvAttach;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    TextView tvAccept;
    TextView tvDecline;

    /**
     * Written only by the getSymptomAnswers callback and read by setData, so it stays null until a
     * successful reply arrives.
     */
    SymptomAnswerResponse symptomAnswerResponse;
    Integer petId;
    ApiInterface apiService;
    FilesAdapter filesAdapter;
    String firstAnswer, secondAnswer, thirdAnswer;
    String consultationType;
    String from;
    int vetUserId;
    /**
     * Sent only when newAppointmentId is 0 and this value is non-zero; with both at 0 the request
     * carries no appointment id.
     */
    int quickAppoitmentId = 0;
    int newAppointmentId = 0;
    /**
     * Starts empty so the list can be attached before any data arrives; setData replaces it with
     * the fixed-size list from splitting the file names.
     */
    List<String> attachments = new ArrayList<>();

    int recordVideoForVet = 2;
    int recordAudioForVet = 2;

    @OnClick(R.id.iv_back)
    public void onClickEdit() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom_checker_answer);
        ButterKnife.bind(this);
        apiService = ApiClient.getClient(this).create(ApiInterface.class);

        vetUserId = SharedPreference.getInstance(this).getInt("vetUserId");

        // getSymptomAnswers only enqueues the call, so setAttachmentsAdapter runs first with the
        // empty list; the reply later builds a fresh adapter over the real files.
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            newAppointmentId = getIntent().getIntExtra("newAppointmentId", 0);
            getSymptomAnswers();
            setAttachmentsAdapter();
        }


    }

    /**
     * Each call builds a new adapter over whatever attachments points to at that moment, laid out
     * as one horizontal row.
     */
    private void setAttachmentsAdapter() {
        filesAdapter = new FilesAdapter(attachments, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_attachments.setLayoutManager(linearLayoutManager);
        rv_attachments.setAdapter(filesAdapter);

    }


    /**
     * Shows the progress bar, builds a request map with one appointment id and a fixed flag, and
     * enqueues it; both callbacks run on the main thread and hide the bar first.
     */
    private void getSymptomAnswers() {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
        Map<String, Object> requestMap = new HashMap<>();

        // A new appointment id takes precedence; the quick advice id is only the fallback.
        if (newAppointmentId != 0) {
            requestMap.put("new_appointment_id", newAppointmentId);
        } else if (quickAppoitmentId != 0) {
            requestMap.put("quick_advice_appointment_id", quickAppoitmentId);
        }

        // Sent with the value 2 on every request, whichever id is used.
        requestMap.put("isComingFromNotification", 2);

        apiService.callForGetSymptomCheckerAnswers(requestMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for non-2xx replies, so such a reply only hides the
                // progress bar and shows nothing else.
                if (response.body() != null) {
                    try {
                        String jsonResponse = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        // optBoolean yields false when "success" is missing, so a reply without it
                        // is treated as a failure and its message, or an empty string, is toasted.
                        boolean successStatus = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");

                        if (successStatus) {
                            llMain.setVisibility(View.VISIBLE);
                            JSONObject responseObject = jsonObject.optJSONObject("response");

                            // Without a "response" object the main layout is already visible but
                            // stays unfilled.
                            if (responseObject != null) {

                                Gson gson = new Gson();
                                symptomAnswerResponse = gson.fromJson(responseObject.toString(),
                                        SymptomAnswerResponse.class);

                                setData();
                            }

                        } else {
                            Toast.makeText(SymptomCheckerAnswerActivity.this, message, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        // Catches reading and JSON errors, plus anything setData throws, such as a
                        // null pet or fewer than three data entries.
                        e.printStackTrace();
                        Toast.makeText(SymptomCheckerAnswerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures and failed conversions land here; the throwable's message is
                // shown as is.
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
                Toast.makeText(SymptomCheckerAnswerActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fills the views from symptomAnswerResponse; it expects a non-null pet with breed details and
     * at least three entries in data, read by position.
     */
    private void setData() {
        if (symptomAnswerResponse != null) {
            tvPetbreed.setText(symptomAnswerResponse.getPet().getBreedDetail().getBreedName());
            tvPetName.setText(symptomAnswerResponse.getPet().getPetName());

            // The image is loaded only for a non-empty path; otherwise ivProfile keeps whatever
            // the layout set.
            if (symptomAnswerResponse.getPet().getPetImage() != null && !symptomAnswerResponse.getPet().getPetImage().isEmpty()) {
                Glide.with(this).load(symptomAnswerResponse.getPet().getPetImage())
                        .placeholder(R.mipmap.rounded_corner_dog)
                        .into(ivProfile);

            }
            tvPetSymptoms.setText(symptomAnswerResponse.getPet().getPetName() + "'s symptoms");

            // Only 1 counts as neutered; any other value, including 0, writes "Not Neutered" into
            // the same view.
            if (symptomAnswerResponse.getPet().getIsNeutered() == 1) {
                tvNeutered.setVisibility(View.VISIBLE);
            } else {
                tvNeutered.setText("Not Neutered");
            }

            // Only 1 is male; 0 or any other value shows the female label and icon.
            if (symptomAnswerResponse.getPet().getGender() == 1) {
                tvGender.setText("Male");
                ivGender.setImageResource(R.mipmap.ic_male);

            } else {
                tvGender.setText("Female");
                ivGender.setImageResource(R.mipmap.female);

            }

            if (symptomAnswerResponse.getPet() != null && symptomAnswerResponse.getPet().getAge() != null && !symptomAnswerResponse.getPet().getAge().equalsIgnoreCase("")) {

                // Commas become dots, so an age of "2,5" shows as "2.5 yrs"; a null or empty age
                // shows "0.0 yrs".
                String getAgeReplaceString = symptomAnswerResponse.getPet().getAge().replaceAll(",", ".");
                tvAge.setText(getAgeReplaceString + " yrs");

            } else {
                tvAge.setText("0.0 yrs");
            }
            // The first answer is set even when null, while the second is set only when non-null.
            firstAnswer = symptomAnswerResponse.getData().get(0).getAnswer();
            tvFirstAnswer.setText(firstAnswer);

            secondAnswer = symptomAnswerResponse.getData().get(1).getAnswer();
            if (secondAnswer != null) {
                tvSecondAnswer.setText(secondAnswer);
            }
            thirdAnswer = symptomAnswerResponse.getData().get(2).getAnswer();

            if (thirdAnswer != null && !thirdAnswer.isEmpty()) {
                // Show each comma-separated answer as a bullet line
                String thirdAnswerReplaceString = thirdAnswer.replaceAll(",", "\n- ");
                // For "fever,cough" the replace gives "fever\n- cough" and the prefix makes "-
                // fever\n- cough", one bullet per line.
                thirdAnswer = "- " + thirdAnswerReplaceString.substring(0, thirdAnswerReplaceString.length());
            }
            tvThirdAnswer.setText(thirdAnswer);
            // Attached file names come from the third data entry, as one comma-joined string.
            String fileNames = symptomAnswerResponse.getData().get(2).getFiles();
            if (fileNames != null) {
                if (!fileNames.equalsIgnoreCase("")) {
                    tvAttach.setVisibility(View.VISIBLE);
                    // "a.jpg,b.png" splits into two items; no trimming is done, so a space after a
                    // comma stays at the start of the next name.
                    List<String> fileList = Arrays.asList(fileNames.split(","));
                    attachments = fileList;
                    // The adapter must be rebuilt because attachments now points to a new list,
                    // not the one the old adapter holds.
                    setAttachmentsAdapter();
                } else {
                    tvAttach.setVisibility(View.GONE);
                }

            } else {
                tvAttach.setVisibility(View.GONE);
            }
        }
    }
}
