/*
 * Wraps a balance-due alert. The constructor copies the amount, account ID and an overdue flag
 * from the alert's info. getDisplayString chooses between overdue and regular plural text built
 * from those values. The alert always reports itself as navigable and urgent, opens the billing
 * screen through BillingUtils, and BaseAlert.isHidden hides it for proxy logins.
 */
package epic.mychart.android.library.alerts.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertInfo;
import epic.mychart.android.library.api.alerts.IWPBillingBalanceDueAlert;
import epic.mychart.android.library.billing.BillingUtils;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

/**
 * Alert for notifying the user that they have a remaining balance due for their visits.
 */
public class BillingBalanceDueAlert extends BaseAlert implements IWPBillingBalanceDueAlert
{
    private String balanceDue;
    private String accountId;
    private Boolean isOverdue;

    public BillingBalanceDueAlert(@NonNull DummyAlert alert)
    {
        super(alert);
        balanceDue = alert.getInfo().getValue(AlertInfo.AlertInfoKey.AMOUNT_DUE);
        accountId = alert.getInfo().getValue(AlertInfo.AlertInfoKey.ACCOUNT);
        // The overdue flag depends only on whether TextHelper.isEmpty considers the IS_OVERDUE
        // value empty, not on what the text says.
        isOverdue = !(TextHelper.isEmpty(alert.getInfo().getValue(AlertInfo.AlertInfoKey.IS_OVERDUE)));
    }

    @Override
    public Intent getIntent(@NonNull Context context)
    {
        return BillingUtils.createIntent(context, this);
    }

    @Override
    @Nullable
    public Bitmap getBitmap()
    {
        return BaseFeatureType.BILLING_ACCOUNTS_LIST.getBitmap();
    }

    @Override
    public int getIconResId()
    {
        return R.drawable.branding_springboard_billing;
    }

    @Override
    public boolean isNavigable()
    {
        return true;
    }

    @Override
    public boolean isUrgent()
    {
        return true;
    }

    @Override
    public String getAccountId() { return accountId; }

    @Override
    public @Nullable String getBalanceDue() {return balanceDue; }

    @Override
    public @NonNull String getDisplayString(@NonNull Context context)
    {
        int count = getCount();
        // Only a single alert needs both the account and the balance; with a count of 2 the text
        // is built even if either one is empty.
        if (count == 1 && (TextHelper.isEmpty(getAccountId()) || TextHelper.isEmpty(getBalanceDue())))
            return "";
        // Both formats receive the balance, account and count in the same order, so only the
        // resource differs. An overdue count-1 alert with balance "40.00" and account "A1" uses
        // the overdue plural with ("40.00", "A1", 1).
        if (getIsOverdue())
            return TextHelper.getQuantityStringBidi(context, R.plurals.wp_alert_billingbalancedue_overdue, count, getBalanceDue(), getAccountId(), count);
        else
            return TextHelper.getQuantityStringBidi(context, R.plurals.wp_alert_billingbalancedue, count, getBalanceDue(), getAccountId(), count);
    }

    @Override
    @Nullable
    public boolean getIsOverdue()
    {
        return isOverdue;
    }

    @Override
    public boolean isProxyVisible()
    {
        return SessionUtil.isProxyLogin();
    }
}
