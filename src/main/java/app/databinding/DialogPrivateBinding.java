package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogPrivateBinding {
  public final MaterialCardView rootView;

  public final MaterialButton okButton;

  public final MaterialTextView userName2;

  public DialogPrivateBinding(MaterialCardView rootView, MaterialButton okButton,
      MaterialTextView userName2) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.userName2 = userName2;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static DialogPrivateBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_private, null, false);
    int id;
    missingId: {
      id = R.id.ok_button;
      MaterialButton okButton = (MaterialButton) rootView.findViewById(R.id.ok_button);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.user_name2;
      MaterialTextView userName2 = (MaterialTextView) rootView.findViewById(R.id.user_name2);
      if (userName2 == null) {
        break missingId;
      }

      return new DialogPrivateBinding((MaterialCardView) rootView, okButton, userName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
