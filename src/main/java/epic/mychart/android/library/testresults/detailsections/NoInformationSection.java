package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;

/**
 * A section that displays a note when no other section has content, ensuring that there
 * is at least one section on the screen.
 */

public class NoInformationSection extends DetailSection<Integer>
{


    /**
     * Creates a new section.
     * @param sectionsWithContentCount The number of sections with content.
     */
    public NoInformationSection(@NonNull Integer sectionsWithContentCount)
    {
        // The model here is a count of the other sections that have content, not a test result.
        super(sectionsWithContentCount);
    }


    @Override
    public @Nullable String getTitle(@NonNull Context context) {
        return null;
    }

    @Override
    public boolean hasContent() {
        // Shown only when that count is exactly zero, so the count must be final before this
        // section is created.
        return model == 0;
    }

    /**
     * Creates the section content to display on the screen.
     */
    @Override
    public @NonNull View createContent(@NonNull final Context context) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        tv.setTextAppearance(context, R.style.WP_Text_Subhead_Secondary);
        tv.setText(context.getText(R.string.wp_testdetail_no_information));
        // Made focusable and important for accessibility so screen readers can reach the message
        // even though it is not interactive.
        tv.setFocusable(true);
        tv.setFocusableInTouchMode(true);
        tv.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        return tv;
    }

    /**
     * Whether or not the section should show a header.
     */
    @Override
    public boolean showsHeader() { return false; }
}
