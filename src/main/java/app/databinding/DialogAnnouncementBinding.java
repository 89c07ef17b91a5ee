package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogAnnouncementBinding {
  public final MaterialCardView rootView;

  public final MaterialTextView message;

  public final MaterialButton okButton;

  public final MaterialTextView title;

  public DialogAnnouncementBinding(MaterialCardView rootView, MaterialTextView message,
      MaterialButton okButton, MaterialTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.okButton = okButton;
    this.title = title;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static DialogAnnouncementBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_announcement, null, false);
    int id;
    missingId: {
      id = R.id.message;
      MaterialTextView message = (MaterialTextView) rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = (MaterialButton) rootView.findViewById(R.id.ok_button);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogAnnouncementBinding((MaterialCardView) rootView, message, okButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
