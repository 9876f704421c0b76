/*
 * Puts a two-page ViewPager backed by MainPagerAdapter into this fragment and selects page 1. Only
 * the fragment of the visible page is resumed.
 */
package calculator.andromobailapps.vault.hide.ui.main;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.main.adapters.MainPagerAdapter;

/**
 * The main screen's start: the more-features page and the launcher page, opening on the launcher.
 */
public class AllHolderFragment extends BaseFragment {
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_all_holder;
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {
        ViewPager viewPager = getCurrentView().findViewById(R.id.view_pager);
        // The child fragment manager makes the pages belong to this fragment, so they go away with
        // it.
        viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Page index 1 is the second page, so the pager opens there.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void initData() {
    }
}
