/*
 * Handles splash-screen decisions: where to route the user on launch, and whether the bundled
 * locations database needs unzipping. processLink checks login state first, then member status,
 * then whether the deep link carries navigation data, and returns a CiamUiEvent for the screen to
 * act on. Each chosen route is logged through appFlow. unzipLocationDb runs on an Rx Single and
 * unpacks the zipped asset only when the database file cannot be opened read-only.
 */
package org.kp.m.splashscreen.usecase

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import io.reactivex.Single
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.zip.ZipInputStream
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.commons.pushnotifications.PushNotificationInfo2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.exhaustive
import org.kp.m.login.ciam.viewmodel.CiamUiEvent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.session.usecase.BaseLoginUseCaseImpl
import org.kp.mdk.log.KaiserDeviceLog

class SplashUseCaseImpl(
    private val context: Application,
    private val buildConfiguration: BuildConfiguration,
    private val settingsManager: AppSettingsStore,
    private val sessionManager: SessionManager,
    commonsConfig: UserFeatureConfig,
    featureAccessManager: AccessLevelProvider,
    private val logger: KaiserDeviceLog,
    private val appFlow: AppFlow

) : BaseLoginUseCaseImpl(
    sessionManager, commonsConfig,
    featureAccessManager, logger
), SplashUseCase {

    /**
     * Points at a databases folder beside the app's files directory.
     */
    private val locationDbPath =
        context.filesDir.parentFile!!.path + "/databases/kp-locations-6.1.db"

    /**
     * Returns Success(true) whenever decompression returns normally. A failure to open the asset
     * is not caught here, so it reaches the Single as an error.
     */
    private fun unzipLocationDbTask(): DataResult<Boolean> {
        if (!isLocationDbOpenable()) {
            decompressLocationDb()
        }
        return DataResult.Success(true)
    }

    private fun decompressLocationDb() {
        logger.d(SPLASH_USE_CASE_IMPL, "Decompressing db from asset folder.")
        ZipInputStream(
            context.assets.open("kp-locations-6.1.db.zip")
        ).use { zis ->
            zis.getNextEntry() //singular entry
            copyToLocationDb(zis)
        }
    }

    /**
     * A missing or corrupt file makes openDatabase throw, which is read as "needs unzipping".
     */
    private fun isLocationDbOpenable() = try {
        SQLiteDatabase.openDatabase(locationDbPath, null, SQLiteDatabase.OPEN_READONLY).close()
        true
    } catch (e: Exception) {
        logger.d(SPLASH_USE_CASE_IMPL, "Error " + e.message)
        false
    }

    /**
     * Copies in 8 KB chunks until read returns -1. An IOException is logged and swallowed, which
     * can leave a partly written file behind; the next launch's open check will catch that and
     * unzip again.
     */
    private fun copyToLocationDb(ins: InputStream?) {
        try {
            BufferedOutputStream(FileOutputStream(locationDbPath)).use { bos ->
                val buf = ByteArray(8192)
                var bytesRead: Int
                while (ins!!.read(buf).also { bytesRead = it } != -1) {
                    bos.write(buf, 0, bytesRead)
                }
            }
        } catch (e: IOException) {
            logger.d(SPLASH_USE_CASE_IMPL, "Error while closing the output stream")
        }
    }

    companion object {
        private const val SPLASH_USE_CASE_IMPL = "App:SplashUseCaseImpl"
    }

    /**
     * Former members and non-members are checked before PEM access. If neither check matches, the
     * result is Cancelled.
     */
    private fun getMemberBlockerDestination() = when {
        isUserFormerMemberOrNonMember() -> {
            appFlow.recordFlow(
                "Splash", "MemberBlocker", "Navigate to MemberBlockerScreen"
            )
            CiamUiEvent.Navigate(NavigationDestination.LaunchDestination.MemberBlockerKey)
        }
        canUserAccessPEM() -> {
            appFlow.recordFlow(
                "Splash", "MemberBlocker", "Navigate to PEMDashboard"
            )
            CiamUiEvent.Navigate(NavigationDestination.LaunchDestination.LaunchPEMBlockerScreen(true))
        }
        else -> { CiamUiEvent.Cancelled }
    }

    private fun isVideoVisitLink(deepLink:String?) : Boolean {
        // A null link gives false.
        return deepLink?.contains("/adhocvv") == true
    }

    private fun isUserLoggedIn() = sessionManager.isLoggedIn()

    /**
     * Video-visit links are checked first. Other links go to the dashboard with their navigation
     * data only when isValidLink accepts them; otherwise they fall back to plain
     * DeepLinkNavigation.
     */
    private fun getDeepLinkDestination(deepLinkPath: String?) = when {
        getNavigationData(deepLinkPath) != null && isVideoVisitLink(deepLinkPath) -> {
            appFlow.recordFlow(
                "Splash", "Splash", "Deep link -> Launch video visit"
            )
            CiamUiEvent.DeepLinkNavigation(getNavigationData(deepLinkPath))
        }
        isValidLink(deepLinkPath) ->  {
            appFlow.recordFlow(
                "Splash", "MemberBlocker", "Deep link -> Launch dashboard"
            )
            CiamUiEvent.Navigate(
                NavigationDestination.AccountCommand.DashboardActivity(
                    navigationData = getNavigationData(deepLinkPath)
                )
            )
        }
        else ->{
            CiamUiEvent.DeepLinkNavigation(getNavigationData(deepLinkPath))
        }
    }

    override fun processLink(
        pushNotificationInfo: PushNotificationInfo2?, feedBackCategory: Serializable?, deepLinkPath: String?
    ): CiamUiEvent{
        logger.d("App:SplashUseCaseImpl", "data link : $deepLinkPath")
        // The order matters: a user who is not logged in never reaches the member checks, and a
        // blocked user never reaches deep-link handling even when the link is valid.
        val destination = when {
            !isUserLoggedIn() -> {
                getFrontDoorDestination(deepLinkPath)
            }
            isFmOrNMPOrPemUser() -> {
                getMemberBlockerDestination()
            }
            getNavigationData(deepLinkPath)!=null -> {
                getDeepLinkDestination(deepLinkPath)
            }
            else -> {
                CiamUiEvent.Cancelled
            }
        }
        return destination.exhaustive
    }

    /**
     * A user who is not logged in is taken straight to a deep link only for video visits; any
     * other link ends in Completed, which leads to login.
     */
    private fun getFrontDoorDestination(deepLinkPath: String?) = when {
        getNavigationData(deepLinkPath) != null && isVideoVisitLink(deepLinkPath) -> {
            appFlow.recordFlow(
                "Splash", "Splash", "Deep link -> Launch video visit"
            )
            CiamUiEvent.DeepLinkNavigation(getNavigationData(deepLinkPath))
        }
        else ->  {
            appFlow.recordFlow(
                "Splash", "Splash", "Deep link -> Launch front door Login"
            )
            CiamUiEvent.Completed
        }
    }

    override fun shouldSelectEnvironment() = buildConfiguration.shouldSelectEnvironment()

    /**
     * Runs the file check and any unzip when subscribed, and throws are delivered as onError.
     */
    override fun unzipLocationDb(): Single<DataResult<Boolean>> =
        Single.fromCallable { unzipLocationDbTask() }

    override fun wasAppIntroLaunchedAlready(): Boolean {
        return settingsManager.isAppIntroSeen()
    }

}
