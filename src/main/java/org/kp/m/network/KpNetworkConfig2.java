/*
 * Holds process-wide settings for the network library: API key, app and device identity strings,
 * tokens, cache id, timeout override and the full-trust flag. getInstance lazily creates one
 * shared object; callers set values through configureKpNetworkLib and the setters, then read them
 * through the getters. Unset fields read as null, or false for the trust flag.
 */
package org.kp.m.network;

import androidx.annotation.Nullable;

import org.kp.m.domain.CharArrayUtils;

public class KpNetworkConfig2 implements KpNetworkConfig {

  /**
   * Volatile, so a thread passing getInstance's unlocked first check sees a fully built object.
   */
  public static volatile KpNetworkConfig2 instance;

  /**
   * Holds the caller's array itself, not a copy, so later changes to it by the caller show through
   * getApiKey.
   */
  public char[]  apiKeyChars;
  public String  appName;
  public String  userAgentCategory;
  public String  userAgent;
  public String  osVersion;
  public String  accessToken;
  public Integer httpTimeoutOverride;
  public boolean allowFullTrustMode = false;
  public String  cacheId;
  public String  activeActiveToken;
  public String  userAgentType;


  // Empty constructor as An instance of kp network library can be created through this Constructor.
  public KpNetworkConfig2() {
  }

  /**
   * Checks instance twice, outside and inside the class lock, so getInstance creates only one
   * object when threads race on the first call.
   */
  public static KpNetworkConfig getInstance() {
    if (instance == null) {
      synchronized (KpNetworkConfig2.class) {
        if (instance == null) {
          instance = new KpNetworkConfig2();
        }
      }
    }
    return instance;
  }

  /**
   * Replaces all seven values on each call, including accessToken, which setAccessToken can also
   * change later.
   */
  @Override public void configureKpNetworkLib(char[] apiKeyChars, String appName, String userAgentCategory, String osVersion,
      String userAgentType, String userAgent, String accessToken) {

    this.apiKeyChars = apiKeyChars;
    this.appName = appName;
    this.userAgentCategory = userAgentCategory;
    this.osVersion = osVersion;
    this.userAgentType = userAgentType;
    this.userAgent = userAgent;
    this.accessToken = accessToken;
  }

  @Override
  public void setHttpTimeoutOverride(Integer httpTimeoutOverride) {
    this.httpTimeoutOverride = httpTimeoutOverride;
  }

  @Override public void setAllowFullTrustMode(boolean allowSelfSigned) {
    this.allowFullTrustMode = allowSelfSigned;
  }

  @Override public void setCacheID(@Nullable String cacheId) {
    this.cacheId = cacheId;
  }

  @Override
  public synchronized void setActiveActiveToken(@Nullable String activeActiveToken) {
    this.activeActiveToken = activeActiveToken;
  }

  @Override
  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  /**
   * Builds a new String from the characters on each call, and returns null when
   * CharArrayUtils.isArrayNotNullOrBlank reports the array null or blank.
   */
  @Override public String getApiKey() {
    if (CharArrayUtils.isArrayNotNullOrBlank(apiKeyChars)) {
      return String.copyValueOf(apiKeyChars);
    }
    return null;
  }

  @Override public String getAppName() {
    return appName;
  }

  @Override public String getUserAgentCategory() {
    return userAgentCategory;
  }

  @Override public String getUserAgentType() {
    return userAgentType;
  }

  @Override public String getUserAgent() {
    return userAgent;
  }

  @Override public String getOsVersion() {
    return osVersion;
  }

  @Override public Integer getHttpTimeoutOverride() {
    return httpTimeoutOverride;
  }

  @Override
  public @Nullable String getActiveActiveToken() {
    return activeActiveToken;
  }

  @Override
  public String getAccessToken() {
    return accessToken;
  }

  @Override public String getCacheID() {
    return cacheId;
  }

  @Override public boolean isAllowFullTrustMode() {
    return allowFullTrustMode;
  }
}
