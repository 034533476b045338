package epic.mychart.android.library.components;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.R;

/**
 * A Fragment that hosts a child Fragment in the Activity in which it is created.
 * It launches ComponentFragments with the launchComponentFragment() method according to their NavigationType.
 * ComponentHostFragment conforms to the ComponentHost interface so that ComponentFragments within it can find it by reference.
 */
public class ComponentHostFragment extends Fragment implements ComponentHost {

    /* Whether or not a transition to a newly launched Activity is in progress */
    private boolean transitionInProgress = false;

    /**
     * Wraps the given Fragment object inside of a ComponentHostFragment.
     *
     * @param fragment the Fragment to wrap.
     * @return a ComponentHostFragment wrapping the given Fragment.
     */
    public static Fragment wrapFragment(Fragment fragment) {
        Fragment result = new ComponentHostFragment();

        Bundle args = new Bundle();
        // Only the child's arguments and its Class are stored, not the instance, so
        // restoreFragment() can rebuild it after recreation. The child class therefore needs a
        // public no-argument constructor.
        args.putBundle("fragmentArguments", fragment.getArguments());
        args.putSerializable("fragmentClassName", fragment.getClass());
        result.setArguments(args);

        return result;
    }

    /**
     * Launches the ComponentFragment that has been passed into the method call according to the NavigationType that is dictated.
     *
     * @param fragment   The fragment to launch
     * @param navigation The navigation type to use
     */
    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigation) {
        launchComponentFragment(fragment, navigation, null);
    }

    /**
     * Launches the ComponentFragment that has been passed into the method call according to the NavigationType that is dictated with transition elements.
     *
     * @param fragment   The fragment to launch
     * @param navigation The navigation type to use
     * @param elements   A collection of Pairs that will be used as transition elements from this Fragment to the launched Fragment.
     */
    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigation,
                                        @Nullable Pair<View, String>[] elements) {
        // Without a Context, getActivity() and getResources() cannot be used, so the launch
        // request is dropped.
        if (getContext() == null) {
            return;
        }

        switch (navigation) {
            case NEW_WORKFLOW:
                if (elements != null && elements.length > 0) {
                    // This flag stops a second scene-transition launch from a repeated tap until
                    // onActivityResult() clears it. startActivityForResult() is used so that this
                    // callback runs when the launched Activity returns.
                    if (!transitionInProgress) {
                        transitionInProgress = true;
                        startActivityForResult(ComponentActivity.createIntentWithFlags(getActivity(), fragment, false, false, true), 1, ActivityOptions.makeSceneTransitionAnimation(getActivity(), elements).toBundle());
                    }
                } else {
                    startActivity(ComponentActivity.createIntent(getActivity(), fragment));
                }
                break;
            case REPLACEMENT:
                // Clears the entire back stack of this host's child manager, so nothing
                // remains to return to after a replacement.
                getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction replaceTransaction = getChildFragmentManager().beginTransaction();
                // The "fragmentTag" tag is what closeComponentFragment() and onCreateView() look
                // up.
                replaceTransaction.replace(R.id.wp_component_frame, fragment, "fragmentTag");
                replaceTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                replaceTransaction.commit();
                break;
            case DRILLDOWN:
                FragmentTransaction drilldownTransaction = getChildFragmentManager().beginTransaction();
                drilldownTransaction.replace(R.id.wp_component_frame, fragment, "fragmentTag");
                drilldownTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Unlike REPLACEMENT, this keeps the previous fragment reachable through Back.
                drilldownTransaction.addToBackStack(null);
                drilldownTransaction.commit();
                break;
            case INFORMATION_POPOVER:
                // The mask isolates the size bits. LARGE and XLARGE get the popup Activity; SMALL,
                // NORMAL and UNDEFINED fall below LARGE and get a full-screen Activity.
                int screenSizeCategory = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                boolean isLarge = screenSizeCategory >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                if (isLarge) {
                    startActivity(ComponentPopupActivity.createIntent(getActivity(), fragment));
                } else {
                    startActivity(ComponentActivity.createIntent(getActivity(), fragment));
                }
                break;
            case ALERT:
                // A fragment that is not a DialogFragment is ignored for ALERT.
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).show(getFragmentManager(), "fragmentTag");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates an instance of the Fragment given at the construction of this {@link ComponentHostFragment} if possible.
     *
     * @return A {@link Fragment} generated from the arguments provided at construction.
     */
    private Fragment restoreFragment() {
        // With no arguments, such as when the host was not built through wrapFragment(), there is
        // nothing to rebuild and onCreateView() adds no child.
        if (getArguments() == null) {
            return null;
        }

        Bundle arguments = getArguments().getBundle("fragmentArguments");
        Class<?> clazz = (Class<?>) getArguments().getSerializable("fragmentClassName");

        if (clazz != null) {
            try {
                // If instantiation fails, the error is only printed and null is returned, so the
                // host shows an empty frame.
                Fragment result = (Fragment) clazz.newInstance();
                result.setArguments(arguments);
                return result;
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Closes the fragment with the matching provided container resource id.
     *
     * @param containerResId Container view resource id used to locate the Fragment container to close
     */
    @Override
    public void closeComponentFragment(int containerResId) {
        FragmentManager fm = getChildFragmentManager();
        Fragment f = fm.findFragmentByTag("fragmentTag");
        //We use the container id as a way to validate if we should pop. If we are closing the Fragment within the same Container then the Fragment that wants to be closed is still in the stack.
        //Only pop when the container matches and the back stack is not empty.
        if (f != null && f.getId() == containerResId && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    /**
     * The title and pop-up settings are ignored by this host.
     */
    @Override
    public void setComponentTitle(String title) {
        // No-op
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions) {
        // No-op
    }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException exception) {
        // Returning false leaves the failure unhandled by this host.
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException exception) {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        ViewGroup result = (ViewGroup) inflater.inflate(R.layout.wp_com_component_fragment, parent, false);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After recreation, the child manager has already restored the child under this tag.
        // Reusing it avoids adding a second copy.
        Fragment child = fm.findFragmentByTag("fragmentTag");
        if (child == null) {
            //The FragmentManager doesn't have the child Fragment, so recreate it from the arguments.
            child = restoreFragment();
        }
        if (child != null) {
            // An already added child needs no transaction, and committing an empty transaction is
            // skipped.
            if (!child.isAdded()) {
                transaction.add(R.id.wp_component_frame, child, "fragmentTag");
            }
            if (!transaction.isEmpty()) {
                transaction.commit();
            }
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reset the transition in progress flag since the activity has returned.
        transitionInProgress = false;
    }
}
