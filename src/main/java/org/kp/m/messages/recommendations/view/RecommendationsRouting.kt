/*
 * Pairs each recommendation routing string with the drawable used as its icon.
 */
package org.kp.m.messages.recommendations.view

import androidx.annotation.DrawableRes
import org.kp.app.messages.R

enum class RecommendationsRouting(val routing: String, @DrawableRes val icon: Int) {
    PHARMACY("pharmacy", R.drawable.ic_icon_pharmacy),
    EVISIT("evisit", R.drawable.ic_icon_evisit),
    MMR("mmr", R.drawable.ic_icon_medical_records),
    COVID_FAQ("covid19Faqs", R.drawable.ic_icon_covid_faq),
    GCN("GCN", R.drawable.gcn_icon),
    APPOINTMENT("appointments", R.drawable.ic_icon_appointments);

    companion object {
        /**
         * Returns the first entry whose routing matches exactly and case-sensitively, or null;
         * "GCN" finds GCN while "gcn" gives null.
         */
        fun getRecommendations(routing: String) = values().find { it.routing == routing }
    }
}
