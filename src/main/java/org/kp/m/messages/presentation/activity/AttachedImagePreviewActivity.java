/*
 * Shows a preview of an attached image and lets the user save it. onCreate reads the photo path
 * and attachment name from the intent, injects dependencies and hands loading to
 * AttachmentSavePresenter, which talks back through the AttachmentView methods here. The Save menu
 * item starts the presenter's storage check, requestPermission and permissionsGranted lead to
 * savePhoto, and startMediaScan scans the saved file at downloadDirectory joined with the
 * attachment name.
 */
package org.kp.m.messages.presentation.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.dynatrace.android.callback.Callback;

import java.io.File;

import org.kp.m.commons.fragment.MessageDialogFragment;
import org.kp.mobile.core.OsVersionUtils;
import org.kp.mobile.core.OsVersions;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.app.messages.IMessageConstant;
import org.kp.m.messages.di.MessagesComponent;
import org.kp.m.messages.di.MessagesComponent2;
import org.kp.m.messages.presentation.contract.AttachmentView;
import org.kp.m.messages.presentation.presenter.AttachmentSavePresenter;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.m.widget.R;
import org.kp.mdk.log.KaiserDeviceLog;

public class AttachedImagePreviewActivity extends MessagesBaseActivity implements MediaScannerConnection.MediaScannerConnectionClient, IMessageConstant, AttachmentView {
    /**
     * Name of the saved file; it is read from the intent and also decides whether the overflow
     * menu appears.
     */
    public String downloadedAttachmentName = null;
    /**
     * Set through setDownloadDirectory; the scan callbacks join it with downloadedAttachmentName
     * to build the path, so both must be set before a scan.
     */
    public File downloadDirectory;
    public MessagesComponent2 messagesComponent2;
    public MediaScannerConnection mediaScanner;
    public String previewPhotoPath = null;
    public KaiserDeviceLog logger;
    public AttachmentSavePresenter presenter;
    public ProgressBar progressBar;

    /**
     * Builds the messages Dagger component on the first call from the core component and the other
     * components it depends on, then caches it so later calls reuse the same graph.
     */
    public final MessagesComponent2 getMessagesComponent() {
        if (this.messagesComponent2 == null) {
            CoreComponent coreComponent = CoreComponentProviders.provideCoreComponent(getApplicationContext());
            this.messagesComponent2 = MessagesComponent.builder().coreComponent(coreComponent).myChartComponent(DaggerMyChartComponent.factory().create()).navigationComponent(NavigationComponentLookup.provideNavigationComponent(getApplicationContext())).qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build();
        }
        return this.messagesComponent2;
    }

    public final void showAlertDialog(int titleId, String message) {
        MessageDialogFragment.newInstance(titleId, message, 0).show(getSupportFragmentManager(), "ALERT_DIALOG_FRAGMENT_KEY");
    }

    @Override
    public void hideProgressBar() {
        // progressBar is assigned only in showProgressBar.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(org.kp.app.messages.R.layout.msgs_fragment_preview_photo);
        getSupportActionBar().setTitle(getResources().getString(org.kp.app.messages.R.string.preview_photo_title));
        Intent intent = getIntent();
        String photoPath = intent.getStringExtra("org.kp.m.messages.presentation.activity.AttachedImagePreviewActivity.previewPhoto");
        this.previewPhotoPath = photoPath;
        String attachmentName = intent.getStringExtra("org.kp.m.messages.presentation.fragment.MessageDetailFragment.downloadedMessageAttachment");
        this.downloadedAttachmentName = attachmentName;
        if (attachmentName != null) {
            // The overflow, which holds the Save item, appears only when an attachment name came
            // in the intent.
            showOverflow();
        }
        // Injection must come before the presenter is built, because the presenter receives the
        // injected logger.
        getMessagesComponent().inject(this);
        this.presenter = new AttachmentSavePresenter(this, this, this.logger);
        this.presenter.loadImageToPreview(this, photoPath);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean menuCreated = super.onCreateOptionsMenu(menu);
        // Item id 1002 must match the check in onOptionsItemSelected.
        addSubMenuItem(getString(org.kp.app.messages.R.string.sent_message_attachment_save), 1002, 0, 0);
        return menuCreated;
    }

    @Override
    public void onMediaScannerConnected() {
        // Runs once the connection from startMediaScan is ready; the scanned path joins
        // downloadDirectory and downloadedAttachmentName, so both must be set by then.
        this.mediaScanner.scanFile(new File(this.downloadDirectory, this.downloadedAttachmentName).getAbsolutePath(), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The instrumentation Callback enter and exit calls wrap the handler, and the catch calls
        // exit before it rethrows, so every path out of the method calls exit once.
        Callback.onOptionsItemSelected_enter(menuItem);
        try {
            if (menuItem.getItemId() == 1002) {
                // Save is consumed here and never reaches super.
                this.presenter.checkExternalStorageSpace();
                Callback.onOptionsItemSelected_exit();
                return true;
            }
            boolean handledBySuper = super.onOptionsItemSelected(menuItem);
            Callback.onOptionsItemSelected_exit();
            return handledBySuper;
        } catch (Throwable th) {
            Callback.onOptionsItemSelected_exit();
            throw th;
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Only the scan of the saved file closes the connection; callbacks for other paths leave
        // it open.
        if (path.equals(new File(this.downloadDirectory, this.downloadedAttachmentName).getAbsolutePath())) {
            this.mediaScanner.disconnect();
        }
    }

    @Override
    public void permissionsGranted(int requestCode) {
        // 101 is the request code used in requestPermission below; any other code is ignored here.
        if (requestCode == 101) {
            this.presenter.savePhoto(this.downloadedAttachmentName, this.previewPhotoPath, this);
        }
    }

    @Override
    public void requestPermission() {
        // Before Android 11 saving needs WRITE_EXTERNAL_STORAGE, so it waits for the grant; from
        // 11 on it saves at once, with no runtime prompt.
        if (OsVersionUtils.isLessThan(OsVersions.R_11)) {
            requestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
        } else {
            this.presenter.savePhoto(this.downloadedAttachmentName, this.previewPhotoPath, this);
        }
    }

    @Override
    public void setDownloadDirectory(File file) {
        this.downloadDirectory = file;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        ((ImageView) findViewById(org.kp.app.messages.R.id.photo_preview)).setImageBitmap(bitmap);
    }

    @Override
    public void showAlert(int titleId, String message) {
        showAlertDialog(titleId, message);
    }

    @Override
    public void showAlertForFailure() {
        // A failure to load the preview ends the screen: OK dismisses the dialog and finishes the
        // activity, and cancelling is turned off so OK is the only way out.
        Dialog failureDialog = new AlertDialog.Builder(this).setMessage(org.kp.app.messages.R.string.attachment_preview_fail).setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                AttachedImagePreviewActivity.this.finish();
            }
        }).create();
        failureDialog.setCancelable(false);
        failureDialog.show();
    }

    @Override
    public void showProgressBar() {
        // The view is looked up here and stored, so hideProgressBar reuses it.
        ProgressBar progressBar = (ProgressBar) findViewById(org.kp.app.messages.R.id.preview_progressbar);
        this.progressBar = progressBar;
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToastMessage(final String message) {
        // Posting to the main looper lets this be called from a background thread, since toasts
        // must be shown on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AttachedImagePreviewActivity.this.showToast(message);
            }
        });
    }

    @Override
    public void startMediaScan() {
        // Any previous connection is closed before a new one replaces it, so repeated saves do not
        // leave earlier connections bound.
        MediaScannerConnection mediaScannerConnection = this.mediaScanner;
        if (mediaScannerConnection != null) {
            mediaScannerConnection.disconnect();
        }
        this.mediaScanner = new MediaScannerConnection(this, this);
        this.mediaScanner.connect();
    }
}
