package com.project.ssecomotors.Utils;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.project.ssecomotors.R;

/**
 * Base of the app's tabs: the loader and the error message of the host BaseActivity, and the
 * table rows of the tabs that list rows.
 */
public class BaseFragment extends Fragment {

    public void showLoader() {
        ((BaseActivity) getActivity()).showLoader();
    }

    public void hideLoader() {
        ((BaseActivity) getActivity()).hideLoader();
    }

    public void setError(String msg) {
        ((BaseActivity) getActivity()).setError(msg);
    }

    /**
     * Adds a row of one cell per text to the table, on the given background colour.
     */
    public void addRow(TableLayout table, int colorRes, String... cells) {
        TableRow row = new TableRow(getActivity());
        for (String cell : cells) {
            TextView tv = new TextView(getActivity());
            tv.setText(cell);
            tv.setTextColor(getActivity().getColor(R.color.black));
            tv.setPadding(20, 10, 20, 10);
            row.addView(tv);
        }
        row.setBackgroundColor(getActivity().getColor(colorRes));
        table.addView(row);
    }
}
