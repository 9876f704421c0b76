/*
 * Stateless dialog click handler that just dismisses the dialog it is attached to; the fragment
 * uses it for the OK button of the icon-changed alert.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.content.DialogInterface;

public final class DisguiseChangedIconDismissListener implements DialogInterface.OnClickListener {
    public static final DisguiseChangedIconDismissListener INSTANCE = new DisguiseChangedIconDismissListener();

    private DisguiseChangedIconDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
