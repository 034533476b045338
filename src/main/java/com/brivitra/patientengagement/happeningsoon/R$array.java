/*
 * Holds integer ids for array resources as public static non-final fields, which callers read by
 * name and pass to resource lookup calls.
 */
package com.brivitra.patientengagement.happeningsoon;

public final class R$array {
    public static int assume_strong_biometrics_models = 2130903047;
    public static int crypto_fingerprint_fallback_prefixes = 2130903051;
    public static int crypto_fingerprint_fallback_vendors = 2130903052;
    public static int delay_showing_prompt_models = 2130903053;
    public static int hide_fingerprint_instantly_prefixes = 2130903057;

    public R$array() {
    }
}
