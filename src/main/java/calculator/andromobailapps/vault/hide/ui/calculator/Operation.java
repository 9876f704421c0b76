package calculator.andromobailapps.vault.hide.ui.calculator;

/**
 * One of the calculator's binary operations.
 */
public abstract class Operation {
	public abstract Number doCalculation(Number arg1, Number arg2);

	/** A whole result is shown without a fraction: 42 rather than 42.0. */
	protected Number format(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < Long.MAX_VALUE)
			return (long) value;
		return value;
	}
}
