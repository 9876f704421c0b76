/*
 * Fulfils DataSource by passing every call straight to the DAO it was built with and returning the
 * DAO's LiveData, Completable or Maybe unchanged. The only value it adds itself is the key for the
 * two single-record reads: both getResultCalculator and getQuestion pass ResultCalculator.ID_FINAL
 * (1). No threading, caching or error handling happens here, so what the returned objects do is
 * decided by the DAO and by whoever subscribes or observes.
 */
package calculator.andromobailapps.vault.hide.database.datasource;

import androidx.lifecycle.LiveData;

import calculator.andromobailapps.vault.hide.database.dao.DaoInterface;
import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;
import calculator.andromobailapps.vault.hide.database.entity.Note;
import calculator.andromobailapps.vault.hide.database.entity.Question;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

public class DataSourceImp implements DataSource {

    /**
     * Every method depends on this field, so the constructor argument must be non-null or each
     * call throws NullPointerException.
     */
    private DaoInterface mDaoInterface;

    public DataSourceImp(DaoInterface daoInterface) {
        this.mDaoInterface = daoInterface;
    }

    @Override
    public LiveData<List<Note>> getListNote() {
        return mDaoInterface.getListNote();
    }

    @Override
    public Completable deleteNote(List<Long> listId) {
        return mDaoInterface.deleteNote(listId);
    }

    @Override
    public Completable insertNote(Note note) {
        return mDaoInterface.insertNote(note);
    }

    @Override
    public LiveData<List<BrowserModel>> getListBrowser() {
        return mDaoInterface.getListBrowser();
    }

    @Override
    public Completable insertBrowser(List<BrowserModel> browserModel) {
        return mDaoInterface.insertBrowser(browserModel);
    }

    @Override
    public Completable deleteBrowser(BrowserModel browserModel) {
        return mDaoInterface.deleteBrowser(browserModel);
    }

    @Override
    public Maybe<BrowserModel> getBrowserForUrl(String baseUrl) {
        return mDaoInterface.getBrowserForUrl(baseUrl);
    }

    @Override
    public Completable insertResultCalculator(ResultCalculator resultCalculator) {
        return mDaoInterface.insertResultCalculator(resultCalculator);
    }

    /**
     * Always asks for the row with key 1, because ResultCalculator instances default to that id.
     */
    @Override
    public Maybe<ResultCalculator> getResultCalculator() {
        return mDaoInterface.getResultCalculator(ResultCalculator.ID_FINAL);
    }

    @Override
    public Completable insertQuestion(Question question) {
        return mDaoInterface.insertQuestion(question);
    }

    /**
     * Uses the same key 1 as the calculator result, so the question is read from its own row with
     * id 1.
     */
    @Override
    public Maybe<Question> getQuestion() {
        return mDaoInterface.getQuestion(ResultCalculator.ID_FINAL);
    }
}
