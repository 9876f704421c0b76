/*
 * Loads the vault's hidden folders and the device's media and documents into Folder and FileVault
 * models, mostly wrapped in RxJava Singles whose blocking disk and ContentResolver work runs only
 * when subscribed. For the vault, getAllFolder lists subfolders of Config.PATH_HIDDEN_FOLDER,
 * reuses mapFilesNonRx to pick each folder's header, then sorts with SortUtil. For the gallery, a
 * first MediaStore query collects distinct bucket ids and a second query per bucket fills in
 * title, header and count, while getImagesBucket and getVideosBucket list one bucket's items.
 * Documents come from a recursive walk of internal storage that skips the hidden folder.
 */
package calculator.andromobailapps.vault.hide.ui.vault.repository;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.SortUtil;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps no cache: each call re-reads the disk or MediaStore, so results reflect the state at
 * subscription time.
 */
public class VaultRepository {
    /**
     * Used by every MediaStore query here and by FileManager.getDurationVideoFile when mapping
     * vault files.
     */
    private Context context;

    public VaultRepository(Context context) {
        this.context = context;
    }

    /**
     * Emits exactly one sorted list. Any exception thrown inside the lambda, for example from file
     * access, reaches the subscriber through onError because Single.create catches it.
     */
    public Single<List<Folder>> getAllFolder() {
        return Single.create(emitter -> {
            File mainFolder = new File(Config.PATH_HIDDEN_FOLDER);
            File[] listFolder = mainFolder.listFiles();
            // When the hidden root can't be listed, an empty list is emitted.
            if (listFolder != null) {
                List<Folder> foldersList = new ArrayList<>();
                for (int i = 0; i < listFolder.length; i++) {
                    // Skip the app's internal bookkeeping folders
                    if (!listFolder[i].getName().equals("Trash") && !listFolder[i].getName().equals("old_path")
                            && !listFolder[i].getName().equals("Cover") && !listFolder[i].getName().equals("Sort")
                            && !listFolder[i].getName().equals("intruder_selfie")
                            && !listFolder[i].getName().equals("old_path_trash")
                    ) {
                        Log.d("oooooooooo","getAllFolder: " +listFolder[i].getName());
                        Folder folder = new Folder();
                        folder.setTitle(listFolder[i].getName());
                        // The position comes from FileManager's saved sort data, keyed by folder
                        // name, and not from the directory's listing order.
                        folder.setPos(FileManager.readSortFolder(listFolder[i].getName()));
                        File subFileFolder = new File(mainFolder, listFolder[i].getName());
                        // Entries whose listing returns null, such as a plain file in the hidden
                        // root or an unreadable folder, are dropped entirely, because
                        // foldersList.add sits inside this branch.
                        if (subFileFolder.listFiles() != null) {
                            // The result is already ordered by SortUtil.sort, so fileVaults.get(0)
                            // below is the first file in sorted order, not the first on disk.
                            // Mapping reads each file's duration, so a folder holding many files
                            // costs one probe per file.
                            List<FileVault> fileVaults = mapFilesNonRx(subFileFolder.listFiles());
                            // The count is the raw number of entries, so nested directories are
                            // counted too.
                            folder.setSize(Objects.requireNonNull(subFileFolder.listFiles()).length);
                            if (subFileFolder.listFiles().length != 0) {
                                FileVault fileVault = fileVaults.get(0);
                                // With no stored cover, the first file decides the header. A photo
                                // or video uses its own path, and anything else gets the drawable
                                // from imageDocumentDefault. With a stored cover, getCover also
                                // checks that the cover .txt file exists, and an empty result
                                // falls back to the same first-file rule. Example: folder "Trip"
                                // whose cover file holds "/x/a.jpg" gets "/x/a.jpg" as its header.
                                if (FileManager.readCover(folder.getTitle()).isEmpty()) {
                                    if (!fileVault.isVideo() && !fileVault.isPhoto()) {
                                        folder.setImageDefault(fileVault.imageDocumentDefault());
                                    } else {
                                        folder.setImageHeader(fileVault.getPath());
                                    }
                                } else {
                                    if (!getCover(folder.getTitle()).isEmpty()) {
                                        folder.setImageHeader(getCover(folder.getTitle()));
                                    } else {
                                        if (!fileVault.isVideo() && !fileVault.isPhoto()) {
                                            folder.setImageDefault(fileVault.imageDocumentDefault());
                                        } else {
                                            folder.setImageHeader(fileVault.getPath());
                                        }
                                    }
                                }
                            } else {
                                // An empty folder gets a placeholder chosen by its exact name:
                                // "Videos", "Files" and "Audios" have their own drawables, and
                                // every other name, including user-created folders, gets the
                                // picture cover. The drawable id goes through getURLForResource so
                                // it fits the same header field as file paths.
                                if (listFolder[i].getName().equals("Videos")) {
                                    folder.setImageHeader(FileManager.getURLForResource(R.drawable.ic_cover_video));
                                } else if (listFolder[i].getName().equals("Files")) {
                                    folder.setImageHeader(FileManager.getURLForResource(R.drawable.ic_cover_file));
                                } else if (listFolder[i].getName().equals("Audios")) {
                                    folder.setImageHeader(FileManager.getURLForResource(R.drawable.ic_audio));
                                } else {
                                    folder.setImageHeader(FileManager.getURLForResource(R.drawable.ic_cover_picture));
                                }
                            }
                            foldersList.add(folder);

                        }
                    }
                }
                // Sorting happens only after every folder is built, so the emitted order is
                // whatever SortUtil.sortFolder returns, not the listing order.
                List<Folder> listFolderSort = SortUtil.sortFolder(foldersList);
                emitter.onSuccess(listFolderSort);

            } else {
                emitter.onSuccess(new ArrayList<>());
            }

        });
    }

    /**
     * The title is used directly as the file name, so folder "Trip" is looked up as "Trip.txt" in
     * PATH_COVER_FOLDER. If that file is missing, the result is "" and getAllFolder falls back to
     * the first file.
     */
    public String getCover(String title) {
        File coverFile = new File(Config.PATH_COVER_FOLDER, title + ".txt");
        if (coverFile.exists()) {
            return FileManager.readCover(title);
        }
        return "";
    }

    /**
     * The path is built by joining the hidden root and the title with File.separator. The raw,
     * unsorted File array is emitted, or an empty array when the directory is missing or
     * unreadable, and mapFiles turns it into FileVault models.
     */
    public Single<File[]> getAllFilesInFolder(Folder folder) {
        return Single.create(emitter -> {
            File mainFolder = new File(Config.PATH_HIDDEN_FOLDER + File.separator + folder.getTitle());
            File[] allFilesInFolder = mainFolder.listFiles();
            if (allFilesInFolder != null) {
                emitter.onSuccess(allFilesInFolder);

            } else {
                emitter.onSuccess(new File[0]);
            }
        });
    }

    /**
     * Walks the array from the last index to the first, then passes the list to SortUtil.sort, so
     * the emitted order is the one that sort produces. A null array throws inside the lambda and
     * surfaces as onError.
     */
    public Single<List<FileVault>> mapFiles(File[] fileList) {
        return Single.create(emitter -> {
            List<FileVault> fileInFolderList = new ArrayList<>();
            for (int i = fileList.length - 1; i >= 0; i--) {
                FileVault fileVault = new FileVault();
                fileVault.setPath(fileList[i].getAbsolutePath());
                fileVault.setSize(fileList[i].length());
                fileVault.setFileName(fileList[i].getName());
                // Needs the context field, and probes every file, not only videos, so large
                // folders are slow to map.
                fileVault.setDuration(FileManager.getDurationVideoFile(context, fileList[i]));
                fileVault.setMimeType(FileManager.getMimeType(fileList[i].getAbsolutePath()));
                fileVault.setImageDefault(fileVault.imageDocumentDefault());
                fileVault.setLastModified(fileList[i].lastModified());
                fileVault.setFileName(fileList[i].getName());
                fileInFolderList.add(fileVault);

            }
            List<FileVault> listFolderSort = SortUtil.sort(fileInFolderList);
            emitter.onSuccess(listFolderSort);

        });
    }

    /**
     * A blocking twin of mapFiles with the same field mapping, used inside getAllFolder's own
     * Single. Any change to the mapping should also be made in mapFiles and getFileVault. A null
     * array throws a NullPointerException to the caller.
     */
    public List<FileVault> mapFilesNonRx(File[] fileList) {
        List<FileVault> fileInFolderList = new ArrayList<>();
        for (int i = fileList.length - 1; i >= 0; i--) {
            FileVault fileVault = new FileVault();
            fileVault.setPath(fileList[i].getAbsolutePath());
            fileVault.setSize(fileList[i].length());
            fileVault.setFileName(fileList[i].getName());
            fileVault.setDuration(FileManager.getDurationVideoFile(context, fileList[i]));
            fileVault.setMimeType(FileManager.getMimeType(fileList[i].getAbsolutePath()));
            fileVault.setImageDefault(fileVault.imageDocumentDefault());
            fileVault.setLastModified(fileList[i].lastModified());
            fileVault.setFileName(fileList[i].getName());
            fileInFolderList.add(fileVault);

        }
        return SortUtil.sort(fileInFolderList);
    }

    /**
     * The same per-file mapping as mapFiles for a single File, without sorting or Rx.
     */
    public FileVault getFileVault(File file) {
        FileVault fileVault = new FileVault();
        fileVault.setPath(file.getAbsolutePath());
        fileVault.setSize(file.length());
        fileVault.setFileName(file.getName());
        fileVault.setDuration(FileManager.getDurationVideoFile(context, file));
        fileVault.setMimeType(FileManager.getMimeType(file.getAbsolutePath()));
        fileVault.setImageDefault(fileVault.imageDocumentDefault());
        fileVault.setLastModified(file.lastModified());
        fileVault.setFileName(file.getName());
        return fileVault;
    }

    /**
     * The first pass reads only BUCKET_ID for every image. The bucketIds list removes duplicates,
     * so each bucket triggers exactly one getFirstImageGallery query. Example: images in buckets
     * A, A, B, A, B give two folders, A then B, in cursor order. List.contains is linear, so n
     * images across b buckets cost up to n times b comparisons.
     */
    public Single<List<Folder>> getAllFolderImageGallery() {

        return Single.create(emitter -> {
            List<Folder> foldersList = new ArrayList<>();
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.ImageColumns.BUCKET_ID};
            List<String> bucketIds = new ArrayList<>();
            Cursor imageCursor = context.getContentResolver().query(imageUri, projection, null, null, null);
            if (imageCursor != null) {
                while (imageCursor.moveToNext()) {
                    String bucketId = imageCursor.getString(imageCursor.getColumnIndex(projection[0]));
                    if (!bucketIds.contains(bucketId)) {
                        bucketIds.add(bucketId);
                        foldersList.add(getFirstImageGallery(bucketId));
                    }
                }
            }
            if (imageCursor != null) imageCursor.close();
            emitter.onSuccess(foldersList);
        });
    }

    /**
     * Rows are ordered by DATE_ADDED ascending and every row overwrites the header, so the header
     * ends as the path of the most recently added image. Example: images added at times 1, 2 and 3
     * give the path of the third as header and a size of 3. An empty cursor leaves title, header
     * and id unset with size 0, and a null cursor leaves size unset as well.
     */
    public Folder getFirstImageGallery(String bucketID) {
        Folder folder = new Folder();
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String projection[] = {MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };
        String requestSelection = MediaStore.Images.ImageColumns.BUCKET_ID + " =?";
        String[] selectionArgs = {bucketID};
        String sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED + " ASC";
        Cursor imageCursor = context.getContentResolver().query(imageUri, projection, requestSelection, selectionArgs, sortOrder);
        int countImage = 0;
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                String path = imageCursor.getString(imageCursor.getColumnIndex(projection[0]));
                String bucketName = imageCursor.getString(imageCursor.getColumnIndex(projection[1]));
                folder.setTitle(bucketName);
                folder.setImageHeader(path);
                folder.setId(bucketID);
                countImage++;

            }
            folder.setSize(countImage);
            imageCursor.close();
        }
        return folder;
    }

    /**
     * Mirrors getAllFolderImageGallery against the video collection, producing one Folder per
     * distinct video BUCKET_ID through getFirstVideoGallery.
     */
    public Single<List<Folder>> getAllFolderVideoGallery() {

        return Single.create(emitter -> {
            List<Folder> foldersList = new ArrayList<>();
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Video.VideoColumns.BUCKET_ID};
            List<String> bucketIds = new ArrayList<>();

            Cursor videoCursor = context.getContentResolver().query(videoUri, projection, null, null, null);
            if (videoCursor != null) {
                while (videoCursor.moveToNext()) {
                    String bucketId = videoCursor.getString(videoCursor.getColumnIndex(projection[0]));
                    if (!bucketIds.contains(bucketId)) {
                        bucketIds.add(bucketId);
                        foldersList.add(getFirstVideoGallery(bucketId));
                    }
                }
            }
            if (videoCursor != null) videoCursor.close();
            emitter.onSuccess(foldersList);
        });
    }

    /**
     * Same logic as getFirstImageGallery: ascending DATE_ADDED means the last row, the newest
     * video, ends up as the header, and size counts every matching row.
     */
    public Folder getFirstVideoGallery(String bucketID) {
        Folder folder = new Folder();
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String projection[] = {MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME
        };
        String requestSelection = MediaStore.Video.VideoColumns.BUCKET_ID + " =?";
        String[] selectionArgs = {bucketID};
        String sortOrder = MediaStore.Video.VideoColumns.DATE_ADDED + " ASC";
        Cursor videoCursor = context.getContentResolver().query(videoUri, projection, requestSelection, selectionArgs, sortOrder);
        int countVideo = 0;
        if (videoCursor != null) {
            while (videoCursor.moveToNext()) {
                String path = videoCursor.getString(videoCursor.getColumnIndex(projection[0]));
                String bucketName = videoCursor.getString(videoCursor.getColumnIndex(projection[1]));
                folder.setTitle(bucketName);
                folder.setImageHeader(path);
                folder.setId(bucketID);
                countVideo++;

            }
            folder.setSize(countVideo);
            videoCursor.close();
        }
        return folder;
    }

    /**
     * Newest images come first (DATE_ADDED DESC). Only path, mime type and name are filled, so
     * size, last-modified time and duration keep FileVault's defaults.
     */
    public Single<List<FileVault>> getImagesBucket(String bucketId) {
        return Single.create(emitter -> {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.MIME_TYPE};
            String requestSelection = MediaStore.Images.ImageColumns.BUCKET_ID + " =?";
            String[] selectionArgs = {bucketId};
            String sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";
            Cursor cursor = context.getContentResolver().query(uri, projection,
                    requestSelection, selectionArgs, sortOrder);
            List<FileVault> imagesVaultList = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(
                            cursor.getColumnIndex(projection[0]));
                    String fileName = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String mimeType = cursor.getString(cursor.getColumnIndex(projection[2]));
                    FileVault fileVault = new FileVault();
                    fileVault.setPath(path);
                    fileVault.setMimeType(mimeType);
                    fileVault.setFileName(fileName);
                    imagesVaultList.add(fileVault);

                }
                cursor.close();
            }
            emitter.onSuccess(imagesVaultList);
        });
    }

    /**
     * Newest videos come first. The duration is copied as the raw DURATION column string, in
     * milliseconds per MediaStore, and may be null when the provider has no value. Size and
     * last-modified time are not filled.
     */
    public Single<List<FileVault>> getVideosBucket(String bucketId) {
        return Single.create(emitter -> {
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION,
                    MediaStore.Video.VideoColumns.MIME_TYPE};
            String requestSelection = MediaStore.Video.VideoColumns.BUCKET_ID + " =?";
            String[] selectionArgs = {bucketId};
            String sortOrder = MediaStore.Video.VideoColumns.DATE_ADDED + " DESC";
            Cursor cursor = context.getContentResolver().query(uri, projection,
                    requestSelection, selectionArgs, sortOrder);
            List<FileVault> videoGalleryList = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(
                            cursor.getColumnIndex(projection[0]));
                    String fileName = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String duration = cursor.getString(cursor.getColumnIndex(projection[2]));
                    String mimeType = cursor.getString(cursor.getColumnIndex(projection[3]));
                    FileVault fileVault = new FileVault();
                    fileVault.setPath(path);
                    fileVault.setDuration(duration);
                    fileVault.setMimeType(mimeType);
                    fileVault.setFileName(fileName);
                    videoGalleryList.add(fileVault);

                }
                cursor.close();
            }
            emitter.onSuccess(videoGalleryList);
        });

    }


    /**
     * No selection or sort order is given, so every audio row comes back in the provider's default
     * order.
     */
    public Single<List<FileVault>> getAllAudios() {
        return Single.create((emitter) -> {
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.SIZE,
                    MediaStore.Audio.AudioColumns.DATE_ADDED};
            List<FileVault> listMusics = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String fileName = cursor.getString(cursor.getColumnIndex(projection[0]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String size = cursor.getString(cursor.getColumnIndex(projection[2]));
                    String lastUpdate = cursor.getString(cursor.getColumnIndex(projection[3]));

                    FileVault musicVault = new FileVault();
                    musicVault.setPath(path);
                    // DATE_ADDED is in seconds, while File.lastModified elsewhere is in
                    // milliseconds, so it is scaled to match the value mapFiles sets.
                    musicVault.setLastModified(Long.parseLong(lastUpdate) * 1000);
                    musicVault.setSize(Long.parseLong(size));
                    // Every audio gets the fixed ic_audio drawable instead of
                    // imageDocumentDefault, and no mime type is set.
                    musicVault.setImageDefault(R.drawable.ic_audio);
                    musicVault.setFileName(fileName);
                    listMusics.add(musicVault);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            emitter.onSuccess(listMusics);

        });
    }

    /**
     * Wraps a full recursive scan of Config.PATH_INTERNAL_STORAGE, so the time taken grows with
     * the size of the storage tree.
     */
    public Single<List<FileVault>> getAllDocuments() {
        return Single.create(emitter -> {
            emitter.onSuccess(getAllDocumentInStorage(Config.PATH_INTERNAL_STORAGE));
        });
    }

    /**
     * Depth-first recursion: each directory's documents are added at the point where it appears
     * among its siblings, and sibling order is whatever listFiles returns. The result is not
     * sorted.
     */
    public List<FileVault> getAllDocumentInStorage(String path) {
        List<FileVault> listFiles = new ArrayList<>();
        File file = new File(path);
        File[] filesInFolder = file.listFiles();
        // A missing path also makes listFiles return null, so a missing or unreadable directory
        // gives an empty list instead of an error.
        if (file.exists() && filesInFolder != null) {
            for (File fileInFolder : filesInFolder) {
                // This is a substring match on the absolute path, so the hidden folder, everything
                // under it, and any path that merely contains that string are all skipped.
                if (!fileInFolder.getAbsolutePath().contains(Config.PATH_HIDDEN_FOLDER)) {
                    if (fileInFolder.isDirectory()) {
                        listFiles.addAll(getAllDocumentInStorage(fileInFolder.getPath()));
                    } else if (FileManager.isDocumentFile(fileInFolder.getAbsolutePath())) {
                        FileVault item = new FileVault();
                        item.setPath(fileInFolder.getPath());
                        item.setFileName(fileInFolder.getName());
                        item.setSize(fileInFolder.length());
                        item.setLastModified(fileInFolder.lastModified());
                        item.setMimeType(FileManager.getMimeType(fileInFolder.getPath()));
                        item.setImageDefault(item.imageDocumentDefault());
                        listFiles.add(item);
                    }
                }
            }
        }
        return listFiles;
    }

}
