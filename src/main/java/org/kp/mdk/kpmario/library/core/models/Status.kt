/*
 * Service status that Gson maps from the lowercase JSON values up and down.
 */
package org.kp.mdk.kpmario.library.core.models

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("up")
    UP,

    @SerializedName("down")
    DOWN
}
