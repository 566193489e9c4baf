package com.project.ssecomotors.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.project.ssecomotors.R;

import java.util.ArrayList;

/**
 * Spinner adapter showing one string per row, for the closed spinner and its drop-down.
 */
public class SpinnerItemAdpt extends ArrayAdapter<String> {

    public SpinnerItemAdpt(Context context, ArrayList<String> items) {
        super(context, R.layout.item_spinner, R.id.tvSpinnerItem, items);
        setDropDownViewResource(R.layout.item_spinner);
    }
}
