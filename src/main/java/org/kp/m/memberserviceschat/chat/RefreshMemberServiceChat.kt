/*
 * Runs as a WorkManager RxWorker that refreshes member services chat in the background. It builds
 * its Dagger component lazily, injects its fields at the start of createWork, and succeeds at once
 * when no user is logged in. Otherwise it starts the chat through ChatUseCase and branches on
 * whether polling should stop. It calls enqueueRefreshMemberServiceChatWorkRequest again, clears
 * chat history after a run from the login screen, or simply succeeds.
 */
package org.kp.m.memberserviceschat.chat

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.kp.m.commons.SessionManager
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCase
import org.kp.m.memberserviceschat.di.DaggerMemberServiceChatComponent
import org.kp.m.memberserviceschat.di.MemberServiceChatComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class RefreshMemberServiceChat(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {
    @Inject
    lateinit var chatUseCase : ChatUseCase

    @Inject
    lateinit var kpSessionManager : SessionManager

    private val memberServicesChatComponent : MemberServiceChatComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        DaggerMemberServiceChatComponent.builder().coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    override fun createWork(): Single<Result> {
        // Injection must come first, because reading the lateinit fields below before it would
        // throw.
        memberServicesChatComponent.inject(this)
        if (!kpSessionManager.isLoggedIn()) {
            return Single.just(Result.success())
        }
        // This is null when no such input was given. String?.equals then returns false, so the
        // history clear below is skipped; the "LoginScreen" match is case-sensitive.
        val isCalledFromLogin = inputData.getString("isCalledFromLogIn")
        return chatUseCase.beginChat(isCalledFromLogin)
            .subscribeOn(Schedulers.io())
            .flatMap { shouldStopPolling ->
                if(!shouldStopPolling) {
                    enqueueRefreshMemberServiceChatWorkRequest(applicationContext, true)
                    return@flatMap Single.just(Result.success())
                } else if (isCalledFromLogin.equals("LoginScreen", false)) {
                    return@flatMap chatUseCase.clearChatHistory()
                        .subscribeOn(Schedulers.io()).map { Result.success() }
                }
                return@flatMap Single.just(Result.success())
            }
    }
}
