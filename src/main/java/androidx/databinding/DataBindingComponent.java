package androidx.databinding;

/**
 * The app's binding-adapter component. No binding adapters are declared, so it has no members.
 */
public interface DataBindingComponent {
}
