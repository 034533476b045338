package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import epic.mychart.android.library.utilities.ThemeUtils;

/**
 * Container view for multiple test result items for Test Result Details screen
 */
public class TestResultDetailMultipleItemContainerView extends LinearLayout {
    public TestResultDetailMultipleItemContainerView(Context context) {
        super(context);
        initLayout();
    }

    public TestResultDetailMultipleItemContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Add a view to the container. Margins will also be handled appropriately
     * @param view To be added to container
     */
    public void addItem(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Add in extra margin if this isn't the first item to be included
        if (getChildCount() != 0) {
            params.topMargin = (int) ThemeUtils.dpToPx(getContext(), 8.0F);
        }

        this.addView(view, params);
    }
}
