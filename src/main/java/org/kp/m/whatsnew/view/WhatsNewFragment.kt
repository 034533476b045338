/*
 * One pager page. It reads its page index from its arguments and takes that page's data from the
 * activity-scoped WhatsNewViewModel. It binds the view model, its own position and the page model
 * into the layout. It assumes the hosting WhatsNewActivity has already received the pages before
 * the pager created it.
 */
package org.kp.m.whatsnew.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseFragment
import org.kp.m.whatsnew.databinding.WhatsNewFragmentBinding
import org.kp.m.whatsnew.di.DaggerWhatsNewComponent
import org.kp.m.whatsnew.viewmodel.WhatsNewViewModel

class WhatsNewFragment : BaseFragment() {

    companion object Factory {
        /**
         * The position is stored in the arguments, so it is restored when the system recreates the
         * fragment.
         */
        fun newInstance(position: Int): WhatsNewFragment {
            return WhatsNewFragment().apply {
                arguments = Bundle().apply {
                    putInt("CURRENT_PAGE_KEY", position)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var whatsNewViewModel: WhatsNewViewModel
    private var currentPage: Int = 0
    private lateinit var binding: WhatsNewFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext().applicationContext
        DaggerWhatsNewComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(context))
            .build()
            .inject(this)
        // requireArguments throws if the fragment was created without newInstance.
        currentPage = requireArguments().getInt("CURRENT_PAGE_KEY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WhatsNewFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if another activity hosts this fragment.
        val hostingActivity = activity as WhatsNewActivity
        // Using the activity as the owner returns the same view model instance that the activity
        // observes, not a new one.
        whatsNewViewModel =
            ViewModelProvider(
                hostingActivity,
                viewModelFactory
            )[WhatsNewViewModel::class.java]
        // Reads the current LiveData value directly. This only works because the activity creates
        // the pager after a state arrives. An index beyond the page list throws
        // IndexOutOfBoundsException, and a null state throws the IllegalStateException below.
        whatsNewViewModel.whatsNewUpdateLiveData.value?.pages?.get(currentPage)
            ?.let { page ->
                binding.setVm(whatsNewViewModel)
                binding.setThisPagePosition(currentPage)
                binding.setCurrentWhatsNewPage(page)
            } ?: throw IllegalStateException("Fragment doesn't have WhatsNew data")
    }
}
