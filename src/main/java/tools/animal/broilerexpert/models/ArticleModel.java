/*
 * Immutable record of one article with six text fields, all set by the constructor and read
 * through getters; the date stays a string and is not parsed here.
 */
package tools.animal.broilerexpert.models;

/**
 * An article of the "Article" node; the database key is its title.
 */
public class ArticleModel {

    private String title;
    private String author;
    private String date;
    private String cover;
    private String html;
    private String autherImage;

    /**
     * Every parameter is a String, so swapping two arguments still compiles and mislabels the
     * fields.
     */
    public ArticleModel(String title, String author, String date, String cover, String html, String autherImage) {
        this.title = title;
        this.author = author;
        this.date = date;
        this.cover = cover;
        this.html = html;
        this.autherImage = autherImage;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public String getCover() {
        return cover;
    }

    public String getHtml() {
        return html;
    }

    public String getAutherImage() {
        return autherImage;
    }
}
