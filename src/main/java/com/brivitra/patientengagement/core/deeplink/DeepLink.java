package com.brivitra.patientengagement.core.deeplink;

import com.brivitra.patientengagement.core.model.OrganizationDetails;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Interface for DeepLinks.
 */
public interface DeepLink extends Serializable {
    /**
     * Returns the Url of this DeepLink
     *
     * @return The Url.
     */
    String getUrl();

    /**
     * Sets the external {@link OrganizationDetails} for this DeepLink.
     *
     * @param orgInfo The {@link OrganizationDetails}.
     */
    void setExternalOrgInfo(OrganizationDetails orgInfo);

    /**
     * Retrieves the launch options for this DeepLink.
     *
     * @return The LaunchOptions.
     */
    public Set<DeepLinkOption> getLaunchOptions();

    /**
     * Retrieves the params for this DeepLink.
     *
     * @return The params.
     */
    public Map<DeepLinkParam, Object> getParams();

    /**
     * Sets the launch options that getLaunchOptions reports.
     */
    void setOptions(Set<DeepLinkOption> options);

    /**
     * Param values are plain Objects. Since DeepLink is Serializable, they need to be serializable
     * too for the DeepLink to serialize.
     */
    void setParams(Map<DeepLinkParam, Object> params);

    /**
     * Returns a copy of this DeepLink with the new Url.
     * @param newUrl The new Url.
     * @return A copy of this DeepLink, using newUrl.
     */
    public DeepLink copyWithNewUrl(String newUrl);
}
