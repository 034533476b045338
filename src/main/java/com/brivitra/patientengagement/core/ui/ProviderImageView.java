package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * A custom extension of the ImageLoaderImageView class that produces
 * a colored circle with the first letter in the provider name as a default image.
 */
public class ProviderImageView extends ImageLoaderImageView {

    public ProviderImageView(Context context) {
        super(context);
    }

    public ProviderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProviderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Show a provider image or init letters.
     * @param providerImageSource provider st_image source.
     * @param name provider name.
     * @param patientContext the patientContext under which the provider image is displayed
     */
    public void setProviderImage(@NonNull ProviderImageSource providerImageSource, @NonNull String name, @Nullable PatientContext patientContext){
        // Background and border use the same default color. The value 1 is passed as the image
        // inset.
        int backgroundColor = getContext().getResources().getColor(R.color.wp_portrait_default_background);
        int borderColor = getContext().getResources().getColor(R.color.wp_portrait_default_background);
        int circleAvatarBorderThickness = 1;
        setProviderImage(providerImageSource, name, patientContext, backgroundColor, borderColor, circleAvatarBorderThickness);
    }

    /**
     * Show a provider image or init letters.
     * @param providerImageSource provider st_image source.
     * @param name provider name.
     * @param patientContext the patientContext under which the provider image is displayed
     * @param backgroundColor Color to display behind provider image placeholder.
     * @param imageInset padding around image placeholder in pixels.
     */
    public void setProviderImage(@NonNull ProviderImageSource providerImageSource, @NonNull String name, @Nullable PatientContext patientContext, @ColorInt final int backgroundColor, final int imageInset){
        // The background color is also used as the border color.
        setProviderImage(providerImageSource, name, patientContext, backgroundColor, backgroundColor, imageInset);
    }

    /**
     * Show a provider image or init letters.
     * @param providerImageSource provider st_image source.
     * @param name provider name.
     * @param patientContext the patientContext under which the provider image is displayed
     * @param backgroundColor Color to display the background circle.
     * @param borderColor Color of border around the background circle.
     * @param imageInset padding around background circle in pixels.
     */
    public void setProviderImage(@NonNull ProviderImageSource providerImageSource, @NonNull String name, @Nullable PatientContext patientContext, @ColorInt final int backgroundColor, @ColorInt final int borderColor, final int imageInset) {
        final ImageProcessor imageProcessor = new ImageProcessor() {
            @Override
            public Drawable processImage(BitmapDrawable drawable) {
                // The loaded photo is drawn with a blank initial. The letter appears only in the
                // fallback drawable.
                return new CircleAvatarDrawable(getContext(), drawable.getBitmap(), ' ', backgroundColor, borderColor, imageInset);
            }
        };
        // The fallback drawable is built before loading starts, with the same colors and inset.
        setImage(providerImageSource, patientContext, getFailedToLoadImage(name, backgroundColor, borderColor, imageInset), null, imageProcessor);
    }

    /**
     * Shows an image or the name as an image for failed loading.
     *
     * @param name provider name.
     * @param backgroundColor Color to display behind provider image placeholder.
     * @param borderColor Color to display behind the border.
     * @param imageInset padding around image placeholder in pixels.
     */
    public Drawable getFailedToLoadImage(String name, @ColorInt int backgroundColor, @ColorInt int borderColor, int imageInset) {
        // Takes the first character as is, without trimming. "Smith" gives 'S', while a name with
        // a leading space gives a blank initial. A null or blank name also gives a blank initial.
        char initial = StringUtils2.isNullOrWhiteSpace(name) ? ' ' : name.charAt(0);
        return new CircleAvatarDrawable(getContext(), null, initial, backgroundColor, borderColor, imageInset);
    }
}
