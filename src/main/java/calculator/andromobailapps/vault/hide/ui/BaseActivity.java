/*
 * Base of the app's screens. onCreate applies the screenshot preference and the saved language,
 * inflates the subclass layout and binds it, then calls initView and initData. While the activity
 * exists, a screen-on receiver opens the calculator lock screen or the home screen. While it is
 * resumed, an accelerometer listener watches for shakes. It serves IActionMain for its fragments,
 * holds permission-gated actions in a pending list drained by onRequestPermissionsResult, and lets
 * one IOBackPress listener veto the back press.
 */
package calculator.andromobailapps.vault.hide.ui;

import android.Manifest.permission;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.calculator.CalculatorActivity;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base screen: it blocks screenshots unless turned off, applies the saved language, binds views and
 * watches for the screen turning on and for a shake of the device.
 */
public abstract class BaseActivity extends AppCompatActivity implements IActionMain {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    /**
     * Actions waiting for a permission answer; each ask replaces the list, so at most one is
     * pending.
     */
    private List<Callable<Void>> callables = new ArrayList<>();

    /**
     * Shared with BaseFragment instances through their compositeDisposable field, so their
     * subscriptions also end when this activity stops.
     */
    protected CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Only one listener is kept; each setOnBackPressListener call replaces the previous one.
     */
    private IOBackPress mIoBackPress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 화면 캡처 금지
        setProhibitScreenshot(PreferencesHelper.getBoolean("prohibit screenshort", true));

        // The locale is set before setContentView so the inflated layout and its strings use the
        // saved language.
        Toolbox.setLocale(this, Toolbox.getPreLanguage(this));
        // The label was read in the device language before the app's language was applied.
        setTitle(getApplicationInfo().labelRes);
        // getLayoutResource must name a layout containing R.id.toolbar, since the toolbar binding
        // is required and ButterKnife.bind throws otherwise.
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        // initView runs before initData, and both run only after the views are bound.
        initView();
        initData();
    }

    public void initView() {
        tvTitle();

        if (mToolbar != null)
            setSupportActionBar(mToolbar);
    }

    public void initData() {
        // Subclasses that override initData must call super, because onDestroy unregisters this
        // receiver, and unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes every subscription added so far but leaves the container usable, so
        // subscriptions added after a restart still work.
        mDisposable.clear();
    }

    // 화면이 다시 켜질 때 설정된 동작(없음, 잠금 화면, 홈 화면)을 수행한다.
    private BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                // With no saved choice the second entry's id is used, so the lock screen opens by
                // default.
                int screenOffAction = PreferencesHelper.getInt("screen off action", Config.lstSelectScreenOff[1].getId());
                if (screenOffAction == Config.lstSelectScreenOff[0].getId()) {
                    //Nothing...
                } else if (screenOffAction == Config.lstSelectScreenOff[1].getId()) {
                    openLockScreen(false);
                } else if (screenOffAction == Config.lstSelectScreenOff[2].getId()) {
                    goToHomeScreen();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenOnReceiver);
    }

    // A shake (more than 2.7 g on the accelerometer) takes the user home while "shake go to home" is on.
    private SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            // Dividing the acceleration magnitude by standard gravity gives g units. A phone at
            // rest reads about 9.81 m/s², which is 1.0, so the vector has to exceed about 2.7 ×
            // 9.81 ≈ 26.5 m/s².
            if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.7
                    && PreferencesHelper.getBoolean("shake go to home", false)) {
                goToHomeScreen();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Registered on resume and removed on pause, so the sensor is read only while this screen
        // is in the foreground.
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(shakeListener);
    }

    public void openLockScreen(boolean dataReset) {
        Intent intent = new Intent(this, CalculatorActivity.class);
        // The flag travels under the key "data reset main activity"; the screen-on path always
        // passes false.
        intent.putExtra("data reset main activity", dataReset);
        startActivity(intent);
    }


    public abstract int getLayoutResource();

    public abstract TextView tvTitle();

    public void goToHomeScreen() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    public void askPermissionCamera(Callable<Void> callable) throws Exception {
        // Clearing first drops any action still waiting from an earlier, unanswered request.
        callables.clear();
        callables.add(callable);
        // Below Android 6.0 permissions are granted at install, so the action runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callable.call();
        } else {
            if (ActivityCompat.checkSelfPermission(this, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 112 marks the camera request; onRequestPermissionsResult accepts it
                // along with 111.
                ActivityCompat.requestPermissions(this, new String[]{permission.CAMERA}, 112);
            } else
                callable.call();
        }
    }

    public void askPermissionStorage(Callable<Void> callable) throws Exception {
        callables.clear();
        callables.add(callable);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callable.call();
        } else {
            // Both read and write storage must already be granted for the action to run
            // immediately.
            if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, 111);
            } else
                callable.call();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // grantResults is empty when the request is cancelled, hence the length check. Only the
        // first result is examined, which for the storage request is the read permission.
        if (requestCode == 111 || requestCode == 112) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted. Run the pending actions.
                callListener();
            }
        }
    }

    private void callListener() {
        // Exceptions here are printed rather than thrown, unlike the direct call in the ask
        // methods, which passes them to the caller.
        for (Callable<Void> callable : callables) {
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared after running so the same action cannot run again on a later result.
        callables.clear();
    }

    @Override
    public void setTitleToolbar(String title) {
        // The action bar's own title is used, so the centered TextView from tvTitle is hidden; a
        // null or empty title leaves the previous one.
        if (tvTitle() != null)
            tvTitle().setVisibility(View.GONE);
        if (getSupportActionBar() != null && !TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setTitleToolbarCenter(String title) {
        if (tvTitle() != null)
            tvTitle().setVisibility(View.VISIBLE);
        // The action bar title is turned off and the text goes into the centered TextView instead;
        // a null or empty title only changes that view's visibility.
        if (getSupportActionBar() != null && !TextUtils.isEmpty(title)) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            tvTitle().setText(title);
        }
    }

    @Override
    public void setNavigationIcon(int resId) {
        if (mToolbar != null)
            mToolbar.setNavigationIcon(resId);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void showHideToolbarActivity(boolean isVisible) {
        // With no action bar there is nothing to show or hide.
        if (getSupportActionBar() == null)
            return;
        if (isVisible)
            getSupportActionBar().show();
        else
            getSupportActionBar().hide();
    }

    @Override
    public void setFullScreenApp(boolean isFullScreen) {
        if (isFullScreen)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void setProhibitScreenshot(boolean isSecure) {
        if (isSecure)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }


    @Override
    public void backPress() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without a listener the default back handling runs; a listener set by a fragment decides,
        // and its false result leaves the screen as it is.
        if (mIoBackPress == null) {
            super.onBackPressed();
        } else {
            if (mIoBackPress.onBackPress()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void setOnBackPressListener(IOBackPress onBackPressListener) {
        mIoBackPress = onBackPressListener;
    }

    @Override
    public void toast(String message) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message))
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
