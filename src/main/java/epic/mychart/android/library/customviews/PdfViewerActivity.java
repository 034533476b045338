package epic.mychart.android.library.customviews;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.pdfviewer.PdfFragment;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.pdfviewer.PdfViewerFragment;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfScrollChangeListener;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.ViewUtils;

import java.io.File;
import java.io.IOException;

/**
 * Activity to load a byte array into a PDF viewer.
 */
public class PdfViewerActivity extends MediaDownloadActivity implements IOnPdfScrollChangeListener {
    private PdfFragment pdfFragment;
    private String pdfName;
    private boolean allowDownload;
    private boolean isPatientDocument;
    private String dcsId;

    private String bannerMessage;
    private boolean isAppBarCollapsed;

    TextView messageBanner;

    /**
     * Create the intent
     * @param context The context
     * @param pdfBytes The file byte array
     * @param pdfName The name of the pdf
     * @param allowDownload Allow download of the pdf
     * @param isPatientDocument If the pdf is a patient document
     * @param dcsId If the pdf is a patient document, the id of the document
     * @return The intent
     */
    public static Intent createIntent(Context context, byte[] pdfBytes, String pdfName, boolean allowDownload, boolean isPatientDocument, String dcsId) {
        // Passes an empty banner message; onCreate shows the banner only for text that is not null
        // or whitespace, so the banner stays hidden.
        return PdfViewerActivity.buildIntent(context, pdfBytes, pdfName, allowDownload, isPatientDocument, dcsId, "");
    }

    /**
     * Create the intent with banner message to display cautionary or error messages
     * @param context The context
     * @param pdfBytes The file byte array
     * @param pdfName The name of the pdf
     * @param allowDownload Allow download of the pdf
     * @param isPatientDocument If the pdf is a patient document
     * @param dcsId If the pdf is a patient document, the id of the document
     * @param bannerMessage Text to display in the message banner
     * @return The intent
     */
    public static Intent createIntent(Context context, byte[] pdfBytes, String pdfName, boolean allowDownload, boolean isPatientDocument, String dcsId, String bannerMessage) {
        return PdfViewerActivity.buildIntent(context, pdfBytes, pdfName, allowDownload, isPatientDocument, dcsId, bannerMessage);
    }

    @Override
    public void onPostInitialize() {
        super.onPostInitialize();
        if(getIntent()!=null) {
            // buildIntent adds this extra only when it was given bytes, so null bytes end up in
            // the error branch below.
            Uri pdfUri = getIntent().getParcelableExtra("pdfURIExtra");
            if(pdfUri==null){
                // Returning here leaves allowDownload false and pdfFragment null, so no save
                // option is offered and nothing is shown.
                showAlert(getBaseContext().getString(R.string.wp_file_missing_error),"",true);
                return;
            }
            // If the read fails, fileData keeps whatever it held before; downloadPdf then shows
            // an error while it is null.
            try {
                File file = new File(pdfUri.getPath());
                byte[] fileBytes = DeviceUtil.readFileBytes(file);
                fileData = fileBytes;
            } catch (IOException e) {
                // Do nothing
            }

            pdfName = getIntent().getStringExtra("pdfNameExtra");
            allowDownload = getIntent().getBooleanExtra("allowDownloadExtra", false);

            //Check that device supports PDF viewing
            if (!PdfViewerFragment.hasPDFSupport()) {
                // onCreateOptionsMenu reads this flag, so the save option is hidden on devices
                // without PDF support.
                allowDownload = false;
            }

            isPatientDocument = getIntent().getBooleanExtra("isPatientDocumentExtra", false);
            dcsId = getIntent().getStringExtra("dcsIdExtra");

            bannerMessage = getIntent().getStringExtra("bannerMessageExtra");
            // Runs last, after every field from the intent has been set.
            showPdfFragment(pdfUri);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_pdf_viewer_activity;
    }

    /**
     * Actions taken on the activity when the device configuration changes.
     *
     * @param newConfig The new device configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // pdfFragment is null when onCreateContent returned early or there was no intent.
        if (pdfFragment != null) {
            pdfFragment.onRetainedConfigurationChange();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // pdfName and bannerMessage come from onCreateContent. If it has not run by this point,
        // both are null and the title and banner are left as they are.
        if (!StringUtils2.isNullOrWhiteSpace(pdfName)) {
            setTitle(pdfName);
        }

        // The layout must contain this view; it is used below without a null check.
        messageBanner = (TextView) findViewById(R.id.wp_message_banner);

        if (!StringUtils2.isNullOrWhiteSpace(bannerMessage)) {
            messageBanner.setText(bannerMessage);
            messageBanner.setVisibility(View.VISIBLE);
        }
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            // The warning colour is applied even when the banner stays hidden.
            messageBanner.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR));
        }
    }

    /**
     * Display the menu options for PdfViewerActivity. Determine whether the you display the option
     * to save by checking if downloading is allowed.
     *
     * @param menu The menu to option.
     * @return boolean indicating whether the menu options were displayed successfully.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The findItem check keeps the save item from being inflated twice when the menu is built
        // again.
        if (allowDownload && menu.findItem(R.id.wp_menu_save) == null)
        {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.wp_save_option, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the save option in the options menu; other options are passed on.
     *
     * @param item The item which was selected.
     * @return boolean state indicating whether the result of the option selection succeeded.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.wp_menu_save)
        {
            downloadPdf();
            // The save selection is consumed here, unlike the photo and video viewers, which also
            // pass it on to super.
            return true;
        }

        return super.onOptionsItemSelected(item);

    }
    /**
     * Collapses the app bar once the PDF is scrolled down
     */
    @Override
    public void onScrollChanged(int currentViewScrollY) {
        // Collapses only once, while isAppBarCollapsed is false. Later scroll events do nothing
        // until that flag is cleared.
        if (currentViewScrollY > 0 && (appBarLayout != null && !isAppBarCollapsed)) {
            isAppBarCollapsed = true;
            appBarLayout.setExpanded(false, true);
        }
    }
    /**
     * Show a PdfFragment.
     * @param pdfUri Media address to open
     */
    private void showPdfFragment(Uri pdfUri)
    {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Reuses a fragment already in wp_frame, for example after the activity is recreated, so a
        // second one is not stacked on top.
        pdfFragment = (PdfFragment)manager.findFragmentById(R.id.wp_frame);
        if (pdfFragment == null){
            pdfFragment = PdfFragment.newInstance(pdfUri, null, false);
        }

        if (!pdfFragment.isAdded()){
            transaction.add(R.id.wp_frame, pdfFragment);
        }

        // commitNow attaches the fragment before this method returns. An empty transaction, when
        // the fragment is already added, is not committed.
        if (!transaction.isEmpty()) transaction.commitNow();
    }

    /**
     * The bytes are written to a temporary file and only its Uri travels in the intent, which
     * keeps large PDFs out of the size-limited extras.
     */
    private static Intent buildIntent(Context context, byte[] pdfBytes, String pdfName, boolean allowDownload, boolean isPatientDocument, String dcsId, String bannerMessage){
        Intent pdfViewerIntent = new Intent(context, PdfViewerActivity.class);
        if (pdfBytes != null) {
            Uri data = ViewUtils.createTempFileUri(context, pdfBytes);
            pdfViewerIntent.putExtra("pdfURIExtra", data);
        }
        pdfViewerIntent.putExtra("pdfNameExtra", pdfName);
        pdfViewerIntent.putExtra("allowDownloadExtra", allowDownload);
        pdfViewerIntent.putExtra("isPatientDocumentExtra", isPatientDocument);
        pdfViewerIntent.putExtra("dcsIdExtra", dcsId);
        pdfViewerIntent.putExtra("bannerMessageExtra", bannerMessage);
        return pdfViewerIntent;
    }

    /**
     * Saves the PDF file displayed in the viewer to the device.
     */
    public void downloadPdf(){
        // With no bytes loaded, nothing is saved and the user gets an error message.
        if (fileData != null) {
            DeviceUtil.startCreateDocument(this, pdfName, "pdf", fileData, new DeviceUtil.DownloadCallback() {
                @Override
                public void onSuccess() {
                    // The document is marked viewed only after a successful save, not on cancel or
                    // failure.
                    recordDocumentView();
                }
                @Override
                public void onCancel() {
                    // Do nothing
                }
                @Override
                public void onFailure() {
                    ToastUtils.makeErrorText(PdfViewerActivity.this, R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ToastUtils.makeErrorText(this, R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records document viewing if applicable.
     */
    public void recordDocumentView(){
        // dcsId is used only for patient documents and may be null otherwise.
        if (this.isPatientDocument){
            ViewUtils.markDocumentViewed(dcsId);
        }
    }

    /**
     * A null suffix makes File.createTempFile use ".tmp", giving names like "PDF_123.tmp". Throws
     * IOException if the cache directory cannot be written.
     */
    public static File createTempPdfFile(Context context) throws IOException{
        return File.createTempFile("PDF_",null, FileUtil.getDirectory(context, FileUtil.FileType.MYCHART_INTERNAL_CACHE));
    }

}
