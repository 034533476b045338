/*
 * Each test builds a ProxyPickerViewModel over a use case lambda that returns fixed proxies. It
 * makes the calls the picker screen would make, then reads the view model's viewState and
 * viewEvents values directly, with no observers.
 */
package org.kp.m.sharedfeatures.proxy.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.navigation.ProxyPickerType
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.sharedfeatures.proxy.usecase.ProxyPickerUseCase
import org.robolectric.RobolectricTestRunner

/**
 * Acting for a family member: the proxy picker's rules off the path ActForFamilyMemberTest takes
 * (a proxy not in the list, the disclaimer link).
 */
@RunWith(RobolectricTestRunner::class)
class ProxyPickerViewModelTest {

    /**
     * Only the id and name are chosen. The relation id is derived from the id, and every other
     * field is the same for every proxy.
     */
    private fun proxy(id: String, name: String) =
        Proxy(id, "PROXY", "rel-$id", name, "child", null, null, "ACTIVE", null, "10", null)

    private val self = proxy("1", "Pat Member")
    private val child = proxy("2", "Sam Member")

    private fun viewModel(vararg proxies: Proxy) =
        ProxyPickerViewModel(ProxyPickerUseCase { proxies.toList() })

    /**
     * The cast fails the test if the state is null or not a ProxyListViewState.
     */
    private fun ProxyPickerViewModel.checkedNames(): List<String> =
        (viewState.value as ProxyListViewState).proxyListViewState.filter { it.isChecked }.map { it.proxy.name }

    @Test
    fun aProxyNotInTheListLeavesNoneCheckedAndNothingToConfirm() {
        val viewModel = viewModel(self, child)
        viewModel.onCreate(ProxyPickerType.APPT_MESSAGES)

        // Id 9 matches neither listed proxy.
        viewModel.onSelectProxy(proxy("9", "Someone Else"))
        assertEquals(emptyList<String>(), viewModel.checkedNames())
        assertNull(viewModel.getSelectedProxy())

        viewModel.confirm()
        // Confirming with nothing selected posts no event, so the value is still null.
        assertNull(viewModel.viewEvents.value)
    }

    @Test
    fun theDisclaimerLinkIsReported() {
        val viewModel = viewModel(self)
        viewModel.onClickDisclaimer()
        assertEquals(ProxyViewAction.DisclaimerClicked, viewModel.viewEvents.value!!.getContentIfNotHandled())
    }
}
