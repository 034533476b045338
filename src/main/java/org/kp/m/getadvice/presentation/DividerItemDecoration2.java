/*
 * Draws a divider drawable between RecyclerView rows and reserves space for it. getItemOffsets
 * adds the drawable's height above every row except adapter position 0. onDrawOver paints the
 * divider below each visible child except the last, choosing its width from the adapter's view
 * types, where 0 marks a header.
 */
package org.kp.m.getadvice.presentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.getadvice.R;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public DividerItemDecoration2(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // hide the divider for the first child
        if (position == 0) {
            return;
        }
        // The offset equals the drawable's intrinsic height, so the divider drawn under the
        // previous row fits into this gap.
        int dividerTop = divider.getIntrinsicHeight();
        outRect.top = dividerTop;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, RecyclerView parent, @NonNull RecyclerView.State state) {

        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stops one short of the last child, so no divider is drawn under the final visible row
        // and position + 1 refers to a row that follows.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + divider.getIntrinsicHeight();
            // Under a header, the divider spans the padded width. Above a header, it gets empty
            // bounds and draws nothing. Elsewhere it is inset 50 px on each side; for example,
            // width 1080 with no padding draws from 50 to 1030.
            if (parent.getAdapter() != null && parent.getAdapter().getItemViewType(position) == 0) {
                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);

            } else if (parent.getAdapter().getItemViewType(position + 1) == 0) {

                divider.setBounds(0, 0, 0, 0);
            } else {
                divider.setBounds(dividerLeft + 50, dividerTop, dividerRight - 50, dividerBottom);
            }
            divider.draw(canvas);
        }
    }
}
