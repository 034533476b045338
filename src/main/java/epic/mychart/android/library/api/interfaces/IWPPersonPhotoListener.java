package epic.mychart.android.library.api.interfaces;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Receives a person's photo once it has loaded.
 */
public interface IWPPersonPhotoListener
{
    void onBitmapLoaded(@NonNull Bitmap bitmap);

    void onBitmapFailedToLoad();
}
