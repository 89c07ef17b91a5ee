/*
 * Inflates the announcement card and exposes its title, message and OK button. inflate calls the
 * LayoutInflater directly with a null parent, so the root gets no layout params from a parent
 * until something adds it.
 */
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

  /**
   * message and title are both MaterialTextView, so swapping them compiles but shows each text in
   * the other's view.
   */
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
    return new DialogAnnouncementBinding((MaterialCardView) rootView,
        ViewLookup.require(rootView, R.id.message),
        ViewLookup.require(rootView, R.id.ok_button),
        ViewLookup.require(rootView, R.id.title));
  }
}
