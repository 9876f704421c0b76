package calculator.andromobailapps.vault.hide;

import android.app.Application;

import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

/**
 * The application: keeps its instance for code without a Context and the flag that tells the vault
 * list to reload.
 */
public class App extends Application {
    private static App instance;

    private boolean needRefresh;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferencesHelper.init(this);
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
