/*
 * Keeps the state of a compose-message screen where a sender ("from") and a recipient ("to") are
 * picked, and turns clicks into one-shot events. A sender choice, through fetchSenderDetail or
 * behalfOfText, goes to updateFromSelected, which rebuilds the whole state and clears the
 * recipient. behalfOfText then adds the delegate checkbox items. A recipient choice goes through
 * updateToSelected, which enables the button and can raise the out-of-office dialog. The click
 * handlers read indices from the current state, so the pickers open only once those fields have
 * been set.
 */
package org.kp.m.messages.composeepicmessage.viewmodel

import java.text.SimpleDateFormat
import java.util.Date
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.commons.util.DateFormatters
import org.kp.app.messages.MessageStore
import org.kp.app.messages.R
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.ConfidentialCheckboxSelectionItemState
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.messages.data.model.MessageDelegate

class ComposeEpicViewModel(
    val sessionManager: UserSessionManager,
    private val messagesSingleton: MessageStore
) : BaseViewModel2<ComposeEpicViewState, ComposeEpicAction>() {
    fun onContinueClicked() {
        mutableViewEvents.value = SingleEvent(ComposeEpicAction.ContinueClicked)
    }
    /**
     * Emits only when both selectedToIndex and relationshipId are non-null. relationshipId is set
     * only by updateFromSelected, so a state first made by updateToSelected emits nothing until a
     * sender is picked.
     */
    fun OnRecipentClicked() {
        val recipientIndex = mutableViewState.value?.selectedToIndex
        recipientIndex?.let { toIndex ->
            val relationshipId =
                mutableViewState.value?.relationshipId
            relationshipId?.let {
                mutableViewEvents.value = SingleEvent(
                    ComposeEpicAction.OnReceiverDropdownClicked(
                        toIndex,
                        relationshipId
                    )
                )
            }
        }
    }

    /**
     * Emits nothing while the state is null or selectedFromIndex is null, which is the case in a
     * state first made by updateToSelected.
     */
    fun OnSenderClicked() {
        val senderIndex = mutableViewState.value?.selectedFromIndex
        senderIndex?.let {
            mutableViewEvents.value = SingleEvent(ComposeEpicAction.OnSenderDropdownClicked(it))
        }
    }


    /**
     * Empty recipient text gets the disabled grey colour; any other text gets the blue one.
     */
    private fun resolveTextColor(to: String,): Int =
        if (to.isEmpty()) {
            R.color.grey_disable
        } else {
            org.kp.mobile.core.R.color.blue_mild_kp
        }

    /**
     * When the session's self proxy is self, the caller's default text is shown; otherwise the
     * self proxy's name is shown. In both cases selectedFromIndex is set to
     * defaultSelectedToIndex.
     */
    fun fetchSenderDetail(senderDefaultText: String) {
        val proxyName = sessionManager.userSession.selfProxy.name
        val proxyList = sessionManager.userSession.kpProxyList
        val proxy: Proxy = proxyList.getProxyByName(proxyName)
        if (proxy.isSelf)
            updateFromSelected(
                senderDefaultText,
                defaultSelectedToIndex,
                proxy.relationshipId
            ) else {
            updateFromSelected(
                sessionManager.userSession.selfProxy.name,
                defaultSelectedToIndex,
                proxyList.getProxyByName(sessionManager.userSession.selfProxy.name).relationshipId
            )
        }
    }

    /**
     * Builds one item per delegate. Only the item whose index equals fromProxyIndex is checked and
     * gets the "selected" accessibility string. For example, index 1 with three delegates checks
     * item 1 only, and an out-of-range index checks none. Nothing changes while the state is null.
     */
    fun transformSenderDataToViewState(
        fromProxyIndex: Int,
        fromList: List<MessageDelegate>,
        isConfidentialVisible: Boolean
    ) {
        val delegateItemStates = fromList.mapIndexed { index, delegate ->
            ConfidentialCheckboxSelectionItemState(
                index,
                delegate.name,
                if (index == fromProxyIndex) R.string.ada_tab_selected else R.string.ada_tab_not_selected,
                index == fromProxyIndex
            )
        }
        mutableViewState.value = mutableViewState.value?.copy(
            isConfidentialVisible = isConfidentialVisible,
            mDelegate = delegateItemStates,
        )
    }

    /**
     * With no state yet, it creates a fresh one with an empty sender, a null relationshipId and a
     * null selectedFromIndex, and it emits no out-of-office event even when isDoctorOutOfOffice is
     * true.
     */
    fun updateToSelected(
        selectedIndex: Int,
        recipientText: String,
        outOfContactEndDate: String,
        isDoctorOutOfOffice: Boolean
    ) {
        if (null == mutableViewState.value) {
            mutableViewState.value = ComposeEpicViewState(
                from = "",
                to = recipientText,
                buttonState = true,
                backgroundTint = resolveTextColor(recipientText),
                isDoctorOutOfOffice = isDoctorOutOfOffice,
                outOfOfficeDate = outOfContactEndDate,
                isConfidentialVisible = false,
                mDelegate = emptyList(),
                selectedToIndex = selectedIndex,
                relationshipId = null,
                messageRecipient = null,
                selectedFromIndex = null
            )
        } else {
            mutableViewState.value = mutableViewState.value?.copy(
                to = recipientText,
                buttonState = true,
                backgroundTint = resolveTextColor(recipientText),
                isDoctorOutOfOffice = isDoctorOutOfOffice,
                outOfOfficeDate = outOfContactEndDate,
                selectedToIndex = selectedIndex
            )

            // Raised only on the path where a state already exists.
            if (isDoctorOutOfOffice) {
                mutableViewEvents.value = SingleEvent(
                    ComposeEpicAction.ShowDoctorOutOfOffice(
                        formatOutOfOfficeDate(outOfContactEndDate),
                        TextResource.fromStringId(R.string.out_of_office_dialog_body),
                        TextResource.fromStringId(R.string.new_out_of_office_dialog_title)
                    )
                )
            }
        }
    }

    /**
     * Reformats from the out-of-office pattern to the month-day-year pattern. Blank input gives
     * "", and a null formatter or a null parse result gives null. A ParseException from parse goes
     * on to updateToSelected's caller.
     */
    private fun formatOutOfOfficeDate(outOfOfficeDate: String): String? {
        return if (outOfOfficeDate.isNotKpBlank()) {
            val originalFormat: SimpleDateFormat? = DateFormatters.getOutOfOfficeFormatter().get()
            val date: Date? = originalFormat?.parse(outOfOfficeDate)
            date?.let {
                val targetFormat: SimpleDateFormat? = DateFormatters.getMmmmDayYearFormatter().get()
                targetFormat?.format(it)
            }
        } else {
            ""
        }
    }

    /**
     * Replaces the whole state instead of copying it, so the recipient, delegate list,
     * confidential flag and loading flag are reset. The button stays disabled with a grey tint
     * until a recipient is chosen.
     */
    fun updateFromSelected(
        from: String,
        index: Int,
        relationshipId: String
    ) {
        mutableViewState.value = ComposeEpicViewState(
            from = from,
            to = "",
            buttonState = false,
            backgroundTint = R.color.grey_disable,
            isDoctorOutOfOffice = false,
            outOfOfficeDate = "",
            isConfidentialVisible = false,
            mDelegate = emptyList(),
            selectedToIndex = defaultSelectedToIndex,
            selectedFromIndex = index,
            relationshipId = relationshipId,
            messageRecipient = null
        )
    }

    /**
     * behalfOf is a format string filled with the self proxy's name and then fromText. For
     * example, "%s for %s" with self "A" and fromText "B" gives "A for B". It is used only when
     * fromText is not the self name.
     */
    fun behalfOfText(
        behalfOf: String,
        fromText: String,
        fromIndex: Int
    ) {
        val formattedFromText: String?
        val proxyList = sessionManager.userSession.kpProxyList
        val mProxy: Proxy? =
            proxyList.getProxyByName(fromText)

        if (sessionManager.userSession.selfProxy.name != fromText) {
            formattedFromText = String.format(
                behalfOf,
                sessionManager.userSession.selfProxy.name, fromText
            )
            updateFromSelected(
                formattedFromText,
                fromIndex,
                proxyList.getProxyByName(fromText).relationshipId
            )
        } else {
            updateFromSelected(
                fromText,
                fromIndex,
                proxyList.getProxyByName(fromText).relationshipId
            )
        }
        // This must run after updateFromSelected: that call replaces the state, while
        // transformSenderDataToViewState copies onto it, so the reverse order would wipe the
        // delegate items.
        val messageDelegates: List<MessageDelegate> = messagesSingleton.getMessageDelegates(mProxy)
        // Visible only when confidentiality is enabled and there are at least two delegates: two
        // delegates show the checkbox, one hides it.
        val isConfidentialVisible: Boolean = messagesSingleton.isMessageConfidentialityEnabled() && messagesSingleton.getMessageDelegates(
            mProxy
        ).size > 1
        transformSenderDataToViewState(fromIndex, messageDelegates, isConfidentialVisible)
    }

    /**
     * Clears the recipient but leaves the button enabled, with a grey tint because the text is
     * empty. Nothing changes while the state is null.
     */
    fun updateOutOfOfficeIndex() {
        mutableViewState.value = mutableViewState.value?.copy(
            to = "",
            buttonState = true,
            backgroundTint = resolveTextColor(""),
            selectedToIndex = outOfOfficeSelectedToIndex
        )
    }

    /**
     * Mutable and shared by every instance. Both start at -1, the recipient index written when a
     * sender is chosen or an out-of-office recipient is reset.
     */
    companion object {
         var defaultSelectedToIndex: Int = -1
         var outOfOfficeSelectedToIndex: Int = -1
    }

}
