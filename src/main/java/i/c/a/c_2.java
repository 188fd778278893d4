/*
 * Builds a new GlideRequests from the given glide, lifecycle, tree node and context on each call,
 * with no caching.
 */
package i.c.a;

import android.content.Context;

import com.seldenor.common.GlideRequests;

public final class c_2 implements i.c.a.e.n_2.a_2 {

    @Override
    public r_2 a(e_2 glide, i.c.a.e.i_2 lifecycle, i.c.a.e.o_2 treeNode, Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
