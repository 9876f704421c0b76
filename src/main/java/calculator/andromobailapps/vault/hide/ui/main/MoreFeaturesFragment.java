/*
 * Shows a screen of shortcut cards whose clicks navigate to the recycle bin, intruder selfie, note
 * and about destinations. It inflates R.layout.homeactivity, hides the toolbar and makes both the
 * root view and the bound container transparent.
 */
package calculator.andromobailapps.vault.hide.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;

public class MoreFeaturesFragment extends BaseFragment {

    /**
     * These five ids are also bound for LauncherFragment, and this screen needs only this subset;
     * each must exist in homeactivity or the lookup throws.
     */
    @BindView(R.id.about_fun)
    CardView about;

    @BindView(R.id.breaks_in_fun)
    CardView breaksIn;

    @BindView(R.id.container)
    RelativeLayout main;

    @BindView(R.id.note_fun)
    CardView note;

    @BindView(R.id.recycle_bin_fun)
    CardView recycleBin;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the root view's background is set to transparent again each time
        // the fragment is started.
        getCurrentView().setBackgroundColor(getResources().getColor(R.color.tranparent));

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResource() {

        return R.layout.homeactivity;
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {
        // Uses the bound fields, so it depends on the views having been bound before initView is
        // called.
        getToolbar().setVisibility(View.GONE);
        main.setBackgroundColor(getResources().getColor(R.color.tranparent));
        recycleBin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigate(R.id.nav_recycle);
            }
        });

        breaksIn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigate(R.id.nav_intruder_selfie);
            }
        });

        note.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigate(R.id.nav_note);
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigate(R.id.nav_about);
            }
        });
    }
}
