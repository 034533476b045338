/*
 * Fixes, for each back-of-card template, a set of boolean switches that say which fields the card
 * back may show and whether the payer id is spannable. An entry names only the switches it sets,
 * and every other switch takes its constructor default. TemplateDescription pairs each of its
 * templates with one entry here, and its fallback uses UNDEFINED, which keeps every default.
 */
package org.kp.m.dmc.memberidcard.usecase.models

/**
 * Only canDisplayPcpAddressAndJoinDate and isPayerIdSpannable default to true, and all others
 * default to false. So a field turns on only when an entry names it true, and an argument that
 * repeats its default changes nothing.
 */
enum class TemplateBackCard(
    val canDisplayContactAddressMiscInfo: Boolean = false,
    val canDisplayPcpInfo: Boolean = false,
    val canDisplayPcpAddressAndJoinDate: Boolean = true,
    val canDisplayPayerId: Boolean = false,
    val canDisplayCardIssuedDate: Boolean = false,
    val isTidUrlFieldSupported: Boolean = false,
    val supportsAgencyId: Boolean = false,
    val isPayerIdSpannable: Boolean = true
) {
    /**
     * Its two false arguments repeat their defaults, so supportsAgencyId is the only switch where
     * it differs from UNDEFINED.
     */
    BACK_CARD_1001(
        canDisplayPcpInfo = false,
        canDisplayContactAddressMiscInfo = false,
        supportsAgencyId = true
    ),
    /**
     * Entries 1002 through 1005 carry identical switches: PCP info and agency id on, and
     * everything else at its default.
     */
    BACK_CARD_1002(
        canDisplayPcpInfo = true,
        canDisplayContactAddressMiscInfo = false,
        supportsAgencyId = true
    ),
    BACK_CARD_1003(
        canDisplayPcpInfo = true,
        canDisplayContactAddressMiscInfo = false,
        supportsAgencyId = true
    ),
    BACK_CARD_1004(
        canDisplayPcpInfo = true,
        canDisplayContactAddressMiscInfo = false,
        supportsAgencyId = true
    ),
    BACK_CARD_1005(
        canDisplayPcpInfo = true,
        canDisplayContactAddressMiscInfo = false,
        supportsAgencyId = true
    ),
    /**
     * Same switches as 1001, plus isTidUrlFieldSupported.
     */
    BACK_CARD_1006(
        canDisplayPcpInfo = false,
        canDisplayContactAddressMiscInfo = false,
        supportsAgencyId = true,
        isTidUrlFieldSupported = true
    ),
    /**
     * The only entry that turns canDisplayPcpAddressAndJoinDate off, so it allows PCP info while
     * disallowing the PCP address and join date.
     */
    BACK_CARD_1007(
        canDisplayPcpInfo = true,
        canDisplayContactAddressMiscInfo = false,
        canDisplayPcpAddressAndJoinDate = false,
        supportsAgencyId = true,
        isTidUrlFieldSupported = true
    ),

    /**
     * supportsAgencyId = false only repeats the default, so payer id and isTidUrlFieldSupported
     * are what set 1008 apart.
     */
    BACK_CARD_1008(
        canDisplayPayerId = true,
        supportsAgencyId = false,
        isTidUrlFieldSupported = true
    ),

    /**
     * Entries 1009 through 1013, 1017 and 1019 through 1021 all differ from the defaults only by
     * canDisplayPayerId.
     */
    BACK_CARD_1009(
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),

    BACK_CARD_1010(
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),

    BACK_CARD_1011(
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),

    BACK_CARD_1012(
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),

    BACK_CARD_1013(
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),

    /**
     * Every named argument equals its default, so 1014 holds the same switch values as UNDEFINED
     * while staying a distinct entry.
     */
    BACK_CARD_1014(
        canDisplayContactAddressMiscInfo = false,
        canDisplayPayerId = false,
        supportsAgencyId = false
    ),
    BACK_CARD_1015(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),
    BACK_CARD_1016(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = false,
        supportsAgencyId = true
    ),
    BACK_CARD_1017(
        canDisplayContactAddressMiscInfo = false,
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),
    /**
     * Only contact address misc info is turned on here, as in 1024, 1028 and 1030.
     */
    BACK_CARD_1018(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = false,
        supportsAgencyId = false
    ),

    BACK_CARD_1019(
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),
    BACK_CARD_1020(
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),
    BACK_CARD_1021(
        canDisplayPayerId = true,
        supportsAgencyId = false
    ),
    BACK_CARD_1024(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = false,
        supportsAgencyId = false
    ),
    /**
     * Apart from 1031, this is the only entry with canDisplayCardIssuedDate on.
     */
    BACK_CARD_1025(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = true,
        supportsAgencyId = true,
        canDisplayCardIssuedDate = true
    ),
    BACK_CARD_1026(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = true,
        supportsAgencyId = true
    ),
    BACK_CARD_1027(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = true,
        supportsAgencyId = true
    ),
    BACK_CARD_1028(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = false
    ),
    /**
     * Same switches as 1016.
     */
    BACK_CARD_1029(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = false,
        supportsAgencyId = true
    ),
    BACK_CARD_1030(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = false,
        supportsAgencyId = false
    ),
    BACK_CARD_1031(
        canDisplayContactAddressMiscInfo = false,
        canDisplayPayerId = false,
        canDisplayCardIssuedDate = true,
        isTidUrlFieldSupported = true
    ),
    /**
     * 1032 turns on only agency id and isTidUrlFieldSupported.
     */
    BACK_CARD_1032(
        canDisplayContactAddressMiscInfo = false,
        canDisplayPayerId = false,
        isTidUrlFieldSupported = true,
        supportsAgencyId = true
    ),
    /**
     * 1033 and 1034 match: contact info, payer id and isTidUrlFieldSupported are on.
     */
    BACK_CARD_1033(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = true,
        supportsAgencyId = false,
        isTidUrlFieldSupported = true
    ),
    BACK_CARD_1034(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = true,
        supportsAgencyId = false,
        isTidUrlFieldSupported = true
    ),
    /**
     * As 1033, except this is the only entry with isPayerIdSpannable false.
     */
    BACK_CARD_1035(
        canDisplayContactAddressMiscInfo = true,
        canDisplayPayerId = true,
        supportsAgencyId = false,
        isTidUrlFieldSupported = true,
        isPayerIdSpannable = false
    ),
    /**
     * Empty argument list, so every switch takes its default.
     */
    UNDEFINED();
}
