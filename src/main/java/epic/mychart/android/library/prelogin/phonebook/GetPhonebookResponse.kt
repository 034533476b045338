/*
 * Gson deserializes a phonebook response into this class. Each annotation maps a JSON field name
 * to a property, and any field that is missing keeps its default of false or null.
 */
package epic.mychart.android.library.prelogin.phonebook


import com.google.gson.annotations.SerializedName

data class GetPhonebookResponse(
    @SerializedName("CacheValid")
    val cacheValid: Boolean = false,
    @SerializedName("ClearCache")
    val clearCache: Boolean = false,
    @SerializedName("DateUpdated")
    val dateUpdated: String? = null,
    @SerializedName("ArrayOfWebserver")
    val arrayOfWebserverXml: String? = null,
    @SerializedName("ExtraElements")
    val extraElements: Map<String, String>? = null
)
