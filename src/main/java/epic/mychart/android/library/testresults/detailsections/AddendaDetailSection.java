/*
 * Builds a titled addenda section as a container with one row per addendum that has text; each row
 * can carry a footer naming the signer and the signed date and time. HTML addenda are used when
 * present and plain addenda otherwise, and the same flag tells each row how to render its text.
 * hasContent accepts either kind, so the section is offered when at least one list exists.
 */
package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.TestResultAddenda;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemRow;
import epic.mychart.android.library.testresults.views.TestResultDetailMultipleItemContainerView;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextHelper;

public class AddendaDetailSection extends DetailSection<TestResultDetail> {
    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.wp_testdetail_addendatitle);
    }

    @Override
    public boolean hasContent() {
        return model.hasHtmlAddenda() || model.hasPlainAddenda();
    }

    public AddendaDetailSection(TestResultDetail model, TestResultActionListener actionListener) {
        super(model, actionListener);
    }

    @Override
    public View createContent(Context context) {
        TestResultDetailMultipleItemContainerView addendaView = new TestResultDetailMultipleItemContainerView(context);
        boolean isHtml = model.hasHtmlAddenda();
        // When both kinds exist only the HTML list is shown, and the plain list is ignored.
        for (TestResultAddenda addenda : (isHtml ? model.getHtmlAddenda() : model.getPlainAddenda()).getItems()) {

            String addendumText = addenda.getText();

            // If the addendum text is empty, we don't want to display that.
            if (StringUtils2.isNullOrWhiteSpace(addendumText)) {
                continue;
            }

            // Perform the signedby value processing
            StringBuilder signedByValue = new StringBuilder();

            // The footer is built up in pieces so signer and date can each be absent. Signer only
            // gives one line and date only gives one line. With both present the result is the
            // signer line, a newline, and then the date line.
            if (!TextHelper.isEmpty(addenda.getSignedBy())) {
                signedByValue.append(context.getString(R.string.wp_testdetail_addendumsignedby, addenda.getSignedBy()));
            }

            // Perform the signed date time value processing
            if (addenda.getSignedDate() != null) {
                String formattedDate = DateUtil.formatDate(context, addenda.getSignedDate());
                // The date and the time are formatted separately from the same signed date and
                // then combined into one localized string resource.
                String formattedTime = DateUtil.formatDate(context, addenda.getSignedDate(), DateUtil.DateFormatType.TIME);
                String signedDateTimeText = context.getString(R.string.wp_testdetail_addendumsigneddatetime, formattedDate, formattedTime);
                if (signedByValue.length() > 0) {
                    signedByValue.append("\n");
                }
                signedByValue.append(signedDateTimeText);
            }


            // Create the TestResultDetailItemRowView with the addendum itself and signed by and signed date time.
            TestResultDetailItemRow itemRow = new TestResultDetailItemRow(context);
            // An empty builder means neither signer nor date was present, so null is passed for
            // the footer instead of an empty string.
            if (signedByValue.length() > 0) {
                itemRow.setContent(addendumText, isHtml, null, signedByValue.toString());
            } else {
                itemRow.setContent(addendumText, isHtml, null, null);
            }

            addendaView.addItem(itemRow);
        }
        // The container can come back with no rows, because hasContent does not look at the
        // addendum text and every addendum may be blank.
        return addendaView;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
