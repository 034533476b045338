/*
 * Defines the models shown on the get-care dashboard: a header with a title and subtitle, and a
 * family of card models. Each card carries a BottomSheetViewType and a flat set of display fields.
 * Each card subclass fills only the fields it needs, mostly from a GetCareAction, and leaves the
 * rest at empty-string, zero or false defaults. That way a view holder can read any field from the
 * base type without casting. The viewType picks the row layout through
 * BottomSheetViewType.createViewHolder.
 */
package org.kp.m.dashboard.getcareoption.view

import androidx.annotation.DrawableRes

sealed class DashboardUiModel {
    data class DashboardHeaderUiModel(
        val title: String,
        val subTitle: String,
    ) : DashboardUiModel()

    /**
     * These fields belong to an abstract base, so a subclass's data-class equals compares only
     * that subclass's own constructor values. For example, two ActionCardUiModel instances with
     * equal getCareAction and flag are equal whatever the base fields hold.
     */
    abstract class DashboardCardUiModel(
        val viewType: BottomSheetViewType,
        val title: String = "",
        val subTitle: String = "",
        @DrawableRes val icon: Int = 0,
        val target: String = "",
        val postText: String = "",
        val linkUrl: String = "",
        val linkTitle: String = "",
        val hasUnreadMessage: Boolean = false,
        val isOtherTitle: Boolean = false,
        val endPoint: String = "",
        val advicePhoneNumber: String = "",
        val advicePhoneText: String = ""
    ) : DashboardUiModel() {

        /**
         * A null endPoint from the action becomes an empty string, so the card never exposes null
         * here.
         */
        data class ActionCardUiModel(
            val getCareAction: GetCareAction,
            val chatWithDoctorUnReadMessage: Boolean = false
        ) : DashboardCardUiModel(
            BottomSheetViewType.ACTION,
            title = getCareAction.header,
            subTitle = getCareAction.description,
            icon = getCareAction.icon,
            target = getCareAction.target,
            postText = getCareAction.postText,
            linkUrl = getCareAction.linkUrl,
            linkTitle = getCareAction.linkTitle,
            hasUnreadMessage = chatWithDoctorUnReadMessage,
            endPoint = getCareAction.endPoint ?: ""
        ) {
            /**
             * toString is overridden so it prints only the wrapped values under a
             * Dashboard-prefixed name, not the base fields.
             */
            override fun toString(): String =
                "DashboardActionUiModel(getCareAction=$getCareAction, chatWithDoctorUnReadMessage=$chatWithDoctorUnReadMessage)"
        }

        data class OtherActionUiModel(val getCareAction: GetCareAction) : DashboardCardUiModel(
            BottomSheetViewType.OTHER_ACTION,
            title = getCareAction.header,
            target = getCareAction.target,
            linkUrl = getCareAction.linkUrl,
            linkTitle = getCareAction.linkTitle,
            endPoint = getCareAction.endPoint ?: "",
        ) {
            override fun toString(): String = "DashboardOtherActionUiModel(getCareAction=$getCareAction)"
        }

        /**
         * This uses the OTHER_ACTION view type, as OtherActionUiModel does, and isOtherTitle set
         * to true is what marks it as a heading rather than an action row.
         */
        data class OtherActionTitleUiModel(val header: String) :
            DashboardCardUiModel(BottomSheetViewType.OTHER_ACTION, title = header, isOtherTitle = true) {
            override fun toString(): String = "DashboardOtherActionTitleUiModel(header=$header)"
        }

        /**
         * The phone number and its text fill the advice phone fields, and every other base field
         * stays at its default.
         */
        data class PhoneActionUiModel(
            val titleText: String,
            val number: String,
            val phoneText: String
        ) : DashboardCardUiModel(
            BottomSheetViewType.PHONE_ACTION,
            title = titleText,
            advicePhoneNumber = number,
            advicePhoneText = phoneText
        ) {
            override fun toString(): String =
                "DashboardPhoneActionUiModel(titleText=$titleText, number=$number, phoneText=$phoneText)"
        }

        /**
         * Separators are singletons with an empty title, so any two uses of the same separator
         * compare equal by identity.
         */
        object SeparatorUiModel : DashboardCardUiModel(
            BottomSheetViewType.SEPARATOR
        )

        object OtherActionSeparatorUiModel : DashboardCardUiModel(
            BottomSheetViewType.OTHER_ACTION_SEPARATOR
        )
    }
}
