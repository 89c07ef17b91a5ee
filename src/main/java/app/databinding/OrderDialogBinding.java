package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.xw.repo.BubbleSeekBar;

/**
 * cancelButton closes the dialog and okayButton places the order.
 */
public final class OrderDialogBinding {
  public final MaterialCardView rootView;

  public final MaterialButton cancelButton;

  public final MaterialTextView coinsText;

  public final MaterialButton decrementButton;

  public final MaterialButton incrementButton;

  public final MaterialTextView likeCountText;

  public final MaterialButton okayButton;

  public final ImageView postImage;

  public final BubbleSeekBar seekBar;

  public final MaterialTextView userName;

  public OrderDialogBinding(MaterialCardView rootView, MaterialButton cancelButton,
      MaterialTextView coinsText, MaterialButton decrementButton, MaterialButton incrementButton,
      MaterialTextView likeCountText, MaterialButton okayButton, ImageView postImage,
      BubbleSeekBar seekBar, MaterialTextView userName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.coinsText = coinsText;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.likeCountText = likeCountText;
    this.okayButton = okayButton;
    this.postImage = postImage;
    this.seekBar = seekBar;
    this.userName = userName;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static OrderDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_order, null, false);
    int id;
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.coins_text;
      MaterialTextView coinsText = (MaterialTextView) rootView.findViewById(R.id.coins_text);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.decrement_button;
      MaterialButton decrementButton = (MaterialButton) rootView.findViewById(R.id.decrement_button);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.increment_button;
      MaterialButton incrementButton = (MaterialButton) rootView.findViewById(R.id.increment_button);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      MaterialTextView likeCountText = (MaterialTextView) rootView.findViewById(R.id.like_count_text);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.okay_button;
      MaterialButton okayButton = (MaterialButton) rootView.findViewById(R.id.okay_button);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = (ImageView) rootView.findViewById(R.id.post_image);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      BubbleSeekBar seekBar = (BubbleSeekBar) rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.user_name;
      MaterialTextView userName = (MaterialTextView) rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      return new OrderDialogBinding((MaterialCardView) rootView, cancelButton, coinsText,
          decrementButton, incrementButton, likeCountText, okayButton, postImage, seekBar,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
