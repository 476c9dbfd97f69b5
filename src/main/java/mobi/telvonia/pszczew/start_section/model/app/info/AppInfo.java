package mobi.telvonia.pszczew.start_section.model.app.info;

import android.graphics.Color;
import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import framework.app.base.ui.storage.FileManager;
import mobi.telvonia.pszczew.start_section.data.config.AppIcon;
import mobi.telvonia.pszczew.start_section.data.model.CarouselItem;
import mobi.telvonia.pszczew.start_section.data.model.ModuleItem;

/**
 * The app's configuration from app/info: version, dashboard schema, modules, carousel, languages,
 * colours ("#RRGGBB") and the addresses of the logo, the start background and the app icons.
 */
public class AppInfo {
    private Integer id;
    private String name;
    private String version;
    private String schema;
    private int layoutVersion;
    private String planModuleType;
    private String facebookPageUrl;
    private Place location;
    private String logo;
    @SerializedName("background")
    private String backgroundImage;
    // Defaults serve the start screen before any app info is stored.
    private String backgroundColor = "#FFFFFF";
    private String iconColor = "#FFFFFF";
    private String primaryColor = "#1E88E5";
    private String alternativeColor = "#FFFFFF";
    private String kolor2 = "#F5F5F5";
    private String dividerColor = "#DDDDDD";
    private List<ModuleItem> modules = new ArrayList<>();
    private List<CarouselItem> carouselItems = new ArrayList<>();
    private List<UserLanguage> languages = new ArrayList<>();
    /** Icon name (an AppIcon constant or a module's icon) to the address of its SVG file. */
    private Map<String, String> icons = new HashMap<>();
    private boolean hasType14Module;

    private static class Place {
        double latitude;
        double longitude;
    }

    /** The theme colours of the app, "#RRGGBB" each. */
    public class Colors {
        public String get(String name) {
            switch (name) {
                case "primaryColor":
                    return primaryColor;
                case "alternativeColor":
                    return alternativeColor;
                case "kolor2":
                    return kolor2;
                default:
                    return dividerColor;
            }
        }

        public int getDividerColor() {
            return Color.parseColor(dividerColor);
        }
    }

    /** The stored SVG file of one of the app's icons (written by ViewUtils.prepareStorage). */
    public static File getSVGFile(AppIcon icon) {
        return FileManager.getInstance().getFile(icon.name(), FileManager.FileType.Icons);
    }

    public String getName() {
        return name;
    }

    public Integer getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    /** The dashboard schema letter, a to s. */
    public String getSchema() {
        return schema;
    }

    /** The row layout of the nested lists: 0 or 1. */
    public int getLayoutVersion() {
        return layoutVersion;
    }

    public String getPlanModuleType() {
        return planModuleType;
    }

    public String getFacebookPageUrl() {
        return facebookPageUrl;
    }

    /** The app's place, or null when none is configured. */
    public Location getLocation() {
        if (location == null) {
            return null;
        }
        Location place = new Location("app");
        place.setLatitude(location.latitude);
        place.setLongitude(location.longitude);
        return place;
    }

    public String getLogo() {
        return logo;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getBackgroundColor() {
        return Color.parseColor(backgroundColor);
    }

    public int getIconColor() {
        return Color.parseColor(iconColor);
    }

    public Colors getColors() {
        return new Colors();
    }

    public List<ModuleItem> getModules() {
        return modules;
    }

    public List<CarouselItem> getCarouselItems() {
        return carouselItems;
    }

    public List<UserLanguage> getLanguages() {
        return languages;
    }

    public Map<String, String> getIcons() {
        return icons;
    }

    public boolean hasType14Module() {
        return hasType14Module;
    }

    public void setHasType14Module(boolean hasType14Module) {
        this.hasType14Module = hasType14Module;
    }
}
