/*
 * Shows the Document Center page in a JavaScript web view with no header, titled with the My
 * Documents feature name. readIntentExtras sets the title and loading view and then calls launch
 * with "documentcenter", and onFirstLoad applies that title. openPdfViewer takes over document
 * links that carry a dcsid query parameter and turns them into an attachment deep link, returning
 * true only in that case.
 */
package epic.mychart.android.library.documentcenter;

import android.content.Intent;
import android.net.Uri;

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.HashMap;

/**
 * A webview activity that loads the Document Center.
 *
 */

public class WebDocumentCenterActivity extends JavaScriptWebViewActivity {

    @Override
    public boolean shouldShowHeader() {
        return false;
    }

    @Override
    public void onFirstLoad() {
        setTitle(pageTitle);
    }

    @Override
    public void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        buttonType = 1;
        pageTitle = BaseFeatureType.MY_DOCUMENTS.getName(this);
        loadingContainer = findViewById(R.id.Loading_Container);

        launch("documentcenter", null, true);
    }

    @Override
    public boolean openPdfViewer(Uri url) {
        // Both values come straight from the link's query string, and either is null when its
        // parameter is absent.
        String dcsid = url.getQueryParameter("dcsid");
        String ext = url.getQueryParameter("docExt");

        // If there is an id, open it
        if (dcsid != null) {
            // Default to opening as an attachment; TIFF files use the Acordex viewer when the server is licensed for it
            HashMap<String, String> deeplinkParams = new HashMap<>();
            deeplinkParams.put("dcsId", dcsid);
            // The extension is added only when non-empty, so a link without docExt produces a deep
            // link with just dcsId.
            if (!TextHelper.isEmpty(ext)) {
                deeplinkParams.put("dcsExt", ext);
            }
            DeepLinkFeatureIdentifier featureIdentifier = DeepLinkFeatureIdentifier.OPEN_ATTACHMENT;
            WebServer server = SessionUtil.getServer();
            // The match ignores case, so docExt=TIF or docExt=tiff both qualify; any other or
            // missing extension keeps OPEN_ATTACHMENT.
            if ("tiff".equalsIgnoreCase(ext) || "tif".equalsIgnoreCase(ext)) {
                // With no session server, or one without the license flag, TIFF files fall back to
                // the plain attachment link.
                if (server != null && server.getHasAcordexLicense()) {
                    featureIdentifier = DeepLinkFeatureIdentifier.TIFF_ATTACHMENT;
                }
            }
            DeepLinkHandler.executeDeepLink(this, DeepLinkHandler.buildUrl("epichttp://", featureIdentifier, deeplinkParams));

            return true;
        }

        return false;
    }
}
