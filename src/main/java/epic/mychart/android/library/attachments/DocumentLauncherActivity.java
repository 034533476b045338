/*
 * Downloads a document by its dcsId, prepares it and hands it to ViewerListBuilder, and can also
 * write the downloaded bytes to a file chosen by the user. onCreate parses the launch parameters
 * and the SKIP_PREVIEW extra and finishes if dcsId is blank; onFirstLoad shows the loading view.
 * onContentUnavailable downloads through AttachmentDownloader.downloadDocument, stores the
 * Attachment and calls onContentAvailable, which opens it. The viewer callback sets
 * downloadPending, after which the next activity result finishes the activity, and
 * handleActivityResult writes attachment.getData() to the returned Uri for request code 733.
 */
package epic.mychart.android.library.attachments;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.messages.Attachment;
import epic.mychart.android.library.messages.ViewerListBuilder;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.NotificationUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.webapp.Parameter;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class DocumentLauncherActivity extends TitledMyChartActivity {

    /**
     * dcsExtension is used only when the downloaded attachment has no extension of its own.
     */
    private String dcsId = "", dcsExtension = "";
    private String orgId = "";
    private boolean useSourceEncryption = false;
    private Context dialogContext;
    private View loadingContainer;

    private boolean skipPreview;

    /**
     * Set once a viewer callback reports true; from then on any activity result, whatever its
     * request code, finishes this activity.
     */
    private boolean downloadPending;

    /**
     * Filled by the download callback; onContentAvailable and handleActivityResult both read it,
     * so both rely on a download having completed.
     */
    private Attachment attachment;

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);

        // Only request code 733 with RESULT_OK writes a file; any other result goes straight to
        // the downloadPending check.
        if (requestCode == 733 && resultCode == Activity.RESULT_OK) {
            // Writing data from stream to the selected file
            Uri outputFileUri = null;
            if (data != null) {
                outputFileUri = data.getData();
            }
            // Nothing is written without a destination Uri and downloaded bytes, though the
            // activity may still finish below.
            if (outputFileUri != null && attachment != null && attachment.getData() != null) {
                ParcelFileDescriptor pfd;
                try {
                    pfd = getContentResolver().openFileDescriptor(outputFileUri, "w");
                    // Writing to the given file descriptor
                    DeviceUtil.writeToDescriptor(pfd, attachment.getData());

                    // Notify the user of download completion
                    ToastUtils.makeText(this, R.string.wp_file_download_success_message, Toast.LENGTH_SHORT).show();
                    // Tapping the notification fires the system VIEW_DOWNLOADS action;
                    // FLAG_UPDATE_CURRENT lets a matching earlier PendingIntent be reused with
                    // this intent's extras.
                    NotificationUtil.showNotificationWithDefaultGroup(this, 50002,
                                                                      new Intent("android.intent.action.VIEW_DOWNLOADS"),
                                                                      PendingIntent.FLAG_UPDATE_CURRENT,
                                                                      getString(R.string.app_name),
                                                                      getString(R.string.wp_file_download_success_message));
                } catch (FileNotFoundException e) {
                    // A destination that cannot be opened only produces an error toast; the
                    // activity closes here only if downloadPending is set.
                    ToastUtils.makeErrorText(this, R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
                }
            }
        }

        if (downloadPending) {
            finish();
        }
    }

    /**
     * Both viewer callbacks behave alike: true keeps the activity open until an activity result
     * arrives, false closes it immediately.
     */
    private void onPreviewResult(boolean result) {
        if (result) {
            downloadPending = true;
        } else {
            finish();
        }
    }

    private void onDownloadResult(boolean result) {
        if (result) {
            downloadPending = true;
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_general_fragment_container;
    }

    @Override
    public void onFirstLoad() {
        loadingContainer = findViewById(R.id.Loading_Container);
        TextView loadingTextView = findViewById(R.id.wp_loading_message);
        loadingTextView.setText(R.string.wp_document_loading_title);
        showLoading();
    }

    @Override
    public void onContentAvailable() {
        // The view is recorded before the visibility check, so it counts even after the activity
        // has finished; attachment must already have been set by the download callback.
        ViewUtils.onDocumentViewed(attachment.getId());
        if (loadingContainer ==null || loadingContainer .getVisibility() ==View.GONE) {
            //If the loading view isn't visible, return immediately
            return;
        }
        // Hide the loading dialog
        hideLoading();
        // skipPreview picks the ViewerListBuilder entry point; each gets dialogContext as host and
        // a callback that decides whether to wait for an activity result.
        if (skipPreview) {
            ViewerListBuilder.openWithoutPreview(attachment, dialogContext, this::onPreviewResult);
        } else {
            ViewerListBuilder.openWithPreview(attachment, dialogContext, this::onDownloadResult);
        }
    }

    @Override
    public void onContentUnavailable() {
        // Runs a fresh download on every call, with orgId and useSourceEncryption taken straight
        // from the launch parameters.
        AttachmentDownloader.downloadDocument(dcsId, orgId, useSourceEncryption, new AttachmentDownloader.AttachmentCallback() {
            @Override
            public void onAttachment(Attachment attachment) {
                DocumentLauncherActivity.this.attachment = attachment;

                if (TextHelper.isEmpty(attachment.getExtension()) &&
                        !TextHelper.isEmpty(dcsExtension)) {
                    // Fall back to the extension from the URL
                    DocumentLauncherActivity.this.attachment.setExtension(dcsExtension);
                }

                // prepare is given the application context rather than the activity; only then
                // does onContentAvailable open the attachment.
                DocumentLauncherActivity.this.attachment.prepare(getApplicationContext());
                onContentAvailable();
            }

            @Override
            public void onError(WebServiceException ex) {
                // The error dialog appears only while loading is visible, so an error arriving
                // after finish() is dropped; both dialog exits close the activity.
                if (loadingContainer.getVisibility() == View.VISIBLE) {
                    hideLoading();
                    DialogHelper.showAlertDialog(dialogContext, null,
                                                        getString(R.string.wp_document_center_load_Failed, SessionUtil.getBrandName()),
                                                        getString(R.string.wp_generic_ok),
                                                        new DialogHelper.AlertDialogDismissListener() {
                                                            @Override
                                                            public void onButtonClick(DialogInterface dialog, int which) {
                                                                finish();
                                                            }

                                                            @Override
                                                            public void onDismiss(DialogInterface dialog) {
                                                                finish();
                                                            }
                                                        });
                }
            }
        });
    }


    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public boolean isDataPresent() {
        return false;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {

    }

    @Override
    public boolean shouldHandleResult(@NonNull Object result) {
        return false;
    }
    @Override
    public void saveCustomState(Bundle outState) {
        //noop
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<Parameter> parameters = intent.getParcelableArrayListExtra("queryparameters");
            if (parameters != null) {

                for (Parameter parameter : parameters) {
                    if ("dcsId".equalsIgnoreCase(parameter.getName())) {
                        dcsId = parameter.getValue();
                        // Form decoding turns '+' into a space, so spaces are mapped back: a value
                        // received as "ab cd" becomes "ab+cd".
                        dcsId = dcsId.replaceAll(" ", "+");
                    } else if ("dcsExt".equalsIgnoreCase(parameter.getName())) {
                        dcsExtension = parameter.getValue();
                    }else if ("org".equalsIgnoreCase(parameter.getName())||"orgId".equalsIgnoreCase(parameter.getName())) {
                        orgId = parameter.getValue();
                    }else if("useSourceEncryption".equalsIgnoreCase(parameter.getName())){
                        // Boolean.parseBoolean gives true only for "true" in any letter case;
                        // "yes", "1" or null give false.
                        useSourceEncryption = Boolean.parseBoolean(parameter.getValue());
                    }
                }

                // Only dcsId is required; without it the activity ends before any download and
                // dialogContext stays null.
                if (StringUtils2.isNullOrWhiteSpace(dcsId)) {
                    finish();
                } else {
                    dialogContext = this;
                    // SKIP_PREVIEW is read as a separate Intent extra, not from the query
                    // parameters, and defaults to false.
                    skipPreview = getIntent().getBooleanExtra("DocumentLauncherActivity.SKIP_PREVIEW", false);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // The container is hidden after super.finish(); the null check covers finish() calls from
        // onCreate, which run before onFirstLoad has found the view.
        super.finish();
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        loadingContainer.setVisibility(View.GONE);
    }

    private void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
    }
}
