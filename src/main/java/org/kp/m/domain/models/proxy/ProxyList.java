package org.kp.m.domain.models.proxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Raw lists that hold Proxy objects only. The caches are built lazily, and clear() and addProxy()
 * reset them.
 */
public class ProxyList
{
    public List proxies = null;			// List of proxies vector
	public long createdTimeMillis = 0; // time stamp for creating this object
	public List activeProxyCache = null;	// cache for active proxy list. 
	public List activeProxyWithoutSelfCache = null;	// cache for active proxy list without self
	
    public ProxyList()
    {
    	createdTimeMillis = new Date().getTime();		// save the current time
    	proxies = new ArrayList<>();
    }

	/**
	 * add an active, non-self proxy to the list
	 */
	public void addProxy(Proxy proxy) {
		// Throws if status or relation is null. Adding a proxy resets caches that were
		// already built.
		if (proxy.getStatus().toUpperCase(Locale.getDefault()).equals("ACTIVE") &&
    			!proxy.getRelation().toUpperCase(Locale.getDefault()).equals("ADULT_SELF")) {
    		proxies.add(proxy);
    		activeProxyCache = null;
    		activeProxyWithoutSelfCache = null;
    	}
    }

	public void addSelfProxy(Proxy proxy) {
		// Keeps at most one ADULT_SELF entry. Later self proxies are ignored.
		if ("ADULT_SELF".equals(proxy.getRelation().toUpperCase(Locale.getDefault()))){
			for (Object p : proxies) {
				if ("ADULT_SELF".equals(((Proxy)p).getRelation().toUpperCase(Locale.getDefault()))) {
					return;//self already added
				}
			}
    		proxies.add(proxy);
    	}
    }
    
	// clear all proxies and clear cache
	public void clear() {
		proxies.clear();
		activeProxyCache = null;
		activeProxyWithoutSelfCache = null;
	}

    public boolean containsProxy(Proxy proxy) {
        return proxies.contains(proxy);
    }

    // return the synchronized cached active proxy list
    public synchronized List<Proxy> getActiveProxyList() {
		// Synchronized, but addProxy and clear are not.
		if (activeProxyCache == null) {
			activeProxyCache = new ArrayList<Proxy>();
			for (Object p : proxies) {
				if (((Proxy) p).getStatus().toUpperCase(Locale.getDefault()).equals("ACTIVE")) {
					activeProxyCache.add((Proxy) p);
				}
			}
		}
		return activeProxyCache;
	}

	// return the synchronized cached active proxy list without self
	public synchronized List<Proxy> getActiveProxyListWithoutSelf() {
		if (activeProxyWithoutSelfCache == null) {
			List<Proxy> activeProxies = getActiveProxyList();
			activeProxyWithoutSelfCache = new ArrayList<Proxy>();
			for (Proxy p : activeProxies) {
				if (!p.isSelf()) {
					activeProxyWithoutSelfCache.add(p);
				}
			}
		}
		return activeProxyWithoutSelfCache;
	}

	public Proxy getProxyByName(String name) {
		for (Object p : proxies) {
			// Throws if a stored proxy has a null name.
			if (((Proxy)p).getName().equals(name) || ((Proxy)p).isYourName(name)) {
				return (Proxy) p;
			}
		}
		return null;
	}
	
    public Proxy getProxyByRelId( String relId ) {
        for ( Object p : proxies ) {
            if ( ((Proxy)p).getRelationshipId().equals( relId ) )
                return (Proxy)p;
        }

        return null;
    }

    public HashMap<String, Proxy> getProxyList() {
        HashMap<String, Proxy> activeProxies = new HashMap<String, Proxy>();
        for (Object p : proxies) {
            if (((Proxy) p).getStatus().toUpperCase(Locale.getDefault()).equals("ACTIVE")) {
                // Keyed by relationshipId. With duplicate ids, the last active proxy wins.
                activeProxies.put(((Proxy) p).getRelationshipId(), ((Proxy) p));
            }
        }
        return activeProxies;
    }

    public List<Proxy> getSortedProxyList() {
        // Returns the live backing list in insertion order. No sorting happens here.
        return proxies;
    }
    
	@Override
	public String toString() {
		return "KpProxyList [mProxyList=" + proxies + ", m_iCurrentTime="
				+ createdTimeMillis + "]";
	}
}
