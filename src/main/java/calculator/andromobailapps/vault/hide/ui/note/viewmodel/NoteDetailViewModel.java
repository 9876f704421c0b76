/*
 * Holds the title and content being edited for one note and saves them through the note data
 * source as a Completable. A caller either starts empty or passes an existing note to setmNote,
 * updates the text with setDataNote, then subscribes to insertNote.
 */
package calculator.andromobailapps.vault.hide.ui.note.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.Note;

import io.reactivex.rxjava3.core.Completable;

public class NoteDetailViewModel extends ViewModel {
    private String title;
    private String content;
    private DataSource mDataSource;
    private Note mNote;
    private boolean isUpdate;
    public NoteDetailViewModel() {
        this.content = "";
        this.title = "";
        this.mDataSource = Injection.providerNoteDataSource();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }


    public Note getmNote() {
        return mNote;
    }

    /**
     * A non-null note marks the session as an update and copies only its non-empty title and
     * content. Null clears the note but leaves the text and the flag unchanged.
     */
    public void setmNote(Note mNote) {
        this.mNote = mNote;
        if (mNote!= null){
            isUpdate = true;
            if(!TextUtils.isEmpty(mNote.title))
            this.title = mNote.title;
            if(!TextUtils.isEmpty(mNote.content))
            this.content = mNote.content;
        }
    }

    public void setDataNote(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public Completable insertNote(){
        if(mNote == null){
            mNote = new Note(title,content);
            isUpdate = false;
        }else {
            mNote.title = title;
            mNote.content = content;
            // isUpdate is true only after setmNote. A note created by an earlier insertNote call
            // is reused on the next save but gets no dateUpdate.
            if(isUpdate){
                mNote.dateUpdate = System.currentTimeMillis();
            }
        }
        return mDataSource.insertNote(mNote);
    }
}
