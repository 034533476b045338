/*
 * A non-cancelable dialog inflates the popular-filter layout and binds it to the
 * FacilitySearchViewModel kept at activity scope. onCreateView first builds the locator injector
 * and injects this fragment. Only then does it read the lazy view model, because building the view
 * model needs the injected factory.
 */
package org.kp.m.locator.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.locator.databinding.PopularFilterDialogBinding
import org.kp.m.locator.di.LocatorComponents
import org.kp.m.locator.di.LocatorInjector
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2

class LocatorFavoritesFragment : DialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Scoping the provider to requireActivity() returns the same FacilitySearchViewModel that
     * other fragments of this activity obtain. The first read must come after inject(this), or the
     * lateinit viewModelFactory throws.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(FacilitySearchViewModel::class.java)
    }

    private lateinit var binding: PopularFilterDialogBinding

    fun getViewModel() = viewModelLazy

    private fun createLocatorComponent(): LocatorInjector {
        return LocatorComponents.builder().coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .build()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This has to run before getViewModel() below, since the lazy view model reads
        // viewModelFactory.
        createLocatorComponent().inject(this)
        binding = PopularFilterDialogBinding.inflate(inflater, container, false).apply {
            setViewModel(getViewModel())
            // Giving the binding the view's lifecycle owner lets LiveData expressions in the
            // layout update while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        // With this off, back presses and taps outside the dialog do not dismiss it.
        isCancelable = false
        return binding.root
    }
}
