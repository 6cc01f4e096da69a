/*
 * Hands the data binding layer a LockViewModel instance, whose methods a layout uses as binding
 * adapters.
 */
package android.databinding;

public interface DataBindingComponent {
    com.jalvavo.music.viewmodels.LockViewModel getLockViewModel();
}
