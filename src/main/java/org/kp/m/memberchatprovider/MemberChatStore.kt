/*
 * Keeps six BehaviorSubjects, an unread count and an active flag for each of the three chat kinds,
 * and hands each one out directly as its Observable. No method in this object pushes a new value
 * into them. hasChatEnded reads their current values synchronously. getNavigationKey records the
 * route first and then picks the destination from that same session state.
 */
package org.kp.m.memberchatprovider

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting
import org.kp.app.navigation.NavigationDestination

/**
 * The app's single MemberChatProvider (NotifierModule hands out this object). Counts start at 0
 * and no session is active until one is reported.
 */
object MemberChatStore : MemberChatProvider {
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a screen that
     * subscribes late still gets the current count at once (0 until another is pushed).
     */
    private val memberServicesUnreadCount = BehaviorSubject.createDefault(0)
    private val memberServicesSessionActive = BehaviorSubject.createDefault(false)
    private val pharmacyUnreadCount = BehaviorSubject.createDefault(0)
    private val pharmacySessionActive = BehaviorSubject.createDefault(false)
    private val doctorUnreadCount = BehaviorSubject.createDefault(0)
    private val doctorSessionActive = BehaviorSubject.createDefault(false)

    /**
     * Volatile, so a route written by getNavigationKey on one thread is seen by getChatRoute on
     * another.
     */
    @Volatile
    private var chatRoute: MemberChatRouting? = null

    override fun getMemberServicesChatUnreadMessagesCountObservable(): Observable<Int> = memberServicesUnreadCount

    override fun getMemberServiceSessionActiveObservable(): Observable<Boolean> = memberServicesSessionActive

    override fun getPharmacyChatUnreadMessagesCountObservable(): Observable<Int> = pharmacyUnreadCount

    override fun getChatWithPharmacySessionActiveObservable(): Observable<Boolean> = pharmacySessionActive

    override fun getChatWithDoctorUnreadMessagesCountObservable(): Observable<Int> = doctorUnreadCount

    override fun getChatWithDoctorSessionActiveObservable(): Observable<Boolean> = doctorSessionActive

    /**
     * Empty string until getNavigationKey has run once.
     */
    override fun getChatRoute(): String = chatRoute?.name ?: ""

    /**
     * True while no chat session of any kind is active.
     */
    override fun isChatEnded(): Boolean = hasChatEnded()

    /**
     * Comparing with != true makes a subject that holds no value count as inactive, the same as
     * false.
     */
    fun hasChatEnded(): Boolean =
        memberServicesSessionActive.value != true &&
            pharmacySessionActive.value != true &&
            doctorSessionActive.value != true

    override fun getNavigationKey(
        route: MemberChatRouting,
        entryType: ChatWithKPEntryTypes,
        relId: String?,
        hasActiveProxies: Boolean
    ): NavigationDestination {
        // The route is recorded before any branch is taken, so it changes even when the running
        // chat is returned.
        chatRoute = route
        return when {
            // An active session wins over proxies: with the pharmacy session active and
            // hasActiveProxies true, the result is still Chat(relId), and relId may stay null
            // here.
            !hasChatEnded() -> NavigationDestination.ChatRoute.Chat(relId)
            // Here and in the else branch a null relId becomes "", and the picker's first argument
            // is always "".
            hasActiveProxies -> NavigationDestination.ChatRoute.ChatProxyPicker("", entryType, relId.orEmpty())
            else -> NavigationDestination.ChatRoute.ClickToChat(entryType, relId.orEmpty())
        }
    }
}
