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
 * A section that shows the note of the test.
 */
public class NoteSection extends DetailSection<TestResultDetail>
{
    @Override
    public @NonNull String getTitle(@NonNull Context context) {
        return context.getString(R.string.wp_testdetail_notetitle);
    }

    @Override
    public boolean hasContent() {
        // A note that is null or only whitespace counts as absent. Unlike the narrative and
        // impression, the note is shown even when a full report exists.
        return !StringUtils2.isNullOrWhiteSpace(model.getNote());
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
    public NoteSection(@NonNull TestResultDetail model, @Nullable TestResultActionListener listener)
    {
        super(model, listener);
    }


    /**
     * Creates the section content to display on the screen.
     */
    @Override
    public @NonNull View createContent(@NonNull final Context context) {
        TestResultDetailItemRow sectionContent = new TestResultDetailItemRow(context);

        // The note is set as plain body text.
        sectionContent.setBodyText(model.getNote());

        return sectionContent;
    }

}
