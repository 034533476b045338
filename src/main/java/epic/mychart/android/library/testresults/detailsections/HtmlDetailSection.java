/*
 * Shows one test component that carries HTML, as a card holding the rendered HTML followed by an
 * optional reference range row and an optional comment row. The header joins the component name
 * and its narrative and styles the two parts differently with spans. Highlighting follows the
 * component's own flag. hasContent depends only on the HTML being non-blank. When the section is
 * built through createSectionView, createContent and createHeader run only on the first call,
 * because the base class caches the finished view.
 */
package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customviews.InlineWebViewContainer;
import epic.mychart.android.library.testresults.TestComponent;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemHtmlComponentRow;
import epic.mychart.android.library.testresults.views.TestResultDetailSectionHeader;

public class HtmlDetailSection extends DetailSection<TestComponent> {
    @Override
    public String getTitle(Context context) {
        return model.getName();
    }

    @Override
    public boolean hasContent() {
        return !StringUtils2.isNullOrWhiteSpace(model.getHtml());
    }

    public HtmlDetailSection(TestComponent model, TestResultActionListener listener){
        super(model, listener);
    }

    @Override
    public View createContent(Context context) {
        // The divided layout draws dividers only between children, so a divider appears between
        // the web view and each optional row that follows it.
        ViewGroup container = createDividedLayout(context);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        InlineWebViewContainer webViewContainer = new InlineWebViewContainer(context);
        container.addView(webViewContainer, params);
        webViewContainer.loadHtml(model.getHtml());

        // getDimension returns pixels as a float, which is truncated to an int. This padding
        // applies to all four sides of the web view only; the rows below keep their own spacing.
        int margin = (int) context.getResources().getDimension(R.dimen.wp_general_margin);
        webViewContainer.setPadding(margin, margin, margin, margin);

        String rangeText = model.getReferenceRange();
        if (!StringUtils2.isNullOrWhiteSpace(rangeText)) {
            TestResultDetailItemHtmlComponentRow rangeRow = new TestResultDetailItemHtmlComponentRow(context);
            rangeRow.setContent(context.getString(R.string.wp_testdetail_rangeheader), rangeText);
            container.addView(rangeRow, params);
        }

        String commentsText = null;
        boolean isHighlighted = false;
        // The highlighted comment takes precedence. If both comments are non-blank, only the
        // highlighted one is shown and it is flagged, so at most one comments row is added.
        if (!StringUtils2.isNullOrWhiteSpace(model.getHighlightedComment())) {
            commentsText = model.getHighlightedComment();
            isHighlighted = true;
        } else if (!StringUtils2.isNullOrWhiteSpace(model.getComment())) {
            commentsText = model.getComment();
        }

        // commentsText is null only when both comments are blank, and in that case the row is left
        // out.
        if (commentsText != null) {
            TestResultDetailItemHtmlComponentRow commentsRow = new TestResultDetailItemHtmlComponentRow(context);
            commentsRow.setContent(context.getString(R.string.wp_testdetail_commentsheader), commentsText, isHighlighted);
            container.addView(commentsRow, params);
        }

        // A zero radius gives square corners, and compat padding reserves room for the card shadow
        // on every API level. These are the same card settings the results section uses.
        CardView cardView = new CardView(context);
        cardView.setRadius(0);
        cardView.setUseCompatPadding(true);
        cardView.setPreventCornerOverlap(true);
        cardView.addView(container, CardView.LayoutParams.MATCH_PARENT, CardView.LayoutParams.WRAP_CONTENT);
        return cardView;
    }

    @Override
    public TestResultDetailSectionHeader createHeader(Context context){
        TestResultDetailSectionHeader header = new TestResultDetailSectionHeader(context, getListener());
        String originalText = getTitle(context);
        String narrative = getNarrative();
        // A blank narrative falls back to the plain title with no spans.
        if (StringUtils2.isNullOrWhiteSpace(narrative)) {
            header.setSectionName(originalText, isHighlighted());
        }
        else {
            // A single space joins title and narrative. For example, "Glucose" (7 characters) and
            // "High" give "Glucose High" (12 characters). The header style and brand color cover
            // 0–7 and the secondary style covers 7–12, so the space takes the secondary style.
            String combinedText = originalText + " " + narrative;
            SpannableStringBuilder convertedText = new SpannableStringBuilder(combinedText);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.WP_Text_Callout_Header);
            TextAppearanceSpan detailTextAppearanceSpan = new TextAppearanceSpan(context, R.style.WP_Text_Subhead_Secondary);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(SessionManager.getThemeForCurrentOrganization()
                    .getBrandedColor(context, IPETheme.BrandedColor.HEADER_TEXT_COLOR));
            // The exclusive-exclusive flag keeps a span from widening when text is inserted at its
            // edges.
            convertedText.setSpan(textAppearanceSpan, 0, originalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            convertedText.setSpan(colorSpan, 0, originalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            convertedText.setSpan(detailTextAppearanceSpan, originalText.length(), combinedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            header.setSectionName(convertedText, isHighlighted());
        }
        return header;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public boolean isHighlighted() {
        // This value feeds the highlight argument that createHeader passes to setSectionName, for
        // both the plain and the spanned title.
        return model.isHighlighted();
    }

    /**
     * A piece of the title of this section. This is a string that's notable to the user.
     * This may not be shown if this section header does not have one of these.
     * @return The piece of the name of this section.
     */
    public String getNarrative(){
        // createHeader reads the narrative through this method rather than from the model
        // directly, so a subclass can replace it.
        return model.getNarrative();
    }
}
