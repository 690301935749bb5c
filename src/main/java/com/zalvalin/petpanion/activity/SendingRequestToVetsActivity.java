/*
 * Runs the waiting screen shown while a quick-advice appointment is offered to vets, and hands off
 * to a call once a vet accepts. onCreate builds a paged carousel that a Timer advances and starts
 * a one-minute countdown; if that countdown ends first, a retry/refund panel replaces the waiting
 * views. Intent extras, and later local broadcasts with action "MyData", carry a source and a
 * notification type: type 18 shows a review message, and type 13 shows a five-second countdown
 * that opens the video or voice screen. Retry sends the request again through the API, while
 * refund asks the server for a refund and then routes to the dashboard.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.audio_module.VoiceActivity;
import com.zalvalin.petpanion.adapter.WaitingAdapter;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the OnDialogClicklistener for the confirmation dialog shown on back press, so onClickOk
 * and onClickCancel receive that dialog's callbacks.
 */
public class SendingRequestToVetsActivity extends AppCompatActivity implements OnDialogClicklistener {

  @BindView(R.id.text)
  TextViewMedium text;
  @BindView(R.id.image)
  ImageView image;
  @BindView(R.id.ll_timer)
  LinearLayout llTimer;
  @BindView(R.id.ll_waiting)
  LinearLayout llWaiting;
  @BindView(R.id.tv_timer_time)
  TextView tvTimerTime;
  @BindView(R.id.viewPager_vp)
  ViewPager viewPager;
  @BindView(R.id.progressbar)
  ProgressBar progressbar;
  @BindView(R.id.cardView)
  CardView cardView;
  @BindView(R.id.loading_gif)
  GifImageView loadingGif;
  /**
   * Retry/refund panel; the one-minute countdown shows it when it finishes, and a successful
   * request hides it again.
   */
  @BindView(R.id.rl_retry_refund)
  RelativeLayout rlRetryRefund;
  @BindView(R.id.tv_schedule)
  TextView tv_schedule;
  String newAppointmentId;
  /**
   * Call details taken from the firebase intent or broadcast; timerFor5Sec forwards them to the
   * video or voice screen.
   */
  String token, roomName, vetName, vetUid, consulationType;
  int vetId, notificationType;
  /**
   * Drive the image sequence in timerFor10Sec: firstTime leads to the second image and sets
   * secondTime, and secondTime leads to the third image and ends the chain.
   */
  boolean firstTime, secondTime;
  /**
   * Kept as a string; the request call parses it to an int, but the refund call sends it
   * unchanged.
   */
  String quickAdviceAppointmentId;
  boolean isFromTwillo;
  String from;
  /**
   * Fires the carousel advance from a background thread; each setViewPager call replaces it and
   * onDestroy cancels it.
   */
  Timer timer;
  CountDownTimer minuteTimer, fiveSecTimer;
  /**
   * Stays false until the one-minute countdown first ticks, and until then the carousel does not
   * advance.
   */
  boolean is10Sec;
  /**
   * Carousel position, cycling 0, 1, 2 and back to 0.
   */
  int currentPage = 0;
  /**
   * First carousel advance after 10 s, then one every 10 s.
   */
  final long DELAY_MS = 10000, PERIOD_MS = 10000;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sending_request_to_vets);
    ButterKnife.bind(this);
    // Starts the carousel and the one-minute countdown before any intent is read, so the countdown
    // runs whatever the source.
    setViewPager();

    // Default state; the branches below hide the pager again for types 18 and 13 and for the vet
    // source, and any other case keeps the carousel.
    viewPager.setVisibility(View.VISIBLE);
    if (getIntent() != null) {
      from = getIntent().getStringExtra("from");
      if (from != null) {
        // mMessageReceiver repeats this same handling for notifications that arrive while the
        // screen is already open.
        if (from.equalsIgnoreCase("firebase")) {
          notificationType = getIntent().getIntExtra("notificationType", 0);
          consulationType = getIntent().getStringExtra("consultationType");
          token = getIntent().getStringExtra("video_token");
          roomName = getIntent().getStringExtra("roomName");
          vetId = getIntent().getIntExtra("vetId", 0);
          vetName = getIntent().getStringExtra("vetName");
          vetUid = getIntent().getStringExtra("vetUid");
          isFromTwillo = getIntent().getBooleanExtra("fromTwillo", false);
          quickAdviceAppointmentId = getIntent().getStringExtra("quickAdviceAppointmentId");
          newAppointmentId = getIntent().getStringExtra("newAppointmentId");
          Log.e("TAG", "onCreate: " + notificationType);

          // Type 18 means the vet is reviewing: the fourth waiting image and a message are shown,
          // with no countdown.
          if (notificationType == 18) {
            viewPager.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            llTimer.setVisibility(View.GONE);
            image.setImageResource(R.mipmap.waiting_four);
            llWaiting.setVisibility(View.VISIBLE);
            text.setText("Your information is being reviewed by a vet");
          } else if (notificationType == 13) {
            image.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            llTimer.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            llWaiting.setVisibility(View.GONE);
            timerFor5Sec();
          }
        } else if (from.equalsIgnoreCase("vet")) {
          quickAdviceAppointmentId = getIntent().getStringExtra("quickAdviceAppointmentId");
          llWaiting.setVisibility(View.VISIBLE);
          viewPager.setVisibility(View.GONE);
          callForRequestToVet();
        }
      }
    }

    scheduleClick();
  }

  private void scheduleClick() {
    String str = "Would you like to Schedule an appointment with us?";
    SpannableString string = new SpannableString(str);
    final ClickableSpan news_link = new ClickableSpan() {
      @Override public void updateDrawState(TextPaint ds) {
        ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
        ds.setUnderlineText(true);
      }

      @Override public void onClick(View widget) {
        Toast.makeText(SendingRequestToVetsActivity.this, "on click", Toast.LENGTH_SHORT).show();
      }
    };

    // Indices 18 to 26 (end exclusive) cover the word "Schedule" in the sentence above, so only
    // that word is coloured and underlined.
    string.setSpan(news_link, 18, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tv_schedule.setText(string);
    // A click anywhere on the text, not only on the styled word, leaves for the vet search.
    tv_schedule.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        navigateToFindVet();
      }
    });
  }

  /**
   * Leaves this screen for FindVetActivity in its non-immediate mode, storing isInitiateRefund =
   * true in shared preferences first.
   */
  private void navigateToFindVet() {

    SharedPreference.getInstance(this).putBoolean("isInitiateRefund", true);

    this.finish();
    Intent intent = new Intent(SendingRequestToVetsActivity.this, FindVetActivity.class);
    intent.putExtra("isImmediateAdvice",false);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  private void setViewPager() {
    FragmentManager fm = getSupportFragmentManager();
    viewPager.setAdapter(new WaitingAdapter(fm));
    // The Handler is created on the main thread, so Update runs there even though the Timer thread
    // posts it; the pager may only be changed from the main thread.
    final Handler handler = new Handler();
    final Runnable Update = new Runnable() {

      @Override public void run() {
        if (is10Sec) {
          // Example: currentPage 2 gives pos 3, which is past 2, so the page wraps to 0; otherwise
          // pos becomes the new page.
          int pos = currentPage + 1;
          if (pos > 2) {
            currentPage = 0;
          } else {
            currentPage = pos;
          }
          Log.e("TAG", "run: " + currentPage + "run: " + pos);
          viewPager.setCurrentItem(currentPage, true);
        }
      }
    };
    // Returning true consumes every touch, so the user cannot swipe and only the timer changes
    // pages.
    viewPager.setOnTouchListener(new View.OnTouchListener() {

      @Override public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    // A successful vet request calls setViewPager again. Each call cancels the previous Timer and
    // one-minute countdown before starting new ones.
    if (timer != null) {
      timer.cancel();
    }
    timer = new Timer();
    // The first advance comes after DELAY_MS and then one every PERIOD_MS, and is10Sec gates each
    // one.
    timer.schedule(new TimerTask() {

      @Override public void run() {
        handler.post(Update);
      }
    }, DELAY_MS, PERIOD_MS);
    // This also restarts the one-minute countdown, so after a successful retry the vets get a
    // fresh minute before the retry panel appears again.
    timerFor1Minute();
  }

  @Override public void onStart() {
    super.onStart();
    // The receiver is registered only while the activity is started, so broadcasts sent while it
    // is stopped do not reach it.
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
  }

  @Override public void onStop() {
    super.onStop();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
  }

  @Override protected void onDestroy() {
    // Cancels all three timers so that none of them advances the pager, changes views or opens a
    // call screen after the activity is gone.
    super.onDestroy();
    if (timer != null) {
      timer.cancel();
    }
    if (minuteTimer != null) {
      minuteTimer.cancel();
    }
    if (fiveSecTimer != null) {
      fiveSecTimer.cancel();
    }
  }

  /**
   * Counts down 60 s with a 10 s interval: each tick enables the carousel advance, and the finish
   * swaps every waiting view for the retry/refund panel. Any earlier countdown is cancelled first,
   * so only one can finish.
   */
  private void timerFor1Minute() {
    if (minuteTimer != null) {
      minuteTimer.cancel();
    }
    minuteTimer = new CountDownTimer(60000, 10000) {

      @Override public void onTick(long millisUntilFinished) {
        is10Sec = true;
        Log.e("TAG", "onTick: " + millisUntilFinished / 1000);
      }

      @Override public void onFinish() {
        viewPager.setVisibility(View.GONE);
        llWaiting.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        rlRetryRefund.setVisibility(View.VISIBLE);
        loadingGif.setVisibility(View.GONE);
      }
    }.start();
  }

  /**
   * Retry sends the request again; the panel is hidden only when the server answers with success.
   */
  @OnClick(R.id.tv_retry) public void onViewRetry() {
    rlRetryRefund.setVisibility(View.VISIBLE);
    callForRequestToVet();
  }

  /**
   * Asks the server to refund this quick-advice appointment.
   */
  @OnClick(R.id.tv_refund)
  public void onViewRefun() {
    callApiForRefund();
  }

  /**
   * Back press does not close the screen directly; it asks for confirmation, and onClickOk does
   * the leaving.
   */
  @Override public void onBackPressed() {
    DialogUtil.showOkCancelCallbackDialog(this, "Are you sure you want to cancel ?", this);
  }

  /**
   * Shows a dialog that cannot be cancelled; its OK closes every activity in this task through
   * finishAffinity and opens the dashboard.
   */
  private void showAlert(String msg) {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.dialog_ok);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    TextView title = (TextView) dialog.findViewById(R.id.tv_title);
    title.setVisibility(View.VISIBLE);
    TextView title_title = (TextView) dialog.findViewById(R.id.title_tv);
    TextView ok = (TextView) dialog.findViewById(R.id.ok_btn);
    title_title.setVisibility(View.GONE);
    title.setText(msg);
    ok.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        finishAffinity();
        finish();
        Intent i = new Intent(SendingRequestToVetsActivity.this, DashboardActvity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
      }
    });
    dialog.show();
  }

  private void callForRequestToVet() {
    ApiInterface ai = ApiClient.getClient(this).create(ApiInterface.class);
    Map<String, Object> map = new HashMap<>();
    // Without an id the request goes out with an empty body, and an id that is not a number throws
    // NumberFormatException here before anything is sent.
    if (quickAdviceAppointmentId != null) {
      map.put("quick_advice_appointment_id", Integer.parseInt(quickAdviceAppointmentId));
    }

    // enqueue runs the call in the background and delivers onResponse and onFailure on the main
    // thread, so views can be changed directly.
    ai.callForQuickAdviceTovet(map).enqueue(new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String json;
        // Retrofit leaves body() null for non-2xx responses, and in that case nothing is shown to
        // the user.
        if (response.body() != null) {
          try {
            json = response.body().string();
            JSONObject object = new JSONObject(json);
            boolean success = object.optBoolean("success");
            String message = object.optString("message");
            // Success restarts the carousel and the countdown and returns the screen to the plain
            // carousel.
            if (success) {
              setViewPager();
              rlRetryRefund.setVisibility(View.GONE);
              llWaiting.setVisibility(View.GONE);
              cardView.setVisibility(View.GONE);
              viewPager.setVisibility(View.VISIBLE);
            } else {
              Toast.makeText(SendingRequestToVetsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      @Override public void onFailure(Call<ResponseBody> call, Throwable e) {
        Toast.makeText(SendingRequestToVetsActivity.this, e.getMessage(), Toast.LENGTH_SHORT)
            .show();
      }
    });
  }

  private void callApiForRefund() {
    // Stays visible until one of the three outcomes below hides it.
    progressbar.setVisibility(View.VISIBLE);
    ApiInterface ai = ApiClient.getClient(this).create(ApiInterface.class);
    Map<String, Object> map = new HashMap<>();
    map.put("quick_advice_appointment_id", quickAdviceAppointmentId);
    ai.callForQuickAdviceRefund(map).enqueue(new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String json;
        if (response.body() != null) {
          try {
            progressbar.setVisibility(View.GONE);
            json = response.body().string();
            JSONObject object = new JSONObject(json);
            boolean success = object.optBoolean("success");
            String message = object.optString("message");
            if (success) {
              //Refund successfully
              alertDialog(message);
            } else {
              Toast.makeText(SendingRequestToVetsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          progressbar.setVisibility(View.GONE);
          Toast.makeText(SendingRequestToVetsActivity.this, response.message(), Toast.LENGTH_SHORT)
              .show();
        }
      }

      @Override public void onFailure(Call<ResponseBody> call, Throwable e) {
        progressbar.setVisibility(View.GONE);
        Toast.makeText(SendingRequestToVetsActivity.this, e.getMessage(), Toast.LENGTH_SHORT)
            .show();
      }
    });
  }

  /**
   * Bottom sheet with the refund message; its OK stores isConfirmBooking = true and returns to the
   * dashboard. The null checks cover a layout without those ids.
   */
  private void alertDialog(String msg) {
    final BottomSheetDialog alert = new BottomSheetDialog(this);
    alert.setContentView(R.layout.alert_dialog_layout);
    TextView message = alert.findViewById(R.id.tv_message);
    if (message != null) {
      message.setText(msg);
    }
    TextView ok = alert.findViewById(R.id.tv_ok);
    if (ok != null) {
      ok.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          SharedPreference.getInstance(SendingRequestToVetsActivity.this)
              .putBoolean("isConfirmBooking", true);
          SendingRequestToVetsActivity.this.finish();
          Intent intent = new Intent(SendingRequestToVetsActivity.this, DashboardActvity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
        }
      });
    }
    alert.show();
  }

  private void timerFor5Sec() {
    // 4900 ms with 1 s ticks: the label uses whole seconds left, so 4900 / 1000 = 4 shows "0:04",
    // then 3, 2 and 1 as the count falls.
    fiveSecTimer = new CountDownTimer(4900, 1000) {

      @Override public void onTick(long millisUntilFinished) {
        Log.e("TAG", "onTick: timer for 5 seconds");
        tvTimerTime.setText("0:0" + (millisUntilFinished / 1000));
        Log.e("TAG", "onTick: " + millisUntilFinished + " seconds" + millisUntilFinished / 1000);
      }

      // Opens the call screen chosen by consultation type: "2" is video with token and room name,
      // and "1" is voice with the vet's uid and appointment ids. A null or any other type opens
      // nothing.
      @Override public void onFinish() {
        Intent intent;
        if (consulationType != null) {
          if (consulationType.equalsIgnoreCase("2")) {
            intent = new Intent(SendingRequestToVetsActivity.this, VideoActivity.class);
            intent.putExtra("video_token", token);
            intent.putExtra("roomName", roomName);
            intent.putExtra("vetId", vetId);
            intent.putExtra("vetName", vetName);
            intent.putExtra("newAppointmentId", newAppointmentId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          } else if (consulationType.equalsIgnoreCase("1")) {
            Log.e("TAG", "onFinish: timer");
            intent = new Intent(SendingRequestToVetsActivity.this, VoiceActivity.class);
            intent.putExtra("vetId", vetId);
            intent.putExtra("quickAdviceAppointmentId", quickAdviceAppointmentId);
            intent.putExtra("newAppointmentId", newAppointmentId);
            intent.putExtra("vetName", vetName);
            intent.putExtra("vetUid", vetUid);
            // On this path fromTwillo is passed as false whatever the incoming extra held.
            intent.putExtra("fromTwillo", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          }
        }
      }
    }.start();
  }

  /**
   * Each step waits 30 s and then changes the image and message according to firstTime and
   * secondTime. It restarts itself once for each flag, so at most two steps follow a start with
   * firstTime true, and nothing happens if both flags are false.
   */
  private void timerFor10Sec() {
    new CountDownTimer(30000, 10000) {

      @Override public void onTick(long millisUntilFinished) {
        Log.e("TAG", "onTick: timer for 10 seconds");
      }

      @Override public void onFinish() {
        if (firstTime) {
          image.setImageResource(R.mipmap.waiting_two);
          text.setText("Wait time is approximately 1 minute");
          firstTime = false;
          secondTime = true;
          timerFor10Sec();
        } else if (secondTime) {
          image.setImageResource(R.mipmap.waiting_three);
          text.setText("Filling out your Petpanion will help our veterinarians make a quicker diagnosis!");
          secondTime = false;
          timerFor10Sec();
        }
      }
    }.start();
  }

  /**
   * Handles local "MyData" broadcasts received while the screen is started, overwriting the call
   * fields with the new notification's values. Only the firebase source is acted on, and a type 13
   * broadcast starts another five-second countdown.
   */
  private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // Get extra data included in the Intent
      from = intent.getStringExtra("from");
      if (from != null) {
        if (from.equalsIgnoreCase("firebase")) {
          notificationType = intent.getIntExtra("notificationType", 0);
          consulationType = intent.getStringExtra("consultationType");
          token = intent.getStringExtra("video_token");
          roomName = intent.getStringExtra("roomName");
          vetId = intent.getIntExtra("vetId", 0);
          vetName = intent.getStringExtra("vetName");
          vetUid = intent.getStringExtra("vetUid");
          isFromTwillo = intent.getBooleanExtra("fromTwillo", false);
          quickAdviceAppointmentId = intent.getStringExtra("quickAdviceAppointmentId");
          newAppointmentId = intent.getStringExtra("newAppointmentId");
          Log.e("TAG", "onCreate: " + notificationType);

          if (notificationType == 18) {
            viewPager.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            llTimer.setVisibility(View.GONE);
            image.setImageResource(R.mipmap.waiting_four);
            llWaiting.setVisibility(View.VISIBLE);
            text.setText("Your information is being reviewed by a vet");
          } else if (notificationType == 13) {
            image.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            llTimer.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            llWaiting.setVisibility(View.GONE);
            timerFor5Sec();
          }
        }
      }
    }
  };

  /**
   * Cancels the five-second countdown first so that a pending call screen does not open after
   * leaving, then marks isConfirmBooking and returns to the dashboard.
   */
  @Override public void onClickOk() {
    if (fiveSecTimer != null) {
      fiveSecTimer.cancel();
    }
    SharedPreference.getInstance(this).putBoolean("isConfirmBooking", true);
    finish();
    Intent intent = new Intent(SendingRequestToVetsActivity.this, DashboardActvity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  /**
   * Cancel keeps the screen and all its timers running as they are.
   */
  @Override public void onClickCancel() {

  }
}
