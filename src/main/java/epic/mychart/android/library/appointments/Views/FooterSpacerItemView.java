/*
 * Empty frame whose height follows an OfferCountViewModel's offerCount value. setViewModel ignores
 * other listener types and attaches an observer that turns each count into the view's layout
 * height.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;

import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.OfferCountViewModel;

/**
 * Layout to hold "Spacer" for viewing footer items
 */
public class FooterSpacerItemView extends FrameLayout implements SimpleDetailBindable
{
    @Keep
    public FooterSpacerItemView(@NonNull Context context)
    {
        super(context);
        initialize();
    }

    public FooterSpacerItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    public FooterSpacerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize(){

    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener handler)
    {
        // Any other listener type is ignored, and the current height stays.
        if (!(handler instanceof OfferCountViewModel)){
            return;
        }

        OfferCountViewModel itemsViewModel = (OfferCountViewModel) handler;

        itemsViewModel.offerCount.bindAndFire(this, new ChangeObserver<FooterSpacerItemView, Integer>(){

            @Override
            public void onChange(@NonNull FooterSpacerItemView footerSpacerItemView, @Nullable Integer r, @Nullable Integer nullableHeight)
            {
                // A null count becomes zero height, which collapses the spacer. A count of 48
                // gives a spacer 48 pixels tall, because layout heights are in pixels.
                int height = 0;
                if (nullableHeight != null){
                    height = nullableHeight;
                }

                ViewGroup.LayoutParams layoutParams = footerSpacerItemView.getLayoutParams();

                // Before the view is added to a parent it has no layout params, so full-width
                // params with the height are created. Otherwise only the height changes, and
                // setLayoutParams is called again so the new height takes effect in layout.
                if(layoutParams == null){
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    footerSpacerItemView.setLayoutParams(layoutParams);
                } else {
                    layoutParams.height = height;
                    footerSpacerItemView.setLayoutParams(layoutParams);
                }
            }

        });
    }
}
