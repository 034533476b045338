package epic.mychart.android.library.api.interfaces;

/**
 * A patient the signed-in user can see.
 */
public interface IWPPatient extends IWPPerson
{
}
