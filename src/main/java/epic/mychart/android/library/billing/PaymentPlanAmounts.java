package epic.mychart.android.library.billing;

import java.math.BigDecimal;

/**
 * Object that represents the total amount and the payment amount associated with a given payment plan.
 */
public class PaymentPlanAmounts {

    /**
     * Total amount of the payment plan.
     */
    protected BigDecimal totalAmount;

    /**
     * Payment amount of the payment plan.
     */
    protected BigDecimal paymentAmount;

    /**
     * The payment plan to which these amounts belong.
     */
    protected PaymentPlan paymentPlan;

    /**
     * Set the payment amount of the payment plan.
     */
    public void setPaymentAmount(BigDecimal paymentAmount) { this.paymentAmount = paymentAmount; }

    /**
     * Set the payment plan.
     */
    public void setPaymentPlan(PaymentPlan paymentPlan) { this.paymentPlan = paymentPlan; }

    /**
     * Set the total amount of the payment plan.
     */
    public void setTotalAmount(BigDecimal totalAmount) { this.totalAmount = totalAmount; }
}
