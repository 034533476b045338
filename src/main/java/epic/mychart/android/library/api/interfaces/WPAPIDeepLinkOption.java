package epic.mychart.android.library.api.interfaces;

/**
 * Launch options of a deep link that apps can read.
 */
public enum WPAPIDeepLinkOption
{
    /**
     * The link switches to the person it names before it runs.
     */
    SwitchPersonContext
}
