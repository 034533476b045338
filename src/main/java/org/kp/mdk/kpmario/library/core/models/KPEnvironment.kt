package org.kp.mdk.kpmario.library.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class represents the KP EnvironmentConfig with all its internals.
 * */
data class KPEnvironment(
    @SerializedName(value = "title")
    val environmentTitle: String,

    @SerializedName(value = "status")
    val status: Status?,

    @SerializedName(value = "config")
    val config: KPEnvironmentConfig

) : Serializable {

}
