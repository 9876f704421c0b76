/*
 * Singleton RxJava error consumer that prints each received throwable's stack trace and does not
 * rethrow it.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
  public static final ErrorConsumer INSTANCE = new ErrorConsumer();

  private ErrorConsumer() {}

  @Override
  public void accept(Throwable t) {
    t.printStackTrace();

  }
}
