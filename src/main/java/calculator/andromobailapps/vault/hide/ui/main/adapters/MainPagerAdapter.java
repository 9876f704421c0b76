/*
 * Supplies the two pages of the main pager: position 1 builds a LauncherFragment and position 0
 * builds a MoreFeaturesFragment.
 */
package calculator.andromobailapps.vault.hide.ui.main.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import calculator.andromobailapps.vault.hide.ui.main.LauncherFragment;
import calculator.andromobailapps.vault.hide.ui.main.MoreFeaturesFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);

    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // The default branch covers position 0 and any position other than 1, while getCount
            // keeps positions to 0 and 1.
            default:
                return new MoreFeaturesFragment();
            case 1:

                return new LauncherFragment();

        }
    }

    @Override
    public int getCount() {
        return 2;
    }

}
