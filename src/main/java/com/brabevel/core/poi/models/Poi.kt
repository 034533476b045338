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
            System.loadLibrary("multiplatform")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Poi> = PoiCreator()

        private fun deserializePoiPointer(serialized: String): CppSharedPtr {
            return deserialize0(serialized)
        }

        @JvmStatic
        external fun deserialize0(p0: String): CppSharedPtr

        @JvmStatic
        private external fun isEqual0(p0: CppSharedPtr, p1: CppSharedPtr): Boolean

        @JvmStatic
        external fun isPoi0(p0: CppSharedPtr): Boolean
    }

    private external fun getButtons0(cppPoi: CppSharedPtr): List<PoiDetailButton>

    private external fun getDescription0(cppPoi: CppSharedPtr): String

    private external fun getIconUrl0(cppPoi: CppSharedPtr): String

    private external fun getImageUrl0(cppPoi: CppSharedPtr): String

    private external fun getImages0(cppPoi: CppSharedPtr): List<String>

    private external fun getKeywords0(cppPoi: CppSharedPtr): List<String>

    private external fun getLogoUrl0(cppPoi: CppSharedPtr): String

    private external fun getNumberOfRatings0(cppPoi: CppSharedPtr): Int

    private external fun getOpenHours0(cppPoi: CppSharedPtr): PTRPoiDaySchedule

    private external fun getPrice0(cppPoi: CppSharedPtr): Int

    private external fun getPriceMax0(cppPoi: CppSharedPtr): Int

    private external fun getPriceSign0(cppPoi: CppSharedPtr): String

    private external fun getRating0(cppPoi: CppSharedPtr): Float

    private external fun getRatingMax0(cppPoi: CppSharedPtr): Float

    private external fun getSearchType0(cppPoi: CppSharedPtr): String

    private external fun getTags0(cppPoi: CppSharedPtr): List<String>

    private external fun getTitle0(cppPoi: CppSharedPtr): String

    private external fun serialize0(cppSharedPtr: CppSharedPtr): String

    private external fun toString0(cppPoi: CppSharedPtr): String
}
