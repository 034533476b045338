/*
 * Switches which person the MyChart library treats as current, choosing from the
 * WPAPIPersonManager person list either by account id (wprId) or by display name, with both
 * compared case-insensitively. The two-argument setProxy and resetCurrentUser both route through
 * the three-argument setProxy or setPersonByWprId. These throw MyChartError.TitledError when no
 * person matches, after logging the miss. A single instance is kept in the companion object and
 * created lazily under a lock.
 */
package org.kp.m.epicmychart.proxy

import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.classes.WPAPIPersonManager
import epic.mychart.android.library.api.interfaces.IWPPerson
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.mdk.log.KaiserDeviceLog

class ProxyManagerImpl private constructor(private val logger: KaiserDeviceLog) : ProxyManager {

    @Throws(MyChartError.TitledError::class)
    override fun setProxy(activity: FragmentActivity, wprId: String) {
        setPersonByWprId(activity, wprId)
    }

    @Throws(MyChartError.TitledError::class)
    override fun setProxy(activity: FragmentActivity, wprId: String?, proxyName: String?) {
        val people = WPAPIPersonManager.getPersonList()
        // An empty or null person list returns silently, without changing the current person and
        // without throwing.
        if (people.isNullOrEmpty()) return
        val config = MyChartInitializer.instance.getMyChartConfigProvider().myChartConfig

        if (!wprId.isNullOrEmpty()) {
            setPersonByWprId(activity, wprId)
        } else if (proxyName?.lowercase() != config.loggedInUserName.lowercase()) {
            val proxy: IWPPerson? = people.firstOrNull {
                it?.name?.lowercase() == proxyName?.lowercase()
            }
            proxy?.apply {
                logger.i(TAG, "Changing current person by name")
                WPAPIPersonManager.setCurrentPerson(activity, this)
            } ?: run {
                logger.e(TAG, String.format("Person with the proxy name: %s not found", proxyName))
                throw MyChartError.TitledError("MyChartError", String.format("Person with the proxy name: %s not found", proxyName))
            }
        } else {
            // A name equal to the logged-in user's selects the first listed person rather than
            // searching by name.
            WPAPIPersonManager.setCurrentPerson(activity, people[0])
        }
    }

    @Throws(MyChartError.TitledError::class)
    fun setPersonByWprId(activity: FragmentActivity, wprId: String) {
        val people = WPAPIPersonManager.getPersonList()
        // Unlike setProxy, an empty list is not skipped here: it simply finds no match and throws.
        people.firstOrNull {
            it?.accountId?.lowercase() == wprId.lowercase()
        }?.apply {
            logger.i(TAG, "Changing current person by wprId")
            WPAPIPersonManager.setCurrentPerson(activity, this)
        } ?: run {
            logger.e(TAG, String.format("Person with the WPR ID: %s not found", wprId))
            throw MyChartError.TitledError("MyChartError", String.format("Person with the WPR ID: %s not found", wprId))
        }
    }

    @Throws(MyChartError.TitledError::class)
    override fun resetCurrentUser(activity: FragmentActivity) {
        // The empty wprId forces the name path, and passing the logged-in user's own name lands in
        // the branch that picks the first listed person.
        setProxy(activity, "", MyChartInitializer.instance.getMyChartConfigProvider().myChartConfig.loggedInUserName)
    }

    // region companion object
    companion object {
        private const val TAG = "KPMyChart:MyChartProxyManager"

        private var instance: ProxyManager? = null
        /**
         * Only the first call's deviceLog is kept; later calls return the existing instance and
         * ignore the logger passed.
         */
        fun getInstance(deviceLog: KaiserDeviceLog): ProxyManager = synchronized(this) {
            instance ?: ProxyManagerImpl(deviceLog).also { instance = it }
        }
    }
    // endregion
}
