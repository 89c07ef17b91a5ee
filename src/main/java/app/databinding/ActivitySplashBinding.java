/*
 * Gives the splash screen's root LinearLayout and its progress bar, both obtained by inflating the
 * splash layout with a null parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ei.likes.R;

public final class ActivitySplashBinding {
  public final LinearLayout rootView;

  public final ProgressBar progressbar;

  public ActivitySplashBinding(LinearLayout rootView, ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    View rootView = ViewLookup.inflate(inflater, R.layout.activity_splash, null, false);
    // The cast throws a ClassCastException if the layout's top view is not a LinearLayout.
    return new ActivitySplashBinding((LinearLayout) rootView,
        ViewLookup.require(rootView, R.id.progressbar));
  }
}
