package tools.animal.broilerexpert.models;

/**
 * A question and its answer of the help list, with the category it was read from.
 */
public class HelpModel {

    private String question;
    private String answer;
    private String category;

    public HelpModel(String question, String answer, String category) {
        this.question = question;
        this.answer = answer;
        this.category = category;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
