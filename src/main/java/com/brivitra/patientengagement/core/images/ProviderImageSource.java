package com.brivitra.patientengagement.core.images;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.OrganizationDetails;

/**
 * Image source for a provider's photo
 */
public interface ProviderImageSource extends ImageDataSource {

    /**
     * Method providing the provider's id
     * @return a provider ID
     */
    @NonNull
    String getProviderID();

    /**
     * The organization for the provider. May be null.
     * @return the organization for the provider.
     */
    @Nullable
    OrganizationDetails getOrganization();

    /**
     * Whether or not the provider ID is encrypted
     * @return true if the provider ID is encrypted
     */
    boolean isProviderIdEncrypted();

    /**
     * Whether or not the provider image is stored on blob
     * @return true if the image is stored on blob
     */
    boolean hasImageOnBlob();

    /**
     * Determines if two ProviderImageSource point to the same resource - checks by seeing if
     * the provider id, organization, isSerIdEncrypted, and hasImageOnBlob matches
     * @param other - the source to check against
     * @return true if both sources have the same image source, false otherwise
     */
    @Override
    default boolean matchesDataSource (ImageDataSource other) {
        // Anything other than a ProviderImageSource never matches, including a plain URL source
        // for the same image.
        if (!(other instanceof ProviderImageSource)) return false;
        ProviderImageSource img = (ProviderImageSource) other;

        if (!getProviderID().equals(img.getProviderID())) return false;

        // Organizations are compared only when both sides have one. If either is null, the
        // remaining checks alone decide.
        if (getOrganization() != null && img.getOrganization() != null
                && !getOrganization().getOrganizationID().equals(img.getOrganization().getOrganizationID())) {
            return false;
        }

        // Blob and encryption flags must agree, because loading branches on the blob flag and
        // sends the encryption flag with the request.
        if (hasImageOnBlob() != img.hasImageOnBlob()) return false;
        if (isProviderIdEncrypted() != img.isProviderIdEncrypted()) return false;

        return true;
    }

}
