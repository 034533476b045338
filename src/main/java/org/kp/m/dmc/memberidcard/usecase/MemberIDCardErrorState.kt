/*
 * Maps each member ID card error case to the string and drawable resource IDs its error view
 * shows, through the four MemberIdCardResources properties. A value of 0 means the case has no
 * resource in that slot. Android never assigns 0 as a real resource ID.
 */
package org.kp.m.dmc.memberidcard.usecase

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.dmc.R

enum class MemberIDCardErrorState : MemberIdCardResources {
    /**
     * All four IDs are 0, so this case supplies no title, message, action text or image.
     */
    NONE {
        override val titleRes: Int get() = 0
        override val messageRes: Int get() = 0
        override val actionTextRes: Int get() = 0
        override val imageRes: Int get() = 0
    },
    FEATURE_UNAVAILABLE {
        override val titleRes: Int get() = R.string.dmc_unavailable
        override val messageRes: Int get() = R.string.dmc_unavailable_body
        override val actionTextRes: Int get() = R.string.dmc_unavailable_call_button
        override val imageRes: Int get() = 0
    },
    /**
     * Unlike FEATURE_UNAVAILABLE, this case has no action text.
     */
    ALL_TEMPLATE_IDS_NOT_SUPPORTED {
        override val titleRes: Int get() = R.string.template_id_card_unavailable
        override val messageRes: Int get() = R.string.template_id_card_unavailable_body_text
        override val actionTextRes: Int get() = 0
        override val imageRes: Int get() = 0
    },
    HAS_ERROR_FOR_ALL_CARDS {
        override val titleRes: Int get() = R.string.dmc_id_card_unavailable
        override val messageRes: Int get() = R.string.dmc_id_card_unavailable_body_text
        override val actionTextRes: Int get() = R.string.dmc_unavailable_call_button
        override val imageRes: Int get() = 0
    },
    /**
     * This case returns the same four IDs as HAS_ERROR_FOR_ALL_CARDS.
     * TEMPLATE_ID_NOT_SUPPORTED_CURRENT_CARD likewise matches ALL_TEMPLATE_IDS_NOT_SUPPORTED, so
     * editing one case of a pair leaves the other unchanged.
     */
    HAS_ERROR_CURRENT_CARD {
        override val titleRes: Int get() = R.string.dmc_id_card_unavailable
        override val messageRes: Int get() = R.string.dmc_id_card_unavailable_body_text
        override val actionTextRes: Int get() = R.string.dmc_unavailable_call_button
        override val imageRes: Int get() = 0
    },
    TEMPLATE_ID_NOT_SUPPORTED_CURRENT_CARD {
        override val titleRes: Int get() = R.string.template_id_card_unavailable
        override val messageRes: Int get() = R.string.template_id_card_unavailable_body_text
        override val actionTextRes: Int get() = 0
        override val imageRes: Int get() = 0
    },
    /**
     * This is the only case with an image, and the only one with a message but no title.
     */
    MEMBER_NOT_ENTITLED {
        override val titleRes: Int get() = 0
        override val messageRes: Int get() = R.string.dmc_member_unsupported_error
        override val actionTextRes: Int get() = 0
        override val imageRes: Int get() = R.drawable.dmc_member_unsupported_placeholder_icon
    };

    /**
     * The annotations sit on the getters, so lint checks each override's returned ID against the
     * expected resource type.
     */
    @get:StringRes
    abstract override val actionTextRes: Int

    @get:DrawableRes
    abstract override val imageRes: Int

    @get:StringRes
    abstract override val messageRes: Int

    @get:StringRes
    abstract override val titleRes: Int
}
