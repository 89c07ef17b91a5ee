/*
 * Inflates the private-account card with its OK button and a text view held as userName2. The
 * parent is null, so the root can be handed to a dialog.
 */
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
    // ok_button and user_name2 are looked up only inside this card, so the same ok_button id in
    // other dialogs does not clash.
    return new DialogPrivateBinding((MaterialCardView) rootView,
        ViewLookup.require(rootView, R.id.ok_button),
        ViewLookup.require(rootView, R.id.user_name2));
  }
}
