/*
 * Draws the header for one menu group: a text label over a divider tinted with a person's color.
 * bindHeader looks up the child views on its first call, then sets the divider tint, the label
 * text, black text color and an accessibility description.
 */
package com.brivitra.patientengagement.homepage.menu.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.R;

public class MenuHeaderView extends LinearLayout {

    public interface DisplayTextSource {
        CharSequence getDisplayText();
    }

    public TextView headerText;
    public View headerDivider;

    public MenuHeaderView(Context context) {
        super(context);
    }

    public MenuHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bindViews() {
        headerText = (TextView) findViewById(R.id.wp_menu_header_text);
        headerDivider = findViewById(R.id.wp_content_header);
    }

    public void bindHeader(DisplayTextSource menuHeader, Person person) {
        // A null label means the child views have not been looked up yet, so the first bindHeader
        // call resolves them here.
        if (headerText == null) {
            bindViews();
        }
        int color = person.getColor(getContext());
        // Keeps the person's RGB but forces alpha to 76 of 255, about 30% opacity; for example
        // 0xFF336699 becomes 0x4C336699.
        headerDivider.setBackgroundColor(Color.argb(76, Color.red(color), Color.green(color), Color.blue(color)));

        headerText.setText(menuHeader.getDisplayText());
        headerText.setTextColor(headerText.getContext().getResources().getColor(R.color.wp_Black));
        // The spoken description wraps the label text just set into the menu-group string
        // resource.
        headerText.setContentDescription(headerText.getContext().getResources().getString(R.string.wp_homepage_accessibility_menu_group, headerText.getText()));
    }
}
