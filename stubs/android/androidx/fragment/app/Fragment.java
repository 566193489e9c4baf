// Stand-in for androidx Fragment (an AAR that Maven can't put on a class path): a piece of a
// screen that FragmentManager attaches to a FragmentActivity, puts in a container and resumes.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** Set by FragmentManager when the fragment is attached. */
    FragmentActivity host;

    /** The view made by onCreateView, kept so a replace can take it out of its container. */
    View view;

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
