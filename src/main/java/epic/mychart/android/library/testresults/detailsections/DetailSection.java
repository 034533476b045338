package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailSectionHeader;

import java.lang.ref.WeakReference;

/**
 * An abstract class representing a section of a test results screen that has a title, may or may not have additional
 * content, and a listener.
 */
public abstract class DetailSection<T> {
    /**
     * Held weakly so a section never keeps its listener alive; getListener() returns null once it
     * is collected or when none was given.
     */
    private WeakReference<TestResultActionListener> listener;
    private TestResultDetailSectionHeader header;
    /**
     * Built once by createSectionView and then reused for every later call.
     */
    private View cachedView;

    // The model this section displays
    T model;

    /**
     * Returns a title for this DetailSection.
     * @param context A Context used to get strings
     * @return The title
     */
    public abstract String getTitle(Context context);

    /**
     * Returns true if this DetailSection has additional content beyond the title.
     * @return If this DetailSection has additional content beyond the title.
     */
    public abstract boolean hasContent();

    /**
     * Returns true if this DetailSection will have a header or not. Implementations which return false for this should not
     * override {@link #createHeader(Context)}.
     * @return true if this DetailSection will have a header or not
     */
    public abstract boolean showsHeader();

    /**
     * Returns true if the given view is the header of this DetailSection.
     * @param view The View to compare.
     * @return True if the {@link #header} is the same as the supplied view.
     */
    public final boolean isHeaderOf(TestResultDetailSectionHeader view){
        // Before createSectionView has built a header this field is null, so passing null returns
        // true.
        return view == header;
    }

    /**
     * Creates the section header for this DetailSection.
     * @param context The Context used to create the detail section header.
     * @return The created detail section header.
     */
    public TestResultDetailSectionHeader createHeader(Context context){
        // Uses the listener as it is now; a listener set later is not picked up by an existing
        // header.
        TestResultDetailSectionHeader sectionHeader = new TestResultDetailSectionHeader(context, getListener());
        sectionHeader.setSectionName(getTitle(context), isHighlighted());
        return sectionHeader;
    }

    /**
     * Creates a view representing the content of this DetailSection.
     * @param context A Context used to create the view
     * @return A view representing the content of this DetailSection.
     */
    public abstract View createContent(Context context);

    /**
     * Creates a view representing this DetailSection, including its header if it shows one.
     * @param context A Context used to create the view
     * @return A view representing this DetailSection.
     */
    public View createSectionView(Context context){
        // Only the first call builds views. Later calls return the same instance even when given a
        // different Context, so subclasses must not expect createContent to run again.
        if (cachedView != null) {
            return cachedView;
        } else {
            View sectionContent = createContent(context);
            View viewToReturn;
            // Without a header the content view itself is cached and returned, and header stays
            // null.
            if (!showsHeader()){
                cachedView = sectionContent;
                viewToReturn = sectionContent;
            }
            else {
                // The header is stored so isHeaderOf and getHeader can match it later.
                header = createHeader(context);

                LinearLayout sectionView = new LinearLayout(context);
                sectionView.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The header goes first in the vertical layout, so it sits above the content and
                // spans the full width.
                sectionView.addView(header, headerLayoutParams);
                sectionView.addView(sectionContent);
                cachedView = sectionView;
                viewToReturn = sectionView;
            }
            return viewToReturn;
        }
    }

    /**
     * Creates a vertical linear layout which has the dividers between its items.
     * @param context The context used to create the layout.
     * @return The linear layout.
     */
    public final LinearLayout createDividedLayout(Context context) {
        LinearLayout dividedLayout = new LinearLayout(context);
        dividedLayout.setDividerDrawable(context.getDrawable(R.drawable.wp_list_divider));
        // Dividers are drawn only between children, never before the first or after the last.
        dividedLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        dividedLayout.setOrientation(LinearLayout.VERTICAL);
        return dividedLayout;
    }

    /**
     * Whether or not this section header should be highlighted or not. Changes the styling of its title.
     */
    public boolean isHighlighted() {
        return false;
    }

    /**
     * Retrieves the current {@link TestResultActionListener}.
     * @return The current {@link TestResultActionListener}.
     */
    public final TestResultActionListener getListener(){
        return listener == null ? null : listener.get();
    }

    /**
     * Creates a new DetailSection with a null listener.
     * @param model The model this DetailSection should display.
     */
    public DetailSection(T model){
        this(model, null);
    }

    /**
     * Creates a new DetailSection with the provided listener.
     * @param model The model this DetailSection should display.
     * @param listener The listener to set
     */
    public DetailSection(T model, TestResultActionListener listener) {
        this.model = model;

        // A null listener leaves the reference null rather than wrapping null, which getListener()
        // handles.
        if (listener != null) {
            this.listener = new WeakReference<>(listener);
        }
    }

    public final TestResultDetailSectionHeader getHeader() {
        return header;
    }

    public final View getCachedView() {
        return cachedView;
    }
}
