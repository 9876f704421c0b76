/*
 * Stores one saved browser entry: its address, title, icon resource name and a background colour.
 * When no icon is given, the constructor picks one. Four known search-engine addresses map to
 * drawable resource names read through the App instance and get the light grey colour. Any other
 * address keeps a null icon and gets a random opaque colour.
 */
package calculator.andromobailapps.vault.hide.database.entity;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import calculator.andromobailapps.vault.hide.App;
import calculator.andromobailapps.vault.hide.R;

import java.io.Serializable;
import java.util.Random;

@Entity
public class BrowserModel implements Serializable {
    @PrimaryKey
    @NonNull
    public String baseUrl;
    public String icon;
    public String title;
    public int color;


    /**
     * Needs App.getInstance() to be ready whenever icon is null, because the lookup reads app
     * resources.
     */
    public BrowserModel(String baseUrl, String title, String icon) {
        this.baseUrl = baseUrl;
        this.icon = icon;
        this.title = title;
        // Sets grey first; the known-address branches keep it, and only the final else branch
        // overwrites it.
        if (icon == null) {
            color = Color.parseColor("#F2F2F2");


            // Matching is exact string equality, so the address must include the scheme and the
            // trailing slash.
            if ("https://www.google.com/".equals(baseUrl)) {
                this.icon = App.getInstance().getResources().getResourceName(R.drawable.ic_dark_browser_google);
            } else if ("https://duckduckgo.com/".equals(baseUrl)) {
                this.icon = App.getInstance().getResources().getResourceName(R.drawable.logo_duckduck);
            } else if ("https://www.searchencrypt.com/".equals(baseUrl)) {
                this.icon = App.getInstance().getResources().getResourceName(R.drawable.logo_search_encrypt);
            } else if ("https://www.qwant.com/".equals(baseUrl)) {
                this.icon = App.getInstance().getResources().getResourceName(R.drawable.logo_qwant);
            }else {
                Random random = new Random();
                // Alpha is fixed at 255, and each channel is drawn from 0..255, so the colour is
                // opaque but differs on every construction.
                color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            }
        } else {
            color = Color.parseColor("#F2F2F2");
        }
    }
}
