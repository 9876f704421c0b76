/*
 * Event bus over a PublishSubject: send pushes an event to current subscribers, and anyone who
 * subscribes later never sees earlier events.
 */
package calculator.andromobailapps.vault.hide.ui.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxBus {
    private PublishSubject<BusEvent> bus = PublishSubject.create();

    public void send(BusEvent event) {
        this.bus.onNext(event);
    }

    public Observable<BusEvent> toObservable() {
        return this.bus;
    }
}
