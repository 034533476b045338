package com.brabevel.core.augmentedreality.model

import android.os.Parcel
import android.os.Parcelable

import com.brabevel.core.pathfinding.model.PathNode
import com.brabevel.core.positioning.model.ARLocation
import com.brabevel.core.util.CppSharedPtr

/**
 * An ARPathNode is a point in an ARPath.
 * It holds positioning information as an [ARLocation].
 *
 * @param cppSharedPtr a pointer to the corresponding CppObject, to allow communication between Android and C++.
 */
class ARPathNode(cppSharedPtr: CppSharedPtr) : PathNode(cppSharedPtr) {

	/**
	 * An [ARLocation] containing positioning information for this path node.
	 */
	val arLocation: ARLocation by lazy { getARLocation0(cppSharedPtr) }

	/**
	 * @suppress
	 */
	private fun serialize0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("ARPathNode.serialize0", arrayOf<Any?>(cppSharedPtr)) as String

	/**
	 * @suppress
	 */
	private fun getARLocation0(cppSharedPtr: CppSharedPtr): ARLocation =
        com.brabevel.multiplatform.Multiplatform.call("ARPathNode.getARLocation0", arrayOf<Any?>(cppSharedPtr)) as ARLocation

	/**
	 * @suppress
	 */
	constructor(parcel: Parcel) : this(deserialize0(parcel.readString() ?: ""))

	/**
	 * @suppress
	 */
	override fun describeContents(): Int { return 0 }

	/**
	 * @suppress
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requires an exact class match, so a PathNode and an ARPathNode never compare equal.
		if (javaClass != other?.javaClass) return false
		return isEqual0(cppSharedPtr, (other as ARPathNode).cppSharedPtr)
	}

	/**
	 * The hash comes from the serialized string while equality is decided natively, so nodes that
	 * isEqual0 reports equal must serialize identically for hash-based collections to work.
	 */
	override fun hashCode(): Int {
		return serialize0(cppSharedPtr).hashCode()
	}

	/**
	 * @suppress
	 */
	override fun writeToParcel(parcel: Parcel, i: Int) { parcel.writeString(serialize0(cppSharedPtr)) }

	/**
	 * @suppress
	 */
	companion object {
		/**
		 * Loads the native library before any native call on this class.
		 */
		init {
			com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
		}

		/**
		 * @suppress
		 */
		@JvmField
		val CREATOR = object : Parcelable.Creator<ARPathNode> {
			// Uses the Parcel constructor, which reads the string written by writeToParcel and
			// falls back to an empty string if none is present.
			override fun createFromParcel(parcel: Parcel): ARPathNode { return ARPathNode(parcel) }
			override fun newArray(size: Int): Array<ARPathNode?> { return arrayOfNulls(size) }
		}

		@JvmStatic private fun deserialize0(serializedGraphNode: String): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("ARPathNode.deserialize0", arrayOf<Any?>(serializedGraphNode)) as CppSharedPtr
		@JvmStatic private fun isEqual0(aSharedPtr: CppSharedPtr, bSharedPtr: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("ARPathNode.isEqual0", arrayOf<Any?>(aSharedPtr, bSharedPtr)) as Boolean
	}
}
