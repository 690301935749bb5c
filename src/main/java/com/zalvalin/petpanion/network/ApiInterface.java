/*
 * Declares the app's server endpoints as a Retrofit service, where each method maps to one
 * relative path and HTTP verb. The Retrofit instance that creates the implementation resolves that
 * path against its base URL and converts request and response bodies. Calling a method only builds
 * a Call, and nothing is sent until execute or enqueue runs. Each Call can run once, so a retry
 * needs clone(). Methods returning Call<ResponseBody> hand back the raw body, which is the form
 * ApiCall.onRequestM accepts; the others rely on the converter to produce the typed model.
 */
package com.zalvalin.petpanion.network;

import com.google.gson.JsonObject;
import com.zalvalin.petpanion.model.CommonRes;
import com.zalvalin.petpanion.model.ConsultationHistoryRes;
import com.zalvalin.petpanion.model.LimitDto;
import com.zalvalin.petpanion.model.QuickAdviceAppointmentRequest;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;
import com.zalvalin.petpanion.model.VoiceCallRecordingRequest;
import com.zalvalin.petpanion.model.reqDTO.BookAppointmentReq;
import com.zalvalin.petpanion.model.reqDTO.EditUserProfileReq;
import com.zalvalin.petpanion.model.reqDTO.SharePetDataReq;
import com.zalvalin.petpanion.model.reqDTO.VetListReq;
import com.zalvalin.petpanion.model.reqDTO.addColor.ReqAddColor;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.AddPetReq;
import com.zalvalin.petpanion.model.reqDTO.dentalWellnessReq.DentalWellnessReq;
import com.zalvalin.petpanion.model.reqDTO.happinessReq.HappinessWellnessReq;
import com.zalvalin.petpanion.model.reqDTO.login.LoginRequest;
import com.zalvalin.petpanion.model.reqDTO.noOfPet.ReqNoOfPet;
import com.zalvalin.petpanion.model.reqDTO.signUp.ReqSignUp;
import com.zalvalin.petpanion.model.respDTO.AppointmentListRes;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.FindVetsAllRes;
import com.zalvalin.petpanion.model.respDTO.ServiceListRes;
import com.zalvalin.petpanion.model.respDTO.ShareCategoryListRes;
import com.zalvalin.petpanion.model.respDTO.VetListRes;
import com.zalvalin.petpanion.model.respDTO.appointmentRes.AppointmentRes;
import com.zalvalin.petpanion.model.respDTO.commonResp.RespCommon;
import com.zalvalin.petpanion.model.respDTO.dailyGoalRes.DailyGoalAllRes;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.DashboardAllRes;
import com.zalvalin.petpanion.model.respDTO.dentalWellnessRes.DentalWellnessRes;
import com.zalvalin.petpanion.model.respDTO.feedRes.FeedRes;
import com.zalvalin.petpanion.model.respDTO.happinessWellnessRes.HappinessWellnessRes;
import com.zalvalin.petpanion.model.respDTO.healthWellnessRes.HealthWellnessRes;
import com.zalvalin.petpanion.model.respDTO.medicalRecordRes.MedicalRecordRes;
import com.zalvalin.petpanion.model.respDTO.noOfVetavailableRes.AllResNoOfVetAvailable;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetDetailsAllRes;
import com.zalvalin.petpanion.model.respDTO.privacyPolicy.PrivacyAndTermsRes;
import com.zalvalin.petpanion.model.respDTO.respAddColor.RespAddColor;
import com.zalvalin.petpanion.model.respDTO.respAllergy.RespAllergy;
import com.zalvalin.petpanion.model.respDTO.respBehaviour.RespBehaviour;
import com.zalvalin.petpanion.model.respDTO.respBreed.RespBreed;
import com.zalvalin.petpanion.model.respDTO.respCatBreed.RespCatBreed;
import com.zalvalin.petpanion.model.respDTO.respClinic.RespClinic;
import com.zalvalin.petpanion.model.respDTO.respColor.RespColor;
import com.zalvalin.petpanion.model.respDTO.respHealth.RespHealth;
import com.zalvalin.petpanion.model.respDTO.respInsurance.RespInsurance;
import com.zalvalin.petpanion.model.respDTO.respLogin.ResponsLogin;
import com.zalvalin.petpanion.model.respDTO.respMicrochip.RespMicrochip;
import com.zalvalin.petpanion.model.respDTO.trackHistory.TrackHistoryRes;
import com.zalvalin.petpanion.model.respDTO.upcomingAppointmentRes.UpcomingAppointmentAllRes;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.model.respDTO.userProfileRes.UserProfileAllRes;
import com.zalvalin.petpanion.model.respDTO.vaccinationWellness.VaccinationWellnessRes;
import com.zalvalin.petpanion.model.respDTO.weightWellnessRes.WeightWellnessRes;
import com.zalvalin.petpanion.model.respDTO.wellness.BreedAgeWellnesRes;
import com.zalvalin.petpanion.model.updatedWeightRes.UpdatedWeightRes;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's own path; a leading
 * slash would instead replace everything after the host.
 */
public interface ApiInterface {

    @POST("user/vet-clinic-list")
    Call<RespClinic> getClinicList(@Body LimitDto limitDto);

    /**
     * Sign-up and login both return ResponsLogin, so the same model has to parse the reply of
     * either path.
     */
    @POST("register")
    Call<ResponsLogin> callSignUp(@Body ReqSignUp reqSignUp);

    /**
     * Reuses ReqSignUp as its body, so any change to that model also changes what this path
     * receives.
     */
    @POST("forget-password")
    Call<RespCommon> callForgetPassword(@Body ReqSignUp reqSignUp);

    /**
     * Logout posts the same ReqNoOfPet body type as the pet-count update below, and like register
     * and login it sits outside the user/ prefix.
     */
    @POST("logout")
    Call<RespCommon> callLogout(@Body ReqNoOfPet reqNoOfPet);

    @POST("user/add-number-of-pets")
    Call<RespCommon> callAddNoPet(@Body ReqNoOfPet reqNoOfPet);

    @POST("login")
    Call<ResponsLogin> callLoginApi(@Body LoginRequest loginRequest);

    /**
     * An Object body takes whatever the caller passes, usually a map or a model, and the converter
     * serializes its runtime type; nothing here checks which fields are present.
     */
    @POST("user/donate-sea-tree")
    Call<ResponseBody> donateSeaTress(@Body Object object);

    @POST("user/add-pet")
    Call<CommonRes>  callAddPet(@Body AddPetReq addPetReq);
    @POST("user/update-pet")
    Call<RespCommon> callUpdatePet(@Body AddPetReq addPetReq);
    /**
     * This path and user/pet-list-according-to-vet both parse into UserPetListAllRes, so that
     * model must fit both replies.
     */
    @POST("user/pet-list")
    Call<UserPetListAllRes> getUserPetList(@Body Object object);

    @GET("user/service-list")
    Call<ServiceListRes> callServiceList();
    @GET("user/appointment-type-list")
    Call<AppointmentListRes> callAppintmentList();

    @GET("user/get-no-of-available-vets")
    Call<AllResNoOfVetAvailable> callNoOfVetAvailableApi();

    @POST("user/add-appointment")
    Call<AppointmentRes> bookAppointment(@Body BookAppointmentReq bookAppointmentReq);

    @POST("user/pet-detail")
    Call<PetDetailsAllRes> getPetDetails(@Body Object object);

    @POST("user/dashboard")
    Call<DashboardAllRes> getDashboard(@Body Object object);

    /**
     * Both vet lists take VetListReq and return VetListRes; they differ only in the path they hit.
     */
    @POST("user/user-vet-list")
    Call<VetListRes> vetList(@Body VetListReq vetListReq);

    @POST("user/nearest-vet-list")
    Call<VetListRes> vetListNearBy(@Body VetListReq vetListReq);


    @POST("user/appointment-list")
    Call<UpcomingAppointmentAllRes> getUpcomingAppointment(@Body Object object);

    /**
     * Call<Object> leaves the reply untyped, so the caller receives whatever generic structure the
     * converter builds for an unknown type.
     */
    @POST("user/delete-pet")
    Call<Object> deletePet(@Body Object object);

    @POST("user/archive-pet")
    Call<Object> getSendToArchivePet(@Body Object object);

    /**
     * JsonObject bodies are written out as they are, which lets callers build the request field by
     * field without a model class.
     */
    @POST("user/archive-pet-list")
    Call<ResponseBody> getArchivePet(@Body JsonObject jsonObject);

    @GET("user/behaviour-issues-list")
    Call<RespBehaviour> getBeahvaiour();

    /**
     * Terms and the privacy policy both sit under customer/ and parse into the same
     * PrivacyAndTermsRes.
     */
    @GET("customer/terms-and-conditions")
    Call<PrivacyAndTermsRes> getTermAndCondition();

    @GET("customer/privacy-policy")
    Call<PrivacyAndTermsRes> getPrivacyPolicy();

    @GET("user/breed-list")
    Call<RespBreed> getBreedList();

    /**
     * This method and getCatBreedList hit the same path and differ only in the model the response
     * is parsed into, RespBreed here and RespCatBreed below.
     */
    @GET("user/breed-list-of-cats")
    Call<RespBreed> getCatBreeds();

    @GET("user/breed-list-of-cats")
    Call<RespCatBreed> getCatBreedList();

    @GET("user/insurance-company-list")
    Call<RespInsurance> getInsuranceList();

    @GET("user/microchip-company-list")
    Call<RespMicrochip> getMicrophicList();

    @GET("user/colour-list")
    Call<RespColor> getColorList();

    @POST("user/add-colour-by-user")
    Call<RespAddColor> callAddColor(@Body ReqAddColor reqAddColor);

    @GET("user/allergic-issues-list")
    Call<RespAllergy> getAllergy();

    @GET("user/health-issues-list")
    Call<RespHealth> getHealth();

    /**
     * Despite the get prefix, this is a POST that sends an Object body, and the reply is parsed
     * into UpdatedWeightRes.
     */
    @POST("user/add-update-pet-weight-stat")
    Call<UpdatedWeightRes> getUpdatedWeight(@Body Object object);

    @POST("user/feed-list")
    Call<FeedRes> getFeedList(@Body Object object);

    @POST("user/add-update-daily-pet-goal")
    Call<DailyGoalAllRes> createStartTrackEndTrack(@Body JsonObject Object);

    @POST("user/Pet-daily-goal-tracking-list")
    Call<TrackHistoryRes> trackingList(@Body Object object);

    @POST("user/user-profile")
    Call<UserProfileAllRes> getUserProfile(@Body Object object);

    @POST("user/add-contact-us")
    Call<CommonRes> contactUs(@Body Object object);

    @POST("change-password")
    Call<CommonRes> changePassword(@Body Object object);

    /**
     * The parameter is named addPetReq but is typed EditUserProfileReq, and the reply uses the
     * same model that getUserProfile returns.
     */
    @POST("user/user-profile-update")
    Call<UserProfileAllRes> editProfile(@Body EditUserProfileReq addPetReq);

    @POST("user/delete-account-of-user")
    Call<CommonRes> deleteAccount(@Body Object object);

    @POST("user/medical-records-list-of-pet")
    Call<MedicalRecordRes> medicalRecordList(@Body Object object);

    @POST("user/find-a-vet")
    Call<FindVetsAllRes> findVets(@Body Object object);

    @POST("user/request-for-medical-records")
    Call<RespCommon> requestMedicalRecord(@Body Object object);

    @POST("user/medical-records-uploaded-by-user")
    Call<RespCommon> uploadRecord(@Body Object object);

    @POST("user/update-new-appointment-status")
    Call<CommonRes> cancelAppointment(@Body Object object);

    /**
     * This path sits under vet/ although it is declared among the user endpoints, and it returns
     * the same CommonRes as cancelAppointment above.
     */
    @POST("vet/change-appointment-status")
    Call<CommonRes> cancelledAppointment(@Body Object object);

    @POST("user/add-lost-report-of-pet")
    Call<CommonRes> reportLostPet(@Body Object object);

    @POST("user/share-pet-detail")
    Call<RespCommon> callSharePetDataApi(@Body SharePetDataReq sharePetDataReq);

    @GET("user/share-category-list")
    Call<ShareCategoryListRes> callSharePetCategoryList();

    @POST("user/pet-list-according-to-vet")
    Call<UserPetListAllRes> getPetListAccordingToVet(@Body Object object);

    @POST("user/add-update-pet-goal")
    Call<ResponseBody> addUpdatePetGoal(@Body JsonObject jsonObject);

    @POST("user/pet-reminder-list")
    Call<ResponseBody> getReminderList(@Body JsonObject jsonObject);

    @POST("user/add-update-pet-reminder")
    Call<ResponseBody> addUpdateReminder(@Body JsonObject jsonObject);

    /**
     * Health and dental wellness both take DentalWellnessReq as their body, so both paths receive
     * the same request shape.
     */
    @POST("user/health-wellness")
    Call<HealthWellnessRes> callHealthWellness(@Body DentalWellnessReq requestDentalWellness);

    @POST("user/breed-and-age-wellness")
    Call<BreedAgeWellnesRes> breedAgeWellness(@Body JsonObject jsonObject);

    @POST("user/dental-wellness")
    Call<DentalWellnessRes> callDentalWellness(@Body DentalWellnessReq dentalWellnessReq);

    @POST("user/weight-wellness")
    Call<WeightWellnessRes> weightWellness(@Body JsonObject jsonObject);

    @POST("user/vaccination-and-parasite-wellness")
    Call<VaccinationWellnessRes> vaccinationAndParasite(@Body JsonObject jsonObject);

    @POST("user/happiness-wellness")
    Call<HappinessWellnessRes> callHappinessWellness(@Body HappinessWellnessReq requestDentalWellness);

    @POST("user/charity-organization-list-for-app")
    Call<ResponseBody> getCharityList(@Body JsonObject jsonObject);

    @POST("user/charity")
    Call<ResponseBody> getDonate(@Body JsonObject jsonObject);

    @GET("user/get-charity-type-list")
    Call<ResponseBody> getRewardRedeem();

    @POST("user/notification-list")
    Call<ResponseBody> getNotifiation(@Body JsonObject jsonObject);

    @POST("user/earned-reward-list")
    Call<ResponseBody> getReward(@Body JsonObject jsonObject);

    /**
     * The Map is serialized as a JSON object whose keys become field names; with Integer values,
     * every field sent here is numeric.
     */
    @POST("user/pet-clinical-notes-list")
    Call<ResponseBody> callForPetClinicalNotes(@Body Map<String,Integer> request);

    /**
     * Camel-case paths without a user/ prefix are resolved against the same base URL as the rest.
     */
    @POST("recordedWithUsersList")
    Call<ResponseBody> callForGetAllVoiceCallRecordingList(@Body Map<String,Object> request);

    @POST("callRecordingList")
    Call<ResponseBody> callForGetUserVoiceCallRecording(@Body Map<String,Object> request);

    @POST("user/get-slots")
    Call<ResponseBody> callForAvailableSlots(@Body Map<String,Object> request);

    @POST("user/consultation-history")
    Call<ConsultationHistoryRes> callForConsultationHistory(@Body Map<String,Object> request);

    @POST("user/get-constant")
    Call<ResponseBody> callForGetAmount(@Body Map<String,Object> request);

    //Send json request using Model
    @POST("user/create-new-appointment")
    Call<ResponseBody> callForNewAppointment(@Body ScheduleNewAppointmentRequest scheduleNewAppointmentRequest);

    @POST("user/get-user-card-list")
    Call<ResponseBody> callForGetUserCardList(@Body Map<String,Object> request);

    @POST("user/get-client-secret")
    Call<ResponseBody> callForGetSecret(@Body Map<String,Object> request);

    /**
     * Token requests return the raw body, so the caller parses the token out of the JSON string
     * itself, as with the other ResponseBody endpoints.
     */
    @POST("get-twilio-token")
    Call<ResponseBody> callForVediotoken(@Body Map<String,Object> request);

    /**
     * This method takes Map<String,String>, so every value the caller puts in must be a string,
     * unlike the Map<String,Object> bodies around it.
     */
    @POST("getTwilioTokenForVoiceCall")
    Call<ResponseBody> callForvoicetoken(@Body Map<String,String> request);

    @POST("user/update-call-duration")
    Call<ResponseBody> callForUpdateDuration(@Body Map<String,Object> request);

    @POST("user/give-rating")
    Call<ResponseBody> callForRating(@Body Map<String,Object> request);

    /**
     * VoiceCallRecordingRequest is a model body, so its field names, not map keys, decide the JSON
     * that is sent.
     */
    @POST("recordVoiceCall")
    Call<ResponseBody> callForVoiceCallRecording(@Body VoiceCallRecordingRequest scheduleNewAppointmentRequest);

    @POST("user/apply-discount-code")
    Call<ResponseBody> callForCheckDiscount(@Body Map<String,Object> request);

    @POST("user/get-previous-symptom-checker-ans")
    Call<ResponseBody> callForGetPreviousAnswers(@Body Map<String,Object> request);

    @POST("user/get-clinical-notes-list")
    Call<ResponseBody> callForGetClinicNotesList(@Body Map<String,Object> request);

    @POST("user/get-symptom-question-options")
    Call<ResponseBody> callForFirstQuestionAnswer(@Body Map<String,Object> request);

    @POST("user/create-quickAdvice-appointment")
    Call<ResponseBody> callForQuickAdviceAppointment(@Body QuickAdviceAppointmentRequest quickAdviceAppointmentRequest);

    @POST("user/initiate-refund-for-quick-advice-appointment")
    Call<ResponseBody> callForQuickAdviceRefund(@Body Map<String,Object> request);

    @POST("user/subscription-list")
    Call<ResponseBody> callForSubscriptionList(@Body Map<String,Object> request);

    @POST("getConstantUrl")
    Call<ResponseBody> callForgetConstantUrl(@Body Map<String,Object> request);

    @POST("user/get-available-dates")
    Call<ResponseBody> callForGetAvailableDates(@Body Map<String,Object> request);

    @POST("user/get-available-times")
    Call<ResponseBody> callForGetAvailableTimes(@Body Map<String,Object> request);

    @POST("vet/get-symptom-checker-answers")
    Call<ResponseBody> callForGetSymptomCheckerAnswers(@Body Map<String,Object> request);

    @POST("user/send-quick-advice-request-to-vet")
    Call<ResponseBody> callForQuickAdviceTovet(@Body Map<String,Object> request);

    @POST("user/is-active-subscription-of-pet")
    Call<ResponseBody> callForActiveSubscriptionPlan(@Body Map<String,Object> request);

    @POST("user/assign-plan-to-pet")
    Call<ResponseBody> callForAssignPlanToPet(@Body Map<String,Object> request);

    /**
     * Removing a weight entry goes through its own path, while adding or updating goes through
     * add-update-pet-weight-stat above.
     */
    @POST("user/delete-pet-weight-stat")
    Call<ResponseBody> deletePetWeight(@Body Map<String,Object> request);

    /**
     * Like the login and register paths, the update check sits outside the user/ prefix.
     */
    @POST("check-for-update")
    Call<ResponseBody> callForCheckUpdate(@Body Map<String,Object> request);
}
