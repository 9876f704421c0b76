/*
 * Declares the storage operations the app uses for notes, saved browser entries, one calculator
 * result and one question. List reads come back as LiveData, so observers are told when the stored
 * rows change. Writes return a Completable, and single-row lookups return a Maybe, which can
 * finish without a value. @CheckReturnValue flags any caller that drops the returned Completable
 * or Maybe.
 */
package calculator.andromobailapps.vault.hide.database.datasource;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;
import calculator.andromobailapps.vault.hide.database.entity.Note;
import calculator.andromobailapps.vault.hide.database.entity.Question;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;

import io.reactivex.rxjava3.annotations.CheckReturnValue;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * Callers depend on this contract; DataSourceImp fulfils it by passing each call to the DAO.
 */
public interface DataSource {
    //note//
    @NonNull
    LiveData<List<Note>> getListNote();

    /**
     * Removes every note whose id is in listId.
     */
    @NonNull
    @CheckReturnValue
    Completable deleteNote(List<Long> listId);

    @NonNull
    @CheckReturnValue
    Completable insertNote(Note note);


    //browser Model//
    LiveData<List<BrowserModel>> getListBrowser();

    /**
     * Takes a list, so several browser entries can be stored in one call.
     */
    @NonNull
    @CheckReturnValue
    Completable insertBrowser(List<BrowserModel> browserModel);

    @NonNull
    @CheckReturnValue
    Completable deleteBrowser(BrowserModel browserModel);

    /**
     * Looks up one entry by its baseUrl, which is the BrowserModel primary key.
     */
    @NonNull
    @CheckReturnValue
    Maybe<BrowserModel> getBrowserForUrl(String baseUrl);

    //Result Calculator//

    @NonNull
    @CheckReturnValue
    Completable insertResultCalculator(ResultCalculator resultCalculator);

    /**
     * Takes no key, because the implementation always reads the row with id
     * ResultCalculator.ID_FINAL.
     */
    @NonNull
    @CheckReturnValue
    Maybe<ResultCalculator> getResultCalculator();

    @NonNull
    @CheckReturnValue
    Completable insertQuestion(Question question);

    /**
     * Like getResultCalculator, takes no key, because the implementation supplies the fixed id.
     */
    @NonNull
    @CheckReturnValue
    Maybe<Question> getQuestion();
}
