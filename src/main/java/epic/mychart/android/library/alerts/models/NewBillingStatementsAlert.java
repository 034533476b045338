package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.alerts.AlertDateFormatter;
import epic.mychart.android.library.api.alerts.IWPFormattedDate;
import epic.mychart.android.library.api.alerts.IWPNewBillingStatementsAlert;
import epic.mychart.android.library.billing.BillingUtils;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

/**
 * An alert informing the patient that they have received one or more billing statements.
 * <h3>getBitmap()</h3>
 * <p>
 * The bitmap is generated from the BILLING_ACCOUNTS_LIST Springboard entry.
 * </p>
 */
public class NewBillingStatementsAlert extends BaseAlert implements IWPNewBillingStatementsAlert {

    private String accountId;
    private AlertDateFormatter statementDate;
    /**
     * A primitive int, so getGuarantorCount boxes it and never returns null.
     */
    private int guarantorCount;

    /**
     * Creates a new instance of the alert using the given {@link DummyAlert}.
     *
     * @param ctx    Context to use.
     * @param alert The dummy alert to use.
     */
    public NewBillingStatementsAlert(@NonNull Context ctx, @NonNull DummyAlert alert) {
        super(alert);

        accountId = alert.getInfo().getValue(AlertInfo.AlertInfoKey.ACCOUNT);
        statementDate = AlertDateFormatter.create(ctx, alert);

        // A missing count defaults to one guarantor. A non-numeric value makes Integer.valueOf
        // throw NumberFormatException here.
        if (alert.getInfo().getValue(AlertInfo.AlertInfoKey.GUARANTOR_COUNT) != null) {
            guarantorCount = Integer.valueOf(alert.getInfo().getValue(AlertInfo.AlertInfoKey.GUARANTOR_COUNT));
        } else {
            guarantorCount = 1;
        }
    }

    @Override
    public Intent getIntent(@NonNull Context ctx) {
        return BillingUtils.getStatementIntent(ctx, this);
    }

    @Nullable
    @Override
    public Bitmap getBitmap() {
        return BaseFeatureType.BILLING_ACCOUNTS_LIST.getBitmap();
    }

    @Override
    public int getIconResId() {
        return R.drawable.branding_springboard_billing;
    }

    @Override
    public boolean isNavigable() {
        return false;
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

        // A missing account id, a missing statement date, or more than one guarantor all skip the
        // per-account plural string.
        if (TextHelper.isEmpty(getAccountId()) || getStatementDate() == null ||
                getGuarantorCount() > 1) {
            if (getGuarantorCount() > 1) {
                // Several guarantors take priority over a missing account or date. For example, 2
                // guarantors and 4 statements pass "2" and "4".
                return res.getString(
                        R.string.wp_alerts_newstatement_multiguarantor,
                        Integer.toString(getGuarantorCount()),
                        Integer.toString(metaDataCount));
            } else {
                // Reached only with one guarantor and a missing account id or statement date. This
                // text carries no arguments.
                return res.getString(R.string.wp_alerts_newstatement_2010);
            }

        } else {
            // The statement count picks the plural form. The AlertDateFormatter object itself is a
            // format argument, so the shown date depends on how the string formats it.
            return res.getQuantityString(
                    R.plurals.wp_alerts_newstatement,
                    metaDataCount,
                    getStatementDate(),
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
        // Follows the current session's proxy login state rather than anything in the alert.
        return SessionUtil.isProxyLogin();
    }

    @Nullable
    @Override
    public IWPFormattedDate getStatementDate() {
        return statementDate;
    }
}
