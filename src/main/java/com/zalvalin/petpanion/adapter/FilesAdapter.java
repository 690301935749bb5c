/*
 * Shows a row of attachment thumbnails, one per URL string, and opens each on tap. The file type
 * comes from the text after the last dot of the URL once any query or fragment is removed. The
 * types .pdf, .doc and .docx show a generic file icon and open in WebViewActivity. Anything else
 * is loaded as an image by Picasso and shown full screen in StfalconImageViewer on tap. A URL with
 * no dot gets neither an image nor a tap action.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.WebViewActivity;
import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.MyViewHolder> {

    List<String> attachments = new ArrayList<>();
    Context context;

    public FilesAdapter(List<String> attachments, Context context) {
        this.attachments = attachments;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_attachment_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final String uri = attachments.get(position);

        // Splitting on the first '?' or '#' with a limit of two keeps only the path; for example
        // "docs/report.PDF?v=2" becomes "docs/report.PDF".
        final String path = uri.split("[?#]", 2)[0];
        final String extension;
        if (path.contains(".")) {
            // Takes everything from the last dot, dot included, and lower-cases it, so
            // "docs/report.PDF" gives ".pdf"; a dot earlier in the path, as in "a.b/file", gives
            // ".b/file", which falls into the image branch.
            extension = path.substring(path.lastIndexOf(".")).toLowerCase(Locale.ROOT);
        } else
            extension = null;

        // Documents get the generic file icon, anything else is loaded as an image
        if (extension != null) {
            if (extension.equals(".pdf") || extension.equals(".doc") || extension.equals(".docx")) {
                Picasso.get().load(R.mipmap.file)
                        .into(holder.attach);
            } else {
                // The file icon stands in as the placeholder while the image loads.
                Picasso.get().load(uri).placeholder(R.mipmap.file)
                        .into(holder.attach);
            }

        }

        holder.attach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (extension != null) {
                    if (extension.equals(".pdf") || extension.equals(".doc") || extension.equals(".docx")) {
                        // The full URL, query string included, is passed as the "url" extra.
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", uri));
                    } else {
                        Picasso.get().load(uri).placeholder(R.mipmap.file)
                                .into(holder.attach);

                        // The viewer gets a one-item list, so only the tapped attachment is shown,
                        // with nothing to swipe to.
                        List<String> imageList = new ArrayList<>();
                        imageList.add(uri);

                        new StfalconImageViewer.Builder<String>(context, imageList, new ImageLoader<String>() {
                            @Override
                            public void loadImage(ImageView imageView, String imageUrl) {
                                Glide.with(context).load(imageUrl).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false from both callbacks lets Glide put the
                                        // loaded image or the error into the view as usual.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }).into(imageView);
                            }
                        }).show();

                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return attachments == null ? 0 : attachments.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView attach;

        public MyViewHolder(View view) {
            super(view);
            attach = view.findViewById(R.id.attach);


        }
    }
}
