// Stand-in for the androidx data-binding runtime (databinding-runtime is served by no registry here).
// The generated component interface: the app declares no @BindingAdapter instance methods, so it
// has no getters; binding classes only pass it through.
package androidx.databinding;

public interface DataBindingComponent {
}
