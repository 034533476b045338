/*
 * Maps each entry point the proxy picker supports to the entry type and chat routing used for
 * navigation. The view model looks up its entry point here, and when none matches it does not
 * navigate.
 */
package org.kp.m.memberserviceschat.chatproxypicker.viewmodel

import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.MemberChatRouting

/**
 * Some entries share a route. PHARMACY and E_VISITS_PHARMACY both use PHARMACY routing, and four
 * entries route to CHAT_WITH_A_DOCTOR.
 */
enum class GetChatRouteAndEntryType(
    val chatWithKPEntryTypes: ChatWithKPEntryTypes,
    val memberChatRouting: MemberChatRouting,
) {
    CONTACT_US(ChatWithKPEntryTypes.ContactUs, MemberChatRouting.CONTACT_US),
    E_VISITS(ChatWithKPEntryTypes.EVisitChatWithDoctor, MemberChatRouting.CHAT_WITH_A_DOCTOR),
    PHARMACY(ChatWithKPEntryTypes.Pharmacy, MemberChatRouting.PHARMACY),
    E_VISITS_PHARMACY(ChatWithKPEntryTypes.EVisitPharmacy, MemberChatRouting.PHARMACY),
    CHAT_WITH_DOCTOR(ChatWithKPEntryTypes.OnlineCare, MemberChatRouting.CHAT_WITH_A_DOCTOR),
    CHAT_WITH_DOCTOR_FUNNEL(ChatWithKPEntryTypes.GetCareNow, MemberChatRouting.CHAT_WITH_A_DOCTOR),
    CHAT_WITH_DOCTOR_VUC(ChatWithKPEntryTypes.GCNCareOptions, MemberChatRouting.CHAT_WITH_A_DOCTOR);

    companion object {
        /**
         * Searches the entries in declaration order. Each entry type appears once, so for example
         * GetCareNow gives CHAT_WITH_DOCTOR_FUNNEL, and an entry point that is not listed gives
         * null.
         */
        fun getChatRouteAndEntryType(entryPoint: ChatWithKPEntryTypes): GetChatRouteAndEntryType? =
            entries.find { it.chatWithKPEntryTypes == entryPoint }
    }
}
