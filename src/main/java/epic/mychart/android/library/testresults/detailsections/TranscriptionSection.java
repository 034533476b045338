package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.TestTranscription;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemRow;
import epic.mychart.android.library.testresults.views.TestResultDetailMultipleItemContainerView;

/**
 * A section that shows the transcription of the test.
 */
public class TranscriptionSection extends DetailSection<TestResultDetail>
{
    @Override
    public @NonNull String getTitle(@NonNull Context context) {
        return context.getString(R.string.wp_testdetail_transcriptionstitle);
    }

    @Override
    public boolean hasContent() {
        // When this returns true, createContent reads getTranscriptionInfo() without a null check.
        return model.hasTranscriptions();
    }

    /**
     * Whether or not the section should show a header.
     */
    @Override
    public boolean showsHeader() {
        return true;
    }

    /**
     * @param model     The test result object this section supports.
     * @param listener  An object that receives action callbacks from this class; may be null.
     */
    public TranscriptionSection(@NonNull TestResultDetail model, @Nullable TestResultActionListener listener) {
        super(model, listener);
    }

    /**
     * Creates the section content to display on the screen.
     */
    @Override
    public @NonNull View createContent(@NonNull final Context context) {
        TestResultDetailMultipleItemContainerView sectionContent = new TestResultDetailMultipleItemContainerView(context);

        // Entries whose text is null or only whitespace are skipped instead of producing empty
        // rows.
        for (TestTranscription trans : model.getTranscriptionInfo().getTranscriptions()) {
            String transcription = trans.getText();

            if (StringUtils2.isNullOrWhiteSpace(transcription)) {
                continue;
            }

            TestResultDetailItemRow transView = new TestResultDetailItemRow(context);
            // Each transcription goes in its own row, rendered through setFormattedText rather
            // than plain body text.
            transView.setFormattedText(transcription, true);

            sectionContent.addItem(transView);
        }

        return sectionContent;
    }

}
