package com.brabevel.core.map.views

// Always throws; this callback is not meant to be invoked.
internal class ShowPathPlaceholderCallback protected constructor() : (String?) -> Unit {
	/**
	 * The message is ignored, so even a null message throws.
	 */
	override fun invoke(message: String?) {
		throw NullPointerException()
	}
}
