package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.ei.likes.R;

public final class ProfileItemBinding {
  public final ConstraintLayout rootView;

  public final ShapedImageView avatar;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView title;

  /**
   * The guideline is accepted but not stored. Only the root, avatar, title and subtitle are
   * reachable from this binding.
   */
  public ProfileItemBinding(ConstraintLayout rootView, Guideline center,
      ShapedImageView avatar, AppCompatTextView title,
      AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static ProfileItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.center;
      Guideline center = (Guideline) rootView.findViewById(R.id.center);
      if (center == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapedImageView avatar = (ShapedImageView) rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      return new ProfileItemBinding((ConstraintLayout) rootView, center, avatar, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
