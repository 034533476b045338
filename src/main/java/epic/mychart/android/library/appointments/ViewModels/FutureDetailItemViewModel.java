package epic.mychart.android.library.appointments.ViewModels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ObservableValue;

import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;

/**
 * This class is responsible for managing the button layout for future appointments.
 * It is expected that methods on this class will be invoked to trigger the appropriate
 * layout change in the attached view.
 * <p>
 * This view is expected to observe changes made to {@link #titleValue}, {@link #detailValue},
 * {@link #buttonValue} and {@link #stateObserver}.
 */
public abstract class FutureDetailItemViewModel {

    /**
     * The title of the section. Is initialized to {@code null}.
     */
    @NonNull private final ObservableValue<DisplayText> titleValue = new ObservableValue<>(null);

    /**
     * The detail of the section. Is initialized to {@code null}.
     */
    @NonNull private final ObservableValue<DisplayText> detailValue = new ObservableValue<>(null);

    /**
     * The button to display. Is initialized to {@code null}.
     */
    @NonNull private final ObservableValue<IconTextButtonViewModel> buttonValue = new ObservableValue<>(null);

    /**
     * The state of which part of the view should be displaying.
     * Is initialized to {@link State#DISPLAYING_BUTTON}.
     */
    @NonNull private final ObservableValue<State> stateObserver = new ObservableValue<>(State.DISPLAYING_BUTTON);

    //whether the action has been completed, used to restore the state after loading ends
    private boolean actionComplete = false;
    /**
     * startLoading sets this and updateState clears it. restoreState reads it, so setting a new
     * button during a load keeps the LOADING state.
     */
    private boolean isLoading = false;

    /**
     * Resets the {@link #titleValue} and {@link #detailValue} to {@code null}.
     * <p>
     * Sets the {@link #stateObserver} to the {@link State#LOADING} as well.
     */
    public void reset() {
        // Clears the title, detail and completion flag, but not the button or isLoading. The last
        // button stays until setButton replaces it.
        setTitle(null);
        setDetail((DisplayText) null);
        setState(State.LOADING);
        actionComplete = false;
    }

    /**
     * Sets {@link #titleValue} to given {@code newTitle}.
     *
     * @param newTitle The new title to set.
     */
    public void setTitle(@Nullable DisplayText newTitle) {
        titleValue.setValue(newTitle);
    }

    @NonNull
    public ObservableValue<IconTextButtonViewModel> getButton() {
        return buttonValue;
    }

    /**
     * Sets {@link #detailValue} to given {@code newDetail}.
     *
     * @param newDetail The new detail to set.
     */
    public void setDetail(@Nullable DisplayText newDetail) {
        detailValue.setValue(newDetail);
    }

    /**
     * Sets {@link #buttonValue} to given {@code newButton}.
     *
     * @param newButton The new button to set.
     */
    public void setButton(@Nullable  IconTextButtonViewModel newButton) {
        buttonValue.setValue(newButton);
    }

    /**
     * Sets {@link #stateObserver} to given {@code newState}.
     *
     * @param newState The new state to set.
     */
    public void setState(@NonNull State newState) {
        stateObserver.setValue(newState);
    }

    /**
     * @return The value of {@link #detailValue}.
     */
    @NonNull
    public ObservableValue<DisplayText> getDetail() {
        return detailValue;
    }

    /**
     * @return The value of {@link #titleValue}.
     */
    @NonNull
    public ObservableValue<DisplayText> getTitle() {
        return titleValue;
    }

    /**
     * @return The {@link #stateObserver}.
     */
    @NonNull
    public ObservableValue<State> getState() {
        return stateObserver;
    }

    /**
     * Sets the state to {@link State#ACTION_COMPLETE} and sets the {@link #actionComplete} to {@code true}.
     */
    public void completeAction() {
        // The state is set before the flag. A later updateState reads the flag to return to
        // ACTION_COMPLETE once loading ends.
        setState(State.ACTION_COMPLETE);
        actionComplete = true;
    }

    /**
     * Sets the state to {@link State#LOADING} while loading, otherwise to
     * {@link State#DISPLAYING_BUTTON}, and sets {@link #actionComplete} to {@code false}.
     */
    public void restoreState() {
        // Cancels a pending completion. A later updateState then shows the button instead of the
        // completed state.
        setState(isLoading ? State.LOADING : State.DISPLAYING_BUTTON);
        actionComplete = false;
    }

    /**
     * Sets the state to {@link State#LOADING} and marks loading as in progress.
     */
    public void startLoading() {
        setState(State.LOADING);
        isLoading = true;
    }

    /**
     * Ends loading and sets the state to {@link State#ACTION_COMPLETE} if the action was completed,
     * otherwise to {@link State#DISPLAYING_BUTTON}.
     */
    public void updateState() {
        // Ends loading even if startLoading was never called. Right after reset() this yields
        // DISPLAYING_BUTTON, because reset cleared actionComplete.
        setState(actionComplete ? State.ACTION_COMPLETE : State.DISPLAYING_BUTTON);
        isLoading = false;
    }

    /**
     * Enum representing possible states that can be set.
     */
    public enum State {
        DISPLAYING_BUTTON,

        LOADING,

        ACTION_COMPLETE
    }
}
