/*
 * Resolves home page images, using the current session organization's base image URL when a
 * session context and organization exist, and null as the base otherwise.
 */
package com.brivitra.patientengagement.homepage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

public abstract class HomePageImages {

    public static ImageSource getMenuImageSource(@NonNull Context context, @NonNull String imagePath) {
        // Uses "menu_healthsummary" as the fallback image name for menu icons.
        return getImageSource(context, imagePath, "menu_healthsummary");
    }

    public static ImageSource getImageSource(@NonNull Context context, @NonNull String imagePath, @NonNull String defaultImageName) {
        String baseImageURL = null;
        if (SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
            baseImageURL = SessionManager.get().getContext().getOrganization().getBaseImageUrlPath();
        }
        return UiHelpers.getImageDataSourceFromImageDescriptor(
                context, imagePath, baseImageURL, defaultImageName, 0);
    }
}
