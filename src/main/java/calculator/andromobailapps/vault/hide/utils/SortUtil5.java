package calculator.andromobailapps.vault.hide.utils;

import calculator.andromobailapps.vault.hide.model.Folder;

import java.util.Comparator;

public final class SortUtil5 implements Comparator {

    public static final SortUtil5 INSTANCE = new SortUtil5();

    private SortUtil5() { }

    @Override
    public final int compare(Object left, Object right) {
        // Raw Folder comparator by position, ascending. Non-Folder arguments throw
        // ClassCastException.
        return Long.compare(((Folder) left).getPos(), ((Folder) right).getPos());
    }
}
