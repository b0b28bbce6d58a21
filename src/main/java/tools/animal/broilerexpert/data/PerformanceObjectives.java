/*
 * Holds a fixed table of daily broiler targets for ages 0 to 70 and serves it by age. The list is
 * built once when an instance is created, by createDataModel, and kept in one field that every
 * accessor reads. Rows are added in ascending age order, so a row's list index equals its age, and
 * getAgeData depends on that for lookup. The list is handed out by reference and can be swapped
 * wholesale through the setter, so any change a caller makes is seen by later count and lookup
 * calls.
 */
package tools.animal.broilerexpert.data;

import java.util.ArrayList;

import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.models.AgeModel;

public class PerformanceObjectives {

    /**
     * Filled by a field initializer, so every new instance gets its own freshly built 71-row list;
     * it stays the single source for the count, the getter and the age lookup.
     */
    private ArrayList<AgeModel> performanceObjectives = createDataModel();

    /**
     * Returns 71 for the built-in table (ages 0 through 70); after a replacement it reports the
     * new list's size, and a null replacement makes this call throw NullPointerException.
     */
    public int getAgeCount() {
        return performanceObjectives.size();
    }

    /**
     * Returns the live list rather than a copy, so adding, removing or reordering rows through it
     * shifts what getAgeData returns for a given age.
     */
    public ArrayList<AgeModel> getPerformanceObjectives() {
        return performanceObjectives;
    }

    /**
     * Replaces the table outright with the caller's list; lookups then assume that list is also
     * ordered so that index equals age.
     */
    public void setPerformanceObjectives(ArrayList<AgeModel> performanceObjectives) {
        this.performanceObjectives = performanceObjectives;
    }

    /**
     * Builds the rows in ascending age order with no gaps, which keeps index and age equal. Body
     * weight grows by roughly the day's gain, for example 43 at age 0 plus 18 gives 61 at age 1,
     * and 61 plus 18 gives 79 at age 2.
     */
    private ArrayList<AgeModel> createDataModel() {
        ArrayList<AgeModel> performanceObjectives = new ArrayList<>();

        //Age, BodyWeight, DailyGain, DailyFeed, FCR, Temperature, Humidity, Lighting, Intensity
        performanceObjectives.add(new AgeModel(  0, 43,   0,   0, 0.0, 33.0, 70, R.drawable.stage_one, 5));
        // Daily feed is 0 for ages 0 and 1 and first set at age 2; the age-0 row also has 0 daily
        // gain and an FCR of 0.0.
        performanceObjectives.add(new AgeModel(  1, 61,  18,   0,  .206, 33.0, 70, R.drawable.stage_one, 5));
        performanceObjectives.add(new AgeModel(  2, 79,  18,  17,  .370, 32.5, 70, R.drawable.stage_one, 5));
        // The lighting column switches drawables by age range: stage_one for ages 0 to 2,
        // stage_two for 3 to 6, stage_three for 7 to 10 and stage_four from 11 onward; intensity
        // is 5 in every row.
        performanceObjectives.add(new AgeModel(  3, 99,  20,  21,  .502, 32.0, 70, R.drawable.stage_two, 5));
        performanceObjectives.add(new AgeModel(  4, 122, 23,  24,  .607, 31.5, 70, R.drawable.stage_two, 5));
        performanceObjectives.add(new AgeModel(  5, 148, 26,  28,  .693, 31.0, 70, R.drawable.stage_two, 5));
        performanceObjectives.add(new AgeModel(  6, 176, 29,  32,  .763, 30.5, 70, R.drawable.stage_two, 5));
        performanceObjectives.add(new AgeModel(  7, 208, 32,  36,  .821, 30.0, 70, R.drawable.stage_three, 5));
        // Humidity falls in steps of 5: 70 through age 7, 65 from age 8, 60 from 15, 55 from 22
        // and 50 from 29 to the end.
        performanceObjectives.add(new AgeModel(  8, 242, 35,  40,  .869, 29.5, 65, R.drawable.stage_three, 5));
        performanceObjectives.add(new AgeModel(  9, 280, 38,  45,  .911, 29.0, 65, R.drawable.stage_three, 5));
        performanceObjectives.add(new AgeModel( 10, 321, 41,  49,  .947, 28.5, 65, R.drawable.stage_three, 5));
        performanceObjectives.add(new AgeModel( 11, 366, 44,  54,  .979, 28.0, 65, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 12, 414, 48,  58, 1.007, 28.0, 65, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 13, 465, 51,  63, 1.033, 27.5, 65, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 14, 519, 54,  69, 1.057, 27.5, 65, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 15, 576, 58,  74, 1.080, 27.0, 60, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 16, 637, 61,  79, 1.101, 27.0, 60, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 17, 701, 64,  85, 1.122, 26.5, 60, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 18, 768, 67,  90, 1.142, 26.5, 60, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 19, 837, 70,  96, 1.162, 26.0, 60, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 20, 910, 72, 102, 1.182, 26.0, 60, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 21, 985, 75, 108, 1.201, 25.5, 60, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 22, 1062, 78, 114, 1.221, 25.5, 55, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 23, 1142, 80, 120, 1.240, 25.0, 55, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 24, 1225, 82, 125, 1.259, 25.0, 55, R.drawable.stage_four, 5));
        // Temperature falls gradually from 33.0 at ages 0 and 1 and reaches 24.0 here at age 25,
        // where it stays for every later row.
        performanceObjectives.add(new AgeModel( 25, 1309, 84, 131, 1.278, 24.0, 55, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 26, 1395, 86, 137, 1.297, 24.0, 55, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 27, 1483, 88, 143, 1.317, 24.0, 55, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 28, 1573, 90, 149, 1.336, 24.0, 55, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 29, 1664, 91, 154, 1.355, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 30, 1757, 93, 160, 1.375, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 31, 1851, 94, 165, 1.394, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 32, 1946, 95, 170, 1.414, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 33, 2041, 96, 175, 1.433, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 34, 2138, 96, 180, 1.453, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 35, 2235, 97, 185, 1.473, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 36, 2332, 97, 189, 1.492, 24.0, 50, R.drawable.stage_four, 5));
        // Daily gain peaks at 98 for ages 37 to 41 and declines afterwards, while daily feed keeps
        // rising until it levels at 242 for ages 58 to 65.
        performanceObjectives.add(new AgeModel( 37, 2430, 98, 194, 1.512, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 38, 2527, 98, 198, 1.532, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 39, 2625, 98, 202, 1.552, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 40, 2723, 98, 206, 1.571, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 41, 2821, 98, 209, 1.591, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 42, 2918, 97, 213, 1.611, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 43, 3015, 97, 216, 1.631, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 44, 3112, 96, 219, 1.651, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 45, 3207, 96, 222, 1.671, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 46, 3303, 95, 224, 1.690, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 47, 3397, 94, 227, 1.710, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 48, 3491, 94, 229, 1.730, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 49, 3583, 93, 231, 1.750, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 50, 3675, 92, 233, 1.770, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 51, 3766, 91, 235, 1.789, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 52, 3856, 90, 236, 1.809, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 53, 3944, 89, 238, 1.829, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 54, 4032, 87, 239, 1.848, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 55, 4118, 86, 240, 1.868, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 56, 4203, 85, 241, 1.887, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 57, 4286, 84, 241, 1.907, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 58, 4369, 82, 242, 1.926, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 59, 4450, 81, 242, 1.945, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 60, 4530, 80, 242, 1.965, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 61, 4608, 78, 242, 1.984, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 62, 4685, 77, 242, 2.003, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 63, 4760, 76, 242, 2.022, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 64, 4835, 74, 242, 2.041, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 65, 4907, 73, 242, 2.060, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 66, 4979, 71, 241, 2.079, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 67, 5049, 70, 240, 2.098, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 68, 5117, 69, 240, 2.116, 24.0, 50, R.drawable.stage_four, 5));
        performanceObjectives.add(new AgeModel( 69, 5184, 67, 239, 2.135, 24.0, 50, R.drawable.stage_four, 5));
        // Last row, so the highest age getAgeData accepts for the built-in table is 70.
        performanceObjectives.add(new AgeModel( 70, 5250, 66, 238, 2.145, 24.0, 50, R.drawable.stage_four, 5));

        return  performanceObjectives;
    }

    /**
     * Looks up by list position, not by searching the age field, so it is correct only while index
     * equals age; an age below 0 or above getAgeCount() - 1 throws IndexOutOfBoundsException. For
     * example getAgeData(12) returns the row with body weight 414 and FCR 1.007.
     */
    public AgeModel getAgeData(int age) {
        return  performanceObjectives.get(age);
    }

}
