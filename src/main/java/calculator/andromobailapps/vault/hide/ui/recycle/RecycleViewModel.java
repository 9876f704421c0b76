/*
 * Loads the trash folder's contents and exposes them to a screen as LiveData, along with a loading
 * flag. getAllFilesTrash chains the repository's folder listing into its per-file mapping on a
 * computation thread and then posts the resulting list. onCleared drops any load that is still
 * pending.
 */
package calculator.andromobailapps.vault.hide.ui.recycle;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.ui.recycle.repository.TrashRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RecycleViewModel extends AndroidViewModel {

    /**
     * Holds each load started by getAllFilesTrash so that onCleared can cancel it when the view
     * model is cleared.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private MutableLiveData<List<FileVault>> mFilesTrash;

    private MutableLiveData<Boolean> isLoading;

    private TrashRepository trashRepository;


    public RecycleViewModel(Application application) {
        super(application);
        trashRepository = new TrashRepository(application);
        isLoading = new MutableLiveData<>();
        mFilesTrash = new MutableLiveData<>();
    }

    public LiveData<List<FileVault>> getFilesTrash() {
        return mFilesTrash;
    }

    public LiveData<Boolean> checkLoading() {
        return isLoading;
    }

    /**
     * Each call starts a new load and adds it to the disposable. Loading is posted true on
     * subscribe and false in doFinally, which runs after success, error or disposal.
     */
    public void getAllFilesTrash() {
        // postValue is used rather than setValue because doOnSubscribe runs on whatever thread
        // subscribes, which need not be the main thread.
        compositeDisposable.add(trashRepository.getAllFilesInTrash()
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .flatMap(trashRepository::mapFiles)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(res -> mFilesTrash.postValue(res)));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }

}
