/*
 * Downloads a PDF whose address comes from the launching intent's "docUrl" extra and shows it in a
 * PDFView. onCreate reads the extra and starts downloadPdfFromInternet right away. That method
 * shows a progress dialog and hands the transfer to PRDownloader. On completion the saved file
 * goes to showPdfFromFile; on error the dialog is closed and a toast is shown. The download id and
 * the dialog are kept in fields so that onDestroy can cancel the request and close the dialog if
 * the screen goes away first.
 */
package com.zalvalin.petpanion.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.location.Utils;

import java.io.File;

public class PdfViewActivity extends AppCompatActivity {

    PDFView pdfView;
    /**
     * Stays null when there is no intent or no "docUrl" extra, and is passed to the downloader as
     * it is.
     */
    String url;
    ProgressDialog progressDialog;
    ImageView ivBack;
    /**
     * Id returned by PRDownloader's start call, kept so onDestroy cancels that same request.
     */
    int downloadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        pdfView=findViewById(R.id.pdfView);
        ivBack=findViewById(R.id.ivBack_);
        Intent intent=getIntent();
        if(intent!=null){
            url=intent.getStringExtra("docUrl");
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Every visit saves under the same name "myFile.pdf" in the directory from
        // Utils.getRootDirPath, so each download targets the path the previous one used.
        downloadPdfFromInternet(url,Utils.getRootDirPath(getApplicationContext()),"myFile.pdf");
    }

    private void downloadPdfFromInternet(String url, final String dirPath, final String fileName){

        progressDialog=new ProgressDialog(PdfViewActivity.this);
        progressDialog.setMessage("Hey, this looks like a large file! Won\u2019t be too long I promise!");
        progressDialog.show();

        // The dialog is shown before the request starts, and both callbacks dismiss it, so it
        // never outlives the download outcome.
        downloadId=PRDownloader.download(url, dirPath, fileName)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        progressDialog.dismiss();
                        // Rebuilds the path from the same dirPath and fileName that were given to
                        // PRDownloader, so the viewer opens the file that was just written.
                        File file=new File(dirPath,fileName);
                        showPdfFromFile(file);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Downloading error",
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the request started in downloadPdfFromInternet, then closes the dialog if it is
        // still showing so its window is not left on a destroyed activity.
        PRDownloader.cancel(downloadId);
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Opens the file at page 0 with no password, vertical swiping and double tap enabled. A page
     * that fails to render shows its exception message in a short toast, and the rest of the load
     * continues.
     */
    private void showPdfFromFile(File file){
        pdfView.fromFile(file)
                .password(null)
                .defaultPage(0)
                .enableSwipe(true)

                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        Toast.makeText(PdfViewActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();

                    }
                })

                .load();
    }
}
