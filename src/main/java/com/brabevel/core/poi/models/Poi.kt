package com.brabevel.core.poi.models

import android.os.Parcel
import android.os.Parcelable
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.map.models.PTRPoiDaySchedule
import com.brabevel.core.map.models.PoiDetailButton
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

/**
 * Represents an entity on the map with additional data, such as a name, description, keywords, etc.
 *
 * Note that these properties are lazily initialized from the native layer.
 *
 * @property name the name of the place
 * @property description the description of the place
 * @property keywords the list of keywords associated with the place
 * @property searchType the search type of the place
 * @property imageUrl the URL of the image that represents the place.
 * @property iconUrl the URL of the icon to represent the place
 * @property rating the rating of the place
 * @property numberOfRatings the rating count of the place
 * @property priceSign the price sign of the place
 * @property price the price of the place
 * @property priceMax the maximum price of the place
 * @property openHours the open hours for the place
 * @property imageUrls the images for the place
 * @property tags the list of tags for the place
 * @property buttons the list of PoiDetailButton for the place
 */
@JniAccess(method = ["constructor"], source = ["GeofenceManagerListenerWrapper.h"])
class Poi(cppSharedPtr: CppSharedPtr) : PTRMapViewMarker(cppSharedPtr), Parcelable {

    /**
     * Each lazy property calls native code at most once, on first access. Later changes on the
     * native side are not reflected in this instance.
     */
    val name: String by lazy { getTitle0(cppSharedPtr) }

    /**
     * Reading name here forces its lazy load during construction. Reassigning text later leaves
     * name unchanged.
     */
    override var text: String = name

    internal val logoUrlKey = "logoUrl"

    internal val tagsKey = "tags"

    val description: String by lazy { getDescription0(cppSharedPtr) }

    val keywords: List<String> by lazy { getKeywords0(cppSharedPtr) }

    val searchType: String by lazy { getSearchType0(cppSharedPtr) }

    val imageUrl: String by lazy { getImageUrl0(cppSharedPtr) }

    val iconUrl: String by lazy { getIconUrl0(cppSharedPtr) }

    val logo: String by lazy { getLogoUrl0(cppSharedPtr) }

    val maxRating: Float? by lazy { getRatingMax0(cppSharedPtr) }

    val rating: Float? by lazy { getRating0(cppSharedPtr) }

    val numberOfRatings: Int? by lazy { getNumberOfRatings0(cppSharedPtr) }

    val priceSign: String by lazy { getPriceSign0(cppSharedPtr) }

    val priceMax: Int? by lazy { getPriceMax0(cppSharedPtr) }

    val price: Int? by lazy { getPrice0(cppSharedPtr) }

    val openHours: PTRPoiDaySchedule by lazy { getOpenHours0(cppSharedPtr) }

    val imageUrls: List<String> by lazy { getImages0(cppSharedPtr) }

    val tags: List<String> by lazy { getTags0(cppSharedPtr) }

    val buttons: List<PoiDetailButton> by lazy { getButtons0(cppSharedPtr) }

    /**
     * Rebuilds the native object from the string written by writeToParcel, so the two must stay in
     * the same format.
     */
    constructor(parcel: Parcel) : this(deserializePoiPointer(parcel.readString() ?: ""))

    override fun describeContents(): Int = 0

    /**
     * Two points of interests are the same if the C++ layer considers their source objects equal.
     */
    override fun equals(other: Any?): Boolean {
        // Equality is decided natively, so two separate Poi wrappers can be equal. Objects of any
        // other type never are.
        return when (other) {
            !is Poi -> return false
            else -> isEqual0(cppSharedPtr, other.cppSharedPtr)
        }
    }

    /**
     * Hash comes from the native string form. Equal POIs must produce the same toString0 text to
     * keep the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        return toString().hashCode()
    }

    /**
     * Retrieves the string representation of this POI.
     *
     * @return a string description for this POI
     */
    override fun toString(): String {
        return toString0(cppSharedPtr)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the native serialization is written. Cached values and a reassigned text are not,
        // so the rebuilt Poi reloads from native and text returns to name.
        parcel.writeString(serialize0(cppSharedPtr))
    }

    companion object {
        /**
         * Measured in minutes.
         */
        const val poiSoonThresholdInMinutes: Int = 30

        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Poi> = PoiCreator()

        /** The point of interest the location stands for, or null when it is not one. */
        @JvmStatic
        fun toPoi(locationAware: com.brabevel.core.positioning.model.LocationAware?): Poi? = when {
            locationAware == null -> null
            locationAware is Poi -> locationAware
            isPoi0(locationAware.cppSharedPtr) -> Poi(locationAware.cppSharedPtr)
            else -> null
        }

        private fun deserializePoiPointer(serialized: String): CppSharedPtr {
            return deserialize0(serialized)
        }

        @JvmStatic
        fun deserialize0(p0: String): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("Poi.deserialize0", arrayOf<Any?>(p0)) as CppSharedPtr

        @JvmStatic
        private fun isEqual0(p0: CppSharedPtr, p1: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Poi.isEqual0", arrayOf<Any?>(p0, p1)) as Boolean

        @JvmStatic
        fun isPoi0(p0: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Poi.isPoi0", arrayOf<Any?>(p0)) as Boolean
    }

    private fun getButtons0(cppPoi: CppSharedPtr): List<PoiDetailButton> =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getButtons0", arrayOf<Any?>(cppPoi)) as List<PoiDetailButton>

    private fun getDescription0(cppPoi: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getDescription0", arrayOf<Any?>(cppPoi)) as String

    private fun getIconUrl0(cppPoi: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getIconUrl0", arrayOf<Any?>(cppPoi)) as String

    private fun getImageUrl0(cppPoi: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getImageUrl0", arrayOf<Any?>(cppPoi)) as String

    private fun getImages0(cppPoi: CppSharedPtr): List<String> =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getImages0", arrayOf<Any?>(cppPoi)) as List<String>

    private fun getKeywords0(cppPoi: CppSharedPtr): List<String> =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getKeywords0", arrayOf<Any?>(cppPoi)) as List<String>

    private fun getLogoUrl0(cppPoi: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getLogoUrl0", arrayOf<Any?>(cppPoi)) as String

    private fun getNumberOfRatings0(cppPoi: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getNumberOfRatings0", arrayOf<Any?>(cppPoi)) as Int

    private fun getOpenHours0(cppPoi: CppSharedPtr): PTRPoiDaySchedule =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getOpenHours0", arrayOf<Any?>(cppPoi)) as PTRPoiDaySchedule

    private fun getPrice0(cppPoi: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getPrice0", arrayOf<Any?>(cppPoi)) as Int

    private fun getPriceMax0(cppPoi: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getPriceMax0", arrayOf<Any?>(cppPoi)) as Int

    private fun getPriceSign0(cppPoi: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getPriceSign0", arrayOf<Any?>(cppPoi)) as String

    private fun getRating0(cppPoi: CppSharedPtr): Float =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getRating0", arrayOf<Any?>(cppPoi)) as Float

    private fun getRatingMax0(cppPoi: CppSharedPtr): Float =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getRatingMax0", arrayOf<Any?>(cppPoi)) as Float

    private fun getSearchType0(cppPoi: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getSearchType0", arrayOf<Any?>(cppPoi)) as String

    private fun getTags0(cppPoi: CppSharedPtr): List<String> =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getTags0", arrayOf<Any?>(cppPoi)) as List<String>

    private fun getTitle0(cppPoi: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Poi.getTitle0", arrayOf<Any?>(cppPoi)) as String

    private fun serialize0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Poi.serialize0", arrayOf<Any?>(cppSharedPtr)) as String

    private fun toString0(cppPoi: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Poi.toString0", arrayOf<Any?>(cppPoi)) as String
}
