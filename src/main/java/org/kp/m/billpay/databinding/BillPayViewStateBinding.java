/*
 * Holds the views of a bill pay card, backed by a MyChartBillPayViewModel: title, patient date of
 * birth, instruction or account text, contact info, a triangle icon and an included payment
 * summary card. The constructor only stores the views it receives; a concrete subclass implements
 * setViewModel and fills these views from the model.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public abstract class BillPayViewStateBinding extends ViewDataBinding {
    public final View dividerView;

    public MyChartBillPayViewModel viewModel;
    /**
     * Nested binding for the included payment summary layout, so its views are reached through
     * this object rather than directly.
     */
    public final PaymentSummaryCardBinding paymentSummaryCard;
    public final ImageView ivRightTriangleIcon;
    public final ConstraintLayout rootBillPayCardLayout;
    public final TextView tvBillPayCardTitle;
    public final TextView tvContactInfo;
    public final TextView tvInstructionOrAccountInfo;
    public final TextView tvPatientDateOfBirth;

    public abstract void setViewModel(@Nullable MyChartBillPayViewModel myChartBillPayViewModel);

    /**
     * The view parameters arrive in layout order, not field order; each is stored as given and
     * none is checked for null.
     */
    public BillPayViewStateBinding(Object bindingComponent, View root, int localFieldCount, TextView tvBillPayCardTitle2, PaymentSummaryCardBinding paymentSummaryCard2, ImageView ivRightTriangleIcon2, ConstraintLayout rootBillPayCardLayout2, TextView tvInstructionOrAccountInfo2, TextView tvPatientDateOfBirth2, View dividerView2, TextView tvContactInfo2) {
        super(bindingComponent, root, localFieldCount);
        this.tvBillPayCardTitle = tvBillPayCardTitle2;
        this.paymentSummaryCard = paymentSummaryCard2;
        this.ivRightTriangleIcon = ivRightTriangleIcon2;
        this.rootBillPayCardLayout = rootBillPayCardLayout2;
        this.tvInstructionOrAccountInfo = tvInstructionOrAccountInfo2;
        this.tvPatientDateOfBirth = tvPatientDateOfBirth2;
        this.dividerView = dividerView2;
        this.tvContactInfo = tvContactInfo2;
    }
}
