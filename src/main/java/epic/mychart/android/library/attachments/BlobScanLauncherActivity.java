/*
 * Downloads a blob named by launch parameters, opens the bytes in PdfViewerActivity and then
 * closes itself. onCreate reads the "queryparameters" list and finishes at once unless blobKey and
 * eordId are both non-blank. onFirstLoad shows the loading view, and onContentUnavailable starts
 * the download through AttachmentDownloader.downloadTestResult. The loading container's visibility
 * is the state the steps share: finish() hides it, and both download callbacks return early once
 * it is gone, so a result that arrives after the activity has finished is dropped.
 */
package epic.mychart.android.library.attachments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customviews.PdfViewerActivity;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.webapp.Parameter;

import java.util.ArrayList;

public class BlobScanLauncherActivity extends TitledMyChartActivity {
    private String blobKey;
    private String eordId;
    private String displayName;
    /**
     * Stays "" when no h2g_org_id parameter arrives, so the download call still receives a string
     * rather than null.
     */
    private String h2gOrgId = "";

    private View loadingContainer;
    /**
     * Set to this only after the required parameters pass validation; it hosts the failure dialog.
     */
    private Context dialogContext;


    @Override
    public int getLayoutResId() {
        return R.layout.wp_general_fragment_container;
    }

    @Override
    public void onFirstLoad() {
        // loadingContainer is assigned here, not in onCreate, so showLoading and hideLoading
        // depend on this method having run first.
        loadingContainer = findViewById(R.id.Loading_Container);
        TextView loadingTextView = findViewById(R.id.wp_loading_message);
        loadingTextView.setText(R.string.wp_document_loading_title);
        showLoading();
    }

    @Override
    public boolean shouldHandleResult(@NonNull Object result) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Names match case-insensitively, a repeated name overwrites the earlier value, and
            // unknown names are ignored.
            ArrayList<Parameter> parameters = intent.getParcelableArrayListExtra("queryparameters");
            if (parameters != null) {

                for (Parameter parameter : parameters) {
                    String name = parameter.getName();
                    if ("blobKey".equalsIgnoreCase(name)) {
                        blobKey = parameter.getValue();
                    } else if ("eordId".equalsIgnoreCase(name)) {
                        eordId = parameter.getValue();
                    }  else if ("displayName".equalsIgnoreCase(name)) {
                        displayName = parameter.getValue();
                    } else if ("h2g_org_id".equalsIgnoreCase(name)) {
                        h2gOrgId = parameter.getValue();
                    }
                }

                // A null, empty or whitespace-only blobKey or eordId ends the activity before any
                // download; displayName and h2gOrgId are optional.
                if (StringUtils2.isNullOrWhiteSpace(blobKey) || StringUtils2.isNullOrWhiteSpace(eordId)) {
                    finish();
                } else {
                    dialogContext = this;
                }

            } else {
                finish();
            }
        } else {
            finish();
        }


    }

    @Override
    public void onContentAvailable() {

    }

    @Override
    public void onContentUnavailable() {
        // Starts a new download on each call; isDataPresent returns false and getRetainedState
        // returns null, so no earlier result is reused.
        loadBlob();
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
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {
        //noop
    }

    @Override
    public void saveCustomState(Bundle outState) {
        //noop
    }


    @Override
    public void finish() {
        // Hiding the container after super.finish() is what makes late download callbacks bail
        // out; the null check covers finish() calls from onCreate, which run before onFirstLoad
        // assigns the view.
        super.finish();
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingContainer.setVisibility(View.GONE);
    }

    private void loadBlob(){
        AttachmentDownloader.BlobCallback callback = new AttachmentDownloader.BlobCallback() {
            @Override
            public void onData(byte[] data) {
                if(loadingContainer ==null || loadingContainer .getVisibility() ==View.GONE) {
                    //If the loading view isn't visible, return immediately
                    return;
                }
                hideLoading();
                // displayName is passed as is and is null when that parameter was absent.
                startActivity (PdfViewerActivity.makeIntent (getBaseContext (),data,displayName,true,true, ""));
                ViewUtils.onDocumentViewed("");

                // Finishing after startActivity removes this screen from the back stack, so
                // leaving the viewer does not return to an empty loading page.
                finish();
            }

            @Override
            public void onError(WebServiceException ex) {
                if (loadingContainer == null || loadingContainer.getVisibility() == View.GONE) {
                    //If the loading view isn't visible, return immediately
                    return;
                }
                showLoadFailedDialog();
            }

        };

        AttachmentDownloader.downloadTestResult(blobKey, eordId,h2gOrgId,callback);

    }

    private void showLoadFailedDialog() {
        hideLoading();
        // Both the OK button and any other dismissal close the activity, so no path out of the
        // dialog leaves this screen open without content.
        DialogHelper.showAlertDialog(dialogContext, null,
                getString(R.string.wp_document_center_load_Failed, SessionUtil.getBrandName()),
                getString(R.string.wp_generic_ok),new DialogHelper.AlertDialogDismissListener(){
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
