/*
 * Declares boolean checks on entitlement, proxies and a kill switch for hospital stays, plus a
 * list of entitled Proxy users and a lookup of one adult Proxy by id.
 */
package org.kp.m.dashboard.hospitalstay.usecase;

import java.util.List;

import org.kp.m.domain.models.proxy.Proxy;

public interface HospitalStayUseCase {

    boolean isEntitledForHospitalStay();

    boolean hasProxyOrSelfEntitledToBedside();

    boolean hasBedsideProxies();

    boolean hasOneAdultAtleast();

    boolean isSelfEntitledToBedside();

    List<Proxy> getEntitledUserList();

    boolean checkKillSwitchForHospitalStay();

    Proxy getBedsideEntitledAdultProxyByRelationId(String id);
}
