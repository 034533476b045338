/*
 * Turns membership card data into the ordered list of BackCardItemState rows for the back of the
 * member ID card. The three public extension functions append to a caller-owned mutable list, so
 * the on-screen order is the order in which a caller invokes them and the order of addItem calls
 * inside each. Every row goes through addItem or addPhoneItem, which drop values rejected by
 * isNotKpBlank, so missing fields simply yield no row. Template flags decide which optional
 * sections appear, and the co-branded logo URL is assembled from build configuration plus per-card
 * logo fields.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.exhaustive
import org.kp.m.core.time.datetimeformats.DateTimeFormats.MonthDayYear
import org.kp.m.core.time.datetimeformats.DateTimeFormats.YearMonthDay
import org.kp.m.domain.isNotKpBlank
import org.kp.m.dmc.memberidcard.details.view.CardDisplayUtils
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.LogosAndURLs
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.usecase.models.TemplateBackCard
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Maps one value to a row whose fields depend on the view type. Text-only types keep the value as
 * label, the image type keeps it as value with an optional caption, and all other types keep it as
 * value.
 */
private fun addItem(
    content: MutableList<BackCardItemState>,
    type: BackCardItemType,
    template: TemplateBackCard,
    value: String?,
    backCardImageCaptionHint: String? = null
) {
    // Values rejected by isNotKpBlank add no row, so callers pass optional fields
    // straight in and absent data just drops out of the list.
    if (!value.isNotKpBlank()) return

    when (type) {
        // Label-like types store the trimmed text in label and leave value null.
        BackCardItemType.LABEL,
        BackCardItemType.PCP_LABEL,
        BackCardItemType.HEADER -> {
            content.add(
                BackCardItemState(
                    label = value?.trim(),
                    value = null,
                    backTemplate = template,
                    viewType = type
                )
            )
        }
        // The image URL is stored untrimmed and the optional caption hint becomes the label; the
        // hint itself is not checked for blankness.
        BackCardItemType.CIGNA_IMAGE -> {
            content.add(
                BackCardItemState(
                    label = backCardImageCaptionHint,
                    value = value,
                    backTemplate = template,
                    viewType = type
                )
            )
        }
        else -> {
            // Every remaining type, such as ADDRESS, DISCLAIMER or PCP_PHONE, stores trimmed text
            // as value with no label.
            content.add(
                BackCardItemState(
                    label = null,
                    value = value?.trim(),
                    backTemplate = template,
                    viewType = type
                )
            )
        }
    }.exhaustive
}

/**
 * Builds a PHONE row carrying both the shared phone label and one number; only the number is
 * checked, so a blank label still yields a row.
 */
private fun addPhoneItem(
    content: MutableList<BackCardItemState>,
    label: String?,
    value: String?,
    template: TemplateBackCard
) {
    if (value.isNotKpBlank()) {
        content.add(
            BackCardItemState(
                label = label?.trim(),
                value = value?.trim(),
                backTemplate = template,
                viewType = BackCardItemType.PHONE
            )
        )
    }
}

/**
 * Returns null when the card data or its logosAndURLs block is null; otherwise delegates to
 * buildLogoUrl, which can also return null. The requested height is turned into the density
 * segment of the URL path by CardDisplayUtils.
 */
private fun buildCoBrandedLogoUrl(
    buildConfiguration: BuildConfiguration,
    memberIdCardData: MembershipCardData?,
    reqHeight: Int
): String? {
    if (memberIdCardData != null) {
        val logosAndURLs: LogosAndURLs? = memberIdCardData.logosAndURLs
        if (logosAndURLs != null) {
            return buildLogoUrl(
                logosAndURLs.discretionaryLogoUrl2Root,
                logosAndURLs.discretionaryLogoUrl2Image,
                CardDisplayUtils.calculateDeviceDpi(reqHeight),
                buildConfiguration.environmentConfiguration.dmcCoBrandedLogoImageBaseUrl
            )
        }
    }
    return null
}

/**
 * Appends one block per service contact group, in response order: a header, then phone rows, then
 * address rows, then other contact rows.
 */
fun MutableList<BackCardItemState>.addContactDetails(
    memberCardData: MembershipCardData,
    template: TemplateBackCard
) {
    memberCardData.serviceContactDetails?.forEach {
        addItem(this, BackCardItemType.HEADER, template, it.contactGroupLabel)
        // Each phone entry can add up to four PHONE rows sharing the same label, in the order
        // in-network toll, in-network toll-free, out-of-network toll, out-of-network toll-free;
        // any of these that is absent or rejected by isNotKpBlank is skipped.
        it.contactPhoneNumber?.forEach {
            addPhoneItem(
                this,
                it.phoneLabel,
                it.inNetwork?.voice?.tollNumber,
                template
            )
            addPhoneItem(
                this,
                it.phoneLabel,
                it.inNetwork?.voice?.tollFreeNumber,
                template
            )
            addPhoneItem(
                this,
                it.phoneLabel,
                it.outOfNetwork?.voice?.tollNumber,
                template
            )
            addPhoneItem(
                this,
                it.phoneLabel,
                it.outOfNetwork?.voice?.tollFreeNumber,
                template
            )
        }
        it.contactAddress?.forEach {
            addItem(
                this, BackCardItemType.LABEL,
                template,
                it.addressLabel
            )
            addItem(
                this, BackCardItemType.ADDRESS,
                template,
                it.addressLine1
            )
            addItem(
                this, BackCardItemType.ADDRESS,
                template,
                it.addressLine2
            )
            addItem(
                this, BackCardItemType.ADDRESS,
                template,
                it.addressLine3
            )
            // Misc text becomes one more ADDRESS line only for templates that allow it.
            if (template.canDisplayContactAddressMiscInfo) {
                addItem(
                    this,
                    BackCardItemType.ADDRESS,
                    template,
                    it.miscText
                )
            }
        }
        it.otherContactInfo?.forEach {
            addItem(
                this, BackCardItemType.LABEL,
                template,
                it.otherContactLabel

            )
            // The row type depends on whether a label was present. A label passing isNotKpBlank
            // plus details gives a LABEL row then a CONTACT_INFO row; without such a label only a
            // CONTACT_INFO_STYLED row is added.
            addItem(
                this,
                if (it.otherContactLabel.isNotKpBlank()) BackCardItemType.CONTACT_INFO else BackCardItemType.CONTACT_INFO_STYLED,
                template, it.otherContactDetails
            )
        }
    }
}

/**
 * Appends the primary care physician section only when the account details report PCP info as
 * available and the template allows it; null details compare unequal to true and add nothing. Row
 * order is label, name, phone, then address lines and election date when the template allows them.
 */
fun MutableList<BackCardItemState>.addPcpInfo(
    memberCardData: MembershipCardData,
    pcpLabel: String,
    template: TemplateBackCard,
    logger: KaiserDeviceLog
) {
    if (memberCardData.membershipAccountDetails?.isPcpInfoAvailable() == true) {
        if (template.canDisplayPcpInfo) {
            addItem(
                this,
                BackCardItemType.PCP_LABEL,
                template,
                pcpLabel
            )

            addItem(
                this,
                BackCardItemType.PCP_INFO,
                template,
                memberCardData.membershipAccountDetails?.primaryCarePhysicianName
            )

            // First non-blank number: in-network toll, in-network toll-free, out-of-network toll, out-of-network toll-free
            memberCardData.membershipAccountDetails?.primaryCarePhysicianPhoneNumber?.let {
                addItem(
                    this,
                    BackCardItemType.PCP_PHONE,
                    template,
                    if (it.inNetwork?.voice?.tollNumber.isNotKpBlank()) {
                        it.inNetwork?.voice?.tollNumber
                    } else if (it.inNetwork?.voice?.tollFreeNumber.isNotKpBlank()) {
                        it.inNetwork?.voice?.tollFreeNumber
                    } else if (it.outOfNetwork?.voice?.tollNumber.isNotKpBlank()) {
                        it.outOfNetwork?.voice?.tollNumber
                    } else {
                        if (it.outOfNetwork?.voice?.tollFreeNumber.isNotKpBlank()) {
                            it.outOfNetwork?.voice?.tollFreeNumber
                        } else ""
                    }
                )
            }

            if (template.canDisplayPcpAddressAndJoinDate) {
                memberCardData.membershipAccountDetails?.primaryCarePhysicianAddress?.let {
                    // Inside with, this is the address object, so the list receiver must be named
                    // explicitly as this@addPcpInfo.
                    with(it) {
                        addItem(
                            this@addPcpInfo,
                            BackCardItemType.PCP_ADDRESS,
                            template,
                            addressLine1
                        )
                        addItem(
                            this@addPcpInfo,
                            BackCardItemType.PCP_ADDRESS,
                            template,
                            addressLine2
                        )
                        addItem(
                            this@addPcpInfo,
                            BackCardItemType.PCP_ADDRESS,
                            template,
                            addressLine3
                        )
                    }
                }
                // The election date becomes a second PCP_INFO row after the physician name,
                // reformatted with an effective-date prefix.
                memberCardData.membershipAccountDetails?.primaryCarePhysicianElectionDate?.let {
                    addItem(
                        this,
                        BackCardItemType.PCP_INFO,
                        template,
                        formatEffectiveDate(it, logger)
                    )
                }
            }
        }
    }
}

/**
 * Appends footer rows in a fixed order: payer ID and website when the template supports them, four
 * disclaimers, the co-branded logo, three more disclaimers, then the issued-date line and agency
 * text when the template allows them.
 */
fun MutableList<BackCardItemState>.addUrlAndDisclaimers(
    buildConfiguration: BuildConfiguration,
    memberCardData: MembershipCardData,
    cardIssued: String,
    template: TemplateBackCard,
    reqHeight: Int,
    messageDisplayed: Boolean
) {
    if (template.canDisplayPayerId) {
        addItem(
            this,
            BackCardItemType.PAYER_ID,
            template,
            memberCardData.miscCardAttributes?.payerId
        )
    }

    if (template.isTidUrlFieldSupported) {
        addItem(
            this,
            BackCardItemType.KP_WEB_URL,
            template,
            memberCardData.logosAndURLs?.kpWebsiteUrl
        )
    }
    addItem(
        this,
        BackCardItemType.DISCLAIMER,
        template,
        memberCardData.legalDisclaimers?.disclaimer911
    )

    addItem(
        this,
        BackCardItemType.DISCLAIMER,
        template,
        memberCardData.legalDisclaimers?.emergencyCareDisclaimer
    )

    addItem(
        this,
        BackCardItemType.DISCLAIMER,
        template,
        memberCardData.legalDisclaimers?.idCardIdentificationOnlyDisclaimer
    )

    addItem(
        this,
        BackCardItemType.DISCLAIMER,
        template,
        memberCardData.legalDisclaimers?.otherDisclaimer1
    )

    // reqHeight only affects the density segment of the logo URL.
    val imageUrl = buildCoBrandedLogoUrl(
        buildConfiguration,
        memberCardData,
        reqHeight
    )

    // The logo row sits between otherDisclaimer1 and otherDisclaimer2 and is left out while
    // messageDisplayed is true, even when a URL could be built.
    if (imageUrl != null && !messageDisplayed) {
        addItem(
            this,
            BackCardItemType.CIGNA_IMAGE,
            template,
            imageUrl,
            memberCardData.logosAndURLs?.discretionaryLogoUrl2HintText
        )
    }

    addItem(
        this,
        BackCardItemType.DISCLAIMER,
        template,
        memberCardData.legalDisclaimers?.otherDisclaimer2
    )

    addItem(
        this,
        BackCardItemType.DISCLAIMER,
        template,
        memberCardData.legalDisclaimers?.preCertificationDisclaimer
    )

    addItem(
        this,
        BackCardItemType.DISCLAIMER,
        template,
        memberCardData.legalDisclaimers?.entityRelationshipDisclaimer
    )

    // The issued line combines cardIssued with the device's current date at the moment the list is
    // built, not a date from the card data.
    if (template.canDisplayCardIssuedDate) {
        addItem(
            this, BackCardItemType.DISCLAIMER, template,
            appendCardIssuedDate(cardIssued)
        )
    }
    if (template.supportsAgencyId) {
        addItem(
            this,
            BackCardItemType.DISCLAIMER,
            template,
            memberCardData.miscCardAttributes?.miscText2
        )
    }
}

/**
 * Joins the parts into one URL; a null or empty root or image gives null. For example base B, root
 * r, platform p and image i.png give Br/android/p/i.png, so any slash between base and root must
 * come from those values, as none is inserted.
 */
private fun buildLogoUrl(
    discretionaryLogoUrl2Root: String?,
    discretionaryLogoUrl2Image: String?,
    platform: String,
    dmcCoBrandedLogoImageBaseUrl: String
): String? {

    if (discretionaryLogoUrl2Root.isNullOrEmpty() || discretionaryLogoUrl2Image.isNullOrEmpty()) {
        return null
    }

    return "$dmcCoBrandedLogoImageBaseUrl$discretionaryLogoUrl2Root/android/$platform/$discretionaryLogoUrl2Image"
}

/**
 * Appends a space and the current date as two-digit month, two-digit day and four-digit year
 * separated by dashes, using the default locale.
 */
private fun appendCardIssuedDate(cardIssuedDate: String): String {
    val currentDateFormat = SimpleDateFormat(
        "MM-dd-yyyy",
        Locale.getDefault()
    )
    val currentDate = Date()
    return cardIssuedDate + " " + currentDateFormat.format(currentDate)
}

/**
 * Parses the input with the year-month-day pattern and re-formats it with the month-day-year
 * pattern behind an Effective Date prefix. A null input returns the initial value; a
 * ParseException is logged under the view model tag rather than thrown, and the initial value is
 * returned.
 */
private fun formatEffectiveDate(
    effectiveDate: String?,
    logger: KaiserDeviceLog
): String {
    var newDate = ""
    effectiveDate?.let {
        try {
            val origDateFormat = SimpleDateFormat(
                YearMonthDay.YYYY_MM_DD_DASH.text,
                Locale.getDefault()
            )
            newDate = "Effective Date: " + SimpleDateFormat(
                MonthDayYear.MM_DD_YYYY_SLASH.text,
                Locale.getDefault()
            ).format(origDateFormat.parse(it))
        } catch (ex: ParseException) {
            logger.e("dmc:BackCardViewModel", ex.message, ex)
        }
    }
    return newDate
}
