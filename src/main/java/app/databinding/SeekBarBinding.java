/*
 * Groups the card root, avatar, label and BubbleSeekBar of a seek-bar card in public final fields;
 * with no bind or inflate method, callers find the views and call the constructor themselves.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.material.card.MaterialCardView;
import com.xw.repo.BubbleSeekBar;

public final class SeekBarBinding {
  public final MaterialCardView rootView;

  public final ShapedImageView avatar;

  public final AppCompatTextView label;

  public final BubbleSeekBar seekBar;

  /**
   * Parameter order is avatar, seekBar, label, which differs from the field order.
   */
  public SeekBarBinding(MaterialCardView rootView, ShapedImageView avatar,
      BubbleSeekBar seekBar, AppCompatTextView label) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.label = label;
    this.seekBar = seekBar;
  }
}
