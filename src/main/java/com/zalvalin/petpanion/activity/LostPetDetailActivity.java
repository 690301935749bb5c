/*
 * Shows a lost-pet notice built entirely from intent extras: the pet (a serialized PetsList under
 * "petData"), the last-seen date and place, notes, gender, colour and a microchip company URL. It
 * adds the owner's name and contact from SharedPreference. No network call is made. Share builds a
 * plain-text notice from the same values and opens the system chooser. The microchip row appears
 * only when a URL was passed and opens it in WebViewActivity. Done returns to DashboardActvity and
 * finishes this screen.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

/**
 * The lost-pet notice made from a sent report: the pet, when and where it was last seen, the
 * remark and the owner's contact. It can be shared as text, and the microchip company's page
 * opened so the chip can be flagged as lost there too.
 */
public class LostPetDetailActivity extends AppCompatActivity {

    /**
     * Null when the intent has no "petData"; the image, name and breed then stay at their layout
     * defaults, and the shared text uses an empty name and breed.
     */
    PetsList petsList;
    /**
     * Each value is read once from the intent in onCreate and may be null if its extra is absent.
     */
    String lastSeenOn, lastSeenFrom, notes, petGender, petColor, microChipUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_pet_detail);
        SegmentUtils.getInstance().callScreen(this, "lostPetDetail");
        SharedPreference sharedPreference = SharedPreference.getInstance(this);

        petsList = (PetsList) getIntent().getSerializableExtra("petData");
        lastSeenOn = getIntent().getStringExtra("lastSeenOn");
        lastSeenFrom = getIntent().getStringExtra("lastSeenFrom");
        notes = getIntent().getStringExtra("notes");
        petGender = getIntent().getStringExtra("petGender");
        petColor = getIntent().getStringExtra("petColor");
        microChipUrl = getIntent().getStringExtra("MicroCompanyChipUrl");

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivPet = findViewById(R.id.iv_pet);
        TextView tvPetName = findViewById(R.id.tv_pet_name);
        TextView tvBreed = findViewById(R.id.tv_breed);
        TextView tvGender = findViewById(R.id.tv_gender);
        TextView tvColor = findViewById(R.id.tv_color);
        TextView tvLastSeenOn = findViewById(R.id.tv_last_seen_on);
        TextView tvLastSeenFrom = findViewById(R.id.tv_last_seen_from);
        TextView tvNotes = findViewById(R.id.tv_notes);
        TextView tvContact = findViewById(R.id.tv_contact);
        TextView tvMicrochip = findViewById(R.id.tv_microchip);
        TextView tvShare = findViewById(R.id.tv_share);
        TextView tvDone = findViewById(R.id.tv_done);

        tvTitle.setText(R.string.lpd_title);
        if (petsList != null) {
            // The image is loaded only for a non-empty URL; the placeholder is shown while Glide
            // loads it.
            if (petsList.getPetImage() != null && !petsList.getPetImage().isEmpty())
                Glide.with(this).load(petsList.getPetImage()).placeholder(R.mipmap.image_placeholder).into(ivPet);
            tvPetName.setText(petsList.getPetName());
            tvBreed.setText(petsList.getBreedName());
        }
        tvGender.setText(petGender);
        tvColor.setText(petColor);
        tvLastSeenOn.setText(lastSeenOn);
        tvLastSeenFrom.setText(lastSeenFrom);
        tvNotes.setText(notes);
        // Name and contact are joined by two spaces, and trim removes the edge spaces when one
        // part is empty, e.g. name "Sam" with an empty contact gives "Sam".
        String contact = sharedPreference.getString("user_name") + "  " + sharedPreference.getString("user_contact");
        tvContact.setText(contact.trim());

        // TextUtils.isEmpty covers both null and "", so in either case the row is removed from the
        // layout.
        if (!TextUtils.isEmpty(microChipUrl)) {
            tvMicrochip.setVisibility(View.VISIBLE);
            tvMicrochip.setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class).putExtra("link", microChipUrl)));
        } else {
            tvMicrochip.setVisibility(View.GONE);
        }

        ivBack.setOnClickListener(v -> finish());
        // The share action receives the same trimmed contact string that is shown on screen.
        tvShare.setOnClickListener(v -> shareNotice(contact.trim()));
        tvDone.setOnClickListener(v -> {
            Intent intent = new Intent(this, DashboardActvity.class);
            // With CLEAR_TOP, if a DashboardActvity is already in the task, the activities above
            // it are removed instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    private void shareNotice(String contact) {
        String name = petsList != null ? petsList.getPetName() : "";
        // The breed falls back to an empty string when the pet or its breed is missing.
        String breed = petsList != null && petsList.getBreedName() != null ? petsList.getBreedName() : "";
        // Five lines: the title with the name, then breed, gender and colour, then when and where
        // the pet was last seen, then the notes, then the contact, e.g. "LOST PET: Rex" followed
        // by "Beagle, Male, Brown".
        String text = "LOST PET: " + name + "\n"
                + breed + ", " + petGender + ", " + petColor + "\n"
                + "Last seen on " + lastSeenOn + " at " + lastSeenFrom + "\n"
                + notes + "\n"
                + "Please contact: " + contact;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the app picker every time, even if the user has set a default app
        // for sharing text.
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }
}
