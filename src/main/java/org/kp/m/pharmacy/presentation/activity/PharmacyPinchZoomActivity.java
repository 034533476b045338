/*
 * Shows a drug image full screen with pinch zoom under a black action bar with a close button. The
 * image URL and drug name come from the intent extras "DrugImageDetails" and "DrugName". onCreate
 * reads the extras, binds the views and attaches a zoom listener. onStart loads the image and
 * scales it to the extra-large width. While accessibility is on, the image's content description
 * changes between a zoomed text and a not-zoomed text as the zoom state changes. Outside that case
 * it stays the drug name.
 */
package org.kp.m.pharmacy.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;

import org.kp.m.commons.util.BitmapUtils;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.domain.TextUtils2;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo;
import org.kp.m.pharmacy.utils.BitmapLoader;
import org.kp.m.pharmacy.utils.ContentValuesUtil;
import org.kp.m.pharmacy.utils.ImageLoadCallback;
import org.kp.m.widget.TouchImageView;

/**
 * class for zoom displaying drug image
 */
public class PharmacyPinchZoomActivity extends PharmacyBaseActivity {

    public TouchImageView drugImageView;
    public LastDispensedRxInfo drugImageDetails;
    public String drugName;
    public String imageUrl;
    public ProgressBar progressBar;
    public TextView instructionText;

    public TouchImageView.OnTouchImageViewListener zoomListener;
    /**
     * The image can be enlarged up to 3.2 times.
     */
    public float maxZoom = 3.2f;
    /**
     * Fixed strings used as the content description, and only while accessibility is enabled.
     */
    public String zoomedDescription = "Image Zoomed";
    public String notZoomedDescription = "Image Not Zoomed";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pinch_zoom_drug_image);

        // Extras are read first: bindViews uses drugName as the content description. The
        // DrugImageDetails extra is required, because its URL is read a few lines below.
        readIntentExtras();
        bindViews();
        createZoomListener();
        trackLightboxScreen();
        // Set here so that onStart, which runs after onCreate, has the URL to load.
        imageUrl = drugImageDetails.getImageUrl();
        // The listener is built in createZoomListener, which has to run before this line.
        drugImageView.setOnTouchImageViewListener(zoomListener);
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        getSupportActionBar().setTitle("");
        getSupportActionBar().setShowHideAnimationEnabled(true);
        setActionBarState(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        getSupportActionBar().setHomeAsUpIndicator(org.kp.mobile.core.R.drawable.ic_close_white);
        getSupportActionBar().setHomeActionContentDescription(getResources().getString(org.kp.m.commons.R.string.close));
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        drugImageDetails = intent.getParcelableExtra("DrugImageDetails");
        drugName = intent.getStringExtra("DrugName");
    }

    public final void bindViews() {
        drugImageView = findViewById(R.id.drug_imageView);
        drugImageView.setMaxZoom(maxZoom);
        drugImageView.setContentDescription(drugName);
        progressBar = findViewById(R.id.progressbar);
        instructionText = findViewById(R.id.instruction_textView);
        instructionText.setText(ContentValuesUtil.getLightBoxInstruction());
    }

    public final void createZoomListener() {
        this.zoomListener = new TouchImageView.OnTouchImageViewListener() {
            // Moves need no handling; only a change in zoom state updates the description.
            @Override
            public void onMove() {
            }

            @Override
            public void onZoomed(boolean status) {
                updateZoomDescription(status);
            }
        };
    }

    public final void trackLightboxScreen() {
        HashMap<String, String> analyticsContext = new HashMap<>();
        analyticsContext.put("page_category_primaryCategory", "pharmacy");
        setAnalyticsScreenName("lightbox", analyticsContext);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the image reloads each time the screen returns. The bar is
        // shown while the load runs; with a blank URL it stays hidden.
        if (!(TextUtils2.isKpBlank(imageUrl))) {
            progressBar.setVisibility(View.VISIBLE);
            loadDrugImage(imageUrl, drugImageView);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void updateZoomDescription(boolean isZoomed) {
        // With accessibility off, these texts are never set and the description stays the drug
        // name.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)){
            if (isZoomed) {
                drugImageView.setContentDescription(zoomedDescription);
            } else {
                drugImageView.setContentDescription(notZoomedDescription);
            }
        }
    }

    public final void loadDrugImage(String imageUrl, ImageView imageView) {
        new BitmapLoader().getImageAsBitmap(imageView, imageUrl, new ImageLoadCallback() {
            @Override
            public void onResourceReady(Object resource, View view) {
                // The progress bar is hidden through runOnUiThread, so the callback may arrive on
                // any thread.
                runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                Bitmap bitmap = (Bitmap) resource;
                if (imageView != null) {

                    // The dimension is cast to int, which drops the fraction: 300.7 pixels becomes
                    // 300.
                    int XLimageWidth = (int) getResources().getDimension(R.dimen.drug_image_width_xl);

                    Bitmap xlBitmap = BitmapUtils.scaleToFitWidth(bitmap, XLimageWidth);
                    imageView.setImageBitmap(xlBitmap);

                    // After each load, with accessibility on, the description becomes the
                    // not-zoomed text instead of the drug name.
                    updateZoomDescription(false);
                }
            }

            @Override
            public void onLoadFailed() {
                runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                // On failure the placeholder is shown, and the progress bar is hidden just as on
                // success.
                if (imageView != null) imageView.setImageResource(R.drawable.ic_rx_placeholder);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the close button sends the analytics event; the superclass still handles the
            // item.
            sendAnalyticsEvent("pharmacy:lightbox:close");
        }
        return super.onOptionsItemSelected(item);
    }

}
