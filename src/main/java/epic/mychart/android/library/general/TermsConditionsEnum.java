package epic.mychart.android.library.general;

/**
 * Whether the terms and conditions must be shown after login (the login answer's terms status, by its
 * upper-case name).
 */
public enum TermsConditionsEnum {
    DONOTSHOW,
    SHOW,
    UNKNOWN
}
