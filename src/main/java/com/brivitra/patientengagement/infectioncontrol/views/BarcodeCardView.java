/*
 * Shows a barcode bitmap in a box with an optional set number, inflating its layout when the view
 * is constructed in code. setBarcode controls whether the whole card is visible, applyTheme draws
 * a tinted border behind the image, and setBarcodeDescription labels the image for accessibility.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.infectioncontrol.R;

/**
 * BarcodeCardView is a view component that displays a barcode bitmap in an
 * outlined box, with an optional set number.
 */
public class BarcodeCardView extends LinearLayout {
    private View container;
    private ImageView barcodeImage;
    private TextView setNumberText;

     public BarcodeCardView(Context context) {
        super(context);
        initViews(context);
     }

     private void initViews(Context context) {
         // Inflating with this view as root attaches the layout and returns this view, so the
         // lookups below search its children.
         container = LayoutInflater.from(context).inflate(R.layout.covid_barcode, this);

         barcodeImage = container.findViewById(R.id.wp_covid_barcode_card_image);
         setNumberText = container.findViewById(R.id.wp_covid_barcode_card_set_number);
     }

     public void setBarcode(Bitmap barcodeBitmap, @Nullable String setNumber) {
        // A null bitmap hides the whole card. A later non-null bitmap makes it visible again.
        if (barcodeBitmap == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        barcodeImage.setImageBitmap(barcodeBitmap);
        // A null set number leaves the set number text untouched, so it keeps whatever text and
        // visibility it had before.
        if (setNumber != null) {
            setNumberText.setText(setNumber);
            setNumberText.setVisibility(VISIBLE);
        }
     }

     public void applyTheme(IPETheme theme) {
         // The border is reloaded from resources on each call and gets a 2dp stroke in the theme's
         // tint color and a white fill. It is skipped entirely if the drawable cannot be loaded.
         final GradientDrawable border = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.covid_barcode_border, null);

         if (border != null) {
             border.setStroke(Math.round(UiHelpers.convertDPtoPX(getContext(), 2)), theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
             border.setColor(getResources().getColor(R.color.wp_White));
             barcodeImage.setBackground(border);
         }
     }

     public void setBarcodeDescription(String contentDescription) {
         barcodeImage.setContentDescription(contentDescription);
     }
}
