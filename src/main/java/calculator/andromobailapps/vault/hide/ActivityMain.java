/*
 * Main vault activity that gives its fragments one shared drawer, toolbar and navigation
 * controller. Fragments call back into it to lock or unlock the drawer, to share the selected
 * Folder and to pop the navigation back stack. initView calls super.initView() before it touches
 * mToolbar.
 */
package calculator.andromobailapps.vault.hide;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;

/**
 * The vault's main screen: hosts every screen of the navigation graph under the shared toolbar.
 */
public class ActivityMain extends BaseActivity {
    private DrawerLayout drawerLayout;

    private TextView tvTitle;

    private NavController navController;

    private Folder folder;

    private boolean forceLockScreen;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    public TextView tvTitle() {
        // The title view is looked up once and cached, so later calls skip findViewById.
        if (tvTitle == null)
            tvTitle = findViewById(R.id.tv_title);
        return tvTitle;
    }

    @Override
    public void initView() {
        super.initView();
        drawerLayout = findViewById(R.id.drawer_layout);
        // The layout's nav_host_fragment must be a NavHostFragment; any other fragment type fails
        // this cast with a ClassCastException.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Each screen starts with the toolbar shown; screens that want it hidden hide it themselves.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> mToolbar.setVisibility(View.VISIBLE));
        // The toolbar's navigation arrow goes through onBackPressed, so it behaves like the system
        // back button.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void setStageDrawerLayout(boolean isUnlocked) {
        // true lets the drawer be swiped open; false locks it closed, which also closes it if it
        // is open.
        drawerLayout.setDrawerLockMode(isUnlocked ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public Folder getFolder() {
        return folder;
    }

    /**
     * Holds whichever folder a screen set last; it stays null until something sets it.
     */
    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public void setForceLockScreen(boolean forceLockScreen) {
        this.forceLockScreen = forceLockScreen;
    }

    public void onBackHostFragment() {
        // The boolean from popBackStack is ignored, so on an empty back stack this call does
        // nothing.
        navController.popBackStack();
    }
}
