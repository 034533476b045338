/*
 * Maps five names to int values in public static, non-final fields; the values rise with name
 * order but skip some numbers, running from 2130903047 to 2130903057.
 */
package com.brivitra.patientengagement.messaging;

public final class R$array
{

    public static int assume_strong_biometrics_models = 2130903047;
    public static int crypto_fingerprint_fallback_prefixes = 2130903051;
    public static int crypto_fingerprint_fallback_vendors = 2130903052;
    public static int delay_showing_prompt_models = 2130903053;
    public static int hide_fingerprint_instantly_prefixes = 2130903057;


    public R$array()
    {
    }
}
