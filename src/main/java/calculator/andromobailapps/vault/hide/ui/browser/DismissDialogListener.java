/*
 * Shared click listener that only dismisses its dialog; the browser's exit dialog uses it for
 * Cancel. It holds no state, so one instance serves every dialog.
 */
package calculator.andromobailapps.vault.hide.ui.browser;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
