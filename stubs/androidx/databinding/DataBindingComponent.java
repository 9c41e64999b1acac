// Stands in for androidx.databinding.DataBindingComponent (the per-binding component holder; the app sets none).
package androidx.databinding;

public interface DataBindingComponent {
}
