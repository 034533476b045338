package epic.mychart.android.library.api.alerts;

/**
 * An alert (UpdateNotificationPreferencesAlert) as the library's API shows it.
 */
public interface IWPUpdateNotificationPreferencesAlert extends IWPAlert
{
    String getEmail();

    String getPhoneNumber();
}
