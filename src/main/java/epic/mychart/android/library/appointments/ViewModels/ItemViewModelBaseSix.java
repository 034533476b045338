/*
 * Empty abstract base type; it declares no members or behavior.
 */
package epic.mychart.android.library.appointments.ViewModels;

public abstract class ItemViewModelBaseSix { }
