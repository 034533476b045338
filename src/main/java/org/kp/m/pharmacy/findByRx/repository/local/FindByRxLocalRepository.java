/*
 * Declares local storage for the find-by-Rx flow: building and reading back a someone-else proxy
 * entry, and listing prescription details for a relId and proxyId pair.
 */
package org.kp.m.pharmacy.findByRx.repository.local;

import java.util.List;

import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;

public interface FindByRxLocalRepository {

    void createSomeoneElseProxyItem(String userName);

    Proxy getSomeoneElseProxyModel();

    List<PrescriptionDetails> retrieveRxByRelId(String relId, String proxyId);
}
