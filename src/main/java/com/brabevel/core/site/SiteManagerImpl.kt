/*
 * Answers site, building and beacon queries from a native object. Each public getter first calls
 * notifySDKUse, then forwards to Multiplatform.call under a string key, passing nativeRef and the
 * query. It wraps each returned CppSharedPtr in a Building, Site or MappedBeacon. Single-item
 * lookups hand one of the Missing classes to orElse, and that class logs a warning and yields
 * null. BaseAdvertiser supplies listener handling, and createNativeListener builds each listener's
 * native side.
 */
package com.brabevel.core.site

import com.brabevel.BaseAdvertiser
import com.brabevel.core.analytics.notifySDKUse
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.MappedBeacon
import com.brabevel.core.management.models.Site
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.internal.orElse

class SiteManagerImpl(cppPtr: CppSharedPtr) : BaseAdvertiser<SiteManager.Listener>(cppPtr),
    SiteManager {

    /**
     * The non-null cast throws if the native call returns null or anything other than a
     * CppSharedPtr.
     */
    override fun createNativeListener(
        cppPtr: CppSharedPtr,
        listener: SiteManager.Listener
    ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("SiteManagerImpl.createNativeListener", arrayOf<Any?>(cppPtr, listener)) as CppSharedPtr

    override fun getBuilding(buildingInternalIdentifier: Int): Building? {
        notifySDKUse()
        return getBuildingFromInternalIdentifier0(
            nativeRef,
            buildingInternalIdentifier
        )?.let { Building(it) }.orElse(MissingBuildingByInternalId(buildingInternalIdentifier))
    }

    /**
     * Arguments travel positionally in an Any? array, and the nullable cast lets a null result
     * reach getBuilding's fallback.
     */
    fun getBuildingFromInternalIdentifier0(
        cppPtr: CppSharedPtr,
        buildingInternalIdentifier: Int
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("SiteManagerImpl.getBuildingFromInternalIdentifier0", arrayOf<Any?>(cppPtr, buildingInternalIdentifier)) as CppSharedPtr?

    override fun getSite(siteInternalIdentifier: Int): Site? {
        notifySDKUse()
        // Every getSite and getBuilding overload wraps a non-null pointer and gives orElse its own
        // Missing class, which carries the queried identifier for the warning.
        return getSiteFromInternalIdentifier0(
            nativeRef,
            siteInternalIdentifier
        )?.let { Site(it) }.orElse(MissingSiteByInternalId(siteInternalIdentifier))
    }

    override fun getBuilding(buildingExternalIdentifier: String): Building? {
        notifySDKUse()
        return getBuildingFromExternalIdentifier0(
            nativeRef,
            buildingExternalIdentifier
        )?.let { Building(it) }
            .orElse(MissingBuildingByExternalId(buildingExternalIdentifier))
    }

    fun getBuildingFromExternalIdentifier0(
        cppPtr: CppSharedPtr,
        buildingExternalIdentifier: String
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("SiteManagerImpl.getBuildingFromExternalIdentifier0", arrayOf<Any?>(cppPtr, buildingExternalIdentifier)) as CppSharedPtr?

    override fun getSite(siteExternalIdentifier: String): Site? {
        notifySDKUse()
        return getSiteFromExternalIdentifier0(
            nativeRef,
            siteExternalIdentifier
        )?.let { Site(it) }
            .orElse(MissingSiteByExternalId(siteExternalIdentifier))
    }

    fun getSiteFromExternalIdentifier0(
        cppPtr: CppSharedPtr,
        siteInternalIdentifier: String
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("SiteManagerImpl.getSiteFromExternalIdentifier0", arrayOf<Any?>(cppPtr, siteInternalIdentifier)) as CppSharedPtr?

    override fun getMappedBeacons(siteId: Int, buildingId: Int, levelId: Int): Set<MappedBeacon>? {
        notifySDKUse()
        // A null native array gives null rather than an empty set, and toSet drops beacons that
        // compare equal.
        return getMappedBeacons0(
            nativeRef,
            siteId,
            buildingId,
            levelId
        )?.map { MappedBeacon(it) }?.toSet()
    }

    /**
     * The buildingId and levelId from getMappedBeacons arrive here as facilityId and level, in
     * that order.
     */
    fun getMappedBeacons0(
        cppPtr: CppSharedPtr,
        siteId: Int,
        facilityId: Int,
        level: Int
    ): Array<CppSharedPtr>? =
        com.brabevel.multiplatform.Multiplatform.call("SiteManagerImpl.getMappedBeacons0", arrayOf<Any?>(cppPtr, siteId, facilityId, level)) as Array<CppSharedPtr>?

    override fun getOutdoorBuilding(): Building? {
        notifySDKUse()
        // If any link in this configuration chain is null, the result is null and no warning is
        // logged.
        return Pointr.getPointr()?.configurationManager?.globalConfiguration?.positionManagerConfiguration
            ?.outdoorFacilityInternalIdentifier
            ?.takeUnless {
                // The INVALID_INTEGER sentinel gives null without any lookup.
                it == PositioningTypes.INVALID_INTEGER
            }?.let {
                // This reuses the internal-identifier lookup, so a missing building logs the
                // MissingBuildingByInternalId warning.
                getBuilding(it)
            }
    }

    fun getSiteFromInternalIdentifier0(
        cppPtr: CppSharedPtr,
        siteInternalIdentifier: Int
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("SiteManagerImpl.getSiteFromInternalIdentifier0", arrayOf<Any?>(cppPtr, siteInternalIdentifier)) as CppSharedPtr?

    override fun getSites(): Set<Site> {
        notifySDKUse()
        // A null array makes the chain null before orElse, and NoSitesFallback yields an empty
        // set; the !! asserts that the final value is non-null.
        return getSites0(nativeRef)?.map {
            Site(it)
        }?.toSet().orElse(NoSitesFallback.instance)!!
    }


    fun getSites0(cppPtr: CppSharedPtr): Array<CppSharedPtr>? =
        com.brabevel.multiplatform.Multiplatform.call("SiteManagerImpl.getSites0", arrayOf<Any?>(cppPtr)) as Array<CppSharedPtr>?

    override fun removeListener0(
        cppPtr: CppSharedPtr,
        listenerPtr: CppSharedPtr
    ) {
        com.brabevel.multiplatform.Multiplatform.call("SiteManagerImpl.removeListener0", arrayOf<Any?>(cppPtr, listenerPtr))
    }
    /**
     * The companion initializer loads the multiplatform library when SiteManagerImpl is first
     * initialized, before any native call here can run.
     */
    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }
}
