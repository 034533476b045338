package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.ThemeUtils;

/**
 * A row of the test result detail (written from the sections that fill it): its first child is the
 * content line (an optional icon beside a header, the body and a footer, each shown only when set),
 * and further item views (scan rows, links) go below it.
 */
public class TestResultDetailItemRow extends LinearLayout {
    private final LinearLayout contentRow;
    private final TextView headerView;
    private final TextView bodyView;
    private final TextView footerView;

    public TestResultDetailItemRow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) getResources().getDimension(R.dimen.wp_general_margin);

        contentRow = new LinearLayout(context);
        contentRow.setOrientation(HORIZONTAL);
        contentRow.setPadding(padding, padding, padding, padding);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        headerView = addText(texts, R.style.WP_Text_Subhead);
        bodyView = addText(texts, R.style.WP_Text_Body);
        footerView = addText(texts, R.style.WP_Text_Subhead_Secondary);
        contentRow.addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(contentRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateLayout();
    }

    private TextView addText(LinearLayout parent, int style) {
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), style);
        parent.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setBodyText(String text) {
        setContent(text, false, null, null);
    }

    public void setFormattedText(String text, boolean isHtml) {
        setContent(text, isHtml, null, null);
    }

    public void setContent(String body, boolean isHtml) {
        setContent(body, isHtml, null, null);
    }

    public void setContent(String body, boolean isHtml, String footer) {
        setContent(body, isHtml, null, footer);
    }

    /**
     * @param isHtml whether the body is HTML (its links can be followed)
     */
    public void setContent(String body, boolean isHtml, String header, String footer) {
        headerView.setText(header);
        if (isHtml && body != null) {
            bodyView.setText(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_COMPACT));
            bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            bodyView.setText(body);
        }
        footerView.setText(footer);
        updateLayout();
    }

    /** An icon before the texts of the content line. */
    public void addIconView(ImageView iconView) {
        contentRow.addView(iconView, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** An item below the content line, spaced from the one before. */
    public void addItemView(View itemView) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) ThemeUtils.dpToPx(getContext(), 8.0F);
        addView(itemView, params);
        updateLayout();
    }

    /** Hides the texts that are empty, and the content line when it shows nothing. */
    public void updateLayout() {
        boolean any = false;
        for (TextView view : new TextView[]{headerView, bodyView, footerView}) {
            boolean empty = StringUtils2.isNullOrWhiteSpace(view.getText() == null ? null : view.getText().toString());
            view.setVisibility(empty ? GONE : VISIBLE);
            any |= !empty;
        }
        contentRow.setVisibility(any || contentRow.getChildCount() > 1 ? VISIBLE : GONE);
    }
}
