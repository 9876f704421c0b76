/*
 * Lists the toolbar, title, back-press, toast and window-flag actions that BaseActivity carries
 * out and BaseFragment forwards to its host BaseActivity.
 */
package calculator.andromobailapps.vault.hide.ui;

public interface IActionMain {

    void setTitleToolbar(String title);

    void setTitleToolbarCenter(String title);

    void setNavigationIcon(int resId);

    void showHideToolbarActivity(boolean isVisible);

    void toast(String message);

    void backPress();

    void setOnBackPressListener(IOBackPress onBackPressListener);

    void setFullScreenApp(boolean isFullScreen);

    void setProhibitScreenshot(boolean isSecure);

}
