package epic.mychart.android.library.images;

import android.graphics.drawable.BitmapDrawable;

/**
 * Told when an image has loaded or could not be loaded.
 */
public interface ImageLoadCallback {
    void onImageLoaded(BitmapDrawable drawable, LoadedImage image);

    void onImageLoadFailed(LoadedImage image);
}
