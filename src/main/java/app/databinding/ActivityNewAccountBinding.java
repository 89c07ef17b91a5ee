/*
 * Binds the sign-in screen: username and password fields, a login button and a progress bar. All
 * four are found under a LinearLayout root that inflate creates with a null parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityNewAccountBinding {
  public final LinearLayout rootView;

  public final EditText username;

  public final EditText password;

  public final MaterialButton loginButton;

  public final ProgressBar progressbar;

  /**
   * username and password are both EditText, so swapping them compiles but puts each field's view
   * in the other's field.
   */
  public ActivityNewAccountBinding(LinearLayout rootView, EditText username, EditText password,
      MaterialButton loginButton, ProgressBar progressbar) {
    this.rootView = rootView;
    this.username = username;
    this.password = password;
    this.loginButton = loginButton;
    this.progressbar = progressbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNewAccountBinding inflate(LayoutInflater inflater) {
    View rootView = ViewLookup.inflate(inflater, R.layout.activity_new_account, null, false);
    // The cast needs activity_new_account's root to be a LinearLayout, and the ids are passed in
    // parameter order.
    return new ActivityNewAccountBinding((LinearLayout) rootView,
        ViewLookup.require(rootView, R.id.username),
        ViewLookup.require(rootView, R.id.password),
        ViewLookup.require(rootView, R.id.login_button),
        ViewLookup.require(rootView, R.id.progressbar));
  }
}
