package com.brivitra.patientengagement.core.session;

/**
 * Callback for the success or failure of switching between organizations.
 */
public interface OrgSwitchCallback {
    /**
     * @param wasSuccessful  whether or not the switching operation was successful
     */
    public void orgToOrgResult(boolean wasSuccessful);

}
