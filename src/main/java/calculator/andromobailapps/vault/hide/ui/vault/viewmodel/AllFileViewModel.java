/*
 * Reads one directory into FileModel entries for a file browser and posts them through LiveData,
 * next to a selection flag and a current path that callers set. Entries get size, date, child
 * count and an optional thumbnail. Hidden ones are dropped unless a preference allows them, and a
 * parent-folder entry goes first. The static getAllFileWithUrl walks a tree recursively without
 * touching any LiveData.
 */
package calculator.andromobailapps.vault.hide.ui.vault.viewmodel;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calculator.andromobailapps.vault.hide.App;
import calculator.andromobailapps.vault.hide.model.FileModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllFileViewModel extends ViewModel {
    private MutableLiveData<Boolean> isSelectFile = new MutableLiveData<>(false);
    private MutableLiveData<List<FileModel>> lstFile = new MutableLiveData<>();
    private MutableLiveData<String> url = new MutableLiveData<>();

    public MutableLiveData<Boolean> getIsSelectFile() {
        return isSelectFile;
    }

    public void setIsSelectFile(boolean isSelect) {
        this.isSelectFile.postValue(isSelect);
    }

    public MutableLiveData<String> getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url.postValue(url);
    }

    public MutableLiveData<List<FileModel>> getLstFile() {
        return this.lstFile;
    }

    /**
     * Does the disk reads and one MediaStore query per entry on the caller's thread; only the
     * final list goes through postValue. A missing or unreadable directory yields just the parent
     * entry, or an empty list at the storage root.
     */
    public void getListFileWithUrl(String url) {
        List<FileModel> result = new ArrayList<>();
        File dir = new File(url);
        if (dir.exists() && dir.listFiles() != null) {
            for (File file : dir.listFiles()) {
                FileModel item = new FileModel();
                item.path = file.getPath();
                item.fileName = file.getName();
                item.fileSize = file.length();
                item.timeCreate = file.lastModified();
                item.isFolder = file.isDirectory();

                if(file.isDirectory()) {
                    File folder = new File(item.path);
                    if(folder.exists() && folder.listFiles() != null) {
                        // Counts direct children only, hidden ones included; the count stays at
                        // its default when the folder cannot be listed.
                        item.numberFileChild = folder.listFiles().length;
                    }
                }

                // uriThumbnail
                Cursor cursor = MediaStore.Images.Thumbnails.queryMiniThumbnails(App.getInstance().getContentResolver(), Uri.parse(url), MediaStore.Images.Thumbnails.MINI_KIND, null);
                // Only the first row is read, and the cursor is closed whether it had rows or not.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    item.uriThumbnail = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                }
                if (cursor != null) cursor.close();

                // The preference defaults to false, so hidden entries (names starting with a dot)
                // stay out unless it is enabled.
                if(PreferencesHelper.getBoolean("show file hidden", false)) {
                    result.add(item);
                }
                else {
                    if(!file.isHidden())
                        result.add(item);
                }
            }
        }

        // sort
        Collections.sort(result, FileNameComparator.INSTANCE);

        // Sorting happens before this insert, so the parent entry stays at index 0; at the
        // internal storage root no parent entry is added.
        if (!url.equals(Config.PATH_INTERNAL_STORAGE)) {
            File parent = dir.getParentFile();
            if (parent != null && parent.exists())
                result.add(0, new FileModel(parent.getName(), parent.getPath(), true));
        }

        this.lstFile.postValue(result);
    }

    /**
     * Depth-first: folders are replaced by their contents, so only file paths come back, in
     * listFiles order. A plain file path returns itself, a missing path returns an empty list, and
     * a folder whose listing fails is added as its own path.
     */
    public static List<String> getAllFileWithUrl(String path) {
        List<String> results = new ArrayList<>();
        File file = new File(path);
        if(file.exists()) {
            if(file.listFiles() != null) {
                for(File f : file.listFiles()) {
                    if(f.isDirectory()) {
                        results.addAll(getAllFileWithUrl(f.getPath()));
                    } else {
                        results.add(f.getPath());
                    }
                }
            } else {
                results.add(file.getPath());
            }
        }

        return results;
    }
}
