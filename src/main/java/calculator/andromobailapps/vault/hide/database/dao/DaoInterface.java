/*
 * Room DAO in which list reads return LiveData that emits again whenever the table changes. Writes
 * are Completables, and single-row reads are Maybes that complete empty when no row matches.
 * Inserts use REPLACE, so a row with an existing primary key overwrites the old one; this is how
 * the single PIN row and question row get updated.
 */
package calculator.andromobailapps.vault.hide.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;
import calculator.andromobailapps.vault.hide.database.entity.Note;
import calculator.andromobailapps.vault.hide.database.entity.Question;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

@Dao
public interface DaoInterface {
    /**
     * Newest notes come first, because a Note's id is its creation time in milliseconds.
     */
    @Query("SELECT * FROM Note ORDER BY id DESC")
    LiveData<List<Note>> getListNote();

    /**
     * An empty id list deletes nothing.
     */
    @Query("DELETE FROM Note WHERE id IN (:listId)")
    Completable deleteNote(List<Long> listId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertNote(Note note);

    @Query("SELECT * FROM BrowserModel")
    LiveData<List<BrowserModel>> getListBrowser();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertBrowser(List<BrowserModel> browserModel);

    @Delete
    Completable deleteBrowser(BrowserModel browserModel);

    /**
     * The Maybe completes empty when no bookmark has exactly this baseUrl.
     */
    @Query("SELECT * FROM BrowserModel WHERE baseUrl = :baseUrl")
    Maybe<BrowserModel> getBrowserForUrl(String baseUrl);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertResultCalculator(ResultCalculator resultCalculator);

    /**
     * An empty completion here means no PIN is stored; CalculatorActivity.loadPin uses this to ask
     * for a new PIN.
     */
    @Query("SELECT * FROM ResultCalculator WHERE id = :id")
    Maybe<ResultCalculator> getResultCalculator(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertQuestion(Question question);

    @Query("SELECT * FROM Question WHERE id = :id")
    Maybe<Question> getQuestion(int id);
}
