/*
 * Shows one doctor's detail page inside a pager, reading its page position and single-profile flag
 * from the arguments the pager adapter sets. Injection runs at the start of onCreateView, so the
 * view-model factory, cache and navigator are set before the views and view model are built. The
 * view model's single-use events drive navigation with the provider id from the host activity
 * captured in onAttach. initViews starts in the no-data state and wires a back-to-top button,
 * analytics-recording accordions, and accessibility delegates that scroll a target into view when
 * a view gains accessibility focus.
 */
package org.kp.m.finddoctor.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.SingleEvent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.core.view.BaseFragment;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.di.FindDoctorComponentUtils;
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailProviderIdSource;
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailEvent;
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailViewModel;
import org.kp.m.finddoctor.presentation.activity.OldDoctorDetailsActivity;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.widget.accordion.AccordionExpansionCollapseListener;
import org.kp.m.widget.accordion.AccordionView;
import org.kp.mdk.log.KaiserDeviceLog;

public class DoctorDetailsFragment extends BaseFragment {

	public static final CharSequence TOLL_FREE_PREFIX = "1-800-";
	/**
	 * Pager page index taken from the arguments; it stays 0 for a new fragment created without
	 * arguments.
	 */
	public int position;
	public LinearLayout keyDetailsContent;
	public LinearLayout trainingContent;
	public LinearLayout aboutMeContent;
	public TextView aboutMeTitle;
	public TextView trainingTitle;
	public ImageView arrowBackImage;
	public TextView headerTitle;
	public View medicalView;
	public LinearLayout trainingHeader;
	public LinearLayout heroFrame;
	public FloatingActionButton backToTopButton;
	/**
	 * Host activity stored in onAttach; both navigation branches in handleViewEvent read the
	 * provider id from it.
	 */
	public DoctorDetailProviderIdSource doctorHost;
	public NestedScrollView scrollView;
	/**
	 * Set true when the matching accordion expands; the collapse handlers leave these flags
	 * unchanged.
	 */
	public boolean aboutMeExpanded = false;
	public boolean trainingExpanded = false;
	public View rootView;
	public LinearLayout noDataLayout;
	public LinearLayout hasDataLayout;
	public LinearLayout lastUpdatedLayout;
	public LinearLayout aboutMeSectionLayout;
	public TextView lastUpdatedText;
	public LinearLayout paginationBar;
	public AppBarLayout appBarLayout;
	public CircleImageView photoView;
	/**
	 * Bound once at construction, so the listener always calls handleHowToChooseClick on this
	 * instance.
	 */
	public View.OnClickListener howToChooseClickListener = this::handleHowToChooseClick;
	public AccordionView trainingAccordion;
	public AccordionView aboutMeAccordion;
	public LinearLayout hospitalContent;
	public LinearLayout medicalGroupsContent;
	public boolean isSingleProfile;
	public View howToChooseView = null;
	public static final FindDoctorAnalytics ANALYTICS;
	public ViewModelFactory2 viewModelFactory;
	public DoctorDetailViewModel viewModel;

	public FindDoctorCache findDoctorSession;
	public BuildConfiguration buildConfiguration;
	public KaiserDeviceLog deviceLog;
	public Navigator navigator;

	public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
	/**
	 * Activity context saved in onCreateView for the accessibility check in onResume.
	 */
	public Context activityContext;

	static {
		ANALYTICS = FindDoctorAnalytics.INSTANCE;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		try {
			// The host must be an OldDoctorDetailsActivity; it is kept only through its
			// DoctorDetailProviderIdSource type.
			doctorHost = (OldDoctorDetailsActivity) context;
		} catch (Exception e) {
			deviceLog.e("FindDoctor:DoctorDetailsFragment", e.getMessage());
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Injection has to come first, because the ViewModelProviders call below needs the
		// injected viewModelFactory.
		FindDoctorComponentUtils.provideFindDoctorComponent(getActivity()).inject(this);

		rootView = inflater.inflate(R.layout.find_doctor_fragment_doctor_details, container, false);
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(DoctorDetailViewModel.class);

		// Keys match the ones DoctorPagerAdapter.getItem writes; with no bundle, position and
		// isSingleProfile keep their current values.
		Bundle bundle = getArguments();
		if (bundle != null) {
			position = bundle.getInt("DoctorDetailsActivity.CURRENT_POSITION");
			isSingleProfile = bundle.getBoolean("Is Single Profile");
		}

		activityContext = getActivity();
		// Views are bound before events are observed, so any navigation the view model triggers
		// runs against a built view.
		initViews();
		observeViewEvents();

		return rootView;
	}

	public final void observeViewEvents() {
		// Observing with the view lifecycle owner stops delivery when the view is destroyed, even
		// if the fragment lives on in the pager.
		viewModel.getViewEvents().observe(getViewLifecycleOwner(), this::handleViewEvent);
	}

	private void handleViewEvent(SingleEvent event) {
		// Both branches navigate with the host's provider id. DoctorDetailEventBase leads to the
		// transparent front-door account command. Any other unhandled event leads to the
		// LINK_DOCTOR login launch. An already handled event does nothing.
		DoctorDetailEvent viewItem = (DoctorDetailEvent)event.getContentIfNotHandled();
		if (viewItem == null) {
			return;
		}

		if (viewItem instanceof DoctorDetailEvent.DoctorDetailEventBase) {
			NavigationDestination.AccountCommand.LaunchFrontDoorTransparent command = new NavigationDestination.AccountCommand.LaunchFrontDoorTransparent(null, true, doctorHost.getProviderId(), false);
			navigator.performNavigation((requireActivity()), command);
		} else {
			NavigationDestination.LaunchDestination command = new NavigationDestination.LaunchDestination.LaunchLogin(
					"LINK_DOCTOR",
					doctorHost.getProviderId(),
					null,
					null,
					null,
					null);
			navigator.performNavigation((requireActivity()), command);
		}
	}

	/**
	 * Lookups depend on order: the training and about-me content are searched inside their
	 * accordions, so those accordions must be found first. setupListeners needs backToTopButton,
	 * scrollView and both accordions already bound.
	 */
	public final void initViews() {
		noDataLayout = (LinearLayout) rootView.findViewById(R.id.find_doctor_detail_no_data);
		hasDataLayout = (LinearLayout) rootView.findViewById(R.id.find_doctor_detail_has_data);
		backToTopButton = (FloatingActionButton) rootView.findViewById(R.id.find_doctor_back_to_top);
		scrollView = (NestedScrollView) rootView.findViewById(R.id.find_doctor_detail_nestedscrollview);
		appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appbar);
		photoView = (CircleImageView) rootView.findViewById(R.id.find_doctor_photo);
		trainingAccordion = rootView.findViewById(R.id.my_training_accordion);
		trainingContent = (LinearLayout) trainingAccordion.findViewById(R.id.find_doctor_training_content);
		aboutMeAccordion = rootView.findViewById(R.id.find_doctor_about_me_accordion);
		aboutMeContent = aboutMeAccordion.findViewById(R.id.find_doctor_about_me_content);
		aboutMeSectionLayout = (LinearLayout)rootView.findViewById(R.id.aboutme_sectionlayout);
		aboutMeTitle = (TextView) rootView.findViewById(R.id.find_doctor_about_me_title);
		trainingTitle = (TextView) rootView.findViewById(R.id.find_doctor_training_title);
		trainingTitle.setFocusable(true);
		keyDetailsContent = (LinearLayout) rootView.findViewById(R.id.find_doctor_keydetail_content);
		hospitalContent = rootView.findViewById(R.id.find_doctor_hospital_content);
		medicalGroupsContent = rootView.findViewById(R.id.find_doctor_medical_groups_plans_content);
		lastUpdatedLayout = (LinearLayout) rootView.findViewById(R.id.find_doctor_last_updated_layout);
		lastUpdatedText = (TextView) rootView.findViewById(R.id.find_doctor_last_updated_tv);
		paginationBar = (LinearLayout)rootView.findViewById(R.id.find_doctor_detail_pagination_bar);
		setupListeners();
		// Every page opens in the no-data state, with the data layout hidden and no back-to-top
		// button.
		noDataLayout.setVisibility(View.VISIBLE);
		hasDataLayout.setVisibility(View.GONE);
		backToTopButton.setVisibility(View.GONE);
		headerTitle = (TextView) rootView.findViewById(R.id.find_doctor_header_title);
		medicalView = rootView.findViewById(R.id.medical);
		trainingHeader = (LinearLayout) rootView.findViewById(R.id.find_doctor_training_header);
		heroFrame = (LinearLayout) rootView.findViewById(R.id.find_doctor_hero_frame);
		// Each call makes focusing the first view scroll to the second; for example, focusing
		// keyDetailsContent scrolls to aboutMeTitle's top, and the hero frame scrolls to its own
		// top.
		setAccessibilityScrollTarget(aboutMeTitle, aboutMeSectionLayout);
		setAccessibilityScrollTarget(trainingTitle, trainingHeader);
		setAccessibilityScrollTarget(headerTitle, medicalView);
		setAccessibilityScrollTarget(keyDetailsContent,aboutMeTitle);
		setAccessibilityScrollTarget(heroFrame, heroFrame);
	}

	/**
	 * Replaces the view's accessibility delegate, so any delegate it had before is lost. The super
	 * call keeps normal event dispatch. Posting the scroll defers it until after the current focus
	 * event, and it moves scrollView so scrollTarget's top edge sits at the top.
	 */
	public final void setAccessibilityScrollTarget(final View view, final View scrollTarget) {
		view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
			public void sendAccessibilityEvent(View host, int eventType) {
				super.sendAccessibilityEvent(host, eventType);
				if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
					getScrollView(DoctorDetailsFragment.this).post(new Runnable() {
						public void run() {
							getScrollView(DoctorDetailsFragment.this).scrollTo(0, scrollTarget.getTop());
						}
					});
				}

			}
		});
	}

	public final void setupListeners() {
		backToTopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				scrollFragmentViewToTop();
				// The analytics event is recorded after the scroll starts, once per tap.
				getAnalytics().recordEvent("FDL:Physician Detail: Back to Top");
			}
		});

		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Shows the button while scrolling up and hides it while scrolling down. For
				// example, moving from scrollY 300 to 120 shows it.
				if (scrollY < oldScrollY) {
					getBackToTopButton(DoctorDetailsFragment.this).setVisibility(View.VISIBLE);
				} else {
					getBackToTopButton(DoctorDetailsFragment.this).setVisibility(View.GONE);
				}
				// Reaching the very top hides the button even though that move was upward, so
				// going from 120 to 0 leaves it hidden.
				if (scrollY == 0) {
					getBackToTopButton(DoctorDetailsFragment.this).setVisibility(View.GONE);
				}
			}
		});

		aboutMeAccordion.setOnExpandCollapseListener(new AccordionExpansionCollapseListener() {
			@Override
			public void onExpanded(AccordionView view) {
				 // On expand the handler records analytics, sends an accessibility event from the
				 // section title, and marks the section expanded; collapsing does nothing.
				 getAnalytics().recordEvent("FDL:Physician Detail:About Me Expand");
                getAboutMeTitle(DoctorDetailsFragment.this).sendAccessibilityEvent(8);
                setAboutMeExpanded(DoctorDetailsFragment.this, true);
			}

			@Override
			public void onCollapsed(AccordionView view) {

			}
		});

		trainingAccordion.setOnExpandCollapseListener(new AccordionExpansionCollapseListener() {
			@Override
			public void onExpanded(AccordionView view) {
				// The training accordion follows the same expand sequence as about-me, with its
				// own analytics event and title.
				getAnalytics().recordEvent("FDL:Physician Detail:Training Education Certification Expand");
                getTrainingTitle(DoctorDetailsFragment.this).sendAccessibilityEvent(8);
				setTrainingExpanded(DoctorDetailsFragment.this, true);
			}

			@Override
			public void onCollapsed(AccordionView view) {

			}
		});
	}

	public  static FindDoctorAnalytics getAnalytics() {
		return ANALYTICS;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Checks isAlive first because removing a listener from a dead ViewTreeObserver throws an
		// IllegalStateException.
		if (trainingContent != null && trainingContent.getViewTreeObserver() != null && trainingContent.getViewTreeObserver().isAlive()) {
			trainingContent.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
		}

		if (aboutMeContent != null && aboutMeContent.getViewTreeObserver() != null && aboutMeContent.getViewTreeObserver().isAlive()) {
			aboutMeContent.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
		}
	}

	/**
	 * Static accessors that the anonymous listeners above use to reach this fragment's fields.
	 */
	public static TextView getAboutMeTitle(DoctorDetailsFragment doctorDetailsFragment) {
		return doctorDetailsFragment.aboutMeTitle;
	}
	 public static  void setAboutMeExpanded(DoctorDetailsFragment doctorDetailsFragment,boolean expanded) {
		 doctorDetailsFragment.aboutMeExpanded = expanded;
	 }

	 public static  void setTrainingExpanded (DoctorDetailsFragment doctorDetailsFragment,boolean expanded) {
		 doctorDetailsFragment.trainingExpanded = expanded;
	 }

	public static FloatingActionButton getBackToTopButton(DoctorDetailsFragment doctorDetailsFragment) {
		return doctorDetailsFragment.backToTopButton;
	}

	public static NestedScrollView getScrollView(DoctorDetailsFragment doctorDetailsFragment) {
		return doctorDetailsFragment.scrollView;
	}

	public static TextView getTrainingTitle(DoctorDetailsFragment doctorDetailsFragment) {
		return doctorDetailsFragment.trainingTitle;
	}


	private void handleHowToChooseClick(View view) {
		howToChooseView.setClickable(false);
		ANALYTICS.recordEvent("FDL:Physician Detail: How to Choose Me");
		// Always ends in a NullPointerException
		throw null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-enables the how-to-choose view that a click disabled, so it responds again after
		// returning to this page.
		if (howToChooseView != null) howToChooseView.setClickable(true);
		if (KpSessionManager.getInstance().isLoggedIn()) {
			// Shows the kill-switch dialog once after a login when doctor selection is disabled;
			// clearing the just-logged-in flag stops later resumes from showing it again.
			if (!findDoctorSession.isSelectDoctorEnabled() && findDoctorSession.isUserJustLoggedIn()) {
				((BaseActivity) getActivity()).createAndShowKillswitchDialog();
				findDoctorSession.setUserJustLoggedIn(false);
			}
		}
		// Keep the pagination bar from scrolling away while accessibility services are on
		if (AccessibilityLinkUtils.isAccessibilityEnabled(activityContext)) {
			// The layout params are changed in place on the existing object that the app bar
			// reads.
			AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) paginationBar.getLayoutParams();
			params.setScrollFlags(0);
		}
	}

	public void scrollFragmentViewToTop() {
		// Stops any fling first, so momentum cannot carry the view away after the jump to the top;
		// then the app bar expands with animation.
		scrollView.fling(0);
		scrollView.scrollTo(0, 0);
		appBarLayout.setExpanded(true, true);
		// When the cache records a back-arrow press and the arrow view exists, accessibility focus
		// moves to the arrow and the flag is cleared, so this happens only once per press.
		if(findDoctorSession.isArrowBackPressed() && arrowBackImage!= null) {
			arrowBackImage.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
			findDoctorSession.setArrowBackPressed(false);
		}
	}
}
