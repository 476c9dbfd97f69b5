package mobi.telvonia.pszczew.controllers.search.model;

/**
 * One search hit: an id used for the row image, a title and a direction.
 */
public class SearchResult {
    @c.d.c.a.a_2
    @c.d.c.a.c_2("id")
    private Integer resultId;
    @c.d.c.a.a_2
    @c.d.c.a.c_2("title")
    private String title;
    @c.d.c.a.a_2
    @c.d.c.a.c_2("direction")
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
