package com.brivitra.patientengagement.pdfviewer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.brivitra.patientengagement.pdfviewer.R;
import com.brivitra.patientengagement.pdfviewer.gesture.PanListener;
import com.brivitra.patientengagement.pdfviewer.gesture.FlingBoundsProvider;
import com.brivitra.patientengagement.pdfviewer.gesture.FlingGestureListener;
import com.brivitra.patientengagement.pdfviewer.gesture.ScaleCallbacks;
import com.brivitra.patientengagement.pdfviewer.gesture.ScaleGestureAdapter;
import com.brivitra.patientengagement.pdfviewer.gesture.DoubleTapAdapter;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfLoadListener;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfPageChangeListener;
import com.brivitra.patientengagement.pdfviewer.pdf.IOnPdfScrollChangeListener;
import com.brivitra.patientengagement.pdfviewer.pdf.PageBitmapCallback;
import com.brivitra.patientengagement.pdfviewer.pdf.PdfFile;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders PDF pages into a custom View and manages scrolling, scaling,
 *  jumping to a page, and other user gestures.
 */
public class PdfView extends View implements FlingBoundsProvider, PanListener, ScaleCallbacks {

    //region PdfView Members
    public float viewWidth, viewHeight, pageWidth, pageHeight, scaledPageWidth, scaledPageHeight, offsetX, offsetY;
    public float currentScale, minScale, maxScale;
    public Rect pageRect = new Rect();
    public Rect destRect = new Rect();
    public boolean dragging = false;

    public PdfFile pdfFile;
    public ScaleMode scaleMode = ScaleMode.FIT_WIDTH;

    /**
     * Kept so cancelRender can stop the latest page render before a new one starts or a drag
     * begins.
     */
    public AsyncTask renderTask;

    /** First page index of the latest render request; rendered bitmaps are mapped from it. */
    private int renderFromPage;

    public IOnPdfLoadListener loadListener;
    public IOnPdfPageChangeListener pageChangeListener;
    public IOnPdfScrollChangeListener scrollChangeListener;


    /**
     * Keyed by absolute page index, not by position on screen, so onDraw can look pages up
     * directly.
     */
    public final Map<Integer, Bitmap> pageBitmaps = new HashMap<>();
    public Paint pagePaint;
    public Paint separatorPaint;
    public Paint backgroundPaint;

    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public FlingGestureListener flingDetector;
    public GestureDetectorCompat gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public PageBitmapCallback pageCallback;
    //endregion

    public PdfView(Context context) {
        super(context);
        initialize();
    }

    public PdfView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PdfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public PdfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    // region View methods
    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances any running fling on each animation frame; without this the view would not move
        // after a fling.
        flingDetector.computeFling();
    }

    /**
     * Utility method used to set a single destination Rect and return the reference
     */
    public final Rect setDestRect(float left, float top, float right, float bottom) {
        // Coordinates are truncated toward zero, so 10.7 becomes 10.
        destRect.set((int) left, (int) top, (int) right, (int) bottom);
        return destRect;
    }

    /**
     * Cancels any pending AsyncTasks from rendering PDF pages
     */
    public final void cancelRender() {
        if (renderTask != null) {
            renderTask.cancel(true);
        }
    }

    /**
     * Returns the background color to be drawn below the rendered PDF pages
     *  May be overridden
     */
    @ColorInt
    public int getBackgroundColor() {
        return ContextCompat.getColor(getContext(), R.color.wp_pdf_page_background);
    }

    // region FlingBoundsProvider
    @Override
    public int getFlingMaxX() {
        // When the page is not wider than the view, min and max both equal the current offset, so
        // a fling cannot move sideways.
        if (scaledPageWidth <= viewWidth) {
            return getFlingStartX();
        }

        return (int) (scaledPageWidth - viewWidth);
    }

    @Override
    public int getFlingMaxY() {
        if (pdfFile == null) {
            return 0;
        } else if (scaledPageHeight * pdfFile.getPageCount() <= viewHeight) {
            return getFlingStartY();
        }

        // For example, a scaled page height of 1000, 3 pages and a view height of 1200 give a
        // maximum of 1800.
        return (int) (scaledPageHeight * pdfFile.getPageCount() - viewHeight);
    }

    @Override
    public int getFlingMinX() {
        if (scaledPageWidth <= viewWidth) {
            return getFlingStartX();
        }

        return 0;
    }

    @Override
    public int getFlingMinY() {
        if (pdfFile == null) {
            return 0;
        } else if (scaledPageHeight * pdfFile.getPageCount() <= viewHeight) {
            return getFlingStartY();
        }

        return 0;
    }

    @Override
    public int getFlingStartX() {
        return (int) offsetX;
    }

    @Override
    public int getFlingStartY() {
        return (int) offsetY;
    }
    // endregion

    /**
     * Scrolls the view by (x, y) pixel values
     */
    public final void scrollBy(float x, float y) {
        scrollByX(x);
        scrollByY(y);
        // Both axes are clamped before a single redraw.
        redraw();
    }

    /**
     * Scrolls the view by x pixels, positive scrolls to the right
     */
    public final void scrollByX(float x) {
        setOffsetX(offsetX + x);
    }

    /**
     * Scrolls the view by y pixels, positive scrolls down
     */
    public final void scrollByY(float y) {
        setOffsetY(offsetY + y);
    }
    // endregion

    /**
     * Sets up the view's appearance members and gesture listeners
     */
    public final void initialize() {
        initPagePaint();
        initSeparatorPaint();
        initBackgroundPaint();

        doubleTapListener = new DoubleTapAdapter(this);
        flingDetector = new FlingGestureListener(getContext(), this);
        gestureDetector = new GestureDetectorCompat(getContext(), flingDetector);
        // Double taps are detected by the same detector that reports flings and drags.
        gestureDetector.setOnDoubleTapListener(doubleTapListener);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureAdapter(this));

        pageCallback = new PageBitmapCallback() {
            @Override
            public void onPagesRendered(Bitmap... bitmaps) {
                // Bitmaps are mapped from the first page requested by startRender; with that
                // page at 2, bitmaps[0] becomes page 2.
                int offset = renderFromPage;
                int i = 0;
                for (Bitmap pageBitmap : bitmaps) {
                    pageBitmaps.put(i + offset, pageBitmap);
                    i++;
                }

                invalidate();
            }
        };
    }

    public final void initBackgroundPaint() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getBackgroundColor());
    }

    public final void initPagePaint() {
        pagePaint = new Paint();
    }

    public final void initSeparatorPaint() {
        separatorPaint = new Paint();
        separatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The separator uses the background color, so it appears as a gap between pages.
        separatorPaint.setStrokeWidth(getResources().getDimension(R.dimen.wp_pdf_page_separator_height));
        separatorPaint.setColor(getBackgroundColor());
    }

    /**
     * Sets the given PdfFile as the current PDF to be rendered
     * @param pdfFile - a PdfFile wrapper to use
     */
    public void setPdfFile(@NonNull PdfFile pdfFile) {
        this.pdfFile = pdfFile;

        loadFirstPageSize();
    }

    public void refresh() {
        // Posts the reset to the main thread after 500 ms; each call schedules its own reset.
        final Handler handler = new Handler(getContext().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetLayout(PdfView.this);
            }
        }, 500L);
    }

    /**
     * Load the size of the first page from the PDF, in order to determine the initial scale.
     */
    public final void loadFirstPageSize() {
        // Only page 0 is fetched; every page is laid out at the size of the first page.
        pdfFile.getPages(0, 1, new PageBitmapCallback() {
            @Override
            public void onPagesRendered(Bitmap... bitmaps) {
                pageWidth = bitmaps[0].getWidth();
                pageHeight = bitmaps[0].getHeight();

                // Page size must be set before the layout reset, since the fit scales divide by
                // it.
                resetLayout(PdfView.this);
            }
        });
    }

    // region Page Navigation Controls
    /**
     * Returns the (zero-based) index of the first page to draw
     */
    private int getPageFromInclusive() {
        return pageIndexAt(offsetY);
    }

    /**
     * Returns the (zero-based) index/bound of the last page to draw +1
     */
    private int getPageToExclusive() {
        return pageEndAt(offsetY);
    }

    /**
     * @param offset - a y pixel coordinate
     * @return the 0-based index of the page represented at the given y px offset
     */
    public final int pageIndexAt(float offset) {
        // For example, an offset of 2500 with a scaled page height of 1000 gives page 2.
        return (int)Math.floor(offset / scaledPageHeight);
    }

    /***
     * @param offset - a y pixel coordinate
     * @return an upper bound (exclusive; the index of the last page to draw plus one), capped at the page count
     */
    public final int pageEndAt(float offset) {
        // For example, an offset of 2500, a view height of 1200 and a page height of 1000 give
        // ceil(3.7) = 4, capped at the page count.
        return Math.min(pdfFile.getPageCount(), (int)Math.ceil((offset + viewHeight) / scaledPageHeight));
    }

    /**
     * Returns the (zero-based) index of the page considered current for the visible area
     */
    private int getCurrentPageNumber() {
        int firstPage = getPageFromInclusive();
        if (offsetY == firstPage * scaledPageHeight) {
            // the first visible page starts exactly at the top of the view
            return firstPage;
        } else if (offsetY + viewHeight >= (firstPage + 2) * scaledPageHeight) {
            // the page after the first visible one is shown entirely
            return firstPage + 1;
        }

        // otherwise, use the page at the vertical center of the view
        return (int)Math.floor((offsetY + viewHeight / 2) / scaledPageHeight);
    }
    // endregion

    // region Scaling
    /*** Returns the ratio by which the first page of the current PDF may be scaled to fit the width of the view exactly*/
    private float getFitWidthScale() {
        // For example, a view width of 1080 and a page width of 600 give 1.8.
        return viewWidth / pageWidth;
    }

    /***  Returns the ratio by which the first page of the current PDF may be scaled to fit entirely within the view */
    private float getFitWidthAndHeightScale() {
        return Math.min(viewWidth / pageWidth, viewHeight / pageHeight);
    }

    /***  Returns the unscaled ratio of the pages */
    private float getOriginalScale() {
        return 1.0f;
    }
    //endregion

    /**
     * Redraws the view
     */
    public final void redraw() {
        invalidate();
    }

    /**
     * Cancels any pending render and starts rendering the visible pages asynchronously
     */
    public final void startRender() {
        cancelRender();
        // Only the pages currently visible are requested.
        renderFromPage = getPageFromInclusive();
        renderTask = pdfFile.getPages(renderFromPage, getPageToExclusive(), pageCallback);
    }

    /**
     * Simple area with which to draw each page Bitmap using the destination rect
     */
    public final Rect pageRect() {
        pageRect.set(0, 0, (int)pageWidth, (int)pageHeight);
        return pageRect;
    }

    /** Loads the maximum and minimum scaling values from the resources */
    public final void loadScaleLimits() {
        // Reloaded on every layout reset, so limits widened by an earlier reset do not carry over.
        minScale = getResources().getInteger(R.integer.wp_pdf_min_scale);
        maxScale = getResources().getInteger(R.integer.wp_pdf_max_scale);
    }

    public final void notifyLoaded() {
        if (loadListener != null) {
            if (pdfFile.isValid()) {
                loadListener.onLoaded();
            } else {
                loadListener.onError(IOnPdfLoadListener.PdfErrorCode.INVALID_FILE);
            }
        }
    }

    public final void notifyPageChanged() {
        if (pageChangeListener != null && pdfFile != null && pdfFile.isValid()) {
            pageChangeListener.atPage(getCurrentPageNumber(), pdfFile.getPageCount());
        }
    }

    // region Layout
    /**
     * Reset all dimension-related values for this PDF View
     */
    public static void resetLayout(PdfView pdfView) {
        pdfView.applyScaleMode();
    }

    /**
     * Applies the current ScaleMode to determine the appropriate scales for this PDF
     */
    public final void applyScaleMode() {
        if (pdfFile == null) {
            return;
        }

        loadScaleLimits();

        switch (scaleMode) {
            case ORIGINAL:
                setCurrentScale(getOriginalScale());
                break;

            case FIT_WIDTH:
                setCurrentScale(getFitWidthScale());
                break;

            case FIT_WIDTH_AND_HEIGHT:
                setCurrentScale(getFitWidthAndHeightScale());
                break;
        }

        // The limits are widened so that the scale of every mode stays reachable; a fit-width
        // scale of 0.5 with a minimum of 1 lowers minScale to 0.5.
        float scaledMin = Math.min(getOriginalScale(), Math.min(getFitWidthScale(), getFitWidthAndHeightScale()));
        float scaledMax = Math.max(getOriginalScale(), Math.max(getFitWidthScale(), getFitWidthAndHeightScale()));
        minScale = Math.min(minScale, scaledMin);
        maxScale = Math.max(maxScale, scaledMax);

        // make sure our offsets are valid now
        setOffsetX(0);
        setOffsetY(0);

        // Listeners are notified only after the scale and offsets are final, so they read the new
        // state.
        notifyLoaded();
        notifyPageChanged();
        redraw();
    }

    /**
     * Sets the current scale and updates local scaled width and height relatively
     */
    private void setCurrentScale(float newScale) {
        currentScale = newScale;
        // The scaled sizes must change together with the scale; clamping, fling bounds and drawing
        // all read them.
        scaledPageWidth = pageWidth * currentScale;
        scaledPageHeight = pageHeight * currentScale;
    }

    /**
     * Sets the current X Offset of the view (along the x axis), clamped to the valid scroll range;
     *  centers the page horizontally when it is not wider than the view
     * @param x - the requested x offset
     */
    private void setOffsetX(float x) {
        // ensure this is centered if the scaled width isn't larger than the view (fit width)
        if (scaledPageWidth <= viewWidth) {
            // This gives a negative offset: a page of 800 in a view of 1080 gives -140, so the
            // page is drawn at x = 140, centered.
            offsetX = (scaledPageWidth - viewWidth) / 2;
        } else {
            // ensure the value's between the range of scrolling left and right
            offsetX = Math.max(0, Math.min((scaledPageWidth - viewWidth), x));
        }
    }

    /**
     * Sets the current Y Offset of the view (along the y axis), clamped to the valid scroll range
     *  of the whole document; resets to 0 when all pages fit in the view
     * @param y - the requested y offset
     */
    private void setOffsetY(float y) {
        if (pdfFile == null) {
            return;
        }
        if (scaledPageHeight * pdfFile.getPageCount() <= viewHeight) {
            offsetY = 0;
        } else {
            // ensure the value's between the range of scrolling up and down, anywhere along the the length of the entire PDF
            offsetY = Math.max(0, Math.min((scaledPageHeight * pdfFile.getPageCount() - viewHeight), y));
        }
    }

    /** Sets the offset X and Y values all at once with clamping */
    public final void setOffsets(float x, float y) {
        setOffsetX(x);
        setOffsetY(y);

        redraw();
    }
    // endregion

    /**
     * @param pageIndex - the 0-based index of the page to jump to
     */
    public void jumpToPage(int pageIndex) {
        // Out-of-range indices are ignored.
        if (pageIndex < 0 || pageIndex >= pdfFile.getPageCount()) {
            return;
        }

        // The offset is clamped, so near the end the requested page may not reach the top of the
        // view.
        setOffsetY(pageIndex * scaledPageHeight);

        redraw();
    }

    public void setOnPdfLoadListener(IOnPdfLoadListener listener) {
        this.loadListener = listener;
    }

    public void setOnPdfPageChangeListener(IOnPdfPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setonPdfScrollChangeListener(IOnPdfScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    // region ViewCallbacks
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();

        // The scale detector sees every event, whatever the gesture detector does with it.
        scaleDetector.onTouchEvent(event);

        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        // The mask removes the pointer index bits from the action.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            // Ending a drag redraws because onDraw starts no render while dragging.
            if (dragging) {
                dragging = false;
                redraw();
            }

            return true;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // These stay 0 until the first measure, which makes both fit scales 0.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pageWidth <= 0 || pageHeight <= 0) {
            // page size not known yet
            return;
        }

        int pageFrom = getPageFromInclusive();
        int pageTo = getPageToExclusive();

        float x = -offsetX;
        // The first page starts above the top by the part already scrolled past: an offset of 2500
        // with a page height of 1000 gives y = -500.
        float y = -(offsetY - (pageFrom * scaledPageHeight));
        boolean shouldRender = false;

        Bitmap pageBitmap;
        for (int i = pageFrom; i < pageTo; i++) {
            pageBitmap = pageBitmaps.get(i);
            if (pageBitmap == null) {
                pageBitmap = pdfFile.getPage(i, false);
            }

            if (pageBitmap != null) {
                canvas.drawBitmap(pageBitmap, pageRect(), setDestRect(x, y, x + scaledPageWidth, y + scaledPageHeight), pagePaint);
            } else if (!dragging && !pageBitmaps.containsKey(i)) {
                shouldRender = true;
            }

            // draw space beside the page
            if (x > 0) {
                // draw left
                canvas.drawRect(0, Math.max(0, y), x, y + scaledPageHeight, backgroundPaint);

                // draw right
                canvas.drawRect(viewWidth - x, Math.max(0, y), viewWidth, y + scaledPageHeight, backgroundPaint);
            }

            if (i != 0) {
                // draw top line on non-first pages
                canvas.drawLine(0, y, viewWidth, y, separatorPaint);
            }

            y += scaledPageHeight;
        }

        // y now sits just below the last page drawn.
        if (y < viewHeight) {
            // draw below last scaled/drawn page if there is empty space that should be drawn
            canvas.drawRect(0, y, viewWidth, viewHeight, backgroundPaint);
        }

        // When every visible page was drawn, the rendered bitmaps are discarded, and later draws
        // get pages through pdfFile.getPage.
        if (shouldRender) {
            startRender();
        } else {
            pageBitmaps.clear();
        }
    }

    // endregion

    // region FlingGestureListener

    @Override
    public void onFling(final float pointTo, final float pointTo1, float currentVelocityX, float currentVelocityY) {
        boolean didStop = pointTo == currentVelocityX && pointTo1 == currentVelocityY;

        if (didStop && !dragging) {
            // already at rest; nothing to update
            return;
        }

        dragging = !didStop;
        setOffsets(pointTo, pointTo1);

        if (scrollChangeListener != null) {
            // The scroll listener gets the requested y rounded, not the clamped offset.
            scrollChangeListener.onScrollChanged(Math.round(pointTo1));
        }

        notifyPageChanged();
    }

    @Override
    public void onFlingPaused() {
        // the fling has paused, so we're no longer dragging
        dragging = false;
        redraw();
    }

    // endregion

    // region PanListener
    @Override
    public void onDrag(float distanceX, float distanceY) {
        // Any render in progress is stopped, and setting dragging keeps onDraw from starting a new
        // one until the touch ends or the fling pauses.
        cancelRender();
        dragging = true;

        scrollBy(distanceX, distanceY);

        notifyPageChanged();
    }

    @Override
    public void onDoubleTap(float x, float y) {
        // Toggles between the two limits; the exact match works because onScale clamps to exactly
        // maxScale.
        float targetScale = currentScale == maxScale ? minScale : maxScale;
        // onScale multiplies by its argument, so the target is passed as a ratio to the current
        // scale.
        onScale(targetScale / currentScale, x, y);
    }

    // endregion

    // region ScaleCallbacks

    @Override
    public void onScale(float scale, float pivotX, float pivotY) {
        if (pdfFile == null) {
            return;
        }
        float oldScale = currentScale;
        float newScale = currentScale * scale;
        // The new scale is kept within [minScale, maxScale].
        if (newScale >= maxScale) {
            newScale = maxScale;
        } else if (newScale <= minScale) {
            newScale = minScale;
        }
        setCurrentScale(newScale);

        // If the content fits the view on either axis, the pivot moves to the view center.
        if (scaledPageWidth <= viewWidth || scaledPageHeight * pdfFile.getPageCount() <= viewHeight) {
            // reset the zoom focus to the middle of the view for panning at this point
            pivotX = viewWidth / 2.0f;
            pivotY = viewHeight / 2.0f;
        }

        // keep the focus point at the same place on screen while scaling
        float newOffsetX = (offsetX + pivotX) * newScale / oldScale - pivotX;
        float newOffsetY = (offsetY + pivotY) * newScale / oldScale - pivotY;

        setOffsets(newOffsetX, newOffsetY);
    }

    // endregion

    // region Static Utilities
    public static Map getPageBitmaps(PdfView pdfView) {
        return pdfView.pageBitmaps;
    }

    public static int getFirstPageIndex(PdfView pdfView) {
        return pdfView.getPageFromInclusive();
    }

    public static void setPageWidth(PdfView pdfView, float pageWidth) {
        pdfView.pageWidth = pageWidth;
    }

    public static void setPageHeight(PdfView pdfView, float pageHeight) {
        pdfView.pageHeight = pageHeight;
    }
    // endregion
}
