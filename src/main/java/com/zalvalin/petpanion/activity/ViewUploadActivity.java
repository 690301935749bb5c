/*
 * Works out which pet to show from the starting intent, loads that pet's records from the server
 * into a list, and lets a row open its document. Adding a document takes three steps: the system
 * picker returns a content URI, Cloudinary uploads it, and the returned address is posted to the
 * server, after which the list is loaded again. One blocking dialog covers both the upload and the
 * save, while the list call uses its own progress bar. Both server calls send the saved user_id
 * together with petId.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.MedicalRecordAdapter;
import com.zalvalin.petpanion.interfaceListener.MedicalRecordListner;
import com.zalvalin.petpanion.model.respDTO.commonResp.RespCommon;
import com.zalvalin.petpanion.model.respDTO.medicalRecordRes.MedicalRecord;
import com.zalvalin.petpanion.model.respDTO.medicalRecordRes.MedicalRecordRes;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A pet's medical records, from its vet and from the owner. The owner can add a document (an image
 * or a PDF): it goes to Cloudinary and its address is saved as a new record. A row opens the
 * document in WebViewActivity1.
 */
public class ViewUploadActivity extends AppCompatActivity implements MedicalRecordListner {

    /**
     * Request code that onActivityResult checks to tell the picker's result apart from any other.
     */
    private static final int PICK_FILE = 31;

    /**
     * Stays null when the intent holds neither extra, and is then put into both request maps as
     * null.
     */
    Integer petId;
    String petName;
    MedicalRecordAdapter adapter;
    ProgressBar progressBar;
    TextView tvNoResponse;
    WhiteProgressDialog progressDialog;
    SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_upload);
        SegmentUtils.getInstance().callScreen(this, "viewAndUpload");
        sharedPreference = SharedPreference.getInstance(this);
        // Created once here; only the upload path shows or dismisses it, while the list load uses
        // progressBar.
        progressDialog = new WhiteProgressDialog(this, 1);

        // Opened with a PetsDetail from the pet's details, or a PetsList from the clinic pet list.
        PetsDetail petsDetail = (PetsDetail) getIntent().getSerializableExtra("petsDetail");
        PetsList petsList = (PetsList) getIntent().getSerializableExtra("petData");
        // petsDetail wins when both extras are present.
        if (petsDetail != null) {
            petId = petsDetail.getPetId();
            petName = petsDetail.getPetName();
        } else if (petsList != null) {
            petId = petsList.getPetId();
            petName = petsList.getPetName();
        }

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvPetName = findViewById(R.id.tv_pet_name);
        RecyclerView rvMedicalRecord = findViewById(R.id.rv_medical_record);
        progressBar = findViewById(R.id.progress_bar);
        tvNoResponse = findViewById(R.id.tv_no_response);
        TextView tvUpload = findViewById(R.id.tv_upload);

        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.vu_title);
        tvPetName.setText(petName);
        adapter = new MedicalRecordAdapter(this, this);
        rvMedicalRecord.setLayoutManager(new LinearLayoutManager(this));
        rvMedicalRecord.setAdapter(adapter);
        tvUpload.setOnClickListener(v -> pickFile());

        // The first load runs only after the views and adapter exist, because its callback writes
        // directly into them.
        callMedicalRecordListApi();
    }

    private void callMedicalRecordListApi() {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", sharedPreference.getString("user_id"));
        param.put("pet_id", petId);
        ApiClient.getClient(this).create(ApiInterface.class).medicalRecordList(param).enqueue(new Callback<MedicalRecordRes>() {
            @Override
            public void onResponse(Call<MedicalRecordRes> call, Response<MedicalRecordRes> response) {
                progressBar.setVisibility(View.GONE);
                MedicalRecordRes res = response.body();
                // The list is filled only when the call succeeded and returned at least one
                // record. A false success flag, a null body such as on an HTTP error, or an empty
                // list all show the no-records text instead, and the adapter keeps whatever it
                // held before.
                if (res != null && res.getSuccess() && res.getResponse() != null && res.getResponse().getMedicalRecords() != null
                        && !res.getResponse().getMedicalRecords().isEmpty()) {
                    adapter.setData(res.getResponse().getMedicalRecords());
                    tvNoResponse.setVisibility(View.GONE);
                } else {
                    tvNoResponse.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MedicalRecordRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
                Toast.makeText(ViewUploadActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDownload(int pos, MedicalRecord item) {
        startActivity(new Intent(this, WebViewActivity1.class)
                .putExtra("title", "Documents")
                .putExtra("url", item.getRecords()));
    }

    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The wildcard type lets the picker take a list of types, and EXTRA_MIME_TYPES then
        // narrows the choice to images and PDFs.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), PICK_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK or no URI, and nothing is
        // uploaded.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadFile(data.getData());
        }
    }

    private void uploadFile(Uri uri) {
        progressDialog.show();
        // With resource_type "auto", Cloudinary classifies the file itself, so images and PDFs go
        // through the same call; the callbacks arrive later.
        MediaManager.get().upload(uri).option("resource_type", "auto").callback(new UploadCallback() {
            @Override
            public void onStart(String requestId) {
            }

            @Override
            public void onProgress(String requestId, long bytes, long totalBytes) {
            }

            @Override
            public void onSuccess(String requestId, Map resultData) {
                // The result map's "url" entry is the stored file's address; without it nothing is
                // saved and the dialog just closes.
                String url = (String) resultData.get("url");
                if (url != null) {
                    // The dialog stays open through this call and is closed in its callback.
                    callUploadRecordApi(url);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(String requestId, ErrorInfo error) {
                progressDialog.dismiss();
                Toast.makeText(ViewUploadActivity.this, error.getDescription(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReschedule(String requestId, ErrorInfo error) {
            }
        }).dispatch();
    }

    private void callUploadRecordApi(String url) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", sharedPreference.getString("user_id"));
        param.put("pet_id", petId);
        param.put("records", url);
        ApiClient.getClient(this).create(ApiInterface.class).uploadRecord(param).enqueue(new Callback<RespCommon>() {
            @Override
            public void onResponse(Call<RespCommon> call, Response<RespCommon> response) {
                progressDialog.dismiss();
                RespCommon res = response.body();
                // On success the upload is reported to Segment with the pet id, and the list is
                // reloaded so the new record appears.
                if (res != null && res.getSuccess()) {
                    Properties properties = new Properties();
                    properties.put("pet_id", petId);
                    SegmentUtils.getInstance().callTrack(ViewUploadActivity.this, SegmentUtils.TRACK.DOCUMENT_UPLOADED, properties);
                    SegmentUtils.getInstance().callScreen(ViewUploadActivity.this, "docUploaded");
                    callMedicalRecordListApi();
                } else if (res != null) {
                    Toast.makeText(ViewUploadActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RespCommon> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ViewUploadActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
