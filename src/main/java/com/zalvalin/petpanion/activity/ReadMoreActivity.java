/*
 * Shows one feed article passed as a serialized Row under "row": its image, title, creation date
 * formatted by DateUtils, category, description and an optional link. The image view is hidden
 * when there is no image. The link row is shown only when the article has a website link, and it
 * opens WebViewActivity with that link as the "link" extra.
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
import com.zalvalin.petpanion.model.respDTO.feedRes.Row;
import com.zalvalin.petpanion.utils.DateUtils;
import com.zalvalin.petpanion.utils.SegmentUtils;

/**
 * The full text of a "For you" feed article. A link, when the article has one, opens in
 * WebViewActivity.
 */
public class ReadMoreActivity extends AppCompatActivity {

    Row row;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_more);
        SegmentUtils.getInstance().callScreen(this, "feed");

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivFeed = findViewById(R.id.iv_feed);
        TextView tvFeedTitle = findViewById(R.id.tv_feed_title);
        TextView tvDate = findViewById(R.id.tv_date);
        TextView tvCategory = findViewById(R.id.tv_category);
        TextView tvDescription = findViewById(R.id.tv_description);
        TextView tvLink = findViewById(R.id.tv_link);

        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.rm_title);

        row = (Row) getIntent().getSerializableExtra("row");
        // Without a row, the screen keeps only its back button and title.
        if (row == null)
            return;

        // The image view is set to GONE rather than left empty, so it takes no space in the
        // layout.
        if (row.getImage() != null && !row.getImage().isEmpty()) {
            Glide.with(this).load(row.getImage()).into(ivFeed);
        } else {
            ivFeed.setVisibility(View.GONE);
        }
        tvFeedTitle.setText(row.getTitle());
        tvDate.setText(DateUtils.formatDate(row.getCreatedAt()));
        // For example, a category name "Health" is shown as "Category : Health".
        tvCategory.setText("Category" + " : " + row.getCategoryName());
        tvDescription.setText(row.getDescription());

        if (!TextUtils.isEmpty(row.getWebsiteLink())) {
            tvLink.setVisibility(View.VISIBLE);
            // The link is read from the row at click time and handed to WebViewActivity unchanged.
            tvLink.setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class).putExtra("link", row.getWebsiteLink())));
        } else {
            tvLink.setVisibility(View.GONE);
        }
    }
}
