package calculator.andromobailapps.vault.hide.utils;

import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.model.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sorting helpers for vault files. The int constants index into listSort and are stored under
 * KEY_SORT.
 */
public class SortUtil {

    public static final String TIME_ASC_NAME = "Time\u2191";
    public static final String TIME_DESC_NAME = "Time\u2193";
    public static final String NAME_ASC_NAME = "Name\u2191";
    public static final String NAME_DESC_NAME = "Name\u2193";
    public static final String SIZE_ASC_NAME = "Size\u2191";
    public static final String SIZE_DESC_NAME = "Size\u2193";
    public static final String TYPE_ASC_NAME = "Type\u2191";
    public static final String TYPE_DESC_NAME = "Type\u2193";

    public static final int TIME_ASC = 0;
    public static final int TIME_DESC = 1;
    public static final int NAME_ASC = 2;
    public static final int NAME_DESC = 3;
    public static final int SIZE_ASC = 4;
    public static final int SIZE_DESC = 5;
    public static final int TYPE_ASC = 6;
    public static final int TYPE_DESC = 7;

    /**
     * The order here must match the int constants, because the stored int is also the position in
     * this list. For example, 3 is "Name↓".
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
        // A missing preference means TIME_ASC. An unknown stored value falls to default and
        // returns the list unsorted.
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
            default:
                return list;
        }
    }

    public static List<FileVault> sortTime(List<FileVault> list, Boolean descending) {
        // Sorts the passed list in place and returns the same instance, not a copy.
        Collections.sort(list, (left, right) -> Long.compare(left.getLastModified(), right.getLastModified()));
        if (descending) {
            // Descending order is produced by reversing the ascending sort, so items with equal
            // keys also end up in reversed relative order.
            Collections.reverse(list);
        }
        return list;
    }

    /**
     * Copies the array into a new list, so the array itself keeps its order.
     */
    public static List<File> sortTimeFile(File[] files, Boolean descending) {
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
        // compareTo is case-sensitive, so all uppercase names sort before lowercase ones.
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
        Collections.sort(list, (left, right) -> left.getMimeType().compareTo(right.getMimeType()));
        if (descending) {
            Collections.reverse(list);
        }
        return list;
    }

    public static List<Folder> sortFolder(List<Folder> list) {
        // Orders folders by their stored position, which is the order saved from drag reordering.
        Collections.sort(list, (left, right) -> Long.compare(left.getPos(), right.getPos()));
        return list;
    }
}
