/*
 * Shows a pet's clinical records in two tabs, a consultation history list and an attachments list,
 * each filled by a server call. onCreate reads the pet and appointment ids from the intent, builds
 * the API client, attaches adapters to both RecyclerViews and then loads the history tab. Tapping
 * a tab header switches which RecyclerView is visible, restyles both headers and reloads that
 * tab's data. Each success callback builds a new adapter over the freshly parsed list and installs
 * it. The progress bar is shown before each request and hidden in both the response and failure
 * callbacks.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.ClinicalAttachmentsAdapter;
import com.zalvalin.petpanion.adapter.ClinicalHistoryAdapter;
import com.zalvalin.petpanion.adapter.ConsultationHistoryAdapter;
import com.zalvalin.petpanion.model.ClinicalHistoryData;
import com.zalvalin.petpanion.model.PetClinicalNotesData;
import com.zalvalin.petpanion.model.respDTO.medicalRecordRes.MedicalRecord;
import com.zalvalin.petpanion.model.respDTO.medicalRecordRes.MedicalRecordRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SharedPreference;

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

public class ClinicalNoteActivity extends AppCompatActivity {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_attachments)
    RecyclerView rvAttachments;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_attachments)
    TextView tvAttachments;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    SharedPreference sharedPreference;
    /**
     * Sent as pet_id by both the consultation and medical record requests; stays 0 when the intent
     * lacks the extra.
     */
    int petId;
    ApiInterface apiInterface;
    /**
     * Backing list for the attachments adapter; callPetRecordListAPi replaces the whole list
     * object rather than filling it.
     */
    List<MedicalRecord> medicalRecordList = new ArrayList<>();
    /**
     * getHistory appends to this list without clearing it, and the history tab handler clears it
     * before reloading.
     */
    List<ClinicalHistoryData> clinicalHistoryDataList = new ArrayList<>();
    /**
     * Rebuilt as a new list on each successful consultation response, so earlier results are never
     * appended to.
     */
    List<PetClinicalNotesData> petClinicalNotesDataList = new ArrayList<>();
    ClinicalAttachmentsAdapter clinicalAttachmentsAdapter;
    ClinicalHistoryData clinicalHistoryDataModal;
    ClinicalHistoryAdapter clinicalHistoryAdapter;
    ConsultationHistoryAdapter consultationHistoryAdapter;
    PetClinicalNotesData petClinicalNotesData;
    /**
     * Sent only by getHistory, as new_appointment_id.
     */
    int newAppointmentId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinical_note);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // Both ids fall back to 0 when the extra is absent, and that 0 is sent to the server
            // unchanged.
            petId = getIntent().getIntExtra("petId", 0);
            newAppointmentId = getIntent().getIntExtra("newAppointmentId", 0);
        }
        sharedPreference=SharedPreference.getInstance(this);
        apiInterface= ApiClient.getClient(this).create(ApiInterface.class);

        // Must run after ButterKnife.bind, because it uses the bound RecyclerViews. It also
        // creates the attachments adapter that onViewAttachment later clears, so that field is
        // non-null from here on.
        setAdapter();
        callConsultationHistory();
    }
    /**
     * Wraps the current history and attachment list fields in new adapters with vertical linear
     * layouts. getHistory calls it again after appending, which rebuilds both adapters over the
     * same list objects.
     */
    private void setAdapter() {
        clinicalAttachmentsAdapter = new ClinicalAttachmentsAdapter(ClinicalNoteActivity.this, medicalRecordList);
        rvAttachments.setAdapter(clinicalAttachmentsAdapter);
        rvAttachments.setLayoutManager(new LinearLayoutManager(ClinicalNoteActivity.this));

        clinicalHistoryAdapter = new ClinicalHistoryAdapter(ClinicalNoteActivity.this, clinicalHistoryDataList);
        rvHistory.setAdapter(clinicalHistoryAdapter);
        rvHistory.setLayoutManager(new LinearLayoutManager(ClinicalNoteActivity.this));
    }
    /**
     * Requests clinic notes for newAppointmentId. Each item of response.data is parsed with Gson
     * into ClinicalHistoryData and appended to clinicalHistoryDataList. On success=false the
     * server message is toasted; missing or empty data appends nothing; a JSON or I/O error is
     * caught and only printed.
     */
    private void getHistory() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("new_appointment_id", newAppointmentId);
        apiInterface.callForGetClinicNotesList(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.setVisibility(View.GONE);
                // For a non-2xx reply Retrofit's body() is null, so such a reply only hides the
                // spinner.
                if (response.body() != null) {
                    try {
                        // string() consumes the body, so it can be read only once.
                        String responseBodyStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseBodyStr);
                        // optBoolean yields false when success is absent or not a boolean, so a
                        // malformed reply takes the toast branch. optString gives an empty message
                        // in that case.
                        boolean status = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (status) {
                            JSONObject response1 = jsonObject.optJSONObject("response");
                            if (response1 != null) {
                                JSONArray dataArray = response1.optJSONArray("data");
                                if (dataArray != null && dataArray.length() > 0) {
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject jsonObject1 = dataArray.getJSONObject(i);
                                        Gson gson = new Gson();
                                        clinicalHistoryDataModal = gson.fromJson(jsonObject1.toString(), ClinicalHistoryData.class);
                                        clinicalHistoryDataList.add(clinicalHistoryDataModal);
                                    }
                                    setAdapter();
                                }
                            }
                        } else {
                            Toast.makeText(ClinicalNoteActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
                Toast.makeText(ClinicalNoteActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Posts pet_id, apiFrom=1 and the logged-in user id, parses response.data into a fresh
     * petClinicalNotesDataList and shows it through ConsultationHistoryAdapter.
     */
    private void callConsultationHistory() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, Integer> params = new HashMap<>();
        params.put("pet_id",petId);
        params.put("apiFrom",1);
        // The stored user_id must parse as an integer. Otherwise Integer.valueOf throws
        // NumberFormatException before the request is queued.
        params.put("user_id", Integer.valueOf(SharedPreference.getInstance(ClinicalNoteActivity.this).getString("user_id")));
        apiInterface.callForPetClinicalNotes(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.setVisibility(View.GONE);
                // A non-2xx status is checked here explicitly, and such a reply shows nothing.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            String responseBodyStr = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseBodyStr);
                            boolean status = jsonObject.optBoolean("success");
                            String message = jsonObject.optString("message");
                            if (status) {
                                JSONObject response1 = jsonObject.optJSONObject("response");
                                if (response1 != null) {
                                    // The list is replaced as soon as a response object arrives,
                                    // but the adapter is swapped only when data has items. An
                                    // empty result therefore leaves the previous adapter and its
                                    // rows on screen.
                                    petClinicalNotesDataList = new ArrayList<>();
                                    JSONArray dataArray = response1.optJSONArray("data");
                                    if (dataArray != null && dataArray.length() > 0) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                                            Gson gson = new Gson();
                                            petClinicalNotesData = gson.fromJson(jsonObject1.toString(), PetClinicalNotesData.class);
                                            petClinicalNotesDataList.add(petClinicalNotesData);
                                        }
                                        addDataOnAdapter();
                                    }
                                }
                            } else {
                                Toast.makeText(ClinicalNoteActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
            }
        });
    }
    /**
     * Puts a new ConsultationHistoryAdapter on rvHistory in place of whatever adapter it held,
     * including the ClinicalHistoryAdapter from setAdapter. After the first non-empty load, the
     * history tab shows consultation notes.
     */
    private void addDataOnAdapter() {
        consultationHistoryAdapter = new ConsultationHistoryAdapter(this, petClinicalNotesDataList);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(consultationHistoryAdapter);
    }
    /**
     * Fetches the pet's medical records as a typed MedicalRecordRes and shows them in the
     * attachments list. user_id goes out as the stored string, not parsed as in
     * callConsultationHistory, and a local ApiInterface is built instead of using the field.
     */
    public void callPetRecordListAPi() {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", sharedPreference.getString("user_id"));
        param.put("pet_id", petId);
        ApiInterface apiInterface = ApiClient.getClient(ClinicalNoteActivity.this).create(ApiInterface.class);
        Call<MedicalRecordRes> call = apiInterface.medicalRecordList(param);
        call.enqueue(new Callback<MedicalRecordRes>() {
            @Override
            public void onResponse(Call<MedicalRecordRes> call, Response<MedicalRecordRes> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    MedicalRecordRes medicalRecordRes = response.body();
                    if (medicalRecordRes != null) {
                        if (medicalRecordRes.getSuccess()) {
                            medicalRecordRes.getResponse().getMedicalRecords().size();
                            // This assigns a new list object, and the existing attachments adapter
                            // still holds the old one. That is why a new attachments adapter is built next.
                            medicalRecordList = medicalRecordRes.getResponse().getMedicalRecords();
                            clinicalAttachmentsAdapter = new ClinicalAttachmentsAdapter(ClinicalNoteActivity.this, medicalRecordList);
                            rvAttachments.setAdapter(clinicalAttachmentsAdapter);
                            clinicalAttachmentsAdapter.notifyDataSetChanged();
                        }  else {
                            // On success=false the server message is toasted and the attachments
                            // adapter is left unchanged.
                            Toast.makeText(ClinicalNoteActivity.this, medicalRecordRes.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MedicalRecordRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
            }
        });

    }

    /**
     * History tab handler: empties clinicalHistoryDataList, shows rvHistory, highlights the left
     * tab and dims the right, then reloads consultation notes. Each tap starts a new request.
     */
    @OnClick({R.id.tv_history})
    public void onViewClicked(View view) {
        if (clinicalHistoryDataList.size() > 0) {
            clinicalHistoryDataList.clear();
        }
        rvHistory.setVisibility(View.VISIBLE);
        rvAttachments.setVisibility(View.GONE);
        tvHistory.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvHistory.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_tab));
        tvAttachments.setTextColor(ContextCompat.getColor(this, R.color.colorSeekBarDefault));
        callConsultationHistory();
        tvAttachments.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_tab_white));

    }

    /**
     * Back arrow handler; it closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Attachments tab handler: clears the current adapter's records, reverses the visibility and
     * tab styling, then refetches medical records.
     */
    @OnClick(R.id.tv_attachments)
    public void onViewAttachment(View view) {
        clinicalAttachmentsAdapter.clearRecordList();
        rvHistory.setVisibility(View.GONE);
        rvAttachments.setVisibility(View.VISIBLE);
        tvHistory.setTextColor(ContextCompat.getColor(this, R.color.colorSeekBarDefault));
        tvHistory.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_left_tab_white));
        tvAttachments.setTextColor(ContextCompat.getColor(this,R.color.white));
        tvAttachments.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_right_tab));
        callPetRecordListAPi();
    }
}
