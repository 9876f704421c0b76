/*
 * Edits one note and saves it through an activity-scoped NoteDetailViewModel. initData reads an
 * optional Note from the arguments, hands it to the view model and fills in the title, content,
 * character count and creation time. initView applies the stored text size and line spacing. Save
 * requires a non-empty title and content, runs the insert on the io scheduler and goes back once
 * it completes. The host must be ActivityMain, because the drawer state is set through a cast in
 * initView and reset in onDestroy.
 */
package calculator.andromobailapps.vault.hide.ui.note;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.entity.Note;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.note.viewmodel.NoteDetailViewModel;
import calculator.andromobailapps.vault.hide.utils.DateUtils;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import com.rengwuxian.materialedittext.MaterialEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;

public class NoteDetailFragment extends BaseFragment {

    /**
     * Argument key for a Serializable Note; without it the screen starts empty as a new note.
     */
    public static String NOTE_DATA = "note data";

    @BindView(R.id.edt_content)
    MaterialEditText edtContent;

    @BindView(R.id.edt_title)
    MaterialEditText edtTitle;

    private NoteDetailViewModel noteDetailViewModel;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_time_create)
    TextView tvTimeCreate;

    @Override
    public void initViewModel() {
        // Scoped to the activity rather than the fragment, so the same instance, and the note it
        // holds, is shared with anything else in that activity that asks for this class.
        noteDetailViewModel = ViewModelProviders.of(getActivity()).get(NoteDetailViewModel.class);
    }

    @Override
    public void initView() {
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setTitleToolbarCenter(getString(R.string.new_note));
        ((ActivityMain) getActivity()).setStageDrawerLayout(true);
        // Defaults of 15 and 10 apply when nothing is stored under these keys.
        int textSize = PreferencesHelper.getInt(PreferencesHelper.NOTE_TEXT_SIZE, 15);
        setTextSize(textSize);
        int lineSpace = PreferencesHelper.getInt(PreferencesHelper.NOTE_TEXT_LINE_SPACE, 10);
        setLineSpace(lineSpace);
    }

    @OnClick({R.id.fab_save})
    public void onClickSave() {
        if(validate()) {
            String title = edtTitle.getText().toString();
            // Title and content are handed to the view model before the insert below is built.
            noteDetailViewModel.setDataNote(title, edtContent.getText().toString());
            // The subscription is added to compositeDisposable so a pending insert is held with
            // the fragment's other work; backPress runs on the main thread after a successful
            // insert, and a failed one keeps the screen open with an error toast.
            compositeDisposable.add(
                    noteDetailViewModel.insertNote()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                backPress();
                            }, throwable -> toast(getString(R.string.error_save_note)))
            );

        }

    }

    private void setTextSize(int size) {
        edtTitle.setTextSize(size);
        edtContent.setTextSize(size);
        // The creation-time line is two units smaller: with the default 15 the fields use 15 and
        // the timestamp 13, read by TextView.setTextSize(float) as scaled pixels.
        tvTimeCreate.setTextSize(size - 2);
    }

    private void setLineSpace(int lineSpace) {
        // The value is extra spacing in pixels with a multiplier of 1, so the default 10 adds 10
        // px between lines.
        edtTitle.setLineSpacing(lineSpace, 1);
        edtContent.setLineSpacing(lineSpace, 1);
        tvTimeCreate.setLineSpacing(lineSpace, 1);
    }

    @Override
    public void initData() {
        Note note = null;
        if (getArguments() != null) {
            note = (Note) getArguments().getSerializable(NOTE_DATA);
        }
        // Called with null as well, so the activity-scoped view model is always told which note,
        // if any, this screen shows.
        noteDetailViewModel.setmNote(note);
        // The count starts at 0 and is set only in initData: content "hello" shows 5.
        tvCount.setText(getResources().getString(R.string.count, 0));
        if (note != null) {
            if (!TextUtils.isEmpty(note.title)) {
                edtTitle.setText(note.title);
            }
            if (!TextUtils.isEmpty(note.content)) {
                edtContent.setText(note.content);
                tvCount.setText(getString(R.string.count, note.content.length()));
            }
            // note.id is treated as a timestamp in epoch milliseconds; for a new note this line
            // keeps its layout visibility and is shown only when a note was passed.
            tvTimeCreate.setText(getString(R.string.created_at, DateUtils.getStampByDate(new Date(note.id), "yyyy.MM.dd HH:mm")));
            tvTimeCreate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_note_detail;
    }

    @Override
    public void initControl() {
        super.initControl();
        // Neither watcher acts on the text, so tvCount keeps the value set in initData while the
        // user types.
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * An empty title or empty content shows its error toast and returns false, so nothing is
     * saved.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(edtTitle.getText().toString())) {
            toast(getString(R.string.error_title_note));
            return false;
        } else if (!TextUtils.isEmpty(edtContent.getText().toString())) {
            return true;
        } else {
            toast(getString(R.string.error_title_content));
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // After the superclass teardown, the drawer stage set to true in initView is set back to
        // false, and the cast again requires the host to be ActivityMain.
        super.onDestroy();
        ((ActivityMain) getActivity()).setStageDrawerLayout(false);
    }
}
