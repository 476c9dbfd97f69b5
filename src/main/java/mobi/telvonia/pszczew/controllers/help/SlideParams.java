package mobi.telvonia.pszczew.controllers.help;

import java.io.File;

/**
 * What one help slide shows: a module's title, icon file, description, colours ("#RRGGBB") and
 * image address.
 */
public class SlideParams {
    final String title;
    final File icon;
    final String description;
    final String backgroundColor;
    final String textColor;
    final String image;

    public SlideParams(String title, File icon, String description, String backgroundColor, String textColor, String image) {
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.image = image;
    }
}
