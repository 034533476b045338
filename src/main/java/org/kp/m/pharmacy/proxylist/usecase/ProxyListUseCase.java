/*
 * Declares two synchronous calls: one returns ProxyListContent, the other a list of PharmacyProxy
 * entries.
 */
package org.kp.m.pharmacy.proxylist.usecase;

import java.util.List;

import org.kp.m.pharmacy.data.model.PharmacyProxy;
import org.kp.m.pharmacy.data.model.aem.ProxyListContent;

public interface ProxyListUseCase {
    ProxyListContent getProxyListContent();
    List<PharmacyProxy> fetchProxies();

}
