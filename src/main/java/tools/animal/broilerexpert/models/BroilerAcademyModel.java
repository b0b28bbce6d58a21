package tools.animal.broilerexpert.models;

/**
 * A video of the "Videos" node: its thumbnail image, title, type, description and the path it plays from.
 */
public class BroilerAcademyModel {

    private String image;
    private String title;
    private String type;
    private String desc;
    private String path;

    public BroilerAcademyModel(String image, String title, String type, String desc, String path) {
        this.image = image;
        this.title = title;
        this.type = type;
        this.desc = desc;
        this.path = path;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getPath() {
        return path;
    }
}
