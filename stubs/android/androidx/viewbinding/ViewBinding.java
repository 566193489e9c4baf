// Stand-in for androidx ViewBinding (an AAR that Maven can't put on a class path): the interface
// the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
