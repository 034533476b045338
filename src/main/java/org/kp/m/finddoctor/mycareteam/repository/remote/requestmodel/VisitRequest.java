/*
 * Immutable pair of a specialty string and a visit type id string; both fields are public final
 * and are also exposed through getters, and nulls are kept unchanged.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel;

@SuppressWarnings("squid:S1135")
public final class VisitRequest {
  public final String specialty;

  public final String visitTypeId;

  public VisitRequest(String specialty, String visitTypeId) {
    this.specialty = specialty;
    this.visitTypeId = visitTypeId;
  }

  public final String getSpecialty() {
    return specialty;
  }

  public final String getVisitTypeId() {
    return visitTypeId;
  }
}
