package calculator.andromobailapps.vault.hide.utils;

import java.io.File;
import java.util.Comparator;

public final class SortUtil6 implements Comparator {

    public static final SortUtil6 INSTANCE = new SortUtil6();

    private SortUtil6() { }

    @Override
    public final int compare(Object left, Object right) {
        // Raw File comparator by lastModified. Missing files report 0 and sort first.
        return Long.compare(((File) left).lastModified(), ((File) right).lastModified());
    }
}
