package epic.mychart.android.library.api.alerts;

/**
 * An alert (ProxyAccessExpirationAlert) as the library's API shows it.
 */
public interface IWPProxyAccessExpirationAlert extends IWPAlert
{
    IWPFormattedDate getExpirationDate();
}
