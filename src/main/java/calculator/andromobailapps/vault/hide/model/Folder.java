/*
 * Describes a folder with a title, item count, header image, background color, id and position,
 * and is Parcelable so it can travel in a Bundle. writeToParcel and the Parcel constructor handle
 * the seven fields in the same order, and CREATOR is the entry point Android uses to rebuild a
 * Folder.
 */
package calculator.andromobailapps.vault.hide.model;

import android.os.Parcel;
import android.os.Parcelable;

import calculator.andromobailapps.vault.hide.R;

public class Folder implements Parcelable {

    private int imageDefault = R.drawable.ic_cover_picture;
    private String imageHeader;
    private String title;
    /**
     * Item count; isEmpty and fullTitle read it.
     */
    private int size = 0;
    private int bgrColor = 0;
    private String id;
    private int pos;

    public Folder(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one must be
     * added at the same position in the other, or later values land in the wrong fields.
     */
    protected Folder(Parcel in) {
        imageDefault = in.readInt();
        imageHeader = in.readString();
        title = in.readString();
        size = in.readInt();
        bgrColor = in.readInt();
        id = in.readString();
        pos = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean isEmpty() {
        return size == 0;
    }

    public String fullTitle() {
        // For title "Photos" and size 3 this gives "Photos (3 )".
        return title + " (" + size + " )";
    }

    public int getImageDefault() {
        return imageDefault;
    }

    public void setImageDefault(int imageDefault) {
        this.imageDefault = imageDefault;
    }

    public String getImageHeader() {
        return imageHeader;
    }

    public void setImageHeader(String imageHeader) {
        this.imageHeader = imageHeader;
    }

    public String getTitle() {
        return title;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBgrColor() {
        return bgrColor;
    }

    public void setBgrColor(int bgrColor) {
        this.bgrColor = bgrColor;
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageDefault);
        dest.writeString(imageHeader);
        dest.writeString(title);
        dest.writeInt(size);
        dest.writeInt(bgrColor);
        dest.writeString(id);
        dest.writeInt(pos);
    }
}
