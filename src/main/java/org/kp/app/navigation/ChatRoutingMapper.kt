/*
 * Maps each chat entry point to a chat routing: OnlineCare and the clinical entries go to
 * CHAT_WITH_A_DOCTOR, both pharmacy entries go to PHARMACY, and ContactUs and NotDefined go to
 * CONTACT_US.
 */
@file:JvmName("ChatRoutingMapper")

package org.kp.app.navigation

fun getChaWithKpRoute(entryPoint: ChatWithKPEntryTypes): MemberChatRouting {
    return when (entryPoint) {
        ChatWithKPEntryTypes.OnlineCare -> MemberChatRouting.CHAT_WITH_A_DOCTOR
        ChatWithKPEntryTypes.Pharmacy -> MemberChatRouting.PHARMACY
        ChatWithKPEntryTypes.ContactUs -> MemberChatRouting.CONTACT_US
        ChatWithKPEntryTypes.PriorityAlert,
        ChatWithKPEntryTypes.EVisitChatWithDoctor,
        ChatWithKPEntryTypes.GetCareNow,
        ChatWithKPEntryTypes.GCNCareOptions -> MemberChatRouting.CHAT_WITH_A_DOCTOR
        ChatWithKPEntryTypes.EVisitPharmacy -> MemberChatRouting.PHARMACY
        // The when has no else branch, so a new ChatWithKPEntryTypes constant fails to compile
        // until it is mapped here.
        ChatWithKPEntryTypes.NotDefined -> MemberChatRouting.CONTACT_US
    }
}
