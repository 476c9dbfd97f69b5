package mobi.telvonia.pszczew.start_section.model.app.info;

/**
 * A language the app offers: its code (sent as "lang") and its name shown in the language choice.
 */
public class UserLanguage {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
