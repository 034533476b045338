/*
 * Shows one labelled line of an HTML test component as two stacked texts: a secondary-styled
 * header above a body text. setContent fills both and sets the body's weight, so the same row can
 * be refilled for another line.
 */
package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import epic.mychart.android.library.R;

/**
 * A labelled line under an HTML test component (its reference range, its comments); a highlighted
 * text is shown in bold.
 */
public class TestResultDetailItemHtmlComponentRow extends LinearLayout {
    private final TextView headerView;
    private final TextView textView;

    public TestResultDetailItemHtmlComponentRow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The dimension resource is read in pixels and cast to int, then used as equal padding on
        // all four sides.
        int padding = (int) getResources().getDimension(R.dimen.wp_general_margin);
        setPadding(padding, padding, padding, padding);
        headerView = new TextView(context);
        headerView.setTextAppearance(context, R.style.WP_Text_Subhead_Secondary);
        textView = new TextView(context);
        textView.setTextAppearance(context, R.style.WP_Text_Body);
        addView(headerView);
        addView(textView);
    }

    public void setContent(String header, String text) {
        setContent(header, text, false);
    }

    public void setContent(String header, String text, boolean isHighlighted) {
        headerView.setText(header);
        textView.setText(text);
        // NORMAL is set explicitly, not only BOLD, so a row refilled after a highlighted line does
        // not keep the bold.
        textView.setTypeface(null, isHighlighted ? Typeface.BOLD : Typeface.NORMAL);
    }
}
