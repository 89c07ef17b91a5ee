// Stand-in for io.github.yavski:fab-speed-dial: a FAB whose click opens the menu of app:fabMenu
// (here as a popup menu next to the FAB).
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.ei.likes.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabSpeedDial extends FrameLayout {
    public interface MenuListener {
        /** Return false to keep the menu closed. */
        boolean onPrepareMenu(Menu menu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private final int menuId;
    private final FloatingActionButton fab;
    private MenuListener menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:fabMenu is read in this stub. The library also reads styling attributes such as
        // app:fabGravity and app:fabDrawable, which are ignored here: the button always shows the
        // platform add icon at the bottom end.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        menuId = a.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        a.recycle();
        fab = new FloatingActionButton(context);
        fab.setImageResource(android.R.drawable.ic_input_add);
        fab.setOnClickListener(v -> openMenu());
        addView(fab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    private void openMenu() {
        PopupMenu popup = new PopupMenu(getContext(), fab);
        popup.inflate(menuId);
        if (menuListener != null && !menuListener.onPrepareMenu(popup.getMenu())) {
            return;
        }
        popup.setOnMenuItemClickListener(item -> menuListener != null && menuListener.onMenuItemSelected(item));
        popup.setOnDismissListener(menu -> {
            if (menuListener != null) {
                menuListener.onMenuClosed();
            }
        });
        popup.show();
    }
}
