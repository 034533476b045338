/*
 * Draws a circular avatar: a background disc holding either a circle-cropped picture or a single
 * initial on a smaller inner disc. onBoundsChange squares the bounds into outerBounds, derives
 * innerBounds from a padding, sizes the text to the outer radius and rebuilds the cropped picture,
 * so a bitmap set before bounds are known is only stored until the first bounds change. draw uses
 * these cached values; a picture takes precedence over the letter, and a space as the letter
 * leaves only the background. applyColorFilters splits the tint and general filters across the
 * four paints.
 */
package epic.mychart.android.library.customobjects;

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

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.ThemeUtils;

public class InitialsAvatarDrawable extends Drawable {

    private final Paint backgroundPaint;
    private final Paint circlePaint;
    private final Paint bitmapPaint;
    private final Paint textPaint;
    private final float minPadding;

    /**
     * Square drawing area taken from the drawable bounds; innerBounds is the same square shrunk by
     * the padding on each side.
     */
    private RectF outerBounds;
    private RectF innerBounds;

    /**
     * A one-element array so the char[] overloads of getTextBounds and drawText serve the single
     * initial.
     */
    private char[] letters;
    private int textHeight;
    private Bitmap sourceBitmap;
    private Bitmap renderedBitmap;
    private ColorFilter colorFilter;
    private ColorFilter tintColorFilter;
    private int borderWidth;

    public InitialsAvatarDrawable(@NonNull Context context, @ColorInt int backgroundColor, @ColorInt int circleColor) {
        outerBounds = new RectF();
        letters = new char[]{ ' ' };
        colorFilter = null;
        tintColorFilter = null;
        innerBounds = new RectF();

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xEEFFFFFF);

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        minPadding = ThemeUtils.dpToPx(context, 2);
    }

    public static InitialsAvatarDrawable createFromChar(@NonNull Context context, Bitmap bitmap, char initial) {
        int grey = ColorUtil.getColor(context, R.color.wp_LightGrey);
        InitialsAvatarDrawable drawable = new InitialsAvatarDrawable(context, grey, grey);
        drawable.setBitmap(bitmap);
        drawable.setLetter(initial);
        return drawable;
    }

    public static InitialsAvatarDrawable createFromString(@NonNull Context context, Bitmap bitmap, String initials) {
        // A null or whitespace-only string falls back to a space, which draw treats as no letter.
        char initial = !StringUtils2.isNullOrWhiteSpace(initials) ? initials.charAt(0) : ' ';
        return createFromChar(context, bitmap, initial);
    }

    public void setBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        updateRenderedBitmap();
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }

    public void setLetter(char letter) {
        // Remeasured at once because draw uses the height to center the glyph vertically.
        letters[0] = letter;
        updateTextHeight();
    }

    public void setTintColorFilter(ColorFilter filter) {
        tintColorFilter = filter;
        applyColorFilters();
    }

    public void setBorderWidth(Context context, int dpBorderWidth) {
        // Only stored; innerBounds and the cropped picture pick up the new width on the next
        // onBoundsChange.
        borderWidth = (int)ThemeUtils.dpToPx(context, dpBorderWidth);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float outerRadius = outerBounds.height() / 2;
        float innerRadius = innerBounds.height() / 2;
        canvas.drawCircle(outerBounds.centerX(), outerBounds.centerY(), outerRadius, backgroundPaint);

        if(renderedBitmap != null) {
            canvas.drawBitmap(renderedBitmap, innerBounds.left, innerBounds.top, bitmapPaint);
        } else if(letters[0] != ' ') {
            canvas.drawCircle(innerBounds.centerX(), innerBounds.centerY(), innerRadius, circlePaint);
            // The baseline is moved down by half the measured glyph height so the letter sits
            // centered on the disc.
            canvas.drawText(letters, 0, 1, outerBounds.centerX(), outerBounds.centerY() + textHeight / 2f, textPaint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // force a square bounds
        if(bounds.width() != bounds.height()) {
            // w and h are twice the center coordinates, and each side is recentered on the other
            // side's length, so the shorter side wins. For bounds 0,0,100,60: nw = (100 - 60) / 2
            // = 20, nh = (60 - 100) / 2 = -20, giving outerBounds 20,0,80,60, a 60 by 60 square
            // centered horizontally.
            float w = bounds.right + bounds.left;
            float h = bounds.bottom + bounds.top;
            float wDiff = bounds.bottom - bounds.top;
            float hDiff = bounds.right - bounds.left;
            float nw = (w - wDiff) / 2;
            float nh = (h - hDiff) / 2;
            outerBounds.set(
                    Math.max(bounds.left, nw),
                    Math.max(bounds.top, nh),
                    Math.min(bounds.right, w - nw),
                    Math.min(bounds.bottom, h - nh));
        } else {
            outerBounds.set(bounds);
        }

        float outerRadius = outerBounds.height() / 2f;
        // A positive border width sets the inset exactly; otherwise it is 5% of the outer radius
        // but at least minPadding. With outer radius 50 and a minPadding of 4 px, max(2.5, 4) = 4,
        // so the inner radius is 46.
        float padding = borderWidth > 0 ? borderWidth : Math.max(0.05f * outerRadius, minPadding);
        float innerRadius = outerRadius - padding;
        float innerTop = outerBounds.centerY() - innerRadius;
        float innerBottom = outerBounds.centerY() + innerRadius;
        float innerLeft = outerBounds.centerX() - innerRadius;
        float innerRight = outerBounds.centerX() + innerRadius;
        innerBounds.set(innerLeft, innerTop, innerRight, innerBottom);
        // The initial scales with the avatar; its height must be remeasured after the size change.
        textPaint.setTextSize(outerRadius);
        updateTextHeight();
        updateRenderedBitmap();
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        bitmapPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        colorFilter = filter;
        applyColorFilters();
    }

    public void applyColorFilters() {
        // A tint filter, when set, replaces the general filter on the inner disc and picture only;
        // background and text always use the general filter.
        ColorFilter tintOrAll = tintColorFilter != null ? tintColorFilter : colorFilter;
        circlePaint.setColorFilter(tintOrAll);
        bitmapPaint.setColorFilter(tintOrAll);
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    private void updateTextHeight() {
        Rect textBounds = new Rect();
        textPaint.getTextBounds(letters, 0, 1, textBounds);
        textHeight = textBounds.height();
    }

    private void updateRenderedBitmap() {
        // The picture is rebuilt only when both bounds are non-empty; clearing the source drops
        // the rendered copy.
        if(sourceBitmap != null && outerBounds.width() > 0 && outerBounds.height() > 0 && innerBounds.width() > 0 && innerBounds.height() > 0) {
            renderedBitmap = createCircularBitmap(sourceBitmap, innerBounds, circlePaint);
        } else if(sourceBitmap == null) {
            renderedBitmap = null;
        }
    }

    private static Bitmap createCircularBitmap(Bitmap bitmap, RectF bounds, Paint circlePaint) {
        // extractThumbnail scales and crops the source to the inner square's size; SRC_ATOP then
        // keeps it only inside the circle just drawn, leaving the corners transparent.
        Bitmap cropped = ThumbnailUtils.extractThumbnail(bitmap, (int)bounds.width(), (int)bounds.height());
        Bitmap output = Bitmap.createBitmap((int)bounds.width(), (int)bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float radius = bounds.height() / 2;
        canvas.drawCircle(radius, radius, radius, circlePaint);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return output;
    }
}
