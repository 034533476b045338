package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemRow;

/**
 * Informs the user that more data is available for the test result.
 */

public class MoreDataSection extends DetailSection<TestResultDetail>
{
    /**
     * Creates a new section.
     * @param model The model for the test result.
     * @param listener An object that receives action callbacks from this class; may be null.
     */
    public MoreDataSection(@NonNull TestResultDetail model, @Nullable TestResultActionListener listener)
    {
        super(model, listener);
    }

    @Override
    public @NonNull String getTitle(@NonNull Context context) {
        return context.getString(R.string.wp_testdetail_moredatatitle);
    }

    @Override
    public boolean hasContent() {
        // Shown when the result is transcribed but has no transcriptions, when more data is
        // flagged, or when scanned images are flagged but there is no scan info or the scan list
        // is empty.
        return (model.isTranscribed() && !model.hasTranscriptions()) || model.hasMoreData() || (model.hasScannedImages() && (model.getScanInfo() == null || model.getScanInfo().getScans().isEmpty()));
    }

    /**
     * Creates the section content to display on the screen.
     */
    @Override
    public @NonNull View createContent(@NonNull final Context context) {

        TestResultDetailItemRow sectionContent = new TestResultDetailItemRow(context);

        // A fixed message; no model text is shown.
        sectionContent.setBodyText(context.getString(R.string.wp_testdetail_moredata));

        return sectionContent;
    }

    /**
     * Whether or not the section should show a header.
     */
    @Override
    public boolean showsHeader() { return true; }

}
