/*
 * Base of the screens hosted by ActivityMain. onCreateView inflates the subclass layout, binds its
 * views and takes the activity's CompositeDisposable. onViewCreated then runs initViewModel,
 * initView, initData and initControl in that order and paints the view and toolbar dark. Most
 * IActionMain calls are forwarded to the host BaseActivity and do nothing while detached.
 * Navigation goes through the NavController that owns this fragment's view, and the current Folder
 * lives on ActivityMain so every fragment sees the same one.
 */
package calculator.andromobailapps.vault.hide.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.webview.WebviewInformationFragment;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment implements IActionMain, IOBackPress {

    protected CompositeDisposable compositeDisposable;

    private View currentView;
    /**
     * Returns the root view stored in onViewCreated; null before that.
     */
    public View getCurrentView() {
        return currentView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        // The color set at the end of onViewCreated replaces this background.
        view.setBackgroundResource(R.raw.mountain);
        Toolbox.hideSoftKeyboard(getActivity());
        Toolbox.setupUI(view, getActivity());
        if (getActivity() != null) {
            // Shares the activity's container, so subscriptions added here are disposed when the
            // activity stops; it stays null if no activity is attached yet.
            compositeDisposable = ((BaseActivity) getActivity()).mDisposable;
        }
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before the init calls so subclasses can use getCurrentView inside them.
        currentView = view;
        // Subclasses can rely on this order: view model first, then views, then data, and finally
        // the back-press registration in initControl.
        initViewModel();
        initView();
        initData();
        initControl();
        view.setBackgroundColor(getResources().getColor(R.color.calcul_dark));
        // getToolbar casts the host to ActivityMain, so this fragment must live in that activity.
        getToolbar().setBackgroundColor(getResources().getColor(R.color.calcul_dark));
    }

    public void initControl() {
        // Registers this fragment as the activity's only back-press listener; subclasses that
        // override initControl should call super to keep it.
        setOnBackPressListener(this);
    }


    public abstract int getLayoutResource();

    public abstract void initViewModel();


    /********************************************************************************************************/
    // 이 함수들은 활동과 프라그멘트 사이의 교류로써 동작한다.

    @Override
    public void setTitleToolbar(String title) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setTitleToolbar(title);
    }

    @Override
    public void setTitleToolbarCenter(String title) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setTitleToolbarCenter(title);
    }

    public Toolbar getToolbar() {
        return ((ActivityMain) getActivity()).getToolbar();
    }

    @Override
    public void showHideToolbarActivity(boolean isVisible) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).showHideToolbarActivity(isVisible);
    }

    /********************************************************************************************************/

    public void navigate(int actionId) {
        // Needs the view to exist and to sit inside a navigation host, so calls belong between
        // onCreateView and onDestroyView.
        Navigation.findNavController(getView()).navigate(actionId, null, null, null);
    }

    public void navigate(int actionId, Bundle bundle) {
        Navigation.findNavController(getView()).navigate(actionId, bundle, null, null);
    }

    public void navigate(int actionId, Bundle bundle, FragmentNavigator.Extras navigatorExtras) {
        // No NavOptions are passed; the extras, such as shared-element transitions, go to the
        // fragment navigator.
        Navigation.findNavController(getView()).navigate(actionId, bundle, null, navigatorExtras);
    }


    /********************************************************************************************************/
    @Override
    public void setNavigationIcon(int resId) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setNavigationIcon(resId);
    }

    @Override
    public void backPress() {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).backPress();
    }

    @Override
    public boolean onBackPress() {
        // The default true lets the activity go back normally; screens that must intercept back
        // override this and return false.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden again as this fragment goes away.
        Toolbox.hideSoftKeyboard(getActivity());
    }

    public abstract void initView();

    public abstract void initData();


    @Override
    public void toast(String message) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).toast(message);
    }

    @Override
    public void setOnBackPressListener(IOBackPress onBackPressListener) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setOnBackPressListener(onBackPressListener);
    }

    @Override
    public void setFullScreenApp(boolean isFullScreen) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setFullScreenApp(isFullScreen);
    }

    @Override
    public void setProhibitScreenshot(boolean isSecure) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setProhibitScreenshot(isSecure);
    }

    /********************************************************************************************************/

    public void setStageDrawerLayout(boolean isUnlocked) {
        if (getActivity() != null)
            ((ActivityMain) getActivity()).setStageDrawerLayout(isUnlocked);
    }

    public void openWebview(int idDes, String url, String title) {
        Bundle bundle = new Bundle();
        // The URL goes under WebviewInformationFragment.LINK_DATA and the title under the plain
        // key "title".
        bundle.putString(WebviewInformationFragment.LINK_DATA, url);
        bundle.putString("title", title);
        navigate(idDes, bundle);
    }

    /********************************************************************************************************/

    public Folder getFolder() {
        // Stored on ActivityMain rather than here, so the selection outlives fragment changes and
        // every screen reads the same Folder.
        return ((ActivityMain) getActivity()).getFolder();
    }

    public void setFolder(Folder folder) {
        ((ActivityMain) getActivity()).setFolder(folder);
    }

}
