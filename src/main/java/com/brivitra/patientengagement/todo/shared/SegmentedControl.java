/*
 * Draws a row of equal-width text segments with shaped end pieces and one highlighted selection,
 * built once by setSegments from a list of names. Colours and text size are read while the
 * segments are built, so their setters only take effect if called before setSegments. With
 * enableTouch, a touch on a segment goes to onTouch, which calls setSelection; that recolours
 * every segment and tells the handler only when the index changes.
 */
package com.brivitra.patientengagement.todo.shared;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.brivitra.patientengagement.todo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for segmented control.
 */

public class SegmentedControl extends LinearLayout implements View.OnTouchListener {
    /**
     * Empty until setSegments runs; its size is then 0 or at least 2.
     */
    public List<Segment>segments;
    /**
     * Applied through TextView.setTextSize(float), so the value is in sp.
     */
    public int textSize = 14;
    public int tintColor = Color.rgb(0, 128, 255);
    public int offColor = Color.rgb(233, 233, 233);

    /**
     * Index highlighted at build time; the default 0 marks the first segment.
     */
    public int selection = 0;
    public SelectionListener handler;

    public interface SelectionListener {
        void onSegmentSelected(int selection);
    }

    public void setHandler(SelectionListener handler) {
        this.handler = handler;
    }

    /**
     * Expects setSegments to have run and selection to be a valid index. Each background must be a
     * GradientDrawable, which setSegments relies on when it mutates and casts every one.
     */
    public final void highlightSegment(int selection) {
        // All the segments are unselected except the one selected.
        for (TextView view : segments) {
            ((GradientDrawable)view.getBackground()).setColor(offColor);
            view.setTextColor(tintColor);
        }

        TextView newView = segments.get(selection);
        ((GradientDrawable)newView.getBackground()).setColor(tintColor);
        newView.setTextColor(offColor);
    }

    public class Segment extends AppCompatTextView {
        public Segment(Context context) {
            super(context);
        }

        /**
         * When enableTouch has set a touch listener that returns true, the view does not call this
         * method. Otherwise every event, whether down, move or up, ends in callOnClick, whose
         * result is whether a click listener is set.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Calls the super implementation, then the onClick() listener on this view.
            super.onTouchEvent(event);
            return callOnClick();
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.segments = new ArrayList<>();
    }

    public void setSegments(List<String> segmentNames) {
        // A second call is ignored, so segment names cannot be replaced; fewer than two names
        // build nothing.
        if(segments.size() != 0) {
            return;
        }

        if(segmentNames.size() < 2) {
            return;
        }

        for (int i = 0; i < segmentNames.size(); ++i) {
            // There are 3 segments Left ... Mid ... Right ...
            Segment segment = new Segment(getContext());

            Configuration config = getContext().getResources().getConfiguration();
            // Weight 1 with MATCH_PARENT splits the row equally among the segments.
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            // IMPORTANT: The negative margins allow the segments to overlap and meet in the center.
            layoutParams.setMargins(-2, 0, -2, 0);
            segment.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            // Padding here and the margins above are raw pixels, not dp.
            segment.setPadding(0, 15, 0, 15);
            segment.setTextSize(textSize);
            segment.setText(segmentNames.get(i));
            segment.setTextColor(tintColor);

            Drawable background = null;
            // In right-to-left layouts the first and last segments swap end shapes; for example,
            // with three names in RTL, index 0 gets the right-end shape and index 2 the left-end
            // one. With two names there is no middle piece.
            if(i == 0) {
                // LEFT
                if (config.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    background = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_right_segment, null);
                } else {
                    background = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_left_segment, null);
                }
            }
            else if (i == segmentNames.size() - 1) {
                // RIGHT
                if (config.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    background = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_left_segment, null);
                } else {
                    background = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_right_segment, null);
                }
            }
            else {
                // MID
                background = ResourcesCompat.getDrawable(getResources(), R.drawable.wp_segmented_control_mid_segment, null);
            }

            segment.setLayoutParams(layoutParams);
            segment.setBackground(background);

            // Overrides whatever is in the XML so we don't have to copy and paste 3 times.
            GradientDrawable shape = (GradientDrawable) segment.getBackground().mutate();
            // mutate gives this segment its own drawable state, so setting stroke or fill here and
            // in highlightSegment does not change other segments that share the resource.
            shape.setStroke(4, tintColor);


            // The selected segment inverts the colours: tint fill with off-colour text.
            if(i == selection) {

                shape.setColor(tintColor);
                segment.setTextColor(offColor);
            }

            this.addView(segment);
            segment.setFocusable(true);
            segments.add(segment);
        }

    }
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public void setOffColor(int offColor) {
        this.offColor = offColor;
    }

    public int getSelection() {
        return selection;
    }

    /**
     * Recolours even when the index is unchanged but calls the handler only on a change, and the
     * handler must be set by then.
     */
    public void setSelection(int selection) {
        this.highlightSegment(selection);
        if (this.selection != selection) {
            this.handler.onSegmentSelected(selection);
        }
        this.selection = selection;
    }

    /**
     * The container also gets the listener, but onTouch only acts on segments.
     */
    public void enableTouch() {
        this.setOnTouchListener(this);
        for(Segment segment : segments) {
            segment.setOnTouchListener(this);
        }
    }

    public void  clearTouchListeners() {
        this.setOnTouchListener(null);
        for(Segment segment : segments) {
            segment.setOnTouchListener(null);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Runs for every touch event, including move and up, so selection happens on the first
        // down; repeats are absorbed by setSelection's change check.
        this.performClick();
        if (view != null) {
            for (int i = 0; i < segments.size(); ++i) {
                if(view == segments.get(i)) {
                    this.setSelection(i);
                    segments.get(i).performClick();

                    // Returning true consumes the event, so the segment's own onTouchEvent is
                    // skipped.
                    return true;
                }
            }
        }

        // Touches on the container, or a null view, are not consumed.
        return false;
    }

    @Override
    public boolean performClick() {
        super.performClick();

        return true;
    }
}
