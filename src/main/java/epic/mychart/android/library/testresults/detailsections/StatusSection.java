package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.views.TestResultDetailItemStatus;

/**
 * A section that shows the status of the test.
 */
public class StatusSection extends DetailSection<TestResultDetail>
{
    @Override
    public @Nullable String getTitle(@NonNull Context context) {
        // No title and no header; the status view is the whole section.
        return null;
    }

    @Override
    public boolean hasContent() {
        // Whitespace-only status text counts as absent.
        return !StringUtils2.isNullOrWhiteSpace(model.getStatus());
    }

    /**
     * Whether or not the section should show a header.
     */
    @Override
    public boolean showsHeader() { return false; }

    /**
     * Creates a new section.
     * @param model The model for the test result.
     */
    public StatusSection(@NonNull TestResultDetail model)
    {
        // Takes no listener, so this section has no action callbacks.
        super(model);
    }


    /**
     * Creates the section content to display on the screen.
     */
    @Override
    public @NonNull View createContent(@NonNull final Context context) {
        TestResultDetailItemStatus statusView = new TestResultDetailItemStatus(context);

        statusView.setStatus(model.getStatus());

        return statusView;
    }

}
