/*
 * Draws a horizontal bar split into equal-width slots, one per item of a DataProvider, each
 * coloured by its polarity. setDataProvider calls updateIndices, which sorts item indices into
 * three lists by polarity; computeSegments then merges consecutive positive and negative indices
 * into reusable RectF runs, and onDraw paints a background and the runs over it. onSizeChanged
 * sets cornerRadius to half the height and rebuilds the runs. computeSegments does nothing while
 * cornerRadius is zero, so runs requested before the first layout are built there. The outline
 * clips everything to a rounded pill shape.
 */
package com.brivitra.patientengagement.education.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.education.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class represents a sort of bar graph that takes its data from a data provider
 * The object of this class is to show a few different percentages at once
 */
public class CaterpillarView extends View {

    public enum Polarity {
        POSITIVE,
        NEGATIVE,
        DEFAULT
    }

    public Paint positivePaint;
    public Paint negativePaint;
    public Paint defaultPaint;
    /**
     * Half the measured height, set in onSizeChanged; it is zero until the first size change, and
     * it is used both for each run's ends and for the outline.
     */
    public float cornerRadius;
    public ArrayList<Integer> defaultIndices = new ArrayList<>();
    public ArrayList<Integer> positiveIndices = new ArrayList<>();
    public ArrayList<Integer> negativeIndices = new ArrayList<>();
    /**
     * One rect per run of consecutive indices; the rect objects are kept and overwritten on each
     * recompute.
     */
    public ArrayList<RectF> positiveRects = new ArrayList<>();
    public ArrayList<RectF> negativeRects = new ArrayList<>();
    public DataProvider dataProvider = null;
    /**
     * Provider item count as of the last updateIndices; it sets the slot width and the
     * all-positive and all-default checks.
     */
    public int itemCount = 0;

    public CaterpillarView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CaterpillarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CaterpillarView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Pads the list with new RectF objects up to index + 1, so any index is valid and the caller
     * can overwrite the returned rect in place.
     */
    public final RectF getRectAt(ArrayList<RectF> rects, final int index) {
        if (index >= rects.size()) {
            resizeRects(rects, index + 1);
        }
        return rects.get(index);
    }

    public final void updateIndices() {
        itemCount = 0;
        defaultIndices.clear();
        positiveIndices.clear();
        negativeIndices.clear();
        // With no provider, all three lists stay empty and itemCount stays 0, but the rect lists
        // keep their old runs.
        if (dataProvider == null) return;
        itemCount = dataProvider.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            ArrayList<Integer> categorySet;
            switch (dataProvider.getItemPolarity(i)) {
                case DEFAULT:
                    categorySet = defaultIndices;
                    break;
                case POSITIVE:
                    categorySet = positiveIndices;
                    break;
                case NEGATIVE:
                    categorySet = negativeIndices;
                    break;
                default:
                    continue;
            }
            categorySet.add(i);
        }
        computeSegments(positiveIndices, positiveRects);
        computeSegments(negativeIndices, negativeRects);
        // Repaints, since the index lists and runs have just changed.
        invalidate();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Any colour missing from the XML attributes falls back to the default given here, and the
        // TypedArray is recycled in finally even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CaterpillarView, 0, 0);
        positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        negativePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        try {
            setPositiveColor(a.getColor(R.styleable.CaterpillarView_positive_color, Color.rgb(0, 255, 0)));
            setNegativeColor(a.getColor(R.styleable.CaterpillarView_negative_color, Color.rgb(127, 0, 127)));
            setDefaultColor(a.getColor(R.styleable.CaterpillarView_default_color, Color.rgb(217, 217, 217)));
        } finally {
            a.recycle();
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads cornerRadius when the outline is requested, so it follows the latest value
                // set in onSizeChanged.
                outline.setRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
        if(isInEditMode()) {
            setupPreview();
        }
    }

    public final void drawBackground(Canvas canvas, Paint backPaint) {
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), backPaint);
    }

    public final void drawRects(Canvas canvas, ArrayList<RectF> rects, Paint forePaint) {
        for (RectF segmentRect : rects) {
            canvas.drawRoundRect(segmentRect, cornerRadius, cornerRadius, forePaint);
        }
    }

    public final void computeRect(RectF toChange, float startIndex, float endIndex) {
        float height = getMeasuredHeight();
        // Called only with a non-empty index list, so itemCount is at least 1. With width 800 and
        // 8 items each slot is 100, and a run from 1 to 2 spans 100 to 300; endIndex is inclusive,
        // hence the + 1.
        float intervalWidth = (float) getMeasuredWidth() / itemCount;
        float left = startIndex * intervalWidth;
        float right = (endIndex + 1) * intervalWidth;
        toChange.set(left, 0, right, height);
    }

    @ColorInt
    public int getDefaultColor() {
        return defaultPaint.getColor();
    }

    @ColorInt
    public int getNegativeColor() {
        return negativePaint.getColor();
    }

    @ColorInt
    public int getPositiveColor() {
        return positivePaint.getColor();
    }

    /**
     * Indices come in ascending order from updateIndices, so a gap closes a run. The preview's
     * positive indices 1, 2, 5 and 7 give the runs 1–2, 5–5 and 7–7, which is three rects; its
     * negative indices 3, 4 and 6 give 3–4 and 6–6.
     */
    public final void computeSegments(ArrayList<Integer> categoryIndices, ArrayList<RectF> intervalRects) {
        if (categoryIndices.size() == 0) {
            intervalRects.clear();
            return;
        }
        if (cornerRadius <= 0) {
            // onSizeChanged will recompute shortly, after cornerRadius is actually initialized.
            return;
        }
        int currentRectIndex = 0;
        Iterator<Integer> iter = categoryIndices.iterator();
        int prev = iter.next();
        int segStart = prev;
        while (iter.hasNext()) {
            int cur = iter.next();
            if (cur != prev + 1) {
                computeRect(getRectAt(intervalRects, currentRectIndex), segStart, prev);
                currentRectIndex++;
                segStart = cur;
            }
            prev = cur;
        }
        // Closes the last run, which the loop never closes because no gap follows it.
        computeRect(getRectAt(intervalRects, currentRectIndex), segStart, prev);
        currentRectIndex++;
        // Trims rects left from an earlier, longer result so drawRects draws only current runs.
        resizeRects(intervalRects, currentRectIndex);
    }

    public final void resizeRects(ArrayList<RectF> intervalRects, final int newSize) {
        //if the ArrayList is too small, the objects must be added
        if (intervalRects.size() < newSize) {
            while (intervalRects.size() < newSize) {
                intervalRects.add(new RectF());
            }
        }
        //if the ArrayList is too large, the objects must be removed
        else if (intervalRects.size() > newSize) {
            while (intervalRects.size() > newSize) {
                intervalRects.remove(intervalRects.size() - 1);
            }
        }
    }

    public final boolean hasDefaultItems() {
        return defaultIndices.size() != 0;
    }

    public final boolean allPositive() {
        // When itemCount is 0 this is 0 == 0, so an empty or missing provider paints the whole bar
        // in the positive colour.
        return itemCount == positiveIndices.size();
    }

    public final boolean allDefault() {
        return itemCount == defaultIndices.size();
    }

    /**
     * Only runs in the layout editor; it supplies eight items mixing all three polarities so the
     * preview shows every colour.
     */
    public final void setupPreview() {
        setDataProvider(new CaterpillarView.DataProvider() {
            @Override
            public int getItemCount() {
                return 8;
            }

            @Override
            public CaterpillarView.Polarity getItemPolarity(final int index) {
                switch (index) {
                    case 1: //fall through
                    case 2: //fall through
                    case 5: //fall through
                    case 7:
                        return CaterpillarView.Polarity.POSITIVE;
                    case 3: //fall through
                    case 4: //fall through
                    case 6:
                        return CaterpillarView.Polarity.NEGATIVE;
                    default:
                        return CaterpillarView.Polarity.DEFAULT;
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When there are no default items, the positive background stands in for the positive
        // runs. Negative runs are drawn last so they lie on top, and each gets rounded ends from
        // cornerRadius.
        if (allPositive()) {
            drawBackground(canvas, positivePaint);
        } else if (allDefault()) {
            drawBackground(canvas, defaultPaint);
        } else {
            if (hasDefaultItems()) {
                drawBackground(canvas, defaultPaint);
                drawRects(canvas, positiveRects, positivePaint);
            } else {
                drawBackground(canvas, positivePaint);
            }
            drawRects(canvas, negativeRects, negativePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the recompute when the size is unchanged, since every rect depends only on the
        // width, the height and itemCount.
        if (w == oldw && h == oldh) return;
        cornerRadius = getMeasuredHeight() / 2.0f;
        computeSegments(positiveIndices, positiveRects);
        computeSegments(negativeIndices, negativeRects);
    }

    public void setDataProvider(DataProvider newProvider) {
        dataProvider = newProvider;
        // updateIndices is the only method that reads the provider, so later changes to its data
        // show only after calling this or updateIndices again.
        updateIndices();
    }

    public void setDefaultColor(@ColorInt int color) {
        defaultPaint.setColor(color);
        invalidate();
    }

    public void setNegativeColor(@ColorInt int color) {
        negativePaint.setColor(color);
        invalidate();
    }

    public void setPositiveColor(@ColorInt int color) {
        positivePaint.setColor(color);
        invalidate();
    }

    public interface DataProvider {
        int getItemCount();

        /**
         * Called once for each index from 0 to getItemCount() - 1 on each update; a null result
         * would make the switch in updateIndices throw.
         */
        Polarity getItemPolarity(int index);
    }

}
