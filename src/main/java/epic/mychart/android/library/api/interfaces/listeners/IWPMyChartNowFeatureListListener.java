package epic.mychart.android.library.api.interfaces.listeners;

import epic.mychart.android.library.api.classes.WPAPIError;

import java.util.List;

/**
 * Answer of WPAPIMyChartNow.getMyChartNowFeatureList: the features open to the user, or why there are none.
 */
public interface IWPMyChartNowFeatureListListener {
    void onGetMyChartNowFeatures(List<String> myChartNowFeatures);

    void onNotGetMyChartNowFeaturesWithError(WPAPIError error);
}
