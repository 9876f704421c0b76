package calculator.andromobailapps.vault.hide.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import calculator.andromobailapps.vault.hide.App;
import calculator.andromobailapps.vault.hide.model.Folder;

import io.reactivex.rxjava3.core.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Moves files in and out of the vault and keeps the small text records beside them: the
 * original path of each hidden file (old_path), the vault path of each trashed file
 * (old_path_trash), folder covers (Cover) and folder order (Sort), one "<name>.txt" per entry.
 */
public class FileManager {
    private static final String PATH_OLD_PATH_TRASH_FOLDER = Config.PATH_HIDDEN_FOLDER + File.separator + "old_path_trash";
    private static final String PATH_SORT_FOLDER = Config.PATH_HIDDEN_FOLDER + File.separator + "Sort";
    private static final String[] DOCUMENT_EXTENSIONS = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt", ".zip", ".rar"};

    private Context context;

    public FileManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Moves each File into destDir and emits (files done, file count) after each one. The path a
     * file had outside the vault is recorded for unhiding; a file moved between vault folders
     * keeps its first record. totalBytes is not needed, progress counts files.
     */
    public Observable<Pair<Integer, Integer>> moveFiles(long totalBytes, List<?> files, File destDir) {
        return Observable.create(emitter -> {
            destDir.mkdirs();
            List<String> scan = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                File file = (File) files.get(i);
                if (!isInVault(file)) {
                    writeText(new File(Config.PATH_OLD_PATH_FOLDER, file.getName() + ".txt"), file.getAbsolutePath());
                    scan.add(file.getAbsolutePath());
                }
                move(file, new File(destDir, file.getName()));
                emitter.onNext(new Pair<>(i + 1, files.size()));
            }
            scanMedia(scan);
            emitter.onComplete();
        });
    }

    /**
     * Moves each File into the trash, records the path it had, and stamps it with the current
     * time, from which the recycle bin counts its 60 days.
     */
    public Observable<Pair<Integer, Integer>> moveFilesTrash(long totalBytes, List<?> files, File trashDir) {
        return Observable.create(emitter -> {
            trashDir.mkdirs();
            for (int i = 0; i < files.size(); i++) {
                File file = (File) files.get(i);
                File dest = new File(trashDir, file.getName());
                writeText(new File(PATH_OLD_PATH_TRASH_FOLDER, file.getName() + ".txt"), file.getAbsolutePath());
                move(file, dest);
                dest.setLastModified(System.currentTimeMillis());
                emitter.onNext(new Pair<>(i + 1, files.size()));
            }
            emitter.onComplete();
        });
    }

    /**
     * Moves each Pair(hidden file, original file) back and drops its old_path record. A file
     * with no record goes to the storage root.
     */
    public Observable<Pair<Integer, Integer>> revertFiles(List<?> pairs) {
        return revert(pairs, Config.PATH_OLD_PATH_FOLDER, Config.PATH_INTERNAL_STORAGE);
    }

    /**
     * Moves each Pair(trashed file, vault file) back and drops its old_path_trash record. A file
     * with no record goes to the vault's Files folder.
     */
    public Observable<Pair<Integer, Integer>> revertFilesFromTrash(List<?> pairs) {
        return revert(pairs, PATH_OLD_PATH_TRASH_FOLDER, Config.PATH_HIDDEN_FOLDER + File.separator + "Files");
    }

    private Observable<Pair<Integer, Integer>> revert(List<?> pairs, String recordFolder, String defaultFolder) {
        return Observable.create(emitter -> {
            List<String> scan = new ArrayList<>();
            for (int i = 0; i < pairs.size(); i++) {
                Pair<?, ?> pair = (Pair<?, ?>) pairs.get(i);
                File src = (File) pair.first;
                File dest = (File) pair.second;
                if (dest.getPath().isEmpty()) {
                    dest = new File(defaultFolder, src.getName());
                }
                move(src, dest);
                new File(recordFolder, src.getName() + ".txt").delete();
                if (!isInVault(dest)) {
                    scan.add(dest.getAbsolutePath());
                }
                emitter.onNext(new Pair<>(i + 1, pairs.size()));
            }
            scanMedia(scan);
            emitter.onComplete();
        });
    }

    /**
     * The path the file had before it was hidden, or "" when none is recorded.
     */
    public String readOldPath(String fileName) {
        return readText(new File(Config.PATH_OLD_PATH_FOLDER, fileName + ".txt"));
    }

    /**
     * The vault path the file had before it was trashed, or "" when none is recorded.
     */
    public String readOldPathTrash(String fileName) {
        return readText(new File(PATH_OLD_PATH_TRASH_FOLDER, fileName + ".txt"));
    }

    /**
     * Stores each folder's index in the list as its position.
     */
    public Observable<Boolean> saveSortFolder(List<Folder> folders) {
        return Observable.create(emitter -> {
            for (int i = 0; i < folders.size(); i++) {
                writeText(new File(PATH_SORT_FOLDER, folders.get(i).getTitle() + ".txt"), String.valueOf(i));
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    /**
     * The stored position of a folder; folders never sorted come last.
     */
    public static int readSortFolder(String folderTitle) {
        String pos = readText(new File(PATH_SORT_FOLDER, folderTitle + ".txt"));
        return pos.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(pos);
    }

    /**
     * The folder's cover (a file path or a resource URL), or "" for the default cover.
     */
    public static String readCover(String folderTitle) {
        return readText(new File(Config.PATH_COVER_FOLDER, folderTitle + ".txt"));
    }

    public static void insertCover(String folderTitle, String cover) {
        writeText(new File(Config.PATH_COVER_FOLDER, folderTitle + ".txt"), cover);
    }

    /**
     * A URL Glide can load for a bundled resource.
     */
    public static String getURLForResource(int resId) {
        return "android.resource://" + App.getInstance().getPackageName() + "/" + resId;
    }

    /**
     * The duration in milliseconds as a string, or null for anything that is not a readable
     * video.
     */
    public static String getDurationVideoFile(Context context, File file) {
        if (!getMimeType(file.getAbsolutePath()).startsWith("video")) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The MIME type from the file extension, or "" when it is unknown.
     */
    public static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        return type == null ? "" : type;
    }

    public static boolean isDocumentFile(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : DOCUMENT_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the directory with everything in it.
     */
    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    /**
     * Lets the user pick an app to view the file, with read access through the FileProvider.
     */
    public static void openFile(Context context, File file) throws IOException {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, file), typeOrAny(file.getAbsolutePath()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareFile(Activity activity, File file) throws IOException {
        share(activity, file, typeOrAny(file.getAbsolutePath()));
    }

    public static void shareImage(Activity activity, String path) {
        share(activity, new File(path), "image/*");
    }

    private static void share(Activity activity, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, getUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    private static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    private static String typeOrAny(String path) {
        String type = getMimeType(path);
        return type.isEmpty() ? "*/*" : type;
    }

    /**
     * A new empty file for the camera to write a photo into.
     */
    public static File createImageFile(Context context) throws IOException {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        return File.createTempFile(name, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * The file path behind a file or media content Uri, or null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        }
        return null;
    }

    /**
     * Splits "photo.jpg" into ("photo", ".jpg"); a name without an extension gives ("name", "").
     */
    public static Pair<String, String> removeExt(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot <= 0) {
            return new Pair<>(fileName, "");
        }
        return new Pair<>(fileName.substring(0, dot), fileName.substring(dot));
    }

    /**
     * Renames when it can, otherwise copies and deletes the source.
     */
    private static void move(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (src.renameTo(dest)) {
            return;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        src.delete();
    }

    private static boolean isInVault(File file) {
        return file.getAbsolutePath().startsWith(Config.PATH_HIDDEN_FOLDER + File.separator);
    }

    /**
     * Lets the media store drop files that left their folder and pick up restored ones.
     */
    private void scanMedia(List<String> paths) {
        if (!paths.isEmpty()) {
            MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
        }
    }

    private static String readText(File file) {
        if (!file.exists()) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? "" : line;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static void writeText(File file, String text) {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
