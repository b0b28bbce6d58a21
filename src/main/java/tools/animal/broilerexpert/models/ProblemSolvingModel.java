package tools.animal.broilerexpert.models;

/**
 * An entry with an image, a title and an HTML body: a problem of the "Problem Solving" node, or a product of a medication.
 */
public class ProblemSolvingModel {

    private String image;
    private String title;
    private String html;

    public ProblemSolvingModel(String image, String title, String html) {
        this.image = image;
        this.title = title;
        this.html = html;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getHtml() {
        return html;
    }
}
