package epic.mychart.android.library.community;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Tells the landing (home) screen that its content changed (written from its caller, the linked
 * accounts screen, which sends "-1" after an organization is linked): the value goes out as a
 * local broadcast, ACTION with EXTRA_VALUE.
 */
public final class LandingEvent {
    public static final String ACTION = "epic.mychart.android.library.community.LandingEvent#update";
    public static final String EXTRA_VALUE = "epic.mychart.android.library.community.LandingEvent#value";

    private static LandingEvent instance;

    private final Context context;

    private LandingEvent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new LandingEvent(context);
        }
    }

    public static LandingEvent getInstance() {
        return instance;
    }

    public void update(String value) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION).putExtra(EXTRA_VALUE, value));
    }
}
