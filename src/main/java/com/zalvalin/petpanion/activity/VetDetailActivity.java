/*
 * Shows the profile of a vet handed over in the launching intent, fills its views, and lets the
 * user either continue to a pet-selection screen with a ready-built appointment request or open a
 * Firebase chat with the vet. onCreate binds views, reads the intent extras, creates the list
 * adapters and only then fills them from vetData, and finally wires the consultation radio group.
 * The chat path reads the current user's one-to-one index in the realtime database and either
 * reuses a stored conversation key or creates one with a single multi-path write. Fields such as
 * consultationType, selectedDate and the availability ids are shared state that the schedule click
 * packs into a ScheduleNewAppointmentRequest. Each onResume refreshes the user's pet list over
 * Retrofit.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.SpecializationAdapter;
import com.zalvalin.petpanion.adapter.VetCertificateAdapter;
import com.zalvalin.petpanion.model.AvailabilityTimeList;
import com.zalvalin.petpanion.model.FindVetData;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;
import com.zalvalin.petpanion.model.Slots;
import com.zalvalin.petpanion.model.VetUserLanguageList;
import com.zalvalin.petpanion.model.chatModel.ConversationModel;
import com.zalvalin.petpanion.model.chatModel.MyUser;
import com.zalvalin.petpanion.model.chatModel.OtherUser;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.VetUserDocList;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.VetUserSpecialistList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;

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

public class VetDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_vet)
    RoundedImageView ivVet;
    @BindView(R.id.tv_vet_name)
    TextViewMedium tvVetName;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.tv_description)
    TextViewPetPanionRegular tvDescription;
    @BindView(R.id.rv_treatment_type)
    RecyclerView rvTreatmentType;
    @BindView(R.id.rv_certificates)
    RecyclerView rvCertificates;
    @BindView(R.id.tv_vet_country)
    TextViewPetPanionRegular tvVetCountry;
    @BindView(R.id.tv_vet_schedule)
    TextViewPetPanionRegular tvVetSchedule;
    @BindView(R.id.rv_availability)
    RecyclerView rvAvailability;
    @BindView(R.id.tv_languages)
    TextView tvLanguages;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.tv_qualification)
    TextView tvQualification;
    @BindView(R.id.radio_btn_audio)
    RadioButton radioBtnAudio;
    @BindView(R.id.radio_btn_video)
    RadioButton radioBtnVideo;
    @BindView(R.id.radio_btn_home_visit)
    RadioButton radioBtnHomeVisit;
    @BindView(R.id.tv_rcvs)
    TextView tv_rcvs;
    @BindView(R.id.rg)
    RadioGroup rg;
    SharedPreference sharedPreference;

    /**
     * Root reference of the realtime database; chat paths are built as children of it.
     */
    private DatabaseReference mDatabaseRef;
    /**
     * Built by ifConversationExist: maps each other user's uid to the conversation key stored
     * under one-to-one/<myUID>.
     */
    HashMap<String,String> allUsersMap;
    FindVetData vetData;
    MyUser myUser;
    OtherUser otherUser;
    ArrayList<ConversationModel> conversationList;
    /**
     * selectedDate, startTime and endTime arrive as intent extras and are passed unchanged into
     * the appointment request and the slots query.
     */
    String myUID ,otherUID, selectedDate,startTime, endTime;
    ArrayList<VetUserDocList> vetUserDocList;
    ArrayList<VetUserSpecialistList> vetUserSpecialistList;
    Slots slotsModel;
    /**
     * Filled by getSlots; parsed entries are appended and the list is not cleared first, so
     * repeated calls keep earlier entries.
     */
    List<Slots> slotsList = new ArrayList<>();
    String conversationKey = "";
    /**
     * Starts at -1, but onCreate overwrites it with the intent extra, which defaults to 0; the
     * radio group then sets 1 for audio and 2 for video.
     */
    int consultationType = -1;
    int specialityId = -1;
    int availabilityId = -1;
    int availabilityDateId = -1;
    VetCertificateAdapter vetCertificateAdapter;
    AvailabilityAdapter availabiltiyAdapter;
    SpecializationAdapter specializationAdapter;
    boolean isImmediateAdvice;
    ScheduleNewAppointmentRequest scheduleNewAppointmentRequest;
    List<PetsList> petList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vet_detail);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        sharedPreference = SharedPreference.getInstance(this);
        mDatabaseRef = FirebaseDatabase.getInstance().getReference();

        if (getIntent() != null) {
            vetData = (FindVetData) getIntent().getSerializableExtra("vet_data");
            consultationType =  getIntent().getIntExtra("consultationType",0);
            selectedDate =  getIntent().getStringExtra("selectedDate");
            isImmediateAdvice =  getIntent().getBooleanExtra("isImmediateAdvice",false);
            startTime =  getIntent().getStringExtra("startTime");
            endTime =  getIntent().getStringExtra("endTime");
        }

        myUID = sharedPreference.getString("uid");
        otherUID = vetData.getUid();
        Log.e("UID", myUID+"  "+otherUID);
        ivChat.setVisibility(View.GONE);
        // Both adapters must exist before setVetDataDetails runs, because that method pushes the
        // vet's documents and specialities into them.
        setSpecializationAdater();
        setCertificateAdapter();
        StringBuilder stringBuilder = new StringBuilder();
        List<String> list =new ArrayList<>();
        String language_name="";

        List<VetUserLanguageList> vetUserLanguageList = vetData.getVetUserLanguageList();
        if(vetUserLanguageList!=null) {
            for (int i = 0; i < vetUserLanguageList.size(); i++) {
                stringBuilder.append(vetUserLanguageList.get(i).getLanguageDetail().getLanguageName() + ",");
            }
            language_name = stringBuilder.toString();
            // drop the trailing comma
            if (language_name.length() > 1) {
                language_name = language_name.substring(0, language_name.length() - 1);
            }
        }
        if(!language_name.equalsIgnoreCase("")){
            tvLanguages.setText("I speak " + language_name);
        }

        setVetDataDetails();
        setBothUserDetail();
        rgListener();
    }

    /**
     * Maps the checked radio id to consultationType; the home-visit button has no case, so
     * checking it leaves the previous value in place.
     */
    private void rgListener(){
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_btn_audio:
                        consultationType = 1;
                        break;
                    case R.id.radio_btn_video:
                        consultationType = 2;
                        break;
                }
            }
        });

    }

    /**
     * Posts the selected date and vet user id, then parses the raw JSON by hand: it expects a
     * boolean "success" and a "response" object holding a "slots" array, and converts each entry
     * to Slots with Gson. getJSONObject throws when "response" is absent, and that exception, like
     * any parse error, is caught and only printed. Network failures are ignored.
     */
    private void getSlots() {
        Map<String, Object> body = new HashMap<>();
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        body.put("date", selectedDate);
        body.put("vet_user_id", vetData.getVetUserId());
        apiInterface.callForAvailableSlots(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String responseBody = response.body().string();
                        JSONObject jsonBody = new JSONObject(responseBody);
                        boolean isSucess = jsonBody.getBoolean("success");
                        if (isSucess){
                            JSONObject jsonObject = jsonBody.getJSONObject("response");

                            if (jsonObject != null){
                                JSONArray slotsArray = jsonObject.optJSONArray("slots");
                                // An empty or missing slots array leaves the availability list
                                // without an adapter.
                                if (slotsArray != null && slotsArray.length() > 0){
                                    for (int i = 0; i < slotsArray.length(); i++){
                                        JSONObject singleObject = slotsArray.getJSONObject(i);
                                        Gson gson = new Gson();
                                        slotsModel = gson.fromJson(singleObject.toString(),Slots.class);
                                        slotsList.add(slotsModel);

                                    }
                                    addValuesOnAdapter();
                                }
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Shows only the time list of the first Slots entry, in a three-column grid; a new adapter
     * replaces any earlier one.
     */
    private void addValuesOnAdapter() {
        rvAvailability.setLayoutManager(new GridLayoutManager(this, 3));
        availabiltiyAdapter = new AvailabilityAdapter(slotsList.get(0).getAvailabilityTimeList());
        rvAvailability.setAdapter(availabiltiyAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so petList reflects pets added elsewhere in the
        // meantime.
        callUserPetListApi();
    }

    void setVetDataDetails(){
        if(vetData!=null){
            tvVetName.setText(vetData.getFName()+" "+vetData.getLName());
            // The empty-string concatenation turns the description into a String for setText.
            tvDescription.setText(""+vetData.getDescription());
            tvVetCountry.setText(vetData.getCountry());
            tvQualification.setText(vetData.getQualification());
            if(vetData.getUserImage()!=null){
                Glide.with(this).load(vetData.getUserImage()).fitCenter().into(ivVet);
            }
            vetCertificateAdapter.setDocList(vetData.getVetUserDocList());
            specializationAdapter.setVetSpecialistData(vetData.getVetUserSpecialistList());
            // The video and audio options are shown only when their flag equals exactly 1; the
            // home-visit option keeps its layout visibility.
            if(vetData.getVetConsultationTypeDetail().getVideoCall()==1){
                radioBtnVideo.setVisibility(View.VISIBLE);
            }else{
                radioBtnVideo.setVisibility(View.GONE);
            }

            if(vetData.getVetConsultationTypeDetail().getAudioCall()==1){
                radioBtnAudio.setVisibility(View.VISIBLE);
            }else{
                radioBtnAudio.setVisibility(View.GONE);
            }
        }
    }

    /**
     * These two profiles are what createNewConversation writes under /user/<uid> for each
     * participant.
     */
    void setBothUserDetail(){
        myUser = new MyUser();
        myUser.setProfileImage(sharedPreference.getString("user_image"));
        myUser.setProfileName(sharedPreference.getString("user_name"));

        otherUser = new OtherUser();
        otherUser.setProfileImage(vetData.getUserImage());
        otherUser.setProfileName(vetData.getFName()+" "+vetData.getLName());
    }

    void setSpecializationAdater() {
        vetUserSpecialistList = new ArrayList<>();
        rvTreatmentType.setLayoutManager(new FlexboxLayoutManager(this));
        specializationAdapter = new SpecializationAdapter(this, vetUserSpecialistList);
        rvTreatmentType.setAdapter(specializationAdapter);
    }

    void setCertificateAdapter(){
        vetUserDocList = new ArrayList<>();
        rvCertificates.setLayoutManager(new LinearLayoutManager(this));
        vetCertificateAdapter = new VetCertificateAdapter(this,vetUserDocList);
        rvCertificates.setAdapter(vetCertificateAdapter);
    }

    /**
     * The chat icon is hidden in onCreate, so its case runs only if something makes the view
     * visible again.
     */
    @OnClick({R.id.iv_back, R.id.iv_chat,R.id.tv_vet_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_chat:
                ifConversationExist();
                break;
            case R.id.tv_vet_schedule:
                SharedPreference.getInstance(this).getInt("totalPet");
                // user_id is stored as a string and parsed here; a non-numeric value throws
                // NumberFormatException. availabilityId and availabilityDateId are passed as they
                // stand, starting at -1, and the selected date plus the start and end times come
                // from the launching intent.
                scheduleNewAppointmentRequest = new ScheduleNewAppointmentRequest(Integer.parseInt(sharedPreference.getString("user_id")),
                        vetData.getVetUserId(),
                        endTime,
                        startTime,
                        0, availabilityId, 30,
                        "", consultationType, "", 1,
                        0,
                        0,
                        null, "CR_CHANNEL_SID_PLACEHOLDER", "CR_CHANNEL_SID_PLACEHOLDER", selectedDate, 2,
                        null, availabilityDateId, 2, 2,
                        0, "", "", 0, 0, 0.0F, null);


                // The request travels as an intent extra, so ScheduleNewAppointmentRequest must be
                // serializable or parcelable for putExtra to accept it.
                startActivity(new Intent(this, PetListActivity.class).
                        putExtra("isImmediateAdvice", isImmediateAdvice).
                        putExtra("consultationType", consultationType).
                        putExtra("scheduleAppointmentRequest", scheduleNewAppointmentRequest).
                        putExtra("isFromSymptomChecker", true));
                break;
        }
    }

    /**
     * Checks speciality, slot and consultation type in that order; only the first missing choice
     * is reported by a toast before returning false.
     */
    private boolean isValidData() {
        if (specialityId == -1) {
            Toast.makeText(this, "Select speciality", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (availabilityId == -1) {
            Toast.makeText(this, "Select slots", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (consultationType == -1) {
            Toast.makeText(this, "Select consultation", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Reads one-to-one/<myUID> once; each child key is another user's uid and its value, forced to
     * a string, is the conversation key. A stored key for the vet is reused, otherwise a new
     * conversation is created.
     */
    public void ifConversationExist() {
        mDatabaseRef.child("one-to-one").child(myUID).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                allUsersMap = new HashMap<>();
                if (dataSnapshot.getChildrenCount() > 0) {

                    for (DataSnapshot snap : dataSnapshot.getChildren()) {
                        allUsersMap.put(snap.getKey(), "" + snap.getValue());
                    }
                    if (allUsersMap.containsKey(otherUID)) {
                        conversationKey = allUsersMap.get(otherUID);
                        sendToChatScreen();
                    } else {
                        createNewConversation();
                    }
                } else {
                    progressbar.setVisibility(View.GONE);
                }
                Log.e("Conversation_key", dataSnapshot.getValue() + "==");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads chat/<myUID>/<otherUID> for a key; if none is stored, push() makes a fresh key under
     * conversation. One updateChildren call then writes the key in both directions under chat and
     * one-to-one, an empty ConversationModel, and both user profiles, so all paths are set
     * together. The chat screen opens only after the write succeeds.
     */
    public void createNewConversation() {
        ConversationModel conversationModel = new ConversationModel();
        Map messagesChilds = new HashMap();
        mDatabaseRef.child("chat").child(myUID).child(otherUID).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                conversationKey = snapshot.getValue(String.class);
                // TextUtils.isEmpty already returns true for null, so this one test covers both an
                // absent value and an empty string.
                if (TextUtils.isEmpty(conversationKey) || conversationKey == null) {
                    conversationKey = mDatabaseRef.child("conversation").push().getKey();
                }
                messagesChilds.put("/chat/" + myUID + "/" + otherUID, conversationKey);
                messagesChilds.put("/chat/" + otherUID + "/" + myUID, conversationKey);

                messagesChilds.put("/one-to-one/" + myUID + "/" + otherUID, conversationKey);
                messagesChilds.put("/one-to-one/" + otherUID + "/" + myUID, conversationKey);

                messagesChilds.put("/conversation/" + conversationKey, conversationModel);
                messagesChilds.put("/user/" + myUID, myUser);
                messagesChilds.put("/user/" + otherUID, otherUser);

                mDatabaseRef.updateChildren(messagesChilds).addOnSuccessListener(new OnSuccessListener<Void>() {

                    @Override
                    public void onSuccess(Void aVoid) {
                        sendToChatScreen();
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the progress bar before leaving; the chat screen receives the conversation key and the
     * same vet object this screen was opened with.
     */
    void sendToChatScreen() {
        progressbar.setVisibility(View.GONE);
        startActivity(new Intent(this, VetChatActivity.class).putExtra("conversationKey", conversationKey).putExtra("vet_data", vetData));
    }

    /**
     * Posts the stored user_id; on a successful body petList is replaced with the server's list,
     * and on failure only the message is logged.
     */
    public void callUserPetListApi() {
        HashMap parameters = new HashMap<>();
        parameters.put("user_id", sharedPreference.getString("user_id"));
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        apiInterface.getUserPetList(parameters)
                .enqueue(new Callback<UserPetListAllRes>() {

                    @Override
                    public void onResponse(Call<UserPetListAllRes> call, Response<UserPetListAllRes> response) {
                        UserPetListAllRes userPetListAllRes = response.body();
                        if (userPetListAllRes != null && userPetListAllRes.getSuccess()) {
                            petList = new ArrayList<>();
                            petList = userPetListAllRes.getUserPetListRes().getPetsList();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserPetListAllRes> call, Throwable t) {
                        Log.e("error", t.getMessage() + "===");
                    }
                });
    }

    /**
     * Inner class so it can reach the activity's resources; its slotsList field hides the
     * activity's list of the same name.
     */
    class AvailabilityAdapter extends RecyclerView.Adapter<AvailabilityAdapter.ViewHolder> {

        List<AvailabilityTimeList> slotsList = new ArrayList<>();
        /**
         * Stays -1 until a selected row has been bound; it then holds that row's vet availability
         * time id.
         */
        int selectedSlotsId = -1;

        public AvailabilityAdapter(List<AvailabilityTimeList> slotsList) {
            this.slotsList = slotsList;
        }

        @NonNull
        @Override
        public AvailabilityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the specialization item layout and its tv_specialist_name text view to show
            // each time range.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vet_specialization_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AvailabilityAdapter.ViewHolder holder, int position) {
            // Shows each slot as "start-end", with both times formatted by
            // Util.convertSecHourFormat.
            holder.tvSlots.setText((Util.convertSecHourFormat(slotsList.get(position).getAvailabilityStartTime())) + "-" + (Util.convertSecHourFormat(slotsList.get(position).getAvailabilityEndTime())));

            if (slotsList.get(position).isSelected()) {
                holder.tvSlots.setTextColor(getResources().getColor(R.color.white));
                holder.tvSlots.setBackground(getResources().getDrawable(R.drawable.bg_pink_with_curved));
                // The selected id is captured during binding, so it updates only when the selected
                // row is bound, which the full refresh after a tap causes for rows on screen.
                selectedSlotsId = slotsList.get(position).getVetAvailabilityTimeId();
            } else {
                holder.tvSlots.setTextColor(getResources().getColor(R.color.black));
                holder.tvSlots.setBackground(getResources().getDrawable(R.drawable.bg_white_with_border));
            }

            // single selection: mark only the tapped slot
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses the position captured at bind time. Since
                    // notifyDataSetChanged rebinds every row, each listener gets a current
                    // position again.
                    for (int i = 0; i < slotsList.size(); i++) {
                        if (position == i) {
                            slotsList.get(i).setSelected(true);
                        } else {
                            slotsList.get(i).setSelected(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list from the first Slots entry yields an empty grid instead of a crash.
            return slotsList == null ? 0 : slotsList.size();
        }

        public int getSelectedSlotsId() {
            return selectedSlotsId;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvSlots;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvSlots = itemView.findViewById(R.id.tv_specialist_name);
            }
        }
    }

}
