package org.kp.m.commons.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;


import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Utility class to rotate a bitmap file
 *
 */
public abstract class BitmapUtils {

    /**
     * Rotates the bitmap depending on the orientation
     *
     * @param bitmap the bitmap image which has to be rotated
     * @param path   the path of the bitmap image
     * @return The rotated bitmap image
     * @throws IOException
     * @throws IllegalArgumentException
     */
    public static Bitmap rotateImage(Bitmap bitmap, String path) throws IOException, IllegalArgumentException {

        ExifInterface ei = new ExifInterface(path);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270);
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return bitmap;
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Rotates the specified bitmap file and saves it back in the same location
     *
     * @param path the path of the bitmap image
     * @throws IOException
     * @throws IllegalArgumentException
     */
    public static void rotateImage(String path) throws IOException, IllegalArgumentException {
        ExifInterface ei = new ExifInterface(path);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270);
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return;
        }

        Bitmap srcBitmap = BitmapFactory.decodeFile(path);
        Bitmap resultBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);

        saveBitmap(resultBitmap, path);
        resultBitmap.recycle();
    }

    /**
     * Computes a scale factor (at least 1) for the given mode, "Memory" or "Size",
     * and the number of pixels of the image.
     */
    public static double computeSampleSize(final String mode, final double pixo) {
        final Runtime runtime = Runtime.getRuntime();
        final double RESERVE_FRACTION = 0.75;
        final double BYTES_PER_PIXEL = 4.0;
        double size = 0;
        if (mode.equalsIgnoreCase("Memory")) {
            double mem = runtime.maxMemory() - runtime.totalMemory();
            mem *= RESERVE_FRACTION;
            final double w = mem / BYTES_PER_PIXEL;
            size = Math.sqrt(pixo / w);
        } else if (mode.equalsIgnoreCase("Size")) {
            // scale down to about 6 megapixels
            final double DEFAULT_6MP_IMAGE = 6e6;
            size = Math.sqrt(pixo / DEFAULT_6MP_IMAGE);
        }
        if (size < 1)
            size = 1;
        return size;
    }

    public static Bitmap scaleToHeight(Bitmap source, int height) {

        float scale = (float) height / (float) source.getHeight();
        int scaledWidth = (int) ((float) source.getWidth() * scale);

        return Bitmap.createScaledBitmap(source, scaledWidth, height, true);
    }

    public static Bitmap scaleToFitWidth(Bitmap source, int width) {
        float scale = (float) width / (float) source.getWidth();
        int scaledHeight = (int) ((float) source.getHeight() * scale);

        return Bitmap.createScaledBitmap(source, width, scaledHeight, true);
    }

    /**
     * Saves the bitmap as JPEG to the specified path
     *
     * @param paramBitmap the bitmap to store
     * @param paramString the path where you want to store the image
     */
    public static void saveBitmap(Bitmap paramBitmap, String paramString)  {
        // Checked exceptions pass through unwrapped, as Lombok's @SneakyThrows writes it.
        try {
            FileOutputStream localFileOutputStream = new FileOutputStream(paramString);
            paramBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
            localFileOutputStream.flush();
            localFileOutputStream.close();
        } catch (Throwable t) {
            throw lombok.Lombok.sneakyThrow(t);
        }
    }

    /**
     * Downsamples the bitmap from the specified path. The inSampleSize is computed
     * from the available memory and the image size, which lowers the memory requirement.
     *
     * @param paramString the path of the bitmap
     * @return returns the bitmap
     */
    public static Bitmap downSampleBitmapFromFilePath(String paramString)  {

        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;

        // Only reads the bounds into the options
        BitmapFactory.decodeFile(paramString, localOptions);

        double d = localOptions.outWidth * localOptions.outHeight;
        localOptions.inSampleSize = (int) Math.max(Math.pow(2.0D, Math.ceil(Math.log(computeSampleSize("Memory", d)) / Math.log(2.0D))), computeSampleSize("Size", d));
        localOptions.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(paramString, localOptions);
    }

    public static double roundTwoDecimals(double paramDouble) {

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        DecimalFormat twoDForm = new DecimalFormat("#.##", symbols);
        return Double.valueOf(twoDForm.format(paramDouble));
    }

    public static Bitmap decodeBitmapAndScale(String mediaPath, Context context, KaiserDeviceLog log) {

        Bitmap currentImage = null;

        try {
            Bitmap image = downSampleBitmapFromFilePath(mediaPath);

            if (image == null)
                return null;

            // Scale the bitmap to the display dimensions
            int height = DisplayUtilsKt.getDisplayHeight(context);
            int width = DisplayUtilsKt.getDisplayWidth(context);
            image = rotateImage(image, mediaPath);

            // Portrait images are scaled to the height, others to the width.
            if (image.getHeight() > image.getWidth()) {
                currentImage = BitmapUtils.scaleToHeight(image, height);
            }
            else {
                currentImage = BitmapUtils.scaleToFitWidth(image, width);
            }
        }
        catch (Exception e) {
            log.w("Commons:BitmapUtils", "error in processing the bitmap", e);
        }
        catch (OutOfMemoryError error) {
            log.w("Commons:BitmapUtils", "out of memory in processing the bitmap", error);
        }

        return currentImage;
    }

    public static class BitmapException extends Exception {
        public BitmapException(String message) {
            super(message);
        }
    }
}
