package tools.animal.broilerexpert.ui.performance_objectives.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.data.PerformanceObjectives;
import tools.animal.broilerexpert.models.AgeModel;

// ------------------------------------------------------------------------------------------------
//  User provides age and bird size
//  the program then acts according to his input by doing the following.
//  For each age record, each age is assigned to a feed type and there are 3 stages:
//    Starter = Younger than 11 days old
//    Grower = 11 to 24 days old
//    Finisher = above 24 days old
//  In this program, 0 - 10 = Starter, 11 - 24 as Grower and above 24 as Finisher
//  The following values are looked up from the PerformanceObjectives Object
//    Daily feed intake per bird = CONSTANT dailyFeedPerBird
//    Daily feed intake per flock = dailyFeedPerBird * birdSize / 1000;
//    Cumulative feed intake per bird = dailyFeedIntake counts starting from zero to current age
//    Cumulative Feed intake for flock = cumFeed intake per bird * birdSize / 1000
//    Feed Conversion Ratio = constant
//    Body weight (grams) = constant
//    Bird daily water intake = dailyFeedPerBird * 1.5
//    Flock daily water intake = dailyFeedPerBird * birdSize / 1000 * 1.5
//    Bird cumulative water intake = cumDailyFeedIntake per bird / 1000 * 1.5
//    Flock cumulative water intake = cumulative feed intake per flock * 1.5
//    Daily farm mortality = birdSize * 0.001
//    Average cumulative farm mortality = age * birdSize * 0.001
//    Relative humidity (% RH) = CONSTANT
//    Temperature (Celsius) = CONSTANT
//    Ventilation = birdSize * bodyWeight / 1000
//    Lighting = CONSTANT image resource, with a CONSTANT intensity
//
// ------------------------------------------------------------------------------------------------
public class PerfObjFragment extends Fragment {

    /**
     * A new ad object is created each time the view is built.
     */
    private InterstitialAd mInterstitialAd;

    // UI Widgets
    EditText ageEditText;
    EditText sizeEditText;
    Button clearButton;
    Button calculateButton;

    // Data Point Widgets
    TextView bdfiTV;
    TextView fdfiTV;
    TextView bcfiTV;
    TextView fcfiTV;
    TextView fcrTV;
    TextView bbwTV;
    TextView bdgTV;
    TextView birdDailyWaterTV;
    TextView flockDailyWaterTV;
    TextView birdTotalWaterTV;
    TextView flockTotalWaterTV;
    TextView dailyMortalityTV;
    TextView avgCumMortalityTV;
    TextView humidityTV;
    TextView temperatureTV;
    TextView ventilationTV;
    ImageView lightingIV;
    TextView intensityTV;
    TextView feedTypeTV;

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * The framework re-creates fragments through a public no-argument constructor.
     */
    public PerfObjFragment() {}

    // TODO: Rename and change types and number of parameters
    public static PerfObjFragment newInstance(String param1, String param2) {
        PerfObjFragment fragment = new PerfObjFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_perf_obj, container, false);

        // Interstitial ad init
        mInterstitialAd = new InterstitialAd(getActivity().getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading after the ad closes keeps one ready for the next calculation.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // EditTexts
        ageEditText = view.findViewById(R.id.ageEditText);
        sizeEditText = view.findViewById(R.id.sizeEditText);

        // Buttons
        clearButton = view.findViewById(R.id.clearButton);
        calculateButton = view.findViewById(R.id.calculateButton);

        // Data Point TextViews
        bdfiTV = view.findViewById(R.id.bdfiTV);
        fdfiTV = view.findViewById(R.id.fdfiTV);
        bcfiTV = view.findViewById(R.id.bcfiTV);
        fcfiTV = view.findViewById(R.id.fcfiTV);
        fcrTV = view.findViewById(R.id.fcrTV);
        bbwTV = view.findViewById(R.id.bbwTV);
        bdgTV = view.findViewById(R.id.bdgTV);
        birdDailyWaterTV = view.findViewById(R.id.birdDailyWaterTV);
        flockDailyWaterTV = view.findViewById(R.id.flockDailyWaterTV);
        birdTotalWaterTV = view.findViewById(R.id.birdTotalWaterTV);
        flockTotalWaterTV = view.findViewById(R.id.flockTotalWaterTV);
        dailyMortalityTV = view.findViewById(R.id.dailyMortalityTV);
        avgCumMortalityTV = view.findViewById(R.id.avgCumMortalityTV);
        humidityTV = view.findViewById(R.id.humidityTV);
        temperatureTV = view.findViewById(R.id.temperatureTV);
        ventilationTV = view.findViewById(R.id.ventilationTV);
        lightingIV = view.findViewById(R.id.lightingIV);
        intensityTV = view.findViewById(R.id.intensityTV);
        feedTypeTV = view.findViewById(R.id.feedTypeTV);


        // Only the inputs are emptied, and the last results stay on screen.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear the editTexts
                ageEditText.setText("");
                sizeEditText.setText("");
            }
        });


        // Each click shows an ad if one is loaded and otherwise starts loading one. The results
        // are computed in both cases.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Show an Interstitial ads first
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                // Check if age and size editTexts are filled in
                if(!ageEditText.getText().toString().isEmpty()
                        && !sizeEditText.getText().toString().isEmpty()){
                    int age = -1, size;
                    try {
                        // Convert user's Input to integer
                        age = Integer.parseInt(ageEditText.getText().toString());
                        // Age is in days and size is the number of birds, both parsed as whole
                        // numbers.
                        size = Integer.parseInt(sizeEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        // More digits than an int holds: flag the field that has them
                        (age < 0 ? ageEditText : sizeEditText).setError("Number is too large");
                        return;
                    }

                    // Look up the performance objectives for the given age
                    PerformanceObjectives pio = new PerformanceObjectives();
                    // The table has a row for each day from 0 to 70
                    if (age >= pio.getAgeCount()) {
                        ageEditText.setError("Age must be 0 to 70 days");
                        return;
                    }
                    // The record for this age supplies the per-bird constants used below.
                    AgeModel ageData = pio.getAgeData(age);

                    // Set daily feed intake per bird and per flock
                    bdfiTV.setText("" + ageData.getDailyFeed());


                    // This is integer division, so fractions are dropped: daily feed 37 with 1500
                    // birds gives 37*1500/1000 = 55, not 55.5.
                    int flockDailyFeedIntake = ageData.getDailyFeed() * size / 1000;

                    fdfiTV.setText("" + flockDailyFeedIntake);

                    int cumFeedIntakePerBird = 0;
                    // Days 0 through age are summed inclusive, so age 2 adds the daily feed of
                    // days 0, 1 and 2 (age + 1 lookups).
                    for(int i = 0; i <= age; i ++){
                        AgeModel cfibModel = pio.getAgeData(i);
                        cumFeedIntakePerBird += cfibModel.getDailyFeed();
                    }

                    bcfiTV.setText("" + cumFeedIntakePerBird);

                    // The same truncation applies here: 2000 per bird with 2500 birds gives 5000.
                    long flockTotalFeedIntake = (long) cumFeedIntakePerBird * size / 1000;
                    fcfiTV.setText("" + flockTotalFeedIntake);

                    // Set FCR
                    fcrTV.setText("" + ageData.getFCR());

                    // Set bird body weight
                    bbwTV.setText("" + ageData.getBodyWeight());

                    // Set daily gain
                    bdgTV.setText("" + ageData.getDailyGain());

                    // Set Daily Water Intakes
                    birdDailyWaterTV.setText(String.format("%.1f", ageData.getDailyFeed() * 1.5));
                    // The flock feed is truncated before scaling, so 37*1500/1000 = 55, then
                    // 55*1.5 = 82.5.
                    flockDailyWaterTV.setText(String.format("%.1f", (ageData.getDailyFeed()*size/1000) * 1.5));

                    // Set Total Accumulated Bird Water Intake
                    birdTotalWaterTV.setText(String.format("%.1f", (cumFeedIntakePerBird/1000.0)*1.5));

                    // Set Total Accumulated Flock Water Intake
                    flockTotalWaterTV.setText(String.format("%.1f", flockTotalFeedIntake * 1.5));

                    // Daily and Average Cumulative Mortality
                    dailyMortalityTV.setText(""+Math.round(size*0.001));
                    // The daily mortality is 0.1% of the flock rounded half up, so 2500 birds give
                    // round(2.5) = 3. The cumulative figure applies that rate for each day of age.
                    avgCumMortalityTV.setText(""+calculateCumMortality(size, age));

                    // Humidity
                    humidityTV.setText("" + ageData.getHumidity());

                    // Temperature
                    temperatureTV.setText("" + ageData.getTemperature());

                    // Ventilation
                    ventilationTV.setText(""+Math.round(size * ageData.getBodyWeight() * 1.0 / 1000f));
                    // Lighting Image
                    Glide.with(getContext())
                            .load(ageData.getLighting())
                            .placeholder(R.drawable.medicine)
                            .error(R.drawable.error)
                            .into(lightingIV);

                    intensityTV.setText("" + ageData.getIntensity());

                    // Chick Feed Type
                    if(age <= 10)
                        feedTypeTV.setText("Starter");
                    else if(age > 10 && age <= 24)
                        feedTypeTV.setText("Grower");
                    else if (age > 24)
                        feedTypeTV.setText("Finisher");
                }else{
                    // Flag the missing inputs
                    ageEditText.setError("Age field is required");
                    // Both fields are flagged whenever either one is empty.
                    sizeEditText.setError("Size field is required");
                }
            }
        });
        return view;
    }

    /**
     * Returns the expected deaths after age days at 0.1% per day, rounded to a whole bird: 10 days
     * and 2500 birds give 25.
     */
    private int calculateCumMortality(int birdSize, int age){
        double percMort = 0.001;
        return (int) Math.round(age * birdSize * percMort);
    }
}
