/*
 * Lists gallery folders, either images or videos depending on the "GALLERY" argument, and opens
 * the gallery list screen for a tapped folder. initViewModel subscribes to the view model's
 * image-folder, video-folder and loading LiveData. initData asks the view model, after a short
 * delay, to load one of the two folder kinds. Both folder streams end in showGalleryFolders, which
 * rebuilds the adapter. The tap handler forwards the folder id and the same GALLERY value to the
 * next screen.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.GalleryAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;

import java.util.List;

public class AddGalleryFragment extends BaseFragment {

    @BindView(R.id.rcv_gallery)
    RecyclerView rcvGallery;
    @BindView(R.id.loading)
    FrameLayout loading;

    /**
     * Replaced with a new instance on every folder emission rather than updated in place.
     */
    private GalleryAdapter adapter;
    private VaultViewModel vaultViewModel;
    /**
     * Posts the delayed folder load; what is still pending is dropped with the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_add_gallery;
    }

    public void initViewModel() {
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        // Observers use the view lifecycle owner, so they stop delivering once the view is
        // destroyed.
        vaultViewModel.getImageFolderGalleries().observe(getViewLifecycleOwner(), this::showImageFolders);
        vaultViewModel.getVideoFolderGalleries().observe(getViewLifecycleOwner(), this::showGalleryFolders);
        vaultViewModel.checkLoading().observe(getViewLifecycleOwner(), this::showLoading);
    }

    /**
     * Image and video folders are rendered the same way, so whichever list was emitted last is the
     * one on screen.
     */
    private void showImageFolders(List<Folder> folders) {
        showGalleryFolders(folders);
    }

    public void showLoading(Boolean isLoading) {
        // The overlay is a bound view that unbind sets to null, so a late loading emission is
        // ignored instead of touching it.
        if (loading == null) return;
        if (isLoading) {
            loading.setVisibility(View.VISIBLE);
        } else loading.setVisibility(View.GONE);
    }

    public void showGalleryFolders(List<Folder> folders) {
        adapter = new GalleryAdapter(getContext(), folders, new GalleryAdapter.OnCLickGallery() {
            @Override
            public void onClick(Folder folder) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", folder.getId());
                // The GALLERY value is copied only when arguments exist; otherwise the next screen
                // receives only the ID.
                if (getArguments() != null)
                    bundle.putInt("GALLERY", getArguments().getInt("GALLERY"));
                navigate(R.id.action_addGalleryFragment_to_listGalleryFragment, bundle);
            }

            @Override
            public void onLongClick(Folder folder) {

            }
        });
        rcvGallery.setAdapter(adapter);
    }


    @Override
    public void initView() {
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_gallery, menu);
    }

    @Override
    public void initData() {
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        if (getArguments() != null) {
            // Relies on initViewModel having set vaultViewModel before this runnable fires 400 ms
            // later; onDestroyView drops it if the screen is left first.
            handler.postDelayed(() -> {
                // getInt returns 0 for a missing key, so no GALLERY entry selects images; any
                // non-zero value selects videos.
                if (getArguments().getInt("GALLERY") == 0) {
                    setTitleToolbarCenter(getResources().getString(R.string.images));
                    vaultViewModel.getAllFolderImageGallery();
                } else {
                    setTitleToolbarCenter(getResources().getString(R.string.videos));
                    vaultViewModel.getAllFolderVideoGallery();
                }
            }, 400);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so toolbar visibility, drawer state and title are restored when
        // returning from the next screen.
        showHideToolbarActivity(true);
        setStageDrawerLayout(true);
        setTitleToolbar(getString(R.string.add_pictures));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

}
