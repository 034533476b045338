package epic.mychart.android.library.api.alerts;

/**
 * An alert (HealthRemindersAlert) as the library's API shows it.
 */
public interface IWPHealthRemindersAlert extends IWPAlert
{
    String getHealthReminderName();
}
