// Stand-in for the data-binding library's component type (not served here).
package androidx.databinding;

public interface DataBindingComponent {
}
