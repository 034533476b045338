/*
 * Row view that reuses FutureDetailItemView's header, detail and accessory handling. When it is
 * bound to an EcheckinDetailViewModel, it also notifies that view model each time the action
 * button is tapped.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.EcheckinDetailViewModel;

/**
 * View for the "Echeckin" button row of a FeatureDetailView
 */
public class EcheckinDetailView extends FutureDetailItemView
{

    @Keep
    public EcheckinDetailView(Context context)
    {
        super(context);
    }

    public EcheckinDetailView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public EcheckinDetailView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    private EcheckinDetailViewModel echeckinViewModel;

    /**
     * The base class still does its own binding. This override only remembers the handler when it
     * is an EcheckinDetailViewModel; for any other handler the earlier one stays.
     */
    @Override
    public void setViewModel(@NonNull ActionStateHandler handler){
        super.setViewModel(handler);

        if (handler instanceof EcheckinDetailViewModel){
            this.echeckinViewModel = (EcheckinDetailViewModel) handler;
        }
    }

    public void setViewModel(@NonNull EcheckinDetailViewModel handler){
        // The cast selects the overridden ActionStateHandler overload; without it this method
        // would call itself.
        setViewModel((ActionStateHandler) handler);
    }

    @Override
    public void onButtonClicked(){
        super.onButtonClicked();

        if (this.echeckinViewModel != null){
            this.echeckinViewModel.notifyListener();
        }
    }
}
