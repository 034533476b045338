/*
 * Carries one premium billing card of the home page item feed: Gson fills the seven string fields
 * from the server's JSON by their serialized names, and the view holder chosen through
 * getViewHolderLayoutId reads them back through the getters. Every value arrives as text, so
 * nothing here computes or parses amounts or dates.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * A premium bill: amount and date due, invoice, coverage, account status, delinquency and autopay.
 */
public class PremiumBillingFeedItem extends FeedItem {
    @SerializedName("AccountStatusDisplayText")
    private String _accountStatusDisplayText;

    @SerializedName("AmountDueDisplayText")
    private String _amountDueDisplayText;

    @SerializedName("AutoPayInfo")
    private String _autoPayInfo;

    @SerializedName("CoverageDisplayText")
    private String _coverageDisplayText;

    /**
     * Any of these strings is null when the reply omits its key, so readers check for null before
     * showing them.
     */
    @SerializedName("DelinquencyText")
    private String _delinquencyText;

    @SerializedName("DueDateDisplayText")
    private String _dueDateDisplayText;

    @SerializedName("InvoiceDisplayText")
    private String _invoiceDisplayText;

    public String getAccountStatusDisplayText() {
        return _accountStatusDisplayText;
    }

    public String getAmountDueDisplayText() {
        return _amountDueDisplayText;
    }

    public String getAutoPayInfo() {
        return _autoPayInfo;
    }

    public String getCoverageDisplayText() {
        return _coverageDisplayText;
    }

    public String getDelinquencyText() {
        return _delinquencyText;
    }

    public String getDueDateDisplayText() {
        return _dueDateDisplayText;
    }

    public String getInvoiceDisplayText() {
        return _invoiceDisplayText;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_premium_billing;
    }
}
