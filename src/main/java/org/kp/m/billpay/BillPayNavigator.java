/*
 * Builds an explicit intent for MyChartBillPayWebActivity with no flags or extras. The caller adds
 * any it needs and starts it.
 */
package org.kp.m.billpay;

import android.content.Context;
import android.content.Intent;

import org.kp.m.billpay.presentation.activity.MyChartBillPayWebActivity;

public abstract class BillPayNavigator implements BillPayConstants {
    public static Intent buildIntentForBillPayWebViewActivity(Context context) {
        return new Intent(context, MyChartBillPayWebActivity.class);
    }
}
