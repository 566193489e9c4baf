// Stand-in for androidx FragmentActivity (an AAR that Maven can't put on a class path): an
// Activity that holds fragments and resumes them with itself.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.setResumed(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentManager.setResumed(false);
    }
}
