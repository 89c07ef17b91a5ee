package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ei.likes.R;
import com.ei.likes.custom.CountDownDigit;

public final class CountDownBinding {
  public final CountDownDigit digit;

  public final CountDownDigit digit2;

  public final CountDownDigit digit3;

  public final CountDownDigit digit4;

  public final CountDownDigit digit5;

  public final CountDownDigit digit6;

  public final CountDownDigit digit7;

  public final CountDownDigit digit8;

  /**
   * rootView, dot1, dot2 and textView13 are not stored. The eight digits share a type, so argument
   * order alone fixes which field gets each one.
   */
  public CountDownBinding(LinearLayout rootView, AppCompatTextView dot1,
      AppCompatTextView dot2, CountDownDigit digit,
      CountDownDigit digit2, CountDownDigit digit3,
      CountDownDigit digit4, CountDownDigit digit5,
      CountDownDigit digit6, CountDownDigit digit7,
      CountDownDigit digit8, AppCompatTextView textView13) {
    this.digit = digit;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.digit7 = digit7;
    this.digit8 = digit8;
  }

  public static CountDownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.count_down, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.dot1;
      AppCompatTextView dot1 = (AppCompatTextView) rootView.findViewById(R.id.dot1);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      AppCompatTextView dot2 = (AppCompatTextView) rootView.findViewById(R.id.dot2);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.digit;
      CountDownDigit digit = (CountDownDigit) rootView.findViewById(R.id.digit);
      if (digit == null) {
        break missingId;
      }

      id = R.id.digit2;
      CountDownDigit digit2 = (CountDownDigit) rootView.findViewById(R.id.digit2);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit3;
      CountDownDigit digit3 = (CountDownDigit) rootView.findViewById(R.id.digit3);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit4;
      CountDownDigit digit4 = (CountDownDigit) rootView.findViewById(R.id.digit4);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit5;
      CountDownDigit digit5 = (CountDownDigit) rootView.findViewById(R.id.digit5);
      if (digit5 == null) {
        break missingId;
      }

      id = R.id.digit6;
      CountDownDigit digit6 = (CountDownDigit) rootView.findViewById(R.id.digit6);
      if (digit6 == null) {
        break missingId;
      }

      id = R.id.digit7;
      CountDownDigit digit7 = (CountDownDigit) rootView.findViewById(R.id.digit7);
      if (digit7 == null) {
        break missingId;
      }

      id = R.id.digit8;
      CountDownDigit digit8 = (CountDownDigit) rootView.findViewById(R.id.digit8);
      if (digit8 == null) {
        break missingId;
      }

      id = R.id.text_view13;
      AppCompatTextView textView13 = (AppCompatTextView) rootView.findViewById(R.id.text_view13);
      if (textView13 == null) {
        break missingId;
      }

      return new CountDownBinding((LinearLayout) rootView, dot1, dot2, digit, digit2, digit3, digit4,
          digit5, digit6, digit7, digit8, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
