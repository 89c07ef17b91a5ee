// Stand-in for io.github.yavski:fab-speed-dial: a MenuListener that shows the menu and handles nothing.
package io.github.yavski.fabspeeddial;

import android.view.Menu;
import android.view.MenuItem;

public class SimpleMenuListenerAdapter implements FabSpeedDial.MenuListener {
    @Override
    public boolean onPrepareMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuClosed() {
    }
}
