package epic.mychart.android.library.healthsummary;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;

public class WebViewRefreshHandler extends MyChartWebFragmentDefaultHandler {
    @Override
    public boolean supportsH2GLaunchContext() {
        return false;
    }

    private void sendRefreshBroadcast(@NonNull MyChartWebViewFragment fragment) {
        // The context is null when the fragment is not attached, and the broadcast is skipped
        // then.
        if (fragment.getContext() != null) {
            // Receivers must register for this exact action string to be refreshed.
            Intent intent = new Intent("MyChartWebViewFragmentManager.ACTION_REFRESH");
            LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Called when the fragment is detached
     * @param fragment the fragment being detached
     */
    @Override
    public void onDetach(@NonNull MyChartWebViewFragment fragment) {
        sendRefreshBroadcast(fragment);

        // now that we've sent the refresh broadcast. Let's allow the super class to finish any other work.
        super.onDetach(fragment);
    }

}
