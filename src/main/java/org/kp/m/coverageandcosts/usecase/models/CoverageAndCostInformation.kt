/*
 * Gathers into one immutable value the data of the coverage and costs use case: sections and
 * openable links from the remote response models, guarantor and billing-office flags, health
 * payment account status, paperless preferences, plan dates and member identifiers, and nested
 * premium billing, deductible tracker and popular search models. Every property has a default, so
 * an empty or partial instance can be built from named arguments alone.
 */
package org.kp.m.coverageandcosts.usecase.models

import org.kp.m.coverageandcosts.repository.remote.responsemodels.AlternateDetails
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CommonlyUsedServiceOpenableLinks
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostOpenableLinks
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostSection

/**
 * As a data class, equality and copy() cover all 24 properties, so copy keeps every field not
 * named. Nullable lists default to an empty list rather than null, and most nullable strings
 * default to an empty string. docPreferencesData, goPaperlessBannerTextType and the three nested
 * models default to null, so readers must handle both empty and null values. Amounts and dates are
 * held as text.
 */
data class CoverageAndCostInformation(val sections: List<CoverageAndCostSection> = emptyList(),
                                      val alternateDetails: List<AlternateDetails>? = emptyList(),
                                      val isUserGuarantor: Boolean = false,
                                      val totalBillAmount: String  = "",
                                      val healthPaymentAccountBalance: String? = "",
                                      val isHealthPaymentAccountEligibility: Boolean = false,
                                      val isHealthPaymentAccountError: Boolean = false,
                                      val docPreferencesData: String? = null,
                                      val goPaperlessBannerTextType: String? = null,
                                      val openableLinks: List<CoverageAndCostOpenableLinks>? = emptyList(),
                                      val commonlyUsedServiceOpenableLinks: List<CommonlyUsedServiceOpenableLinks>? = emptyList(),
                                      val isSingleBillingOffice: Boolean = false,
                                      val coverageStartDate: String? = "",
                                      val coverageEndDate: String? = "",
                                      val coveragePlanName: String? = "",
                                      val coveredMembers: String? = "",
                                      val upcomingPlanStartDate: String? = "",
                                      val premiumBillingData: PremiumBillingData? = null,
                                      val deductibleTrackerData: DeductibleTrackerData? = null,
                                      val popularSearchesData: CoverageModel? = null,
                                      val mrn: String? = "",
                                      val regionCode: String? = "",
                                      val subscriberInfo: String? = "",
                                      val subscriberRelation: String? = "")
