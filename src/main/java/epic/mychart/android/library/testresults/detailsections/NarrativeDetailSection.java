/*
 * Shows the result's narrative impression under a titled header as a single row. The section
 * counts as having content only when the impression text is non-blank.
 */
package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemRow;

public class NarrativeDetailSection extends DetailSection<TestResultDetail> {
    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.wp_testdetail_htmlnarrativeimpressiontitle);
    }

    @Override
    public boolean hasContent() {
        return !StringUtils2.isNullOrWhiteSpace(model.getNarrativeImpression());
    }

    public NarrativeDetailSection(TestResultDetail model, TestResultActionListener listener) {
        super(model, listener);
    }

    @Override
    public View createContent(Context context) {
        TestResultDetailItemRow itemRow = new TestResultDetailItemRow(context);
        // The second argument is true, in the same position where the addenda rows pass their
        // isHtml flag.
        itemRow.setContent(model.getNarrativeImpression(), true);
        return itemRow;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }


}
