package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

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
}
