/*
 * Supplies the phone-number-mismatch flow. It builds the screen's texts from cached content,
 * falling back to bundled string resources field by field. It passes contact lookup, phone
 * updates, notification processing and paperless-prompt checks on to the session use case and the
 * remote services unchanged.
 */
package org.kp.m.settings.phonenumbermismatch.usecase

import javax.inject.Inject
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.core.textresource.TextResource
import org.kp.m.session.usecase.NotificationsData
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.settings.R
import org.kp.m.settings.contactinfo.repository.remote.ContactInfoRemoteService
import org.kp.m.settings.contactinfo.repository.remote.UpdatePhoneRemoteService
import org.kp.m.settings.contactinfo.repository.remote.requestmodel.PhoneNumberInformation
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchContentModel

class PhoneNumberMismatchUseCaseImpl @Inject constructor(
    private val loginUseCase: SessionUseCase,
    private val remoteUpdatePhoneNumberRepository: UpdatePhoneRemoteService,
    private val remoteContactInfoRepository: ContactInfoRemoteService,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo
) : PhoneNumberMismatchUseCase {
    /**
     * When the cached content has no loginInterrupts section, the whole model comes from
     * defaultContent(). Otherwise each blank field is replaced by its bundled string on its own,
     * so a section that holds only a title still yields a complete model.
     */
    override fun fetchAemContent(): PhoneNumberMismatchContentModel =
        localAemContentPreferenceRepo.contentFromSharedPreferences.loginInterrupts?.run {
            val basicContent = defaultContent()
            PhoneNumberMismatchContentModel(
                title = textOrDefault(title, basicContent.title),
                note = textOrDefault(message, basicContent.note),
                accessLabelSelected = textOrDefault(accessLabelNumberSelected, basicContent.accessLabelSelected),
                accessLabelNotSelected = textOrDefault(accessLabelNumberNotSelected, basicContent.accessLabelNotSelected),
                addNumberButton = textOrDefault(addButton, basicContent.addNumberButton),
                addSaveAndContinueButton = textOrDefault(saveButton, basicContent.addSaveAndContinueButton),
            )
        } ?: defaultContent()

    /**
     * The arguments are positional, so their order must match the constructor parameters: title,
     * note, selected label, not-selected label, add button, then save-and-continue button.
     */
    private fun defaultContent() = with(TextResource.Factory) {
        PhoneNumberMismatchContentModel(
            fromStringId(R.string.phone_number_mismatch_title),
            fromStringId(R.string.phone_number_mismatch_description),
            fromStringId(R.string.phone_number_mismatch_access_label_number_selected),
            fromStringId(R.string.phone_number_mismatch_access_label_number_not_selected),
            fromStringId(R.string.phone_number_mismatch_add_a_new_mobile_number_button),
            fromStringId(R.string.phone_number_mismatch_save_continue_button)
        )
    }

    /**
     * isBlank treats whitespace-only text like empty text, so "  " also falls back to defaultText.
     */
    private fun textOrDefault(text: String, defaultText: TextResource) =
        if (text.isBlank()) defaultText else TextResource.Factory.fromString(text)

    /**
     * This and the overrides below return the remote or session results as they are, with no
     * mapping or error handling here.
     */
    override fun getContactInformation() = remoteContactInfoRepository.getContactInformation()

    override fun processNotificationData(notificationsData: NotificationsData?) =
        loginUseCase.processNotificationsData(notificationsData)

    override fun updateProfilePhone(phoneRequest: PhoneNumberInformation) =
        remoteUpdatePhoneNumberRepository.updateUserPhoneNumber(phoneRequest)

    override fun shouldDisplayPaperlessPrompt(promptPath: String?) =
        loginUseCase.shouldDisplayPaperlessPrompt(promptPath)

}
