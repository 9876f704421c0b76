/*
 * Shows the user's notes in a RecyclerView that switches between a two-column staggered grid and a
 * single list, and remembers the choice under the "is grid note" preference. Notes come from a
 * NoteViewModel scoped to the activity. Each emission refills the adapter and, when the view model
 * is not sorting by creation time, re-sorts it by update time. A long press or the toolbar delete
 * item starts a selection mode that shows the fragment's own toolbar, and the adapter positions
 * collected in lstStatusItem become note ids that are deleted after a confirmation dialog. A
 * search panel filters the adapter, and a back press first leaves selection or search mode.
 */
package calculator.andromobailapps.vault.hide.ui.note;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.entity.Note;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.note.adapter.ListNoteAdapter;
import calculator.andromobailapps.vault.hide.ui.note.dialog.DialogChangeTextNote;
import calculator.andromobailapps.vault.hide.ui.note.viewmodel.NoteViewModel;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.NewConfirmDeleteDialog;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.utils.Toolbox;
import calculator.andromobailapps.vault.hide.widget.SearchViewComponent;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoteFragment extends BaseFragment {

    @BindView(R.id.rcv_note)
    RecyclerView rcvNote;
    @BindView(R.id.fab_creat_note)
    FloatingActionButton mFloatButton;
    private ListNoteAdapter mListNoteAdapter;
    private NoteViewModel mNoteViewModel;
    @BindView(R.id.tv_no_note)
    TextView tvNoNote;
    @BindView(R.id.imv_grid)
    ImageView imvGrid;
    @BindView(R.id.imv_list)
    ImageView imvList;
    @BindView(R.id.toolbar_frm)
    Toolbar mToolbar;
    /**
     * Both are found in mToolbar after initView inflates menu_main_note_delete, so they stay null
     * until then and initControl's listeners depend on initView having run first.
     */
    private ActionMenuItemView menuItemDelete;
    private ActionMenuItemView menuItemSearch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Holds adapter positions, not note ids, of the selected notes. The same list instance is
     * passed to ListNoteAdapter, so both sides see the same selection, and it is cleared each time
     * selection mode starts.
     */
    private List<Integer> lstStatusItem = new ArrayList<>();
    @BindView(R.id.searchViewComponent)
    SearchViewComponent mSearchViewComponent;
    @BindView(R.id.fab_confirm_delete)
    FloatingActionButton mFloatButtonDelete;

    @Override
    public void initData() {

    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so the note list and the sort flag are shared with other
        // fragments of the same activity rather than owned by this view.
        mNoteViewModel = ViewModelProviders.of(getActivity()).get(NoteViewModel.class);
        // Bound to the view lifecycle, so updates stop when the view is destroyed. The callback
        // uses mListNoteAdapter, which initView creates.
        mNoteViewModel.getListNote().observe(getViewLifecycleOwner(), list -> {
            mListNoteAdapter.addAll(list);
            tvNoNote.setVisibility(mListNoteAdapter.getLstData().isEmpty() ? View.VISIBLE : View.GONE);
            // With creation-time sorting on, the list keeps the order the view model delivered;
            // otherwise it is reordered by last update.
            if (!mNoteViewModel.isSortTimeCreate()) {
                sortListNote();
            }
        });

    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.VISIBLE);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // Both the fragment's own toolbar and the BaseFragment toolbar get the back icon.
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setHasOptionsMenu(true);
        mListNoteAdapter = new ListNoteAdapter(new ArrayList<>(), lstStatusItem);
        // Defaults to true, so the first launch with no stored value shows the grid.
        setLayoutManagerRcv(PreferencesHelper.getBoolean(PreferencesHelper.IS_GRID_NOTE,true));
        rcvNote.setAdapter(mListNoteAdapter);
        toolbarTitle.setText(getResources().getString(R.string.notes));
        setTitleToolbarCenter(getResources().getString(R.string.notes));

        // The fragment toolbar carries only the delete-mode menu, while onCreateOptionsMenu fills
        // the options menu separately.
        mToolbar.inflateMenu(R.menu.menu_main_note_delete);
        // The back arrow of the selection toolbar leaves selection mode.
        mToolbar.setNavigationOnClickListener(view -> setStageToolbarDelete(false));
        menuItemDelete = mToolbar.findViewById(R.id.action_delete);
        menuItemSearch = mToolbar.findViewById(R.id.action_search);
        // Highlights the icon of the active layout. The other icon is white here, but it becomes
        // color_828282 after a click in click() or on the layout menu item.
        if (PreferencesHelper.getBoolean(PreferencesHelper.IS_GRID_NOTE, true)) {
            imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvList.setColorFilter(getResources().getColor(R.color.white));

        } else {
            imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvGrid.setColorFilter(getResources().getColor(R.color.white));
        }

    }

    @Override
    public void initControl() {
        super.initControl();
        mListNoteAdapter.setmItemClickListener(new ListNoteAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(Note note) {
                openDetailScreen(note);
                // Search is closed after navigation starts, which also empties the query text.
                if (mSearchViewComponent.isShown()) {
                    openOrCloseSearchView(false);
                }
            }

            @Override
            public void onLongClickListener(Note note) {
                // Selection mode cannot start while the search panel is visible.
                if (!mSearchViewComponent.isShown()) {
                    setStageToolbarDelete(true);
                    // The delete button is animated in and is set VISIBLE only when the animation
                    // ends.
                    YoYo.with(Techniques.ZoomIn)
                            .duration(300)
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                    mFloatButtonDelete.setVisibility(View.VISIBLE);
                                }
                            })
                            .playOn(mFloatButtonDelete);
                }
            }

            @Override
            public void onItemSelectListener(Integer item, boolean isSelect) {
                if (isSelect) {
                    // The flag is true while the position is not yet in the list, so a repeated
                    // select adds nothing: selecting position 3 twice leaves a single entry 3.
                    boolean isNew = true;
                    for (Integer integer : lstStatusItem) {
                        if (integer.equals(item)) {
                            isNew = false;
                            break;
                        }
                    }
                    if (isNew) {
                        lstStatusItem.add(item);
                    }
                } else {
                    // Because item is an Integer, this removes the value rather than the index:
                    // item 3 removes the entry equal to 3, not the fourth element.
                    lstStatusItem.remove(item);

                }
                // The value is used as an adapter position, so only that one card is redrawn with
                // its new selection state.
                mListNoteAdapter.notifyItemChanged(item);
            }
        });

        // onBackPress returns false after closing selection or search mode, and true when neither
        // was open.
        setOnBackPressListener(this::onBackPress);

        menuItemSearch.setOnClickListener(view -> {
            openOrCloseSearchView(true);
        });
        // Does the same as a long press on a note, including the check that search is not shown.
        menuItemDelete.setOnClickListener(view -> {
            if (!mSearchViewComponent.isShown()) {
                setStageToolbarDelete(true);
                YoYo.with(Techniques.ZoomIn)
                        .duration(300)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                mFloatButtonDelete.setVisibility(View.VISIBLE);
                            }
                        })
                        .playOn(mFloatButtonDelete);
            }
        });

        mSearchViewComponent.setmSearchViewListener(new SearchViewComponent.SearchViewListener() {
            @Override
            public void onTextChangeListener(String newText) {
                // Runs the query through the adapter's Filter, which on Android publishes its
                // results asynchronously.
                mListNoteAdapter.getFilter().filter(newText);
            }

            @Override
            public void onCloseSearchView() {
                openOrCloseSearchView(false);
            }
        });

    }

    private void showDialogConfirmDelete() {
        new NewConfirmDeleteDialog.Builder()
                .setContent(getResources().getString(R.string.text_confirm_delete_note_new))
                .setOnClickListener(new NewConfirmDeleteDialog.Builder.OnClickDialog() {
                    @Override
                    public void onOK() {
                        // Pressing OK with nothing selected only shows a toast and deletes
                        // nothing.
                        if (lstStatusItem.isEmpty()) {
                            toast(getString(R.string.must_select_one_item));
                        } else {
                            List<Long> lstId = new ArrayList<>();
                            for (Integer integer : lstStatusItem) {
                                // Each position indexes the adapter list as it is when OK is
                                // pressed. For example, positions [0, 2] give the ids of the first
                                // and third notes shown.
                                lstId.add(mListNoteAdapter.getLstData().get(integer).id);
                            }
                            // The delete runs on the io scheduler and reports back on the main
                            // thread. It is added to compositeDisposable so it can be disposed
                            // together with the fragment.
                            compositeDisposable.add(mNoteViewModel.deleteNote(lstId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            () -> {
                                                toast(getString(R.string.delete_success));
                                                setStageToolbarDelete(false);
                                            }
                                    )
                            );
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .build(getActivity()).show();
    }

    @OnClick({R.id.fab_creat_note, R.id.im_back_search, R.id.imv_grid, R.id.imv_list, R.id.fab_confirm_delete})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.fab_creat_note:
                // Passing null opens the detail screen without a note, as a new one.
                openDetailScreen(null);
                break;
            case R.id.im_back_search:
                openOrCloseSearchView(false);
                // The search back button closes both search mode and selection mode.
                setStageToolbarDelete(false);
                break;
            case R.id.imv_grid:
                // The preference is written before the layout changes, so the choice survives
                // restarts.
                PreferencesHelper.putBoolean(PreferencesHelper.IS_GRID_NOTE, true);
                setLayoutManagerRcv(true);
                imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
                imvList.setColorFilter(getResources().getColor(R.color.color_828282));

                break;
            case R.id.imv_list:
                PreferencesHelper.putBoolean(PreferencesHelper.IS_GRID_NOTE, false);
                setLayoutManagerRcv(false);
                imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
                imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));
                break;
            case R.id.fab_confirm_delete:
                // This case falls through into default, which only breaks, so nothing else
                // happens.
                showDialogConfirmDelete();
            default:
                break;

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Takes effect because initView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_main_note, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_layout_manager:
                // Toggles the stored flag, the layout and the highlighted grid or list icon, as
                // the icons' own clicks do.
                if (PreferencesHelper.getBoolean(PreferencesHelper.IS_GRID_NOTE, true)) {
                    PreferencesHelper.putBoolean(PreferencesHelper.IS_GRID_NOTE, false);
                    setLayoutManagerRcv(false);
                    imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
                    imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));
                } else {
                    PreferencesHelper.putBoolean(PreferencesHelper.IS_GRID_NOTE, true);
                    setLayoutManagerRcv(true);
                    imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
                    imvList.setColorFilter(getResources().getColor(R.color.color_828282));
                }

                break;
            case R.id.action_search:
                openOrCloseSearchView(true);
                return true;
            case R.id.action_change_text:
                DialogChangeTextNote.getInstance(getActivity(), null).show();
                break;
            default:
                // Items not handled here go to the superclass, and its result is returned as is.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Opening search hides the activity toolbar, shows the back navigation icon, zooms the create
     * button out, passes the same flag to setStageDrawerLayout and shows the keyboard. Closing
     * does the reverse and empties the search text.
     */
    private void openOrCloseSearchView(boolean isShowSearchView) {
        mSearchViewComponent.setVisibility(isShowSearchView ? View.VISIBLE : View.GONE);
        showHideToolbarActivity(!isShowSearchView);
        setNavigationIcon(isShowSearchView ? R.drawable.ic_dark_menu_back : R.drawable.ic_dark_menu_base);
        YoYo.with(isShowSearchView ? Techniques.ZoomOut : Techniques.ZoomIn).duration(300).playOn(mFloatButton);
        setStageDrawerLayout(isShowSearchView);
        if (isShowSearchView) {
            Toolbox.showSoftKeyboard(getActivity());
        } else {
            mSearchViewComponent.setEdtSearch("");
        }
    }

    private void setLayoutManagerRcv(boolean checked) {
        // A new manager is built on each call; the grid uses two vertical spans.
        RecyclerView.LayoutManager layoutManager = null;
        if (checked) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
        }
        rcvNote.setLayoutManager(layoutManager);
        // A full rebind makes every card redraw under the new layout manager.
        mListNoteAdapter.notifyDataSetChanged();
    }

    private void sortListNote() {
        // Sorts the adapter's list in place, newest first, because n2 is compared to n1. The key
        // is dateUpdate, or id when dateUpdate is 0. Example: A (id 5, dateUpdate 0) and B (id 3,
        // dateUpdate 100) get keys 5 and 100, so B comes first. Long.compare avoids the overflow
        // that subtraction could cause.
        Collections.sort(mListNoteAdapter.getLstData(), (o1, o2) -> {
            long n1 = o1.id;
            long n2 = o2.id;
            if (!mNoteViewModel.isSortTimeCreate()) {
                n1 = o1.dateUpdate == 0 ? o1.id : o1.dateUpdate;
                n2 = o2.dateUpdate == 0 ? o2.id : o2.dateUpdate;
            }
            return Long.compare(n2, n1);
        });
        mListNoteAdapter.notifyDataSetChanged();
    }

    /**
     * Turning selection mode on swaps the activity toolbar for mToolbar, lets the adapter select,
     * and clears old positions. Turning it off reverses this but leaves lstStatusItem as it is
     * until the next entry.
     */
    private void setStageToolbarDelete(boolean canShow) {
        showHideToolbarActivity(!canShow);
        mToolbar.setVisibility(canShow ? View.VISIBLE : View.GONE);
        setStageDrawerLayout(canShow);
        mListNoteAdapter.setCanSelect(canShow);
        mListNoteAdapter.notifyDataSetChanged();

        if (canShow) {
            // Clearing on entry keeps stale positions from an earlier session out of the next
            // delete.
            lstStatusItem.clear();
            YoYo.with(Techniques.ZoomOut)
                    .duration(300)
                    .playOn(mFloatButton);
        } else {
            // The delete button is animated out, and then set GONE, only if it is currently shown.
            if (mFloatButtonDelete.isShown()) {
                YoYo.with(Techniques.ZoomOut)
                        .duration(300)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                mFloatButtonDelete.setVisibility(View.GONE);
                            }
                        })
                        .playOn(mFloatButtonDelete);
            }
            YoYo.with(Techniques.ZoomIn)
                    .duration(300)
                    .playOn(mFloatButton);
        }

    }

    private void openDetailScreen(Note mNote) {
        Bundle bundle = new Bundle();
        if (mNote != null) {
            bundle.putSerializable(NoteDetailFragment.NOTE_DATA, mNote);
        }
        // Needs a live view, since getView is null once the view is destroyed.
        Navigation.findNavController(getView())
                .navigate(R.id.action_nav_note_to_note_detail, bundle);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_note;
    }


    @Override
    public boolean onBackPress() {
        // Selection mode is checked before search, so one press closes only one of them.
        if (mToolbar.isShown()) {
            setStageToolbarDelete(false);
            setStageDrawerLayout(false);
            return false;
        } else if (mSearchViewComponent.isShown()) {

            openOrCloseSearchView(false);
            return false;
        } else {
            return true;
        }
    }
}
