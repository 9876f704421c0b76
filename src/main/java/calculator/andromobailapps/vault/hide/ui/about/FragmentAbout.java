/*
 * Shows the about screen with a preview of the current home icon and a version label. The feedback
 * and translation-help entries open an email through UtilsApp, and the policy and terms entries
 * open an in-app web view on a bundled HTML page. A toolbar menu adds a rate action. initData
 * reads the bound logo and version views, so it needs the bindings made first.
 */
package calculator.andromobailapps.vault.hide.ui.about;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import com.ads.control.Rate;
import com.ads.control.funtion.UtilsApp;
import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentAbout extends BaseFragment {
    @BindView(R.id.im_logo)
    RoundedImageView imLogo;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_about;
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initView() {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called, so the
        // like item would not appear.
        setHasOptionsMenu(true);
        getToolbar().setVisibility(View.VISIBLE);
        setTitleToolbarCenter(getString(R.string.menu_about));
    }

    @Override
    public void initData() {
        // The version shown is the fixed "1" formatted into the txt_v string; it is not read from
        // the package.
        tvVersionName.setText(getResources().getString(R.string.txt_v, "1"));
        // The stored index picks which entry of Config.lstIconApp is previewed. It is 0 when
        // nothing is saved, and any stored value must lie inside that array's bounds.
        int index = PreferencesHelper.getInt(PreferencesHelper.ICON_HOME_APPLICATION, 0);
        imLogo.setImageResource(Config.lstIconApp[index].getIconPreview());
    }

    /**
     * Both email entries use the same address and differ only in the subject string. The two
     * document entries reuse one navigation action with a different asset page and title.
     */
    @OnClick({R.id.inf_feedback, R.id.inf_help_translate, R.id.inf_policy, R.id.inf_term_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inf_help_translate:
                UtilsApp.SendFeedBack(getActivity(),getString(R.string.email_feedback),getString(R.string.help_transtalte));
                break;
            case R.id.inf_feedback:
                UtilsApp.SendFeedBack(getActivity(),getString(R.string.email_feedback),getString(R.string.feed_back));
                break;
            case R.id.inf_policy:
                openWebview(R.id.action_nav_about_to_nav_webview_information, "file:///android_asset/privacy_policy.html", getString(R.string.privacy_policy));
                break;
            case R.id.inf_term_service:
                openWebview(R.id.action_nav_about_to_nav_webview_information, "file:///android_asset/terms.html", getString(R.string.terms_of_service));
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_about, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_like) {
            // Consumes the like item by showing the rating prompt; every other item goes to the
            // superclass.
            Rate.Show(getActivity(), 1, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
