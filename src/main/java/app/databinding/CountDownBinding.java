/*
 * Inflates the count_down layout and exposes its eight CountDownDigit views as public final
 * fields, digit through digit8. inflate leaves inflation and the attach choice to ViewLookup, then
 * looks up eleven views under the LinearLayout root and passes them to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ei.likes.R;
import com.ei.likes.custom.CountDownDigit;

/**
 * Fields are final and set once, so a binding always refers to the views of the single inflation
 * that created it.
 */
public final class CountDownBinding {
  public final CountDownDigit digit;

  public final CountDownDigit digit2;

  public final CountDownDigit digit3;

  public final CountDownDigit digit4;

  public final CountDownDigit digit5;

  public final CountDownDigit digit6;

  public final CountDownDigit digit7;

  public final CountDownDigit digit8;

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
    View rootView = ViewLookup.inflate(inflater, R.layout.count_down, parent, attachToParent);
    // The order here must match the constructor: the two dots first, then digit through digit8,
    // then text_view13. Swapping two digit ids would quietly swap which digit each field names,
    // because all eight share one type.
    return new CountDownBinding((LinearLayout) rootView,
        ViewLookup.require(rootView, R.id.dot1),
        ViewLookup.require(rootView, R.id.dot2),
        ViewLookup.require(rootView, R.id.digit),
        ViewLookup.require(rootView, R.id.digit2),
        ViewLookup.require(rootView, R.id.digit3),
        ViewLookup.require(rootView, R.id.digit4),
        ViewLookup.require(rootView, R.id.digit5),
        ViewLookup.require(rootView, R.id.digit6),
        ViewLookup.require(rootView, R.id.digit7),
        ViewLookup.require(rootView, R.id.digit8),
        ViewLookup.require(rootView, R.id.text_view13));
  }
}
