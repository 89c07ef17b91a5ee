/*
 * Holds typed references to the main screen's views: the toolbar's back, share and menu buttons
 * and its title, a header with the user's name and coin text, a banner container, and a footer of
 * five navigation buttons. inflate creates the layout with a null parent and looks up each view by
 * id under the root. It then passes the views to the constructor in declaration order, and getRoot
 * returns that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is public and final and is set once by the constructor. The class keeps no other
 * state.
 */
public final class ActivityMainBinding {
  public final LinearLayout rootView;

  public final MaterialButton backButton;

  public final TextView toolbarTitle;

  public final MaterialButton shareButton;

  public final MaterialButton menuButton;

  public final LinearLayout header;

  public final TextView userName;

  public final TextView coinText;

  public final FrameLayout bannerContainer;

  public final LinearLayout footer;

  public final Button navProfile;

  public final Button navEarn;

  public final Button navCoins;

  public final Button navOrders;

  public final Button navFollowers;

  /**
   * Each argument is stored as given. The five Buttons and the three MaterialButtons share types,
   * so passing them in the wrong order still compiles and puts a view in the wrong field.
   */
  public ActivityMainBinding(LinearLayout rootView, MaterialButton backButton,
      TextView toolbarTitle, MaterialButton shareButton, MaterialButton menuButton,
      LinearLayout header, TextView userName, TextView coinText, FrameLayout bannerContainer,
      LinearLayout footer, Button navProfile, Button navEarn, Button navCoins, Button navOrders,
      Button navFollowers) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
    this.shareButton = shareButton;
    this.menuButton = menuButton;
    this.header = header;
    this.userName = userName;
    this.coinText = coinText;
    this.bannerContainer = bannerContainer;
    this.footer = footer;
    this.navProfile = navProfile;
    this.navEarn = navEarn;
    this.navCoins = navCoins;
    this.navOrders = navOrders;
    this.navFollowers = navFollowers;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayout, so the layout's top element has to be one. Because the
   * parent is null and attach is false, placing the root on screen is left to the caller.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    View rootView = ViewLookup.inflate(inflater, R.layout.activity_main, null, false);
    // The lookups are listed in the constructor's parameter order, because the arguments are
    // matched by position and not by name.
    return new ActivityMainBinding((LinearLayout) rootView,
        ViewLookup.require(rootView, R.id.back_button),
        ViewLookup.require(rootView, R.id.toolbar_title),
        ViewLookup.require(rootView, R.id.share_button),
        ViewLookup.require(rootView, R.id.menu_button),
        ViewLookup.require(rootView, R.id.header),
        ViewLookup.require(rootView, R.id.user_name),
        ViewLookup.require(rootView, R.id.coin_text),
        ViewLookup.require(rootView, R.id.banner_container),
        ViewLookup.require(rootView, R.id.footer),
        ViewLookup.require(rootView, R.id.nav_profile),
        ViewLookup.require(rootView, R.id.nav_earn),
        ViewLookup.require(rootView, R.id.nav_coins),
        ViewLookup.require(rootView, R.id.nav_orders),
        ViewLookup.require(rootView, R.id.nav_followers));
  }
}
