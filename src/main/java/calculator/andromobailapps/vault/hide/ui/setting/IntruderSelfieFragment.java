/*
 * Lists the files in the directory at Config.PATH_INTRUDER_SELFIE and lets the user open them,
 * delete them all, or choose the incorrect-password-entries setting. initData scans and sorts the
 * directory on a computation thread and passes the result to fillData on the main thread. fillData
 * switches between the empty text and the list, then builds a new SelfieAdapter over the shared
 * lstData. The options menu opens two dialogs: one empties the folder through deleteImage, the
 * other stores an id under "intruder selfie entries". deleteImage uses the adapter that fillData
 * creates, so a load must have finished before the empty action runs.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogSelectItem;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.setting.adapter.SelfieAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.ConfirmClearCacheDialog;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.utils.SortUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IntruderSelfieFragment extends BaseFragment {
    @BindView(R.id.prg_loading)
    ProgressBar prgLoading;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_nodata)
    TextView tvNoData;
    /**
     * Replaced on every fillData call, and deleteImage calls notifyDataSetChanged on it, so it
     * must exist before the folder is emptied.
     */
    private SelfieAdapter selfieAdapter;
    /**
     * The same list instance is shared by the adapter and deleteImage; fillData clears and refills
     * it in place, so it always holds the files from the most recent load.
     */
    private List<File> lstData = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_intruder_selfie;
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.VISIBLE);
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        // Without this, onCreateOptionsMenu is not called, and the empty and incorrect-password
        // items never appear.
        setHasOptionsMenu(true);
        setTitleToolbarCenter(getResources().getString(R.string.intruder_selfie));
    }

    @Override
    public void initData() {
        // The listing and sorting run off the main thread. The progress bar is shown on subscribe
        // and hidden in doFinally, so it goes away whether the Single succeeds or fails.
        compositeDisposable.add(getAllFileSelfie()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> prgLoading.setVisibility(View.VISIBLE))
                .doFinally(() -> prgLoading.setVisibility(View.GONE))
                .subscribe(this::fillData)
        );
    }

    @Override
    public void initViewModel() {

    }

    public void fillData(List<File> list) {
        // An empty result shows tvNoData and hides the list; any non-empty result does the
        // opposite.
        if (list == null || list.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rcvData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rcvData.setVisibility(View.VISIBLE);
        }
        lstData.clear();
        lstData.addAll(list);
        // Tapping an item sets the activity's force-lock flag first and then opens the file
        // through FileManager.openFile; an IOException from opening is only printed.
        selfieAdapter = new SelfieAdapter(lstData, file -> {
            try {
                ((ActivityMain) getActivity()).setForceLockScreen(true);
                FileManager.openFile(getContext(), file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        rcvData.setAdapter(selfieAdapter);
    }

    /**
     * Emits an empty list when listFiles returns null (path missing or not a directory) or no
     * entries. Otherwise it emits SortUtil.sortTimeFile(files, true). Nothing runs until initData
     * subscribes, and the emitter never signals an error itself.
     */
    private Single<List<File>> getAllFileSelfie() {
        return Single.create(emitter -> {
            File file = new File(Config.PATH_INTRUDER_SELFIE);
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                emitter.onSuccess(new ArrayList<>());
            } else {
                emitter.onSuccess(SortUtil.sortTimeFile(files, true));
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_setting_selfie, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Deleting happens only in onOK, after the user confirms; onCancel leaves everything
            // as it is.
            case R.id.action_empty:
                new ConfirmClearCacheDialog.Builder()
                        .setTitle(getString(R.string.empty_selfie))
                        .setOnClickListener(new ConfirmClearCacheDialog.Builder.OnClickDialog() {
                            @Override
                            public void onOK() {
                                deleteImage();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).build(getActivity())
                        .show();
                return true;
            case R.id.action_incorrect_password:
                // Preselects the stored "intruder selfie entries" id, or the id of the second
                // entry in Config.lstIncorrectPasswordEntries when none is stored. A null
                // selection leaves the stored value unchanged.
                new DialogSelectItem
                        .Builder()
                        .setTitle(getString(R.string.incorrect_password_entries))
                        .setListSelect(Config.lstIncorrectPasswordEntries)
                        .setItemSelectDefault(PreferencesHelper.getInt("intruder selfie entries", Config.lstIncorrectPasswordEntries[1].getId()))
                        .setDialogClickListener(selected -> {
                            if (selected != null) {
                                PreferencesHelper.putInt("intruder selfie entries", selected.getId());
                            }
                        })
                        .build(getContext())
                        .show();
                return true;
        }
        // Items not handled above fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes only the files held in lstData from the last load, so files added to the directory
     * since then stay. It then empties the list, refreshes the adapter and shows the empty state
     * directly, without scanning the directory again.
     */
    private void deleteImage() {
        for (File file : lstData) {
            file.delete();
        }
        lstData.clear();
        selfieAdapter.notifyDataSetChanged();
        tvNoData.setVisibility(View.VISIBLE);
        rcvData.setVisibility(View.GONE);
    }

}
