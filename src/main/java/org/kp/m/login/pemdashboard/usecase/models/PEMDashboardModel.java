/*
 * Memberless final class used as the dashboard use case's result type.
 */
package org.kp.m.login.pemdashboard.usecase.models;

public final class PEMDashboardModel {
}
