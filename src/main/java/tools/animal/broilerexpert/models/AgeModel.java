/*
 * Plain value holder for one day's targets, filled through the constructor in the same
 * nine-argument order used by the table rows and exposed through getters and setters that apply no
 * validation.
 */
package tools.animal.broilerexpert.models;

public class AgeModel {

    private int age;
    private int bodyWeight;
    private int dailyGain;
    private int dailyFeed;
    /**
     * FCR and temperature are doubles with package-private access, so classes in this package can
     * read or write them without going through the accessors.
     */
    double FCR;
    double temperature;
    private int humidity;
    /**
     * In the table rows this receives R.drawable ids, so its value is a resource id rather than a
     * measured quantity.
     */
    private int lighting;
    private int intensity;

    public AgeModel(int age, int bodyWeight, int dailyGain, int dailyFeed, double FCR, double temperature, int humidity, int lighting, int intensity) {
        this.age = age;
        this.bodyWeight = bodyWeight;
        this.dailyGain = dailyGain;
        this.dailyFeed = dailyFeed;
        this.FCR = FCR;
        this.temperature = temperature;
        this.humidity = humidity;
        this.lighting = lighting;
        this.intensity = intensity;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getBodyWeight() {
        return bodyWeight;
    }

    public void setBodyWeight(int bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public int getDailyGain() {
        return dailyGain;
    }

    public void setDailyGain(int dailyGain) {
        this.dailyGain = dailyGain;
    }

    public int getDailyFeed() {
        return dailyFeed;
    }

    public void setDailyFeed(int dailyFeed) {
        this.dailyFeed = dailyFeed;
    }

    public double getFCR() {
        return FCR;
    }

    public void setFCR(double FCR) {
        this.FCR = FCR;
    }

    public double getTemperature() {
        return temperature;
    }

    /**
     * Takes an int, so only whole-degree temperatures can be set here even though the field and
     * its getter use double.
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getLighting() {
        return lighting;
    }

    public void setLighting(int lighting) {
        this.lighting = lighting;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }
}
