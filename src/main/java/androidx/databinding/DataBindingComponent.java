package androidx.databinding;

/**
 * The component a data-binding build generates from the app's instance binding adapters. The app
 * declares none, so it has no members.
 */
public interface DataBindingComponent {
}
