package epic.mychart.android.library.customviews;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import epic.mychart.android.library.R;
import epic.mychart.android.library.images.ImageLoadCallback;
import epic.mychart.android.library.images.LoadedImage;
import epic.mychart.android.library.images.ProviderPhotoLoader;

/**
 * A label with an icon before its text: the outside-organization mark, or the organization's own
 * logo once it has loaded.
 */
public class ExternalDataCompoundLabel extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;

    public ExternalDataCompoundLabel(Context context) {
        this(context, null);
    }

    public ExternalDataCompoundLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        addView(iconView);
        textView = new TextView(context);
        addView(textView);
    }

    /** Makes the icon a square of the given dimension. */
    public void setImageSizeResource(@DimenRes int sizeRes) {
        int size = Math.round(getResources().getDimension(sizeRes));
        iconView.setLayoutParams(new LayoutParams(size, size));
    }

    /** Shows the text in the given text appearance; no text hides the label. */
    public void setTextWithStyle(@Nullable String text, @StyleRes int style) {
        TextViewCompat.setTextAppearance(textView, style);
        textView.setText(text);
        setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** Shows or hides the outside-organization mark. */
    public void setShowExternalIcon(boolean show) {
        if (show) {
            iconView.setImageResource(R.drawable.wp_external_data);
        }
        iconView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Loads the given image (an organization's logo) into the icon; the icon stays as it was if it can't be loaded. */
    public void setIcon(@NonNull LoadedImage image) {
        ProviderPhotoLoader.loadImage(getContext(), image, new ImageLoadCallback() {
            @Override
            public void onImageLoaded(BitmapDrawable drawable, LoadedImage loaded) {
                iconView.setImageDrawable(drawable);
                iconView.setVisibility(VISIBLE);
            }

            @Override
            public void onImageLoadFailed(LoadedImage loaded) {
            }
        });
    }
}
