package calculator.andromobailapps.vault.hide.ui.rx;

/**
 * An event sent through RxBus; it carries no data.
 */
public class BusEvent {
}
