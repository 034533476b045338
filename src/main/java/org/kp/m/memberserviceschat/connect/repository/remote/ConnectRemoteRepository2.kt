/*
 * Sends the chat network calls through a RequestExecutor taken from a Provider: one fetches
 * click-to-chat hours of operation and one starts a chat. Each call builds its request from the
 * build configuration and the user session, and tags it with a log name and the user's GUID. The
 * hours call always produces a DataResult, turning failures into DataResult.Error. The chat call
 * turns only invalid responses into DataResult.Error, so executor failures reach the subscriber as
 * Single errors.
 */
package org.kp.m.memberserviceschat.connect.repository.remote

import androidx.annotation.VisibleForTesting
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Provider
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.user.Region
import org.kp.m.memberserviceschat.clicktochat.repository.remote.requestmodel.ClickToChatOperatingHoursRequest
import org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel.ClickToChatOperatingHoursResponse
import org.kp.m.memberserviceschat.connect.repository.remote.requestmodel.generateStartChatRequestData
import org.kp.m.memberserviceschat.connect.repository.remote.requestmodel.StartChatRequest
import org.kp.m.memberserviceschat.connect.repository.remote.responsemodel.ConnectResponse
import org.kp.m.memberserviceschat.connect.repository.remote.responsemodel.isConnectResponseValid
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

class ConnectRemoteRepository2(
    private val remoteApiExecutor:
    Provider<RequestExecutor>,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog

) : ConnectRemoteRepository {

    companion object Factory {
        fun create(remoteApiExecutor: Provider<RequestExecutor>, sessionManager: UserSessionManager, buildConfiguration: BuildConfiguration, kaiserDeviceLog: KaiserDeviceLog): ConnectRemoteRepository {
            return ConnectRemoteRepository2(remoteApiExecutor, sessionManager, buildConfiguration, kaiserDeviceLog)
        }
    }

    override fun getClickToChatHoursOfOperation(): Single<DataResult<ClickToChatOperatingHoursResponse>> {
        // The endpoint path comes from the current environment configuration, so the target server
        // follows the build environment.
        val endPoint = buildConfiguration.getEnvironmentConfiguration().buildClickToChatHoursOfOperationPath()
        // A new executor is taken from the Provider on every call rather than being held by the
        // repository.
        return remoteApiExecutor.get()
            .execute<ClickToChatOperatingHoursResponse>(
                ClickToChatOperatingHoursRequest(
                    buildConfiguration, endPoint,
                    getUserRegion().getIvrRegionCode(), sessionManager
                ),
                "ConnectRemoteRepositoryImpl.requestHoursOfOperation", sessionManager.userGUID
            )
            .map<DataResult<ClickToChatOperatingHoursResponse>> { response: ClickToChatOperatingHoursResponse -> DataResult.Success(response) }
            .onErrorReturn { t -> DataResult.Error(t)}
    }

    override fun requestChat(
        chatIntentType: String,
        routing: MemberChatRouting,
        entryPoint: ChatWithKPEntryTypes,
        lineOfBusiness: String
        , dnpEnvironmentValue: String, relId: String, deviceId: String,
        appVersionNumber: String
    ): Single<DataResult<*>> {
        // The request body carries the current timestamp from getCurrentDate, so every call sends
        // the time at which it was built.
        return remoteApiExecutor.get().execute<ConnectResponse>(
            StartChatRequest(
                buildConfiguration, sessionManager,
                generateStartChatRequestData(
                    chatIntentType, entryPoint, buildConfiguration, sessionManager,
                    lineOfBusiness, dnpEnvironmentValue, relId, getCurrentDate(), deviceId, appVersionNumber
                ),
                kaiserDeviceLog
            ),
            "ConnectRemoteRepositoryImpl.requestChat", sessionManager.userGUID

        ).map { connectMemberData: ConnectResponse ->

            if (connectMemberData.isConnectResponseValid()) DataResult.Success(connectMemberData)
            else DataResult.Error(RemoteApiException(RemoteApiError.INVALID_REQUEST))

        }

    }

    /**
     * Kept public only so tests can call it directly.
     */
    @VisibleForTesting
    fun getCurrentDate(): String {
        // A new SimpleDateFormat is built on each call, which avoids sharing that non-thread-safe
        // class, and it uses the device's default locale and time zone.
        return SimpleDateFormat(
            DateTimeFormats.YearMonthDayTime.USA_MILITARY_WITH_ZONE.text,
            Locale.getDefault()
        ).format(
            Date()
        )
    }

    private fun getUserRegion(): Region {
        // Maps the session user's KP region code to a Region, whose IVR code is then sent with the
        // hours-of-operation request.
        return Region.lookupByKpRegionCode(sessionManager.user.getRegion())
    }
}
