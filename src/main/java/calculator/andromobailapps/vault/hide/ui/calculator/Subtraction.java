/*
 * Subtracts the second operand from the first as doubles, then applies format.
 */
package calculator.andromobailapps.vault.hide.ui.calculator;

public class Subtraction extends Operation {
	public Subtraction() {
	}

	@Override
	public Number doCalculation(Number arg1, Number arg2){
		return format(arg1.doubleValue() - arg2.doubleValue());
	}
}
