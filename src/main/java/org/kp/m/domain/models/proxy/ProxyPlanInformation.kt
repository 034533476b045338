package org.kp.m.domain.models.proxy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model class capturing the self funded flag
 *
 */
@Parcelize
data class ProxyPlanInformation (

    /**
     *  indicating the SelfFunded or not
     */
    val selfFunded : Boolean?
) : Parcelable {

}
