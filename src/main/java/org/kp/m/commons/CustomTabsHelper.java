/*
 * Builds custom-tab intents with a shared look and holds the custom-tabs client. A
 * CustomTabsConnection sets that client on connect and clears it on disconnect. Binding starts in
 * setCallbackForCustomTab, which creates that connection. The loader then gets a session once the
 * service connects.
 */
package org.kp.m.commons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import org.kp.m.core.R;
import org.kp.m.core.usersession.usecase.UserSessionService;

public class CustomTabsHelper {
    public CustomTabsClient customTabsClient;

    public static CustomTabsIntent createCustomTabsIntent(Context context, CustomTabsSession session) {
        CustomTabsIntent.Builder builder = createBaseBuilder(context);
        builder.setSession(session);
        return builder.build();
    }

    public static CustomTabsIntent createCustomTabsIntent(Context context) {
        CustomTabsIntent.Builder builder = createBaseBuilder(context);
        return builder.build();
    }

    public static CustomTabsClient getCustomTabsClient(CustomTabsHelper helper) {
        return helper.customTabsClient;
    }

    public static void setCustomTabsClient(CustomTabsHelper helper, CustomTabsClient client) {
        helper.customTabsClient = client;
    }

    /**
     * Every intent built here starts from this builder: a close icon drawn from a drawable
     * resource and a white toolbar as the default color scheme.
     */
    public static CustomTabsIntent.Builder createBaseBuilder(Context context) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.setCloseButtonIcon(drawableToBitmap(ContextCompat.getDrawable(context, R.drawable.ic_close_blue)));
        CustomTabColorSchemeParams defaultColorSchemeParams = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorWhite)).build();
        builder.setDefaultColorSchemeParams(defaultColorSchemeParams);
        return builder;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, so the drawable must be non-null with
        // positive intrinsic width and height; Bitmap.createBitmap throws for zero or negative
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas, or the drawable would draw at whatever bounds it had
        // before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public void setCallbackForCustomTab(CustomTabsUrlLoader mediator,
                                        UserSessionService userSessionService, String url) {
        // The loader must itself be a Context, such as an Activity, or this cast throws
        // ClassCastException.
        Context context = (Context) mediator;

        // Binds only to the com.android.chrome package's service; the URL waits inside the
        // connection until onCustomTabsServiceConnected runs.
        CustomTabsClient.bindCustomTabsService(context,
                "com.android.chrome", new CustomTabsConnection(this, userSessionService, context, mediator, url));
    }
}
