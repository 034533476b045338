/*
 * Holds what the front of a member ID card needs: its template description, error state, optional
 * membership card data, the logo URL and the co-brand logo items.
 */
package org.kp.m.dmc.memberidcard.details.usecase.models

import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription

/**
 * Both logo fields have defaults (null URL, empty list), so callers may pass only the template,
 * error state and card data; membershipCardData is nullable and may be absent.
 */
data class MemberIdDetailsFrontModel(val templateDescription: TemplateDescription, val errorState: MemberIDCardErrorState, val membershipCardData: MembershipCardData?, val kpLogoUrl: String? = null, val coBrandLogos: List<CoBrandLogoItemState> = listOf())
