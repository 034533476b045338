/*
 * Maps each kind of front card footer field to the string resource used as its label; the front
 * card builder reads value to build label text.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel.itemstate

import androidx.annotation.StringRes
import org.kp.m.dmc.R

enum class FooterInfoType(@StringRes val value: Int) {
    /**
     * NONE points to an empty-space string from the core module rather than a label from this
     * module.
     */
    NONE(org.kp.mobile.core.R.string.empty_space),
    PHARMACY_INFO_RXBIN(R.string.dmc_pharmacy_info_rx_bin),
    PHARMACY_INFO_RXPCN(R.string.dmc_pharmacy_info_rx_pcn),
    PHARMACY_INFO_RXGROUPID(R.string.dmc_pharmacy_info_rx_groupID),
    MISC_CARD_ISSUER(R.string.dmc_pharmacy_info_issuer),
    MISC_PLAN(R.string.dmc_plan_title),
    CONTRACT_NUMBER_TITLE(R.string.dmc_cms_contract_number_title),
    CMS_CONTRACT_NUMBER_TITLE(R.string.dmc_cms_contract_number),
    MEMBERSHIP_ACCOUNT_RX_MRN(R.string.dmc_pharmacy_info_rx_mrn)
}
