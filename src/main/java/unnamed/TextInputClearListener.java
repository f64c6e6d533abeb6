/*
 * Click handler that calls c(false) on the given TextInputLayout, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputClearListener implements View.OnClickListener {

  public final TextInputLayout layout;

  public TextInputClearListener(TextInputLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.c(false);
  }
}
