// Stand-in for recyclerview-v7's GridLayoutManager (no registry serves it here): a column count for RecyclerView.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * A span count below 1 is kept as given here, whereas the real GridLayoutManager throws
     * IllegalArgumentException.
     */
    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
