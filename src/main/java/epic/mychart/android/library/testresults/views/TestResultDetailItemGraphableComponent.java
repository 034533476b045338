package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import epic.mychart.android.library.testresults.TestComponent;
import epic.mychart.android.library.utilities.ThemeUtils;

/**
 * A numeric test component: its name, value and range as text, above a bar whose middle part is the
 * normal range, with a marker at the value (red when outside the range). The last one gets extra space
 * below it.
 */
public class TestResultDetailItemGraphableComponent extends TestResultDetailItemPlainComponent {
    private final RangeBar rangeBar;

    public TestResultDetailItemGraphableComponent(Context context) {
        super(context);
        rangeBar = new RangeBar(context);
        addView(rangeBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) ThemeUtils.dpToPx(context, 16.0F)));
    }

    @Override
    public void setComponent(TestComponent component) {
        super.setComponent(component);
        rangeBar.setValues(component.getValue(), component.getRangeLow(), component.getRangeHigh());
    }

    public void markAsLast() {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() * 2);
    }

    private static class RangeBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private double value;
        private double low;
        private double high;

        RangeBar(Context context) {
            super(context);
        }

        void setValues(double value, double low, double high) {
            this.value = value;
            this.low = low;
            this.high = high;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            double range = high - low;
            if (!(range > 0)) {
                return;
            }
            // The bar runs from the lower of value and low to the higher of value and high, with a
            // quarter of the range on each side.
            double start = Math.min(value, low) - range / 4;
            double end = Math.max(value, high) + range / 4;
            float width = getWidth();
            float mid = getHeight() / 2f;
            float stroke = getHeight() / 4f;
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(0, mid, width, mid, paint);
            paint.setColor(Color.GRAY);
            canvas.drawLine(toX(low, start, end, width), mid, toX(high, start, end, width), mid, paint);
            paint.setColor(value < low || value > high ? Color.RED : Color.DKGRAY);
            canvas.drawCircle(toX(value, start, end, width), mid, getHeight() / 2f, paint);
        }

        private static float toX(double point, double start, double end, float width) {
            return (float) ((point - start) / (end - start) * width);
        }
    }
}
