/*
 * Loads immunizations and, when enabled, screenings for the health summary list, then merges them
 * into one item list. loadItems clears the loaded flags and starts both fetches. Each success
 * callback stores its list, sets its flag and calls updateListIfLoaded, which builds the list only
 * after both flags are set. Screenings come first in the merged list, and a marker item is added
 * at the end when there are screenings but no immunizations.
 */
package epic.mychart.android.library.healthsummary;

import android.view.View;

import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.webapp.WebLoginHelper;

import java.util.ArrayList;
import java.util.List;

public class HealthSummaryFragment2 extends HealthSummaryFragment<HealthSummaryItem>
{
    private List<Immunization> immunizations;
    private List<Screening> screenings;

    /**
     * Each flag becomes true once its fetch has succeeded or, for screenings, was skipped.
     */
    private boolean screeningsLoaded = false;
    private boolean immunizationsLoaded = false;

    /**
     * Check to see if all data is loaded before making the update call
     */
    private void updateListIfLoaded()
    {
        // Either fetch may finish first, so the list is built only after both have reported; the
        // first callback to arrive does nothing here.
        if (immunizationsLoaded && screeningsLoaded)
        {
            List<HealthSummaryItem> allItems = new ArrayList<>();

            if (getScreenings() != null)
            {
                allItems.addAll(getScreenings());
            }

            if (getImmunizations() != null)
            {
                allItems.addAll(getImmunizations());
            }

            // With screenings but no immunizations, a marker item is added after the screenings;
            // the adapter shows the no-immunizations notice for any item that is neither an
            // immunization nor a screening.
            if (hasScreeningsOnly())
            {
                allItems.add(new EmptyHealthSummaryItem());
            }

            // The items are set before updateView runs, so the refresh uses the merged list.
            setItems(allItems);
            setItemType(HealthSummaryItem.class);
            super.updateView();
        }
    }

    public final List<Immunization> getImmunizations()
    {
        return immunizations;
    }

    public final List<Screening> getScreenings() { return screenings; }

    private boolean hasScreeningsOnly() {
        return getScreenings() != null
                && getScreenings().size() != 0
                && (getImmunizations() == null || getImmunizations().size() == 0);
    }

    public final void setImmunizations(List<Immunization> newImmunizations)
    {
        immunizations = newImmunizations;
    }

    public final void setScreenings(List<Screening> screeningsIn) {
        screenings = screeningsIn;
    }

    @Override
    public int getEmptyMessageResId()
    {
        return R.string.wp_immunizations_empty;
    }

    @Override
    public void loadItems()
    {
        // Cleared on every load, so a refresh waits for new screenings instead of reusing an
        // earlier result.
        screeningsLoaded = false;

        boolean isJumpEnabled = WebLoginHelper.isMobileOptimizedJumpEnabled(SessionUtil.isProxyLogin());
        boolean isScreeningsFeatureEnabled = SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.SCREENINGS);

        // Screenings are fetched only when both the mobile jump and the screenings feature are on;
        // otherwise the flag is set right away, so immunizations alone complete the list.
        if (isJumpEnabled && isScreeningsFeatureEnabled) {
            HealthSummaryLoader.fetchScreenings(new HealthSummaryLoader.ScreeningsCallback() {
                @Override
                public void onSuccess(List<Screening> screenings) {
                    screeningsLoaded = true;
                    setScreenings(screenings);
                    updateListIfLoaded();
                }

                @Override
                public void onError(WebServiceException serverError) {
                    // getView is null once the fragment's view is gone, and then no snackbar is
                    // shown; the flag stays false, so this load does not rebuild the list.
                    View hostView = getView();
                    if (hostView != null) {
                        ThemeUtils.showServerErrorSnackbar(hostView);
                    }
                }
            });
        } else {
            // Fall back to just loading immunizations.
            screeningsLoaded = true;
        }

        // Load immunizations
        immunizationsLoaded = false;
        // immunizationsLoaded is cleared just before this fetch starts, so the merge waits for
        // this result.
        HealthSummaryLoader.fetchImmunizations(new HealthSummaryLoader.ImmunizationsCallback()
        {
            @Override
            public void onSuccess(List<Immunization> immunizations)
            {
                immunizationsLoaded = true;
                setImmunizations(immunizations);
                updateListIfLoaded();
            }

            @Override
            public void onError(ServiceError serverError)
            {
                View hostView = getView();

                if (hostView != null)
                {
                    ThemeUtils.showServerErrorSnackbar(hostView);
                }
            }
        });
    }

    @Override
    public BaseHealthSummaryAdapter<HealthSummaryItem> createAdapter() {
        // The adapter wraps the fragment's current item list.
        return new HealthSummaryAdapter(getContext(), getItems());
    }
}
