package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.Person;

/**
 * Circular image view to display a {@link Person} image
 */
public class PersonImageView extends View {

    /**
     * Width of the outline stroke as a fraction of the view's height.
     */
    private static float STROKE_WIDTH_RATIO = 0.07f;


    /**
     * Stays null until a photo is available. onDraw draws nothing until then, not even the
     * outline.
     */
    Bitmap bitmap;
    private Rect sourceRect;
    private Path clipPath;
    private RectF bounds;
    private Paint strokePaint;
    private int strokeColor;
    private Person person;

    public PersonImageView(Context context) {
        super(context);

        initPaints();
    }

    public PersonImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public PersonImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * The stroke starts transparent. Its real color is applied in onDraw, and only when a bitmap
     * exists.
     */
    private void initPaints() {
        bounds = new RectF();
        clipPath = new Path();
        sourceRect = new Rect();

        strokePaint = new Paint();
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Set this PersonImageView's contents to the given {@link Person}
     * with the default stroke color for that person.
     * @param person The person whose photo should be displayed.
     * @param size The display size of this view (not used).
     */
    public void setPerson(Person person, int size) {
        // person must be non-null because its color is read before anything else.
        setPerson(person, size, person.getColor(getContext()));
    }

    /**
     * Set this PersonImageView's contents to the given {@link Person}
     * with the given outline stroke color.
     * @param person The person whose photo should be displayed.
     * @param size The display size of this view (not used).
     * @param strokeColor The stroke color to use.
     */
    public void setPerson(Person person, int size, int strokeColor) {
        this.strokeColor = strokeColor;
        this.person = person;
        // The returned bitmap is shown right away. The listener replaces it and redraws once
        // loading finishes. A failed load leaves the current bitmap in place.
        bitmap = person.getPhoto(getContext(), new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable drawable, @Nullable ImageSource source) {
                if (PersonImageView.this.person != person) {
                    return;
                }
                bitmap = drawable.getBitmap();
                invalidate();
            }

            @Override
            public void onImageLoadFailed(@NonNull ImageSource source) {
                // No action necessary
            }
        });
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.left = 0;
        bounds.right = getWidth();

        bounds.top = 0;
        bounds.bottom = getHeight();

        clipPath.reset();
        // A corner radius of half the width makes a circle when the view is square.
        clipPath.addRoundRect(bounds, bounds.width() / 2, bounds.width() / 2, Path.Direction.CW);
        clipPath.close();
        // Clipping first keeps both the bitmap and the outline inside the circle. The stroke is
        // centered on the path, so only its inner half is visible.
        canvas.clipPath(clipPath);

        if (bitmap != null) {
            // Crops the bitmap horizontally to the view's aspect ratio. For a 50x100 view and a
            // 200x200 bitmap, scale is 0.5, targetWidth is 100 and x is 50, so source columns 50
            // to 150 are drawn.
            float scale = 1f * getWidth() / getHeight();
            int targetWidth = (int) (bitmap.getHeight() * scale);
            int x = (bitmap.getWidth() - targetWidth) / 2;
            sourceRect.left = x;
            sourceRect.top = 0;
            sourceRect.right = bitmap.getWidth() - x;
            sourceRect.bottom = bitmap.getHeight();
            canvas.drawBitmap(bitmap, sourceRect, bounds, null);

            strokePaint.setColor(strokeColor);
            // For a square view 100 px tall, the width is 7 px. For a non-square view it is
            // halved, so a 100 px tall view gets 3.5 px.
            float strokeWidth = getWidth() != getHeight() ? getHeight() * STROKE_WIDTH_RATIO / 2 : getHeight() * STROKE_WIDTH_RATIO;
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(clipPath, strokePaint);
        }
    }
}
