package calculator.andromobailapps.vault.hide.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A note; its id is the time it was created, and dateUpdate stays 0 until it is edited.
 */
@Entity
public class Note implements Serializable {
    @PrimaryKey
    public long id;

    public String title;

    public String content;

    public long dateUpdate;

    public Note(String title, String content) {
        this.id = System.currentTimeMillis();
        this.title = title;
        this.content = content;
    }
}
