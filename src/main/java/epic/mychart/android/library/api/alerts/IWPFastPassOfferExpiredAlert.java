package epic.mychart.android.library.api.alerts;

/**
 * An alert (FastPassOfferExpiredAlert) as the library's API shows it.
 */
public interface IWPFastPassOfferExpiredAlert extends IWPAlert
{

}
