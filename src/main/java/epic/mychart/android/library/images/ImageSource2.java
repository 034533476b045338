package epic.mychart.android.library.images;

import epic.mychart.android.library.sharedmodel.OrganizationInfo;

/**
 * A provider's photo: loaded from the blob service (by the provider's SER id and organization) when
 * that is enabled, else from its address.
 */
public interface ImageSource2 extends LoadedImage {
    boolean isBlobEnabled();

    String getSerId();

    OrganizationInfo getOrganizationInfo();
}
