/*
 * Extends the questionnaire web view handler so that, when its web fragment detaches, it sends two
 * local broadcasts, a refresh and then a questionnaires-complete event, before the inherited
 * detach handling runs. Launches outside the app stay disallowed.
 */
package com.brivitra.patientengagement.questionnaires;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;

/**
 * Version of {@link QuestionnairesWebViewFragmentManager} that broadcasts a refresh and a
 * questionnaires-complete event when detached.
 */
public class QuestionnairesAnswerWebViewFragmentManager extends QuestionnairesWebViewFragmentManager {

    @Override
    public boolean allowLaunchOutsideApp() {
        return false;
    }

    /**
     * Nothing is sent if the fragment has no context, because the broadcast manager needs one.
     */
    public final void broadcastRefresh(MyChartWebViewFragment fragment) {
        if (fragment.getContext() != null) {
            Intent refreshIntent = new Intent("MyChartWebViewFragmentManager.ACTION_REFRESH");
            LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(refreshIntent);
        }
    }

    public final void broadcastQuestionnairesComplete(MyChartWebViewFragment fragment) {
        if (fragment.getContext() != null) {
            Intent intent = new Intent("IQuestionnairesComponentAPI.ACTION_QUESTIONNAIRES_COMPLETE");
            LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Order matters: both broadcasts go out before the superclass detach logic, and each is
     * skipped on its own when the fragment no longer has a context.
     */
    @Override
    public void onDetach(@NonNull MyChartWebViewFragment fragment) {
        broadcastRefresh(fragment);
        broadcastQuestionnairesComplete(fragment);
        super.onDetach(fragment);
    }
}
