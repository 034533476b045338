/*
 * Builds a billing-letters alert from a DummyAlert. The constructor reads the account id and
 * guarantor count from the alert info. getDisplayString combines those two values with the base
 * class count to pick one of three messages. getIntent returns null and getIconResId returns 0, so
 * the alert offers no destination and uses the BILLING_ACCOUNTS_LIST bitmap in place of an icon
 * resource.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPNewBillingLettersAlert;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.TextHelper;

/**
 * An alert informing the patient that they have received one or more letters relating to their bills.
 * <h3>getBitmap()</h3>
 * <p>
 * The bitmap is generated from the BILLING_ACCOUNTS_LIST Springboard entry.
 * </p>
 */
public class NewBillingLettersAlert extends BaseAlert implements IWPNewBillingLettersAlert {

    /**
     * Null when the info has no ACCOUNT entry; a null or empty id makes getDisplayString return an
     * empty string.
     */
    private String accountId;
    /**
     * Boxed so the getter can satisfy a nullable interface, but the constructor always assigns it
     * either a parsed value or 1.
     */
    private Integer guarantorCount;

    /**
     * Creates a new instance of the alert using the given {@link DummyAlert}.
     *
     * @param da The dummy alert to use.
     */
    public NewBillingLettersAlert(@NonNull DummyAlert da) {
        super(da);

        accountId = da.getInfo().getValue(AlertInfo.AlertInfoKey.ACCOUNT);

        if (da.getInfo().getValue(AlertInfo.AlertInfoKey.GUARANTOR_COUNT) != null) {
            // Integer.valueOf throws NumberFormatException on non-numeric text, so a malformed
            // GUARANTOR_COUNT fails construction instead of falling back to 1.
            guarantorCount = Integer.valueOf(da.getInfo().getValue(AlertInfo.AlertInfoKey.GUARANTOR_COUNT));
        } else {
            guarantorCount = 1;
        }
    }

    @Override
    public Intent getIntent(@NonNull Context ctx) {
        return null;
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return BaseFeatureType.BILLING_ACCOUNTS_LIST.getBitmap();
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public boolean isNavigable() {
        return true;
    }

    @Override
    public boolean isUrgent() {
        return true;
    }

    @Nullable
    @Override
    public String getAccountId() {
        return accountId;
    }

    @NonNull
    @Override
    public String getDisplayString(@NonNull Context ctx) {
        Resources res = ctx.getResources();
        int metaDataCount = getCount();

        if (TextHelper.isEmpty(getAccountId())
                || getGuarantorCount() == null) {
            // Checked first, so a missing account id yields "" even when several guarantors are
            // present.
            return "";

        } else if (getGuarantorCount() > 1) {
            // Both numbers are passed as strings; for example, 3 guarantors and 5 letters give the
            // arguments "3" and "5".
            return res.getString(
                    R.string.wp_alert_newbillingletter_multiguarantor,
                    Integer.toString(getGuarantorCount()),
                    Integer.toString(metaDataCount));

        } else {
            // The letter count chooses the plural form and is also the second format argument. For
            // example, a count of 1 selects the singular form with the account id and 1.
            return res.getQuantityString(
                    R.plurals.wp_alert_newbillingletter,
                    metaDataCount,
                    getAccountId(),
                    metaDataCount);
        }
    }

    @Nullable
    @Override
    public Integer getGuarantorCount() {
        return guarantorCount;
    }

    @Override
    public boolean isProxyVisible() {
        return true;
    }
}
