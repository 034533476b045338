/*
 * Arranges the visible children left to right in rows, with the column count set by how many item
 * widths fit into the content width and each cell taking an equal share of that width. onMeasure
 * measures every child at the exact cell width with an unbounded height and adds up the tallest
 * child of each row. onLayout then walks the children again in the same order and places them.
 * Both passes use columnCount and skip GONE children, so a child's cell is the same in both;
 * onLayout works from the final bounds.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows of equal cells. Each cell is the item width wide (set through
 * setItemWidth); as many columns fit as the width allows, and the spare width is shared out
 * evenly between the columns. Without an item width every child gets its own row.
 */
public class SmartGridLayout extends ViewGroup {

    /**
     * Zero or less means no item width has been set, which gives one column.
     */
    private int itemWidth;

    public SmartGridLayout(Context context) {
        super(context);
    }

    public SmartGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        // The column count and cell width both depend on this value, so a new measure and layout
        // are requested.
        requestLayout();
    }

    /**
     * Example: width 1000 and item width 300 give 3 columns; width 200 gives max(1, 0) = 1, so an
     * item wider than the space still gets one column. The result is never 0, which keeps the
     * later divisions safe.
     */
    private int columnCount(int width) {
        if (itemWidth <= 0 || width <= 0) {
            return 1;
        }
        return Math.max(1, width / itemWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An UNSPECIFIED spec sets no limit, so the grid asks for one row wide enough for
            // every visible child, for example 4 * 300 = 1200; with no item width it asks for 0.
            width = itemWidth > 0 ? itemWidth * Math.max(1, getVisibleCount()) : 0;
        }
        int columns = columnCount(width);
        // Example: 1000 / 3 = 333 per cell, leaving 1 pixel unused at the right. With no width the
        // item width is used instead, which may itself be 0.
        int cellWidth = columns > 0 && width > 0 ? width / columns : itemWidth;
        // A cell width of 0 lets each child choose its own width.
        int childWidthSpec = cellWidth > 0 ? MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The height is left open so each child reports its natural height for the cell width.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column++;
            // A row is complete once it has `columns` children; its height is the tallest child in
            // it.
            if (column == columns) {
                height += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
        // Adds the last row if it is only partly filled: 5 children of height 100 in 3 columns
        // give 200 plus padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private int getVisibleCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Worked out again from the laid-out bounds rather than stored from onMeasure, so a parent
        // that gives a width other than the measured one still gets a consistent grid.
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int columns = columnCount(width);
        int cellWidth = width / columns;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is placed at its measured width; under the EXACTLY spec from onMeasure
            // this equals the cell width.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            column++;
            // The next child moves on by the cell width, not by this child's width, so the columns
            // stay lined up.
            x += cellWidth;
            if (column == columns) {
                column = 0;
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
