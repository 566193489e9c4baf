// Stand-in for androidx.core NestedScrollView (an AAR that Maven can't put on a class path): a
// plain vertical ScrollView, inflated from layouts.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
