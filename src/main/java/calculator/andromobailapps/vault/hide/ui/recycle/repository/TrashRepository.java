/*
 * Reads the trash folder and turns its files into FileVault entries, deleting files that are past
 * a 60-day age. getAllFilesInTrash yields the raw File array. mapFiles takes that array, builds
 * the list and, as a side effect, removes expired files from disk.
 */
package calculator.andromobailapps.vault.hide.ui.recycle.repository;

import android.content.Context;

import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrashRepository {

    /**
     * Passed to the video duration lookup for each file.
     */
    private Context context;

    public TrashRepository(Context context){
        this.context=context;
    }

    /**
     * Emits an empty array instead of null when listFiles returns null, for example when the path
     * is not a readable directory, so mapFiles can always read the array length.
     */
    public Single<File[]> getAllFilesInTrash(){
        return Single.create(e->{
            File mFolderTrash = new File(Config.PATH_TRASH_FOLDER);
            File[] files = mFolderTrash.listFiles();
            if (files != null){
                e.onSuccess(files);
            } else {
                e.onSuccess(new File[0]);
            }
        });
    }


    /**
     * Walks the array from last to first, so the list comes out in the reverse of the array order.
     * Expired files are deleted from disk instead of being added.
     */
    public Single<List<FileVault>> mapFiles(File[]fileArr){
        return Single.create(e->{
            List<FileVault> mFileVaults = new ArrayList<>();
            for (int i = fileArr.length - 1; i >= 0; i--) {
                FileVault fileVault =new FileVault();
                fileVault.setPath(fileArr[i].getAbsolutePath());
                fileVault.setSize(fileArr[i].length());
                fileVault.setFileName(fileArr[i].getName());
                fileVault.setDuration(FileManager.getDurationVideoFile(context,fileArr[i]));
                fileVault.setMimeType(FileManager.getMimeType(fileArr[i].getAbsolutePath()));
                fileVault.setImageDefault(fileVault.imageDocumentDefault());
                fileVault.setLastModified(fileArr[i].lastModified());
                fileVault.setFileName(fileArr[i].getName());
                // Files kept in the trash for more than 60 days are deleted
                long dateDifference = 60L - ((new Date().getTime() - fileVault.getLastModified()) / 24 / 60 / 60 / 1000);
                // Integer division cuts the elapsed time to whole days. A file modified 61 days
                // ago gives 60 - 61 = -1 and is deleted, while one modified 60 days and 20 hours
                // ago gives 60 - 60 = 0 and is kept.
                if (dateDifference<0){
                    fileArr[i].delete();
                }else {
                    mFileVaults.add(fileVault);
                }

            }
            e.onSuccess(mFileVaults);
        });
    }

}
