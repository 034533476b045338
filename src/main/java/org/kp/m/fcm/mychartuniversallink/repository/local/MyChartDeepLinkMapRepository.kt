/*
 * Reads the universal-link-to-deep-link rules from a bundled JSON asset once, when the object is
 * built, and keeps them in memory for getMapOfMyChartLink. The Factory companion hands out one
 * shared instance, created under a lock on the first request; later calls ignore their arguments
 * and return that instance.
 */
package org.kp.m.fcm.mychartuniversallink.repository.local

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.io.readText
import org.kp.m.fcm.mychartuniversallink.repository.response.MyChartDeepLinkMap
import org.kp.m.fcm.mychartuniversallink.repository.response.MyChartNotificationMapperDetails
import org.kp.mdk.log.KaiserDeviceLog

class MyChartDeepLinkMapRepository(private val application: Application,
                                   private val log: KaiserDeviceLog,
                                   private val gson: Gson
) : MyChartLinkLocalSource {
    /**
     * Declared above the init block, so this empty default is assigned first and then replaced by
     * loadMapFromAssets.
     */
    private var mapOfMyChartLink: List<MyChartDeepLinkMap> = listOf()

    override fun getMapOfMyChartLink(): List<MyChartDeepLinkMap> = mapOfMyChartLink

    init {
        loadMapFromAssets()
    }

    private fun loadMapFromAssets() {
        // Only JsonParseException is caught, so a missing asset or a read error propagates out of
        // the constructor; use closes the reader in every case.
        application.assets.open("my_chart_universal_link_map.json").bufferedReader().use { bufferReader ->
            try {
                val mychartNotification = gson.fromJson(
                    bufferReader.readText(), MyChartNotificationMapperDetails::class.java
                )
                mapOfMyChartLink = mychartNotification.mapperList
            } catch (e: JsonParseException) {
                log.e("App:MyChartDeepLinkMapRepository" , e.message)
                // After a parse error the list stays empty, so every later conversion finds no
                // path match.
                mapOfMyChartLink = listOf()
            }
        }
    }

    companion object Factory {

        /**
         * Typed as the interface, so callers receive a MyChartLinkLocalSource rather than the
         * concrete class.
         */
        private var instance: MyChartLinkLocalSource? = null
        fun getInstance(
            applicationContext: Application,
            deviceLog: KaiserDeviceLog,
            gson: Gson
        ) =
            synchronized(this) {
                instance ?: MyChartDeepLinkMapRepository(
                    applicationContext,
                    deviceLog,
                    gson
                ).also { instance = it }
            }
    }
}
