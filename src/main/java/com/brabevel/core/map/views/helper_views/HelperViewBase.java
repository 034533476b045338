/*
 * An abstract base class that declares no members or behaviour.
 */
package com.brabevel.core.map.views.helper_views;

public abstract class HelperViewBase {
}
