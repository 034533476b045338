/*
 * Maps each template id string to one card template, made of an MrnLabelType plus portrait,
 * landscape and back layout entries. getTemplate is the way in. It scans the entries for an exact
 * id match and falls back to UNDEFINED. The fallback's parts are the UNDEFINED entries of the
 * layout enums, and its label type is NONE.
 */
package org.kp.m.dmc.memberidcard.usecase.models

import org.kp.m.dmc.membercheckin.viewmodel.MrnLabelType

/**
 * mrnLabelType defaults to NONE, yet every entry passes one. Because it sits before parameters
 * with no default, positional calls must still supply it, and only named arguments could leave it
 * out.
 */
enum class TemplateDescription(val id: String,
                               val mrnLabelType: MrnLabelType = MrnLabelType.NONE,
                               val portrait: TemplatePortrait,
                               val landscape: TemplateLandscape,
                               val backCard: TemplateBackCard){

    /**
     * Every entry pairs its id with the portrait, landscape and back entries of the same number.
     * For example, 1001 yields PORTRAIT_1001, LANDSCAPE_1001 and BACK_CARD_1001.
     */
    MAS_1001(
        "1001",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1001,
        TemplateLandscape.LANDSCAPE_1001,
        TemplateBackCard.BACK_CARD_1001
    ),
    MAS_1002(
        "1002",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1002,
        TemplateLandscape.LANDSCAPE_1002,
        TemplateBackCard.BACK_CARD_1002
    ),
    MAS_1003(
        "1003",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1003,
        TemplateLandscape.LANDSCAPE_1003,
        TemplateBackCard.BACK_CARD_1003
    ),
    MAS_1004(
        "1004",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1004,
        TemplateLandscape.LANDSCAPE_1004,
        TemplateBackCard.BACK_CARD_1004
    ),
    MAS_1005(
        "1005",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1005,
        TemplateLandscape.LANDSCAPE_1005,
        TemplateBackCard.BACK_CARD_1005
    ),
    MAS_1006(
        "1006",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1006,
        TemplateLandscape.LANDSCAPE_1006,
        TemplateBackCard.BACK_CARD_1006
    ),
    /**
     * Entries 1001 through 1007 all use MEDICAL_RECORD_NUMBER. The back entry for 1007 is the one
     * that disallows the PCP address and join date.
     */
    MAS_1007(
        "1007",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1007,
        TemplateLandscape.LANDSCAPE_1007,
        TemplateBackCard.BACK_CARD_1007
    ),
    /**
     * First entry with HEALTH_RECORD_NUMBER. Entries 1009, 1013, 1017, 1019, 1025, 1026, 1031 and
     * 1035 use it too, and all others except UNDEFINED use MEDICAL_RECORD_NUMBER.
     */
    NW_MEDICARE_CARD_1008(
        "1008",
        MrnLabelType.HEALTH_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1008,
        TemplateLandscape.LANDSCAPE_1008,
        TemplateBackCard.BACK_CARD_1008
    ),
    /**
     * Differs from 1008 only in its back layout, which lacks isTidUrlFieldSupported.
     */
    NW_NON_MEDICARE_CARD_1009(
        "1009",
        MrnLabelType.HEALTH_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1009,
        TemplateLandscape.LANDSCAPE_1009,
        TemplateBackCard.BACK_CARD_1009
    ),
    SCAL_NON_MEDICARE_CARD_1010(
        "1010",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1010,
        TemplateLandscape.LANDSCAPE_1010,
        TemplateBackCard.BACK_CARD_1010
    ),
    SCAL_MEDICARE_PARTD_CARD_1011(
        "1011",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1011,
        TemplateLandscape.LANDSCAPE_1011,
        TemplateBackCard.BACK_CARD_1011
    ),
    SCAL_MEDICARE_NON_PARTD_CARD_1012(
        "1012",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1012,
        TemplateLandscape.LANDSCAPE_1012,
        TemplateBackCard.BACK_CARD_1012
    ),
    /**
     * Shares the SCAL_MEDICARE_NON_PARTD_CARD prefix with 1012 and 1014 but, unlike them, uses
     * HEALTH_RECORD_NUMBER.
     */
    SCAL_MEDICARE_NON_PARTD_CARD_1013(
        "1013",
        MrnLabelType.HEALTH_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1013,
        TemplateLandscape.LANDSCAPE_1013,
        TemplateBackCard.BACK_CARD_1013
    ),
    SCAL_MEDICARE_NON_PARTD_CARD_1014(
        "1014",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1014,
        TemplateLandscape.LANDSCAPE_1014,
        TemplateBackCard.BACK_CARD_1014
    ),
    NW_SELF_FUNDED_DCC_CARD_1015(
        "1015",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1015,
        TemplateLandscape.LANDSCAPE_1015,
        TemplateBackCard.BACK_CARD_1015
    ),
    NW_SELF_FUNDED_DCC_CARD_1016(
        "1016",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1016,
        TemplateLandscape.LANDSCAPE_1016,
        TemplateBackCard.BACK_CARD_1016
    ),
    NW_SELF_FUNDED_DCC_CARD_1017(
        "1017",
        MrnLabelType.HEALTH_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1017,
        TemplateLandscape.LANDSCAPE_1017,
        TemplateBackCard.BACK_CARD_1017
    ),
    GA_DC_SHOP_CARD_1018(
        "1018",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1018,
        TemplateLandscape.LANDSCAPE_1018,
        TemplateBackCard.BACK_CARD_1018
    ),
    NW_SELF_FUNDED_CARD_1019(
        "1019",
        MrnLabelType.HEALTH_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1019,
        TemplateLandscape.LANDSCAPE_1019,
        TemplateBackCard.BACK_CARD_1019
    ),
    HI_ADDED_CHOICE_1020(
        "1020",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1020,
        TemplateLandscape.LANDSCAPE_1020,
        TemplateBackCard.BACK_CARD_1020
    ),
    HI_PREMIER_HMO_CARD_1021(
        "1021",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1021,
        TemplateLandscape.LANDSCAPE_1021,
        TemplateBackCard.BACK_CARD_1021
    ),
    /**
     * Ids jump from 1021 to 1024, so a lookup for "1022" or "1023" returns UNDEFINED.
     */
    HI_DC_SHOP_CARD_1024(
        "1024",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1024,
        TemplateLandscape.LANDSCAPE_1024,
        TemplateBackCard.BACK_CARD_1024
    ),
    /**
     * Its back entry is one of two with canDisplayCardIssuedDate; the other belongs to 1031.
     */
    COLORADO_1025(
        "1025",
        MrnLabelType.HEALTH_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1025,
        TemplateLandscape.LANDSCAPE_1025,
        TemplateBackCard.BACK_CARD_1025
    ),
    COLORADO_NBU_1026(
        "1026",
        MrnLabelType.HEALTH_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1026,
        TemplateLandscape.LANDSCAPE_1026,
        TemplateBackCard.BACK_CARD_1026
    ),
    COLORADO_DC_SHOP_CARD_1027(
        "1027",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1027,
        TemplateLandscape.LANDSCAPE_1027,
        TemplateBackCard.BACK_CARD_1027
    ),
    SCAL_SF_CVS_CARD_1028(
        "1028",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1028,
        TemplateLandscape.LANDSCAPE_1028,
        TemplateBackCard.BACK_CARD_1028
    ),
    MAS_SELF_FUNDED_DC_SHOP_CARD_1029(
        "1029",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1029,
        TemplateLandscape.LANDSCAPE_1029,
        TemplateBackCard.BACK_CARD_1029
    ),
    SCAL_CONGRESSIONAL_MEMBER_DC_SHOP_CARD_1030(
        "1030",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1030,
        TemplateLandscape.LANDSCAPE_1030,
        TemplateBackCard.BACK_CARD_1030
    ),
    CO_CARD_1031(
        "1031",
        MrnLabelType.HEALTH_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1031,
        TemplateLandscape.LANDSCAPE_1031,
        TemplateBackCard.BACK_CARD_1031
    ),
    MID_CARD_1032(
        "1032",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1032,
        TemplateLandscape.LANDSCAPE_1032,
        TemplateBackCard.BACK_CARD_1032
    ),
    SCAL_CARD_1033(
        "1033",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1033,
        TemplateLandscape.LANDSCAPE_1033,
        TemplateBackCard.BACK_CARD_1033
    ),
    HI_CARD_1034(
        "1034",
        MrnLabelType.MEDICAL_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1034,
        TemplateLandscape.LANDSCAPE_1034,
        TemplateBackCard.BACK_CARD_1034
    ),
    /**
     * Its back entry is the only one whose payer id is not spannable.
     */
    GA_HMO_PARTD_CARD_1035(
        "1035",
        MrnLabelType.HEALTH_RECORD_NUMBER,
        TemplatePortrait.PORTRAIT_1035,
        TemplateLandscape.LANDSCAPE_1035,
        TemplateBackCard.BACK_CARD_1035
    ),
    /**
     * Fallback for any unmatched id. Its label type is NONE, and each layout part is that layout
     * enum's own UNDEFINED, whose back switches all keep their defaults.
     */
    UNDEFINED(
        "",
        MrnLabelType.NONE,
        TemplatePortrait.UNDEFINED,
        TemplateLandscape.UNDEFINED,
        TemplateBackCard.UNDEFINED
    );

    companion object {
        /**
         * Uses a case-sensitive exact comparison with no trimming or numeric parsing. "1035"
         * returns GA_HMO_PARTD_CARD_1035, while "01035" or " 1035" return UNDEFINED. The first
         * match in declaration order wins; the ids shown are distinct, so order would matter only
         * if two entries shared an id.
         */
        fun getTemplate(templateId:String) : TemplateDescription {
            // values() builds a new array of all 34 entries on each call, so every lookup
            // allocates an array and walks up to 34 items.
            for(enum in values()){
                if(enum.id == templateId) return enum
            }
            // Reached only when no entry's id matched, so the method never returns null or throws.
            return TemplateDescription.UNDEFINED
        }
    }
}
