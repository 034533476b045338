/*
 * Gates the AR button on camera permission from the shared Pointr permission manager: granted
 * permission opens the AR activity, otherwise the result is logged and a request with code 1002 is
 * made only when the manager says one should be.
 */
package com.brabevel.core.map.handlers

import android.widget.ImageButton
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.models.events_listeners.ArEventsListener
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.nativecore.wrappers.Plog

/**
 * Handles AR button clicks by either launching the AR activity or requesting missing camera
 * permissions.
 */
class ArEventsHandler : ArEventsListener
{
    override fun onArButtonClicked(mapFragment: PTRMapFragment, arButton: ImageButton, state: Boolean)
    {
        val permissionManager = Pointr.getPointr()?.permissionManager
        // A null Pointr or manager compares unequal to true, so it counts as no permission.
        if (permissionManager?.hasCameraPermission == true)
        {
            mapFragment.startARActivity()
        }
        else
        {
            val shouldRequestPermission = permissionManager?.shouldRequestCameraPermission == true

            Plog.d("Camera permission is not present, asking for permission: $shouldRequestPermission")

            if(shouldRequestPermission)
            {
                permissionManager?.requestCameraPermission(mapFragment.requireActivity(), 1002)
            }
        }
    }
}
