package calculator.andromobailapps.vault.hide.ui.resetpass;

import io.reactivex.rxjava3.functions.Action;

/**
 * A stateless singleton Action that forwards to SetRecoveryQuestionActivity.emptyAction.
 */
public final class SetRecoveryQuestionActivity1 implements Action {
    public static final SetRecoveryQuestionActivity1 INSTANCE =
            new SetRecoveryQuestionActivity1();

    private SetRecoveryQuestionActivity1() {
    }

    @Override
    public final void run() throws Throwable {
        SetRecoveryQuestionActivity.emptyAction();
    }
}
