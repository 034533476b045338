package epic.mychart.android.library.shared.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * A top-to-bottom column of stops, each a view, shown in the order given.
 */
public class SubwayView extends LinearLayout {

    public SubwayView(Context context) {
        this(context, null);
    }

    public SubwayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubwayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the stops shown with the given ones.
     */
    public void setStops(@NonNull List<View> stops) {
        removeAllViews();
        for (View stop : stops) {
            addView(stop);
        }
    }
}
