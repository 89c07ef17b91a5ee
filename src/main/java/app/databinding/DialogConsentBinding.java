/*
 * Inflates the consent card with cancel and OK buttons and a text view for a user name. The root
 * is created with no parent, ready for whatever hosts the dialog.
 */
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

  /**
   * cancelButton and okButton share a type, so their order in a call alone decides which field
   * holds which button.
   */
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
    // The three ids are looked up under the card and passed in parameter order: cancel, OK, then
    // the name.
    return new DialogConsentBinding((MaterialCardView) rootView,
        ViewLookup.require(rootView, R.id.cancel_button),
        ViewLookup.require(rootView, R.id.ok_button),
        ViewLookup.require(rootView, R.id.user_name));
  }
}
