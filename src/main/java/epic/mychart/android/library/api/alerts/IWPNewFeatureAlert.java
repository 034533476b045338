package epic.mychart.android.library.api.alerts;

/**
 * An alert that introduces a new feature.
 */
public interface IWPNewFeatureAlert extends IWPAlert
{
    /**
     * The features a new-feature alert can introduce.
     */
    enum WPAPINewFeatureKey
    {
        HappyTogether,
        FamilyAccess
    }

    WPAPINewFeatureKey getNewFeatureKey();
}
