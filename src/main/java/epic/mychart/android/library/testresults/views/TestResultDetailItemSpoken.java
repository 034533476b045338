/*
 * Shows a provider's comment as a horizontal row: a square photo on the left and, beside it, the
 * provider's name above the comment text. setComment fills the texts at once and starts
 * ProviderPhotoLoader, whose callback later either sets the image or hides the photo view.
 */
package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.images.ImageLoadCallback;
import epic.mychart.android.library.images.LoadedImage;
import epic.mychart.android.library.images.ProviderPhotoLoader;
import epic.mychart.android.library.testresults.TestComment;
import epic.mychart.android.library.utilities.ThemeUtils;

/**
 * A provider's comment shown as spoken by the provider: the provider's photo beside the provider's name
 * and the comment.
 */
public class TestResultDetailItemSpoken extends LinearLayout {
    private final ImageView photoView;
    private final TextView nameView;
    private final TextView textView;

    public TestResultDetailItemSpoken(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = (int) getResources().getDimension(R.dimen.wp_general_margin);
        setPadding(padding, padding, padding, padding);
        // The photo is a fixed 48 dp square converted to pixels; CENTER_CROP fills the square
        // without distorting a photo of another shape.
        int photoSize = (int) ThemeUtils.dpToPx(context, 48.0F);
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(photoView, new LayoutParams(photoSize, photoSize));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        nameView = new TextView(context);
        nameView.setTextAppearance(context, R.style.WP_Text_Subhead);
        textView = new TextView(context);
        textView.setTextAppearance(context, R.style.WP_Text_Body);
        texts.addView(nameView);
        texts.addView(textView);
        // Width 0 with weight 1 gives the texts all the width the photo leaves, so long comments
        // wrap beside it.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setComment(TestComment comment) {
        nameView.setText(comment.getProviderName());
        textView.setText(comment.getText());
        // The texts are set before the load starts, so the comment shows while the photo is
        // pending or after it fails.
        ProviderPhotoLoader.loadProviderPhoto(getContext(), comment, new ImageLoadCallback() {
            @Override
            public void onImageLoaded(BitmapDrawable drawable, LoadedImage image) {
                photoView.setImageDrawable(drawable);
            }

            @Override
            public void onImageLoadFailed(LoadedImage image) {
                // GONE removes the photo from layout, so the texts move to the row's start instead
                // of leaving an empty 48 dp gap.
                photoView.setVisibility(GONE);
            }
        });
    }
}
