/*
 * Holds the root, an icon, an arrow and a label of an already inflated row; bind looks up the
 * three children by id, and getRoot returns the stored ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ei.likes.R;
import com.google.android.material.textview.MaterialTextView;

public final class ImageTextBinding {
  public final ConstraintLayout rootView;

  public final ImageView arrow;

  public final ImageView icon;

  public final MaterialTextView label;

  public ImageTextBinding(ConstraintLayout rootView, ImageView arrow,
      MaterialTextView label, ImageView icon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.label = label;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextBinding bind(View rootView) {
    // The constructor takes label before icon, so these lookups use that order rather than the
    // field order.
    return new ImageTextBinding((ConstraintLayout) rootView,
        ViewLookup.require(rootView, R.id.arrow),
        ViewLookup.require(rootView, R.id.label),
        ViewLookup.require(rootView, R.id.icon));
  }
}
