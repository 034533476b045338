/*
 * Declares one Single-returning read for the COVID-19 care item.
 */
package org.kp.m.dashboard.covidcare.usecase;

import io.reactivex.Single;

public interface CovidCareUseCase {
    Single getCovid19CareItem();
}
