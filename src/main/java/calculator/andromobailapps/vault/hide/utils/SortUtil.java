/*
 * Orders vault file lists by time, name, size or MIME type, ascending or descending, and orders
 * folders by position. sort reads the saved int code under PreferencesHelper.KEY_SORT and
 * dispatches to the matching method, while listSort supplies labels in the same order as those
 * codes. Each list method sorts in place with Collections.sort and returns the list it was given.
 * Descending order is an ascending sort followed by a reverse. The nested raw Comparator
 * singletons encode the same orderings as reusable Comparator objects.
 */
package calculator.andromobailapps.vault.hide.utils;

import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.model.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtil {

    public static final String TIME_ASC_NAME = "Time\u2191";
    public static final String TIME_DESC_NAME = "Time\u2193";
    public static final String NAME_ASC_NAME = "Name\u2191";
    public static final String NAME_DESC_NAME = "Name\u2193";
    public static final String SIZE_ASC_NAME = "Size\u2191";
    public static final String SIZE_DESC_NAME = "Size\u2193";
    public static final String TYPE_ASC_NAME = "Type\u2191";
    public static final String TYPE_DESC_NAME = "Type\u2193";

    /**
     * These codes are persisted under KEY_SORT, and each equals the index of its label in
     * listSort, so a label's index is its code.
     */
    public static final int TIME_ASC = 0;
    public static final int TIME_DESC = 1;
    public static final int NAME_ASC = 2;
    public static final int NAME_DESC = 3;
    public static final int SIZE_ASC = 4;
    public static final int SIZE_DESC = 5;
    public static final int TYPE_ASC = 6;
    public static final int TYPE_DESC = 7;

    /**
     * This order must match the code values above, from TIME_ASC_NAME at index 0 through
     * TYPE_DESC_NAME at index 7.
     */
    public static List<String> listSort() {
        List<String> list = new ArrayList<>();
        list.add(TIME_ASC_NAME);
        list.add(TIME_DESC_NAME);
        list.add(NAME_ASC_NAME);
        list.add(NAME_DESC_NAME);
        list.add(SIZE_ASC_NAME);
        list.add(SIZE_DESC_NAME);
        list.add(TYPE_ASC_NAME);
        list.add(TYPE_DESC_NAME);
        return list;
    }

    public static List<FileVault> sort(List<FileVault> list) {
        // With no saved choice the default is TIME_ASC, so files sort oldest first.
        switch (PreferencesHelper.getInt(PreferencesHelper.KEY_SORT, TIME_ASC)) {
            case TIME_ASC:
                return sortTime(list, false);
            case TIME_DESC:
                return sortTime(list, true);
            case NAME_ASC:
                return sortName(list, false);
            case NAME_DESC:
                return sortName(list, true);
            case SIZE_ASC:
                return sortSize(list, false);
            case SIZE_DESC:
                return sortSize(list, true);
            case TYPE_ASC:
                return sortType(list, false);
            case TYPE_DESC:
                return sortType(list, true);
            // An unknown code leaves the list in its current order.
            default:
                return list;
        }
    }

    /**
     * The list is reversed after an ascending sort. Because Collections.sort is stable, equal
     * timestamps end up in reversed input order rather than input order. Passing a null Boolean
     * throws NullPointerException on unboxing.
     */
    public static List<FileVault> sortTime(List<FileVault> list, Boolean descending) {
        Collections.sort(list, (left, right) -> Long.compare(left.getLastModified(), right.getLastModified()));
        if (descending) {
            Collections.reverse(list);
        }
        return list;
    }

    public static List<File> sortTimeFile(File[] files, Boolean descending) {
        // The files are copied into a new list, so the caller's array keeps its order.
        List<File> list = new ArrayList<>();
        for (File file : files) {
            list.add(file);
        }
        Collections.sort(list, (left, right) -> Long.compare(left.lastModified(), right.lastModified()));
        if (descending) {
            Collections.reverse(list);
        }
        return list;
    }

    public static List<FileVault> sortName(List<FileVault> list, Boolean descending) {
        // String.compareTo is case-sensitive by UTF-16 code, so "Zoo" sorts before "apple". A null
        // file name throws NullPointerException.
        Collections.sort(list, (left, right) -> left.getFileName().compareTo(right.getFileName()));
        if (descending) {
            Collections.reverse(list);
        }
        return list;
    }

    public static List<FileVault> sortSize(List<FileVault> list, Boolean descending) {
        Collections.sort(list, (left, right) -> Long.compare(left.getSize(), right.getSize()));
        if (descending) {
            Collections.reverse(list);
        }
        return list;
    }

    public static List<FileVault> sortType(List<FileVault> list, Boolean descending) {
        // MIME types compare as plain strings, so "image/png" comes before "video/mp4". A null
        // type throws NullPointerException.
        Collections.sort(list, (left, right) -> left.getMimeType().compareTo(right.getMimeType()));
        if (descending) {
            Collections.reverse(list);
        }
        return list;
    }

    public static List<Folder> sortFolder(List<Folder> list) {
        // Sorts ascending by getPos only, with no descending variant or preference lookup.
        Collections.sort(list, (left, right) -> Long.compare(left.getPos(), right.getPos()));
        return list;
    }

    /**
     * A raw Comparator singleton with a private constructor. The cast means any element that is
     * not a FileVault throws ClassCastException. It gives the same order as the sortTime lambda.
     */
    public static final class TimeComparator implements Comparator {

        public static final TimeComparator INSTANCE = new TimeComparator();

        private TimeComparator() { }

        @Override
        public final int compare(Object left, Object right) {
            return Long.compare(((FileVault) left).getLastModified(), ((FileVault) right).getLastModified());
        }
    }

    /**
     * Same shape as TimeComparator, ordering by file name like sortName.
     */
    public static final class NameComparator implements Comparator {

        public static final NameComparator INSTANCE = new NameComparator();

        private NameComparator() { }

        @Override
        public final int compare(Object left, Object right) {
            return ((FileVault) left).getFileName().compareTo(((FileVault) right).getFileName());
        }
    }

    public static final class SizeComparator implements Comparator {

        public static final SizeComparator INSTANCE = new SizeComparator();

        private SizeComparator() { }

        @Override
        public final int compare(Object left, Object right) {
            return Long.compare(((FileVault) left).getSize(), ((FileVault) right).getSize());
        }
    }

    public static final class TypeComparator implements Comparator {

        public static final TypeComparator INSTANCE = new TypeComparator();

        private TypeComparator() { }

        @Override
        public final int compare(Object left, Object right) {
            return ((FileVault) left).getMimeType().compareTo(((FileVault) right).getMimeType());
        }
    }

    /**
     * Casts to Folder, giving the order sortFolder uses.
     */
    public static final class FolderPosComparator implements Comparator {

        public static final FolderPosComparator INSTANCE = new FolderPosComparator();

        private FolderPosComparator() { }

        @Override
        public final int compare(Object left, Object right) {
            return Long.compare(((Folder) left).getPos(), ((Folder) right).getPos());
        }
    }

    /**
     * Works on java.io.File, matching sortTimeFile.
     */
    public static final class FileTimeComparator implements Comparator {

        public static final FileTimeComparator INSTANCE = new FileTimeComparator();

        private FileTimeComparator() { }

        @Override
        public final int compare(Object left, Object right) {
            return Long.compare(((File) left).lastModified(), ((File) right).lastModified());
        }
    }
}
