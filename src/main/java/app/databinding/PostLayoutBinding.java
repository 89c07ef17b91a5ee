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
    int id;
    missingId: {
      id = R.id.is_multiple;
      ImageView isMultiple = (ImageView) rootView.findViewById(R.id.is_multiple);
      if (isMultiple == null) {
        break missingId;
      }

      id = R.id.like_count;
      MaterialTextView likeCount = (MaterialTextView) rootView.findViewById(R.id.like_count);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = (ImageView) rootView.findViewById(R.id.post_image);
      if (postImage == null) {
        break missingId;
      }

      return new PostLayoutBinding((ConstraintLayout) rootView, isMultiple, likeCount, postImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
