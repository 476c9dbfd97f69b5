package mobi.telvonia.pszczew.start_section.data.model;

/**
 * A dashboard module of the app info: its type number (1 to 17) chooses what its card opens.
 * Colours are "#RRGGBB" strings.
 */
public class ModuleItem {
    private int id;
    private int type;
    private String title;
    private String subtitle;
    private String description;
    private String image;
    private String icon;
    private String backgroundColor;
    private String textColor;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    /** Address of the module's image. */
    public String getImage() {
        return image;
    }

    /** The same address, as the dashboard cards name it. */
    public String getImageUrl() {
        return image;
    }

    /** Address of the module's SVG icon; ViewUtils.prepareStorage stores it, ViewUtils.getIcon gives the file. */
    public String getIcon() {
        return icon;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
