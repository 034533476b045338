/*
 * Thirteen node kinds, from Proxy to UpcomingTests, with no fields or methods.
 */
package org.kp.m.domain.models.proxy;

public enum ProxyNode$NodeType
{
    Proxy, Allergy, Immunization, Letters, HealthCondition,
    HealthReminder, TestResults, PastVisits, PersonalActionPlan,
    Questionnaires, ShareEverywhere, NoEntitlement, UpcomingTests
}
