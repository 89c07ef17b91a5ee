/*
 * Inflates the radio_group layout on its own and exposes its root, button, radio group and two of
 * its radio buttons; getRoot hands back the LinearLayout for the caller to place.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;

public final class RadioGroupBinding {
  public final LinearLayout rootView;

  public final MaterialButton button;

  public final RadioButton radioButton2;

  public final RadioButton radioButton3;

  public final RadioGroup radioGroup;

  public RadioGroupBinding(LinearLayout rootView, MaterialButton button,
      RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3,
      RadioGroup radioGroup) {
    this.rootView = rootView;
    this.button = button;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RadioGroupBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view is attached nowhere and the root's
    // layout_ attributes produce no LayoutParams, so the caller must add it to a container or
    // dialog itself.
    View rootView = inflater.inflate(R.layout.radio_group, null, false);
    // The three radio-button ids map by position to the constructor's radioButton, radioButton2
    // and radioButton3.
    return new RadioGroupBinding((LinearLayout) rootView,
        ViewLookup.require(rootView, R.id.button),
        ViewLookup.require(rootView, R.id.rb_google),
        ViewLookup.require(rootView, R.id.rb_paypal),
        ViewLookup.require(rootView, R.id.rb_razorpay),
        ViewLookup.require(rootView, R.id.radio_group));
  }
}
