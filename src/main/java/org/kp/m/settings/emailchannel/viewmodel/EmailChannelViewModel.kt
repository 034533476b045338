/*
 * View model for the email notification preferences screen. On each resume it loads the cached
 * email preferences through the use case, drops categories that should not appear, and turns the
 * rest into one flat list of item states held in `viewState`. One-off outcomes (retry, go back,
 * open email update, open or clear a category) are sent through `navigationLiveData` as
 * `SingleEvent` values. Subscription toggles go to the use case through `updatePreference`, and
 * `updateEmailPreferences` sends them, then either rebuilds the list or clears the category.
 * Loading and result handlers share `mutableViewState`. Most of them copy its current value, so
 * they rely on an earlier step having set it.
 */
package org.kp.m.settings.emailchannel.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.settings.emailchannel.viewmodel.itemstate.EmailPreferenceItemState
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.viewmodel.PreferencesViewModel
import org.kp.m.settings.viewmodel.itemstate.PreferenceCategoryHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSectionHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSeparatorItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState
import org.kp.m.settings.viewmodel.itemstate.PreferencesUpdateProfileItemState

class EmailChannelViewModel(
    private val notificationSettingsUseCase: SettingsUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) :
    PreferencesViewModel() {
    /**
     * Navigation outcomes are wrapped in `SingleEvent`; the view reads them from
     * `navigationLiveData`.
     */
    private val mutableNavigationLiveData = MutableLiveData<SingleEvent<EmailChannelEvent>>()
    val navigationLiveData: LiveData<SingleEvent<EmailChannelEvent>> = mutableNavigationLiveData

    private val mutableViewState = MutableLiveData<EmailPreferenceViewState>()
    val viewState: LiveData<EmailPreferenceViewState> = mutableViewState

    /**
     * The fetch is started first, then the email update check runs. Both happen on every resume.
     */
    fun onScreenResumed() {
        fetchEmailPreferences()
        navigateToUpdateIfRequired()
    }

    override fun onUpdateButtonClick() {
        analyticsManager.recordClickEvent("profile & settings:email notifications:update email")
        navigateToUpdate()
    }

    /**
     * The analytics click is recorded for every category tap. Navigation to the category happens
     * only when the use case reports a non-blank email.
     */
    override fun onCategorySelected(category: String) {
        recordAnalyticsClickEvent(category)
        if (notificationSettingsUseCase.emailIsNotBlank()) {
            mutableNavigationLiveData.value = SingleEvent(EmailChannelEvent.EmailCategorySelected(category))
        }
    }

    /**
     * When the session has timed out, nothing is fetched and the loading state is not shown, so
     * the view state stays as it was.
     */
    private fun fetchEmailPreferences() {
        if (!notificationSettingsUseCase.isSessionTimedOut()) {
            val emailPreferenceCall = notificationSettingsUseCase.getEmailNotificationPreferencesFromCache()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    appFlow.recordFlow(
                        "EmailPreference",
                        "EmailPreference",
                        "Api: notification Preferences BFF Call -> Started"
                    )
                    // `showLoading` puts a fresh state into `mutableViewState`. The later `copy`
                    // calls in `handleResult` build on this value.
                    showLoading()
                }
                .subscribe(
                    {
                        appFlow.recordFlow(
                            "EmailPreference",
                            "EmailPreference",
                            "Api: notification Preferences BFF Call -> Success"
                        )
                        // The emitted value is cast to `DataResult<List<PreferenceCategories>>`
                        // before it is routed by result type.
                        handleResult((it as DataResult<List<PreferenceCategories>>))
                    }
                ) {
                    appFlow.recordFlow(
                        "EmailPreference",
                        "EmailPreference",
                        "Api: notification Preferences BFF Call -> Error"
                    )
                    // A stream error is treated like an unknown result: loading stops and the
                    // screen is asked to navigate back.
                    processPreferencesOnError()
                }
            // The subscription is stored in the inherited `disposables` collection rather than
            // kept in a field.
            disposables.add(emailPreferenceCall)
        }
    }

    /**
     * The event name appends the given name to a fixed prefix. For example, "Billing" gives
     * "Profile & Settings:email notifications:Billing".
     */
    fun recordAnalyticsClickEvent(preferenceName: String) {
        "Profile & Settings:email notifications:$preferenceName".let {
            analyticsManager.recordClickEvent(it)
        }
    }

    fun recordScreenAnalytics() {
        analyticsManager.recordScreenView("profile & settings", "email notifications")
    }

    /**
     * `Success` builds the list and `Error` picks retry or back from its exception. Any other
     * `DataResult` case falls to the generic back navigation. `exhaustive` makes the `when` an
     * expression, so every case must be handled.
     */
    private fun handleResult(result: DataResult<List<PreferenceCategories>>) {
        when (result) {
            is DataResult.Success -> handlePreferencesResult(result)
            is DataResult.Error -> handleError(result.exception)
            else -> processPreferencesOnError()
        }.exhaustive
    }

    /**
     * For example, categories A (2 preferences), B (none) and "PYAB" (1 preference) leave only A.
     * The use case's email preference list is initialised before the new state is published.
     */
    private fun handlePreferencesResult(result: DataResult.Success<List<PreferenceCategories>>) {
        val filteredResult = result.data.filter { shouldDisplayCategory(it) }
        notificationSettingsUseCase.initialiseEmailPreferenceList()
        mutableViewState.value = viewState.value?.copy(
            isLoading = false,
            preferences = getPreferencesItemState(filteredResult),
            emailPreferenceItemState = buildAemContentState()
        )
    }

    // Categories without preferences and the "PYAB" category are not shown
    private fun shouldDisplayCategory(category: PreferenceCategories) =
        category.preferences.isNotEmpty() && category.categoryId != "PYAB"

    /**
     * Loading is cleared first. Only a `RemoteApiException` whose error is `NO_INTERNET` asks for
     * a retry. Any other throwable, including null, sends the user back.
     */
    private fun handleError(throwable: Throwable?) {
        mutableViewState.value = viewState.value?.copy(isLoading = false)
        mutableNavigationLiveData.value = SingleEvent(
            when {
                (throwable is RemoteApiException) && throwable.remoteApiError === RemoteApiError.NO_INTERNET -> {
                    EmailChannelEvent.RetryEmail
                }
                else -> {
                    EmailChannelEvent.NavigateBack
                }
            }
        )
    }

    /**
     * This replaces the whole state with a new object, so any previously shown preferences are
     * dropped while loading.
     */
    fun showLoading() {
        mutableViewState.value = EmailPreferenceViewState(isLoading = true)
    }

    /**
     * Loading is cleared on the current state, if there is one, and a back navigation is always
     * emitted.
     */
    fun processPreferencesOnError() {
        mutableViewState.value = viewState.value?.copy(isLoading = false)
        mutableNavigationLiveData.value = SingleEvent(EmailChannelEvent.NavigateBack)
    }

    /**
     * The change is passed to the use case with the email channel type. The remote update request
     * is made separately in `updateEmailPreferences`.
     */
    override fun updatePreference(communicationCode: String, preferenceName: String, isSubscribed: Boolean) {
        notificationSettingsUseCase.updatePreferenceList(
            communicationCode,
            isSubscribed,
            NotificationChannelType.EMAIL.type
        )
    }

    /**
     * The back-pressed flag is reset to false on every resume, whether or not the update screen
     * was opened. It is set to true after a successful update in
     * `processPreferencesUpdateSuccess`.
     */
    private fun navigateToUpdateIfRequired() {
        if (notificationSettingsUseCase.shouldNavigateToEmailUpdate()) navigateToUpdate()
        notificationSettingsUseCase.setBackPressed(false)
    }

    private fun navigateToUpdate() {
        mutableNavigationLiveData.value = SingleEvent(EmailChannelEvent.SendEmail)
    }

    /**
     * `hasUserViewedPreferences` decides what happens after a successful update: clear the
     * category, or rebuild this list in place.
     */
    fun updateEmailPreferences(hasUserViewedPreferences: Boolean) {
        val updatePreference = notificationSettingsUseCase.updatedEmailRemotePreference()
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // Unlike `showLoading`, this keeps the current preferences visible and only sets
                // the loading flag.
                mutableViewState.value = viewState.value?.copy(isLoading = true)
                appFlow.recordFlow(
                    "EmailPreference",
                    "EmailPreference",
                    "Api: Update notification Preferences BFF Call -> Started"
                )
            }
            .subscribe(
                {
                    appFlow.recordFlow(
                        "EmailPreference",
                        "EmailPreference",
                        "Api: Update notification Preferences BFF Call -> Success"
                    )
                    processPreferencesUpdateSuccess(hasUserViewedPreferences, (it as DataResult<List<PreferenceCategories>>))
                }
            ) {
                appFlow.recordFlow(
                    "EmailPreference",
                    "EmailPreference",
                    "Api: Update notification Preferences BFF Call-> Error"
                )
                // Any stream error during the update navigates back. Unlike an `Error` result, it
                // never offers a retry.
                processPreferencesOnError()
            }

        disposables.add(updatePreference)
    }

    /**
     * Loading is cleared only on the `Success` branch. `handleError` and
     * `processPreferencesOnError` clear it themselves.
     */
    fun processPreferencesUpdateSuccess(
        hasUserViewedPreference: Boolean,
        updateResult: DataResult<List<PreferenceCategories>>
    ) {
        when (updateResult) {
            is DataResult.Success -> {
                mutableViewState.value = viewState.value?.copy(isLoading = false)
                if (hasUserViewedPreference) {
                    // The back-pressed flag is set before the `ClearCategory` event is emitted, so
                    // the next `navigateToUpdateIfRequired` call sees it before resetting it.
                    notificationSettingsUseCase.setBackPressed(true)
                    mutableNavigationLiveData.value = SingleEvent(EmailChannelEvent.ClearCategory)
                } else {
                    // Here the list is rebuilt from the update response, with the empty or "PYAB"
                    // filter used when fetching.
                    notificationSettingsUseCase.updateSubscription(NotificationChannelType.EMAIL.type)
                    // The update response replaces the displayed list, filtered the same way as
                    // the fetched list.
                    mutableViewState.value = viewState.value?.copy(
                        isLoading = false,
                        preferences = getPreferencesItemState(updateResult.data.filter { shouldDisplayCategory(it) }),
                        emailPreferenceItemState = buildAemContentState()
                    )
                }
            }
            is DataResult.Error -> {
                handleError(updateResult.exception)
            }
            else -> {
                processPreferencesOnError()
            }
        }.exhaustive
    }

    /**
     * Returns null when the use case has no AEM content. Callers then pass null into
     * `AemContentHelper.getValidAemContent` for every text. The constructor is positional, so the
     * order matters. `receiveAboutTitle` and its Ada text are passed twice, at the third and
     * fourth positions and again at the last two. The switch texts are passed in the order on,
     * off, then plain.
     */
    private fun buildAemContentState(): EmailPreferenceItemState? {
        val content = notificationSettingsUseCase.emailNotificationAemContent
        return if (content != null) {
            val headerNoteTitle = content.headerNoteTitle
            val headerNoteTitleAda = content.headerNoteTitleAda
            val screenTitle = content.screenTitle
            val screenTitleAda = content.screenTitleAda
            val receiveAboutTitle = content.receiveAboutTitle
            val receiveAboutTitleAda = content.receiveAboutTitleAda
            val receiveEmailTitle = content.receiveEmailTitle
            val receiveEmailTitleAda = content.receiveEmailTitleAda
            val emailAddressTitle = content.emailAddressTitle
            val emailTitleAda = content.emailTitleAda
            val updateEmailButtonText = content.updateEmailButtonText
            val updateEmailButtonTextAda = content.updateEmailButtonTextAda
            val switchTextOff = content.switchTextOff
            val switchText = content.switchText
            val switchTextOn = content.switchTextOn
            EmailPreferenceItemState(
                headerNoteTitle,
                headerNoteTitleAda,
                receiveAboutTitle,
                receiveAboutTitleAda,
                screenTitle,
                screenTitleAda,
                receiveEmailTitle,
                receiveEmailTitleAda,
                emailAddressTitle,
                emailTitleAda,
                updateEmailButtonText,
                updateEmailButtonTextAda,
                switchTextOn,
                switchTextOff,
                switchText,
                receiveAboutTitle,
                receiveAboutTitleAda
            )
        } else {
            null
        }
    }

    /**
     * The subtitle and its access label default to empty strings. The error fields are always
     * built hidden and empty.
     */
    private fun buildEmailItemState(
        emailPreferenceItemState: EmailPreferenceItemState?,
        subTitleText: String = "",
        subTitleTextAccessLabel: String = ""
    ): PreferencesUpdateProfileItemState {
        return PreferencesUpdateProfileItemState(
            AemContentHelper.getValidAemContent(emailPreferenceItemState?.receiveEmailTitle),
            AemContentHelper.getValidAemContent(emailPreferenceItemState?.receiveEmailTitleAda),
            AemContentHelper.getValidAemContent(emailPreferenceItemState?.emailAddressTitle),
            AemContentHelper.getValidAemContent(emailPreferenceItemState?.emailTitleAda),
            subTitleText,
            subTitleTextAccessLabel,
            errorVisibility = false,
            errorMessage = "",
            errorMessageAda = "",
            AemContentHelper.getValidAemContent(emailPreferenceItemState?.updateEmailButtonText),
            AemContentHelper.getValidAemContent(emailPreferenceItemState?.updateEmailButtonTextAda)
        )
    }

    /**
     * Each field calls `buildAemContentState` again, so the item state is rebuilt from the use
     * case content for every text read.
     */
    private fun buildHeaderState() = PreferencePretextItemState(
        AemContentHelper.getValidAemContent(buildAemContentState()?.headerNoteTitle),
        AemContentHelper.getValidAemContent(buildAemContentState()?.headerNoteTitleAda)
    )

    /**
     * The last argument passes whether the email is non-blank.
     */
    private fun buildSectionHeaderState() = PreferenceSectionHeaderItemState(
        AemContentHelper.getValidAemContent(buildAemContentState()?.sectionHeaderTitle),
        AemContentHelper.getValidAemContent(buildAemContentState()?.sectionHeaderTitleAda),
        notificationSettingsUseCase.emailIsNotBlank()
    )

    /**
     * Each category header carries the description the use case gives for this name on the email
     * channel, plus the email and CCP flags.
     */
    private fun createCategoryItemState(category: PreferenceCategories) = PreferenceCategoryHeaderItemState(
        category.catName,
        notificationSettingsUseCase.getCategoryContentDiscription(category.catName, NotificationChannelType.EMAIL.type),
        notificationSettingsUseCase.emailIsNotBlank(),
        notificationSettingsUseCase.isCCPFeatureEnabled()
    )

    /**
     * The AEM content is built once and shared by every row of the category. `subscribed` is the
     * inverse of `unsubscribe`. A row equal to the category's last preference hides its divider,
     * so the final row has none.
     */
    private fun buildPreferenceItems(category: PreferenceCategories): List<PreferenceStatusItemState> {
        val aemContent = buildAemContentState()
        return category.preferences.map { preference ->
            PreferenceStatusItemState(
                displayName = preference.displayName,
                subscribed = !preference.unsubscribe,
                dividerVisibility = preference != category.preferences.last(),
                switchButtonAccessLabel = aemContent?.switchText,
                switchOnAccessLabel = aemContent?.switchTextOn,
                switchOffAccessLabel = aemContent?.switchTextOff,
                enabled = notificationSettingsUseCase.emailIsNotBlank(),
                communicationCode = preference.communicationCode,
                isCCPEnabled = notificationSettingsUseCase.isCCPFeatureEnabled(),
                description = preference.description
            )
        }
    }

    /**
     * With CCP disabled and categories A (2 preferences) and B (1), the list holds 10 items in
     * this order: pretext header, email item, section header, A header, A's 2 rows, a visible
     * separator, B header, B's row, and a hidden separator. With CCP enabled only the category
     * headers are added, so the same input gives 4 items. Empty input returns an empty list
     * without the email item.
     */
    @VisibleForTesting
    fun getPreferencesItemState(preferences: List<PreferenceCategories>): List<HasPreferencesSectionType> {
        if (preferences.isEmpty()) return emptyList()
        val shouldShowPreferenceDetails = !notificationSettingsUseCase.isCCPFeatureEnabled()
        val preferencesList = mutableListOf<HasPreferencesSectionType>()
        preferences.forEach { category ->
            val categoryPreferencesList = mutableListOf<HasPreferencesSectionType>()
            categoryPreferencesList.add(createCategoryItemState(category))
            if (shouldShowPreferenceDetails) {
                categoryPreferencesList.addAll(buildPreferenceItems(category))
                categoryPreferencesList.add(PreferenceSeparatorItemState(category != preferences.last()))
            }
            preferencesList.addAll(categoryPreferencesList)
        }
        // A blank profile email leaves the subtitle empty. Otherwise the email is shown as both
        // the subtitle and its access label.
        val updateEmailItem = if (notificationSettingsUseCase.profileEmail.isBlank()) {
            buildEmailItemState(buildAemContentState())
        } else {
            buildEmailItemState(
                buildAemContentState(),
                notificationSettingsUseCase.profileEmail,
                notificationSettingsUseCase.profileEmail
            )
        }
        // The pretext header appears only when preference details are shown. The email item and
        // section header always precede the category items.
        val preferenceItemList = mutableListOf<HasPreferencesSectionType>()
        if (shouldShowPreferenceDetails)
            preferenceItemList.add(buildHeaderState())
        preferenceItemList.add(updateEmailItem)
        preferenceItemList.add(buildSectionHeaderState())
        preferenceItemList.addAll(preferencesList)
        return preferenceItemList
    }

    /**
     * Builds the view model from the same three dependencies the constructor takes.
     */
    companion object Factory {
        fun create(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow
        ) = EmailChannelViewModel(notificationSettingsUseCase, analyticsManager, appFlow)
    }
}
