/*
 * A view that shows a blurred, tinted snapshot of another view. captureAndBlur has to run first:
 * it renders the target view into sourceBitmap, blurs a copy with scaleAndBlur into blurredBitmap,
 * and invalidates. onDraw then paints the blurred image, or the raw snapshot if there is no
 * blurred one, and lays the tint color over it. Both bitmaps stay in public fields until
 * recycleBitmaps is called. The view consumes every touch and fires its click on release.
 */
package com.brivitra.patientengagement.homepage.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.MotionEvent;
import android.view.View;

import com.brivitra.patientengagement.core.utilities.UiHelpers;

public class BlurredBackgroundView extends View {

    public Bitmap sourceBitmap;
    public Bitmap blurredBitmap;
    public int tintColor;

    public BlurredBackgroundView(Context context) {
        super(context);
    }

    /**
     * Shrinks the image to newWidth dp, blurs it, scales it back to full size and blurs once more.
     * Example: if convertDPtoPX gives 100 px and the source is 1000 px wide, scale is 0.1, so a
     * 1000×400 source is blurred at 100×40. The intermediate bitmaps are recycled, but the
     * caller's source is left alone.
     */
    public final Bitmap scaleAndBlur(Bitmap source, float blurParameter, int newWidth) {
        double scale = (double) UiHelpers.convertDPtoPX(getContext(), newWidth) / (double) source.getWidth();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, (int)(source.getWidth() * scale), (int)(source.getHeight() * scale), false);
        Bitmap blurredBitmap = blurBitmap(scaledBitmap, blurParameter);
        Bitmap blurredAndRescaledBitmap = Bitmap.createScaledBitmap(blurredBitmap, source.getWidth(), source.getHeight(), false);
        Bitmap finalBlurredBitmap = blurBitmap(blurredAndRescaledBitmap, blurParameter);
        scaledBitmap.recycle();
        blurredAndRescaledBitmap.recycle();
        return finalBlurredBitmap;
    }

    /**
     * Runs the RenderScript Gaussian blur into a new ARGB_8888 bitmap of the same size;
     * blurParameter is the blur radius, which this intrinsic accepts only above 0 and up to 25.
     */
    public final Bitmap blurBitmap(Bitmap bitmap, float blurParameter) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Each call creates its own RenderScript context and destroys it before returning.
        RenderScript rs = RenderScript.create(getContext());

        //Intrinsic Gausian blur filter
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, output);
        theIntrinsic.setRadius(blurParameter);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // Copies the blurred pixels from the output allocation back into the bitmap that is
        // returned.
        tmpOut.copyTo(output);

        // Free the native resources used by RenderScript.
        rs.destroy();
        return output;
    }

    /**
     * Skips null or already-recycled bitmaps, so repeated calls do no harm.
     */
    public void recycleBitmaps() {
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
    }

    public void captureAndBlur(View viewToBlur, float blurParameter, int tintColor) {

        this.tintColor = tintColor;

        // The target view needs a nonzero width and height, because Bitmap.createBitmap rejects
        // zero dimensions.
        sourceBitmap = Bitmap.createBitmap(viewToBlur.getWidth(), viewToBlur.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(sourceBitmap);

        Drawable bgDrawable = viewToBlur.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // With no background, the snapshot starts from white, so transparent areas blur
            // against white.
            canvas.drawColor(Color.WHITE);
        }

        viewToBlur.draw(canvas);

        // Downscales to 50 dp wide before blurring; see scaleAndBlur.
        blurredBitmap = scaleAndBlur(sourceBitmap, blurParameter, 50);

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (blurredBitmap != null) {
            // Bitmaps are drawn at the origin without scaling, so they are expected to match this
            // view's size.
            canvas.drawBitmap(blurredBitmap, 0, 0, null);
        } else {
            if (sourceBitmap != null) {
                canvas.drawBitmap(sourceBitmap, 0, 0, null);
            } else {
                // Neither the blurred nor original bitmap are set, so don't draw the tint color.
                return;
            }
        }

        // Fills the whole canvas with the tint over the image, so a translucent tint shades the
        // picture.
        canvas.drawColor(tintColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Trigger the click event on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            callOnClick();
        }
        // Consume all touch events, touches shouldn't pass through this view.
        return true;
    }

}
