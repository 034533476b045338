/*
 * The texture view's listener drives the camera's lifetime: a ready surface opens the camera and a
 * destroyed one closes it. openCamera checks the permission, picks the first front-facing camera
 * or else the first camera, and opens it asynchronously. onOpened keeps the device and starts a
 * repeating preview request drawn into the texture. openGeneration links each open to the closes
 * that follow it, so a device that finishes opening after closeCamera is closed at once instead of
 * kept.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.view.Surface
import android.view.TextureView
import org.kp.consumer.android.ivvsharedlibrary.R

/**
 * The waiting room's self view: shows the front camera's preview in the given texture view. If the
 * camera may not be used, the member is told and the given callback runs when the dialog closes.
 */
class CameraController(
    private val activity: Activity,
    private val textureView: AutoFitTextureView,
    private val dialogCallback: DialogHelper.ConfirmListener
) {
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Increased by each open request and each close; an open callback whose number is no longer
     * current is stale.
     */
    private var openGeneration = 0

    /**
     * Attaching this to the texture view lets the surface's lifetime open and close the camera.
     */
    val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            openCamera()
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            closeCamera()
            // Returning true lets the view release the texture, since the camera has stopped
            // drawing into it.
            return true
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
    }

    @SuppressLint("MissingPermission")
    fun openCamera() {
        // Checked before anything else, so a missing permission shows the dialog on every call.
        if (!PermissionChecker.hasCameraPermission(activity)) {
            DialogHelper.showOkDialog(activity, null, R.string.kp_enable_camera_and_or_audio_access, false, dialogCallback)
            return
        }
        // An open device is kept. While an open is still pending, cameraDevice is null, so a
        // second call starts another open and the first open's callback finds itself stale.
        if (cameraDevice != null) return
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Example: if id "0" faces back and "1" faces front, "1" is used; a device with only a
            // back camera falls back to its first id.
            val cameraId = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            } ?: manager.cameraIdList.firstOrNull()
            if (cameraId == null) {
                Logger2.error { "No camera for the self view" }
                return
            }
            // Captured by the callback below so it can tell whether closeCamera or another open
            // ran after this request.
            val generation = ++openGeneration
            // With a null handler the callbacks arrive on the calling thread's looper.
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    // Example: an open takes generation 1 and a close moves the count to 2 before
                    // onOpened; since 1 differs from 2, the late device is closed and not kept.
                    if (generation != openGeneration) {
                        camera.close()
                        return
                    }
                    cameraDevice = camera
                    startPreview(camera)
                }

                // Dropping the device here lets a later openCamera open it again.
                override fun onDisconnected(camera: CameraDevice) {
                    camera.close()
                    cameraDevice = null
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    Logger2.error { "Camera error $error" }
                    camera.close()
                    cameraDevice = null
                }
            }, null)
        } catch (e: CameraAccessException) {
            // Thrown when the camera can't be reached during the lookup or the open; it is only
            // logged.
            Logger2.error { "Camera not available: ${e.message}" }
        }
    }

    fun closeCamera() {
        // Invalidates any open that is still pending, so its device is closed as soon as it
        // arrives.
        openGeneration++
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
    }

    private fun startPreview(camera: CameraDevice) {
        // Without a surface there is no preview, but the device stays open until closeCamera.
        val texture = textureView.surfaceTexture ?: return
        val surface = Surface(texture)
        // The request's only target is the same surface handed to the session, which a repeating
        // request requires.
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
        @Suppress("DEPRECATION")
        camera.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                // Frames keep flowing into the texture until the session or the device is closed.
                session.setRepeatingRequest(request.build(), null, null)
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                // Only logged: the device stays open and shows no preview.
                Logger2.error { "Self view preview could not be configured" }
            }
        }, null)
    }
}
