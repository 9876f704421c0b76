/*
 * Shows the vault's folders in a vertical list that the user can reorder by dragging, and saves
 * each new order through FileManager. initData asks the ViewModel for the folders 400 ms after
 * setup. The folders observer then builds the adapter, whose reorder callback runs saveSortFolder
 * on the io scheduler, and attaches an ItemTouchHelper driven by ItemMoveCallback. A second
 * observer shows the progress bar while loading. onStart turns on the drawer-layout state and the
 * activity toolbar, and onDestroy turns the drawer state back off.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.FolderSortAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.ItemMoveCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SortFolderFragment extends BaseFragment {

    @BindView(R.id.rcv_folder)
    RecyclerView rcvFolder;
    @BindView(R.id.loading)
    ProgressBar loading;
    private VaultViewModel vaultViewModel;
    private FolderSortAdapter folderSortAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_vault;
    }

    @Override
    public void initViewModel() {
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        vaultViewModel.getFolders().observe(getViewLifecycleOwner(), folders -> {
            // Each emission builds a new adapter and attaches a new touch helper, so the list is
            // rebuilt whenever folders are published. The callback passes the reordered list to
            // saveSortFolder and subscribes at once.
            folderSortAdapter = new FolderSortAdapter(getContext(), folders, rcvFolder, listFolder -> new FileManager(getContext()).saveSortFolder(listFolder).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(saveSortObserver()));

            rcvFolder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            rcvFolder.setAdapter(folderSortAdapter);
            ItemTouchHelper.Callback callback = new ItemMoveCallback(folderSortAdapter);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(rcvFolder);
        });

        vaultViewModel.checkLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // The bound field may be null, and the update is then skipped.
            if (loading == null) {
                return;
            }
            if (isLoading) {
                loading.setVisibility(View.VISIBLE);
            } else {
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStageDrawerLayout(true);
        showHideToolbarActivity(true);
    }

    /**
     * The save's results, errors and completion are not acted on.
     */
    private DisposableObserver<? super Boolean> saveSortObserver() {
        return new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    @Override
    public void initView() {
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setHasOptionsMenu(true);
        setTitleToolbar(getResources().getString(R.string.sort_folder));
    }

    @Override
    public void initData() {
        // Loading starts 400 ms after setup; the folders and loading observers registered in
        // initViewModel pick up the result.
        new Handler().postDelayed(() -> vaultViewModel.getAllFolder(), 400);
    }
}
