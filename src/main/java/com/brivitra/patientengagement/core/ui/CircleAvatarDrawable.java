package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.UiHelpers;

/**
 * A Drawable which draws a circular avatar consisting of a circle with a single initial character in the middle.
 */
public class CircleAvatarDrawable extends Drawable {
    /**
     * bounds is the largest centred square inside the given bounds. imageBounds is that square
     * shrunk by the border inset.
     */
    private final RectF bounds = new RectF();
    private final RectF imageBounds = new RectF();
    private final Bitmap avatarImage;
    private final char[] initialChars;
    /**
     * Holds pixels, converted once from the dp argument.
     */
    private final float insetPx;
    private final float minInsetPx;
    private final Paint circlePaint;
    private final Paint borderPaint;
    private final Paint imagePaint;
    private final Paint textPaint;
    private int textHeight;
    private Bitmap avatarBitmap;

    /**
     * Constructs a new CircleAvatarDrawable with an image, letter overlay, circle color, and border color.
     * @param context Used to access resources.
     * @param avatarBitmap The Bitmap to use for the avatar image. Can be null, which will cause the drawn output to just be a letter.
     * @param initial The letter to draw in the center of the circle.
     * @param circleColor The color of the circle to draw under the image. This has no effect if the {@link #avatarBitmap avatarBitmap} is fully opaque.
     * @param borderColor The color of the border.
     * @param insetPx The inset border width, in dp. If 0 or negative, a default border width will be used based on the drawable dimensions.
     */
    public CircleAvatarDrawable(@NonNull Context context, @Nullable Bitmap avatarBitmap, char initial, @ColorInt int circleColor, @ColorInt int borderColor, float insetPx) {
        super();
        avatarImage = avatarBitmap;
        initialChars = new char[]{initial};
        this.insetPx = UiHelpers.convertDPtoPX(context, insetPx);

        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);

        imagePaint = new Paint();
        imagePaint.setFilterBitmap(true);
        // SRC_ATOP draws image pixels only where the canvas already has content, which here is the
        // border circle.
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Near-opaque white text (alpha 0xee).
        textPaint.setColor(0xeeffffff);

        // Floor for the automatic border width.
        minInsetPx = UiHelpers.convertDPtoPX(context, 2);

        // Bounds are still empty here, so no crop is made until onBoundsChange.
        measureTextHeight();
        updateAvatarBitmap();
    }

    /**
     * Constructs a new CircleAvatarDrawable with an image, letter overlay, circle color, and border color.
     * This is functionally identical to the {@link #CircleAvatarDrawable(Context, Bitmap, char, int, int, float)} constructor, but it has the border color set to the same value as the circle color.
     * @param context Used to access resources.
     * @param avatarBitmap The Bitmap to use for the avatar image. Can be null, which will cause the drawn output to just be a letter.
     * @param initial The letter to draw in the center of the circle.
     * @param circleColor The color of the circle to draw under the image.  This has no effect if the {@link #avatarBitmap avatarBitmap} is fully opaque.  The color of the border will match the circle color.
     * @param insetPx The inset border width, in dp. If 0 or negative, a default border width will be used based on the drawable dimensions.
     */
    public CircleAvatarDrawable(@NonNull Context context, @Nullable Bitmap avatarBitmap, char initial, @ColorInt int circleColor, float insetPx) {
        this(context, avatarBitmap, initial, circleColor, circleColor, insetPx);
    }

    /**
     * Given a bitmap and a paint to use as a mask, return a new bitmap that is the size of the provided RectF and is cropped to a circle.
     * @param bitmap The {@link Bitmap bitmap} to crop.
     * @param destRect The dimensions of the bitmap that is returned.  The bitmap returned will have a circle cropped at its center.
     * @param mask The {@link Paint paint} to use for the mask.
     * @return A bitmap that is cropped to a circle of size specified by the {@link RectF rect}.
     */
    @NonNull
    private static Bitmap cropToCircle(@NonNull Bitmap bitmap, @NonNull RectF destRect, @NonNull Paint mask) {
        // extractThumbnail centre-crops to the target size while keeping the aspect ratio.
        // SRC_ATOP then keeps only the pixels over the circle drawn with mask.
        Bitmap croppedBitmap = ThumbnailUtils.extractThumbnail(bitmap, (int) destRect.width(), (int) destRect.height());
        // ARGB_8888 so the corners outside the circle stay transparent.
        Bitmap output = Bitmap.createBitmap((int) destRect.width(),
                (int) destRect.height(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        // destRect is always the square imageBounds, so height/2 serves both as the centre and as
        // the radius.
        final float radius = destRect.height() / 2;

        canvas.drawCircle(radius, radius,
                radius, mask);

        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(croppedBitmap, 0, 0, paint);

        return output;
    }

    /**
     * Measure the text bounds.
     */
    private void measureTextHeight() {
        Rect textBounds = new Rect();
        // Measures the actual glyph, so vertical centring follows the letter's real height.
        textPaint.getTextBounds(initialChars, 0, 1, textBounds);
        textHeight = textBounds.height();
    }

    /**
     * If the current bounds are a non-zero area, then generate a new Bitmap using the bounds and Paint to crop the {@link #avatarImage avatarImage} to a circle and save it in {@link #avatarBitmap avatarBitmap}.
     */
    private void updateAvatarBitmap() {
        // With empty bounds the previous crop, if any, is kept.
        if (avatarImage != null && bounds.width() > 0 && bounds.height() > 0) {
            avatarBitmap = cropToCircle(avatarImage, imageBounds, circlePaint);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Figure out radius and bounds for border
        final float radius = bounds.height() / 2;
        final float imageRadius = imageBounds.height() / 2;

        // Draw border circle (with border color)
        canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), radius, borderPaint);

        if (avatarBitmap != null) {
            // Draw the image on the canvas with a circular crop (rectangular dimensions, circular image)
            canvas.drawBitmap(avatarBitmap, imageBounds.left, imageBounds.top, imagePaint);
        } else {
            // Draw bg circle (with primary color)
            canvas.drawCircle(this.imageBounds.centerX(), this.imageBounds.centerY(), imageRadius, circlePaint);
            // Draw initials if they're not just an empty space
            if (initialChars[0] != ' ') {
                // The baseline is moved down by half the glyph height so the letter sits
                // vertically centred.
                canvas.drawText(initialChars, 0, 1, bounds.centerX(), bounds.centerY() + textHeight / 2f, textPaint);
            }
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Update the bounds of this Drawable given the new dimensions of the view, including the inset border and center-drawn text sizes.
     * @param bounds The new bounds of the drawable.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // If the bounds are not perfectly square, determine which position (vertical/horizontal) will result in the largest square and set the dimensions of the underlying bounds to be that square
        if (bounds.width() != bounds.height()) {
            // Example: bounds (0,0,200,100) give centre (100,50) and radius 50, so the square is
            // (50,0,150,100).
            final float centerX = (bounds.right + bounds.left) / 2f;
            final float centerY = (bounds.bottom + bounds.top) / 2f;
            // Ensure that the maximum margin (left or right) is one half of the delta between (right - left)
            // Similarly, ensure that the maximum margin (top or bottom) is one half of the delta between (bottom - top)
            final float radius=Math.min(bounds.width(), bounds.height()) / 2f;
            this.bounds.set(Math.max(bounds.left, centerX-radius),
                            Math.max(bounds.top, centerY - radius),
                            Math.min(bounds.right, centerX + radius),
                            Math.min(bounds.bottom, centerY +radius));
        } else {
            this.bounds.set(bounds);
        }

        final float borderRadius = this.bounds.height()/2;
        // An explicit inset wins; otherwise 5% of the radius with a floor of minInsetPx. Example:
        // a 40px radius gives 2px, raised to 4px when 2dp is 4px.
        final float radius = borderRadius-(insetPx > 0 ? insetPx : Math.max(borderRadius*0.05F, minInsetPx));

        final float top = this.bounds.centerY() - radius;
        final float bot = this.bounds.centerY() + radius;
        final float left = this.bounds.centerX() - radius;
        final float right = this.bounds.centerX() + radius;

        imageBounds.set(left, top, right, bot);
        // Text size equals the outer radius, so it scales with the avatar.
        textPaint.setTextSize(borderRadius);
        // Both must be redone after a size change: text height depends on the text size, and the
        // crop depends on imageBounds.
        measureTextHeight();
        updateAvatarBitmap();
    }

    @Override
    public void setAlpha(int i) {
        circlePaint.setAlpha(i);
        borderPaint.setAlpha(i);
        imagePaint.setAlpha(i);
        textPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        borderPaint.setColorFilter(colorFilter);
        imagePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }
}
