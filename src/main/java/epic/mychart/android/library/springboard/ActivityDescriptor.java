package epic.mychart.android.library.springboard;

import epic.mychart.android.library.api.interfaces.IWPPatient;

/**
 * A springboard entry the server describes (written from its implementer, CustomFeature, and the
 * feature loaders): the address of its image and whether the patient may see it.
 */
public interface ActivityDescriptor extends ActivityItem {
    String getImageUrl();

    boolean isVisibleTo(IWPPatient currentPatient);
}
