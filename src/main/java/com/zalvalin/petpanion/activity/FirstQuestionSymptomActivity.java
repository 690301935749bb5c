/*
 * Collects a pet's symptoms as the first step of a symptom questionnaire. It reads the pet, the
 * payment and consultation settings and the appointment request from the launching intent, shows
 * the pet's name, breed and photo, and lists the chosen symptoms in a RecyclerView backed by
 * selectedSymptomsList. Symptoms are added by tapping chips built from the user's earlier answers
 * fetched from the server, or by picking them in SelectSymptomsActivity, whose result replaces the
 * list in onActivityResult. onViewNext joins the selected option texts into one comma-terminated
 * string and forwards it, with the received extras, to SecondQuestionSymptomActivity. setData must
 * run before callForPreviousSymptoms because it sets the petId sent in the request.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.SelectedAnswersAdapter;
import com.zalvalin.petpanion.model.FirstAnswerModel;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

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

public class FirstQuestionSymptomActivity extends AppCompatActivity {

    @BindView(R.id.iv_profile)
    ImageView ivProfile;
    @BindView(R.id.tv_name)
    TextView tvPetName;
    @BindView(R.id.tv_petbreed)
    TextView tvPetbreed;
    @BindView(R.id.tv_que)
    TextView tvQue;
    @BindView(R.id.recyclerview_answers)
    RecyclerView recyclerViewAnswers;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    /**
     * Pet received as the "pet_model" extra; when it is absent the header stays empty and petId
     * stays 0.
     */
    PetsList petsListModel;
    /**
     * Read from the intent only when isImmediateAdvice is false; otherwise it stays null and is
     * forwarded to the next screen as null.
     */
    ScheduleNewAppointmentRequest scheduleNewAppointmentRequest;
    boolean isImmediateAdvice;
    int consulationType, isShowPaymentPage, userSubscriptionId;

    /**
     * Backing list of selectedAnswersAdapter. The adapter is built around this reference, so code
     * that assigns a new list to the field (onActivityResult) must call setAdapter again for the
     * RecyclerView to show it.
     */
    List<FirstAnswerModel> selectedSymptomsList = new ArrayList<>();
    List<FirstAnswerModel> _selectedSymptomsList = new ArrayList<>();
    @BindView(R.id.tv_symptom)
    TextView tvSymptom;
    SelectedAnswersAdapter selectedAnswersAdapter;
    LinearLayoutManager manager;
    /**
     * Sent as pet_id to the server; it stays 0 when there is no pet model or the model's id is
     * null.
     */
    int petId = 0;

    List<String> stringList = new ArrayList<>();
    @BindView(R.id.cgPreviousSymptoms)
    ChipGroup cgPreviousSymptoms; FirstAnswerModel previousAnswerModel;
    /**
     * Holds every answer parsed from the previous-answers response; each chip's click handler
     * searches it by option text.
     */
    List<FirstAnswerModel> previousAnswerModelList = new ArrayList<>();
Chip chip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_question_symptom);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, "FirstQuestion");
        if (getIntent() != null) {
            petsListModel = (PetsList) getIntent().getSerializableExtra("pet_model");
            isShowPaymentPage = getIntent().getIntExtra("isShowPaymentPage", 0);
            userSubscriptionId = getIntent().getIntExtra("userSubscriptionId", 0);
            isImmediateAdvice = getIntent().getBooleanExtra("isImmediateAdvice", false);
            consulationType = getIntent().getIntExtra("consultationType", 0);
            // The appointment request is read only for scheduled consultations; the
            // immediate-advice flow skips it.
            if(!isImmediateAdvice) {
                scheduleNewAppointmentRequest = (ScheduleNewAppointmentRequest) getIntent().getSerializableExtra("scheduleAppointmentRequest");
            }

        }
        // setData is skipped without a pet model, so the views keep their layout defaults.
        if (petsListModel != null) {

            setData();
        }
        // The adapter must exist before any chip can be tapped, because the chip click handler
        // calls selectedAnswersAdapter.notifyDataSetChanged; the request started next can only add
        // chips after this point.
        setAdapter();
        callForPreviousSymptoms();
        addListeners();
    }

    private void addListeners() {
        cgPreviousSymptoms.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                group.getCheckedChipId();
                Toast.makeText(FirstQuestionSymptomActivity.this, String.valueOf(checkedId), Toast.LENGTH_SHORT).show();
            }
        });   }


    /**
     * Posts user_id (from SharedPreference) and pet_id, then parses the body by hand, expecting
     * success true with response.data as an array. Gson turns each element into a
     * FirstAnswerModel, and chips are built only when the array has at least one entry. A null
     * body does nothing, parse errors are printed and ignored, and a network failure shows the
     * error message as a toast.
     */
    private void callForPreviousSymptoms() {
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", SharedPreference.getInstance(this).getString("user_id"));
        param.put("pet_id", petId);
        apiInterface.callForGetPreviousAnswers(param).enqueue(new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        // ResponseBody.string() consumes the stream, so the body is read once into
                        // this local and parsed from there.
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (success) {
                            JSONObject tempJson = jsonObject.optJSONObject("response");
                            if (tempJson != null) {
                                JSONArray jsonArray = tempJson.optJSONArray("data");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        Gson gson = new Gson();
                                        previousAnswerModel = gson.fromJson(jsonObject1.toString(), FirstAnswerModel.class);
                                        previousAnswerModelList.add(previousAnswerModel);
                                    }

                                    setPreviousAnswersList();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            public void onFailure(Call<ResponseBody> call, Throwable th) {
                th.printStackTrace();
                Toast.makeText(FirstQuestionSymptomActivity.this, th.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one chip per previous answer and adds it to cgPreviousSymptoms. The option text is
     * also stored as the chip's tag so the click handler can find the matching model.
     */
    private void setPreviousAnswersList() {
        for (FirstAnswerModel model : previousAnswerModelList) {
            Log.e("TAG", "setPreviousAnswersList: ");
            chip = new Chip(cgPreviousSymptoms.getContext());
            chip.setText(model.getOption());
            chip.setClickable(true);
            chip.setChipCornerRadius(10);
            chip.setChipStrokeWidth(2);
            chip.setTag(model.getOption());
            chip.setChipBackgroundColorResource(R.color.white);
            chip.setChipStrokeColorResource(R.color.colorPink);
            // A tap marks the matching previous answer selected and adds a copy holding only its
            // option and optionId to selectedSymptomsList. The copy is added only if no entry with
            // the same optionId is already there, so tapping "Cough" twice adds it once. Because
            // matching compares option text, two answers sharing one text are both handled by a
            // single tap.
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < previousAnswerModelList.size(); i++) {
                        if (v.getTag().equals(previousAnswerModelList.get(i).getOption())) {
                            previousAnswerModelList.get(i).setSelected(true);

                            FirstAnswerModel answerModel = new FirstAnswerModel();
                            answerModel.setOption(previousAnswerModelList.get(i).getOption());
                            answerModel.setOptionId(previousAnswerModelList.get(i).getOptionId());

                            boolean isAdd = false;
                            for (int indexInner = 0; indexInner < selectedSymptomsList.size(); indexInner++) {
                                if (selectedSymptomsList.get(indexInner).getOptionId() == previousAnswerModelList.get(i).getOptionId()) {
                                    isAdd = true;
                                    break;
                                }
                            }
                            if (!isAdd) {
                                answerModel.setSelected(true);
                                selectedSymptomsList.add(answerModel);
                            }

                            // The list is refreshed even when nothing was added, since the matched
                            // model's selected flag has changed.
                            selectedAnswersAdapter.notifyDataSetChanged();

                        }

                    }

                }
            });
            cgPreviousSymptoms.addView(chip);
        }
    }

    private void setData() {
        // A null pet id keeps petId at its default of 0.
        if(petsListModel.getPetId() != null) {
            petId = petsListModel.getPetId();
        }

        tvPetbreed.setText(petsListModel.getBreedName());
        tvPetName.setText(petsListModel.getPetName());
        // For a pet named Max this shows "Please select Max's symptom(s)".
        tvQue.setText("Please select " + petsListModel.getPetName() + "'s symptom(s)");
        // Glide loads the photo only for a non-empty image value, showing the placeholder while it
        // loads; otherwise the layout's image stays.
        if (petsListModel.getPetImage() != null && !petsListModel.getPetImage().isEmpty()) {
            Glide.with(this).load(petsListModel.getPetImage()).placeholder(R.mipmap.rounded_corner_dog).into(ivProfile);
        }
    }

    /**
     * Creates a new adapter over whatever list the field holds now; onActivityResult calls it
     * again after replacing the list.
     */
    private void setAdapter() {
        selectedAnswersAdapter = new SelectedAnswersAdapter(selectedSymptomsList);
        manager = new LinearLayoutManager(this);
        recyclerViewAnswers.setLayoutManager(manager);
        recyclerViewAnswers.setAdapter(selectedAnswersAdapter);
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    @OnClick(R.id.rl_)
    public void onView() {
        // Passes the current selection to SelectSymptomsActivity; request code 3 is the one
        // onActivityResult handles.
        Intent intent = new Intent(this, SelectSymptomsActivity.class);
        intent.putExtra("selected_symptomsList", (Serializable) selectedSymptomsList);
        startActivityForResult(intent, 3);
    }
    @OnClick(R.id.tv_next_)
    public void onViewNext() {
        if (isValidEntry()) {
            StringBuilder stringBuilder = new StringBuilder();
            // Takes the list back from the adapter so that selection changes made through the
            // adapter are the ones sent on.
            selectedSymptomsList = selectedAnswersAdapter.getSymptomsList();
            if (selectedSymptomsList != null) {
                // Only selected entries are joined, each followed by a comma: selected "Cough" and
                // "Fever" give "Cough,Fever,".
                for (int i = 0; i < selectedSymptomsList.size(); i++) {
                    if (selectedSymptomsList.get(i).isSelected()) {
                        stringBuilder.append(selectedSymptomsList.get(i).getOption());
                        stringBuilder.append(",");
                    }
                }
            }
            String answers = stringBuilder.toString();

            Intent intent = new Intent(this, SecondQuestionSymptomActivity.class);
            intent.putExtra("pet_model", petsListModel);
            intent.putExtra("firstAnswer", answers);
            intent.putExtra("isImmediateAdvice", isImmediateAdvice);
            intent.putExtra("consultationType", consulationType);
            intent.putExtra("isShowPaymentPage", isShowPaymentPage);
            intent.putExtra("userSubscriptionId", userSubscriptionId);
            // Forwarded as received, so it is null in the immediate-advice flow.
            intent.putExtra("scheduleAppointmentRequest", scheduleNewAppointmentRequest);
            startActivity(intent);
        }
    }

    /**
     * Blocks navigation with a toast unless at least one entry in selectedSymptomsList has its
     * selected flag set.
     */
    private boolean isValidEntry() {
        if (!isSelectedData()) {
            Toast.makeText(this, "Please select symptom", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean isSelectedData() {
        boolean flag = false;
        if (selectedSymptomsList != null) {
            for (int i = 0; i < selectedSymptomsList.size(); i++) {
                if (selectedSymptomsList.get(i).isSelected()) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 3 with RESULT_OK is handled. A missing or empty returned list
            // leaves the current selection unchanged; otherwise the list is rebuilt from the
            // selected entries only and the adapter is recreated around it.
            if (requestCode == 3) {
                if (resultCode == RESULT_OK) {
                    List<FirstAnswerModel> firstAnswerModels = (List<FirstAnswerModel>) data.getSerializableExtra("selected_symptomsList");
                    if (firstAnswerModels != null && firstAnswerModels.size() > 0) {
                        selectedSymptomsList = new ArrayList<>();
                        for (FirstAnswerModel model : firstAnswerModels) {
                            if (model.isSelected()) {
                                selectedSymptomsList.add(model);
                            }
                        }

                        setAdapter();
                        selectedAnswersAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

}
