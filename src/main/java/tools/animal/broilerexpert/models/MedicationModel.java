/*
 * Immutable record of one medication's name, thumbnail, type, cover and HTML body, set once by the
 * constructor and read through getters.
 */
package tools.animal.broilerexpert.models;

/**
 * A medication of the "Medications" node; the database key is its name.
 */
public class MedicationModel {

    private String name;
    private String thumbnail;
    private String type;
    private String cover;
    private String html;

    /**
     * The thumbnail feeds the list rows and the cover feeds the details screen, and both are
     * Strings, so mixing them up still compiles.
     */
    public MedicationModel(String name, String thumbnail, String type, String cover, String html) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.type = type;
        this.cover = cover;
        this.html = html;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public String getHtml() {
        return html;
    }
}
