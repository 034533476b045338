/*
 * Contract for the proxy provider: the authority, the content URI with the proxy path that
 * ProxyProvider matches, and a default projection of nine columns at positions 0 to 8, led by
 * proxy_id.
 */
package org.kp.m.commons.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content Provider contract for Proxy data
 *
 */
public interface ProxyContract {
    String authority = ProviderAuthorities.proxyAuthority;

    interface ProxyColumns extends BaseColumns {
        /**
         * The content:// style URI for proxies
         */
        Uri contentUri = Uri.parse("content://" + ProxyContract.authority + "/" + "proxy");

        String[] defaultProjection = {"proxy_id", // 0
                "name", // 1
                "relation", // 2
                "relationship_id", // 3
                "status", // 4
                "to_date", // 5
                "type", // 6
                "from_date", // 7
                "deployment_descriptor", // 8
        };
    }
}
