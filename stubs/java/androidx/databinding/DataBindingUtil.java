// Stand-in for the data-binding library's DataBindingUtil (not served here): the app sets no
// default component.
package androidx.databinding;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }
}
