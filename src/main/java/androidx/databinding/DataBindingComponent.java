package androidx.databinding;

/**
 * Written by hand in place of the data-binding compiler's output (the build runs no annotation
 * processor): the app declares no binding adapters, so the component holds none.
 */
public interface DataBindingComponent {
}
