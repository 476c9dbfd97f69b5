package mobi.telvonia.pszczew.start_section.data.model;

/**
 * One picture of the dashboard carousel.
 */
public class CarouselItem {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return image;
    }
}
