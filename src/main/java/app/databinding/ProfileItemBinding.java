/*
 * Binds a profile row built on a ConstraintLayout root: bind finds a guideline, the shaped avatar
 * image and two text views by id, and the constructor keeps the root, avatar, title and subtitle.
 */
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

  public ProfileItemBinding(ConstraintLayout rootView, Guideline center,
      ShapedImageView avatar, AppCompatTextView title,
      AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static ProfileItemBinding bind(View rootView) {
    // The center guideline comes first because it is the constructor's second parameter; the
    // remaining lookups follow the same positional order.
    return new ProfileItemBinding((ConstraintLayout) rootView,
        ViewLookup.require(rootView, R.id.center),
        ViewLookup.require(rootView, R.id.avatar),
        ViewLookup.require(rootView, R.id.title),
        ViewLookup.require(rootView, R.id.subtitle));
  }
}
