/*
 * Draws one dot per tutorial screen in a horizontal row and marks the current one as selected.
 * setSize rebuilds the dots, so it must run before setSelection. setSelection clamps its index to
 * the current child count, sets each child's selected state, and then refreshes the content
 * description that accessibility services read through setupAccessibility.
 */
package com.brivitra.patientengagement.core.ui.tutorials;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

/**
 * View that shows the total number of tutorial screens and indicates which screen the user is on.
 */
public class PETutorialProgressBar extends LinearLayout {

    /**
     * Index of the selected dot, or -1 before any selection has been made.
     */
    public int selection = -1;

    public PETutorialProgressBar(Context context) {
        this(context, null);
    }

    public PETutorialProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PETutorialProgressBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The row is one focus stop; setupAccessibility puts the position text on this view, not
        // on the individual dots.
        setOrientation(HORIZONTAL);
        setFocusable(true);
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        // Out-of-range values recurse with a clamped index: with five dots, 7 becomes 4 and -3
        // becomes 0. A value equal to the current one returns without touching the dots or the
        // description.
        if (selection == this.selection) {
            return;
        } else if (selection < 0) {
            setSelection(0);
        } else if (selection >= getChildCount()) {
            setSelection(getChildCount() - 1);
        } else {
            this.selection = selection;
            for (int i = 0; i < getChildCount(); i++) {
                // Every other dot is cleared, so exactly one ends up selected.
                getChildAt(i).setSelected(i == selection);
            }
            setupAccessibility();
        }
    }

    public void setSize(int size) {
        // Drops the previous dots so a second call replaces rather than adds; a size of 0 leaves
        // the row empty.
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        for (int i = 0; i < size; i++) {
            RelativeLayout viewContainer = new RelativeLayout(getContext());
            // Each dot sits centred in its own 24 dp square container tagged with its index, for
            // example tag 2 for the third dot.
            LayoutParams params =  new LayoutParams((int)UiHelpers.convertDPtoPX(getContext(), 24), (int)UiHelpers.convertDPtoPX(getContext(), 24));
            viewContainer.setLayoutParams(params);
            viewContainer.setTag(i);
            viewContainer.setGravity(Gravity.CENTER);
            viewContainer.addView(inflater.inflate(R.layout.wp_tutorial_progress_dot, viewContainer, false));
            addView(viewContainer);
        }
    }

    public void setupAccessibility() {
        Context context = getContext();
        if (context != null) {
            // Passes a 1-based position and the dot count as format arguments: selection 1 with
            // four dots gives 2 and 4.
            String description = context.getString(R.string.wp_core_tutorials_progress_accessibility_label, selection + 1, getChildCount());
            setContentDescription(description);
        }
    }
}
