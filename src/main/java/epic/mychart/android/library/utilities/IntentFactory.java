package epic.mychart.android.library.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;

import epic.mychart.android.library.pushnotifications.NotificationActivity;

import java.util.Map;

/**
 * Builds the intents the library starts: an address to view, and the notification screen that
 * handles a tapped notification.
 */
public final class IntentFactory {

    static final String EXTRA_ORG_ID = "epic.mychart.android.library.utilities.NotificationUtil#orgid";
    static final String EXTRA_WPR_ID = "epic.mychart.android.library.utilities.NotificationUtil#wprid";

    private IntentFactory() {
    }

    /** Views the address (of the MIME type, when one is given) in whatever app handles it. */
    public static Intent createViewIntent(Uri uri, @Nullable String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (mimeType != null) {
            intent.setDataAndType(uri, mimeType);
        } else {
            intent.setData(uri);
        }
        return intent;
    }

    /** Opens the notification screen for the organization (and person, when one is named). */
    public static Intent createNotificationIntent(Context context, @Nullable String orgId, @Nullable String wprId) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra(EXTRA_ORG_ID, orgId);
        if (wprId != null && !wprId.isEmpty()) {
            intent.putExtra(EXTRA_WPR_ID, wprId);
        }
        return intent;
    }

    /** Opens the notification screen with the data the pushed message carried. */
    public static Intent createRemoteMessageIntent(Context context, RemoteMessage remoteMessage) {
        Intent intent = new Intent(context, NotificationActivity.class);
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }
}
