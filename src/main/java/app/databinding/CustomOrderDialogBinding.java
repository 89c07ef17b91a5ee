/*
 * Wraps a custom order card that the caller has already inflated: close, order and paste buttons
 * and the link field. OrderLinkClickListener reads the link field and PasteLinkClickListener
 * writes to it. bind does no inflating itself.
 */
package app.databinding;

import android.view.View;

import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class CustomOrderDialogBinding {
  public final MaterialCardView rootView;

  public final MaterialButton closeDialog;

  public final MaterialButton orderButton;

  public final MaterialButton pasteButton;

  public final TextInputEditText postLink;

  public CustomOrderDialogBinding(MaterialCardView rootView, MaterialButton closeDialog,
      MaterialButton orderButton, MaterialButton pasteButton, TextInputEditText postLink) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.orderButton = orderButton;
    this.pasteButton = pasteButton;
    this.postLink = postLink;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the card itself and not a parent of it, since it is cast to
   * MaterialCardView and the four ids are looked up beneath it.
   */
  public static CustomOrderDialogBinding bind(View rootView) {
    return new CustomOrderDialogBinding((MaterialCardView) rootView,
        ViewLookup.require(rootView, R.id.close_dialog),
        ViewLookup.require(rootView, R.id.order_button),
        ViewLookup.require(rootView, R.id.paste_button),
        ViewLookup.require(rootView, R.id.post_link));
  }
}
