package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;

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

  public ActivityMainBinding(LinearLayout rootView, MaterialButton backButton, TextView toolbarTitle, MaterialButton shareButton, MaterialButton menuButton, LinearLayout header, TextView userName, TextView coinText, FrameLayout bannerContainer, LinearLayout footer, Button navProfile, Button navEarn, Button navCoins, Button navOrders, Button navFollowers) {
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

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    int id;
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = (MaterialButton) rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = (MaterialButton) rootView.findViewById(R.id.share_button);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      MaterialButton menuButton = (MaterialButton) rootView.findViewById(R.id.menu_button);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = (TextView) rootView.findViewById(R.id.coin_text);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = (FrameLayout) rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = R.id.nav_profile;
      Button navProfile = (Button) rootView.findViewById(R.id.nav_profile);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.nav_earn;
      Button navEarn = (Button) rootView.findViewById(R.id.nav_earn);
      if (navEarn == null) {
        break missingId;
      }

      id = R.id.nav_coins;
      Button navCoins = (Button) rootView.findViewById(R.id.nav_coins);
      if (navCoins == null) {
        break missingId;
      }

      id = R.id.nav_orders;
      Button navOrders = (Button) rootView.findViewById(R.id.nav_orders);
      if (navOrders == null) {
        break missingId;
      }

      id = R.id.nav_followers;
      Button navFollowers = (Button) rootView.findViewById(R.id.nav_followers);
      if (navFollowers == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, backButton, toolbarTitle, shareButton, menuButton, header, userName, coinText, bannerContainer, footer, navProfile, navEarn, navCoins, navOrders, navFollowers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
