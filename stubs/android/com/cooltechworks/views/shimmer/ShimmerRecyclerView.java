// Stand-in for ShimmerRecyclerView (an AAR that Maven can't put on a class path): the stand-in
// RecyclerView, inflated from layouts; the app uses no shimmer effect.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
