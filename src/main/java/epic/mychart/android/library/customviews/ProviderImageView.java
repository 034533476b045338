package epic.mychart.android.library.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import epic.mychart.android.library.customobjects.InitialsAvatarDrawable;
import epic.mychart.android.library.images.ImageLoadCallback;
import epic.mychart.android.library.images.LoadedImage;
import epic.mychart.android.library.images.ImageSource2;
import epic.mychart.android.library.images.ProviderPhotoLoader;

/**
 * View for displaying a provider's photo
 */
public class ProviderImageView extends RelativeLayout implements ImageLoadCallback{
    private ImageView imageView;
    private ProgressBar progressBar;
    private ImageSource2 imageRequest;
    private String providerName;

    /**
     * Constructor
     * @param context The context
     */
    public ProviderImageView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Constructor
     * @param context The context
     * @param attrs The attribute set
     */
    public ProviderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Constructor
     * @param context The context
     * @param attrs The attribute set
     * @param defStyleAttr The default style attribute
     */
    public ProviderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Constructor
     * @param context The context
     * @param attrs The attribute set
     * @param defStyleAttr The default style attribute
     * @param defStyleRes The default style resource
     */
    public ProviderImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Initialize the views
     */
    private void initViews() {
        // Both children share these params and fill the whole view. The progress bar is added
        // second, so it draws on top.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);

        progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(params);
        progressBar.setIndeterminate(true);
        addView(progressBar);
        // Starts INVISIBLE, so it keeps its layout space; hideProgress uses GONE instead.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Load the provider photo
     * @param providerRequest The request for the provider photo
     * @param providerName The name of the provider
     */
    public void loadImage(ImageSource2 providerRequest, String providerName) {
        // Clears the old photo so it does not show while the new request loads.
        imageView.setImageDrawable(null);
        // Stored before the loader is called, so a callback that arrives during loadProviderPhoto
        // already matches this request.
        imageRequest = providerRequest;
        this.providerName = providerName;
        showProgress();
        ProviderPhotoLoader.loadProviderPhoto(getContext(), providerRequest, this);
    }

    /**
     * @param imageRequest The request for the image
     * @return True if this can display the image for the request, false otherwise
     */
    public static boolean canDisplay(ImageSource2 imageRequest) {
        return ProviderPhotoLoader.isValidProviderRequest(imageRequest);
    }

    @Override
    public void onImageLoadFailed(final LoadedImage requestedImage) {
        //Make sure we were only given the latest request
        if (imageRequest != requestedImage) {
            // This is a reference comparison: results for any earlier request are dropped once
            // loadImage has been called again.
            return;
        }
        hideProgress();
        //Create the initials icon based on the name
        InitialsAvatarDrawable initials = InitialsAvatarDrawable.createFromString(getContext(), null, providerName);
        // On failure the avatar shows initials built from the provider name, with no bitmap.
        imageView.setImageDrawable(initials);
    }

    @Override
    public void onImageLoaded(final BitmapDrawable drawable, final LoadedImage requestedImage) {
        //Make sure we were only given the latest request
        if (imageRequest != requestedImage) {
            return;
        }
        hideProgress();
        //Create the avatar from the loaded bitmap
        Bitmap bitmap = drawable.getBitmap();
        // A loaded photo gets a bitmap-only avatar with a border of width 1; the name is not used.
        InitialsAvatarDrawable initials = InitialsAvatarDrawable.createFromString(getContext(), bitmap, null);
        initials.setBorderWidth(getContext(), 1);
        imageView.setImageDrawable(initials);
    }

    /**
     * Hide the progress bar once the loading is complete
     */
    private void hideProgress() {
        progressBar.setVisibility(GONE);
    }

    /**
     * Show the progress bar while we wait for the image to load
     */
    private void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }
}
