/*
 * Describes which parts of a map widget are turned on, and can be passed between Android
 * components as a Parcelable. Five flags live on the outer class. Seven more are kept in the
 * nested MapFragmentConfiguration, and the outer getters and setters simply forward to it.
 * Augmented reality and first-location focus work differently: an explicit value wins, and
 * otherwise the answer comes from the global Pointr configuration, defaulting to true. The
 * companion object provides the CREATOR and preset factories that switch off related groups of
 * features.
 */
package com.brabevel.core.map.viewmodels

import android.os.Parcel
import android.os.Parcelable
import com.brabevel.core.management.Pointr

class PTRMapWidgetConfiguration() : Parcelable {

    /**
     * Shared store for the location, path-finding, POI-detail, route header/footer and
     * tracking-mode flags; the outer class parcels these flags itself byte by byte rather than
     * parceling this object.
     */
    internal var mapFragmentConfiguration = MapFragmentConfiguration()

    /**
     * Stays false until setAugmentingRealityEnabled is called; while false,
     * augmentingRealityEnabled is ignored and the global setting is used instead.
     */
    private var augmentingRealityOverridden = false

    private var augmentingRealityEnabled = true

    /**
     * Null means no override, so getShouldFocusOnFirstUserLocation reads the global setting each
     * time it is asked.
     */
    private var shouldFocusOnFirstUserLocationOverride : Boolean? = null

    /**
     * Reads thirteen bytes and the focus override in exactly the order writeToParcel writes them; any change must update
     * both methods together.
     */
    constructor(parcel: Parcel) : this() {
        isSearchEnabled = parcel.readByte() != 0.toByte()
        isRouteSummaryEnabled = parcel.readByte() != 0.toByte()
        setRouteHeaderViewEnabled(parcel.readByte() != 0.toByte())
        setRouteFooterViewEnabled(parcel.readByte() != 0.toByte())
        isBuildingLevelSelectorEnabled = parcel.readByte() != 0.toByte()
        isLoadingViewEnabled = parcel.readByte() != 0.toByte()
        setPathFindingEnabled(parcel.readByte() != 0.toByte())
        setPoiDetailViewEnabled(parcel.readByte() != 0.toByte())
        // Restoring through the setter marks AR as overridden, so the value written out (possibly
        // taken from the global setting) is fixed after a round trip; for example, a global false
        // that was never overridden comes back as an override of false.
        setAugmentingRealityEnabled(parcel.readByte() != 0.toByte())
        isExitButtonShown = parcel.readByte() != 0.toByte()
        setLocationEnabled(parcel.readByte() != 0.toByte())
        setMapTrackingModeButtonEnabled(parcel.readByte() != 0.toByte())
        setMapTrackingModeHandlerEnabled(parcel.readByte() != 0.toByte())
        // writeValue stores null as a null marker, so readValue gives back null and the "no
        // override" state survives parceling.
        shouldFocusOnFirstUserLocationOverride = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    /**
     * These initializers run as part of the primary constructor, before the Parcel constructor's
     * body, so the values read from the parcel replace these defaults rather than being replaced
     * by them.
     */
    var isSearchEnabled: Boolean = true

    var isRouteSummaryEnabled: Boolean = true

    var isBuildingLevelSelectorEnabled: Boolean = true

    var isLoadingViewEnabled: Boolean = true

    var isExitButtonShown: Boolean = true

    fun isLocationEnabled() = mapFragmentConfiguration.isLocationEnabled

    fun setShouldFocusOnFirstUserLocation(shouldFocusOnFirstUserLocation : Boolean) {
        this.shouldFocusOnFirstUserLocationOverride = shouldFocusOnFirstUserLocation
    }

    /**
     * Precedence is the local override, then the global user-interface setting, then true when
     * Pointr is not available or any link in the chain is null.
     */
    fun getShouldFocusOnFirstUserLocation() : Boolean {
        return if (shouldFocusOnFirstUserLocationOverride != null) {
            shouldFocusOnFirstUserLocationOverride!!
        } else Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration?.shouldFocusOnFirstUserLocation ?: true
    }

    fun setLocationEnabled(isLocationEnabled: Boolean) {
        mapFragmentConfiguration.isLocationEnabled = isLocationEnabled
    }

    fun isMapTrackingModeButtonEnabled() = mapFragmentConfiguration.isMapTrackingModeButtonEnabled

    fun setMapTrackingModeButtonEnabled(isMapTrackingModeButtonEnabled: Boolean) {
        mapFragmentConfiguration.isMapTrackingModeButtonEnabled = isMapTrackingModeButtonEnabled
    }

    fun isMapTrackingModeHandlerEnabled() = mapFragmentConfiguration.isMapTrackingModeHandlerEnabled

    fun setMapTrackingModeHandlerEnabled(isMapTrackingModeHandlerEnabled: Boolean) {
        mapFragmentConfiguration.isMapTrackingModeHandlerEnabled = isMapTrackingModeHandlerEnabled
    }

    fun isPathFindingEnabled() = mapFragmentConfiguration.isPathFindingEnabled

    fun setPathFindingEnabled(pathFindingEnabled: Boolean) {
        mapFragmentConfiguration.isPathFindingEnabled = pathFindingEnabled
    }

    fun isPoiDetailViewEnabled() = mapFragmentConfiguration.isPoiDetailViewEnabled

    fun setPoiDetailViewEnabled(poiDetailViewEnabled: Boolean) {
        mapFragmentConfiguration.isPoiDetailViewEnabled = poiDetailViewEnabled
    }

    fun setRouteFooterViewEnabled(isEnabled: Boolean) {
        mapFragmentConfiguration.isRouteFooterViewEnabled = isEnabled
    }

    fun setRouteHeaderViewEnabled(isEnabled: Boolean) {
        mapFragmentConfiguration.isRouteHeaderViewEnabled = isEnabled
    }

    fun isRouteHeaderViewEnabled() = mapFragmentConfiguration.isRouteHeaderViewEnabled

    fun isRouteFooterViewEnabled() = mapFragmentConfiguration.isRouteFooterViewEnabled

    /**
     * Same fallback order as focus-on-first-location: the explicit value if one was set, then the
     * global AR configuration, then true.
     */
    fun isAugmentingRealityEnabled(): Boolean {
        return if (augmentingRealityOverridden) {
            augmentingRealityEnabled
        } else {
            Pointr.getPointr()?.configurationManager?.globalConfiguration?.augmentedRealityConfiguration?.isEnabled ?: true
        }
    }

    fun setAugmentingRealityEnabled(isEnabled: Boolean) {
        augmentingRealityEnabled = isEnabled
        augmentingRealityOverridden = true
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One byte per flag, 1 for true, then the nullable focus override; the order must mirror the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSearchEnabled) 1 else 0)
        parcel.writeByte(if (isRouteSummaryEnabled) 1 else 0)
        parcel.writeByte(if (isRouteHeaderViewEnabled()) 1 else 0)
        parcel.writeByte(if (isRouteFooterViewEnabled()) 1 else 0)
        parcel.writeByte(if (isBuildingLevelSelectorEnabled) 1 else 0)
        parcel.writeByte(if (isLoadingViewEnabled) 1 else 0)
        parcel.writeByte(if (isPathFindingEnabled()) 1 else 0)
        parcel.writeByte(if (isPoiDetailViewEnabled()) 1 else 0)
        parcel.writeByte(if (isAugmentingRealityEnabled()) 1 else 0)
        parcel.writeByte(if (isExitButtonShown) 1 else 0)
        parcel.writeByte(if (isLocationEnabled()) 1 else 0)
        parcel.writeByte(if (isMapTrackingModeButtonEnabled()) 1 else 0)
        parcel.writeByte(if (isMapTrackingModeHandlerEnabled()) 1 else 0)
        // Written last and with writeValue, not writeByte, because it can be null; the constructor
        // reads it back last to match.
        parcel.writeValue(shouldFocusOnFirstUserLocationOverride)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PTRMapWidgetConfiguration> = object : Parcelable.Creator<PTRMapWidgetConfiguration> {
            override fun createFromParcel(parcel: Parcel): PTRMapWidgetConfiguration {
                return PTRMapWidgetConfiguration(parcel)
            }

            override fun newArray(size: Int): Array<PTRMapWidgetConfiguration?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Every flag starts true, and AR and focus keep following the global configuration.
         */
        @JvmStatic
        fun defaultConfiguration(): PTRMapWidgetConfiguration {
            return PTRMapWidgetConfiguration()
        }

        @JvmStatic
        fun locationDisabledConfiguration(): PTRMapWidgetConfiguration {
            // Turns off location together with everything that depends on it, such as routing,
            // route summary, route header and footer, and both tracking-mode controls, while
            // search, POI details and the level selector stay on.
            val configuration = PTRMapWidgetConfiguration()
            configuration.setLocationEnabled(false)
            configuration.setPathFindingEnabled(false)
            configuration.isRouteSummaryEnabled = false
            configuration.setMapTrackingModeButtonEnabled(false)
            configuration.setMapTrackingModeHandlerEnabled(false)
            configuration.setRouteHeaderViewEnabled(false)
            configuration.setRouteFooterViewEnabled(false)
            return configuration
        }

        @JvmStatic
        fun pathFindingDisabledConfiguration(): PTRMapWidgetConfiguration {
            // Unlike the location-disabled preset, location and both tracking-mode controls stay
            // on; only routing and its summary, header and footer views are turned off.
            val configuration = PTRMapWidgetConfiguration()
            configuration.setPathFindingEnabled(false)
            configuration.isRouteSummaryEnabled = false
            configuration.setRouteHeaderViewEnabled(false)
            configuration.setRouteFooterViewEnabled(false)
            return configuration
        }

        @JvmStatic
        fun mapOnlyConfiguration(): PTRMapWidgetConfiguration {
            // Removes most overlays, but location, path finding, the tracking-mode handler and the
            // exit button stay on, and AR still follows the global setting.
            val configuration = PTRMapWidgetConfiguration()
            configuration.isSearchEnabled = false
            configuration.isRouteSummaryEnabled = false
            configuration.isBuildingLevelSelectorEnabled = false
            configuration.isLoadingViewEnabled = false
            configuration.setPoiDetailViewEnabled(false)
            configuration.setRouteHeaderViewEnabled(false)
            configuration.setRouteFooterViewEnabled(false)
            configuration.setMapTrackingModeButtonEnabled(false)
            return configuration
        }
    }

    /**
     * Parcels its seven flags as one byte each, with the Parcel constructor reading them in the
     * same order that writeToParcel writes them; both must change together.
     */
    class MapFragmentConfiguration() : Parcelable {
        constructor(parcel: Parcel) : this() {
            isLocationEnabled = parcel.readByte() != 0.toByte()
            isPathFindingEnabled = parcel.readByte() != 0.toByte()
            isPoiDetailViewEnabled = parcel.readByte() != 0.toByte()
            isRouteHeaderViewEnabled = parcel.readByte() != 0.toByte()
            isRouteFooterViewEnabled = parcel.readByte() != 0.toByte()
            isMapTrackingModeButtonEnabled = parcel.readByte() != 0.toByte()
            isMapTrackingModeHandlerEnabled = parcel.readByte() != 0.toByte()
        }

        var isLocationEnabled = true

        var isPathFindingEnabled = true

        var isPoiDetailViewEnabled = true

        var isRouteHeaderViewEnabled = true

        var isRouteFooterViewEnabled = true

        var isMapTrackingModeButtonEnabled = true

        var isMapTrackingModeHandlerEnabled = true

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (isLocationEnabled) 1 else 0)
            parcel.writeByte(if (isPathFindingEnabled) 1 else 0)
            parcel.writeByte(if (isPoiDetailViewEnabled) 1 else 0)
            parcel.writeByte(if (isRouteHeaderViewEnabled) 1 else 0)
            parcel.writeByte(if (isRouteFooterViewEnabled) 1 else 0)
            parcel.writeByte(if (isMapTrackingModeButtonEnabled) 1 else 0)
            parcel.writeByte(if (isMapTrackingModeHandlerEnabled) 1 else 0)
        }

        /**
         * Because this companion object is named CREATOR, it becomes the static CREATOR field that
         * the Parcelable machinery needs.
         */
        companion object CREATOR : Parcelable.Creator<MapFragmentConfiguration> {
            override fun createFromParcel(parcel: Parcel): MapFragmentConfiguration {
                return MapFragmentConfiguration(parcel)
            }

            override fun newArray(size: Int): Array<MapFragmentConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

}
