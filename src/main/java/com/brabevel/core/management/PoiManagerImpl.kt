/*
 * Implements the point-of-interest queries by forwarding each one to a native manager through
 * Multiplatform.call, keyed by a string that names a private helper. Every public method first
 * calls notifySDKUse. A private helper then passes the inherited nativeRef and the native handle
 * of the site, building, level or location, and casts whatever comes back. Returned handles are
 * wrapped in Poi or PoiContainer, and most lookups log a warning before returning null. Listener
 * registration goes through BaseAdvertiser using the native listener hooks defined here, and the
 * companion loads the native library when the class loads.
 */
package com.brabevel.core.management

import com.brabevel.BaseAdvertiser
import com.brabevel.core.analytics.notifySDKUse
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.poi.models.PoiCategory
import com.brabevel.core.poi.models.PoiContainer
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.internal.orElse

/**
 * cppPoiManager is handed to BaseAdvertiser, and the methods below reach the native manager only
 * through the inherited nativeRef.
 */
internal class PoiManagerImpl(cppPoiManager: CppSharedPtr) : BaseAdvertiser<PoiManager.Listener>(cppPoiManager), PoiManager {

    /**
     * The value is recomputed on each read: the getter calls notifySDKUse and queries the native
     * side again, so every read crosses the bridge.
     */
    override val categories: List<PoiCategory> get() {
        notifySDKUse()

        return getCategories0(nativeRef)
    }

    override fun getAllPoiTypes(site: Site): List<String?>? {
        notifySDKUse()

        // Passes the site's shared-pointer handle. The cast to a list of nullable strings is
        // unchecked, so a wrong element type would only fail where an element is used.
        return getAllPoiTypes0(nativeRef, site.cppSharedPtr)
    }

    override fun getCategories(building: Building): List<PoiCategory> {
        notifySDKUse()

        // getCategories1 is the building-scoped form of getCategories0 and takes the building's
        // handle as a second argument.
        return getCategories1(nativeRef, building.cppSharedPtr)
    }

    override fun getFarthestPoi(locationAware: LocationAware): Poi? {
        notifySDKUse()

        // No warning is logged here: a null handle passes straight through as null, and only a
        // non-null handle is wrapped in a Poi.
        return getFarthestPoi0(nativeRef, locationAware.cppSharedPtr)?.let { Poi(it) }
    }

    override fun getPoiByExternalIdentifier(
        site: Site,
        poiExternalIdentifier: String,
    ): Poi? {
        notifySDKUse()

        val id = getPoiWithExternalIdentifier0(nativeRef, site.cppSharedPtr, poiExternalIdentifier)?.let(::Poi)

        // When the lookup yields nothing, the fallback logs the site and external identifier as a
        // warning and itself returns null, so the caller still gets null.
        return id.orElse {
            Plog.w("Can't find poi for query[siteId = $site and poiExternalIdentifier=$poiExternalIdentifier]")
            null
        }
    }

    override fun getPoiByIdentifier(site: Site, poiIdentifier: String): Poi? {
        notifySDKUse()

        // Same pattern as the external-identifier lookup, but keyed by the internal identifier and
        // routed to a different native helper.
        val identifier = getPoiWithIdentifier0(nativeRef, site.cppSharedPtr, poiIdentifier)?.let(::Poi)

        return identifier.orElse {
            Plog.w("Can't find poi for query[siteId = $site and poiIdentifier=$poiIdentifier]")
            null
        }
    }

    override fun hasContentForSite(site: Site): Boolean {
        notifySDKUse()
        // Unlike the other site queries, this passes the site's integer internalIdentifier rather
        // than its shared-pointer handle.
        return hasContentForSite0(nativeRef, site.internalIdentifier)
    }

    override fun getPois(site: Site): PoiContainer? {
        notifySDKUse()

        // An empty type list goes to the typed overload, which calls notifySDKUse as well, so one
        // call here notifies twice.
        return getPois(site, emptyList())
    }

    override fun getPoisWithName(site: Site, name: String): PoiContainer? {
        notifySDKUse()

        // Name matching happens natively; a null handle is logged with the site and name before
        // null is returned.
        val pois: PoiContainer? = getPoisForSiteWithName0(nativeRef, site.cppSharedPtr, name)?.let(::PoiContainer)

        return pois.orElse {
            Plog.w("getSitesForSite($site, $name) returned null")
            null
        }
    }

    /**
     * Narrows the interface's nullable return to a non-null container by delegating with an empty
     * type list.
     */
    override fun searchPois(site: Site, searchString: String): PoiContainer {
        notifySDKUse()

        return searchPois(site, searchString, emptyList())
    }

    override fun getPois(site: Site, types: List<String?>): PoiContainer? {
        notifySDKUse()

        val pois = getPoisForSite0(nativeRef, site.cppSharedPtr, types)?.let(::PoiContainer)

        return pois.orElse {
            Plog.w("getSitesForSite($site, $types) returned null")
            null
        }
    }

    override fun searchPois(site: Site, searchString: String, types: List<String?>): PoiContainer {
        notifySDKUse()

        // The native result is wrapped without a null check. searchPoisInSite0 casts to a non-null
        // handle, so a null from the native side throws at that cast and never reaches the
        // container.
        return PoiContainer(searchPoisInSite0(nativeRef, site.cppSharedPtr, searchString, types))
    }

    override fun getPois(site: Site, types: List<String?>, shouldSortByProximity: Boolean): PoiContainer? {
        notifySDKUse()

        // Unlike the two-argument overload, this calls a separate native helper that also receives
        // the proximity flag.
        val pois = getPoisForSiteWithShouldSortByProximity0(nativeRef, site.cppSharedPtr, types, shouldSortByProximity)?.let(::PoiContainer)

        return pois.orElse {
            Plog.w("getSitesForSite($site, $types, $shouldSortByProximity) returned null")
            null
        }
    }

    override fun getPois(site: Site, buildingInFocus: Building?, poiCategory: PoiCategory): List<Poi?> {
        notifySDKUse()

        // Returns the native list directly, with no wrapping and no null logging. A null
        // buildingInFocus is forwarded as a null handle, and the category is passed by its cppRef
        // rather than a cppSharedPtr.
        return getPoisForCategory0(nativeRef, site.cppSharedPtr, buildingInFocus?.cppSharedPtr, poiCategory.cppRef)
    }

    override fun getPois(building: Building): PoiContainer? {
        notifySDKUse()

        // Building-scoped counterpart of getPois(site): it delegates to the typed building
        // overload with an empty type list.
        return getPois(building, emptyList())
    }

    override fun getPoisWithName(
        building: Building,
        name: String,
    ): PoiContainer? {
        notifySDKUse()

        val pois: PoiContainer? = getPoisForBuildingWithName0(nativeRef, building.cppSharedPtr, name)?.let(::PoiContainer)

        return pois.orElse {
            Plog.w("getSitesForBuilding($building, $name) returned null")
            null
        }
    }

    /**
     * Returns non-null by delegating to the three-argument building search with an empty type
     * list.
     */
    override fun searchPois(
        building: Building,
        searchString: String,
    ): PoiContainer {
        notifySDKUse()

        return searchPois(building, searchString, emptyList())
    }

    override fun getPois(building: Building, types: List<String?>): PoiContainer? {
        notifySDKUse()

        // A null container handle is logged with the building and types, then null is returned.
        val pois: PoiContainer? = getPoisForBuilding0(nativeRef, building.cppSharedPtr, types)?.let(::PoiContainer)

        return pois.orElse {
            Plog.w("getSitesForBuilding($building, $types) returned null")
            null
        }
    }

    override fun getPois(
        building: Building,
        types: List<String?>,
        shouldSortByProximity: Boolean,
    ): PoiContainer? {
        notifySDKUse()

        // The proximity flag is the last argument to the native helper, and a null handle is
        // logged with all three inputs.
        val pois: PoiContainer? = getPoisForBuildingWithShouldSortByProximity0(nativeRef, building.cppSharedPtr, types, shouldSortByProximity)?.let(::PoiContainer)

        return pois.orElse {
            Plog.w("getSitesForBuilding($building, $types, $shouldSortByProximity) returned null")
            null
        }
    }

    override fun searchPois(
        building: Building,
        searchString: String,
        types: List<String?>,
    ): PoiContainer {
        notifySDKUse()

        // As with the site search, the cast inside searchPoisInBuilding0 is non-null, so a null
        // from the native side throws there.
        return PoiContainer(searchPoisInBuilding0(nativeRef, building.cppSharedPtr, searchString, types))
    }

    override fun getPois(
        level: Level,
    ): PoiContainer? {
        notifySDKUse()

        // Level-scoped form: it delegates to the typed level overload with an empty type list, and
        // that overload calls notifySDKUse again.
        return getPois(level, emptyList())
    }

    override fun getPoisWithName(level: Level, name: String): PoiContainer? {
        notifySDKUse()

        // Level-scoped name lookup; a missing result is logged with the level and name.
        val pois: PoiContainer? = getPoisForLevelWithName0(nativeRef, level.cppSharedPtr, name)?.let(::PoiContainer)

        return pois.orElse {
            Plog.w("getSitesForLevel($level, $name) returned null")
            null
        }
    }

    override fun getPois(
        level: Level,
        types: List<String?>,
    ): PoiContainer? {
        notifySDKUse()

        val pois: PoiContainer? = getPoisForLevel0(nativeRef, level.cppSharedPtr, types)?.let(::PoiContainer)

        // The warning here is a fixed message that carries neither the level nor the types.
        return pois.orElse {
            Plog.w("getSitesForSite(Level) returned null")
            null
        }
    }

    override fun getPois(
        level: Level,
        types: List<String?>,
        shouldSortByProximity: Boolean,
    ): PoiContainer? {
        notifySDKUse()

        // A null handle is logged with the level, types and flag before null is returned.
        val pois: PoiContainer? = getPoisForLevelWithShouldSortByProximity0(nativeRef, level.cppSharedPtr, types, shouldSortByProximity)?.let(::PoiContainer)

        return pois.orElse {
            Plog.w("getSitesForLevel($level, $types, $shouldSortByProximity) returned null")
            null
        }
    }

    /**
     * Each private helper below packs its arguments into an Object array in parameter order and
     * casts the untyped result. The key string, not the Kotlin function name, is what identifies
     * the helper to Multiplatform.call.
     */
    private fun getAllPoiTypes0(
        nativeRef: CppSharedPtr,
        siteCppSharedPtr: CppSharedPtr
    ): List<String?>? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getAllPoiTypes0", arrayOf<Any?>(nativeRef, siteCppSharedPtr)) as List<String?>?

    private fun getCategories0(
        cppSharedPtr: CppSharedPtr
    ): List<PoiCategory> =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getCategories0", arrayOf<Any?>(cppSharedPtr)) as List<PoiCategory>

    private fun getCategories1(
        cppSharedPtr: CppSharedPtr,
        buildingCppSharedPtr: CppSharedPtr
    ): List<PoiCategory> =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getCategories1", arrayOf<Any?>(cppSharedPtr, buildingCppSharedPtr)) as List<PoiCategory>

    /**
     * Returns a nullable handle; the caller wraps it in Poi only when it is present.
     */
    private fun getFarthestPoi0(
        nativeRef: CppSharedPtr,
        locationAware: CppSharedPtr
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getFarthestPoi0", arrayOf<Any?>(nativeRef, locationAware)) as CppSharedPtr?

    private fun getPoiWithExternalIdentifier0(
        cppPoiManager: CppSharedPtr,
        siteCppSharedPtr: CppSharedPtr,
        externalIdentifier: String
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoiWithExternalIdentifier0", arrayOf<Any?>(cppPoiManager, siteCppSharedPtr, externalIdentifier)) as CppSharedPtr?

    private fun getPoiWithIdentifier0(
        cppPoiManager: CppSharedPtr,
        siteCppSharedPtr: CppSharedPtr,
        searchString: String
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoiWithIdentifier0", arrayOf<Any?>(cppPoiManager, siteCppSharedPtr, searchString)) as CppSharedPtr?

    private fun getPoisForBuilding0(
        nativeRef: CppSharedPtr,
        buildingCppSharedPtr: CppSharedPtr,
        types: List<String?>
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForBuilding0", arrayOf<Any?>(nativeRef, buildingCppSharedPtr, types)) as CppSharedPtr?

    private fun getPoisForBuildingWithName0(
        nativeRef: CppSharedPtr,
        buildingCppSharedPtr: CppSharedPtr,
        name: String
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForBuildingWithName0", arrayOf<Any?>(nativeRef, buildingCppSharedPtr, name)) as CppSharedPtr?

    private fun getPoisForBuildingWithShouldSortByProximity0(
        nativeRef: CppSharedPtr,
        buildingCppSharedPtr: CppSharedPtr,
        types: List<String?>,
        shouldSortByProximity: Boolean
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForBuildingWithShouldSortByProximity0", arrayOf<Any?>(nativeRef, buildingCppSharedPtr, types, shouldSortByProximity)) as CppSharedPtr?

    private fun getPoisForCategory0(
        nativeRef: CppSharedPtr,
        siteCppSharedPtr: CppSharedPtr,
        buildingCppSharedPtr: CppSharedPtr?,
        poiCategoryCppSharedPtr: CppSharedPtr
    ): List<Poi?> =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForCategory0", arrayOf<Any?>(nativeRef, siteCppSharedPtr, buildingCppSharedPtr, poiCategoryCppSharedPtr)) as List<Poi?>

    /**
     * Arguments go in the order manager, level handle, types, and the types list is passed as
     * given, even when empty.
     */
    private fun getPoisForLevel0(
        nativeRef: CppSharedPtr,
        levelCppSharedPtr: CppSharedPtr,
        types: List<String?>
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForLevel0", arrayOf<Any?>(nativeRef, levelCppSharedPtr, types)) as CppSharedPtr?

    private fun getPoisForLevelWithName0(
        nativeRef: CppSharedPtr,
        levelCppSharedPtr: CppSharedPtr,
        name: String
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForLevelWithName0", arrayOf<Any?>(nativeRef, levelCppSharedPtr, name)) as CppSharedPtr?

    private fun getPoisForLevelWithShouldSortByProximity0(
        nativeRef: CppSharedPtr,
        levelCppSharedPtr: CppSharedPtr,
        types: List<String?>,
        shouldSortByProximity: Boolean
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForLevelWithShouldSortByProximity0", arrayOf<Any?>(nativeRef, levelCppSharedPtr, types, shouldSortByProximity)) as CppSharedPtr?

    private fun getPoisForSite0(
        nativeRef: CppSharedPtr,
        siteCppSharedPtr: CppSharedPtr,
        types: List<String?>
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForSite0", arrayOf<Any?>(nativeRef, siteCppSharedPtr, types)) as CppSharedPtr?

    private fun getPoisForSiteWithName0(
        nativeRef: CppSharedPtr,
        siteCppSharedPtr: CppSharedPtr,
        name: String
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForSiteWithName0", arrayOf<Any?>(nativeRef, siteCppSharedPtr, name)) as CppSharedPtr?

    private fun getPoisForSiteWithShouldSortByProximity0(
        nativeRef: CppSharedPtr,
        siteCppSharedPtr: CppSharedPtr,
        types: List<String?>,
        shouldSortByProximity: Boolean
    ): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.getPoisForSiteWithShouldSortByProximity0", arrayOf<Any?>(nativeRef, siteCppSharedPtr, types, shouldSortByProximity)) as CppSharedPtr?

    private fun hasContentForSite0(
        cppPoiManager: CppSharedPtr,
        siteId: Int
    ): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.hasContentForSite0", arrayOf<Any?>(cppPoiManager, siteId)) as Boolean

    /**
     * BaseAdvertiser hook that asks the native side to create a listener for the given Kotlin
     * listener and returns that native listener's handle.
     */
    public override fun createNativeListener(
        nativeRef: CppSharedPtr,
        listener: PoiManager.Listener
    ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.createNativeListener", arrayOf<Any?>(nativeRef, listener)) as CppSharedPtr

    /**
     * Matching removal hook; it takes a native listener handle of the kind createNativeListener
     * returns, not the Kotlin listener.
     */
    override fun removeListener0(nativeRef: CppSharedPtr, listener: CppSharedPtr) {
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.removeListener0", arrayOf<Any?>(nativeRef, listener))
    }
    private fun searchPoisInBuilding0(
        cppPoiManager: CppSharedPtr,
        buildingCppSharedPtr: CppSharedPtr,
        searchString: String,
        types: List<String?>
    ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.searchPoisInBuilding0", arrayOf<Any?>(cppPoiManager, buildingCppSharedPtr, searchString, types)) as CppSharedPtr

    private fun searchPoisInSite0(
        cppPoiManager: CppSharedPtr,
        siteCppSharedPtr: CppSharedPtr,
        searchString: String,
        types: List<String?>
    ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("PoiManagerImpl.searchPoisInSite0", arrayOf<Any?>(cppPoiManager, siteCppSharedPtr, searchString, types)) as CppSharedPtr

    private companion object {

        /**
         * A companion object is initialized along with its containing class, so the native library
         * is loaded before any instance can make a call.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }
}
