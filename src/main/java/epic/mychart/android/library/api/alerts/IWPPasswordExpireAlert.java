package epic.mychart.android.library.api.alerts;

/**
 * An alert (PasswordExpireAlert) as the library's API shows it.
 */
public interface IWPPasswordExpireAlert extends IWPAlert
{
    IWPFormattedDate getExpirationDate();
}
