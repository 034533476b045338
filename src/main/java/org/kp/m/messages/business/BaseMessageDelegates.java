/*
 * Resolves the signed-in user's relationship id once at construction and builds the list of people
 * who may view an Epic message. Each entry's selected flag comes from isViewerByNameMatch, which
 * compares a name against the message's viewers. Subclasses supply how the message configuration
 * is downloaded.
 */
package org.kp.m.messages.business;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.model.Message;
import org.kp.m.commons.model.Viewer;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.domain.models.proxy.ProxyDelegate;
import org.kp.m.domain.models.proxy.ProxyRelation;
import org.kp.app.messages.IMessageConstant;
import org.kp.m.messages.data.MessageConfigListener;
import org.kp.m.messages.data.model.MessageDelegate;

public abstract class BaseMessageDelegates implements IMessageConstant {

    public static Map messageCache = new HashMap();
    public static Map delegateCache = new HashMap();
    public int counter = 0;
    public String selfRelId = "";

    public BaseMessageDelegates() {
        selfRelId = resolveSelfRelId();
    }

    /**
     * Returns the relationship id of the first self proxy in the session's sorted list, or an
     * empty string when the list is null or has none; it runs in the constructor only, so
     * selfRelId keeps that value.
     */
    public final String resolveSelfRelId() {
        List<Proxy> proxies = KpSessionManager.getInstance().getUserSession().getKpProxyList().getSortedProxyList();
        if (proxies != null) {
            for (Proxy proxy : proxies) {
                if (proxy.isSelf()) {
                    return proxy.getRelationshipId();
                }
            }
        }
        return "";
    }

    public abstract void downloadMessageConfig(MessageConfigListener callback);

    public String getSelfRelId() {
        return selfRelId;
    }

    /**
     * Null or non-Epic messages get an empty list. Otherwise the order is the self entry, then the
     * proxy's delegates except one sharing its relationship id, then the proxy unless it is the
     * user or a child relation. Selection comes from viewer name matches, and the proxy entry is
     * flagged as sender.
     */
    public ArrayList<MessageDelegate> getMessageDelegates(Message message, Proxy proxy) {

        List<ProxyDelegate> delegates = null;
        ArrayList<MessageDelegate> messageDelegates = new ArrayList<>();

        if (message == null || !message.isEpic()) {
            return messageDelegates;
        }

        if (proxy != null) {
            delegates = KpSessionManager.getInstance().getUserSession().getDelegatesMap().get(proxy.getRelationshipId());
        }
        if (KpSessionManager.getInstance().getUserSession().getSelfProxy() != null) {
            MessageDelegate delegate = new MessageDelegate(KpSessionManager.getInstance().getUserSession().getSelfProxy().getName(), true);
            delegate.setSelf(true);
            messageDelegates.add(delegate);
        }
        List<Viewer> viewers = message.getViewers();

        if (delegates != null) {
            boolean isSelected;
            for (ProxyDelegate delegate : delegates) {
                if (!proxy.getRelationshipId().equalsIgnoreCase(delegate.getRelationshipId())) {
                    isSelected = isViewerByNameMatch(viewers, delegate.getName());
                    messageDelegates.add(new MessageDelegate(delegate.getRelationshipId(), delegate.getName(), isSelected));
                }
            }
        }
        if (proxy != null && !ProxyRelation.CHILD.isRelated(proxy.getRelation()) && !proxy.isSelf()) {
            boolean isSelected = isViewerByNameMatch(viewers, proxy.getName());
            MessageDelegate member = new MessageDelegate(proxy.getRelationshipId(), proxy.getName(),isSelected);
            member.setSender(true);
            messageDelegates.add(member);
        }

        return messageDelegates;
    }

    @VisibleForTesting
    public static boolean isViewerByNameMatch(List<Viewer> viewers, String delegateName) {
        boolean isSelected = false;
        String delegateDelimiter = "\\s";
        String sdepDelimiter = ",";
        String[] n;

        // A name with a comma splits on commas, any other on single whitespace. Only the first two
        // parts, trimmed, are compared, and a viewer matches when its name contains both,
        // case-sensitive: "Last, First" gives "Last" and "First", and the viewer "First M Last"
        // matches. A one-word name or an empty viewer list gives false.
        if (delegateName.contains(sdepDelimiter))
            n = delegateName.split(sdepDelimiter);
        else
            n = delegateName.split(delegateDelimiter);

        for (Viewer viewer : viewers) {
            if (n.length > 1) {
                String first = n[0];
                String last = n[1];
                if (viewer.getName().contains(first.trim()) && viewer.getName().contains(last.trim())) {
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }
}
