package calculator.andromobailapps.vault.hide.ui.resetpass;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared stateless error handler that prints the stack trace of a failed stream.
 */
public final class PrintStackTraceConsumer implements Consumer<Throwable> {
    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    private PrintStackTraceConsumer() {}

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
