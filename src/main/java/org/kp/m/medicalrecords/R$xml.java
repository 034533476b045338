/*
 * Holds a single xml resource id, medical_record_file_paths, in a public static field that is not
 * final.
 */
package org.kp.m.medicalrecords;

public final class R$xml {

    public static int medical_record_file_paths = 2132148232;
}
