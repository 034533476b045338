/*
 * Holds the reminder-method screen's display strings with hand-written value semantics. Many
 * labels come with a matching ADA text. equals, hashCode and toString each cover all twenty-five
 * properties in declaration order, so two models built from the same content compare equal and
 * hash alike. A property added to the constructor must also be added to all three methods, or
 * models that differ only in it would compare equal and print incompletely.
 */
package org.kp.m.pharmacy.remindertotake.viewmodel

/**
 * Every property is a non-null String, so equals and hashCode below need no null handling.
 */
class ReminderMethodContentModel(
    val reminderMethodTitle: String,
    val reminderMethodTitleADA: String,
    val label: String,
    val labelADA: String,
    val mobileDeviceNotification: String,
    val smsNotification: String,
    val emailNotification: String,
    val manageNotification: String,
    val mobileDeviceNotificationADA: String,
    val smsNotificationADA: String,
    val emailNotificationADA: String,
    val manageNotificationADA: String,
    val buttonLabel: String,
    val buttonLabelAda: String,
    val alertTitle: String,
    val alertMessage: String,
    val yesButtonTitle: String,
    val noButtonTitle: String,
    val attentionAda: String,
    val settingsTitle: String,
    val settingsTitleADA: String,
    val settingsButtonTitle: String,
    val settingsButtonTitleAda: String,
    val closeButtonTitle: String,
    val closeButtonTitleADA: String
) {
    /**
     * Returns true at once for the same instance and false for null or any other type, since the
     * is-check rejects null. Otherwise String equality is compared property by property, stopping
     * at the first difference.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ReminderMethodContentModel) return false
        if (reminderMethodTitle != o.reminderMethodTitle) return false
        if (reminderMethodTitleADA != o.reminderMethodTitleADA) return false
        if (label != o.label) return false
        if (labelADA != o.labelADA) return false
        if (mobileDeviceNotification != o.mobileDeviceNotification) return false
        if (smsNotification != o.smsNotification) return false
        if (emailNotification != o.emailNotification) return false
        if (manageNotification != o.manageNotification) return false
        if (mobileDeviceNotificationADA != o.mobileDeviceNotificationADA) return false
        if (smsNotificationADA != o.smsNotificationADA) return false
        if (emailNotificationADA != o.emailNotificationADA) return false
        if (manageNotificationADA != o.manageNotificationADA) return false
        if (buttonLabel != o.buttonLabel) return false
        if (buttonLabelAda != o.buttonLabelAda) return false
        if (alertTitle != o.alertTitle) return false
        if (alertMessage != o.alertMessage) return false
        if (yesButtonTitle != o.yesButtonTitle) return false
        if (noButtonTitle != o.noButtonTitle) return false
        if (attentionAda != o.attentionAda) return false
        if (settingsTitle != o.settingsTitle) return false
        if (settingsTitleADA != o.settingsTitleADA) return false
        if (settingsButtonTitle != o.settingsButtonTitle) return false
        if (settingsButtonTitleAda != o.settingsButtonTitleAda) return false
        if (closeButtonTitle != o.closeButtonTitle) return false
        // The last property's comparison is the result, so true means all twenty-five matched.
        return closeButtonTitleADA == o.closeButtonTitleADA
    }

    /**
     * Folds each property's hash into the running result by multiplying by 31 and adding, in the
     * same order as equals. Int arithmetic wraps on overflow, which is harmless for a hash. For
     * example, with hashes a and b for the first two properties, the result after two steps is
     * 31*a + b.
     */
    override fun hashCode(): Int {
        var result = reminderMethodTitle.hashCode()
        result = 31 * result + reminderMethodTitleADA.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + labelADA.hashCode()
        result = 31 * result + mobileDeviceNotification.hashCode()
        result = 31 * result + smsNotification.hashCode()
        result = 31 * result + emailNotification.hashCode()
        result = 31 * result + manageNotification.hashCode()
        result = 31 * result + mobileDeviceNotificationADA.hashCode()
        result = 31 * result + smsNotificationADA.hashCode()
        result = 31 * result + emailNotificationADA.hashCode()
        result = 31 * result + manageNotificationADA.hashCode()
        result = 31 * result + buttonLabel.hashCode()
        result = 31 * result + buttonLabelAda.hashCode()
        result = 31 * result + alertTitle.hashCode()
        result = 31 * result + alertMessage.hashCode()
        result = 31 * result + yesButtonTitle.hashCode()
        result = 31 * result + noButtonTitle.hashCode()
        result = 31 * result + attentionAda.hashCode()
        result = 31 * result + settingsTitle.hashCode()
        result = 31 * result + settingsTitleADA.hashCode()
        result = 31 * result + settingsButtonTitle.hashCode()
        result = 31 * result + settingsButtonTitleAda.hashCode()
        result = 31 * result + closeButtonTitle.hashCode()
        result = 31 * result + closeButtonTitleADA.hashCode()
        // Equal models give equal results here because exactly the properties compared in equals
        // are hashed.
        return result
    }

    /**
     * Lists every property as name=value in declaration order, ADA texts included, so printing a
     * model shows all of the screen's copy.
     */
    override fun toString(): String {
        return "ReminderMethodContentModel(" +
                "reminderMethodTitle=$reminderMethodTitle, " +
                "reminderMethodTitleADA=$reminderMethodTitleADA, " +
                "label=$label, " +
                "labelADA=$labelADA, " +
                "mobileDeviceNotification=$mobileDeviceNotification, " +
                "smsNotification=$smsNotification, " +
                "emailNotification=$emailNotification, " +
                "manageNotification=$manageNotification, " +
                "mobileDeviceNotificationADA=$mobileDeviceNotificationADA, " +
                "smsNotificationADA=$smsNotificationADA, " +
                "emailNotificationADA=$emailNotificationADA, " +
                "manageNotificationADA=$manageNotificationADA, " +
                "buttonLabel=$buttonLabel, " +
                "buttonLabelAda=$buttonLabelAda, " +
                "alertTitle=$alertTitle, " +
                "alertMessage=$alertMessage, " +
                "yesButtonTitle=$yesButtonTitle, " +
                "noButtonTitle=$noButtonTitle, " +
                "attentionAda=$attentionAda, " +
                "settingsTitle=$settingsTitle, " +
                "settingsTitleADA=$settingsTitleADA, " +
                "settingsButtonTitle=$settingsButtonTitle, " +
                "settingsButtonTitleAda=$settingsButtonTitleAda, " +
                "closeButtonTitle=$closeButtonTitle, " +
                "closeButtonTitleADA=$closeButtonTitleADA" + ")"
    }
}
