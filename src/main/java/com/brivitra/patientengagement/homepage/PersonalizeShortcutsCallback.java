/*
 * Web fragment handler that, after the default detach handling, asks the home page component to
 * reload its menu and then invalidate its feed, so changes made in the page show up on the home
 * page.
 */
package com.brivitra.patientengagement.homepage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;

public class PersonalizeShortcutsCallback extends MyChartWebFragmentDefaultHandler {
    @Override
    public void onDetach(@NonNull MyChartWebViewFragment myChartWebViewFragment) {
        super.onDetach(myChartWebViewFragment);

        IHomePageComponentAPI homePageComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        Context context = myChartWebViewFragment.getContext();
        // Skips both broadcasts if the fragment is no longer attached to a context or no home page
        // API is registered.
        if (context != null && homePageComponentAPI != null) {
            homePageComponentAPI.notifyReloadMenu(context);
            homePageComponentAPI.notifyFeedInvalidated(context);
        }
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return false;
    }
}
