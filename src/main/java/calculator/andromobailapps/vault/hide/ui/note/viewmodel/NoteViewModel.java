/*
 * Exposes the observable note list and a batch delete from the note data source. It also holds a
 * sort flag that this class only stores for the screen to read back.
 */
package calculator.andromobailapps.vault.hide.ui.note.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.Note;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

public class NoteViewModel extends ViewModel {
    private DataSource mDataSource;
    private boolean isSortTimeCreate;

    public NoteViewModel() {
        this.mDataSource = Injection.providerNoteDataSource();
    }

    public LiveData<List<Note>> getListNote() {
        return mDataSource.getListNote();
    }

    public boolean isSortTimeCreate() {
        return isSortTimeCreate;
    }

    public void setSortTimeCreate(boolean sortTimeCreate) {
        isSortTimeCreate = sortTimeCreate;
    }

    /**
     * Deletes every note whose id is in the list as one Completable. Nothing runs until it is
     * subscribed.
     */
    public Completable deleteNote(List<Long> ids){
        return mDataSource.deleteNote(ids);
    }
}
