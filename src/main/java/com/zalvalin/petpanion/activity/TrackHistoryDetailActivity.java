/*
 * Fills a detail screen from two intent extras: the walk under "object" and the pet under
 * "petDetail". The title and pet name are set first; with no walk the method returns and the
 * remaining views keep their layout text.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * One recorded walk: the map snapshot of its path, its date, distance and duration.
 */
public class TrackHistoryDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_history_detail);

        com.zalvalin.petpanion.model.respDTO.trackHistory.List track =
                (com.zalvalin.petpanion.model.respDTO.trackHistory.List) getIntent().getSerializableExtra("object");
        PetsDetail petsDetail = (PetsDetail) getIntent().getSerializableExtra("petDetail");

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivTrack = findViewById(R.id.iv_track);
        TextView tvPetName = findViewById(R.id.tv_pet_name);
        TextView tvDate = findViewById(R.id.tv_date);
        TextView tvDistance = findViewById(R.id.tv_distance);
        TextView tvTime = findViewById(R.id.tv_time);

        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.thd_title);
        if (petsDetail != null)
            tvPetName.setText(petsDetail.getPetName());
        if (track == null)
            return;

        // The image is loaded only when the walk has a path image URL.
        if (track.getPathImage() != null)
            Glide.with(this).load(track.getPathImage()).into(ivTrack);
        tvDate.setText(DateUtils.formateDateInDateMonth(track.getScheduleDate()));
        // Same units and formats as the history rows.
        String miles = new DecimalFormat("##.##").format(track.getDistanceTravel());
        tvDistance.setText("Distance : " + miles + " Miles");
        int seconds = track.getSeconds();
        // Seconds are split into h:mm:ss, e.g. 3725 gives 1, 2 and 5 and prints "1:02:05"; hours
        // are not padded, and Locale.ENGLISH keeps the digits ASCII.
        tvTime.setText("Time : " + String.format(Locale.ENGLISH, "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60) + " Hours");
    }
}
