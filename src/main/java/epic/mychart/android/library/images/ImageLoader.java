package epic.mychart.android.library.images;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads an image given by its address, answering from the photo cache when it holds it.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(@NonNull Context context, @NonNull ImageSource source, @Nullable ImageLoadCallback callback) {
        ProviderPhotoLoader.loadImageOrCached(context, source, callback);
    }
}
