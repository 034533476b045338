package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemRow;

/**
 * A section that shows an impression narrative.
 */
public class ImpressionSection extends DetailSection<TestResultDetail> {


    /**
     * @param model The test result object this section supports.
     * @param listener An object that receives action callbacks from this class; may be null.
     */
    public ImpressionSection(@NonNull TestResultDetail model, @Nullable TestResultActionListener listener)
    {
        super(model, listener);
    }


    @Override
    public @NonNull String getTitle(@NonNull Context context) {
        return context.getString(R.string.wp_testdetail_impressiontitle);
    }

    @Override
    public boolean hasContent() {
        // Shown only when there is no full report and the impression has non-whitespace text. If a
        // full report exists, the impression is not shown.
        return StringUtils2.isNullOrWhiteSpace(model.getFullReport()) &&
                !StringUtils2.isNullOrWhiteSpace(model.getImpression());
    }

    /**
     * Creates the section content to display on the screen.
     */
    @Override
    public @NonNull View createContent(@NonNull final Context context) {
        TestResultDetailItemRow sectionContent = new TestResultDetailItemRow(context);

        // The impression text is set as-is, with no formatting applied.
        sectionContent.setBodyText(model.getImpression());

        return sectionContent;
    }


    /**
     * Whether or not the section should show a header.
     */
    @Override
    public boolean showsHeader() { return true; }

}
