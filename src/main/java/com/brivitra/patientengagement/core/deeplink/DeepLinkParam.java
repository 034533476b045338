package com.brivitra.patientengagement.core.deeplink;

/**
 * Keys of the values a deep link carries besides its URL.
 */
public enum DeepLinkParam {
    AlertProvider,
    Context,
    DataLoader,
    OrgId,
    RemoteOrgId,
    RemoteOrgImageUrl,
    RemoteOrgName,
    WprId
}
