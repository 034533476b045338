/*
 * Picks an error kind from the Bluetooth, location-services and current-location state, then shows
 * a dialog for it with try-again and dismiss buttons. invoke runs the builder on the UI thread
 * through the widget's executor. The builder tests conditions in a fixed priority order, so a
 * Bluetooth problem is reported even when location is also missing. The dialog is built and shown
 * only while the widget's activity is at least RESUMED.
 */
package com.brabevel

import android.content.Context
import android.content.DialogInterface
import android.location.LocationManager
import androidx.lifecycle.Lifecycle
import com.brabevel.core.R
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.map.models.imageId
import com.brabevel.core.map.models.messageId
import com.brabevel.core.map.models.titleId
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.helper_views.PTRDialog

internal class ErrorDialogAction(private val mapWidget: PTRMapWidgetFragment,
                                 private val context: PTRMapWidgetFragment,
                                 private val dialogActionClickListener: DialogInterface.OnClickListener) : () -> Unit {
    override fun invoke() {

        mapWidget.executor.runOnUiThread {
            buildErrorDialog(context, mapWidget, dialogActionClickListener)
        }
    }

    companion object {
        private fun buildErrorDialog(context: PTRMapWidgetFragment, mapWidget: PTRMapWidgetFragment, dialogActionClickListener: DialogInterface.OnClickListener) {
            val location = context.mapFragment?.locationWorker?.currentLocation ?: null

            val ptrError: PTRError
            val permissionManager = Pointr.getPointr()?.permissionManager ?: null
            val isBluetoothServicesEnabled = permissionManager?.isBluetoothServicesEnabled() == true
            val hasBluetoothPermission = permissionManager?.hasBluetoothPermission == true

            // Bluetooth off or no permission comes first; a null permission manager makes both
            // checks false, so it also yields NoBluetooth.
            if (!isBluetoothServicesEnabled || !hasBluetoothPermission) {
                ptrError = PTRError.NoBluetooth
            } else if ((mapWidget.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isProviderEnabled(LocationManager.GPS_PROVIDER) == false
                && (mapWidget.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == false) {
                // Chosen only when both the GPS and the network provider return false; a null
                // context or LocationManager gives null rather than false, so this case is then
                // skipped.
                ptrError = PTRError.NoLocationServices
            } else if (location != null && location.isGeoValid() && !location.isValid()) {
                // A location whose geo check passes but whose isValid check fails is reported as
                // off site.
                ptrError = PTRError.LocationOffSite
            } else if (location == null) {
                ptrError = PTRError.NoLocation
            } else {
                // Bluetooth, location services and location all passed their checks, so the error
                // falls back to NoPath.
                ptrError = PTRError.NoPath
            }

            // A missing activity, or one below RESUMED, ends the call here without building a
            // dialog.
            if (mapWidget.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true) {
                return
            }
            // Only the try-again button carries the caller's listener; the dismiss button is given
            // no listener.
            val dialogModel = PTRDialog.PtrDialogModel(
                ptrError.imageId,
                mapWidget.context?.getString(ptrError.titleId),
                mapWidget.context?.getString(ptrError.messageId),
                PTRDialog.PtrDialogButtonModel(
                    mapWidget.getString(R.string.try_again),
                    dialogActionClickListener
                ),
                PTRDialog.PtrDialogButtonModel(mapWidget.getString(R.string.dismiss))
            )

            val dialog = mapWidget.requireContext().let { context ->
                PTRDialog(context, dialogModel)
            }
            if (mapWidget.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                dialog.show()
            }
        }
    }

}
