package androidx.databinding;

/**
 * Stand-in for the data binding runtime (not served): the component that binding adapters would
 * come from. This project's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
