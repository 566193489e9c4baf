package com.project.ssecomotors.Utils;

import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.project.ssecomotors.R;

/**
 * Base of the app's activities: a loading dialog for requests and a toast for input errors.
 */
public class BaseActivity extends FragmentActivity {

    private Dialog loader;

    /**
     * Shows the non-cancelable loading dialog unless it is already showing.
     */
    public void showLoader() {
        if (loader == null) {
            loader = new Dialog(this, R.style.progressDialog);
            loader.setContentView(R.layout.dialog_loader);
            loader.setCancelable(false);
        }
        if (!loader.isShowing()) {
            loader.show();
        }
    }

    public void hideLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    /**
     * Shows a validation message to the user.
     */
    public void setError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
