/*
 * Runs as a WorkManager job that decides whether a member-services chat session should be ended.
 * On a logout request it ends the chat at once. Otherwise it reads the stored chat data, and if
 * that data belongs to the signed-in user and is not marked ended, it schedules a refresh worker
 * instead. The Dagger graph is built lazily and injected at the start of createWork, which must
 * happen before any injected field is read.
 */
package org.kp.m.memberserviceschat.connect

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.kp.m.commons.SessionManager
import org.kp.m.core.di.provideCoreComponent
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.chat.enqueueRefreshMemberServiceChatWorkRequest
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCase
import org.kp.m.memberserviceschat.di.DaggerMemberServiceChatComponent
import org.kp.m.memberserviceschat.di.MemberServiceChatComponent
import org.kp.m.memberserviceschat.repository.local.ChatDataSource
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class DisconnectMemberServiceChat(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    @Inject
    lateinit var chatUseCase: ChatUseCase

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var memberServiceChatLocalRepository: ChatDataSource

    @Inject
    lateinit var memberChatProvider: MemberChatProvider

    /**
     * Built once per worker instance, on first access, from the core, navigation, Qualtrics and
     * unread-notifier components.
     */
    private val componentLazy = lazy {
        val coreComponent = provideCoreComponent(applicationContext)
        val navigationComponent = provideNavigationComponent(applicationContext)

        val qualtricsComponent = QualtricsDaggerComponent.factory().create(coreComponent)
       val unreadNotifierComponent = UnreadNotifierComponent.factory().create()

        DaggerMemberServiceChatComponent.builder().coreComponent(coreComponent)
            .navigationComponent(navigationComponent)
            .qualtricsComponent(qualtricsComponent)
            .memberChatProviderComponent(unreadNotifierComponent)
            .build()
    }

    private fun getDisconnectComponent(): MemberServiceChatComponent {
        return componentLazy.value
    }

    override fun createWork(): Single<Result> {
        getDisconnectComponent().inject(this)

        return if(inputData.getBoolean("isCalledFromLogOut", false)) {   // called from the logout flow: end the chat right away
            chatUseCase.endChat()
                .subscribeOn(Schedulers.io())
                .map { Result.success() }
        }
        else {
            // Errors from reading the data or ending the chat become success, so this path never
            // makes WorkManager retry; the logout path has no such mapping.
            memberServiceChatLocalRepository.getChatData().flatMap {
                // The same user with an open chat keeps the session alive; a different guId or an
                // ended chat falls through to endChat.
                if(it.userGuId == sessionManager.guId && !it.endChat) {
                    enqueueRefreshMemberServiceChatWorkRequest(
                        applicationContext,
                        callingScreenFrom = "LoginScreen"
                    )
                    Single.just(Result.success())
                } else {
                    chatUseCase.endChat()
                            .subscribeOn(Schedulers.io())
                            .map { Result.success() }
                    }
            }.onErrorReturn { Result.success() }
        }
    }
}
