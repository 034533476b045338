/*
 * Base fragment that inflates an optional layout and gates its lifecycle hooks on a Pointr
 * instance being present. onActivityCreated checks Pointr.getPointr() once. Only when that returns
 * non-null does it set isPointrAvailable and call handleOnActivityCreated. onResume and onStop
 * call their hooks only while that flag is true. Toast, color and keyboard helpers use the
 * fragment's context and view.
 */
package com.brabevel.core.map.views.helper_views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brabevel.core.management.Pointr
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.Utils

abstract class PTRFragment(
    @LayoutRes private val layoutResourceId: Int? = null
) : Fragment() {
    internal open fun handleOnActivityCreated(savedInstanceState: Bundle?) {}

    open fun handleOnResume() {}

    open fun handleOnStop() {}

    var isPointrAvailable: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // On null, isPointrAvailable stays false unless set elsewhere, so the resume and stop
        // hooks are skipped too.
        if (pointr == null) {
            Plog.w("Pointr is null. Did you call Pointr.with(Context applicationContext, LicenseKey licenseKey) before?")
            return
        }

        isPointrAvailable = true
        handleOnActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no layout id the fragment returns null and has no view.
        layoutResourceId?.let {
            val result = inflater.inflate(it, container, false)

            if (result != null) {
                return result
            }
        }

        return null
    }

    override fun onResume() {
        super.onResume()

        if (isPointrAvailable) {
            handleOnResume()
        }
    }

    override fun onStop() {
        super.onStop()

        if (isPointrAvailable) {
            handleOnStop()
        }
    }

    /**
     * Looked up on every access rather than cached.
     */
    val pointr: Pointr?
        get() = Pointr.getPointr()

    fun toast(@StringRes stringResId: Int) {
        toast(getString(stringResId))
    }

    fun toast(message: String) {
        Toast.makeText(context, "$message", Toast.LENGTH_LONG).show()
    }

    @ColorInt
    fun getColor(@ColorRes colorResId: Int): Int {
        // Returns 0 when the fragment has no context, for example before attach or after detach.
        return context?.let {
            ContextCompat.getColor(it, colorResId)
        } ?: 0
    }

    fun showKeyboard(et: EditText) {
        Utils.showKeyboard(et)
    }

    fun hideKeyboard() {
        // Passes the fragment's root view, which is null before onCreateView or when no layout id
        // was given.
        Utils.hideKeyboard(view)
    }
}
