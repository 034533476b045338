/*
 * Exposes a provider id as a String; nothing here constrains null or empty values.
 */
package org.kp.m.finddoctor.doctordetail.view;

public interface DoctorDetailProviderIdSource
{
    String getProviderId();
}
