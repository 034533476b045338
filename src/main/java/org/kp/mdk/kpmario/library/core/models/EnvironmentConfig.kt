package org.kp.mdk.kpmario.library.core.models;

import java.io.Serializable;

/**
 * Extends Serializable, so any object an implementation holds in a field must be serializable too,
 * or writing it throws NotSerializableException.
 */
public interface EnvironmentConfig3 extends Serializable {

    String getHost();

    String getEnvironmentTitle();

    ApigeeValue getApigee();

    PexipValue getPexipValue();

    String getContentURL();

    String getExtras();

    int getDisplayIconRes();

    boolean getUsesProdUrl();

    boolean getCanBeSelected();

    boolean getHasBffUrls();

    String getSelfServiceBaseURL();

    String getSpanishWebURL();

    String getEnglishWebURL();

    String getBffBaseUrl();

    String getBffUnAuthenticatedBaseUrl();

    String getBffClientId();

    String getPingFederateBaseURL();

    String getBaseURL();

    String getUrlPathParam();

    boolean isLocal();

    String getDmcLogoBaseUrl();

    String getEnvironmentHeaderValue();

    String getUisEnvironmentHeaderValue();

    boolean isProdEnvironment();

    FssoUrls getFssoUrls();

    String getKeepAliveURL();
}
