package org.kp.m.domain.models.user;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.domain.models.proxy.ProxyDelegate;
import org.kp.m.domain.models.proxy.ProxyList;

/**
 * Holds the KP user's proxy information and delegate information.
 */

public class ProxyManager {
    /**
     * Volatile, so threads reading this field after clear() see the replacement list.
     */
    public volatile ProxyList kpProxyList;
    public Map delegatesMap = null;
    private Proxy selfProxy = null;

    public ProxyManager() {
        this.kpProxyList = new ProxyList();
        this.delegatesMap = new HashMap();
    }

    /**
     * This method clears the proxies and delegates
     */
    public synchronized void clear() {
        // The old list and map are emptied before they are replaced, so references obtained
        // earlier from getKpProxyList or getDelegatesMap end up empty rather than stale.
        if (kpProxyList != null) {
            kpProxyList.clear();
        }
        if (delegatesMap != null) {
            delegatesMap.clear();
        }
        // Drops the cached self proxy so that getSelfProxy searches again.
        selfProxy = null;
        kpProxyList = new ProxyList();
        delegatesMap = new HashMap();
    }

    /**
     * This method returns the active Proxy list
     */
    public List<Proxy> getActiveProxyList() {
        if (kpProxyList != null) {
            return kpProxyList.getActiveProxyList();
        }
        return null;
    }

    /**
     * This method returns the active Proxy list without self Proxy
     */
    public List<Proxy> getActiveProxyListWithoutSelf() {
        if (kpProxyList != null) {
            return kpProxyList.getActiveProxyListWithoutSelf();
        }
        return null;
    }

    /**
     * The raw map is returned as a typed map, and its values are whatever putDelegate stored.
     */
    public Map<String, List<ProxyDelegate>> getDelegatesMap() {
        return delegatesMap;
    }

    /**
     * This method return Deployment descriptor by Relation ID
     */
    public String getDeploymentDescriptorByRelationshipId(String relationshipId) {
        // Falls back to the self proxy when no proxy has this id or the proxy's descriptor is
        // empty. That path requires a self proxy to exist.
        Proxy proxy = getProxyByRelId(relationshipId);
        if (proxy != null && !proxy.getDeploymentDescriptor().isEmpty()) {
            return proxy.getDeploymentDescriptor();
        }
        return getSelfProxy().getDeploymentDescriptor();
    }

    public ProxyList getKpProxyList() {
        return kpProxyList;
    }

    /**
     * This method returns Proxy by Rel ID
     */
    public Proxy getProxyByRelId(String relationshipId) {
        return kpProxyList.getProxyByRelId(relationshipId);
    }

    /**
     * This method returns Proxy List
     */
    public HashMap<String, Proxy> getProxyList() {
        return kpProxyList.getProxyList();
    }

    /**
     * This method returns Self Proxy
     */
    public Proxy getSelfProxy() {
        // Caches the first "Adult_Self" proxy found. HashMap order is unspecified, so when several
        // exist, any one of them may be chosen. When none is found, the result is null and the
        // search runs again on the next call.
        if (selfProxy == null) {
            Collection<Proxy> proxies = kpProxyList.getProxyList().values();
            for (Proxy proxy : proxies) {
                if (proxy.getRelation().equals("Adult_Self")) {
                    selfProxy = proxy;
                    break;
                }
            }
        }
        return selfProxy;
    }

    /**
     * This method returns Sorted Proxy List
     */
    public List<Proxy> getSortedProxyList() {
        return kpProxyList.getSortedProxyList();
    }

    public void putDelegate(String proxyId, List<ProxyDelegate> delegateList) {
        // Locks on this manager, the same lock that clear() holds while it replaces the map.
        synchronized (this) {
            delegatesMap.put(proxyId, delegateList);
        }
    }

    /**
     * This method set Proxies
     */
    public void setProxies(List<Proxy> proxies) {
        //Maintain Alphabetical order
        Collections.sort(proxies, new Comparator<Proxy>() {
            @Override
            public int compare(Proxy o1, Proxy o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });

        // The caller's list has just been sorted in place by name. Proxies already present are
        // skipped, not replaced, so new ones are added in name order.
        for (Proxy proxy : proxies) {
            if (!kpProxyList.containsProxy(proxy)) {
                kpProxyList.addProxy(proxy);
            }
        }
    }

    /**
     * This method set Self Proxy
     */
    public void setSelfProxy(Proxy proxy) {
        // The cache is set even when the proxy is already in the list. In that case the proxy is
        // not added again.
        this.selfProxy = proxy;
        if (!kpProxyList.containsProxy(proxy)) {
            kpProxyList.addSelfProxy(proxy);
        }
    }
}
