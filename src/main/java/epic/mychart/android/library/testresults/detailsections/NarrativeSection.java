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
 * A section that shows the narrative of the test.
 */
public class NarrativeSection extends DetailSection<TestResultDetail>
{
    @Override
    public @NonNull String getTitle(@NonNull Context context) {
        return context.getString(R.string.wp_testdetail_narrativetitle);
    }

    @Override
    public boolean hasContent() {
        // Hidden whenever a full report exists, even when narrative text is present.
        // Whitespace-only narrative counts as empty.
        return StringUtils2.isNullOrWhiteSpace(model.getFullReport()) && !StringUtils2.isNullOrWhiteSpace(model.getNarrative());
    }

    /**
     * Whether or not the section should show a header.
     */
    @Override
    public boolean showsHeader() { return true; }

    /**
     * @param model The test result object this section supports.
     * @param listener An object that receives action callbacks from this class; may be null.
     */
    public NarrativeSection(@NonNull TestResultDetail model, @Nullable TestResultActionListener listener)
    {
        super(model, listener);
    }


    /**
     * Creates the section content to display on the screen.
     */
    @Override
    public @NonNull View createContent(@NonNull final Context context) {
        TestResultDetailItemRow sectionContent = new TestResultDetailItemRow(context);

        // The narrative is set as plain body text.
        sectionContent.setBodyText(model.getNarrative());

        return sectionContent;
    }

}
