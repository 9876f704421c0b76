/*
 * Lets the user choose which file in the current folder serves as its cover, or fall back to the
 * default cover with a switch. initData gives the folder to VaultViewModel, builds the FileAdapter
 * and posts getAllFiles after 400 ms. The getFiles observer then highlights the first item with
 * the switch on, or the item whose path matches the stored cover with the switch off. Tapping an
 * item stores its path through FileManager.insertCover, and a touch-driven switch change stores an
 * empty path and highlights the first item.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.os.Handler;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.FileAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.FileManager;

import java.util.ArrayList;
import java.util.List;

public class SetCoverFragment extends BaseFragment {
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.sw_check)
    SwitchCompat swCheck;
    private VaultViewModel vaultViewModel;
    /**
     * Set by a touch on the switch and reset when a file list arrives, so checked-state changes
     * made by code do not reach the switch listener.
     */
    private Boolean isTouch = false;
    private FileAdapter fileImageAdapter;
    private List<FileVault> lstFiles = new ArrayList<>();


    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_setcover;
    }

    @Override
    public void initViewModel() {
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        // getAllFiles is posted 400 ms after the adapter is created, so fileImageAdapter already
        // exists when values arrive here.
        vaultViewModel.getFiles().observe(getViewLifecycleOwner(), (value) -> {
            lstFiles.clear();
            lstFiles.addAll(value);
            fileImageAdapter.setData(lstFiles);
            // The switch is on and the first item is highlighted by default, until a stored cover
            // matches below; these changes must not store an empty cover.
            isTouch = false;
            swCheck.setChecked(true);
            if (!lstFiles.isEmpty()) {
                fileImageAdapter.notiPos(lstFiles.get(0), 0);
            }
            for (int i = 0; i < lstFiles.size(); i++) {
                // The stored cover for the folder title is compared with each file path. For
                // example, if it equals item 2's path, the switch turns off and index 2 is
                // highlighted; if several items match, the last one wins.
                if (FileManager.readCover(getFolder().getTitle()).equals(lstFiles.get(i).getPath())) {
                    swCheck.setChecked(false);
                    fileImageAdapter.notiPos(lstFiles.get(i), i);
                }
            }

        });
    }

    @Override
    public void initData() {
        vaultViewModel.setFolder(getFolder());
        new Handler().postDelayed(() -> vaultViewModel.getAllFiles(), 400);
        fileImageAdapter = new FileAdapter(getContext(), false, new FileAdapter.OnCLickFile() {
            @Override
            public void onLongClick() {

            }

            @Override
            public void onClick(FileVault fileVault, int position) {
                swCheck.setChecked(false);
                fileImageAdapter.notiPos(fileVault, position);
                // Files that are neither photo nor video use the URL of their default image
                // resource as the cover, and the others use their own path.
                String path = (!fileVault.isPhoto() && !fileVault.isVideo()) ? FileManager.getURLForResource(fileVault.getImageDefault()) : fileVault.getPath();
                FileManager.insertCover(getFolder().getTitle(), path);
            }

            @Override
            public void onChange(int selected, int all) {

            }
        });

        rcvImage.setAdapter(fileImageAdapter);
    }

    @Override
    public void initControl() {
        super.initControl();
        swCheck.setOnTouchListener((view, motionEvent) -> {
            isTouch = true;
            // Returning false lets the switch still handle the touch and toggle normally.
            return false;
        });
        swCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isTouch) {
                // Runs whether the switch turned on or off: it stores an empty cover path and
                // highlights the first item again.
                FileManager.insertCover(getFolder().getTitle(), "");
                if (!lstFiles.isEmpty()) {
                    fileImageAdapter.notiPos(lstFiles.get(0), 0);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setStageDrawerLayout(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the drawer state that onStart set to true.
        setStageDrawerLayout(false);
    }
}
