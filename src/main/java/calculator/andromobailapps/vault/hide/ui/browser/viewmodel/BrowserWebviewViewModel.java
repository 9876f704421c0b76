/*
 * Tracks the browser entry for the page being shown, and lets an entry be looked up by URL or
 * saved as a bookmark. setBrowserModel writes the entry both to a plain field and to LiveData.
 * insertBookmark reads only the LiveData, so a value set directly on the returned MutableLiveData
 * is what gets saved, even if it differs from the field.
 */
package calculator.andromobailapps.vault.hide.ui.browser.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.List;

public class BrowserWebviewViewModel extends ViewModel {
    private DataSource mDataSource;
    public BrowserWebviewViewModel() {
        this.mDataSource=Injection.providerNoteDataSource();
    }
    private BrowserModel browserModel;
    private MutableLiveData<BrowserModel> browserModelCurrent= new MutableLiveData<>();

    public BrowserModel getBrowserModel() {
        return browserModel;
    }

    /**
     * Stores and publishes the model right away; call it on the main thread.
     */
    public void setBrowserModel(BrowserModel browserModel) {
        this.browserModel = browserModel;
        browserModelCurrent.setValue(browserModel);
    }

    public MutableLiveData<BrowserModel> getBrowserModelCurrent() {
        return browserModelCurrent;
    }

    /**
     * A Maybe yields at most one entry, so callers must handle completion without a value.
     */
    public Maybe<BrowserModel> getBrowserByUrl(String url){
        return mDataSource.getBrowserForUrl(url);
    }

    /**
     * Saves whatever LiveData holds at call time: the model last set for the shown page.
     */
    public Completable insertBookmark(){
        List<BrowserModel> browserModelList=new ArrayList<>();
        // Before any setBrowserModel this adds null, since the LiveData starts with no value.
        browserModelList.add(browserModelCurrent.getValue());
        return mDataSource.insertBrowser(browserModelList);
    }
}
