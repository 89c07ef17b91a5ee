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

  public static CustomOrderDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close_dialog;
      MaterialButton closeDialog = (MaterialButton) rootView.findViewById(R.id.close_dialog);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.order_button;
      MaterialButton orderButton = (MaterialButton) rootView.findViewById(R.id.order_button);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.paste_button;
      MaterialButton pasteButton = (MaterialButton) rootView.findViewById(R.id.paste_button);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.post_link;
      TextInputEditText postLink = (TextInputEditText) rootView.findViewById(R.id.post_link);
      if (postLink == null) {
        break missingId;
      }

      return new CustomOrderDialogBinding((MaterialCardView) rootView, closeDialog, orderButton,
          pasteButton, postLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
