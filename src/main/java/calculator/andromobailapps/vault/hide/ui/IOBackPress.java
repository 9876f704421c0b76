package calculator.andromobailapps.vault.hide.ui;

//이 interface 는 BaseFragment 에서 응용된다.

public interface IOBackPress {
    /**
     * If you return true the activity handles the back press normally, otherwise the back press is consumed
     * @return true to let the activity go back, false to consume the back press
     */
    boolean onBackPress();
}
