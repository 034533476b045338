package com.brivitra.patientengagement.authentication.utilities;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.models.RestrictedAccessToken;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * Manages storage and retrieval of a user's RestrictedAccess Token.
 */
public abstract class RestrictedAccessTokenUtilities {

	/**
	 * Reads the RestrictedAccess token from device storage.
	 *
	 * @return A RestrictedAccessToken, or null if one was not available.
	 */
	@Nullable
	public static RestrictedAccessToken getToken(IAuthenticationComponentAPI.RestrictedAccessTokenType type) {
		// Without a registered MyChartRef component nothing can be read, so this returns null, the
		// same as having no stored token.
		IMyChartRefComponentAPI myChartRefAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
		if (myChartRefAPI == null) {
			return null;
		}
		// Each key is read with the same boolean flag it was written with in storeToken: true for
		// the token, false for username and orgId.
		String rawToken = myChartRefAPI.getDeviceStoredString(getTokenKey(type), true);
		String username = myChartRefAPI.getDeviceStoredString(getUsernameKey(type), false);
		String orgId = myChartRefAPI.getDeviceStoredString(getOrgIdKey(type), false);
		// All three values must be non-blank. A partial set, such as a token with a blank orgId,
		// counts as no token.
		if (!StringUtils2.isNullOrWhiteSpace(rawToken) && !StringUtils2.isNullOrWhiteSpace(username) && !StringUtils2.isNullOrWhiteSpace(orgId)) {
			return new RestrictedAccessToken(type, rawToken, username, orgId);
		}
		return null;
	}


	/**
	 * Saves the new RestrictedAccess token for the current user to device storage.
	 * The method first sets up the device for encryption, then stores the token encrypted.
	 *
	 * @param context              {@link Context} Context used to set up encryption
	 * @param restrictedAccessToken {@link String} The RestrictedAccess token to store.
	 */
	public static void storeToken(Context context,
								  IAuthenticationComponentAPI.RestrictedAccessTokenType type,
								  String restrictedAccessToken,
								  String username,
								  String orgId) throws Exception {
		IMyChartRefComponentAPI myChartRefAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
		if (myChartRefAPI == null) {
			return;
		}
		// Setup runs before any write. If setup or a write throws, the exception propagates and
		// any earlier writes remain, leaving a partial set that getToken treats as no token.
		myChartRefAPI.setupDeviceForEncryption(context);
		myChartRefAPI.setDeviceStoredString(restrictedAccessToken, getTokenKey(type), true);
		myChartRefAPI.setDeviceStoredString(username, getUsernameKey(type), false);
		myChartRefAPI.setDeviceStoredString(orgId, getOrgIdKey(type), false);
	}

	/**
	 * Checks to see if we have a valid RestrictedAccess token stored on the device
	 *
	 * @param orgId If this is a not null or empty, compares the value to the token
	 * @return True if a matching token is stored; otherwise, false.
	 */
	public static boolean hasValidToken(IAuthenticationComponentAPI.RestrictedAccessTokenType type, String orgId) {
		IMyChartRefComponentAPI myChartRefAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
		if (myChartRefAPI == null) {
			return false;
		}
		RestrictedAccessToken token = RestrictedAccessTokenUtilities.getToken(type);
		if (token == null || !token.hasValues()) {
			return false;
		}
		// A blank orgId matches a stored token from any organization.
		if (StringUtils2.isNullOrWhiteSpace(orgId)) {
			return true;
		}
		return StringUtils2.isEqual(token.getOrgId(), orgId);
	}

	public static String getTokenKey(IAuthenticationComponentAPI.RestrictedAccessTokenType type) {
		// Each key ends with "#" plus the type's value plus "#", so each token type has its own
		// slot. For example, a value of X gives "...#restricted_access_tokens#X#". Changing these
		// strings leaves previously stored values unreachable.
		return "com.brivitra.patientengagement.authentication.utilities.RestrictedAccessTokenUtilities.#restricted_access_tokens#" + type.getValue() + "#";
	}

	public static String getOrgIdKey(IAuthenticationComponentAPI.RestrictedAccessTokenType type) {
		return "com.brivitra.patientengagement.authentication.utilities.RestrictedAccessTokenUtilities.#restricted_access_token_orgid#" + type.getValue() + "#";
	}

	public static String getUsernameKey(IAuthenticationComponentAPI.RestrictedAccessTokenType type) {
		return "com.brivitra.patientengagement.authentication.utilities.RestrictedAccessTokenUtilities.#restricted_access_token_username#" + type.getValue() + "#";
	}

	public static void clearToken(IAuthenticationComponentAPI.RestrictedAccessTokenType type) {
		// The in-memory session is cleared first and for every type. This happens even when the
		// stored values cannot be removed because the component is missing.
		RestrictedAccessState.getInstance().clear();
		IMyChartRefComponentAPI myChartRefAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
		if (myChartRefAPI == null) {
			return;
		}
		myChartRefAPI.removeDeviceStoredString(getTokenKey(type));
		myChartRefAPI.removeDeviceStoredString(getUsernameKey(type));
		myChartRefAPI.removeDeviceStoredString(getOrgIdKey(type));
	}
}
