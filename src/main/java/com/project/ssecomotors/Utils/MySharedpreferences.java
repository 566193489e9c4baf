package com.project.ssecomotors.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's private preferences file; keys are in ConstantValues.
 */
public class MySharedpreferences {

    private static MySharedpreferences instance;

    public static MySharedpreferences getInstance() {
        if (instance == null) {
            instance = new MySharedpreferences();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("ssecomotors", Context.MODE_PRIVATE);
    }

    public void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Returns the stored value, or "" when there is none.
     */
    public String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * Clears every stored value (logout).
     */
    public void removeAll(Context context) {
        prefs(context).edit().clear().apply();
    }
}
