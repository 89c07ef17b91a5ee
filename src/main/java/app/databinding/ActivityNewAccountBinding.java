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

  public ActivityNewAccountBinding(LinearLayout rootView, EditText username, EditText password, MaterialButton loginButton, ProgressBar progressbar) {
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
    View rootView = inflater.inflate(R.layout.activity_new_account, null, false);
    int id;
    missingId: {
      id = R.id.username;
      EditText username = (EditText) rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = (EditText) rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = (MaterialButton) rootView.findViewById(R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      return new ActivityNewAccountBinding((LinearLayout) rootView, username, password, loginButton, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
