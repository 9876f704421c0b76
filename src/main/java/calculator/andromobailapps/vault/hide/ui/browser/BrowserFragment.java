/*
 * Shows the bookmarks from BrowserViewModel's LiveData in a RecyclerView. A tapped BrowserModel
 * goes to the details screen as a Serializable argument. A long-press delete runs on the io
 * scheduler and toasts on the main thread. initViewModel must run before initView, because the
 * adapter is built from the view model's list. The drawer is unlocked from onStart and locked
 * again in onDestroy.
 */
package calculator.andromobailapps.vault.hide.ui.browser;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.browser.adapter.BrowserAdapter;
import calculator.andromobailapps.vault.hide.ui.browser.viewmodel.BrowserViewModel;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookmark list: a tap opens the bookmark in the browser, a long press deletes it. The first
 * opening stores the four search engines BrowserModel knows as bookmarks.
 */
public class BrowserFragment extends BaseFragment {
    @BindView(R.id.rcv_browser)
    RecyclerView rcvBrowser;
    private BrowserViewModel browserViewModel;
    private BrowserAdapter browserAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_browser;
    }

    @Override
    public void initViewModel() {
        // The view model is scoped to this fragment, so it survives rotation but not leaving this
        // screen.
        browserViewModel = ViewModelProviders.of(this).get(BrowserViewModel.class);
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.VISIBLE);
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setTitleToolbarCenter(getString(R.string.bookmarks));
        // The adapter starts from browserViewModel.getLstData(), so browserViewModel must already
        // exist here.
        browserAdapter = new BrowserAdapter(browserViewModel.getLstData(), new BrowserAdapter.ClickItem() {
            @Override
            public void onClickItemListener(BrowserModel browserModel) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(BrowserDetailsFragment.BROWSER_DATA, browserModel);
                navigate(R.id.action_nav_browser_to_browserDetailsFragment, bundle);
            }

            @Override
            public void onLongClickItemListener(BrowserModel browserModel) {
                // The delete is added to compositeDisposable so it can be disposed with the
                // fragment's other subscriptions.
                compositeDisposable.add(browserViewModel.deleteBookmark(browserModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> toast(getString(R.string.delete_success))));
            }
        });
        rcvBrowser.setAdapter(browserAdapter);
    }

    @Override
    public void initData() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; each
        // emission hands the whole current table to the adapter.
        browserViewModel.getListBrowser().observe(getViewLifecycleOwner(), browserModels -> browserAdapter.addAll(browserModels));
        // The flag defaults to true and becomes false only after the insert completes, so a failed
        // insert means the defaults are tried again on the next opening.
        if (PreferencesHelper.getBoolean(PreferencesHelper.IS_FIRST_OPEN_BROWSER, true)) {
            List<BrowserModel> defaults = new ArrayList<>();
            defaults.add(new BrowserModel("https://www.google.com/", getString(R.string.google), null));
            defaults.add(new BrowserModel("https://duckduckgo.com/", "DuckDuckGo", null));
            defaults.add(new BrowserModel("https://www.searchencrypt.com/", "Search Encrypt", null));
            defaults.add(new BrowserModel("https://www.qwant.com/", "Qwant", null));
            // No observeOn is needed, since completion only writes a preference.
            compositeDisposable.add(browserViewModel.insertBrowser(defaults)
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> PreferencesHelper.putBoolean(PreferencesHelper.IS_FIRST_OPEN_BROWSER, false)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The drawer can be opened only while this screen is shown.
        setStageDrawerLayout(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }
}
