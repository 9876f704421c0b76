package calculator.andromobailapps.vault.hide.ui.setting;

import io.reactivex.rxjava3.functions.Action;

/**
 * A stateless singleton completion Action that forwards to ChangeUnlockPinFragment.emptyAction.
 */
public final class ChangeUnlockPinFragment1 implements Action {
    public static final ChangeUnlockPinFragment1 INSTANCE =
            new ChangeUnlockPinFragment1();

    private ChangeUnlockPinFragment1() {
    }

    @Override
    public final void run() throws Throwable {
        ChangeUnlockPinFragment.emptyAction();
    }
}
