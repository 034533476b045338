package epic.mychart.android.library.springboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Drops the springboard's cached data that a broadcast says is out of date: the campaigns of the
 * patient named in a campaigns refresh, the care team after a community connection update or a
 * care team reload, so the next springboard request loads them again.
 */
public class SpringboardBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("WPCampaigns.PatientCampaignsRefresh".equals(action)) {
            if (intent.hasExtra("patient_intent_index_key")) {
                SpringboardDataCache.clearCampaigns(intent.getIntExtra("patient_intent_index_key", 0));
            }
        } else if ("epic.mychart.android.library.utilities.COMMUNITY_CONNECTION_UPDATE".equals(action)
                || "epic.mychart.android.library.utilities.CARE_TEAM_WIDGET_NEED_RELOADED".equals(action)) {
            SpringboardDataCache.clearProviders();
        }
    }
}
