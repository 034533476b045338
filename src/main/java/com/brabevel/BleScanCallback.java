/*
 * Receives Android BLE scan callbacks for a BleScanner and passes every result on to the scanner's
 * callbacks. Single and batch results each go through scanner.advertise with a lambda that
 * forwards the ScanResult to a CycledLeScanCallback's onLeScan. A verbose note is logged whenever
 * the scanner's background count is above zero. Scan failures are logged by error code, and two of
 * the codes are also sent as local broadcasts through the scanner's context.
 */
package com.brabevel;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.ParcelUuid;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brabevel.core.bluetooth.scanner.CycledLeScanCallback;
import com.brabevel.core.nativecore.wrappers.Plog;

import java.util.List;

final class BleScanCallback extends ScanCallback {

    /**
     * Scanner that is handed the results and supplies the context for failure broadcasts; it is
     * set once in the constructor.
     */
    final BleScanner scanner;

    public BleScanCallback(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onScanResult(int callbackType, final ScanResult scanResult) {
        Plog.v("got record");
        // Service UUIDs are read only for logging; the null check covers records that list none.
        List<ParcelUuid> serviceUuids = scanResult.getScanRecord().getServiceUuids();
        if (serviceUuids != null) {
            for (ParcelUuid uuid : serviceUuids) {
                Plog.v("with service uuid: " + uuid);
            }
        }

        // The lambda receives a CycledLeScanCallback from scanner.advertise and forwards this
        // single result to it.
        scanner.advertise(callback -> deliverFilteredResult(scanResult, callback));

        if (BleScanner.getBackgroundCount(scanner) > 0L) Plog.v("got a filtered scan result in the background.");
    }

    @Override
    public final void onBatchScanResults(List results) {

        Plog.v("got batch records");
        // Batch elements arrive in a raw List and are cast to ScanResult inside the lambda, with
        // one advertise call per element; an empty batch only logs.
        for (final Object r : results) {
            scanner.advertise(callback -> deliverScanResult((ScanResult) r, callback));
        }
        if (BleScanner.getBackgroundCount(scanner) > 0L) Plog.v("got a filtered batch scan result in the background.");
    }

    @Override
    public final void onScanFailed(int errorCode) {
        switch (errorCode) {
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                Plog.i("A BLE scan with the same settings is already started by the app");
                break;
            // Registration failure is broadcast as ON_SCAN_FAILED with the code under ERROR_CODE,
            // while the unsupported-feature case below uses ON_START_SCAN_FAILED, so a receiver
            // must register for both actions to see both failures.
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED: {
            	Intent intent = new Intent("ON_SCAN_FAILED");
            	intent.putExtra("ERROR_CODE", errorCode);
    			LocalBroadcastManager.getInstance(scanner.context).sendBroadcast(intent);
                Plog.e("Scan failed: app cannot be registered");
                break; 
              }
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED: {
            	Intent intent = new Intent("ON_START_SCAN_FAILED");
            	intent.putExtra("ERROR_CODE", errorCode);
    			LocalBroadcastManager.getInstance(scanner.context).sendBroadcast(intent);
                Plog.e("Scan failed: power optimized scan feature is not supported");
                break; 
              }
            // Internal errors, the already-started case and unknown codes are only logged, with no
            // broadcast.
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                Plog.e("Scan failed: internal error");
                break;
            default:
                Plog.e("Scan failed with unknown error (errorCode=" + errorCode + ")");
                break;
        }
    }

    private static void deliverScanResult(ScanResult scanResult, CycledLeScanCallback callback) {
        callback.onLeScan(scanResult);
    }

    /**
     * Does the same forwarding as deliverScanResult; single results use this method and batch
     * results use the other.
     */
    private static void deliverFilteredResult(ScanResult scanResult, CycledLeScanCallback callback) {
        callback.onLeScan(scanResult);
    }
}
