/*
 * Builds the GET request that downloads one message attachment. The URL is the Epic attachment
 * endpoint for epicAttachmentId when that id is non-null, and the shared BFF attachment endpoint
 * otherwise. Epic messages in the SENT or INBOX folder get a lowercase "type" query parameter.
 * Every request carries headers naming the attachment, the message and the system, plus session
 * and environment headers. Response data validation is always requested.
 */
package org.kp.m.messages.business.bff;

import java.util.Locale;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.commons.util.StringUtil2;
import org.kp.app.messages.SystemType;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.user.UserProfile2;

public class AttachmentDownloadConfig extends TimeoutRequestConfig {

	public AttachmentDownloadConfig(String attachmentName,
		String attachmentId,
		String epicAttachmentId,
		String messageId,
		SystemType systemType,
		String relId,
		String messageFolderType,
		ResponseConverter converter,
		EnvironmentUrls environmentUrls,
		UserProfile2 userProfile) {
		super(BaseRequestConfig.REQUEST_TYPE.GET, epicAttachmentId != null ? environmentUrls.buildGetMessageEpicAttachmentUrl(epicAttachmentId) : environmentUrls.getMessageCenterBffUrlGetMessageAttachment(), converter);

		if (SystemType.EPIC == systemType && "SENT".equalsIgnoreCase(messageFolderType)) {
			// The SENT folder maps to "outbox". Locale.ROOT keeps the lowercasing independent of
			// the device language. Kana messages and any other folder send no type parameter.
			addParam("type", "OUTBOX".toLowerCase(Locale.ROOT));
		} else if (SystemType.EPIC == systemType && "INBOX".equalsIgnoreCase(messageFolderType)) {
			addParam("type", "INBOX".toLowerCase(Locale.ROOT));
		}
		addRequestHeaders(messageId, systemType, attachmentId, attachmentName, relId, environmentUrls, userProfile);
	}

	@Override
	public boolean getRequiresDataValidation() {
		return true;
	}

	/**
	 * Final because the constructor calls it.
	 */
	public final void addRequestHeaders(String messageId, SystemType systemType, String attachmentId, String attachmentName,
		String relId, EnvironmentUrls environmentUrls, UserProfile2 userProfile) {
		addHeader("X-AttachmentName", attachmentName);
		addHeader("x-attachmentID", attachmentId);
		addHeader("X-MessageID", String.valueOf(messageId));
		// Any system type other than EPIC, null included, is reported as KANA.
		addHeader("X-systemID", systemType == SystemType.EPIC ? "EPIC" : "KANA");
		addHeader("X-CorrelationID", KpSessionManager.getInstance().getCorrelationID());
		addHeader("Cookie", KpSessionManager.getInstance().getEmptyToken());
		addHeader("x-set-cookie", "false");
		// The relationship header is sent only when relId is present and is not the user's own
		// guid; userProfile must be non-null in that case.
		if (!StringUtil2.isKpNull(relId) && !relId.equals(userProfile.getGuid())) {
			addHeader("X-relId", relId);
		}
		if (systemType == SystemType.EPIC) {
			// This also reads userProfile, so it must be non-null for every Epic request.
			addHeader("X-region", userProfile.getRegion());
		}
		RequestExtKt.addEnvHeader(this, environmentUrls);
	}

}
