/*
 * Offers a choice for a document given by dcsId: download it to a file or preview it through a
 * deep-linked generic screen. onCreate sets its own layout, parses the launch parameters and shows
 * an alert whose download button calls loadAttachment, whose preview button calls
 * openGenericPreview, and whose cancel closes the activity. loadAttachment fetches the Attachment
 * with AttachmentDownloader.downloadDocument, prepares it and saves it through
 * DeviceUtil.saveFileWithPermission. openGenericPreview builds a TIFF_ATTACHMENT link, starts the
 * GENERIC_MO_JUMP component and finishes. The base-class loading hooks are empty here, and the
 * downloaded flag ties a successful save to the finish in handleActivityResult.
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

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.messages.Attachment;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.NotificationUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.webapp.Parameter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public class TiffLauncherActivity extends TitledMyChartActivity {

    private String dcsId = "", dcsExtension = "";
    private String orgId = "";
    private boolean useSourceEncryption = false;
    private Context dialogContext;
    private View loadingContainer;

    private Attachment attachment;
    /**
     * Set when saveFileWithPermission reports success; handleActivityResult finishes the activity
     * only when this is true and the file write succeeded.
     */
    private boolean downloaded;

    @Override
    public int getLayoutResId() {
        return R.layout.wp_general_fragment_container;
    }

    @Override
    public void onFirstLoad() {
        // Do Nothing
    }

    @Override
    public void onContentAvailable() {
        // Do Nothing
    }

    @Override
    public void onContentUnavailable() {
        // Do Nothing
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
        // Do Nothing
    }

    @Override
    public boolean shouldHandleResult(@NonNull Object result) {
        return false;
    }

    @Override
    public void saveCustomState(Bundle outState) {
        // Do Nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and loading views are set up here rather than in onFirstLoad, and before the
        // parameter checks, because finish() hides loadingContainer and the early finish() calls
        // below need it assigned.
        setContentView(R.layout.wp_loading_dialog);

        loadingContainer = findViewById(R.id.Loading_Container);
        TextView loadingTextView = findViewById(R.id.wp_loading_message);
        loadingTextView.setText(R.string.wp_document_loading_title);

        Intent intent = getIntent();
        if (intent != null) {
            // Assigned before validation, so it is set on every path that reaches the alert or the
            // download callbacks.
            dialogContext = this;
            ArrayList<Parameter> parameters = intent.getParcelableArrayListExtra("queryparameters");
            if (parameters != null) {

                // Names match case-insensitively and a repeated name overwrites the earlier value.
                for (Parameter parameter : parameters) {
                    if ("dcsId".equalsIgnoreCase(parameter.getName())) {
                        dcsId = parameter.getValue();
                        // Spaces go back to '+', undoing form decoding: "ab cd" becomes "ab+cd".
                        dcsId = dcsId.replaceAll(" ", "+");
                    } else if ("org".equalsIgnoreCase(parameter.getName())
                            || "orgId".equalsIgnoreCase(parameter.getName())) {
                        orgId = parameter.getValue();
                    } else if ("useSourceEncryption".equalsIgnoreCase(parameter.getName())) {
                        useSourceEncryption = Boolean.parseBoolean(parameter.getValue());
                    }
                }

                // Each failure path returns right after finish(), so the choice alert below is
                // never shown for missing input.
                if (StringUtils2.isNullOrWhiteSpace(dcsId)) {
                    finish();
                    return;
                }
            } else {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }

        // The loading view stays visible behind the choice dialog until loadAttachment or
        // openGenericPreview hides it.
        loadingContainer.setVisibility(View.VISIBLE);
        // The download button's own label is inserted in lower case into the prompt text.
        String downloadMessage = getString(R.string.wp_generic_preview_or_download_document, getString(R.string.wp_generic_download).toLowerCase());
        AlertFragments.AlertFragment fragment = AlertFragments.makeAlertFragment(this, SessionUtil.getServer(), "",
                                                                                 downloadMessage, Boolean.TRUE);

        // Download is the positive button and preview the neutral one; cancelling the dialog
        // closes the activity.
        fragment.addPositiveButton(getString(R.string.wp_generic_download), this::onDownloadClicked);
        fragment.addNeutralButton(getString(R.string.wp_generic_preview), this::onPreviewClicked);
        fragment.addCancelListener(this::onCancelled);
        fragment.show(getSupportFragmentManager(), null);
    }

    private void onCancelled(DialogInterface dialog) {
        finish();
    }

    private void onDownloadClicked(DialogInterface dialog, int result) {
        loadAttachment();
    }

    private void onPreviewClicked(DialogInterface dialog, int result) {
        openGenericPreview();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);

        // Request code 733 with RESULT_OK, a Uri and downloaded bytes are all needed before
        // anything is written to the chosen file.
        if (requestCode == 733 && resultCode == Activity.RESULT_OK) {
            // Writing data from stream to the selected file
            Uri outputFileUri = null;
            if (data != null) {
                outputFileUri = data.getData();
            }
            if (outputFileUri != null && attachment != null && attachment.getData() != null) {
                ParcelFileDescriptor pfd;
                try {
                    pfd = getContentResolver().openFileDescriptor(outputFileUri, "w");
                    // Writing to the given file descriptor
                    DeviceUtil.writeToDescriptor(pfd, attachment.getData());

                    // Notify the user of download completion
                    ToastUtils.makeText(this, R.string.wp_file_download_success_message, Toast.LENGTH_SHORT).show();
                    NotificationUtil.showNotificationWithDefaultGroup(this, 50002,
                                                                      new Intent("android.intent.action.VIEW_DOWNLOADS"),
                                                                      PendingIntent.FLAG_UPDATE_CURRENT,
                                                                      getString(R.string.app_name),
                                                                      getString(R.string.wp_file_download_success_message));
                    // The activity closes only when the save had reported success; otherwise it
                    // stays open after the toast and notification.
                    if (downloaded) {
                        finish();
                    }
                } catch (FileNotFoundException e) {
                    // A destination that cannot be opened shows a toast and leaves the activity
                    // open.
                    ToastUtils.makeText(this, R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void openGenericPreview() {
        // Launch the Generic preview
        PatientContext context = SessionUtil.getPatientContext();
        // dcsId is always sent and org only when orgId is non-blank, so a blank org never appears
        // in the link.
        HashMap<String,String> genericParams = new HashMap<>();
        genericParams.put("dcsId", dcsId);
        if (!StringUtils2.isNullOrWhiteSpace(orgId)) {
            genericParams.put("org", orgId);
        }
        String link = DeepLinkHandler.buildUrl("epichttp://",
                                               DeepLinkFeatureIdentifier.TIFF_ATTACHMENT,
                                               genericParams);

        // The intent comes from the GENERIC_MO_JUMP feature type with the current patient context,
        // and the built link rides along under KEY_GENERIC_LINK.
        Intent genericPreviewIntent = BaseFeatureType.GENERIC_MO_JUMP.getComponentIntent(dialogContext, context);
        ComponentActivity.addStringExtra(genericPreviewIntent, "KEY_GENERIC_LINK", link);

        // hide loading before opening generic preview attachment
        if (loadingContainer.getVisibility() == View.VISIBLE) {
            loadingContainer.setVisibility(View.GONE);
        }
        startActivity(genericPreviewIntent);

        // The view is recorded under dcsId because this path downloads no attachment; finishing
        // afterwards means leaving the preview skips this screen.
        ViewUtils.onDocumentViewed(dcsId);
        finish();
    }

    private void loadAttachment() {
        // Loading is made visible before the request, so the error callback, which checks this
        // visibility, will show its dialog.
        loadingContainer.setVisibility(View.VISIBLE);
        AttachmentDownloader.downloadDocument(dcsId, orgId, useSourceEncryption,
                                              new AttachmentDownloader.AttachmentCallback() {
            @Override
            public void onAttachment(Attachment attachment) {
                TiffLauncherActivity.this.attachment = attachment;

                if (TextHelper.isEmpty(attachment.getExtension()) &&
                        !TextHelper.isEmpty(dcsExtension)) {
                    // Fall back to the extension from the URL
                    attachment.setExtension(dcsExtension);
                }

                // The attachment is prepared before its file name, extension and data are handed
                // to saveFileWithPermission.
                attachment.prepare(getApplicationContext());

                if (loadingContainer.getVisibility() == View.VISIBLE) {
                    loadingContainer.setVisibility(View.GONE);
                }

                // dialogContext is this activity, cast to MyChartActivity for the save helper;
                // cancel closes the activity, failure only shows a toast, and success records the
                // download and sets downloaded.
                DeviceUtil.saveFileWithPermission((MyChartActivity) dialogContext, attachment.getFileName(),
                                                  attachment.getExtension(), attachment.getData(),
                                                  new DeviceUtil.DownloadCallback() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.makeText(dialogContext, R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        ViewUtils.onDocumentDownloaded(attachment.getId());
                        downloaded = true;
                    }
                });
            }

            @Override
            public void onError(WebServiceException ex) {
                // An error is reported only while loading is visible, so one arriving after
                // finish() is ignored; the dialog closes the activity on either exit.
                if (loadingContainer.getVisibility() == View.VISIBLE) {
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
                    // Hiding the loading view after showing the dialog means a second error
                    // callback would find it gone and show no further dialog.
                    loadingContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Relies on loadingContainer having been assigned at the start of onCreate, before any of
        // its early finish() calls.
        loadingContainer.setVisibility(View.GONE);
    }
}
