/*
 * Builds the doctor's comment section from the test result's comment list. hasContent reports
 * content only when the list is available and holds a comment with non-blank text. createContent
 * applies the same blank filter, so once hasContent is true at least one row is added. Each kept
 * comment becomes either a spoken item, when ProviderPhotoLoader accepts the comment, or a text
 * row with an optional viewed date and time.
 */
package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.images.ProviderPhotoLoader;
import epic.mychart.android.library.testresults.TestComment;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemRow;
import epic.mychart.android.library.testresults.views.TestResultDetailItemSpoken;
import epic.mychart.android.library.testresults.views.TestResultDetailMultipleItemContainerView;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextHelper;

public class CommentDetailSection extends DetailSection<TestResultDetail> {
    @Override
    public String getTitle(Context context) {
        return CustomStrings.getString(context, CustomStrings.StringType.DOCTORS_COMMENT_HEADER);
    }

    @Override
    public boolean hasContent() {
        // A null or unavailable list means there is no section. createContent reads getComments
        // without a null test, so it should run only after this method returns true.
        if(model.getComments() == null || !model.getComments().isAvailable()){
            return false;
        } else {
            boolean controlStringIsNullOrWhitespace = true;
            // The scan stops at the first comment with real text. For example, comments of null, "
            // " and "Normal" return true when the loop reaches the third one.
            for (TestComment comment : model.getComments().getItems()) {
                if (!StringUtils2.isNullOrWhiteSpace(comment.getText())) {
                    controlStringIsNullOrWhitespace = false;
                    break;
                }
            }
            return !controlStringIsNullOrWhitespace;
        }
    }

    public CommentDetailSection(TestResultDetail model, TestResultActionListener listener) {
        super(model, listener);
    }

    @Override
    public View createContent(Context context) {
        TestResultDetailMultipleItemContainerView commentsView  = new TestResultDetailMultipleItemContainerView(context);

        for (TestComment comment : model.getComments().getItems()) {
            String text = comment.getText();

            // Skip comments that have no text.
            if (StringUtils2.isNullOrWhiteSpace(text)) {
                continue;
            }

            // The request check picks the layout: an accepted comment is handed whole to the
            // spoken item, and any other comment falls back to a plain text row.
            if(ProviderPhotoLoader.isValidRequest(comment)) {
                TestResultDetailItemSpoken spokenItem = new TestResultDetailItemSpoken(context);
                spokenItem.setComment(comment);
                commentsView.addItem(spokenItem);
            }else{
                TestResultDetailItemRow commentItem = new TestResultDetailItemRow(context);
                String commentViewed = null;
                if (comment.getViewedDate() != null) {
                    String formattedDate = DateUtil.formatDate(context, comment.getViewedDate());
                    String formattedTime = DateUtil.formatDate(context, comment.getViewedDate(), DateUtil.DateFormatType.TIME);
                    // When the comment has no viewed date, commentViewed stays null and the row
                    // shows only the comment text.
                    commentViewed = TextHelper.getStringBidi(context, R.string.wp_testdetail_commmentviewed, formattedDate, formattedTime);
                }
                // Comment text is always passed as non-HTML here, unlike the addenda rows, which
                // pass an isHtml flag.
                commentItem.setContent(text, false, commentViewed);
                commentsView.addItem(commentItem);
            }
        }
        return commentsView;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }
}
