package epic.mychart.android.library.images;

import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.SessionUtil;

/**
 * Checks if the Provider Photo feature is enabled.
 */
public final class ProviderPhotoFeature {

    /**
     * This is the same session feature check that loadProviderPhoto uses to choose the blob path.
     */
    public static boolean isProviderPhotoEnabled(){
        return SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PROVIDER_PHOTOS);
    }
}
