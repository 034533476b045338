package org.kp.mdk.kpmario.library.environment.picker;

/**
 * Implemented by picker items so each can report its ItemStateType.
 */
public interface EnvironmentPickerItemTypeProvider {
    EnvironmentPickerContract.ItemStateType getItemType();
}
