/*
 * Receives bus events on behalf of a fragment, which it keeps both in a plain field and behind a
 * weak reference; accept reads the fragment back through the weak reference.
 */
package calculator.andromobailapps.vault.hide.ui.rx;

import calculator.andromobailapps.vault.hide.ui.BaseFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;

public class BusCallback implements Consumer<BusEvent> {
    private BaseFragment fragment;
    private WeakReference<BaseFragment> fragmentReference;

    public BusCallback(BaseFragment fragment) {
        this.fragmentReference = new WeakReference<>(fragment);
        this.fragment = fragment;
    }

    @Override
    public void accept(BusEvent event) throws Throwable {
        BaseFragment f = this.fragmentReference.get();
    }
}
