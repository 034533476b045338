package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images at a size no larger than needed.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * A decoded bitmap, or the sample size to decode an image with when it was too large to decode whole.
     */
    public static class SampledBitmap {
        @Nullable
        private final Bitmap bitmap;
        private final int sampleSize;

        public SampledBitmap(@Nullable Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }

        public boolean hasBitmap() {
            return bitmap != null;
        }

        @Nullable
        public Bitmap getBitmap() {
            return bitmap;
        }

        public boolean hasSampleSize() {
            return sampleSize > 0;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    /**
     * The largest power of two that keeps the image at least as large as the requested size.
     */
    public static int calculateSampleSize(int width, int height, int requestedWidth, int requestedHeight) {
        int sampleSize = 1;
        if (requestedWidth <= 0 || requestedHeight <= 0) {
            return sampleSize;
        }
        while (width / (sampleSize * 2) >= requestedWidth && height / (sampleSize * 2) >= requestedHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Decodes the stream at the sample size of the earlier result, or at the sample size that fits the
     * requested size when there is none.
     */
    @Nullable
    public static SampledBitmap decodeBitmapStream(@NonNull InputStream stream, int requestedWidth, int requestedHeight,
                                                   @Nullable SampledBitmap previous) throws IOException {
        byte[] data = readAll(stream);
        int sampleSize;
        if (previous != null && previous.hasSampleSize()) {
            sampleSize = previous.getSampleSize();
        } else {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            sampleSize = calculateSampleSize(bounds.outWidth, bounds.outHeight, requestedWidth, requestedHeight);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return bitmap == null ? null : new SampledBitmap(bitmap, sampleSize);
    }

    /**
     * Decodes image data to a bitmap about the given size on each side (a thumbnail).
     */
    @Nullable
    public static Bitmap decodeBitmap(@Nullable byte[] data, int size) {
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize(bounds.outWidth, bounds.outHeight, size, size);
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * The organization's brand logo as shown beside the library's own mark. The library's mark is not part
     * of this build, so the brand logo is shown alone.
     */
    @Nullable
    public static Bitmap combineEpicLogoWithBrandLogo(@Nullable Bitmap brandLogo, @Nullable IPETheme theme, @Nullable Context context) {
        return brandLogo;
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
