/*
 * Gives the browser list screen access to stored browser entries through the data source from
 * Injection, plus an in-memory list that lives as long as the ViewModel. Saved entries arrive as
 * LiveData. Inserts and deletes come back as Completables that do nothing until subscribed.
 */
package calculator.andromobailapps.vault.hide.ui.browser.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

public class BrowserViewModel extends ViewModel {
    private DataSource mDataSource;

    private List<BrowserModel> lstData=new ArrayList<>();

    public BrowserViewModel() {
        this.mDataSource=Injection.providerNoteDataSource();
    }

    /**
     * Returns the same list every time, so all callers share it and can change it.
     */
    public List<BrowserModel> getLstData() {
        return lstData;
    }

    public LiveData<List<BrowserModel>> getListBrowser(){
        return mDataSource.getListBrowser();
    }

    public Completable insertBrowser(List<BrowserModel> browserModelList){
        return mDataSource.insertBrowser(browserModelList);
    }
    public Completable deleteBookmark(BrowserModel browserModel){
        return mDataSource.deleteBrowser(browserModel);
    }
}
