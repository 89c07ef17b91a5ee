/*
 * Holds typed references to the views of the order dialog layout. inflate builds the tree with no
 * parent, because a dialog supplies its own window. It then finds each required view by id and
 * passes all of them to the constructor in field order, so the dialog code can wire the buttons,
 * seek bar and texts directly.
 */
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

  /**
   * BubbleSeekBar comes from a third-party library, not from Android or Material.
   */
  public final BubbleSeekBar seekBar;

  public final MaterialTextView userName;

  /**
   * Four parameters are MaterialTextView or MaterialButton pairs of the same type. Swapping
   * arguments of the same type compiles and assigns the views to the wrong fields.
   */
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
    // Inflating with a null parent means the root's layout_ attributes are not turned into
    // LayoutParams here. This call bypasses ViewLookup.inflate because there is no parent to
    // attach to.
    View rootView = inflater.inflate(R.layout.dialog_order, null, false);
    // The root of dialog_order must be a MaterialCardView, or this cast throws ClassCastException.
    // Each listed id must exist under it, or require throws NullPointerException naming the id.
    return new OrderDialogBinding((MaterialCardView) rootView,
        ViewLookup.require(rootView, R.id.cancel_button),
        ViewLookup.require(rootView, R.id.coins_text),
        ViewLookup.require(rootView, R.id.decrement_button),
        ViewLookup.require(rootView, R.id.increment_button),
        ViewLookup.require(rootView, R.id.like_count_text),
        ViewLookup.require(rootView, R.id.okay_button),
        ViewLookup.require(rootView, R.id.post_image),
        ViewLookup.require(rootView, R.id.seek_bar),
        ViewLookup.require(rootView, R.id.user_name));
  }
}
