/*
 * Supplies a headerless section holding a single action row; tapping the row asks the section's
 * listener to open compose. hasContent decides whether the row appears at all. Because showsHeader
 * is false, the base createSectionView returns this content view directly and never builds a
 * header.
 */
package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;

import epic.mychart.android.library.messages.ComposeActivity;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemAction;
import epic.mychart.android.library.utilities.SessionUtil;

public class ActionDetailSection extends DetailSection<TestResultDetail>{
    @Override
    public String getTitle(Context context) {
        // A null title is never displayed, since showsHeader returns false and createSectionView
        // therefore never calls createHeader.
        return null;
    }

    @Override
    public boolean hasContent() {
        // The checks run in order: a disabled medical-advice setting hides the row first, then the
        // organization gate applies, and only after that do the model's actions decide.
        if(!ComposeActivity.isMedicalAdviceEnabled()){
            return false;
        } else if(model.getOrganization() != null && model.getOrganization().isExternal() && !SessionUtil.hasH2GActions()){
            return false;
        } else {
            return model.getActions() != null && model.getActions().isAvailable();
        }
    }

    public ActionDetailSection(TestResultDetail model, TestResultActionListener listener){
        super(model, listener);
    }

    @Override
    public View createContent(Context context) {
        TestResultDetailItemAction actionItem = new TestResultDetailItemAction(context);
        actionItem.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DetailSection holds the listener only through a weak reference, so it may be
                // gone by the time the row is tapped; the tap then does nothing.
                if (getListener() != null) {
                    getListener().openCompose();
                }
            }
        });
        return actionItem;
    }

    @Override
    public boolean showsHeader() {
        return false;
    }
}
