/*
 * Lets the user pick a video or audio consultation and continue to pet selection, while showing
 * how many vets are online for each. onCreate binds the views, reports the screen and fetches the
 * vet counts, and onResume fetches them again so the counts refresh whenever the screen returns.
 * Tapping a card stores the choice in isSelectVideoAudio and recolours both cards through
 * selectAnyService. Tapping continue reads that choice and the stored pet count to pick the next
 * screen. The network callback writes to the progress bar and the count labels, so those views
 * must be bound before the first request.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.noOfVetavailableRes.AllResNoOfVetAvailable;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImmediateServicesActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.tv_continue)
    TextViewMedium tvContinue;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_response)
    TextViewMedium tvNoResponse;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video)
    TextViewMedium tvVideo;
    @BindView(R.id.cv_video)
    CardView cvVideo;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.tv_audio)
    TextViewMedium tvAudio;
    @BindView(R.id.cv_audio)
    CardView cvAudio;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    /**
     * Holds the selected service: 0 until a card is tapped, then video (1) or audio (2). While it
     * is still 0, continue only shows a toast.
     */
    private int isSelectVideoAudio = 0;
    @BindView(R.id.tv_audio_user)
    TextViewMedium tvAudioUser;
    @BindView(R.id.tv_video_user)
    TextViewMedium tvVideoUser;

    /**
     * These values serve both as the stored selection and as switch labels. They are constants so
     * they can be used as case labels.
     */
    private final int video = 1;
    private final int audio = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediate_services);
        // Binding has to happen before the API call, because the response callback writes to
        // progressbar and the count labels.
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, "immediateService");
        callNoOfVetAvialableApi();
    }

    @OnClick({R.id.cv_video, R.id.cv_audio, R.id.tv_continue, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_continue:
                // Video sends consultationType 2 and audio sends 1. Apart from that value, the two
                // branches build the same extras.
                switch (isSelectVideoAudio) {
                    case video:
                        // The pet count is read when continue is tapped, not in onCreate. With
                        // zero pets the user goes to SelectOptionActivity, and with any other
                        // value to PetListActivity.
                        totalPets = SharedPreference.getInstance(this).getInt("totalPet");

                        if (totalPets == 0) {
                            startActivity(new Intent(ImmediateServicesActivity.this, SelectOptionActivity.class)
                                    .putExtra("isImmediateAdvice", true)
                                    .putExtra("consultationType", 2)
                                    .putExtra("isFromSymptomChecker", true)
                            );
                        } else {

                            startActivity(new Intent(ImmediateServicesActivity.this, PetListActivity.class)
                                    .putExtra("isImmediateAdvice", true)
                                    .putExtra("consultationType", 2)
                                    .putExtra("isFromSymptomChecker", true)
                            );
                        }
                        break;
                    case audio:
                        totalPets = SharedPreference.getInstance(this).getInt("totalPet");

                        if (totalPets == 0) {
                            startActivity(new Intent(ImmediateServicesActivity.this, SelectOptionActivity.class)
                                    .putExtra("isImmediateAdvice", true)
                                    .putExtra("consultationType", 1)
                                    .putExtra("isFromSymptomChecker", true)

                            );
                        } else {

                            startActivity(new Intent(ImmediateServicesActivity.this, PetListActivity.class)
                                    .putExtra("isImmediateAdvice", true)
                                    .putExtra("consultationType", 1)
                                    .putExtra("isFromSymptomChecker", true)

                            );
                        }
                        break;
                    default:
                        Toast.makeText(this, "Please select any service", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case R.id.cv_video:
                // Continue depends only on the last card tapped: tapping video and then audio
                // leaves the value at 2.
                isSelectVideoAudio = video;
                selectAnyService(video);
                break;
            case R.id.cv_audio:
                isSelectVideoAudio = audio;
                selectAnyService(audio);

                break;
        }
    }

    /**
     * Swaps the highlight between the cards. The chosen card gets the blue background with a white
     * icon and text, and the other gets the white background with a black icon and text, so only
     * one looks selected. An index that is neither video nor audio changes nothing.
     */
    void selectAnyService(int index) {
        switch (index) {
            case video:
                llVideo.setBackground(getResources().getDrawable(R.drawable.bg_rounded_blue));
                ivVideo.setImageResource(R.mipmap.ic_video_white);
                tvVideo.setTextColor(getResources().getColor(R.color.white));
                llAudio.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                ivAudio.setImageResource(R.mipmap.ic_audio_black);
                tvAudio.setTextColor(getResources().getColor(R.color.black));
                break;
            case audio:

                llAudio.setBackground(getResources().getDrawable(R.drawable.bg_rounded_blue));
                ivAudio.setImageResource(R.mipmap.ic_audio_white);
                tvAudio.setTextColor(getResources().getColor(R.color.white));
                llVideo.setBackground(getResources().getDrawable(R.drawable.bg_rounded_white));
                ivVideo.setImageResource(R.mipmap.ic_video);
                tvVideo.setTextColor(getResources().getColor(R.color.black));

                break;
        }

    }

    /**
     * The initial -1 is overwritten from shared preferences before each use in onViewClicked.
     */
    int totalPets = -1;

    public void callNoOfVetAvialableApi() {
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        Call<AllResNoOfVetAvailable> call = apiInterface.callNoOfVetAvailableApi();
        call.enqueue(new Callback<AllResNoOfVetAvailable>() {
            @Override
            public void onResponse(Call<AllResNoOfVetAvailable> call, Response<AllResNoOfVetAvailable> response) {
                // The progress bar is hidden before the body check. When Retrofit gives a null
                // body, as it does for a non-2xx response, the bar still disappears and the labels
                // keep their previous text.
                progressbar.setVisibility(View.GONE);
                AllResNoOfVetAvailable resNoOfVetAvailable = response.body();
                if (resNoOfVetAvailable == null) {
                    return;
                }
                int audioVet = resNoOfVetAvailable.getNoOfVetAvailableRes().getAvailableForAudioCall();
                int videoVet = resNoOfVetAvailable.getNoOfVetAvailableRes().getAvailableForVideoCall();

                // Only counts above one are pluralised, so 3 gives "3 vets online", while 1 and 0
                // give "1 vet online" and "0 vet online".
                if (audioVet > 1) {
                    tvAudioUser.setText(audioVet + " vets online");
                } else {
                    tvAudioUser.setText(audioVet + " vet online");

                }
                if (videoVet > 1) {
                    tvVideoUser.setText(videoVet + " vets online");
                } else {
                    tvVideoUser.setText(videoVet + " vet online");
                }
            }

            @Override
            public void onFailure(Call<AllResNoOfVetAvailable> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                // On a transport failure the exception message is shown in the no-response label.
                tvNoResponse.setText(t.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        // Refetches on every resume. On first launch both onCreate and onResume run, so two
        // requests go out.
        super.onResume();
        callNoOfVetAvialableApi();
    }
}
