package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes per app. No binding adapter of
 * this app is an instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
