/*
 * Shows the launch screen with the app's version text. After three seconds it opens the next
 * screen, chosen from SharedPreference flags, and finishes itself. The flags login,
 * is_walk_through, pets_added and no-of_pet are written elsewhere, sign-up among them, and this
 * class only reads them. onDestroy cancels the pending redirect, so leaving the splash early opens
 * nothing.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.Util;

public class SplashActivity extends AppCompatActivity {
    SharedPreference sharedPreference;
    TextView tvVersion;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        sharedPreference = SharedPreference.getInstance(this);
        tvVersion = findViewById(R.id.tv_version);

        // Lays the content out behind the status bar. Together with the transparent color set
        // below, this lets the splash layout show through the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor exists only from API 21, which is why it is guarded. The color
            // value is fully transparent.
            getWindow().setStatusBarColor(0x00000000);
        }


        // The null check lets a layout without tv_version still load without a crash.
        if (tvVersion != null)
            tvVersion.setText("Version " + Util.getPackgeName(SplashActivity.this));
        redirectionOn();
    }

    //splash timer
    public void redirectionOn() {

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Routing order: logged in with the walkthrough seen goes to
                // checkPetsRegistration, and walkthrough seen but not logged in goes to login.
                // Anything else goes to the walkthrough, including login true without the
                // walkthrough flag.
                if (sharedPreference.getBoolean("login") && sharedPreference.getBoolean("is_walk_through")) {
                    checkPetsRegistration();
                }else if (sharedPreference.getBoolean("is_walk_through")) {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(SplashActivity.this, WalkthroughActivity.class);
                    startActivity(intent);
                    finish();

                }


            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removes every pending callback, so the redirect cannot start an activity after this
            // one is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    /**
     * Chooses the screen after login. pets_added true opens the dashboard; otherwise no-of_pet
     * false opens RegistrationActivity and true opens AddPetActivity. Each branch finishes the
     * splash.
     */
    public void checkPetsRegistration() {
        if (sharedPreference.getBoolean("pets_added")) {
            Intent intent = new Intent(SplashActivity.this,
                    DashboardActvity.class);
            startActivity(intent);
            finish();
        } else {
            if (!sharedPreference.getBoolean("no-of_pet")) {
                Intent intent = new Intent(SplashActivity.this,
                        RegistrationActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SplashActivity.this,
                        AddPetActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
