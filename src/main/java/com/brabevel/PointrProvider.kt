/*
 * Resolves Pointr sites, buildings, levels, POIs and POI categories, and starts path sessions,
 * delivering each result or an error string through Kotlin function callbacks. Public lookups
 * chain: a building, floor or POI request first resolves its site through getSiteByExternalId or
 * getSiteByInternalId, then hands that site to a callback object built with the rest of the
 * request. The blocking work lives in private companion extension functions submitted through the
 * executor's runOnBackground. Each of them queries the SDK first and, on a miss, registers a
 * listener holding a local semaphore, then triggers or awaits loading. It waits up to a configured
 * timeout and queries once more. Calls share no state beyond the executor and the four timeouts
 * fixed at construction.
 */
package com.brabevel

import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.poi.models.PoiCategory
import com.brabevel.core.positioning.model.Location
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.PointrExecutor
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Every companion function here hands onComplete either a result with a null message or a null
 * result with a message, and it does so from inside the block given to runOnBackground, possibly
 * many seconds after the public call returned.
 */
class PointrProvider {
    
    private val executor: PointrExecutor
    /**
     * Each timeout bounds one wait, so a single request can add several of them: with defaults,
     * calculatePathToPoi can wait 20 seconds for a location and then 30 more for path readiness,
     * 50 seconds in total.
     */
    private val locationTimeoutSeconds: Long
    private val pathTimeoutSeconds: Long
    private val siteTimeoutSeconds: Long
    private val poiTimeoutSeconds: Long
    
    init {
        // Read once per provider; if the configuration chain yields null, the Elvis defaults
        // apply, giving waits of 20 s for location, 30 s for path, 60 s for site and 30 s for POI
        // data.
        val configuration = Pointr.getPointr()
            ?.configurationManager
            ?.globalConfiguration
            ?.userInterfaceConfiguration
        
        // Named after this class's fully qualified name, com.brabevel.PointrProvider.
        this.executor = PointrExecutor(PointrProvider::class.java.name)
        this.locationTimeoutSeconds = configuration?.mapWidgetLocationDataTimeoutInSeconds ?: 20L
        this.pathTimeoutSeconds = configuration?.mapWidgetPathDataTimeoutInSeconds ?: 30L
        this.siteTimeoutSeconds = configuration?.mapWidgetSiteDataTimeoutInSeconds ?: 60L
        this.poiTimeoutSeconds = configuration?.mapWidgetPoiDataTimeoutInSeconds ?: 30L
    }
    
    // Waits up to the location timeout for a valid calculated location.
    private val isUserLocationValid: Boolean
        get() {
            // The fast path returns without waiting when the current calculated location is
            // already valid; a null anywhere in the chain counts as not valid and leads to the
            // wait.
            val currentLocationValid = Pointr.getPointr()
                ?.positionManager
                ?.currentCalculatedLocation
                ?.isValid()
            
            if (currentLocationValid == true) {
                return true
            }
            
            // Semaphore(1) followed by acquire leaves zero permits, so the tryAcquire below blocks
            // until something holding the semaphore, such as the listener it is passed to,
            // releases a permit, or until the timeout passes.
            val semaphore = Semaphore(1)
            semaphore.acquire()
            val listener = PositionReadyListener(this, semaphore)
            Pointr.getPointr()?.positionManager?.addListener(listener)
            
            // The listener is removed here only when the wait times out.
            if (!semaphore.tryAcquire(this.locationTimeoutSeconds, TimeUnit.SECONDS)) {
                Pointr.getPointr()?.positionManager?.removeListener(listener)
            }
            
            // Gives the permit back; the semaphore is local to this access, so this has no effect
            // beyond it.
            semaphore.release()
            // The result is re-read from the position manager rather than taken from the listener,
            // so even after a timeout this returns true if the location became valid in the
            // meantime.
            val calculatedLocation = Pointr.getPointr()?.positionManager?.currentCalculatedLocation
            return calculatedLocation?.isValid() == true
        }
    
    // Blocks until the path manager is ready for the site or the path timeout passes.
    private fun waitForPathReady(site: Site) {
        // Zero permits from the start, and a release that happens before tryAcquire is kept as a
        // permit, so an early signal is not lost.
        val semaphore = Semaphore(0)
        // Registered before the readiness check so that an event arriving between the check and
        // the wait can still reach the listener.
        val listener = SiteReadyListener2(site, semaphore)
        Pointr.getPointr()?.pathManager?.addListener(listener)
        
        val isReady = Pointr.getPointr()?.pathManager?.isReadyForSite(site) == true
        if (!isReady) {
            // The tryAcquire result is ignored; the caller retries the path session afterwards and
            // reports failure if it is still null.
            semaphore.tryAcquire(this.pathTimeoutSeconds, TimeUnit.SECONDS)
        }
        
        // Removed whether the wait succeeded, timed out or was skipped because the site was
        // already ready.
        Pointr.getPointr()?.pathManager?.removeListener(listener)
    }
    
    /**
     * Queues calculatePathToLocation on the executor; onComplete receives either the session or an
     * error message from that background task.
     */
    private fun startPathToLocation(
        location: Location,
        site: Site,
        function: Function2<PathSession?, String?, Unit>,
    ) {
        this.executor.runOnBackground {
            calculatePathToLocation(location, site, function)
        }
    }
    
    /**
     * onComplete gets the given poi and site back in every outcome, along with either a session or
     * an error message.
     */
    fun startPathToPoi(
        poi: Poi,
        site: Site,
        onComplete: Function4<PathSession?, Poi?, Site?, String?, Unit>
    ) {
        this.executor.runOnBackground {
            calculatePathToPoi(poi, site, onComplete)
        }
    }
    
    /**
     * Site must be non-null by the time the task runs, because the lookup dereferences it with !!.
     */
    private fun findPoiByInternalIdentifierAsync(
        site: Site?,
        poiInternalIdentifier: String,
        onComplete: Function3<Site?, Poi?, String?, Unit>,
    ) {
        this.executor.runOnBackground {
            lookupPoiByInternalIdentifier(site, poiInternalIdentifier, onComplete)
        }
    }
    
    /**
     * Same precondition as the internal-identifier variant: the lookup applies !! to site.
     */
    private fun findPoiByExternalIdentifierAsync(
        site: Site?,
        poiExternalIdentifier: String,
        onComplete: Function3<Site?, Poi?, String?, Unit>,
    ) {
        this.executor.runOnBackground {
            lookupPoiByExternalIdentifier(site, poiExternalIdentifier, onComplete)
        }
    }
    
    /**
     * Resolves the site by external identifier, then hands it to a PoiSiteCallback built with this
     * provider, the category text and onComplete.
     */
    fun getPoiCategoryBySiteExternalId(
        siteExternalIdentifier: String,
        poiCategoryString: String,
        onComplete: Function3<Site?, PoiCategory?, String?, Unit>,
    ) {
        getSiteByExternalId(siteExternalIdentifier,
            PoiSiteCallback(this, poiCategoryString, onComplete))
    }
    
    /**
     * Like the external variant, but resolves the site by internal id and forwards the result
     * through SiteCallbackForwarder.
     */
    fun getPoiCategoryBySiteInternalId(
        siteInternalId: Int,
        poiCategoryString: String,
        onComplete: Function3<Site?, PoiCategory?, String?, Unit>,
    ) {
        getSiteByInternalId(siteInternalId, SiteCallbackForwarder(this, poiCategoryString, onComplete))
    }
    
    /**
     * The site result goes to SitePathCallback together with the POI external identifier and
     * onComplete.
     */
    fun getPoiByExternalIdentifiers(
        siteExternalIdentifier: String,
        poiExternalIdentifier: String,
        onComplete: Function3<Site?, Poi?, String?, Unit>,
    ) {
        getSiteByExternalId(siteExternalIdentifier,
            SitePathCallback(this, poiExternalIdentifier, onComplete))
    }
    
    /**
     * Only the site lookup runs here; BuildingByExternalIdLookup receives the site result and the
     * building identifier.
     */
    fun getBuildingByExternalIdentifier(
        siteExternalIdentifier: String,
        buildingExternalIdentifier: String,
        onComplete: Function3<Site?, Building?, String?, Unit>,
    ) {
        getSiteByExternalId(siteExternalIdentifier,
            BuildingByExternalIdLookup(onComplete, buildingExternalIdentifier))
    }
    
    /**
     * Only the site lookup runs here; BuildingByInternalIdLookup receives the site result and the
     * building id.
     */
    fun getBuildingByInternalIdentifiers(
        siteInternalId: Int,
        buildingInternalId: Int,
        onComplete: Function3<Site?, Building?, String?, Unit>,
    ) {
        getSiteByInternalId(siteInternalId,
            BuildingByInternalIdLookup(onComplete, buildingInternalId))
    }
    
    fun getFloorByExternalIdentifiers(
        siteExternalIdentifier: String,
        buildingExternalIdentifier: String,
        levelIndex: Int,
        onComplete: Function4<Site?, Building?, Level?, String?, Unit>,
    ) {
        // Two chained lookups: site by external id, then building by external id, with
        // LevelByIndexLookup receiving the building result and the level index.
        getBuildingByExternalIdentifier(siteExternalIdentifier,
            buildingExternalIdentifier,
            LevelByIndexLookup(onComplete, levelIndex))
    }
    
    fun getFloorByInternalIdentifiers(
        siteInternalId: Int,
        buildingInternalId: Int,
        levelIndex: Int,
        onComplete: Function4<Site?, Building?, Level?, String?, Unit>,
    ) {
        // Unlike the external variant, no separate building step runs here; LevelLookupCallback
        // receives the site result with the building id and level index.
        getSiteByInternalId(siteInternalId,
            LevelLookupCallback(onComplete, buildingInternalId, levelIndex))
    }
    
    fun getPoiCategoryForSite(
        site: Site,
        poiCategoryString: String,
        onComplete: Function3<Site?, PoiCategory?, String?, Unit>,
    ) {
        // Skips site resolution and runs the category search directly for a site the caller
        // already holds.
        this.executor.runOnBackground {
            findPoiCategoryOnSite(site, onComplete, poiCategoryString)
        }
    }
    
    fun getPoiByInternalIdentifier(
        siteInternalId: Int,
        poiInternalIdentifier: String,
        onComplete: Function3<Site?, Poi?, String?, Unit>,
    ) {
        // Resolves the site by internal id; PoiLookupCallback then receives it with the POI
        // identifier and onComplete.
        getSiteByInternalId(siteInternalId, PoiLookupCallback(this, poiInternalIdentifier, onComplete))
    }
    
    fun getPoiNearLocation(
        siteInternalId: Int,
        buildingInternalId: Int,
        levelIndex: Int,
        latitude: Double,
        longitude: Double,
        onComplete: Function2<PathSession?, String?, Unit>,
    ) {
        // The named arguments are given out of declaration order but still bind by name. The floor
        // result goes to GeoPointLocationCallback together with the coordinates and this provider,
        // and its onComplete is typed for a path session.
        getFloorByInternalIdentifiers(buildingInternalId = buildingInternalId,
            levelIndex = levelIndex,
            siteInternalId = siteInternalId,
            onComplete = GeoPointLocationCallback(latitude, longitude, this, onComplete))
    }
    
    fun getPathToPoiByInternalIdentifier(
        siteInternalId: Int,
        poiInternalIdentifier: String,
        onComplete: Function4<PathSession?, Poi?, Site?, String?, Unit>,
    ) {
        // Three stages: site, then POI by internal identifier, then PathToPoiByInternalIdCallback,
        // which receives the POI result.
        getPoiByInternalIdentifier(siteInternalId,
            poiInternalIdentifier,
            PathToPoiByInternalIdCallback(this, onComplete))
    }
    
    fun getPathToPoiByExternalIdentifiers(
        siteExternalIdentifier: String,
        poiExternalIdentifier: String,
        onComplete: Function4<PathSession?, Poi?, Site?, String?, Unit>,
    ) {
        // Same shape as the internal-identifier path request, but the site and POI are resolved by
        // external identifiers.
        getPoiByExternalIdentifiers(siteExternalIdentifier,
            poiExternalIdentifier,
            PathToPoiByExternalIdCallback(this, onComplete))
    }
    
    fun getSiteByExternalId(siteExternalIdentifier: String, onComplete: Function2<Site?, String?, Unit>) {
        // Entry point of most chains; the background task may block for up to siteTimeoutSeconds
        // before onComplete runs.
        this.executor.runOnBackground {
            lookupSiteByExternalId(siteExternalIdentifier, onComplete)
        }
    }
    
    fun getSiteByInternalId(siteInternalId: Int, onComplete: Function2<Site?, String?, Unit>) {
        // Same as the external-id lookup, keyed by the integer site id.
        this.executor.runOnBackground {
            lookupSiteByInternalId(siteInternalId, onComplete)
        }
    }

    /**
     * Private extension functions on PointrProvider; as members of its companion they can reach
     * the provider's private executor, timeouts and helpers through the receiver.
     */
    companion object {
        private fun PointrProvider.calculatePathToLocation(
            destLocation: LocationAware,
            site: Site,
            onComplete: Function2<PathSession?, String?, Unit>,
        ) {
            // The first attempt waits for nothing; a non-null session ends the call at once.
            val pathSession = Pointr.getPointr()?.pathManager?.startPathSession(
                listOf<LocationAware>(destLocation)
            )
            
            if (pathSession != null) {
                onComplete.invoke(pathSession, null)
                return
            }
            
            // Can block up to locationTimeoutSeconds, and an invalid location aborts before any
            // path wait.
            if (!this.isUserLocationValid) {
                onComplete.invoke(null, "Current location is not valid")
                return
            }
            
            // Blocks up to pathTimeoutSeconds, then makes exactly one retry; there is no further
            // loop.
            waitForPathReady(site)
            
            val retriedPathSession = Pointr.getPointr()?.pathManager?.startPathSession(
                listOf<LocationAware>(destLocation)
            )
            if (retriedPathSession != null) {
                onComplete.invoke(retriedPathSession, null)
            } else {
                // Null level or building titles are appended as the text null, so lat 1.5 and lon
                // 2.5 with no level gives "Unable to calculate path to lat: 1.5, lon: 2.5 - on
                // level null of building null".
                val builder = StringBuilder("Unable to calculate path to lat: ")
                    .append(destLocation.location.lat)
                    .append(", lon: ")
                    .append(destLocation.location.lon)
                    .append(" - on level ")
                    .append(destLocation.location.level?.title)
                    .append(" of building ")
                    .append(destLocation.location.level?.building?.title)
                
                onComplete.invoke(null, builder.toString())
            }
        }
        
        private fun PointrProvider.calculatePathToPoi(
            poi: Poi,
            site: Site,
            onComplete: Function4<PathSession?, Poi?, Site?, String?, Unit>,
        ) {
            // Same sequence as calculatePathToLocation, with the POI itself as the single
            // destination.
            val pathSession = Pointr.getPointr()?.pathManager?.startPathSession(
                listOf<LocationAware>(poi)
            )
            
            if (pathSession != null) {
                onComplete.invoke(pathSession, poi, site, null)
                return
            }
            
            if (!this.isUserLocationValid) {
                onComplete.invoke(null, poi, site, "Current location is not valid")
                return
            }
            
            this.waitForPathReady(site)
            
            val retriedPathSession = Pointr.getPointr()?.pathManager?.startPathSession(
                listOf<LocationAware>(poi)
            )
            if (retriedPathSession != null) {
                onComplete.invoke(retriedPathSession, poi, site, null)
            } else {
                // The error text uses only the POI name, for example "Unable to calculate path to
                // Reception".
                onComplete.invoke(null,
                    poi,
                    site,
                    "Unable to calculate path to " + poi.name)
            }
        }
        
        private fun PointrProvider.findPoiCategoryOnSite(
            site: Site,
            onComplete: Function3<Site?, PoiCategory?, String?, Unit>,
            poiCategoryString: String,
        ) {
            // Matches categoryName while ignoring case, so "cafe" matches "Cafe"; find returns the
            // first match in list order.
            val poiCategory =
                Pointr.getPointr()?.poiManager?.categories?.find {
                    (it.categoryName).equals(poiCategoryString, ignoreCase = true)
                }
            
            if (poiCategory != null) {
                onComplete.invoke(site, poiCategory, null)
                return
            }
            
            // Acquiring right after construction leaves zero permits, so the wait below blocks
            // until a permit is released or the timeout passes.
            val semaphore = Semaphore(1)
            val listener = CategoryReadyListener(this, poiCategoryString, semaphore)
            semaphore.acquire()
            
            // The listener is added before loadDataForSite so that a load finishing during that
            // call can still signal it.
            Pointr.getPointr()?.dataManager?.addListener(listener)
            
            Pointr.getPointr()?.dataManager?.loadDataForSite(site)
            
            // The tryAcquire result is only logged; the search below runs again whether or not the
            // wait succeeded.
            Plog.v("Status of data manager ready: ${
                semaphore.tryAcquire(this.poiTimeoutSeconds, TimeUnit.SECONDS)
            }")
            
            Pointr.getPointr()?.dataManager?.removeListener(listener)
            
            semaphore.release()
            
            // Only logs a warning, but reading the property can still block up to
            // locationTimeoutSeconds before the final search, and the location plays no part in
            // which category is returned.
            if (!this.isUserLocationValid) {
                Plog.w("Could not get user location, will not sort the pois according to user location.")
            }
            
            // A second search after loading; a hit leaves the whole function through the labelled
            // return.
            Pointr.getPointr()?.poiManager?.categories?.find {
                (it.categoryName).equals(poiCategoryString, ignoreCase = true)
            }?.let {
                onComplete.invoke(site, it, null)
                return@findPoiCategoryOnSite
            }
            
            // Reached only when both searches missed; the site is still passed back.
            onComplete.invoke(site, null, "PoiCategory $poiCategoryString cannot be found")
        }
        
        private fun PointrProvider.lookupPoiByExternalIdentifier(
            site: Site?,
            poiExternalIdentifier: String,
            onComplete: Function3<Site?, Poi?, String?, Unit>,
        ) {
            // site!! throws if site is null while the POI manager is present, and the task then
            // ends without calling onComplete.
            val poi = Pointr.getPointr()?.poiManager?.getPoiByExternalIdentifier(
                site!!,
                poiExternalIdentifier
            )
            
            if (poi != null) {
                onComplete.invoke(site, poi, null)
                return
            }
            
            val semaphore = Semaphore(1)
            // Unlike the internal-id variant, this listener is also given onComplete.
            val listener = PoiExternalIdReadyListener(this, poiExternalIdentifier, onComplete, semaphore)
            semaphore.acquire()
            
            Pointr.getPointr()?.dataManager?.addListener(listener)
            
            // Loading is triggered after the listener is registered, so a completion during this
            // call can still release the semaphore.
            Pointr.getPointr()?.dataManager?.loadDataForSite(site!!)
            Plog.v("Status of data management ready: ${
                semaphore.tryAcquire(this.poiTimeoutSeconds, TimeUnit.SECONDS)
            }")
            
            Pointr.getPointr()?.dataManager?.removeListener(listener)
            
            semaphore.release()
            
            // The retry runs even after a timeout, so data that arrived late is still found.
            Pointr.getPointr()?.poiManager?.getPoiByExternalIdentifier(
                site!!,
                poiExternalIdentifier
            )?.let {
                onComplete.invoke(site, it, null)
                return@lookupPoiByExternalIdentifier
            }
            
            // Reached only when both lookups missed, for example "Poi ext-7 cannot be found".
            onComplete.invoke(site, null, "Poi $poiExternalIdentifier cannot be found")
        }
        
        private fun PointrProvider.lookupPoiByInternalIdentifier(
            site: Site?,
            poiInternalIdentifier: String,
            onComplete: Function3<Site?, Poi?, String?, Unit>,
        ) {
            // Looks up by internal identifier through getPoiByIdentifier, otherwise following the
            // same wait-and-retry sequence as the external lookup.
            val poi = Pointr.getPointr()?.poiManager?.getPoiByIdentifier(
                site!!,
                poiInternalIdentifier
            )
            
            if (poi != null) {
                onComplete.invoke(site, poi, null)
                return
            }
            
            val semaphore = Semaphore(1)
            val listener = PoiReadyListener(this, poiInternalIdentifier, semaphore)
            semaphore.acquire()
            Pointr.getPointr()?.dataManager?.addListener(listener)
            Pointr.getPointr()?.dataManager?.loadDataForSite(site!!)
            Plog.v("Status of data management ready: ${
                semaphore.tryAcquire(this.poiTimeoutSeconds, TimeUnit.SECONDS)
            }")
            Pointr.getPointr()?.dataManager?.removeListener(listener)
            semaphore.release()
            
            // The labelled return exits the function after the success callback, so the error
            // callback below does not also run.
            Pointr.getPointr()?.poiManager?.getPoiByIdentifier(site!!, poiInternalIdentifier)?.let {
                onComplete.invoke(site, it, null)
                return@lookupPoiByInternalIdentifier
            }
            
            onComplete.invoke(site, null, "Poi $poiInternalIdentifier cannot be found")
        }
        
        private fun PointrProvider.lookupSiteByExternalId(
            siteExternalIdentifier: String,
            onComplete: Function2<Site?, String?, Unit>,
        ) {
            // A var updated inside let: if the site manager is absent, site stays null and the
            // wait path runs.
            var site: Site? = null
            Pointr.getPointr()?.siteManager?.let {
                site = it.getSite(siteExternalIdentifier)
            }
            
            if (site == null) {
                val semaphore = Semaphore(1)
                semaphore.acquire()
                val listener = SiteExternalIdReadyListener(this, semaphore)
                Pointr.getPointr()?.siteManager?.addListener(listener)
                // The listener is removed here only on timeout, as in the location wait.
                if (!semaphore.tryAcquire(this.siteTimeoutSeconds, TimeUnit.SECONDS)) {
                    Pointr.getPointr()?.siteManager?.removeListener(listener)
                }
                semaphore.release()
                // Re-queried after the wait, so the result depends on the manager's state, not on
                // any value from the listener.
                site = Pointr.getPointr()?.siteManager?.getSite(siteExternalIdentifier)
            }
            
            if (site != null) {
                onComplete.invoke(site, null)
            } else {
                onComplete.invoke(null, "Site $siteExternalIdentifier cannot be found")
            }
        }
        
        private fun PointrProvider.lookupSiteByInternalId(
            siteInternalId: Int,
            onComplete: Function2<Site?, String?, Unit>,
        ) {
            var site: Site? = null
            
            Pointr.getPointr()?.siteManager?.let {
                // A null site manager leaves site null, which sends the code into the timed wait
                // below.
                site = it.getSite(siteInternalId)
            }
            
            if (site == null) {
                val semaphore = Semaphore(1)
                semaphore.acquire()
                
                val listener = SiteInternalIdReadyListener(this, semaphore)
                Pointr.getPointr()?.siteManager?.addListener(listener)
                
                // Waits up to siteTimeoutSeconds, 60 by default, and removes the listener here
                // only on timeout.
                if (!semaphore.tryAcquire(this.siteTimeoutSeconds, TimeUnit.SECONDS)) {
                    Pointr.getPointr()?.siteManager?.removeListener(listener)
                }
                semaphore.release()
                site = Pointr.getPointr()?.siteManager?.getSite(siteInternalId)
            }
            
            if (site != null) {
                onComplete.invoke(site, null)
                return
            }
            
            // The id is quoted with backticks, so id 42 gives "Site with internal id: `42` cannot
            // be found".
            onComplete.invoke(null, "Site with internal id: `$siteInternalId` cannot be found")
        }
    }
}
