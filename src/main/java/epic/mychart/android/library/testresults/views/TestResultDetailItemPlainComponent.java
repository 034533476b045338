/*
 * Shows one test component as three stacked texts: name, value and reference range. setComponent
 * reads the component once, joins value and units, bolds a highlighted value, and hides the range
 * text when the component has none, so a row can be refilled for another component.
 */
package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.TestComponent;

/**
 * A test component shown as text: its name, its value with units (bold when flagged) and its reference
 * range when there is one.
 */
public class TestResultDetailItemPlainComponent extends LinearLayout {
    final TextView nameView;
    final TextView valueView;
    final TextView rangeView;

    public TestResultDetailItemPlainComponent(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) getResources().getDimension(R.dimen.wp_general_margin);
        setPadding(padding, padding, padding, padding);
        nameView = new TextView(context);
        nameView.setTextAppearance(context, R.style.WP_Text_Subhead);
        valueView = new TextView(context);
        valueView.setTextAppearance(context, R.style.WP_Text_Body);
        rangeView = new TextView(context);
        rangeView.setTextAppearance(context, R.style.WP_Text_Subhead_Secondary);
        addView(nameView);
        addView(valueView);
        addView(rangeView);
    }

    public void setComponent(TestComponent component) {
        nameView.setText(component.getName());
        String value = component.getValueText();
        // Units are added only when both units and value are non-blank: value "5.2" with units
        // "mg/dL" gives "5.2 mg/dL", while a blank value stays as it is so no bare unit shows.
        if (!StringUtils2.isNullOrWhiteSpace(component.getUnits()) && !StringUtils2.isNullOrWhiteSpace(value)) {
            value = value + " " + component.getUnits();
        }
        valueView.setText(value);
        // NORMAL is set explicitly so a refilled row does not keep the bold of an earlier
        // highlighted component.
        valueView.setTypeface(null, component.isHighlighted() ? Typeface.BOLD : Typeface.NORMAL);
        if (StringUtils2.isNullOrWhiteSpace(component.getReferenceRange())) {
            rangeView.setVisibility(GONE);
        } else {
            // The text is the localized range header, a colon and the range; VISIBLE is restored
            // because an earlier component may have hidden this view.
            rangeView.setText(getContext().getString(R.string.wp_testdetail_rangeheader) + ": " + component.getReferenceRange());
            rangeView.setVisibility(VISIBLE);
        }
    }
}
