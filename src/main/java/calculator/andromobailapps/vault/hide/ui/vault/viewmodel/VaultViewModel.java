/*
 * Loads vault folders, vault files, and gallery, audio and document listings from VaultRepository
 * with RxJava, and posts each result to its own LiveData for the screens to observe. Every load
 * follows one pattern. Work starts on a background scheduler, isLoading goes true on subscribe and
 * false when the stream ends, and the subscription joins compositeDisposable so onCleared can drop
 * them all. getAllFiles needs setFolder to be called first, and createNewFolder runs synchronously
 * and reports through its own flag.
 */
package calculator.andromobailapps.vault.hide.ui.vault.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.vault.repository.VaultRepository;
import calculator.andromobailapps.vault.hide.utils.Config;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class VaultViewModel extends AndroidViewModel {
    /**
     * Holds every subscription started here so onCleared can end them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Application application;
    private MutableLiveData<List<Folder>> mFolders;
    private MutableLiveData<List<FileVault>> mFiles;
    /**
     * One flag is shared by all loads, so the first load to finish posts false even while another
     * is still running.
     */
    private MutableLiveData<Boolean> isLoading;
    private VaultRepository vaultRepository;
    private MutableLiveData<Boolean> checkCreateNewFolder;
    /**
     * The chosen vault folder; getAllFiles does nothing while it is null.
     */
    private Folder folder;

    private MutableLiveData<List<Folder>> mImageFolderGalleries;
    private MutableLiveData<List<FileVault>> mImagesGallery;
    private MutableLiveData<List<Folder>> mVideoFolderGalleries;
    private MutableLiveData<List<FileVault>> mVideosGallery;
    private MutableLiveData<List<FileVault>> mAudios;
    private MutableLiveData<List<FileVault>> mDocuments;

    /**
     * Every LiveData starts with no value, so observers receive nothing until the matching load
     * posts.
     */
    public VaultViewModel(Application application) {
        super(application);
        this.application = application;
        vaultRepository = new VaultRepository(application);
        isLoading = new MutableLiveData<>();

        mFolders = new MutableLiveData<>();
        mFiles = new MutableLiveData<>();
        mImageFolderGalleries = new MutableLiveData<>();
        mImagesGallery = new MutableLiveData<>();
        mVideoFolderGalleries = new MutableLiveData<>();
        mVideosGallery = new MutableLiveData<>();
        mAudios = new MutableLiveData<>();
        mDocuments = new MutableLiveData<>();

        checkCreateNewFolder = new MutableLiveData<>();
    }

    public Folder getFolder() {
        return folder;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    /**
     * Errors are swallowed, which leaves mFolders at its previous value; doFinally still posts
     * false after success, error or disposal.
     */
    public void getAllFolder() {
        compositeDisposable.add(vaultRepository.getAllFolder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(results -> mFolders.postValue(results), throwable -> {

                }));
    }

    /**
     * Runs on the computation scheduler rather than io. flatMap sits after observeOn, so mapFiles
     * is called on the main thread with the raw list, and only the mapped list reaches mFiles.
     */
    public void getAllFiles() {
        if (folder != null) {
            compositeDisposable.add(vaultRepository.getAllFilesInFolder(folder)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> isLoading.postValue(true))
                    .flatMap(results -> vaultRepository.mapFiles(results))
                    .doFinally(() -> isLoading.postValue(false))
                    .subscribe(results -> {
                        mFiles.postValue(results);
                    }, throwable -> {
                    })
            );
        }
    }

    /**
     * Runs synchronously on the caller's thread; false means a file or folder with that name
     * already exists or the folder could not be made.
     */
    public void createNewFolder(String name) {
        File hiddenFolder = new File(Config.PATH_HIDDEN_FOLDER);
        // mkdir makes a single level, so creation fails when the hidden folder itself is missing
        // or when name holds a path to a missing subfolder.
        File newFolder = new File(hiddenFolder, name);
        if (newFolder.exists()) {
            checkCreateNewFolder.postValue(false);
            return;
        }
        // The mkdir result is posted, so a failed creation posts false.
        checkCreateNewFolder.postValue(newFolder.mkdir());
    }

    /**
     * Errors leave mImageFolderGalleries at its last value, as in the other loads.
     */
    public void getAllFolderImageGallery() {
        compositeDisposable.add(vaultRepository.getAllFolderImageGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(results -> {
                    mImageFolderGalleries.postValue(results);
                }, throwable -> {
                }));
    }

    /**
     * Same as the image version but for video folders, posted to mVideoFolderGalleries.
     */
    public void getAllFolderVideoGallery() {
        compositeDisposable.add(vaultRepository.getAllFolderVideoGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(results -> {
                    mVideoFolderGalleries.postValue(results);
                }, throwable -> {
                }));
    }

    /**
     * name picks the image bucket to list; two quick calls run side by side, and whichever
     * finishes last sets mImagesGallery.
     */
    public void getImagesBucket(String name) {
        compositeDisposable.add(vaultRepository.getImagesBucket(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(results -> mImagesGallery.postValue(results), throwable -> {

                }));
    }

    /**
     * Video counterpart of getImagesBucket, with the same behaviour on mVideosGallery: whichever
     * call finishes last wins.
     */
    public void getVideosBucket(String name) {
        compositeDisposable.add(vaultRepository.getVideosBucket(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(results -> mVideosGallery.postValue(results), throwable -> {

                }));
    }

    public void getAllAudios() {
        compositeDisposable.add(vaultRepository.getAllAudios()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(results -> mAudios.postValue(results), throwable -> {

                })
        );
    }

    /**
     * Unlike the other loads, a failure here is logged at debug level with the error's localized
     * message.
     */
    public void getAllDocument() {
        compositeDisposable.add(vaultRepository.getAllDocuments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(results -> mDocuments.postValue(results), throwable -> {
                    Log.d("TAG", "accept: " + throwable.getLocalizedMessage());
                })
        );
    }

    /**
     * Getters hand out the fields typed as LiveData, so callers get no setter.
     */
    public LiveData<List<Folder>> getFolders() {
        return mFolders;
    }

    public LiveData<Boolean> getCheckNewFolder() {
        return checkCreateNewFolder;
    }

    public LiveData<List<FileVault>> getFiles() {
        return mFiles;
    }

    public LiveData<Boolean> checkLoading() {
        return isLoading;
    }

    public LiveData<List<Folder>> getVideoFolderGalleries() {
        return mVideoFolderGalleries;
    }

    public LiveData<List<Folder>> getImageFolderGalleries() {
        return mImageFolderGalleries;
    }

    public LiveData<List<FileVault>> getImagesGallery() {
        return mImagesGallery;
    }

    public LiveData<List<FileVault>> getVideosGallery() {
        return mVideosGallery;
    }

    public LiveData<List<FileVault>> getAudios() {
        return mAudios;
    }

    public LiveData<List<FileVault>> getDocuments() {
        return mDocuments;
    }

    /**
     * clear disposes every held subscription so no result is posted after the ViewModel ends, and
     * doFinally then posts false to isLoading; unlike dispose, it leaves the container usable.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
