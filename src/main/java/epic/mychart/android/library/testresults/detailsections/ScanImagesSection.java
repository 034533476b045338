package epic.mychart.android.library.testresults.detailsections;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.BitmapUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.android.material.snackbar.Snackbar;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customviews.PdfViewerActivity;
import epic.mychart.android.library.customviews.PhotoViewerActivity;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.ContextDictionaryItem;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.TestScan;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemRow;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Displays the scanned images for a test result.
 */

public class ScanImagesSection extends DetailSection<TestResultDetail>
{

    /**
     * Set only for results from an external organization and null otherwise, so the tiff deep link
     * carries an "org" parameter only in that case.
     */
    private String organizationId = null;
    /**
     * Held weakly so this section does not keep the listener alive. It is null when no listener
     * was given, and each callback checks that before use.
     */
    private WeakReference<TestResultActionListener> listenerRef;

    /**
     * File types that can be previewed. tif and tiff are listed here, but isPreviewable checks
     * them separately before this list is consulted.
     */
    private static final String[] imageExtensions = {"jpg", "jpeg", "png", "pdf", "tif", "tiff"};


    public ScanImagesSection(@NonNull TestResultDetail model, @Nullable TestResultActionListener listener)
    {
        super(model, listener);

        OrganizationInfo organization = model.getOrganization();
        if (organization != null && organization.isExternal()) {
            organizationId = organization.getOrganizationID();
        }
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }


    @Override
    public @NonNull String getTitle(@NonNull Context context) {
        return context.getString(R.string.wp_testdetail_images_row_title);
    }

    /**
     * The FDI row depends only on a non-empty FDI ID, so it can appear even when there are no
     * scans.
     */
    private boolean hasFdiRow() {
        return !TextHelper.isEmpty(model.getFdiId());
    }

    /**
     * The scanned-images flag alone is not enough. Scan info and its list must both exist and the
     * list must be non-empty before any rows are built.
     */
    private boolean hasScans() {
        return model.hasScannedImages() && model.getScanInfo() != null && model.getScanInfo().getScans() != null && !(model.getScanInfo().getScans()).isEmpty();
    }

    @Override
    public boolean hasContent() {
        return hasFdiRow() || hasScans();
    }

    /**
     * Creates a row for each scanned image and, if an FDI is configured, a link row that opens it.
     *
     * @param context The context in which to do the work
     * @return A UI component that displays the content
     */
    @Override
    public @NonNull View createContent(@NonNull final Context context) {
        TestResultDetailItemRow sectionContent = new TestResultDetailItemRow(context);

        if (hasScans()) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Tracks the first row so that only its separator is hidden; every later row keeps its
            // separator.
            boolean isFirstScan = true;
            for (final TestScan scan : model.getScanInfo().getScans()) {
                // apply the scan item layout to the row
                View scanView = inflater.inflate(R.layout.wp_tes_scan_image_row, sectionContent, false);

                // create a thumbnail
                ImageView imageView = scanView.findViewById(R.id.wp_testresult_scan_image);
                // Only previewable scans get a thumbnail. Other scans keep the layout's default
                // image.
                loadScanThumbnail(imageView, scan);

                // openScan and downloadScan format the tapped scan's own date for a title or file
                // name.
                String scanDateText = formatScanDate(context, scan);
                ((TextView)scanView.findViewById(R.id.wp_testresult_scan_on)).setText(scanDateText);

                // RTL condition in which the arrow needs to be reversed
                if (context.getResources().getBoolean(R.bool.wp_is_right_to_left)) {
                    // Mirrors the arrow horizontally so it points the right way in right-to-left
                    // layouts.
                    scanView.findViewById(R.id.wp_testresult_scan_image_arrow).setScaleX(-1);
                }

                // add an onclick handler for opening the scanned file
                scanView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // Exit runs in finally so it is always paired with enter, even if opening
                        // the scan throws.
                        Callback.onClick_enter(v);
                        try {
                            onScanClicked(ScanImagesSection.this, v, scan);
                        } finally {
                            Callback.onClick_exit();
                        }
                    }
                });

                // suppress the separator on the first row added
                if (isFirstScan) {
                    scanView.findViewById(R.id.wp_testresult_scan_image_separator).setVisibility(View.GONE);
                    isFirstScan = false;
                }

                // add the scan item row to the section content
                sectionContent.addItemView(scanView);
            }
        }

        // Added after every scan row, so the FDI link always comes last in the section.
        if (hasFdiRow()) {
            TextView fdiView = createFdiView(context);
            fdiView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    Callback.onClick_enter(view);
                    try {
                        onFdiClicked(ScanImagesSection.this, context);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });

            sectionContent.addItemView(fdiView);
        }

        return sectionContent;
    }

    private TextView createFdiView(@NonNull Context context) {
        TextView fdiView = new TextView(context);
        fdiView.setTextAppearance(context, R.style.WP_Text_Body);
        fdiView.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
        fdiView.setText(CustomStrings.getString(context, CustomStrings.StringType.TEST_RESULT_DETAIL_FDI_ROW_BODY));
        fdiView.setTextColor(ColorUtil.getColor(context, R.color.wp_text_link));
        // ORs in the underline flag so the existing paint flags are kept, not replaced.
        fdiView.setPaintFlags(fdiView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return fdiView;
    }

    /**
     * Extensions are lowercased with US rules, so "PDF" and "Tiff" match. tif and tiff count as
     * previewable only with a non-empty DCS ID; any other type must be in imageExtensions.
     */
    private boolean isPreviewable(@NonNull TestScan scan) {
        // does the user device support previewing of this type of file?
        String extension = TextHelper.toLowerCaseUs(scan.getFileExtension());
        if (extension.equals("tif") || extension.equals("tiff")) {
            // tiff files cannot be previewed if the scan data doesn't include the DCS ID.
            return !TextHelper.isEmpty(scan.getDcsId());
        }
        return Arrays.asList(imageExtensions).contains(extension);
    }

    private String formatScanDate(@NonNull Context context, @NonNull TestScan scan) {
        // Formats the scan time as a medium date and time, then inserts it into the localized
        // string.
        Object[] formatArgs = new Object[]{ DateUtil.formatDate(context, scan.getScannedDate(), DateUtil.DateFormatType.MEDIUM_DATE_AND_TIME) };
        return context.getString(R.string.wp_test_results_scanned_image_date, formatArgs);
    }

    /**
     * Attempt to load a thumbnail of the scan image
     * @param imageView
     * @param scan
     */
    private void loadScanThumbnail(@NonNull ImageView imageView, @NonNull TestScan scan) {
        // pdf and tiff scans get fixed icons. Only the other image types are decoded from their
        // data.
        if (isPreviewable(scan)) {
            String extension = TextHelper.toLowerCaseUs(scan.getFileExtension());
            switch (extension) {
                case "pdf":
                    imageView.setImageResource(R.drawable.wp_pdf_icon);
                    break;
                case "tif":
                case "tiff":
                    imageView.setImageResource(R.drawable.wp_tiff_icon);
                    break;
                default:
                    // decode the image data into a thumbnail
                    int dimen = Math.round(imageView.getResources().getDimension(R.dimen.wp_testdetail_scan_image_width_height));
                    Bitmap scanImage = BitmapUtils.decodeBitmap(scan.getData(), dimen);
                    if (scanImage != null) {
                        imageView.setImageBitmap(scanImage);
                    }
                    break;
            }
        }
    }

    /**
     * Previewable tiffs open by deep link; other previewable files open in a viewer; anything else
     * triggers the listener and a download prompt.
     */
    private void openScan(@NonNull final View view, @NonNull final TestScan scan) {

        // Attempt to use the MyChart scan previewing features
        if (isPreviewable(scan)) {
            String extension = TextHelper.toLowerCaseUs(scan.getFileExtension());
            if (extension.equals("tif") || extension.equals("tiff")) {
                // tiff files are opened through a deep link only when the server has an Acordex license
                WebServer server = SessionUtil.getServer();
                // Without a server or the license, a tiff that counted as previewable still ends
                // in the unable-to-preview dialog.
                if(server != null && server.getHasAcordexLicense()) {
                    HashMap<String, String> paramsMap = new HashMap<>();
                    // The DCS ID is non-empty here, because isPreviewable required it for tiffs.
                    paramsMap.put("dcsId", scan.getDcsId());
                    if (!StringUtils2.isNullOrWhiteSpace(organizationId)) {
                        paramsMap.put("org", organizationId);
                    }

                    String deepLink = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.TIFF_ATTACHMENT, paramsMap);
                    DeepLinkHandler.executeUrl(view.getContext(), deepLink);
                }
                else { // Acordex is disabled
                    if (listenerRef != null) {
                        // pass on the action to the listener
                        listenerRef.get().setTestScan(scan);
                    }

                    // show a default dialog to the user stating that the file cannot be previewed on their device
                    showUnableToPreviewDialog(view, scan);
                }
            }
            else { // These will not be tiff files.
                // use the scan date text as the title if available; otherwise the file name
                String scanDate = formatScanDate(view.getContext(), scan);
                String fileName = StringUtils2.isNullOrWhiteSpace(scanDate) ? scan.getFileName() : scanDate;

                // open the image/pdf in a new activity
                if (extension.equals("pdf")) {
                    Intent pdfIntent = PdfViewerActivity.createIntent(view.getContext(), scan.getData(), fileName, true, true, scan.getScanId());
                    view.getContext().startActivity(pdfIntent);

                    // The scan is marked viewed only after the viewer activity has been started.
                    ViewUtils.markDocumentViewed(scan.getScanId());
                }
                else { // images
                    // the photo viewer takes a file path, so the image data is written to a file first
                    Uri photoUri = ViewUtils.createTempFileUri(view.getContext(), scan.getData());
                    // If the cache file cannot be written, nothing opens and the scan is not
                    // marked viewed.
                    if (photoUri != null) {
                        Intent photoIntent = PhotoViewerActivity.createIntent(view.getContext(), photoUri.getPath(), true, true, scan.getScanId(), fileName);
                        view.getContext().startActivity(photoIntent);

                        ViewUtils.markDocumentViewed(scan.getScanId());
                    }
                }
            }
        }
        else { // the file cannot be previewed
            // check if there is anything to download
            if (scan.getData() != null && scan.getData().length != 0 || !TextHelper.isEmpty(scan.getFileExtension())) {
                if (listenerRef != null) {
                    // pass on the action to the listener
                    listenerRef.get().setTestScan(scan);
                }

                // show a default dialog to the user stating that the file cannot be previewed on their device
                showUnableToPreviewDialog(view, scan);
            }
            else {
                // With nothing to download, only the listener is told and no dialog is shown.
                if (listenerRef != null) {
                    // let the listener handle a scan without data
                    listenerRef.get().showScanLoadError();
                }
            }
        }
    }

    /**
     * Attempt to download the attached scan
     * @param view
     * @param scan
     */
    private void downloadScan(@NonNull final View view, @NonNull TestScan scan ) {
        // Downloading needs a MyChartActivity; from any other context the Yes button does nothing.
        if (view.getContext() instanceof MyChartActivity) {
            // use the scan date text as the file name if available; otherwise the scan's file name
            String scanDate = formatScanDate(view.getContext(), scan);
            String fileName = StringUtils2.isNullOrWhiteSpace(scanDate) ? scan.getFileName() : scanDate;

            // download the file
            DeviceUtil.downloadFile(
                (MyChartActivity) view.getContext(),
                fileName,
                scan.getFileExtension(),
                scan.getData(),
                new DeviceUtil.DownloadCallback()
                {
                    @Override
                    public void onCancel() { }

                    @Override
                    public void onSuccess() {
                        ViewUtils.markDocumentViewed(scan.getScanId());
                    }

                    @Override
                    public void onFailure() {
                        Snackbar.make(view, R.string.wp_file_download_error, Snackbar.LENGTH_SHORT).show();
                    }
                });
        }
    }

    private void showUnableToPreviewDialog(@NonNull final View view, @NonNull final TestScan scan) {
        // show a default dialog stating that the file cannot be previewed and offering to download it
        Context context = view.getContext();
        // The dialog needs a FragmentActivity's fragment manager; without one nothing is shown.
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        WebServer server = SessionUtil.getServer();
        String title = "";
        String message = context.getString(R.string.wp_generic_unable_to_preview_document_android);
        AlertFragments.AlertFragment alert = AlertFragments.makeAlertFragment(context, server, title, message, true);
        // Yes starts the download; No dismisses the dialog without any other action.
        alert.addPositiveButton(context.getString(R.string.wp_generic_yes), (dialog, which) -> downloadScan(view, scan));
        alert.addNegativeButton(context.getString(R.string.wp_generic_no), null);

        alert.show(((FragmentActivity) context).getSupportFragmentManager(), null);
    }

    private void openFdiFeature(@NonNull Context context) {
        // The FDI receives the order ID under "ORD" and the result date under "DAT".
        List<ContextDictionaryItem> contextDictionary = new ArrayList<>(2);
        contextDictionary.add(new ContextDictionaryItem("1", "ORD", model.getOrderId()));
        contextDictionary.add(new ContextDictionaryItem("1", "DAT", model.getResultDate()));

        // launch the FDI feature
        CustomFeature feature = new CustomFeature();
        feature.setFdiIdAndFlag(model.getFdiId(), false);
        feature.setFeatureType(CustomFeature.WPFeatureType.CONTEXTUAL_FDI);
        // The context must be an Activity, or this cast fails.
        feature.launch((Activity) context, contextDictionary, model.getOrganization());
    }

    /**
     * Whether or not the section should show a header.
     */
    @Override
    public boolean showsHeader() { return true; }

    /**
     * Static entry points that the click listeners call with the outer section instance.
     */
    public static void onScanClicked(ScanImagesSection instance, @NonNull View view, @NonNull TestScan scan) {
        instance.openScan(view, scan);
    }

    public static void onFdiClicked(ScanImagesSection instance, @NonNull Context context) {
        instance.openFdiFeature(context);
    }
}
