/*
 * Holds concierge plans parsed from the KPContactUs configuration JSON and looks them up by
 * region; since this is a single object, its plan list is shared by every user of it.
 */
package org.kp.m.contactus

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject
import org.kp.m.contactus.info.repository.local.model.ConciergePlan
import org.kp.m.contactus.info.repository.local.model.ConciergePlanList
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

object ContactUsConfigImpl : ContactUsConfiguration {

    private val logger: KaiserDeviceLog by lazy {
        KaiserLogComponentProvider.getKaiserDeviceLog()
    }

    private val keyName = "KPContactUs"

    private var plans = mutableListOf<ConciergePlan>()

    /**
     * A read-only view of the same list, so it reflects each later load.
     */
    val plansView: List<ConciergePlan> = plans


    override fun getKey(): String {
        return keyName
    }

    override fun loadConfig(config: JSONObject) {
        var conciergePlanList: ConciergePlanList?
        try {
            conciergePlanList = Gson().fromJson(
                config.toString(),
                ConciergePlanList::class.java
            )
        } catch (e: JsonSyntaxException) {
            // On a parse error the previously loaded plans are left untouched.
            conciergePlanList = null
            getDeviceLog().e(
                "ContactUs:KPContactUsConfig",
                "Exception while parsing " + e.message
            )
        }

        if (conciergePlanList != null) {
            // Replacing the contents in place keeps plansView pointing at the current data.
            this.plans.apply {
                clear()
                addAll(conciergePlanList.plansList)
            }
        }
    }

    override fun getConciergePlanForRegion(regionId: String): ConciergePlan? {
        // Returns the first plan for the region, or null if none match or nothing has been loaded.
        return plans.firstOrNull { it.region == regionId }
    }

    fun getDeviceLog(): KaiserDeviceLog {
        return logger
    }
}
