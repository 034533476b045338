/*
 * Reads region entries, each a JSON object string with name and code keys, to list names or find a
 * code by name.
 */
package org.kp.mdk.kpconsumerauth.model

import org.json.JSONObject

class UserRegions {

    companion object {
        private val LOG_TAG = UserRegions::class.java.simpleName
    }

    /**
     * A null array yields an empty list; an entry lacking a name adds an empty string.
     */
    fun getRegionNames(regionsArray: Array<String>?): ArrayList<String> {
        val craNamesList = ArrayList<String>()
        if (regionsArray != null) {
            regionsArray.map {
                craNamesList.add(JSONObject(it).optString(JsonMap.NAME))
            }
        }
        return craNamesList
    }

    /**
     * Names match case-insensitively and the first match wins; no match returns an empty string.
     */
    fun getSelectedRegionCode(mRegionArray: Array<String>, regionName: String): String {
        mRegionArray.map {
            val regionObj = JSONObject(it)
            if (regionName.equals(regionObj.optString(JsonMap.NAME), true)) {
                return regionObj.optString(JsonMap.CODE)
            }
        }
        return ""
    }

    interface JsonMap {
        companion object {
            val CODE = "code"
            val NAME = "name"
        }
    }
}
