/*
 * Gson model gathering the landing page's cards; every card is nullable, so callers must handle
 * any one of them being missing.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * careTeamCard and enterpriseAemPage read JSON keys whose names differ from their own.
 */
data class LandingPage(

    @SerializedName("landingPageCareTeamCard")
    val careTeamCard: CareTeamCard?,

    @SerializedName("landingPageCommon")
    val enterpriseAemPage: EnterpriseAemPage?,

    @SerializedName("getCareNowCard")
    val getCareNowCard: GetCareNowCard?,

    @SerializedName("eVisitCard")
    val eVisitCard: EVisitCard?,

    @SerializedName("bookByServiceCard")
    val bookByServiceCard: BookByServiceCard?,

    @SerializedName("bookSoonestCard")
    val bookSoonestCard: BookSoonestCard?,

    )
