/*
 * Component contract that fills a BleBeaconWorker's dependencies through inject.
 */
package org.kp.m.arrivalnotification.caregapsbff.di;

import org.kp.m.arrivalnotification.caregapsbff.BleBeaconWorker;

public interface BleBeaconWorkerComponent {

    void inject(BleBeaconWorker worker);
}
