// Stand-in for androidx FragmentManager (an AAR that Maven can't put on a class path): keeps the
// fragment shown in each container of its FragmentActivity; no back stack, no saved state.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {

    private final FragmentActivity host;
    /** Fragment shown in each container, by container view id. */
    private final Map<Integer, Fragment> shown = new HashMap<>();
    private boolean resumed;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Takes the old fragment's view out of the container, then attaches the new fragment, adds
     * its view and resumes it if the host is resumed.
     */
    void replace(int containerViewId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerViewId);
        Fragment old = shown.put(containerViewId, fragment);
        if (old != null) {
            container.removeView(old.view);
        }
        fragment.host = host;
        fragment.onAttach(host);
        fragment.view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        container.addView(fragment.view);
        if (resumed) {
            fragment.onResume();
        }
    }

    /**
     * Follows the host's state; on resume the fragments shown are resumed too.
     */
    void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (resumed) {
            for (Fragment fragment : shown.values()) {
                fragment.onResume();
            }
        }
    }
}
