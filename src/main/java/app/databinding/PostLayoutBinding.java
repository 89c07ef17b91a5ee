package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ei.likes.R;
import com.google.android.material.textview.MaterialTextView;

public final class PostLayoutBinding {
  public final ConstraintLayout rootView;

  public final ImageView isMultiple;

  public final ImageView postImage;

  public final MaterialTextView likeCount;

  /**
   * arrow and icon share a type and are split by label, so swapping them compiles silently.
   */
  public PostLayoutBinding(ConstraintLayout rootView, ImageView arrow,
      MaterialTextView label, ImageView icon) {
    this.rootView = rootView;
    this.isMultiple = arrow;
    this.postImage = icon;
    this.likeCount = label;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PostLayoutBinding bind(View rootView) {
    return new PostLayoutBinding((ConstraintLayout) rootView,
        ViewLookup.require(rootView, R.id.is_multiple),
        ViewLookup.require(rootView, R.id.like_count),
        ViewLookup.require(rootView, R.id.post_image));
  }
}
