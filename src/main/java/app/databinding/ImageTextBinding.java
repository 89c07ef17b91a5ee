package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextBinding {
  public final ConstraintLayout rootView;

  public final ImageView arrow;

  public final ImageView icon;

  public final MaterialTextView label;

  /**
   * arrow and icon share a type and are split by label, so swapping them compiles silently.
   */
  public ImageTextBinding(ConstraintLayout rootView, ImageView arrow,
      MaterialTextView label, ImageView icon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.label = label;
  }
}
