package androidx.databinding;

/**
 * The component the bindings are created with. This app declares no instance binding adapters,
 * so it has no members.
 */
public interface DataBindingComponent {
}
