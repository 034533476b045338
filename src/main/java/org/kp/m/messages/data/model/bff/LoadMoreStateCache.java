/*
 * Remembers, per proxy and per message system, whether more messages can be loaded, keeping
 * separate maps for the inbox and sent lists. keyFor turns a proxy id and system type into the map
 * key, and the getter, remover and setter pick the sent map or the inbox map from the search
 * target. Every map access goes through the shared lock object.
 */
package org.kp.m.messages.data.model.bff;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.model.Message;
import org.kp.app.messages.SystemType;

public class LoadMoreStateCache {
    public Map inboxLoadMoreStates = new ConcurrentHashMap();
    public Map sentLoadMoreStates = new ConcurrentHashMap();
    public Object lock = new Object();

    /**
     * Appends the system to the pid, for example pid 123 with EPIC gives 123@EPIC; any system
     * other than KANA or EPIC yields null.
     */
    public final String keyFor(SystemType systemType, String pid) {
        if (SystemType.KANA.equals(systemType)) {
            return pid + "@KANA";
        } else if (SystemType.EPIC.equals(systemType)) {
            return pid + "@EPIC";
        }
        return null;
    }

    public LoadMoreState getInboxLoadMoreStateForProxy(String proxyPid,SystemType systemType,Message.SearchTargetType searchTargetType) {
        if (proxyPid == null) {
            // A null proxy id means the session's self proxy, whose relationship id becomes the
            // key pid.
            proxyPid = KpSessionManager.getInstance().getUserSession().getSelfProxy().getRelationshipId();
        }
        synchronized (lock) {
            if (Message.SearchTargetType.SENT.equals(searchTargetType)) {
                return (LoadMoreState)this.sentLoadMoreStates.get(keyFor(systemType,proxyPid));
            }
            return (LoadMoreState)this.inboxLoadMoreStates.get(keyFor(systemType,proxyPid));
        }
    }

    public void removeLoadMoreState(String proxyPid, SystemType systemType,Message.SearchTargetType searchTargetType) {
        synchronized (lock) {
            if (Message.SearchTargetType.SENT.equals(searchTargetType)) {
                this.sentLoadMoreStates.remove(keyFor(systemType,proxyPid));
            } else {
                this.inboxLoadMoreStates.remove(keyFor(systemType,proxyPid));
            }
        }

    }

    public void setMessagesLoadMoreState(String proxyPid, SystemType systemType,Message.SearchTargetType searchTargetType, boolean hasMoreMessages) {
        // Reuses the stored state object when one exists, so the flag change below updates that
        // entry in place before it is put back.
        LoadMoreState loadMoreState = getInboxLoadMoreStateForProxy(proxyPid,systemType,searchTargetType);
        if (loadMoreState == null) {
            loadMoreState = new LoadMoreState();
        }
        loadMoreState.setHasMoreMessages(hasMoreMessages);
        String key = keyFor(systemType,proxyPid);
        if (key != null) {
            synchronized (lock) {
                // Only INBOX writes to the inbox map; every other target, including SENT, writes
                // to the sent map.
                if (Message.SearchTargetType.INBOX.equals(searchTargetType)) {
                    this.inboxLoadMoreStates.put(key, loadMoreState);
                } else {
                    this.sentLoadMoreStates.put(key, loadMoreState);
                }
            }
        }
    }

    public class LoadMoreState {
        public boolean hasMore = false;

        /**
         * returns true if more messages can be loaded. false otherwise
         */
        public boolean hasMoreMessages() {
            return hasMore;
        }

        public void setHasMoreMessages(boolean hasMore) {
            this.hasMore = hasMore;
        }
    }
}
