/*
 * Hospital stay screen state: the proxy name, null when none was given.
 */
package org.kp.m.carecompanion.hospitalstay.viewmodel

data class HospitalStayViewState(val proxyName: String?)
