/*
 * Builds a GET request for one message's details. The constructor splits the message path into a
 * mailbox id and a relationship id, then adds headers and query parameters that depend on the
 * system type and the folder. The fields must be set before addRequestHeaders and addRequestParams
 * run, because both methods read them.
 */
package org.kp.m.messages.data.http.bff.requests;

import androidx.annotation.NonNull;

import java.util.List;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.domain.models.user.ProxyManager;
import org.kp.app.messages.SystemType;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.commons.http.config.TimeoutRequestConfig;

public class MessageDetailBffRequest extends TimeoutRequestConfig {

    private SystemType mSystemType;
    private String mFolder;
    private String mRelId = null;
    private String mMailboxId = null;
    private boolean attachment;

    public MessageDetailBffRequest(@NonNull ResponseConverter converter,
                                   SystemType systemType, int contextId, List<String> messagePath,
                                   String folder, boolean isAttachmentPresentMessageDetails,
                                   EnvironmentUrls environmentUrls, ProxyManager proxyManager) {
        super(BaseRequestConfig.REQUEST_TYPE.GET, environmentUrls.getMessageCenterBffUrlGetMessageDetails(contextId), converter);
        mSystemType = systemType;
        mFolder = folder;
        // messagePath must hold at least two entries: index 0 is the mailbox id and index 1 is the
        // relationship id of the member the message belongs to.
        mMailboxId = messagePath.get(0);
        attachment = isAttachmentPresentMessageDetails;
        // A message whose relationship id equals the signed-in member's own proxy id is marked
        // "self". For such a message no X-relId header is sent, and the member parameter carries
        // "self".
        if (!proxyManager.getSelfProxy().getRelationshipId().equals(messagePath.get(1))) {
            mRelId = messagePath.get(1);
        } else {
            mRelId = "self";
        }
        addRequestHeaders(environmentUrls);
        addRequestParams();
    }

    public final void addRequestHeaders(EnvironmentUrls environmentUrls) {
        addHeader("X-Correlationid", KpSessionManager.getInstance().getCorrelationID());
        RequestExtKt.addActiveActiveToken(this, KpNetworkConfig2.getInstance());
        RequestExtKt.addEnvHeader(this, environmentUrls);
        if (mRelId != "self") {
            addHeader("X-relId", mRelId);
        }
        if (mSystemType == SystemType.KANA && !StringUtil2.isKpNull(mMailboxId)) {
            addHeader("X-mailboxId", mMailboxId);
        } else if (mSystemType == SystemType.EPIC && mFolder.equalsIgnoreCase("SENT")) {
            if (StringUtil2.isKpNull(mMailboxId)) {
                mMailboxId = "OUTBOX";
            }
            addHeader("X-mailboxId", mMailboxId);
        }
    }

    public final void addRequestParams() {
        if (mSystemType == SystemType.KANA) {
            addParam("messagetype", "KANA");
        } else if (mSystemType == SystemType.EPIC) {
            addParam("messagetype", "EPIC");
        }
        // mRelId is null only when the path's relationship id was null and so differed from the
        // self id; in that case no member parameter is sent.
        if (mRelId != null) {
            addParam("member", mRelId);
        }
        addParam("folder", mFolder);
        addParam("hasAttachment", String.valueOf(attachment));
    }

    @Override
    public boolean getRequiresDataValidation() {
        return true;
    }
}
