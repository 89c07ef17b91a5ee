package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogConsentBinding {
  public final MaterialCardView rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton okButton;

  public final MaterialTextView userName;

  public DialogConsentBinding(MaterialCardView rootView, MaterialButton cancelButton,
      MaterialButton okButton, MaterialTextView userName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.userName = userName;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static DialogConsentBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_consent, null, false);
    int id;
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = (MaterialButton) rootView.findViewById(R.id.ok_button);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.user_name;
      MaterialTextView userName = (MaterialTextView) rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      return new DialogConsentBinding((MaterialCardView) rootView, cancelButton, okButton,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
