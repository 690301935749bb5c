/*
 * Collects the third symptom-checker answer for a pet, lets the user attach images, videos and
 * PDFs that are uploaded through Cloudinary's MediaManager, and then either books an appointment
 * directly or forwards everything to CardListActivity. onCreate reads the earlier answers and the
 * booking request from the launching Intent, requests a price with getAmount, and builds the fixed
 * answer list and the horizontal attachments strip. Each upload finished from a picker result in
 * onActivityResult appends its URL to attachmentsList and a type code to alFileType, and
 * removeItem deletes the same index from both, so the two lists are kept in step by position.
 * onViewNext joins the selected answers, note, URLs and type codes into comma-separated strings,
 * wraps them in three SymptomCheckerAnswer entries, and picks the booking or payment path from
 * isShowPaymentPage.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.ListenerService;
import com.cloudinary.android.callback.UploadCallback;
import com.google.android.gms.common.util.IOUtils;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.AttachmentsAdapter;
import com.zalvalin.petpanion.adapter.ThirdSymptomAdapter;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;
import com.zalvalin.petpanion.model.SymptomCheckerAnswer;
import com.zalvalin.petpanion.model.ThirdSymptomModel;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.Util;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import gun0912.tedbottompicker.TedBottomPicker;
import gun0912.tedbottompicker.TedBottomSheetDialogFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AttachmentsAdapter.RemoveItemListener so the attachments adapter, which receives this
 * activity as its listener, can ask it to drop an attachment by position.
 */
public class ThirdQuestionSymptomActivity extends AppCompatActivity implements AttachmentsAdapter.RemoveItemListener{
    /**
     * Type code per attachment, in the same order as attachmentsList: onActivityResult adds 1 for
     * images, uploadVideoToCloudinary adds 2 for videos and UploadToCloudinary adds 3 for PDFs;
     * onViewNext joins them into the file_type string.
     */
    List<Integer> alFileType = new ArrayList<>();

    /**
     * Blocking dialog shown around network calls and uploads; every callback path that ends an
     * operation dismisses it.
     */
    WhiteProgressDialog progressBar;
    /**
     * Determinate 0 to 100 dialog used only by uploadVideoToCloudinary, which shows it on start
     * and feeds it percentages while bytes are sent.
     */
    private ProgressDialog mProgressDialog;

    ApiInterface apiInterface;
    @BindView(R.id.rv_answers)
    RecyclerView rvAnswers;

    @BindView(R.id.iv_check)
    ImageView ivCheck;

    @BindView(R.id.tv_name)
    TextView tvPetName;

    @BindView(R.id.iv_profile)
    ImageView ivProfile;

    @BindView(R.id.tv_petbreed)
    TextView tvPetbreed;
    @BindView(R.id.ed_note)
    EditText edNote;

    /**
     * Pet passed in by the previous screen; when it is null the header stays empty and onViewNext
     * does nothing.
     */
    PetsList petsListModel;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.recyclerView_attachments)
    RecyclerView recyclerViewAttachments;

    /**
     * First and second answers arrive as Intent extras; thirdAnswer is assembled in onViewNext
     * from the selected options and the note.
     */
    String firstAnswer;
    String secondAnswer;
    String thirdAnswer;
    /**
     * Read from the Intent and defaulting to 0; onViewNext books directly only when it equals 2
     * and otherwise opens CardListActivity.
     */
    int isShowPaymentPage;

    List<SymptomCheckerAnswer> checkerAnswerList;
    boolean isImmediateAdvice;
    int consulationType;
    /**
     * Incoming request, read only when isImmediateAdvice is false, so it stays null in the
     * immediate-advice flow.
     */
    ScheduleNewAppointmentRequest scheduleNewAppointmentRequest;
    /**
     * Request rebuilt from the incoming one plus the answers; callScheduleAppointmentApi sends
     * this field, so it must be assigned first.
     */
    ScheduleNewAppointmentRequest scheduleAppointmentRequest;
    AttachmentsAdapter attachmentsAdapter;

    List<ThirdSymptomModel> symptomModelList = new ArrayList<>();
    ThirdSymptomAdapter thirdSymptomAdapter;

    /**
     * URLs of uploaded attachments; the upload callbacks append to it and call
     * notifyDataSetChanged on attachmentsAdapter, which was built over this list.
     */
    List<String> attachmentsList = new ArrayList<>();
    /**
     * The three request codes let onActivityResult tell an image, video or PDF pick apart.
     */
    private static final int PICKFILE_RESULT_CODE = 106;
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 302;
    private static final int PICK_PDF_CODE = 402;

    /**
     * Attachment-type chooser built in showAlertDialog; kept as a field so each picker method can
     * dismiss it before launching its chooser.
     */
    Dialog dialog;
    /**
     * Toggled by onViewother and only drives the look of the "other" row; onViewNext includes the
     * note whenever its text is non-blank, whatever this flag is.
     */
    boolean additional = false;
    String docs;

    /**
     * Sent as the last argument of the request built in onViewNext's direct-booking path.
     */
    int userSubscriptionId;
    /**
     * Written asynchronously by getAmount, so it stays 0 until that response arrives and also
     * stays 0 if the request fails.
     */
    int amountFromServer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_question_symptom);
        ButterKnife.bind(this);

        progressBar = new WhiteProgressDialog(this, 1);
        progressBar.setCanceledOnTouchOutside(false);

        // Horizontal style with max 100 and not indeterminate, so onProgress can pass a
        // whole-number percentage straight to setProgress.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Uploading Video...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMax(100);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);

        if (getIntent() != null) {
            // Missing int extras default to 0 and the boolean to false, so a bare Intent leads to
            // the CardListActivity path and reads the appointment request.
            petsListModel = (PetsList) getIntent().getSerializableExtra("pet_model");
            isShowPaymentPage = getIntent().getIntExtra("isShowPaymentPage", 0);
            userSubscriptionId = getIntent().getIntExtra("userSubscriptionId", 0);
            firstAnswer = getIntent().getStringExtra("firstAnswer");
            secondAnswer = getIntent().getStringExtra("secondAnswer");
            isImmediateAdvice = getIntent().getBooleanExtra("isImmediateAdvice", false);
            consulationType = getIntent().getIntExtra("consultationType", 0);
            if (!isImmediateAdvice) {
                scheduleNewAppointmentRequest = (ScheduleNewAppointmentRequest) getIntent().getSerializableExtra("scheduleAppointmentRequest");
            }
        }
        // Fired without waiting; the result lands in amountFromServer later and nothing on screen
        // depends on it.
        getAmount();

        if (petsListModel != null){
            setData();
            if (scheduleNewAppointmentRequest != null){
                // Stamps the selected pet onto the incoming request so both the forwarded extra
                // and the rebuilt request in onViewNext carry this pet's id via getPetId.
                scheduleNewAppointmentRequest.setPetId(petsListModel.getPetId());
            }
        }

        // Fills the answer list before attaching the adapter for attachments; the two
        // RecyclerViews are independent.
        addItemsInList();
        addAttachmentsAdapter();

    }

    /**
     * Posts useFor=1 and reads response.amount from the JSON body. Example:
     * {"success":true,"response":{"amount":45}} sets 45, an amount of 0 or a missing key sets 30,
     * and a missing "response" object leaves the previous value.
     */
    private void getAmount(){
        Map<String, Object> map = new HashMap<>();
        map.put("useFor", 1);
        apiInterface.callForGetAmount(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for unsuccessful HTTP codes, so those responses
                // change nothing and show nothing.
                if (response.body() != null) {
                    try {
                        String resp = response.body().string();
                        JSONObject object = new JSONObject(resp);
                        // optBoolean yields false when "success" is absent, which falls into the
                        // toast branch; optString gives an empty message in that case.
                        boolean success = object.optBoolean("success");
                        String message = object.optString("message");
                        if (success) {
                            JSONObject response_object = object.optJSONObject("response");
                            if (response_object != null) {
                                amountFromServer = response_object.optInt("amount");
                                // fall back to a default amount when the server sends none
                                if (amountFromServer == 0) {
                                    amountFromServer = 30;
                                }
                            }
                        } else {
                            Toast.makeText(ThirdQuestionSymptomActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(ThirdQuestionSymptomActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void addAttachmentsAdapter() {
        // The activity is passed as the remove listener, so removals reach removeItem and keep
        // alFileType aligned with attachmentsList.
        attachmentsAdapter = new AttachmentsAdapter(attachmentsList,this);
        // Horizontal, non-reversed layout so attachments appear as a single scrolling row.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ThirdQuestionSymptomActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewAttachments.setLayoutManager(mLayoutManager);
        recyclerViewAttachments.setAdapter(attachmentsAdapter);

    }

    /**
     * Builds four fixed options, all initially unselected; onViewNext later reads each model's
     * isSelected flag in this list order, so the order here is the order in thirdAnswer.
     */
    private void addItemsInList() {
        ThirdSymptomModel thirdSymptomModel = new ThirdSymptomModel();
        thirdSymptomModel.setAnswer("Chronic issue");
        thirdSymptomModel.setSelected(false);
        symptomModelList.add(thirdSymptomModel);

        ThirdSymptomModel thirdSymptomModel1 = new ThirdSymptomModel();
        thirdSymptomModel1.setAnswer("Symptoms worsening");
        thirdSymptomModel1.setSelected(false);
        symptomModelList.add(thirdSymptomModel1);

        ThirdSymptomModel thirdSymptomModel2 = new ThirdSymptomModel();
        thirdSymptomModel2.setAnswer("Inflammation and irritation");
        thirdSymptomModel2.setSelected(false);
        symptomModelList.add(thirdSymptomModel2);

        ThirdSymptomModel thirdSymptomModel3 = new ThirdSymptomModel();
        thirdSymptomModel3.setAnswer("Swelling");
        thirdSymptomModel3.setSelected(false);
        symptomModelList.add(thirdSymptomModel3);

        rvAnswers.setLayoutManager(new LinearLayoutManager(ThirdQuestionSymptomActivity.this));
        // The adapter is given the same list instance that onViewNext walks to read the
        // selections.
        thirdSymptomAdapter = new ThirdSymptomAdapter(symptomModelList, ThirdQuestionSymptomActivity.this);
        rvAnswers.setAdapter(thirdSymptomAdapter);




    }

    /**
     * Fills the header from the pet; the image request is made only for a non-null, non-empty URL,
     * and the placeholder is shown while Glide loads it.
     */
    private void setData() {
        tvPetbreed.setText(petsListModel.getBreedName());
        tvPetName.setText(petsListModel.getPetName());

        if (petsListModel.getPetImage() != null && !petsListModel.getPetImage().isEmpty()) {
            Glide
                    .with(ThirdQuestionSymptomActivity.this)
                    .load(petsListModel.getPetImage())
                    .placeholder(R.mipmap.rounded_corner_dog)
                    .into(ivProfile);
        }
    }


    /**
     * Builds three comma-joined strings with trailing commas trimmed. Example: attachments
     * ["a","b"] give docs "a,b"; selecting "Swelling" with note "limping" gives thirdAnswer
     * "Swelling,limping"; alFileType [1,3] gives file_types "1,3"; empty inputs give empty
     * strings.
     */
    @OnClick(R.id.btn_next)
    public void onViewNext() {
        // The adapter's list is taken as the source for the files string, so docs reflects what
        // the attachments strip holds at the moment of the tap.
        attachmentsList = attachmentsAdapter.getAttachmentsList();

        StringBuilder strBuildFiles = new StringBuilder();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        if (attachmentsList != null) {
            for (int i = 0; i < attachmentsList.size(); i++) {
                strBuildFiles.append(attachmentsList.get(i)).append(",");
            }

        }

        docs = strBuildFiles.toString();
        // Trims only the final separator; an empty builder is left as the empty string, so
        // substring never sees length 0.
        if (docs.length() > 0) {
            docs = docs.substring(0, docs.length() - 1);
        }
        for (int i = 0; i < symptomModelList.size(); i++) {
            if (symptomModelList.get(i).isSelected()) {
                stringBuilder.append(symptomModelList.get(i).getAnswer()).append(",");
            }
        }
        // Type codes are joined in list order, so position n in file_types describes position n in
        // docs.
        for (int i = 0; i < alFileType.size(); i++) {
            stringBuilder1.append(alFileType.get(i)).append(",");
        }

        // The trimmed note is appended after the selected options, even when the note field is
        // hidden.
        if (!edNote.getText().toString().trim().isEmpty()) {
            stringBuilder.append(edNote.getText().toString().trim()).append(",");
        }
        thirdAnswer = stringBuilder.toString();
        if (thirdAnswer.length() > 0) {
            thirdAnswer = thirdAnswer.substring(0, thirdAnswer.length() - 1);
        }

        String file_types = stringBuilder1.toString();
        if (file_types.length() > 0) {
            file_types = file_types.substring(0, file_types.length() - 1);
        }
        // Without a pet the tap does nothing, not even a message.
        if (petsListModel != null){
            // A fresh list on every tap matters because getAnswersList adds three entries each
            // call; reusing the list would duplicate the answers on a second tap.
            checkerAnswerList = new ArrayList<>();
            getAnswersList(file_types);
            // The direct-booking path copies fields from scheduleNewAppointmentRequest, so it
            // relies on that request having been read, which happens only when isImmediateAdvice
            // is false.
            if (isShowPaymentPage == 2){
                JSONObject jsonObject = new JSONObject();
                // amountFromServer is passed both as an int and as a float, using whatever
                // getAmount has stored by the time of the tap; the last argument comes from the
                // Intent's userSubscriptionId.
                scheduleAppointmentRequest = new ScheduleNewAppointmentRequest(scheduleNewAppointmentRequest.getUserId(),
                        scheduleNewAppointmentRequest.getVetUserId(),
                        scheduleNewAppointmentRequest.getBookingEndTime(),
                        scheduleNewAppointmentRequest.getBookingStartTime(),
                        scheduleNewAppointmentRequest.getPetId(),
                        scheduleNewAppointmentRequest.getVetAvailabilityTimeId(),
                        0,
                        null,
                        scheduleNewAppointmentRequest.getServiceType(),
                        scheduleNewAppointmentRequest.getUserNote(),
                        scheduleNewAppointmentRequest.getModicalRecordShow(),
                        1,
                        0,
                        checkerAnswerList,
                        "YOUR_SUBSCRIPTION_ID",
                        "YOUR_SUBSCRIPTION_ID",
                        scheduleNewAppointmentRequest.getAppointmentDate(),
                        2,
                        null,
                        scheduleNewAppointmentRequest.getVetAvailabilityDateId(),
                        2,
                        2,
                        amountFromServer,
                        "unconditional",
                        jsonObject,
                        1,
                        0,
                        (float)amountFromServer,
                userSubscriptionId);

                // Sends the request just built; success ends in showAlert, which clears the flow
                // and opens the dashboard.
                callScheduleAppointmentApi();
            }else {

                // Otherwise all collected data travels to CardListActivity as extras, including
                // the original request with the pet id set in onCreate, tagged with from=symptom.
                startActivity(new Intent(ThirdQuestionSymptomActivity.this, CardListActivity.class)
                        .putExtra("firstAnswer", firstAnswer)
                        .putExtra("secondAnswer", secondAnswer)
                        .putExtra("thirdAnswer", thirdAnswer)
                        .putExtra("files", docs)
                        .putExtra("file_type", file_types)
                        .putExtra("isImmediateAdvice", isImmediateAdvice)
                        .putExtra("consultationType", consulationType)
                        .putExtra("scheduleAppointmentRequest", scheduleNewAppointmentRequest)
                        .putExtra("pet_model", petsListModel)
                        .putExtra("from","symptom")
                );
            }


        }
    }

    /**
     * Posts pet_id and branches on the server's response.isShowPaymentPage: 1 opens
     * CardListActivity with the same extras as onViewNext, any other value books directly using
     * user_subscription_id read from the top-level "subscription" object.
     */
    private void callForActiveSubscriptionPlan(String file_types) {
        progressBar.show();
        // Appends the three answers to checkerAnswerList using the thirdAnswer and docs fields as
        // they stand when this runs.
        getAnswersList(file_types);
        Map<String, Object> map = new HashMap<>();
        map.put("pet_id", petsListModel.getPetId());
        apiInterface.callForActiveSubscriptionPlan(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.dismiss();
                // Here both the HTTP status and the body are checked; an unsuccessful or empty
                // response only closes the dialog.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String resp = response.body().string();
                        JSONObject object = new JSONObject(resp);
                        boolean success = object.optBoolean("success");
                        String message = object.optString("message");
                        if (success) {
                            JSONObject response_object = object.optJSONObject("response");
                            if (response_object != null) {
                                // This local shadows the field of the same name, so the server's
                                // value decides this branch without changing the field used by
                                // onViewNext.
                                int isShowPaymentPage = response_object.optInt("isShowPaymentPage");
                                JSONObject subscription_obj = object.optJSONObject("subscription");
                                int user_subscription_id = subscription_obj.optInt("user_subscription_id");

                                if (isShowPaymentPage == 1) {
                                    startActivity(new Intent(ThirdQuestionSymptomActivity.this, CardListActivity.class)
                                            .putExtra("firstAnswer", firstAnswer)
                                            .putExtra("secondAnswer", secondAnswer)
                                            .putExtra("thirdAnswer", thirdAnswer)
                                            .putExtra("files", docs)
                                            .putExtra("file_type", file_types)
                                            .putExtra("isImmediateAdvice", isImmediateAdvice)
                                            .putExtra("consultationType", consulationType)
                                            .putExtra("scheduleAppointmentRequest", scheduleNewAppointmentRequest)
                                            .putExtra("pet_model", petsListModel)
                                            .putExtra("from","symptom"));
                                } else {
                                    // Same construction as in onViewNext except that the payload
                                    // argument is a plain new Object() and the subscription id
                                    // comes from this response rather than the Intent.
                                    scheduleAppointmentRequest = new ScheduleNewAppointmentRequest(scheduleNewAppointmentRequest.getUserId(),
                                            scheduleNewAppointmentRequest.getVetUserId(),
                                            scheduleNewAppointmentRequest.getBookingEndTime(),
                                            scheduleNewAppointmentRequest.getBookingStartTime(),
                                            scheduleNewAppointmentRequest.getPetId(),
                                            scheduleNewAppointmentRequest.getVetAvailabilityTimeId(),
                                            0,
                                            null,
                                            scheduleNewAppointmentRequest.getServiceType(),
                                            scheduleNewAppointmentRequest.getUserNote(),
                                            scheduleNewAppointmentRequest.getModicalRecordShow(),
                                            1,
                                            0,
                                            checkerAnswerList,
                                            "YOUR_SUBSCRIPTION_ID",
                                            "YOUR_SUBSCRIPTION_ID",
                                            scheduleNewAppointmentRequest.getAppointmentDate(),
                                            2,
                                            null,
                                            scheduleNewAppointmentRequest.getVetAvailabilityDateId(),
                                            2,
                                            2,
                                            amountFromServer,
                                            "unconditional",
                                            new Object(),
                                            1,
                                            0,
                                            (float)amountFromServer,
                                    user_subscription_id);

                                    callScheduleAppointmentApi();

                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(ThirdQuestionSymptomActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.dismiss();
                Toast.makeText(ThirdQuestionSymptomActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    /**
     * Sends scheduleAppointmentRequest as built by the caller; the progress dialog opened here is
     * closed on every outcome below.
     */
    private void callScheduleAppointmentApi() {
        progressBar.show();
        apiInterface.callForNewAppointment(scheduleAppointmentRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The progress dialog is dismissed once the response arrives.
                // Success shows the blocking alert and failure shows the server message as a
                // toast.
                if (response.body() != null) {
                    try {
                        // Dismissed before reading the body so that a read or JSON error caught
                        // below still leaves the screen usable.
                        progressBar.dismiss();
                        String resp = response.body().string();
                        JSONObject object = new JSONObject(resp);
                        boolean success = object.optBoolean("success");
                        String message = object.optString("message");
                        if (success) {
                            showAlert(message);
                        } else {
                            Toast.makeText(ThirdQuestionSymptomActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(ThirdQuestionSymptomActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // A null body, which Retrofit returns for non-2xx codes, gets a generic retry
                    // message instead of the server's text.
                    progressBar.dismiss();
                    Toast.makeText(ThirdQuestionSymptomActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(ThirdQuestionSymptomActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Success dialog that cannot be dismissed by back or outside taps, so the OK button is the
     * only way forward.
     */
    private void showAlert(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_ok);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
        TextView okBtn = dialog.findViewById(R.id.ok_btn);

        // The tv_title view is made visible while the message view title_tv is hidden, so the
        // layout's own title text is what the user sees.
        title_tv.setVisibility(View.GONE);

        title_tv.setText(message);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task, and the
                // dashboard is then started with NEW_TASK and CLEAR_TOP so back cannot return into
                // the symptom flow.
                ThirdQuestionSymptomActivity.this.finishAffinity();
                ThirdQuestionSymptomActivity.this.finish();
                Intent intent = new Intent(ThirdQuestionSymptomActivity.this, DashboardActvity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Adds question ids 1, 2 and 3 with their answers; only the third entry carries the joined
     * file URLs and type codes. thirdAnswer and docs must already be assembled, and the list must
     * be non-null and normally empty, since the indexed adds 0, 1, 2 insert at the front of a
     * non-empty list.
     */
    private void getAnswersList(String file_types) {

        SymptomCheckerAnswer symptomCheckerAnswer = new SymptomCheckerAnswer();
        symptomCheckerAnswer.setQuestionId(1);
        symptomCheckerAnswer.setAnswer(firstAnswer);

        SymptomCheckerAnswer symptomCheckerAnswer1 = new SymptomCheckerAnswer();
        symptomCheckerAnswer1.setQuestionId(2);
        symptomCheckerAnswer1.setAnswer(secondAnswer);

        SymptomCheckerAnswer symptomCheckerAnswer2 = new SymptomCheckerAnswer();
        symptomCheckerAnswer2.setQuestionId(3);
        symptomCheckerAnswer2.setAnswer(thirdAnswer);
        symptomCheckerAnswer2.setFiles(docs);
        symptomCheckerAnswer2.setFileTypes(file_types);

        checkerAnswerList.add(0, symptomCheckerAnswer);
        checkerAnswerList.add(1, symptomCheckerAnswer1);
        checkerAnswerList.add(2, symptomCheckerAnswer2);
    }

    @OnClick(R.id.iv_attachments)
    public void onViewAttach() {
        showAlertDialog();
    }

    /**
     * Tap-outside cancels the chooser; each of the three options closes it and starts a system
     * picker whose result comes back through onActivityResult.
     */
    private void showAlertDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_gallery);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvVideo = dialog.findViewById(R.id.tv_video);
        TextView tvDocument = dialog.findViewById(R.id.tv_document);
        TextView tvImage = dialog.findViewById(R.id.tv_image);
        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadVideo();
            }
        });

        tvDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPdf();
            }
        });

        tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();
            }
        });

        dialog.show();
    }

    /**
     * Opens a chooser for any video via ACTION_GET_CONTENT; the result is handled under
     * REQUEST_TAKE_GALLERY_VIDEO.
     */
    private void uploadVideo() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_TAKE_GALLERY_VIDEO);
    }

    /**
     * Same pattern restricted to application/pdf; the pick returns under PICK_PDF_CODE and is
     * uploaded by UploadToCloudinary.
     */
    private void uploadPdf() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_PDF_CODE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void recordVideo() {

    }

    /**
     * Each tap flips the flag and shows or hides the check mark and note field, adding the pink
     * border when shown and removing the background when hidden.
     */
    @OnClick(R.id.ll_other)
    public void onViewother() {
        if (additional) {
            additional = false;
            llMain.setBackground(null);
            edNote.setVisibility(View.GONE);
            ivCheck.setVisibility(View.GONE);
        } else {
            additional = true;
            ivCheck.setVisibility(View.VISIBLE);
            edNote.setVisibility(View.VISIBLE);
            llMain.setBackground(ContextCompat.getDrawable(this, R.drawable.border_light_pink));
        }
    }

    /**
     * Image picker; the chosen URI is read and uploaded in the PICKFILE_RESULT_CODE branch of
     * onActivityResult.
     */
    private void selectFile() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        Intent intent = new Intent(
                Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), PICKFILE_RESULT_CODE);
    }
    /**
     * Alternative image flow using TedBottomPicker that uploads the chosen URI directly and
     * appends the "url" field from the result to attachmentsList.
     */
    private void showSingleImage() {
        TedBottomPicker.with(this)
                .show(new TedBottomSheetDialogFragment.OnImageSelectedListener() {
                    @Override
                    public void onImageSelected(Uri uri) {
                        progressBar.show();
                        MediaManager.get().upload(uri).callback(new UploadCallback() {
                            @Override
                            public void onSuccess(String requestId, Map resultData) {
                                progressBar.dismiss();
                                String url = (String) resultData.get("url");
                                if (url != null) {
                                    attachmentsList.add(url);
                                    attachmentsAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(String requestId, ErrorInfo error) {
                                progressBar.dismiss();
                            }

                            @Override
                            public void onStart(String requestId) {

                            }

                            @Override
                            public void onProgress(String requestId, long bytes, long totalBytes) {

                            }

                            @Override
                            public void onReschedule(String requestId, ErrorInfo error) {

                            }
                        }).dispatch();
                    }
                });
    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker falls through with no dialog shown
     * and nothing added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PICKFILE_RESULT_CODE:
                    if (resultCode == RESULT_OK) {
                        // The raw URI is opened through the ContentResolver below because content
                        // URIs need not map to a readable file path.
                        String filepath = data.getData().getPath();
                        Uri Fileuri= data.getData();
                        File file = new File(Fileuri.getPath());
                        progressBar.show();
                        Log.e("filepath", file.getPath());
                        byte[] buffer = new byte[0];
                        try (InputStream inputStream = this.getContentResolver().openInputStream(Fileuri)) {
                            // The buffer holds the whole stream, read until its end.
                            buffer = IOUtils.toByteArray(inputStream);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            progressBar.dismiss();
                            Toast.makeText(this, "Unable to read the selected file", Toast.LENGTH_SHORT).show();
                            // break leaves the switch so no upload is attempted with an empty
                            // buffer after a failed read.
                            break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            progressBar.dismiss();
                            Toast.makeText(this, "Unable to read the selected file", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Uploads the in-memory bytes; completion is reported through the
                        // listener, which runs after this method has returned.
                        MediaManager.get().upload(buffer)
                                .callback(new ListenerService() {

                                    private String photoUrl;

                                    @Override
                                    public void onStart(String s) {

                                    }

                                    @Override
                                    public void onProgress(String s, long l, long l1) {

                                    }

                                    @Override
                                    public void onSuccess(String s, Map map) {
                                        Log.e("onSuccess", map.get("secure_url") + "===");
                                        Log.e("onSuccess", map.get("secure_url") + "===");
                                        progressBar.dismiss();
                                        // The HTTPS "secure_url" field is recorded for images,
                                        // whereas the video and PDF paths record "url".
                                        String url = String.valueOf(map.get("secure_url"));
                                        if (url != null) {
                                            attachmentsList.add(url);
                                            attachmentsAdapter.notifyDataSetChanged();
                                            // The type code is added right after the URL so both
                                            // lists grow together.
                                            alFileType.add(1);

                                        }
                                    }

                                    @Override
                                    public void onError(String s, ErrorInfo errorInfo) {
                                        // Upload errors only close the dialog and log; nothing is
                                        // added to either list.
                                        Log.e("onError", errorInfo.getDescription());
                                        progressBar.dismiss();
                                    }

                                    @Override
                                    public void onReschedule(String s, ErrorInfo errorInfo) {

                                    }

                                    @Override
                                    public IBinder onBind(Intent intent) {
                                        return null;
                                    }
                                }).dispatch();
                    }
                    break;

                case REQUEST_TAKE_GALLERY_VIDEO:
                    if (resultCode == RESULT_OK) {
                        Uri selectedVideo = data.getData();
                        // The path is resolved with Util.getPathfile because MediaManager.upload
                        // is given a file path string for videos.
                        String pathfile = Util.getPathfile(this, selectedVideo);

                        // The duration from Util.getVideoDuration is truncated to int before the
                        // check, so a value of 29.9 becomes 29 and is accepted while 30.0 is
                        // rejected.
                        if ((int) Util.getVideoDuration(this, selectedVideo) < 30) {
                            uploadVideoToCloudinary(pathfile);
                        } else {
                            Toast.makeText(this, "Video can not be greater than 30 seconds", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                case PICK_PDF_CODE:
                    if (resultCode == RESULT_OK) {
                        Uri uri = data.getData();
                        // The dialog opened here is dismissed by UploadToCloudinary, either in its
                        // upload callbacks or when reading the file fails.
                        progressBar.show();
                        File file = new File(uri.getPath());
                        Log.e("filepath", uri.toString());
                        UploadToCloudinary(uri);
                    }
                    break;
            }
        }
    }

    /**
     * A null path skips the upload and shows an error toast. A random UUID in public_id keeps
     * repeated uploads from reusing the same Cloudinary name, and resource_type video marks the
     * asset as a video.
     */
    private void uploadVideoToCloudinary(String filepath) {

        if (filepath != null) {
            progressBar.show();
            MediaManager.get().upload(filepath)
                    .option("public_id", "sample_video_" + UUID.randomUUID()).option("resource_type", "video")

                    .callback(new UploadCallback() {
                        @Override
                        public void onStart(String requestId) {
                            mProgressDialog.show();
                        }


                        @Override
                        public void onProgress(String requestId, long bytes, long totalBytes) {
                            // Percentage of bytes sent; 2,500,000 of 10,000,000 bytes gives 25.0,
                            // shown as 25 after the int cast.
                            double progress = ((double) bytes / totalBytes) * 100;
                            Log.i("progress", String.valueOf(progress));
                            mProgressDialog.setProgress((int) progress);
                        }


                        @Override
                        public void onSuccess(String requestId, Map resultData) {
                            // On success both dialogs are closed and the URL is stored with type
                            // code 2.
                            Toast.makeText(getApplicationContext(), "Video Uploaded Successfully !", Toast.LENGTH_LONG).show();
                            mProgressDialog.dismiss();
                            String url = (String) resultData.get("url");
                            if (url != null) {
                                attachmentsList.add(url);
                                attachmentsAdapter.notifyDataSetChanged();
                                alFileType.add(2);
                            }
                            progressBar.dismiss();
                        }

                        @Override
                        public void onError(String requestId, ErrorInfo error) {
                            // Failure closes both dialogs and adds nothing.
                            Toast.makeText(getApplicationContext(), "Failed to Upload Video !", Toast.LENGTH_LONG).show();
                            mProgressDialog.dismiss();
                            progressBar.dismiss();
                        }

                        @Override
                        public void onReschedule(String requestId, ErrorInfo error) {

                        }

                    }).dispatch();
        } else {
            Toast.makeText(this, "Video uploading error", Toast.LENGTH_SHORT).show();
        }

    }

    private void UploadToCloudinary(Uri filepath) {

        try {
            // The whole document is read into memory before upload. Any exception while opening or
            // reading it is logged and shown, the progress dialog is dismissed, and nothing is added
            // to the lists.
            byte[] inputData;
            try (InputStream pdfStream = this.getContentResolver().openInputStream(filepath)) {
                inputData = IOUtils.toByteArray(pdfStream);
            }
            // Uploads the PDF bytes and, on success, appends the returned "url" with type code 3;
            // errors only close the dialog and log.
            MediaManager.get().upload(inputData).callback(new ListenerService() {
                private String photoUrl;

                @Override
                public void onStart(String s) {

                }

                @Override
                public void onProgress(String s, long l, long l1) {

                }

                @Override
                public void onSuccess(String requestId, Map resultData) {
                    progressBar.dismiss();

                    String url = (String) resultData.get("url");
                    if (url != null) {
                        attachmentsList.add(url);
                        attachmentsAdapter.notifyDataSetChanged();
                        alFileType.add(3);

                    }
                }

                @Override
                public void onError(String requestId, ErrorInfo error) {
                    progressBar.dismiss();
                    Log.e("onError", error.toString());
                }

                @Override
                public void onReschedule(String s, ErrorInfo errorInfo) {

                }

                @Override
                public IBinder onBind(Intent intent) {
                    return null;
                }
            }).dispatch();
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.dismiss();
            Toast.makeText(this, "Unable to read the selected file", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void removeItem(int pos) {
        alFileType.remove(pos);
        attachmentsList.remove(pos);
        attachmentsAdapter.notifyDataSetChanged();
    }
}
