// Stand-in for the androidx data-binding runtime (databinding-adapters is served by no registry
// here): the adapters library's property ids; it declares no bindable properties of its own.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
