/*
 * Immutable record of one disease's image, name, type and HTML body, set once by the constructor.
 */
package tools.animal.broilerexpert.models;

/**
 * A disease of the "Diseases" node; the database key is its name.
 */
public class DiseaseModel {

    private String image;
    private String name;
    private String type;
    private String html;

    /**
     * Image comes before name, and both are Strings, so a swap still compiles.
     */
    public DiseaseModel(String image, String name, String type, String html) {
        this.image = image;
        this.name = name;
        this.type = type;
        this.html = html;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getHtml() {
        return html;
    }
}
