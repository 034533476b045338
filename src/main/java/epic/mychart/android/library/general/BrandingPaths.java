package epic.mychart.android.library.general;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * The paths of the organization's branding assets (its logo) under the branding image directory,
 * when the server looks them up.
 */
public class BrandingPaths implements Serializable {

    @Nullable
    private final String logoPath;

    public BrandingPaths(@Nullable String logoPath) {
        this.logoPath = logoPath;
    }

    @Nullable
    public String getLogoPath() {
        return logoPath;
    }
}
