/*
 * Looks up the four views of the text settings dialog into its fields, either from a given view or
 * from the dialog window's decor view. unbind clears them.
 */
package calculator.andromobailapps.vault.hide.ui.note.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class DialogChangeTextNote_ViewBinding implements Unbinder {
  private DialogChangeTextNote target;

  public DialogChangeTextNote_ViewBinding(DialogChangeTextNote target) {
    // Searches the whole window, so the dialog's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogChangeTextNote_ViewBinding(DialogChangeTextNote target, View source) {
    this.target = target;

    target.sbLineSpacing = Utils.findRequiredViewAsType(source, R.id.sb_line_spacing, "field 'sbLineSpacing'", SeekBar.class);
    target.sbTextSize = Utils.findRequiredViewAsType(source, R.id.sb_text_size, "field 'sbTextSize'", SeekBar.class);
    target.tvLineSpacing = Utils.findRequiredViewAsType(source, R.id.tv_line_spacing, "field 'tvLineSpacing'", TextView.class);
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogChangeTextNote target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbLineSpacing = null;
    target.sbTextSize = null;
    target.tvLineSpacing = null;
    target.tvTextSize = null;
  }
}
