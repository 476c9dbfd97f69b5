/*
 * One search hit as Gson reads it from the API reply, with the JSON keys id, title and direction
 * mapped onto read-only fields.
 */
package mobi.telvonia.pszczew.controllers.search.model;

public class SearchResult {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer resultId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("direction")
    private String direction;

    public String getDirection() {
        return direction;
    }

    public Integer getId() {
        return resultId;
    }

    public String getTitle() {
        return title;
    }
}
