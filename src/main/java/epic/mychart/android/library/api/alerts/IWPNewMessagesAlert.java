package epic.mychart.android.library.api.alerts;

/**
 * An alert (MessagesAlert) as the library's API shows it.
 */
public interface IWPNewMessagesAlert extends IWPAlert
{
    String getMessageId();

    String getMessageSubject();

    String getProviderName();
}
