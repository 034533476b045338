package com.brabevel.core.poi.models

import com.brabevel.core.util.CppSharedPtr

/**
 * A class that can list [Poi]s and [PoiGroup]s that are containing those.
 */
class PoiContainer private constructor() {
    /**
     * The list of POIs, loaded lazily from the native layer.
     */
    val poiList: List<Poi> by lazy { getPoiList0(cppPoiContainer).map { Poi(it) } }
    /**
     * The list of POI groups, loaded lazily from the native layer.
     */
    val poiGroupList: List<PoiGroup> by lazy { getPoiGroupList0(cppPoiContainer).map { PoiGroup(it) } }
    /**
     * Creates a shallow copy of the current PoiContainer instance.
     */
    val copy: PoiContainer by lazy { PoiContainer(cppPoiContainer) }

    /**
     * Every public and internal constructor assigns this. The no-arg constructor alone leaves it
     * unset, and any lazy list read before assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var cppPoiContainer: CppSharedPtr

    /**
     * Wraps an existing native container as given. The internal constructors below build a new
     * native container instead.
     */
    constructor(cppPoiContainer: CppSharedPtr) : this() {
        this.cppPoiContainer = cppPoiContainer
    }

    /**
     * Constructor that will let user for constructing PoiContainer from a single PoiGroup
     * @param poiGroup group containing list of POIs
     */
    internal constructor(poiGroup: PoiGroup) : this() {
        // The native container is created from the group's native object, so its POIs come from
        // that group.
        cppPoiContainer = createPoiContainerFromPoiGroup0(poiGroup.cppPoiGroup)
    }

    /**
     * Constructor that will let user for constructing PoiContainer from a single Poi
     * @param poi POI to work with
     */
    internal constructor(poi: Poi) : this() {
        cppPoiContainer = createPoiContainerFromPoi0(poi.cppSharedPtr)
    }

    /**
     * Gets the native pointers of the POIs in this container.
     */
    private fun getPoiList0(cppPoiContainer: CppSharedPtr): List<CppSharedPtr> =
        com.brabevel.multiplatform.Multiplatform.call("PoiContainer.getPoiList0", arrayOf<Any?>(cppPoiContainer)) as List<CppSharedPtr>

    /**
     * Gets the native pointers of the POI groups in this container.
     */
    private fun getPoiGroupList0(cppPoiContainer: CppSharedPtr): List<CppSharedPtr> =
        com.brabevel.multiplatform.Multiplatform.call("PoiContainer.getPoiGroupList0", arrayOf<Any?>(cppPoiContainer)) as List<CppSharedPtr>

    /**
     * Gets string representation of this [PoiContainer]
     */
    override fun toString(): String {
        // Forces both lazy lists, wrapping every native pointer on the first call. With two POIs
        // and one group the output looks like "{PoiList = a, b,\nPoiGroupList = g}".
        return StringBuilder("{PoiList = ")
                .append(this.poiList.joinToString())
                .append(",\nPoiGroupList = ")
                .append(this.poiGroupList.joinToString())
                .append('}').toString()
    }

    companion object {
        /**
         * Loaded when the class is initialized, before any external call on an instance.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    private fun createPoiContainerFromPoi0(
        cppPoi: CppSharedPtr
    ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("PoiContainer.createPoiContainerFromPoi0", arrayOf<Any?>(cppPoi)) as CppSharedPtr

    private fun createPoiContainerFromPoiGroup0(
        cppGroupedPoi: CppSharedPtr
    ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("PoiContainer.createPoiContainerFromPoiGroup0", arrayOf<Any?>(cppGroupedPoi)) as CppSharedPtr
}
