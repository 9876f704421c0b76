package calculator.andromobailapps.vault.hide.ui.resetpass;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared stateless error handler that prints the stack trace of a failed stream. The cast assumes
 * RxJava passes only Throwables.
 */
public final class PrintStackTraceConsumer implements Consumer {
    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    private PrintStackTraceConsumer() {}

    @Override
    public final void accept(Object throwable) {
        ((Throwable)throwable).printStackTrace();
    }
}
