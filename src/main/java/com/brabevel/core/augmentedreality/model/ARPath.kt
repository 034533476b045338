package com.brabevel.core.augmentedreality.model

import android.os.Parcel
import android.os.Parcelable

import com.brabevel.core.pathfinding.model.PathDirection
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

/**
 * A PATH or ROUTE object can be customized as per requirement. It includes the information to draw a path on screen
 * (i.e nodes or path points), information about the path direction (i.e. if the user should turn left, right, follow
 * the straight path or take stairs or elevators) or information about the destination.
 *
 * @param cppSharedPtr a pointer to the corresponding CppObject, to allow communication between Android and C++.
 * @see ARPathNode
 */
@JniAccess(source = ["PathManager.cpp", "PathSession.cpp", "PathSessionListenerWrapper.h"])
class ARPath internal constructor(private val cppSharedPtr: CppSharedPtr) : Parcelable {

	/**
	 * A List of [ARPathNode] objects which represent the path points. Together with [getDestination] it can be used
	 * to draw the ARPath.
	 */
	val nodes: List<ARPathNode> by lazy { getNodes0(cppSharedPtr) }

	/**
	 * A value describing the user's rotation in order to align in parallel with the first path point.
	 */
	val userToPathDirection: Double by lazy { getUserToPathDirection0(cppSharedPtr) }

	/**
	 * A [LocationAware] destination of the ARPath. Together with [getNodes] it can be used
	 * to draw the ARPath.
	 */
	val destination: LocationAware by lazy { getDestination0(cppSharedPtr) }

	/**
	 * A List of [PathDirection] objects which describe possible directions in the ARPath.
	 */
	val directions: List<PathDirection> by lazy { getDirections0(cppSharedPtr) }

	/**
	 * @suppress
	 */
	private fun serialize0(cppSharedPtr: CppSharedPtr): ByteArray =
        com.brabevel.multiplatform.Multiplatform.call("ARPath.serialize0", arrayOf<Any?>(cppSharedPtr)) as ByteArray

	/**
	 * @suppress
	 */
	private fun getNodes0(cppSharedPtr: CppSharedPtr): List<ARPathNode> =
        com.brabevel.multiplatform.Multiplatform.call("ARPath.getNodes0", arrayOf<Any?>(cppSharedPtr)) as List<ARPathNode>

	/**
	 * @suppress
	 */
	private fun getUserToPathDirection0(cppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("ARPath.getUserToPathDirection0", arrayOf<Any?>(cppSharedPtr)) as Double

	/**
	 * @suppress
	 */
	private fun getDestination0(cppSharedPtr: CppSharedPtr): LocationAware =
        com.brabevel.multiplatform.Multiplatform.call("ARPath.getDestination0", arrayOf<Any?>(cppSharedPtr)) as LocationAware

	/**
	 * @suppress
	 */
	private fun getDirections0(cppSharedPtr: CppSharedPtr): List<PathDirection> =
        com.brabevel.multiplatform.Multiplatform.call("ARPath.getDirections0", arrayOf<Any?>(cppSharedPtr)) as List<PathDirection>

	/**
	 * @suppress
	 */
	override fun describeContents(): Int { return 0 }

	/**
	 * @suppress
	 */
	override fun writeToParcel(parcel: Parcel, i: Int) { parcel.writeByteArray(serialize0(cppSharedPtr)) }

	/**
	 * @suppress
	 */
	companion object {
		/**
		 * Loads the native library when the class is initialized, before any external method on an
		 * instance or on the companion can run.
		 */
		init {
			com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
		}

		@JvmField
		val CREATOR: Parcelable.Creator<ARPath> = object : Parcelable.Creator<ARPath> {
			override fun newArray(size: Int): Array<ARPath?> {
				return Array(size) { null }
			}

			override fun createFromParcel(parcel: Parcel): ARPath {
				// A null array from the parcel is replaced with an empty one before native
				// deserialization.
				val serializedPath = parcel.createByteArray() ?: ByteArray(0)
				// Reads back exactly the byte array written by writeToParcel, so serialize0 and
				// deserialize0 must keep the same format.
				return ARPath(deserialize0(serializedPath))
			}
		}

		/**
		 * @suppress
		 */
		@JvmStatic
		private fun deserialize0(serializedPath: ByteArray): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("ARPath.deserialize0", arrayOf<Any?>(serializedPath)) as CppSharedPtr
	}
}
