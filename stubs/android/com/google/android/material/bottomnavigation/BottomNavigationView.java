// Stand-in for Material BottomNavigationView (an AAR that Maven can't put on a class path): a
// horizontal bar with one clickable text tab per menu item; the selected tab is shown in blue.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFF1565C0;
    private static final int OTHER_COLOR = Color.DKGRAY;

    private Menu menu;
    private OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a tab per item of the menu resource; the tab's view id is the item's id. The first
     * item starts out selected, without telling the listener.
     */
    public void inflateMenu(int resId) {
        menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(resId, menu);
        for (int i = 0; i < menu.size(); i++) {
            int itemId = menu.getItem(i).getItemId();
            TextView tab = new TextView(getContext());
            tab.setId(itemId);
            tab.setText(menu.getItem(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 32, 0, 32);
            tab.setOnClickListener(v -> setSelectedItemId(itemId));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showSelected(menu.getItem(0).getItemId());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the item to the listener and shows it selected unless the listener returns false.
     */
    public void setSelectedItemId(int itemId) {
        if (listener == null || listener.onNavigationItemSelected(menu.findItem(itemId))) {
            showSelected(itemId);
        }
    }

    private void showSelected(int itemId) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(tab.getId() == itemId ? SELECTED_COLOR : OTHER_COLOR);
        }
    }

    public interface OnItemSelectedListener {

        boolean onNavigationItemSelected(MenuItem item);
    }
}
