// Stand-in for androidx FragmentTransaction (an AAR that Maven can't put on a class path): a
// replace that commit() carries out at once.
package androidx.fragment.app;

public class FragmentTransaction {

    private final FragmentManager manager;
    private int containerViewId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Puts the fragment in the container in place of the one there; the tag is not kept.
     */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    /**
     * Carries out the replace now. Returns -1 as nothing goes on a back stack.
     */
    public int commit() {
        manager.replace(containerViewId, fragment);
        return -1;
    }
}
