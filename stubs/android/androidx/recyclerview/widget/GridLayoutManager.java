// Stand-in for androidx GridLayoutManager (an AAR that Maven can't put on a class path). The app
// only asks for one column, which is how the stand-in RecyclerView always lays out its rows.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
    }
}
