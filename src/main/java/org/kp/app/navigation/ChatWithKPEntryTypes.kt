package org.kp.app.navigation

import android.annotation.SuppressLint

/**
 * An Enum class for types of entry point to start a chat
 */
@SuppressLint("SyntheticAccessor")
enum class ChatWithKPEntryTypes {

    /**
     * Every entry must be mapped in getChaWithKpRoute, whose when has no else.
     */
    PriorityAlert,
    OnlineCare,
    EVisitChatWithDoctor,
    ContactUs,
    Pharmacy,
    GCNCareOptions,
    GetCareNow,
    EVisitPharmacy,
    NotDefined
}
