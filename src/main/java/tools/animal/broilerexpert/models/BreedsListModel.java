package tools.animal.broilerexpert.models;

/**
 * A breed of the "Broiler Breeds" node; misc is the line shown under the name.
 */
public class BreedsListModel {

    private String name;
    private String image;
    private String misc;
    private String html;

    public BreedsListModel(String name, String image, String misc, String html) {
        this.name = name;
        this.image = image;
        this.misc = misc;
        this.html = html;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMisc() {
        return misc;
    }

    public String getHtml() {
        return html;
    }
}
