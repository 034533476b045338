package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * An {@link ImageLoaderImageView} that displays an {@link ImageView} and a {@link ProgressBar} during image loading.
 */

public class ImageLoaderImageView extends RelativeLayout implements ImageLoadListener {
    /**
     * Field initializers run after super(), so getContext() is already set here.
     */
    private final ImageView imageView = new ImageView(getContext());
    private final ProgressBar progressBar = new ProgressBar(getContext());

    private ImageSource imageRequest;
    private Drawable placeholder;
    private ImageProcessor imageProcessor;
    private LoadingListener loadingListener;

    private boolean imageLoaded;
    private int maxWidth;

    /**
     * Interface definition for a callback to be invoked on certain stages in the loading process.
     */
    public interface LoadingListener {
        void onFailedToLoadImage();
    }

    public interface ImageProcessor {
        Drawable processImage(BitmapDrawable bitmap);
    }

    public ImageLoaderImageView(Context context) {
        super(context);
        initViews();
    }

    public ImageLoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageLoaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void hideProgress() {
        progressBar.setVisibility(GONE);
    }

    private void initViews() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);

        progressBar.setLayoutParams(layoutParams);
        progressBar.setIndeterminate(true);
        addView(progressBar);

        // Setup
        progressBar.setVisibility(INVISIBLE);
    }

    private void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Resizes the imageView height to conform to a max width, keeping the aspect ratio as if the height were set to WRAP_CONTENT
     */
    private void resizeToMaxWidth(){
        // Zero or below means no max width has been set, so the layout is left unchanged.
        if(maxWidth <= 0){
            return;
        }

        Drawable bitmap = imageView.getDrawable();
        if (bitmap == null) {
            return;
        }
        float imageAspectRatio = (float) bitmap.getIntrinsicWidth() / bitmap.getIntrinsicHeight();
        // A ratio of zero or below leaves the layout unchanged. This happens when a drawable with
        // no intrinsic size reports -1 for one side.
        if(imageAspectRatio <= 0){
            return;
        }

        // Example: maxWidth 300 and a 600x400 drawable give ratio 1.5 and height 200. These params
        // replace the MATCH_PARENT ones.
        float scaledHeight = ((float)maxWidth)/imageAspectRatio;
        LayoutParams params = new LayoutParams(maxWidth, (int)scaledHeight);
        imageView.setLayoutParams(params);
    }

    /**
     * @return The drawable currently shown; same as {@link #getImage()}.
     */
    public Drawable getDrawable() {
        return imageView.getDrawable();
    }

    /**
     * @return The drawable used to provide this field's current image.
     */
    @Nullable
    public Drawable getImage() {
        return imageView.getDrawable();
    }

    /**
     * Loads the image specified by the given {@link com.brivitra.patientengagement.core.images.ImageSource}.
     *
     * @param imageRequest The {@link com.brivitra.patientengagement.core.images.ImageSource} representing the image you want to load.
     * @param patientContext The {@link PatientContext} this image request came from
     * @param placeholderDrawable The {@link Drawable} to show if the image fails to load.
     * @param initialDrawable The {@link Drawable} to show until the image has finished loading.
     */
    public void setImage(@Nullable ImageSource imageRequest, @Nullable PatientContext patientContext, @Nullable Drawable placeholderDrawable, @Nullable Drawable initialDrawable, @Nullable ImageProcessor imageProcessor) {
        setImage(imageRequest, patientContext, placeholderDrawable, initialDrawable, imageProcessor, true);
    }

    /**
     * Loads the image specified by the given {@link com.brivitra.patientengagement.core.images.ImageSource}.
     *
     * @param imageRequest The {@link com.brivitra.patientengagement.core.images.ImageSource} representing the image you want to load.
     * @param patientContext The {@link PatientContext} this image request came from
     * @param placeholderDrawable The {@link Drawable} to show if the image fails to load.
     * @param initialDrawable The {@link Drawable} to show until the image has finished loading.
     * @param showProgressBar Whether or not to show a progress circle while the image loads
     */
    public void setImage(@Nullable ImageSource imageRequest, @Nullable PatientContext patientContext, @Nullable Drawable placeholderDrawable, @Nullable Drawable initialDrawable, @Nullable ImageProcessor imageProcessor,
        boolean showProgressBar) {
        // Shown at once. It is replaced by the loaded image, or by the placeholder on failure.
        imageView.setImageDrawable(initialDrawable);

        // Stored before the load starts so callbacks can be matched to it, including callbacks
        // that arrive synchronously.
        this.imageRequest = imageRequest;
        this.placeholder = placeholderDrawable;
        this.imageProcessor = imageProcessor;

        if (imageRequest != null) {
            if (showProgressBar) {
                showProgress();
            }
            // start loading
            ImageLoader.loadImage(getContext(), imageRequest, this, patientContext);
        } else {
            // use placeholder if we have a null request
            onImageLoadFailed(imageRequest);
        }
    }

    /**
     * Does not clear imageRequest, so a pending load can still replace this drawable when it
     * completes.
     */
    public void setImage(@Nullable Drawable imageDrawable) {
        imageView.setImageDrawable(imageDrawable);
        hideProgress();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    @Override
    public void onImageLoadFailed(@NonNull ImageSource imageSource) {
        // check if this results is for our request
        if (imageRequest != imageSource) {
            // if not return. 
            return;
        }

        if (loadingListener != null) {
            loadingListener.onFailedToLoadImage();
        }

        // set image to placeholder
        hideProgress();
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onImageLoaded(@NonNull BitmapDrawable bitmap, @NonNull ImageSource imageSource) {
        // check if this results is for our request
        if (imageRequest != imageSource) {
            // if not return. 
            return;
        }

        hideProgress();

        Drawable image = bitmap;
        if (imageProcessor != null) {
            // The processor gets a mutated copy, so its changes do not alter state shared with
            // other drawables from the same bitmap.
            image = imageProcessor.processImage((BitmapDrawable) bitmap.getConstantState().newDrawable().mutate());
        }
        imageView.setImageDrawable(image);
        // Never reset, so later setMaxWidth calls resize whatever image is showing.
        imageLoaded = true;
        resizeToMaxWidth();
    }

    public void setMaxWidth(int maxWidth){
        this.maxWidth = maxWidth;
        if(imageLoaded) {
            resizeToMaxWidth();
        }
    }

    /**
     * Controls how the image should be resized or moved to match the size of the ImageView.
     * 
     * @param scaleType The desired scaling mode.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }
}
