/*
 * Fills an account-summary feed cell from an AccountSummaryFeedItem. findViews caches the cell's
 * child views in public fields, and bind reads the item's display strings into them. The
 * recent-payment and billing-system rows are hidden when blank. The logo is either a local icon
 * tinted with the session theme or an image loaded from the item's URL, and the watermark is shown
 * or hidden per item. The theme colors are read from SessionManager on each bind, so they follow
 * whichever organization the session currently holds.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.homepage.HomePageImages;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AccountSummaryFeedItem;

public class AccountSummaryFeedCell extends FeedCell {
    public TextView amountDueText;
    public TextView recentPaymentText;
    public TextView serviceAreaText;
    public TextView billingSystemText;
    public TextView guarantorText;
    public ImageLoaderImageView logoImageView;
    public ImageView watermarkView;

    public AccountSummaryFeedCell(@NonNull Context context) {
        super(context);
    }

    public AccountSummaryFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountSummaryFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up each child view by id after the base views are found. bind dereferences these
     * fields without null checks, so they must be set before bind runs.
     */
    @Override
    public void findViews() {
        super.findViews();
        amountDueText = (TextView) findViewById(R.id.wp_amount);
        recentPaymentText = (TextView) findViewById(R.id.wp_recent_payment);
        serviceAreaText = (TextView) findViewById(R.id.wp_service_area_name);
        billingSystemText = (TextView) findViewById(R.id.wp_billing_system);
        guarantorText = (TextView) findViewById(R.id.wp_guarantor_number);
        logoImageView = (ImageLoaderImageView) findViewById(R.id.wp_service_area_icon);
        watermarkView = (ImageView) findViewById(R.id.wp_watermark);
    }

    /**
     * Only an AccountSummaryFeedItem fills the fields below; any other item gets just the base
     * binding. Each optional view is set in both its visible and hidden branch, so a recycled cell
     * never keeps the state of the item it showed before.
     */
    @Override
    public void bind(final AbstractFeedItem item) {
        super.bind(item);

        if (item instanceof AccountSummaryFeedItem) {
            final AccountSummaryFeedItem summaryFeedItem = (AccountSummaryFeedItem) item;

            displayText.setSemiBoldText(summaryFeedItem.getAccountStatusDisplayText());

            amountDueText.setText(summaryFeedItem.getAmountDueDisplayText());

            // Null, empty or whitespace-only text hides the row entirely rather than showing an
            // empty line.
            if (StringUtils2.isNullOrWhiteSpace(summaryFeedItem.getRecentPaymentDisplayText())) {
                recentPaymentText.setVisibility(View.GONE);
            } else {
                recentPaymentText.setVisibility(View.VISIBLE);
                recentPaymentText.setText(summaryFeedItem.getRecentPaymentDisplayText());
                // The branded positive color is applied only when the session has a context with
                // an organization. Otherwise the text keeps whatever color it already had.
                if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
                    IPETheme theme = SessionManager.get().getContext().getOrganization().getTheme();
                    recentPaymentText.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR));
                }
            }

            serviceAreaText.setText(summaryFeedItem.getServiceAreaDisplayText());

            // Same rule as the recent payment row: blank billing-system text hides the view.
            if (StringUtils2.isNullOrWhiteSpace(summaryFeedItem.getBillingSystemDisplayText())) {
                billingSystemText.setVisibility(View.GONE);
            } else {
                billingSystemText.setVisibility(View.VISIBLE);
                billingSystemText.setText(summaryFeedItem.getBillingSystemDisplayText());
            }

            guarantorText.setText(summaryFeedItem.getGuarantorDisplayText());

            ImageSource imageSrc;
            ImageLoaderImageView.ImageProcessor processor;
            // With no logo URL, a local icon is shown with -20 px padding on each side, tinted with
            // the branded tint color when the session has a context and an organization.
            if (StringUtils2.isNullOrWhiteSpace(summaryFeedItem.getServiceAreaLogoUrl())) {
                imageSrc = HomePageImages.getMenuImageSource(getContext(), summaryFeedItem.getServiceAreaLogoIconKey());
                processor = new ImageLoaderImageView.ImageProcessor() {
                    @Override
                    public Drawable processImage(BitmapDrawable drawable) {
                        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
                            IPETheme theme = SessionManager.get().getContext().getOrganization().getTheme();
                            int tintColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
                            UiHelpers.colorifyDrawable(drawable, tintColor);
                        }
                        return drawable;
                    }
                };
                logoImageView.setPadding(-20, -20, -20, -20);
            } else {
                // With a logo URL, the image is loaded from that URL with no tinting processor.
                imageSrc = new ImageDataSource() {
                    @NonNull
                    @Override
                    public String getImageURL() {
                        return summaryFeedItem.getServiceAreaLogoUrl();
                    }
                };
                processor = null;
                // Padding is reset to 0 here because a recycled view may still carry the -20
                // padding set for a local icon.
                logoImageView.setPadding(0, 0, 0, 0);
            }
            logoImageView.setImage(imageSrc, null, null, null, processor);

            // Visibility is set on every bind, so a reused cell cannot keep a watermark from an
            // earlier item.
            if (!summaryFeedItem.shouldShowWatermark()) {
                watermarkView.setVisibility(View.GONE);
            } else {
                watermarkView.setVisibility(View.VISIBLE);
            }
        }
    }
}
