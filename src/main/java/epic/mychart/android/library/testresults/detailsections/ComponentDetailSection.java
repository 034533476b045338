package epic.mychart.android.library.testresults.detailsections;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.TestComponent;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailItemGraphableComponent;
import epic.mychart.android.library.testresults.views.TestResultDetailItemPlainComponent;

import java.util.ArrayList;

/**
 * A {@link DetailSection} representing {@link TestComponent TestComponents}. This usually contains a bar range
 * visualization for numeric test components, and a more simple plain text representation for text-based test components.
 */
public class ComponentDetailSection extends DetailSection<ArrayList<TestComponent>> {
    @Override
    public View createContent(Context context) {
        // Separate out the components based on whether they can be graphed.
        ArrayList<TestComponent> graphable = new ArrayList<>();
        ArrayList<TestComponent> nonGraphable = new ArrayList<>();
        // The graphable and non-graphable lists each keep the model's order, but all graphable
        // items come before any plain ones.
        for (TestComponent component : model) {
            if (isGraphable(component)) {
                graphable.add(component);
            } else {
                nonGraphable.add(component);
            }
        }
        LinearLayout container = createDividedLayout(context);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Create the graphable components.
        int i = 0;
        // i counts from 1, so only the final graphable item is marked as last; with no graphable
        // items nothing is marked.
        for (TestComponent component : graphable) {
            i++;
            TestResultDetailItemGraphableComponent item = new TestResultDetailItemGraphableComponent(context);
            item.setComponent(component);
            if (i == graphable.size()) {
                item.markAsLast();
            }
            container.addView(item, params);
        }

        // Create a plain list for all the remaining components.
        for (TestComponent component : nonGraphable) {
            TestResultDetailItemPlainComponent plainComponent = new TestResultDetailItemPlainComponent(context);
            plainComponent.setComponent(component);
            container.addView(plainComponent, params);
        }

        CardView cardView = new CardView(context);
        cardView.setRadius(0);
        cardView.setUseCompatPadding(true);
        cardView.setPreventCornerOverlap(true);
        cardView.addView(container, CardView.LayoutParams.MATCH_PARENT, CardView.LayoutParams.WRAP_CONTENT);
        return cardView;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.wp_testdetail_results_row_title);
    }

    @Override
    public boolean hasContent() {
        // An empty list means no content; createContent would still return an empty card.
        return model.size() > 0;
    }

    /**
     * Handles the logic whether or not a component should be represented as an
     * instance of {@link TestResultDetailItemGraphableComponent} or
     * {@link TestResultDetailItemPlainComponent}.
     * @param component The TestComponent to check.
     * @return true if this result should be represented using a graphical representation, false otherwise.
     */
    private boolean isGraphable(TestComponent component) {
        boolean toReturn = false;

        // A NaN value or bound, or a range whose high is not above its low, is always shown as
        // plain text.
        if (Double.isNaN(component.getValue())
            || Double.isNaN(component.getRangeHigh())
            || Double.isNaN(component.getRangeLow())
            || component.getRangeHigh() <= component.getRangeLow()) {
            toReturn = false;
        } else {
            // Graphable when the value lies inside the range or at most 3.75 range-widths past a
            // bound. For low 0 and high 10: range 10, ratio 2.5. A value inside gives 5 ≤ 40. A
            // value of 45 gives 35 + 2.5 = 37.5 ≤ 40. A value of 50 gives 42.5 > 40, so it is
            // plain.
            double range = (component.getRangeHigh() - component.getRangeLow());
            double ratio = 0.25 * range;
            double distance;
            if (component.getValue() > component.getRangeHigh()) {
                distance = (component.getValue() - component.getRangeHigh()) + ratio;
            } else if (component.getValue() < component.getRangeLow()) {
                distance = (component.getRangeLow() - component.getValue()) + ratio;
            } else {
                distance = ratio * 2;
            }
            if (distance <= 4.0 * range) {
                toReturn = true;
            }
        }

        return toReturn;
    }

    public ComponentDetailSection(ArrayList<TestComponent> model, TestResultActionListener listener){
        super(model, listener);
    }
}
