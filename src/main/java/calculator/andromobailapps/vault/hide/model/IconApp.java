package calculator.andromobailapps.vault.hide.model;

/**
 * One choosable launcher icon: the drawable shown as its preview and the activity-alias that
 * shows it on the home screen.
 */
public class IconApp {
    private int id;
    private int iconPreview;
    private String className;

    /**
     * The id must equal the entry's index in Config.lstIconApp, since it is stored and used as
     * that index.
     */
    public IconApp(int id, int iconPreview, String className) {
        this.id = id;
        this.iconPreview = iconPreview;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public int getIconPreview() {
        return iconPreview;
    }

    public String getClassName() {
        return className;
    }
}
