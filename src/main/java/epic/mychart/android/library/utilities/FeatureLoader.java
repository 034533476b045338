package epic.mychart.android.library.utilities;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.images.ImageLoadCallback;
import epic.mychart.android.library.images.LoadedImage;
import epic.mychart.android.library.images.ProviderPhotoLoader;
import epic.mychart.android.library.springboard.CustomFeature;

import java.util.List;

/**
 * Readies custom features for display: downloads the image of each feature that has a loadable
 * image and none yet, then tells its listener the features are ready. The listener is told on the
 * main thread after loadFeatures returns, also when there was nothing to download, and not at all
 * when its host is finishing by then.
 */
public class FeatureLoader {

    /**
     * The host of a load.
     */
    public interface FeatureLoaderListener {
        boolean isActivityFinishing();

        void onFeaturesReady();
    }

    @NonNull
    private final FeatureLoaderListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int pending;
    private boolean loading;

    public FeatureLoader(@NonNull FeatureLoaderListener listener) {
        this.listener = listener;
    }

    /**
     * False from a loadFeatures call until its listener call is due.
     */
    public boolean isLoadComplete() {
        return !loading;
    }

    public void loadFeatures(@Nullable Context context, @NonNull List<CustomFeature> features) {
        loading = true;
        pending = 1;
        if (context != null) {
            for (final CustomFeature feature : features) {
                if (feature.getImage() == null && ProviderPhotoLoader.isValidRequest(feature)) {
                    pending++;
                    ProviderPhotoLoader.loadImage(context, feature, new ImageLoadCallback() {
                        @Override
                        public void onImageLoaded(BitmapDrawable drawable, LoadedImage image) {
                            if (drawable != null) {
                                feature.setImage(drawable.getBitmap());
                            }
                            onOneDone();
                        }

                        @Override
                        public void onImageLoadFailed(LoadedImage image) {
                            onOneDone();
                        }
                    });
                }
            }
        }
        onOneDone();
    }

    private void onOneDone() {
        if (--pending > 0) {
            return;
        }
        mainHandler.post(() -> {
            loading = false;
            if (!listener.isActivityFinishing()) {
                listener.onFeaturesReady();
            }
        });
    }
}
