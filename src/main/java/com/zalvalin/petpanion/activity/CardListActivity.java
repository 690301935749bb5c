/*
 * Takes payment for a vet consultation and then books it. It loads the price and the user's saved
 * cards, lets the user type a new card or pick a saved one, and can apply a discount code. A
 * payment runs in this order: getPaymentSecretKey fetches a client secret, getStripeToken confirms
 * a Stripe PaymentIntent from the values copied into the card widget, and onActivityResult hands
 * Stripe's answer to PaymentResultCallback. On success, callForImmediateAdviceApi or
 * callForBookAppointment books the consultation, and a zero amount after a discount skips Stripe
 * entirely. The flow shares the price, discount, card-source and recording fields, and the
 * archiveProgress dialog that is shown while requests run.
 */
package com.zalvalin.petpanion.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.SavedCardDetailAdapter;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.model.Attachment;
import com.zalvalin.petpanion.model.CardDetail;
import com.zalvalin.petpanion.model.QuickAdviceAppointmentRequest;
import com.zalvalin.petpanion.model.QuickAdviceAppointmentResponse;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentResponse;
import com.zalvalin.petpanion.model.SymptomCheckerAnswer;
import com.zalvalin.petpanion.model.UserCardDetail;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.RecyclerItemTouchHelper;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.Util;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardListActivity extends AppCompatActivity implements SavedCardDetailAdapter.PayClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, OnDialogClicklistener {
    /**
     * Read from the launching intent and forwarded unchanged in the quick-advice request.
     */
    int consultationType;
    /**
     * Never assigned in this class, so the quick-advice request always carries its default of 0.
     */
    int coinsUsed;
    PetsList petsListModel;
    /**
     * The three symptom answers and the attachment fields below are read from intent extras, and
     * getAnswersList packs them for both booking requests.
     */
    String firstAnswer;
    String secondAnswer;
    String thirdAnswer;
    String fileTypes;
    List<SymptomCheckerAnswer> checkerAnswerList;
    List<Attachment> attachmentList = new ArrayList<>();
    String docs;
    /**
     * Video recording choice: 1 means record (set only by the OK button in showAlertDialog) and 2
     * means do not record; callApi and a successful payment reset it to 2.
     */
    int recordVideoForUser = 2;
    int quickAppointmentId;
    QuickAdviceAppointmentRequest quickAdviceAppointmentRequest;
    QuickAdviceAppointmentResponse quickAdviceAppointmentResponse;
    /**
     * Set to 1 in onCreate and sent as the payment type in both booking requests.
     */
    int paymentType;
    ScheduleNewAppointmentResponse scheduleNewAppointmentResponse;
    ScheduleNewAppointmentRequest scheduleNewAppointmentRequest;
    /**
     * One shared progress dialog: each request path shows it, and each response, failure or
     * rejected card dismisses it.
     */
    WhiteProgressDialog archiveProgress;
    /**
     * isImmediateAdvice chooses between the quick-advice booking and the scheduled booking;
     * isDelete records whether the latest card-number edit removed characters, for the formatting
     * watcher.
     */
    boolean isImmediateAdvice, isDelete;
    /**
     * Scheduled-appointment data passed in by the caller; it stays null in the immediate-advice
     * flow, so the discount and secret requests then fall back to other values.
     */
    ScheduleNewAppointmentRequest scheduleNewAppointment;
    String from;
    /**
     * Client secret returned by the server; it ties the Stripe confirmation to one PaymentIntent.
     */
    String paymentSecretKey;
    /**
     * Created only when a payment is confirmed, so onActivityResult ignores results that arrive
     * before any payment started.
     */
    Stripe stripe;
    @BindView(R.id.et_cardholder_name)
    EditText etCardholderName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_cvv)
    EditText etCardCvv;
    @BindView(R.id.tv_card)
    TextViewMedium tvCardDetails;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_card_detail)
    LinearLayout llCardDetail;
    /**
     * Receives the card number, CVC and expiry copied from the typed fields or a saved card, and
     * supplies the PaymentMethodCreateParams used for confirmation.
     */
    @BindView(R.id.cardInputWidget)
    CardInputWidget cardInputWidget;
    @BindView(R.id.rv_saved_card)
    RecyclerView rvSavedCard;
    @BindView(R.id.checkbox_save_for_later)
    CheckBox checkboxSaveForLater;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.et_discount_code)
    EditText etDiscountCode;
    @BindView(R.id.tv_price)
    TextViewMedium tvPrice;
    /**
     * Built only after the saved-card list arrives with at least one card; onPayClick reads its
     * selection.
     */
    SavedCardDetailAdapter savedCardDetailAdapter;
    @BindView(R.id.ll_savedCard)
    LinearLayout llSavedCard;
    @BindView(R.id.et_expiry)
    EditText etCardexpiry;
    int selectedPosition;
    CardDetail selectedCardModel;
    int recordAudioForUser = 2;
    /**
     * Payment status returned alongside the client secret and forwarded to the scheduled booking.
     */
    int paymentStatus;
    /**
     * isSavedCard decides whether UserCardDetail is built from selectedCardModel or from the typed
     * fields; discountCodeApplied switches the pay button onto the discounted path.
     */
    boolean isSavedCard, discountCodeApplied;
    /**
     * Full price in pounds as shown in tvPrice, with a fallback of 30 when the server reports 0.
     */
    int amountFromServer;
    UserCardDetail userCardDetail;
    /**
     * 1 when "save for later" is checked and 2 when it is unchecked; it stays 0 until the box is
     * first toggled.
     */
    int checkboxSave;
    /**
     * Discount value from the discount API, kept as a float and sent as discount_amount.
     */
    float discount;
    /**
     * Amount the user actually pays: the full price until a code is applied, then price minus
     * discount.
     */
    int discountAmount;
    /**
     * Cards parsed from the card-list response, backing the saved-card adapter.
     */
    List<CardDetail> savedCardList = new ArrayList<>();
    List<CardDetail> cardList = new ArrayList<>();
    ApiInterface apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the listeners and requests below touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        ButterKnife.bind(this);
        archiveProgress = new WhiteProgressDialog(this, 1);
        archiveProgress.setCanceledOnTouchOutside(false);
        // Fixed payment type for every request made from this screen.
        paymentType = 1;
        if (getIntent() != null) {
            consultationType = getIntent().getIntExtra("consultationType", 0);
            isImmediateAdvice = getIntent().getBooleanExtra("isImmediateAdvice", false);
            // The scheduled-appointment request is read only for the scheduled flow; for immediate
            // advice it stays null.
            if (!isImmediateAdvice) {
                scheduleNewAppointment = (ScheduleNewAppointmentRequest) getIntent().getSerializableExtra("scheduleAppointmentRequest");
            }
            from = getIntent().getStringExtra("from");
            // Pet and symptom extras are read only when "from" is present and is not
            // "selectOption" (case ignored); otherwise the answers stay null and the pet id used
            // by discount and booking falls back to 0.
            if (from != null && !from.equalsIgnoreCase("selectOption")) {
                petsListModel = (PetsList) getIntent().getSerializableExtra("pet_model");
                firstAnswer = getIntent().getStringExtra("firstAnswer");
                secondAnswer = getIntent().getStringExtra("secondAnswer");
                thirdAnswer = getIntent().getStringExtra("thirdAnswer");
                fileTypes = getIntent().getStringExtra("file_type");
                docs = getIntent().getStringExtra("files");
            }
        }
        // apiService must exist before getUserCardDetails and getAmount, which both use it.
        apiService = ApiClient.getClient(this).create(ApiInterface.class);
        continueButtonListener();
        // Both requests are asynchronous, so the card list and the price can arrive in either
        // order.
        getUserCardDetails();
        checkBoxListener();
        getAmount();
    }

    /**
     * Maps the checkbox to the 1/2 code that both booking requests send as checkboxSave.
     */
    private void checkBoxListener() {
        checkboxSaveForLater.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxSave = 1;
                } else {
                    checkboxSave = 2;
                }
            }
        });
    }


    /**
     * Requests the consultation price with useFor 1 and stores it as both the full price and the
     * amount payable.
     */
    private void getAmount() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("useFor", 1);
        Call<ResponseBody> call = apiService.callForGetAmount(jsonParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (success) {
                            JSONObject object = jsonObject.optJSONObject("response");
                            if (object != null) {
                                // optInt yields 0 both for a missing amount and for an explicit 0,
                                // so both cases take the fallback below.
                                Integer amount = object.optInt("amount");
                                tvPrice.setText("\u00A3 " + amount);
                                amountFromServer = amount;
                                // Fall back to a default price when the server returns zero
                                if (amount != null && amount == 0) {
                                    // Example: the server returns 0, so "£ 30" is shown and
                                    // amountFromServer is 30.
                                    amountFromServer = 30;
                                    tvPrice.setText("\u00A3 " + 30);
                                }
                                // Before any discount, the amount payable equals the full price.
                                discountAmount = amountFromServer;
                            }
                        } else {
                            Toast.makeText(CardListActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(CardListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the user's saved cards by the stored uid and either shows the saved-card section or
     * hides it.
     */
    private void getUserCardDetails() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("uid", SharedPreference.getInstance(this).getString("uid"));
        Call<ResponseBody> call = apiService.callForGetUserCardList(jsonParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (success) {
                            CardDetail userDetail = new CardDetail();
                            // A successful response shows the saved-card section and relabels the
                            // entry header even when the cards array is empty.
                            llSavedCard.setVisibility(View.VISIBLE);
                            tvCardDetails.setText("Add new card");

                            JSONObject object = jsonObject.optJSONObject("response");
                            if (object != null) {
                                JSONArray jsonArray = object.optJSONArray("cards");
                                // The adapter is created only when at least one card exists, and
                                // each card is parsed from its own JSON object with Gson.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                                        Gson gson = new Gson();
                                        CardDetail card = gson.fromJson(jsonObject1.toString(), CardDetail.class);
                                        savedCardList.add(card);
                                    }
                                    addCardsOnAdapter();
                                }
                            }

                        } else {
                            // Without success the saved-card section is hidden and only the manual
                            // card form remains.
                            llSavedCard.setVisibility(View.GONE);
                            tvCardDetails.setText("Card Details");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(CardListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addCardsOnAdapter() {
        // The activity serves as the adapter's pay listener, so a card's pay action lands in
        // onPayClick.
        savedCardDetailAdapter = new SavedCardDetailAdapter(savedCardList, this, this);
        rvSavedCard.setLayoutManager(new LinearLayoutManager(this));
        rvSavedCard.setAdapter(savedCardDetailAdapter);
    }

    /**
     * The pay button takes one of three paths. With a code applied, a zero amount books without
     * payment and any other amount goes to Stripe. Without a code, the typed card is validated and
     * copied into the widget first.
     */
    @OnClick(R.id.btn_pay)
    public void onViewClicked(View view) {
        if (discountCodeApplied) {
            if (discountAmount == 0 && isImmediateAdvice) {
                // Discounted to zero in the immediate-advice flow: the quick-advice request is
                // sent with an empty payment key.
                callApi("");
            } else if (discountAmount == 0) {
                // Discounted to zero in the scheduled flow: the appointment is booked with an
                // empty payment key and an empty JSON object "{}" as the payment record.
                callForBookAppointment("", new JsonObject().toString());
            } else {
                // The typed fields are disabled once a code is applied, so the card widget is not
                // refilled here; getStripeToken uses whatever the widget already holds, or reports
                // invalid card details.
                getPaymentSecretKey();
            }
        } else {
            if (validEntry()) {
                archiveProgress.show();
                // A typed card replaces any earlier saved-card choice as the source of
                // UserCardDetail.
                isSavedCard = false;
                String exPiryDate = etCardexpiry.getText().toString();
                // Example: "08/27" gives month "08" and year "27", which parse to 8 and 27. Input
                // with no slash gives year "0". parseInt expects digits on both sides of the
                // slash.
                String s[] = exPiryDate.split("/");
                String month = s[0];
                String year = s.length > 1 ? s[1] : "0";
                // The formatting watcher inserts hyphens, so "4242-4242-4242-4242" becomes
                // "4242424242424242" before it reaches the widget.
                String cardNumber = etCardNumber.getText().toString().replaceAll("-", "");

                cardInputWidget.setCardNumber(cardNumber);
                cardInputWidget.setCvcCode(etCardCvv.getText().toString().trim());
                cardInputWidget.setExpiryDate(Integer.parseInt(month), Integer.parseInt(year));
                // The postal code is not required, so the widget can produce params from number,
                // CVC and expiry alone.
                cardInputWidget.setPostalCodeRequired(false);
                // This branch is reached only without a discount, so discountAmount still equals
                // the full price and is 0 only when that price is 0.
                if (discountAmount == 0) {
                    callForBookAppointment("", new JsonObject().toString());
                } else {
                    getPaymentSecretKey();
                }
            }
        }
    }

    /**
     * Sends the amounts to the server and receives the client secret for the PaymentIntent, then
     * continues straight to getStripeToken.
     */
    private void getPaymentSecretKey() {
        Map<String, Object> jsonParams = new HashMap<>();
        if (scheduleNewAppointment != null) {
            scheduleNewAppointment.getAppointmentDate();
            Log.e("TAG", "getPaymentSecretKey: AppointmentDate" + scheduleNewAppointment.getAppointmentDate());
            Log.e("TAG", "getPaymentSecretKey: AppointmentDate" + scheduleNewAppointment.getAppointmentDate());
        }
        if (!discountCodeApplied) {
            // Without a code, any stale value is replaced so amount_paid equals total_amount.
            discountAmount = amountFromServer;
        }
        // Example: a price of 30 with a 10 discount sends total_amount 30, amount_paid 20 and
        // discount_amount 10.0.
        jsonParams.put("total_amount", amountFromServer);
        jsonParams.put("amount_paid", discountAmount);
        jsonParams.put("discount_amount", discount);
        // The immediate-advice flow has no appointment date, so an empty string is sent.
        jsonParams.put("appointment_date", scheduleNewAppointment != null ? scheduleNewAppointment.getAppointmentDate() : "");

        Call<ResponseBody> call = apiService.callForGetSecret(jsonParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (success) {
                            JSONObject object = jsonObject.optJSONObject("response");
                            if (object != null) {
                                // The secret and status must be stored before getStripeToken,
                                // which uses the secret, and before booking, which forwards the
                                // status.
                                paymentSecretKey = object.optString("client_secret");
                                paymentStatus = object.optInt("payment_status");
                                getStripeToken();
                            }
                        } else {
                            archiveProgress.dismiss();
                            Toast.makeText(CardListActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        archiveProgress.dismiss();
                        Toast.makeText(CardListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(CardListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                archiveProgress.dismiss();
            }
        });
    }

    /**
     * Confirms the PaymentIntent using the card widget's current contents and the stored client
     * secret.
     */
    private void getStripeToken() {
        PaymentMethodCreateParams params = cardInputWidget.getPaymentMethodCreateParams();
        // params is null when the widget's contents do not make up a usable card; then the dialog
        // is dismissed and the user is asked for valid details.
        if (params != null) {
            Log.e("TAG", "getStripeToken: if");
            ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                    .createWithPaymentMethodCreateParams(params, paymentSecretKey);
            final Context context = getApplicationContext();
            // The Stripe client is kept in a field so that onActivityResult can pass it the
            // confirmation result.
            stripe = new Stripe(
                    context,
                    PaymentConfiguration.getInstance(getApplicationContext()).getPublishableKey()
            );
            // Confirmation may open an authentication screen, and its outcome comes back through
            // onActivityResult rather than from this call.
            stripe.confirmPayment(this, confirmParams);
        } else {
            Log.e("TAG", "getStripeToken: else");
            archiveProgress.dismiss();
            Toast.makeText(this, "Please enter valid card details", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult: ");
        // Stripe checks whether the result belongs to a payment it started and, if so, calls
        // PaymentResultCallback.
        if (stripe != null) {
            stripe.onPaymentResult(requestCode, data, new CardListActivity.PaymentResultCallback(this));
        }
    }

    @OnClick(R.id.btn_apply)
    public void onViewClick(View view) {
        callDiscountApi();
    }

    /**
     * Validates the entered code for the current pet and, on success, recalculates the payable
     * amount and locks the manual card form.
     */
    private void callDiscountApi() {
        archiveProgress.show();
        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("discount_code", etDiscountCode.getText().toString().trim());
        // The pet id comes from the scheduled request if present, otherwise from the pet model,
        // otherwise 0.
        jsonParams.put("pet_id", scheduleNewAppointment != null ? scheduleNewAppointment.getPetId() : petsListModel != null ? petsListModel.getPetId() : 0);
        Call<ResponseBody> call = apiService.callForCheckDiscount(jsonParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        archiveProgress.dismiss();
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (success) {
                            JSONObject object = jsonObject.getJSONObject("response").getJSONObject("data");
                            int discount_amount = object.optInt("discount_amount");
                            discount = (float) discount_amount;
                            // The discount is always subtracted from the full price, so applying a
                            // second code replaces the first. Example: 30 - 10 gives "£ 20".
                            discountAmount = amountFromServer - discount_amount;
                            tvPrice.setText("\u00A3 " + discountAmount);
                            // When the discount covers the whole price (30 - 30 = 0), the
                            // saved-card list is dimmed and disabled because the pay button will
                            // skip Stripe.
                            if (discountAmount == 0) {
                                rvSavedCard.setEnabled(false);
                                rvSavedCard.setAlpha(0.5f);
                            } else {
                                rvSavedCard.setEnabled(true);
                                rvSavedCard.setAlpha(1f);
                            }
                            // The typed card fields are locked once a code is applied, and
                            // onViewClicked then no longer validates or copies them.
                            llCardDetail.setAlpha(0.5f);
                            llCardDetail.setEnabled(false);
                            etCardholderName.setEnabled(false);
                            etCardCvv.setEnabled(false);
                            etCardexpiry.setEnabled(false);
                            etCardNumber.setEnabled(false);
                            discountCodeApplied = true;
                            Util.hideSoftKeyboard(CardListActivity.this);
                        } else {
                            Toast.makeText(CardListActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CardListActivity.this, "", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(CardListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                archiveProgress.dismiss();
            }
        });
    }

    /**
     * Checks the four card fields in order and reports only the first empty one. It tests
     * emptiness only, not format.
     */
    private boolean validEntry() {
        if (etCardholderName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter card holder name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etCardNumber.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter card number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etCardexpiry.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter card expiry date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etCardCvv.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter card cvv", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Attaches formatting watchers to the expiry and card-number fields.
     */
    private void continueButtonListener() {
        etCardexpiry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String working = s.toString();
                // Append "/" after the month, remove it again when deleting
                if (working.length() == 2 && start == 1) {
                    etCardexpiry.setText(working + "/");
                    etCardexpiry.setSelection(working.length() + 1);
                } else if (working.length() == 2 && before == 1) {
                    String newStr = working.substring(0, 1);
                    etCardexpiry.setText(newStr);
                    etCardexpiry.setSelection(newStr.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged for the same edit, so this flag tells
                // the next step whether the edit was a deletion.
                isDelete = (before != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Insert a "-" separator after every group of four digits
                String working = s.toString();
                int n = working.length();
                StringBuilder input = new StringBuilder();
                input.append(working);
                // At lengths 5, 10, 15 and so on, a hyphen goes in before the newest digit, or the
                // trailing hyphen is removed when deleting. Example: typing "12345" gives
                // "1234-5", and deleting back to "1234-" gives "1234". setText triggers the
                // watcher again, but the new length is no longer a multiple of 5.
                if (n > 0 && n % 5 == 0) {
                    if (isDelete) {
                        input.deleteCharAt(n - 1);
                    } else {
                        input.insert(n - 1, "-");
                    }
                    etCardNumber.setText(input);
                    // The cursor is moved to the end because setText otherwise resets it.
                    etCardNumber.setSelection(etCardNumber.getText().length());
                }
            }
        });
    }


    /**
     * Resets both recording choices to "do not record" and, only in the immediate-advice flow,
     * sends the quick-advice request with the given key as the payment key.
     */
    private void callApi(String key) {
        recordVideoForUser = 2;
        recordAudioForUser = 2;
        if (isImmediateAdvice) {
            archiveProgress.show();
            callForImmediateAdviceApi(key);
        }
    }

    /**
     * Builds a non-cancellable, untitled dialog from the video-call layout, asks about recording
     * the audio call and shows it. The cancel button carries the dialog as its tag.
     */
    private void showAlertForAudio(Token token) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_video_call);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView titleTv = dialog.findViewById(R.id.tv_message);
        titleTv.setText("Would you like to record this audio call ?");
        TextView cancelBtn, okBtn = dialog.findViewById(R.id.ok_btn);
        cancelBtn = dialog.findViewById(R.id.cancel_btn);
        cancelBtn.setTag(dialog);

        dialog.show();
    }

    /**
     * Asks whether to record the video call and cannot be dismissed by back or outside touch, so
     * one of the two buttons must be pressed.
     */
    private void showAlertDialog(Token token) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_video_call);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView okBtn = dialog.findViewById(R.id.ok_btn);
        TextView cancelBtn = dialog.findViewById(R.id.cancel_btn);
        cancelBtn.setTag(dialog);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK records video (1) and cancel does not (2). In the immediate-advice flow,
                // either button then sends the quick-advice request keyed by the token id.
                recordVideoForUser = 1;
                dialog.dismiss();
                if (isImmediateAdvice) {
                    archiveProgress.show();
                    callForImmediateAdviceApi(token.getId());
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordVideoForUser = 2;
                dialog.dismiss();
                if (isImmediateAdvice) {
                    archiveProgress.show();
                    callForImmediateAdviceApi(token.getId());
                }
            }
        });
        dialog.show();
    }

    /**
     * Books the scheduled appointment after payment, or after a discount down to zero, then
     * confirms through showAlert.
     */
    private void callForBookAppointment(String paymentSecretKey, String paymentJson) {
        archiveProgress.show();

        // Rebuilds the symptom answers on every call, so repeated attempts do not accumulate
        // entries.
        getAnswersList();
        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);

        if (isSavedCard) {
            // A saved card supplies its stored holder, number and expiry; otherwise the typed
            // values are used, with hyphens removed from the number.
            userCardDetail = new UserCardDetail(SharedPreference.getInstance(this).getString("uid"), selectedCardModel.getCardHolderName(), selectedCardModel.getCardNo(), selectedCardModel.getExpiryDate());
        } else {
            userCardDetail = new UserCardDetail(SharedPreference.getInstance(this).getString("uid"), etCardholderName.getText().toString().trim(), etCardNumber.getText().toString().trim().replaceAll("-", ""), etCardexpiry.getText().toString().trim());
        }
        // The request is built only when scheduled-appointment data was passed in.
        if (scheduleNewAppointment != null) {
            if (discountCodeApplied) {
                // With a code applied, the amount field carries discountAmount; the other branch
                // uses the full price. Both branches also send the full price, the code text, the
                // payment JSON, paymentStatus, discountAmount and discount, plus the same two
                // fixed strings.
                scheduleNewAppointmentRequest = new ScheduleNewAppointmentRequest(scheduleNewAppointment.getUserId(),
                        scheduleNewAppointment.getVetUserId(),
                        scheduleNewAppointment.getBookingEndTime(),
                        scheduleNewAppointment.getBookingStartTime(),
                        scheduleNewAppointment.getPetId(),
                        scheduleNewAppointment.getVetAvailabilityTimeId(),
                        discountAmount,
                        paymentSecretKey,
                        scheduleNewAppointment.getServiceType(),
                        scheduleNewAppointment.getUserNote(),
                        scheduleNewAppointment.getModicalRecordShow(),
                        paymentType,
                        0,
                        checkerAnswerList,
                        "CR91886a7e3530e7b2563c3c1984f6d7ea",
                        "CR91886a7e3530e7b2563c3c1984f6d7ea",
                        scheduleNewAppointment.getAppointmentDate(),
                        recordVideoForUser,
                        userCardDetail, scheduleNewAppointment.getVetAvailabilityDateId(),
                        checkboxSave,
                        recordAudioForUser,
                        amountFromServer, etDiscountCode.getText().toString().trim(), paymentJson.toString(), paymentStatus, discountAmount, discount,
                        null
                );
            } else {
                scheduleNewAppointmentRequest = new ScheduleNewAppointmentRequest(scheduleNewAppointment.getUserId(),
                        scheduleNewAppointment.getVetUserId(),
                        scheduleNewAppointment.getBookingEndTime(),
                        scheduleNewAppointment.getBookingStartTime(),
                        scheduleNewAppointment.getPetId(),
                        scheduleNewAppointment.getVetAvailabilityTimeId(),
                        amountFromServer,
                        paymentSecretKey,
                        scheduleNewAppointment.getServiceType(),
                        scheduleNewAppointment.getUserNote(),
                        scheduleNewAppointment.getModicalRecordShow(),
                        paymentType,
                        0,
                        checkerAnswerList,
                        "CR91886a7e3530e7b2563c3c1984f6d7ea",
                        "CR91886a7e3530e7b2563c3c1984f6d7ea",
                        scheduleNewAppointment.getAppointmentDate(),
                        recordVideoForUser,
                        userCardDetail, scheduleNewAppointment.getVetAvailabilityDateId(),
                        checkboxSave,
                        recordAudioForUser,
                        amountFromServer, etDiscountCode.getText().toString().trim(), paymentJson, paymentStatus, discountAmount, discount,
                        null
                );
            }
        }
        Call<ResponseBody> call = apiService.callForNewAppointment(scheduleNewAppointmentRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        // The dialog is dismissed as soon as a body arrives, before parsing, so a
                        // parse error still leaves the screen usable.
                        archiveProgress.dismiss();
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (success) {
                            showAlert(message);
                        } else {
                            Toast.makeText(CardListActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(CardListActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(CardListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                archiveProgress.dismiss();
            }
        });
    }

    /**
     * Shows the booking confirmation. Its OK button clears this task and opens the dashboard, so
     * the user cannot return to the payment screen.
     */
    private void showAlert(String message) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_ok);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView titleTv = dialog.findViewById(R.id.tv_title);
        titleTv.setVisibility(View.VISIBLE);
        TextView titleMessage = dialog.findViewById(R.id.title_tv);
        TextView okBtn = dialog.findViewById(R.id.ok_btn);

        // The message view is hidden, but the message is still set on it.
        titleMessage.setVisibility(View.GONE);
        titleMessage.setText(message);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                finish();
                Intent i = new Intent(CardListActivity.this, DashboardActvity.class);
                // Adding the two distinct flag bits gives the same value as OR-ing them.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        dialog.show();
    }

    /**
     * Sends the immediate-advice request with the chosen price, card and recording flags. On
     * success it opens the screen that waits for a vet.
     */
    private void callForImmediateAdviceApi(String paymentSecretKey) {
        getAnswersList();
        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
        SharedPreference sharedPreference = SharedPreference.getInstance(this);
        sharedPreference.getString("user_id");
        int uid = 0, petId = 0;
        // The user and pet ids are filled only when a pet model was passed in, and both stay 0
        // otherwise. The stored "user_id" is parsed as an integer.
        if (petsListModel != null) {
            uid = Integer.parseInt(sharedPreference.getString("user_id"));
            petId = petsListModel.getPetId();
        }

        if (isSavedCard) {
            userCardDetail = new UserCardDetail(sharedPreference.getString("uid"), selectedCardModel.getCardHolderName(), selectedCardModel.getCardNo(), selectedCardModel.getExpiryDate());
        } else {
            userCardDetail = new UserCardDetail(sharedPreference.getString("uid"), etCardholderName.getText().toString().trim(), etCardNumber.getText().toString().trim().replaceAll("-", ""), etCardexpiry.getText().toString().trim());

        }
        // With a code applied, the charged amount is discountAmount; otherwise it is the full
        // price. The full price and the code text are sent in both cases.
        if (discountCodeApplied) {
            quickAdviceAppointmentRequest = new QuickAdviceAppointmentRequest(uid,
                    petId,
                    consultationType,
                    discountAmount,
                    paymentSecretKey,
                    paymentType,
                    coinsUsed,
                    "",
                    checkerAnswerList, recordVideoForUser, userCardDetail, checkboxSave, recordAudioForUser, amountFromServer, etDiscountCode.getText().toString().trim()
            );
        } else {
            quickAdviceAppointmentRequest = new QuickAdviceAppointmentRequest(uid,
                    petId,
                    consultationType,
                    amountFromServer,
                    paymentSecretKey,
                    paymentType,
                    coinsUsed,
                    "",
                    checkerAnswerList, recordVideoForUser, userCardDetail, checkboxSave, recordAudioForUser, amountFromServer, etDiscountCode.getText().toString().trim()
            );
        }
        Call<ResponseBody> call = apiService.callForQuickAdviceAppointment(quickAdviceAppointmentRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        archiveProgress.dismiss();
                        String s = response.body().string();
                        JSONObject jsonObject = new JSONObject(s);
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        Toast.makeText(CardListActivity.this, message, Toast.LENGTH_SHORT).show();
                        if (success) {
                            JSONObject object = jsonObject.getJSONObject("response").getJSONObject("data");
                            Gson gson = new Gson();
                            quickAdviceAppointmentResponse = gson.fromJson(object.toString(), QuickAdviceAppointmentResponse.class);
                            quickAppointmentId = quickAdviceAppointmentResponse.getQuickAdviceAppointmentId();
                            // The payment screen is finished before the waiting screen starts, so
                            // back does not return to it. The appointment id is passed as a
                            // string.
                            finish();
                            startActivity(new Intent(CardListActivity.this, SendingRequestToVetsActivity.class).putExtra("quickAdviceAppointmentId", String.valueOf(quickAppointmentId)).putExtra("from", "vet"));
                        } else {
                            Toast.makeText(CardListActivity.this, message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(CardListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                archiveProgress.dismiss();
            }
        });
    }

    /**
     * Packs the three symptom answers with question ids 1 to 3 in that order. Only the third
     * carries the attached files and file types, and any of them may be null if the extras were
     * absent.
     */
    private void getAnswersList() {
        checkerAnswerList = new ArrayList<>();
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
        symptomCheckerAnswer2.setFileTypes(fileTypes);

        checkerAnswerList.add(0, symptomCheckerAnswer);
        checkerAnswerList.add(1, symptomCheckerAnswer1);
        checkerAnswerList.add(2, symptomCheckerAnswer2);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Pays with a saved card only when the adapter's selected card is the one whose pay action was
     * tapped and it has a non-empty CVV. It then fills the widget from that card and requests a
     * client secret.
     */
    @Override
    public void onPayClick(int position) {
        selectedCardModel = savedCardDetailAdapter.getSelected();
        // The flag is set before the checks, so even a rejected tap makes the next booking use the
        // saved card, until a typed-card payment resets it.
        isSavedCard = true;
        if (selectedCardModel != null) {
            if (savedCardDetailAdapter.getSelectedPosition() == position) {
                if (selectedCardModel.getCvv() != null) {
                    if (!selectedCardModel.getCvv().isEmpty()) {
                        archiveProgress.show();
                        String exPiryDate = selectedCardModel.getExpiryDate();
                        // The saved expiry is split like the typed one: "MM/YY" gives month and
                        // year, and a value with no slash gives year 0.
                        String s[] = exPiryDate.split("/");
                        String month = s[0];
                        String year;
                        if (s.length > 1) {
                            year = s[1];
                        } else {
                            year = "0";
                        }
                        String cardNumber = selectedCardModel.getCardNo().replaceAll("-", "");


                        cardInputWidget.setCardNumber(cardNumber);
                        cardInputWidget.setCvcCode(selectedCardModel.getCvv().trim());
                        cardInputWidget.setExpiryDate(Integer.parseInt(month), Integer.parseInt(year));
                        cardInputWidget.setPostalCodeRequired(false);
                        getPaymentSecretKey();
                    } else {
                        Toast.makeText(this, "Please enter cvv", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Please enter cvv", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please select card", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please select a card", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Swipe events from the item touch helper take no action here.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

    }

    @Override
    public void onClickCancel() {

    }

    @Override
    public void onClickOk() {
    }

    public void deletePet(int position) {
        Map<String, Object> jsonParams = new HashMap<>();
    }

    /**
     * finish() follows the default back handling so that this screen is closed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Receives Stripe's confirmation result and either books the consultation or reports why the
     * payment did not complete. The activity is held weakly, and each callback returns early once
     * it has been collected.
     */
    private final class PaymentResultCallback
            implements ApiResultCallback<PaymentIntentResult> {
        private final WeakReference<Activity> activityRef;

        PaymentResultCallback(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(PaymentIntentResult result) {
            final Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            PaymentIntent paymentIntent = result.getIntent();
            StripeIntent.Status status = paymentIntent.getStatus();
            // RequiresCapture counts as paid, as well as Succeeded, since the funds are
            // authorised.
            if (status == StripeIntent.Status.Succeeded || status == StripeIntent.Status.RequiresCapture) {
                // Payment completed successfully
                final Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // The PaymentIntent is serialised with Gson into a JSON object, and its string
                // form becomes the payment record sent with the scheduled booking.
                JsonObject json = new JsonParser().parse(gson.toJson(result.getIntent())).getAsJsonObject();
                try {
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Recording choices are reset to "do not record" before either booking request
                // reads them.
                recordVideoForUser = 2;
                recordAudioForUser = 2;
                if (isImmediateAdvice) {
                    archiveProgress.show();
                    // The quick-advice request is sent with an empty payment key; the scheduled
                    // booking below carries the payment JSON instead.
                    callForImmediateAdviceApi("");
                } else {
                    callForBookAppointment("", json.toString());
                }
                Log.v("tag", "success" + paymentIntent.toString());
                Log.v("tag", "success" + paymentIntent);
                Log.e("TAG", "success: " + paymentIntent.toString());
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                // Payment failed - show the last payment error
                Log.v("tag", "failed" + paymentIntent.toString());
                Log.e("TAG", "failed: " + paymentIntent.toString());

                // requireNonNull throws NullPointerException if Stripe supplies no last payment
                // error for this status.
                Toast.makeText(activity, Objects.requireNonNull(paymentIntent.getLastPaymentError()).getMessage(), Toast.LENGTH_SHORT).show();
                archiveProgress.dismiss();
            } else {
                // Any other status, such as one still requiring action, shows its status code and
                // ends the progress dialog without booking.
                if (status != null) {
                    Toast.makeText(activity, status.getCode(), Toast.LENGTH_SHORT).show();
                }
                // Payment not completed
                archiveProgress.dismiss();
            }
        }

        @Override
        public void onError(Exception e) {
            final Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Log.v("tag", "error" + e.toString());
            // Payment request failed
            Toast.makeText(activity, "Error" + e.toString(), Toast.LENGTH_SHORT).show();
            archiveProgress.dismiss();
        }
    }

}
