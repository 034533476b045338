/*
 * Shows a premium billing summary. The account status (in semi-bold), the amount due and the
 * coverage are always filled in; the due date, invoice, delinquency and auto-pay rows appear only
 * when their text is not blank. Every optional row's visibility is set on each bind, so a reused
 * cell keeps no rows from an earlier item. findViews must run first, because bind writes to the
 * fields it sets.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.PremiumBillingFeedItem;

/**
 * A class that represents the Premium Billing Feed Cell.
 */
public class PremiumBillingFeedCell extends FeedCell {

    private TextView amountDueText;
    private TextView coverageText;
    private TextView invoiceText;
    private TextView dueDateText;
    private TextView delinquencyText;
    private TextView autoPayText;
    private ImageView autoPayIcon;
    private ImageView watermarkIcon;


    public PremiumBillingFeedCell(@NonNull Context context) {
        super(context);
    }

    public PremiumBillingFeedCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PremiumBillingFeedCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof PremiumBillingFeedItem) {
            PremiumBillingFeedItem billingItem = (PremiumBillingFeedItem) item;
            // displayText comes from the base cell; the status uses its semi-bold setter.
            displayText.setSemiBoldText(billingItem.getAccountStatusDisplayText());
            amountDueText.setText(billingItem.getAmountDueDisplayText());

            // Null or whitespace-only text hides the row; otherwise the row is shown with that
            // text.
            if (StringUtils2.isNullOrWhiteSpace(billingItem.getDueDateDisplayText())) {
                dueDateText.setVisibility(GONE);
            } else {
                dueDateText.setVisibility(VISIBLE);
                dueDateText.setText(billingItem.getDueDateDisplayText());
            }
            coverageText.setText(billingItem.getCoverageDisplayText());

            if (StringUtils2.isNullOrWhiteSpace(billingItem.getInvoiceDisplayText())) {
                invoiceText.setVisibility(GONE);
            } else {
                invoiceText.setVisibility(VISIBLE);
                invoiceText.setText(billingItem.getInvoiceDisplayText());
            }

            if (StringUtils2.isNullOrWhiteSpace(billingItem.getDelinquencyText())) {
                delinquencyText.setVisibility(GONE);
            } else {
                delinquencyText.setVisibility(VISIBLE);
                delinquencyText.setText(billingItem.getDelinquencyText());
            }

            // This local variable shadows the field of the same name, hence the this. prefix on
            // the views. The auto-pay text and icon are always hidden or shown together.
            String autoPayText = billingItem.getAutoPayInfo();
            if (StringUtils2.isNullOrWhiteSpace(autoPayText)) {
                this.autoPayText.setVisibility(GONE);
                this.autoPayIcon.setVisibility(GONE);
            } else {
                this.autoPayText.setVisibility(VISIBLE);
                this.autoPayIcon.setVisibility(VISIBLE);
                this.autoPayText.setText(autoPayText);
            }


            // The watermark depends only on the item's flag, not on any text.
            if (!billingItem.shouldShowWatermark()) {
                watermarkIcon.setVisibility(GONE);
            } else {
                watermarkIcon.setVisibility(VISIBLE);
            }
        }
    }


    @Override
    public void findViews() {
        // Runs the base lookup before finding this cell's eight views.
        super.findViews();
        amountDueText = findViewById(R.id.wp_premium_amount);
        coverageText = findViewById(R.id.wp_coverage);
        invoiceText = findViewById(R.id.wp_invoice);
        dueDateText = findViewById(R.id.wp_due_date);
        delinquencyText = findViewById(R.id.wp_delinquency);
        autoPayText = findViewById(R.id.wp_feed_autopay_display_string);
        autoPayIcon = findViewById(R.id.wp_feed_autopay_icon);
        watermarkIcon = findViewById(R.id.wp_watermark);
    }
}
