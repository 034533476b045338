/*
 * Phone-link span whose click records an analytics event and opens a call confirmation dialog for
 * the number text under the span. The caller must set context, spannableText, spanStart and
 * spanEnd before any click, since onClick reads all four. The superclass gets a null URL and null
 * underline and bold flags, which leave the default link drawing unchanged.
 */
package org.kp.m.commons.util;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.core.R;

class SpannableTextUtils$2 extends URLSpanUnderline {
    public Context context;
    public SpannableString spannableText;
    public int spanStart;
    public int spanEnd;

    protected SpannableTextUtils$2() {
        super(null, null, null);
    }

    @Override
    public void onClick(View view) {

            AnalyticsManager.INSTANCE.recordClickEvent("appointments:detail:surgical-procedure:phone-number");
            PhoneDialogUtils.buildPhoneCallDialog(context, context.getString(R.string.dialog_call_description), spannableText.subSequence(spanStart, spanEnd).toString(), context.getString(org.kp.m.commons.R.string.dialog_call), context.getString(org.kp.m.commons.R.string.dialog_cancel),
                    context.getString(org.kp.m.commons.R.string.dialog_call), context.getString(org.kp.m.commons.R.string.dialog_cancel));
    }


}
