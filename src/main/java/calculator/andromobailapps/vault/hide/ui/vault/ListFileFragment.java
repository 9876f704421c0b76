/*
 * Shows a selectable list of audio or document files read through VaultViewModel, and moves the
 * chosen files into the hidden vault on a background thread while a progress dialog tracks them.
 * initViewModel picks the mode from the arguments and subscribes to the matching list and to the
 * loading flag. initView sets up the toolbar and the dialog, and initData starts the load. The
 * toolbar checkbox and the adapter drive each other: the checkbox selects or clears every row, and
 * the adapter's change callback ticks the checkbox when every row is chosen. The dialog's callback
 * goes back a screen once the move reports success.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.ItemFileAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's audio files ("AUDIO" true) or documents (false) for selection and moves the
 * chosen ones into the open vault folder, or into Audios / Files when no folder is open.
 */
public class ListFileFragment extends BaseFragment {
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private VaultViewModel vaultViewModel;
    private ItemFileAdapter adapter;
    private DialogProgress dialogProgress;
    private CheckBox checkBox;
    /**
     * Set only in initViewModel. initView and initData read it, so they rely on initViewModel
     * having run first.
     */
    private boolean isAudio;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_list_file;
    }

    @Override
    public void initViewModel() {
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        // Missing arguments and a missing AUDIO key both give false, so the fragment falls back to
        // documents.
        isAudio = getArguments() != null && getArguments().getBoolean("AUDIO");
        (isAudio ? vaultViewModel.getAudios() : vaultViewModel.getDocuments()).observe(getViewLifecycleOwner(), value -> {
            adapter = new ItemFileAdapter(getContext(), value, new ItemFileAdapter.OnAction() {
                @Override
                public void onClick(Folder folder, View textView) {
                }

                @Override
                public void onChange(int sizeCurrent, int sizeTotal) {
                    // checkBox is created only in onCreateOptionsMenu, so changes reported before
                    // the menu exists are not shown. With 3 of 3 rows chosen the box is ticked;
                    // with 2 of 3 it is unticked.
                    if (checkBox != null) {
                        checkBox.setChecked(sizeCurrent == sizeTotal);
                    }
                }

                @Override
                public void onLongClick(Folder folder) {
                }
            });
            rcv.setAdapter(adapter);
        });
        vaultViewModel.checkLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // loading becomes null once the binding's unbind has run, so the check covers values
            // that arrive after that.
            if (loading != null) loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void initView() {
        setHasOptionsMenu(true);
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setTitleToolbarCenter(getString(isAudio ? R.string.audios : R.string.documents));
        // The result callback leaves the screen only when isSuccess is true; otherwise the list
        // stays open.
        dialogProgress = new DialogProgress(getContext(), isSuccess -> {
            if (isSuccess) backPress();
        });
    }

    @Override
    public void initData() {
        // Starts the load; its result arrives through the observer registered in initViewModel.
        if (isAudio) {
            vaultViewModel.getAllAudios();
        } else {
            vaultViewModel.getAllDocument();
        }
    }

    @OnClick(R.id.btn_move)
    public void onClickMove() {
        // Nothing moves and no dialog appears when the list hasn't loaded yet or no row is chosen.
        if (adapter == null || adapter.getFileChosen().isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_choose_file), Toast.LENGTH_SHORT).show();
            return;
        }
        FileManager fileManager = new FileManager(getContext());
        // The destination is the open folder's title under the hidden root, or Audios or Files by
        // mode when no folder is open. For example, with no folder and isAudio true the result is
        // PATH_HIDDEN_FOLDER + separator + "Audios".
        String pathRoot = Config.PATH_HIDDEN_FOLDER + File.separator
                + ((getFolder() == null) ? (isAudio ? "Audios" : "Files") : getFolder().getTitle());
        // byteMove sums the chosen files' sizes and is handed to moveFiles as the total. Two files
        // of 3 MB and 5 MB give 8 MB. A file that no longer exists adds 0, because File.length
        // returns 0 for it.
        long byteMove = 0;
        List<File> list = new ArrayList<>();
        for (FileVault fileVault : adapter.getFileChosen()) {
            File move = new File(fileVault.getPath());
            byteMove += move.length();
            list.add(move);
        }
        // The move runs on the io scheduler and delivers its events on the main thread, where the
        // dialog can be updated. Adding it to compositeDisposable ties its disposal to the
        // fragment's shared container.
        compositeDisposable.add(
                fileManager.moveFiles(byteMove, list, new File(pathRoot)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(moveObserver())
        );
        // Showing the dialog after subscribing is fine: events are posted to the main thread,
        // which is busy running this method, so none can arrive first.
        dialogProgress.show();
    }

    private DisposableObserver<? super Pair<Integer, Integer>> moveObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> size) {
                // first and second are passed in that order as the two progress values; what they
                // count is set by moveFiles.
                dialogProgress.setCurrentValue(size.first, size.second);
            }

            @Override
            public void onError(Throwable e) {
                // An error only dismisses the dialog, without the completion text.
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                // The same hide string is passed for both completion texts.
                dialogProgress.completed(getString(R.string.hide), getString(R.string.hide));
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both calls pass true on every start, so returning to this fragment restores that state.
        setStageDrawerLayout(true);
        showHideToolbarActivity(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chosse_gallery, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_checkbox);
        // The checkbox lives in a custom action view, so it can only be found through
        // getActionView after setActionView.
        menuItem.setActionView(R.layout.layout_menu_checkbox);
        checkBox = menuItem.getActionView().findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Ticking the box before the list loads does nothing, since no adapter exists yet.
            if (adapter == null) return;
            if (isChecked) {
                adapter.selectAll();
            } else {
                adapter.clearAll();
            }
        });
    }
}
