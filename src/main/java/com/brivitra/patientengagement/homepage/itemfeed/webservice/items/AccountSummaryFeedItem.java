/*
 * Holds one billing account's summary strings as Gson reads them from the keys in the annotations,
 * and names the account summary layout for its cell. Every field is returned as received; a key
 * missing from the JSON leaves its getter returning null.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * A billing account's summary: status, amount due, recent payment, guarantor and service area.
 */
public class AccountSummaryFeedItem extends FeedItem {
    @SerializedName("AccountStatusDisplayText")
    private String _accountStatusDisplayText;

    @SerializedName("AmountDueDisplayText")
    private String _amountDueDisplayText;

    @SerializedName("BillingSystemDisplayText")
    private String _billingSystemDisplayText;

    @SerializedName("GuarantorDisplayText")
    private String _guarantorDisplayText;

    @SerializedName("RecentPaymentDisplayText")
    private String _recentPaymentDisplayText;

    @SerializedName("ServiceAreaDisplayText")
    private String _serviceAreaDisplayText;

    /**
     * The service area logo arrives both as an icon key and as a URL; nothing here chooses between
     * them.
     */
    @SerializedName("ServiceAreaLogoIconKey")
    private String _serviceAreaLogoIconKey;

    @SerializedName("ServiceAreaLogoURL")
    private String _serviceAreaLogoUrl;

    public String getAccountStatusDisplayText() {
        return _accountStatusDisplayText;
    }

    public String getAmountDueDisplayText() {
        return _amountDueDisplayText;
    }

    public String getBillingSystemDisplayText() {
        return _billingSystemDisplayText;
    }

    public String getGuarantorDisplayText() {
        return _guarantorDisplayText;
    }

    public String getRecentPaymentDisplayText() {
        return _recentPaymentDisplayText;
    }

    public String getServiceAreaDisplayText() {
        return _serviceAreaDisplayText;
    }

    public String getServiceAreaLogoIconKey() {
        return _serviceAreaLogoIconKey;
    }

    public String getServiceAreaLogoUrl() {
        return _serviceAreaLogoUrl;
    }

    /**
     * Overrides FeedItem's layout id so this kind gets the account summary cell; shouldShowSideBar
     * is not overridden here and is inherited.
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_account_summary;
    }
}
