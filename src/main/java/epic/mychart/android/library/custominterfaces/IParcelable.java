package epic.mychart.android.library.custominterfaces;

import android.os.Parcelable;

/**
 * A model that is read from the web service XML and travels between screens as a Parcelable.
 */
public interface IParcelable extends Parcelable, IXmlParsable {
}
