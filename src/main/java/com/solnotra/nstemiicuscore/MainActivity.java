/*
 * Computes and shows the NSTEMI ICU score from nine risk factors. Each factor is held as a display
 * string, and its value button cycles that string through a fixed list of options. onCreate starts
 * the ads SDK if no other caller has, loads a banner, binds the buttons, writes the default values
 * and calls updateScore once. Every click handler ends in showResults, which opens, swaps or
 * closes the explanation popup for the pressed view and then recomputes the score from all nine
 * strings. Text sizes are set later, in onWindowFocusChanged, once the buttons have real widths
 * and heights.
 */
package com.solnotra.nstemiicuscore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.BackgroundInitializer;
import com.google.android.gms.ads.internal.client.FlagRegistry;
import com.google.android.gms.ads.internal.client.InitializationCallback;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.SingleBackgroundInitializer;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.InitFlags;

import app.explain.ExplainPopup;
import explain.ScoreCalculator;

/**
 * All state lives in public fields that the click handlers read and write, so the option strings
 * must match those tested in updateScore.
 */
public class MainActivity extends Activity {

    /**
     * Title and result display; every updateScore call rewrites scoreText.
     */
    public Button titleText;
    public Button scoreText;

    /**
     * Buttons showing the current option of each factor; clicking one moves that factor to its
     * next option and shows it here.
     */
    public Button ageValueButton;
    public Button creatValueButton;
    public Button heatRateValueButton;
    public Button bloodPressureValueButton;
    public Button troponinRatioValueButton;
    public Button heartFailureValueButton;
    public Button stDepressionValueButton;
    public Button priorRevascularizationValueButton;
    public Button chronicLungDiseaseValueButton;

    /**
     * Label buttons for each factor; clicking one only goes through showResults, which opens or
     * closes the explanation popup for that label.
     */
    public Button ageTextButton;
    public Button creatTextButton;
    public Button heatRateTextButton;
    public Button bloodPressureTextButton;
    public Button troponinRatioTextButton;
    public Button heartFailureTextButton;
    public Button stDepressionTextButton;
    public Button priorRevascularizationTextButton;
    public Button chronicLungDiseaseTextButton;

    public Button referencePublicationLink;

    /**
     * Holds the explanation PopupWindow and the tag it was last shown for; showResults reads both.
     */
    public ExplainPopup popupHelper;

    /**
     * Multipliers for the fitted sizes in onWindowFocusChanged. textScale applies to the size
     * fitted for creatTextButton, which every label, value and link button shares. titleScale
     * applies to the title's own fitted size.
     */
    public double textScale = 0.9;
    public double titleScale = 0.95;


    /**
     * Current option per factor, compared case-insensitively with fixed strings in updateScore and
     * the toggle handlers. A string that matches none of them scores nothing for that factor and
     * can no longer be toggled. Each default is an option that passes a point value of 0.0.
     */
    public String ageValue = "<70";
    public String creatValue = "<1.1";
    public String heatRateValue = "<85";
    public String bloodPressureValue = "≥145";
    public String troponinRatioValue = "<12";
    public String heartFailureValue = "No";
    public String stDepressionValue = "No";
    public String priorRevascularizationValue = "Yes";
    public String chronicLungDiseaseValue = "No";

    /**
     * Gates only the popup handling in showResults; the score is recomputed whether this is true
     * or false.
     */
    public boolean resultsEnabled = true;


    @Override
	public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_main);


        // This one instance goes both into the SDK's listener queue and to whichever background
        // initializer runs.
        CompleteListener initializationListener = new CompleteListener();

        // Initialize the ads SDK once; while it is initializing, further listeners are only queued.
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Only the caller that sets isInitializing inside the lock below starts initialization. Other
        // callers either queue their listener or go through settingManager.getInitializationStatus().
        boolean startInitialization = false;
        synchronized (settingManager.lock) {
            if (settingManager.isInitializing) {
                settingManager.listeners.add(initializationListener);
            } else if (!settingManager.isInitialized) {
                settingManager.isInitializing = true;
                settingManager.listeners.add(initializationListener);
                startInitialization = true;
            } else {
                // Already initialized: the status is read and discarded, and this listener is not
                // queued.
                settingManager.getInitializationStatus();
            }
        }

        // Startup runs outside settingManager.lock, under its own lock, so later callers can still
        // queue listeners meanwhile.
        if (startInitialization) {
            // A RemoteException while setting up the settings client is only logged, so flags
            // still load and one of the initialization paths below still runs.
            synchronized (settingManager.initializationLock) {
                try {
                    settingManager.createSettingsClient(this);
                    settingManager.settingsClient.setInitializationCallback(new InitializationCallback(settingManager));
                    settingManager.settingsClient.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // Loaded before the two flag checks below, because those checks choose the
                // initialization path.
                Flag.loadAll(this);
                // A background path needs both its own flag and BACKGROUND_INIT_ENABLED, and the
                // first pair that is true wins. Otherwise initialize runs synchronously on the UI
                // thread, still holding initializationLock.
                if ((Boolean) InitFlags.INIT_ON_BG_THREAD.get() && (Boolean) FlagRegistry.INSTANCE.flags.get(Flag.BACKGROUND_INIT_ENABLED)) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.BACKGROUND.execute(new BackgroundInitializer(settingManager, this, initializationListener));
                } else if ((Boolean) InitFlags.INIT_ON_SINGLE_BG_THREAD.get() && (Boolean) FlagRegistry.INSTANCE.flags.get(Flag.BACKGROUND_INIT_ENABLED)) {
                    AdsExecutors.SINGLE_BACKGROUND.execute(new SingleBackgroundInitializer(settingManager, this, initializationListener));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }


        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // The banner that is shown comes from the layout; its request is built from a builder with
        // no options set.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);


        // Each id must name a Button in activity_main, or the cast throws ClassCastException at
        // startup.
        this.titleText = (Button) findViewById(R.id.titleText);
        this.scoreText = (Button) findViewById(R.id.scoreText);



        this.ageValueButton = (Button) findViewById(R.id.ageValueButton);
        this.creatValueButton = (Button) findViewById(R.id.creatValueButton);
        this.heatRateValueButton = (Button) findViewById(R.id.heatRateValueButton);
        this.bloodPressureValueButton = (Button) findViewById(R.id.bloodPressureValueButton);
        this.troponinRatioValueButton = (Button) findViewById(R.id.troponinRatioValueButton);
        this.heartFailureValueButton = (Button) findViewById(R.id.heartFailureValueButton);
        this.stDepressionValueButton = (Button) findViewById(R.id.stDepressionValueButton);
        this.priorRevascularizationValueButton = (Button) findViewById(R.id.priorRevascularizationValueButton);
        this.chronicLungDiseaseValueButton = (Button) findViewById(R.id.chronicLungDiseaseValueButton);



        this.ageTextButton = (Button) findViewById(R.id.ageTextButton);
        this.creatTextButton = (Button) findViewById(R.id.creatTextButton);
        this.heatRateTextButton = (Button) findViewById(R.id.heatRateTextButton);
        this.bloodPressureTextButton = (Button) findViewById(R.id.bloodPressureTextButton);
        this.troponinRatioTextButton = (Button) findViewById(R.id.troponinRatioTextButton);
        this.heartFailureTextButton = (Button) findViewById(R.id.heartFailureTextButton);
        this.stDepressionTextButton = (Button) findViewById(R.id.stDepressionTextButton);
        this.priorRevascularizationTextButton = (Button) findViewById(R.id.priorRevascularizationTextButton);
        this.chronicLungDiseaseTextButton = (Button) findViewById(R.id.chronicLungDiseaseTextButton);


        this.referencePublicationLink = (Button) findViewById(R.id.linkToReferencePublication);


        // Created after the buttons are bound and before any click can arrive, since showResults
        // reads its window and tag.
        popupHelper = new ExplainPopup(this);



        titleText.setText("NSTEMI ICU score");


        // Button text starts equal to the fields, so what is shown matches what updateScore reads.
        ageValueButton.setText(ageValue);
        creatValueButton.setText(creatValue);
        heatRateValueButton.setText(heatRateValue);
        bloodPressureValueButton.setText(bloodPressureValue);
        troponinRatioValueButton.setText(troponinRatioValue);
        heartFailureValueButton.setText(heartFailureValue);
        stDepressionValueButton.setText(stDepressionValue);
        priorRevascularizationValueButton.setText(priorRevascularizationValue);
        chronicLungDiseaseValueButton.setText(chronicLungDiseaseValue);

        // Fills scoreText before the first click. With the defaults, every factor passes 0.0.
        updateScore();



    }



    /**
     * Passed to the SDK's initialization; it keeps no state and does nothing on completion.
     */
    public final class CompleteListener implements OnInitializationCompleteListener {
        // Nothing to do once the ads SDK has finished initializing.
        @Override
        public final void onInitializationComplete() {

        }
    }



    /**
     * Toggles the explanation popup for v. With no popup showing, it opens one if
     * popupHelper.isExplainButton(v) is true. With a popup showing for a different tag, it swaps
     * to v. With a popup showing for the same tag, or when v has no tag, it just closes it.
     * Tapping the age label twice opens and then closes its popup, while tapping age then
     * creatinine replaces the first popup.
     */
    public void showResults(final View v)
    {
        System.out.println("showResulsts");

        if(resultsEnabled)
        {
            PopupWindow popupWindow = this.popupHelper.explainWindow;
            if(popupWindow != null && popupWindow.isShowing())
            {
                if((v.getTag() != null)&&(!this.popupHelper.currentTag.equalsIgnoreCase(v.getTag().toString())))
                {
                    if(this.popupHelper.explainWindow != null && this.popupHelper.explainWindow.isShowing())
                    {
                        this.popupHelper.explainWindow.dismiss();
                    }

                    if(this.popupHelper.isExplainButton(v))
                    {
                        this.popupHelper.showExplainWindow(v);
                    }
                }
                else
                {
                    if(this.popupHelper.explainWindow != null && this.popupHelper.explainWindow.isShowing())
                    {
                        this.popupHelper.explainWindow.dismiss();
                    }
                }
            }
            else
            {
                if(this.popupHelper.isExplainButton(v))
                {
                    this.popupHelper.showExplainWindow(v);
                }
            }
        }

        // Outside the resultsEnabled check. Value handlers change only the field and the button
        // text, so this call is where their new score appears.
        updateScore();
    }


    /**
     * Builds "Score: N - P% ICU required". For each factor it passes the point value of the
     * current option to ScoreCalculator.addPoints, with the running score in all three first
     * arguments, and truncates the result to int. A factor's options are distinct strings, so at
     * most one branch per factor fires.
     */
    public final void updateScore()
    {
        StringBuilder resultStringBuilder = new StringBuilder();

        resultStringBuilder.append("Score: ");

        // age
        int score = 0;
        // Point values: age ≥70, creatinine ≥1.1, ST depression Yes and prior revascularization No
        // give 1.0. heatRateValue 85-100 gives 1.0 and ≥100 gives 3.0. Blood pressure <125 gives
        // 3.0 and 125-145 gives 1.0. Troponin ratio ≥12 and chronic lung disease Yes give 2.0, and
        // heart failure Yes gives 5.0. Every other option gives 0.0.
        if(ageValue.equalsIgnoreCase("<70")) { score = (int) ScoreCalculator.addPoints(score, score, score, 0.0); }
        if(ageValue.equalsIgnoreCase("≥70")) { score = (int) ScoreCalculator.addPoints(score, score, score, 1.0); }

        // creatinine
        if(creatValue.equalsIgnoreCase("<1.1")) { score = (int) ScoreCalculator.addPoints(score, score, score, 0.0); }
        if(creatValue.equalsIgnoreCase("≥1.1")) { score = (int) ScoreCalculator.addPoints(score, score, score, 1.0); }

        // heat rate
        if(heatRateValue.equalsIgnoreCase("<85")) { score = (int) ScoreCalculator.addPoints(score, score, score, 0.0); }
        if(heatRateValue.equalsIgnoreCase("85-100")) { score = (int) ScoreCalculator.addPoints(score, score, score, 1.0); }
        if(heatRateValue.equalsIgnoreCase("≥100")) { score = (int) ScoreCalculator.addPoints(score, score, score, 3.0); }

        // blood pressure
        if(bloodPressureValue.equalsIgnoreCase("<125")) { score = (int) ScoreCalculator.addPoints(score, score, score, 3.0); }
        if(bloodPressureValue.equalsIgnoreCase("125-145")) { score = (int) ScoreCalculator.addPoints(score, score, score, 1.0); }
        if(bloodPressureValue.equalsIgnoreCase("≥145")) { score = (int) ScoreCalculator.addPoints(score, score, score, 0.0); }

        // troponin ratio
        if(troponinRatioValue.equalsIgnoreCase("<12")) { score = (int) ScoreCalculator.addPoints(score, score, score, 0.0); }
        if(troponinRatioValue.equalsIgnoreCase("≥12")) { score = (int) ScoreCalculator.addPoints(score, score, score, 2.0); }

        // heart failure
        if(heartFailureValue.equalsIgnoreCase("No")) { score = (int) ScoreCalculator.addPoints(score, score, score, 0.0); }
        if(heartFailureValue.equalsIgnoreCase("Yes")) { score = (int) ScoreCalculator.addPoints(score, score, score, 5.0); }

        // ST depression
        if(stDepressionValue.equalsIgnoreCase("No")) { score = (int) ScoreCalculator.addPoints(score, score, score, 0.0); }
        if(stDepressionValue.equalsIgnoreCase("Yes")) { score = (int) ScoreCalculator.addPoints(score, score, score, 1.0); }

        // Prior revascularization
        if(priorRevascularizationValue.equalsIgnoreCase("Yes")) { score = (int) ScoreCalculator.addPoints(score, score, score, 0.0); }
        if(priorRevascularizationValue.equalsIgnoreCase("No")) { score = (int) ScoreCalculator.addPoints(score, score, score, 1.0); }

        // Chronic lung disease
        if(chronicLungDiseaseValue.equalsIgnoreCase("No")) { score = (int) ScoreCalculator.addPoints(score, score, score, 0.0); }
        if(chronicLungDiseaseValue.equalsIgnoreCase("Yes")) { score = (int) ScoreCalculator.addPoints(score, score, score, 2.0); }


        resultStringBuilder.append(score);
        resultStringBuilder.append(" - ");


        // Maps the integer score to a percentage. Scores 0 and 1 share 3.4%, and every score of 14
        // or more shows 39.3%. A negative score appends nothing, so the text ends in " - ".
        if(score == 0) { resultStringBuilder.append("3.4% ICU required"); }
        if(score == 1) { resultStringBuilder.append("3.4% ICU required"); }
        if(score == 2) { resultStringBuilder.append("4.9% ICU required"); }
        if(score == 3) { resultStringBuilder.append("5.5% ICU required"); }
        if(score == 4) { resultStringBuilder.append("6.9% ICU required"); }
        if(score == 5) { resultStringBuilder.append("9.3% ICU required"); }
        if(score == 6) { resultStringBuilder.append("12% ICU required"); }
        if(score == 7) { resultStringBuilder.append("14.6% ICU required"); }
        if(score == 8) { resultStringBuilder.append("17.4% ICU required"); }
        if(score == 9) { resultStringBuilder.append("20.8% ICU required"); }
        if(score == 10) { resultStringBuilder.append("23.3% ICU required"); }
        if(score == 11) { resultStringBuilder.append("27.7% ICU required"); }
        if(score == 12) { resultStringBuilder.append("31% ICU required"); }
        if(score == 13) { resultStringBuilder.append("31.5% ICU required"); }
        if(score >= 14) { resultStringBuilder.append("39.3% ICU required"); }



        scoreText.setText(resultStringBuilder.toString());
    }







    /**
     * Label handlers have the public void (View) form a layout onClick attribute needs, and only
     * pass the view on so showResults can compare its tag with the popup's.
     */
    public void ageTextButtonClicked(final View view) {
	    showResults(view);
	}

	/**
	 * Flips between the two age options. The next value goes into tmp rather than straight into
	 * the field, so the second test still sees the old value. Assigning directly would turn "<70"
	 * into "≥70" and then straight back. A value matching neither option becomes the empty string.
	 */
	public void ageValueButtonClicked(final View view) {

        String tmp = "";
        if(this.ageValue.equalsIgnoreCase("<70")) { tmp = "≥70"; }
        if(this.ageValue.equalsIgnoreCase("≥70")) { tmp = "<70"; }
        this.ageValue = tmp;


	    ageValueButton.setText(this.ageValue);
	    showResults(view);
	}


    /**
     * Routes the creatinine label to showResults.
     */
    public void creatTextButtonClicked(final View view) {
	    showResults(view);
	}

	/**
	 * Same two-way flip as ageValueButtonClicked, between <1.1 and ≥1.1.
	 */
	public void creatValueButtonClicked(final View view) {

        String tmp = "";
        if(this.creatValue.equalsIgnoreCase("<1.1")) { tmp = "≥1.1"; }
        if(this.creatValue.equalsIgnoreCase("≥1.1")) { tmp = "<1.1"; }
        this.creatValue = tmp;


        creatValueButton.setText(this.creatValue);
	    showResults(view);
	}


    public void heatRateTextButtonClicked(final View view) {
	    showResults(view);
	}

	/**
	 * Cycles <85 → 85-100 → ≥100 → <85. Each test reads the unchanged field, so one click moves
	 * one step. With direct assignment, "<85" would pass all three tests and end back at "<85".
	 */
	public void heatRateValueButtonClicked(final View view) {
        String tmp = "";
        if(this.heatRateValue.equalsIgnoreCase("<85")) { tmp = "85-100"; }
        if(this.heatRateValue.equalsIgnoreCase("85-100")) { tmp = "≥100"; }
        if(this.heatRateValue.equalsIgnoreCase("≥100")) { tmp = "<85"; }
        this.heatRateValue = tmp;

        heatRateValueButton.setText(this.heatRateValue);
	    showResults(view);
	}


    public void bloodPressureTextButtonClicked(final View view) {
	    showResults(view);
	}

	/**
	 * Cycles <125 → 125-145 → ≥145 → <125, which is the order of falling point values 3.0, 1.0 and
	 * 0.0 in updateScore. As with heart rate, tmp keeps a click from moving more than one step.
	 */
	public void bloodPressureValueButtonClicked(final View view) {
        String tmp = "";
        if(this.bloodPressureValue.equalsIgnoreCase("<125")) { tmp = "125-145"; }
        if(this.bloodPressureValue.equalsIgnoreCase("125-145")) { tmp = "≥145"; }
        if(this.bloodPressureValue.equalsIgnoreCase("≥145")) { tmp = "<125"; }
        this.bloodPressureValue = tmp;


        bloodPressureValueButton.setText(this.bloodPressureValue);
	    showResults(view);
	}


    public void troponinRatioTextButtonClicked(final View view) {
	    showResults(view);
	}

	/**
	 * Flips between <12 and ≥12, which are worth 0.0 and 2.0.
	 */
	public void troponinRatioValueButtonClicked(final View view) {
        String tmp = "";

        if(this.troponinRatioValue.equalsIgnoreCase("<12")) { tmp = "≥12"; }
        if(this.troponinRatioValue.equalsIgnoreCase("≥12")) { tmp = "<12"; }
        this.troponinRatioValue = tmp;



        troponinRatioValueButton.setText(this.troponinRatioValue);
	    showResults(view);
	}


    public void heartFailureTextButtonClicked(final View view) {
	    showResults(view);
	}

	/**
	 * Flips No and Yes; Yes is worth 5.0, the largest single value.
	 */
	public void heartFailureValueButtonClicked(final View view) {
        String tmp = "";
        if(this.heartFailureValue.equalsIgnoreCase("No")) { tmp = "Yes"; }
        if(this.heartFailureValue.equalsIgnoreCase("Yes")) { tmp = "No"; }
        this.heartFailureValue = tmp;

        heartFailureValueButton.setText(this.heartFailureValue);
	    showResults(view);
	}


    public void stDepressionTextButtonClicked(final View view) {
	    showResults(view);
	}

	/**
	 * Flips No and Yes, worth 0.0 and 1.0.
	 */
	public void stDepressionValueButtonClicked(final View view) {
        String tmp = "";
        if(this.stDepressionValue.equalsIgnoreCase("No")) { tmp = "Yes"; }
        if(this.stDepressionValue.equalsIgnoreCase("Yes")) { tmp = "No"; }
        this.stDepressionValue = tmp;


        stDepressionValueButton.setText(this.stDepressionValue);
	    showResults(view);
	}


    public void priorRevascularizationTextButtonClicked(final View view) {
	    showResults(view);
	}

	/**
	 * Flips Yes and No; unlike the other yes/no factors, No is the option worth a point here.
	 */
	public void priorRevascularizationValueButtonClicked(final View view) {
        String tmp = "";
        if(this.priorRevascularizationValue.equalsIgnoreCase("Yes")) { tmp = "No"; }
        if(this.priorRevascularizationValue.equalsIgnoreCase("No")) { tmp = "Yes"; }
        this.priorRevascularizationValue = tmp;



        priorRevascularizationValueButton.setText(this.priorRevascularizationValue);
	    showResults(view);
	}


    public void chronicLungDiseaseTextButtonClicked(final View view) {
	    showResults(view);
	}

	/**
	 * Flips No and Yes, worth 0.0 and 2.0.
	 */
	public void chronicLungDiseaseValueButtonClicked(final View view) {
        String tmp = "";
        if(this.chronicLungDiseaseValue.equalsIgnoreCase("No")) { tmp = "Yes"; }
        if(this.chronicLungDiseaseValue.equalsIgnoreCase("Yes")) { tmp = "No"; }
        this.chronicLungDiseaseValue = tmp;



        chronicLungDiseaseValueButton.setText(this.chronicLungDiseaseValue);
	    showResults(view);
	}



	/**
	 * Opens the reference publication with ACTION_VIEW. startActivity throws
	 * ActivityNotFoundException if no app on the device can handle the link.
	 */
	public void linkToReferencePublicationClicked(final View view) {
	    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ahajournals.org/doi/10.1161/jaha.118.008894"));
        startActivity(browserIntent);
	}



    // Largest text size in pixels at which the button's text still fits inside the button.
    public final int fitTextSize(Button button)
    {

        // The search starts at 1 px and grows one pixel per pass, so its cost is linear in the
        // final size.
        int start = 1;
        Paint p = new Paint();
        Rect bounds = new Rect();

        p.setTypeface(button.getTypeface());



        // Both are zero before layout. Text with any visible width then stops the loop at once,
        // and 1 is returned.
        int width = button.getWidth();
        int height = button.getHeight();


        p.setTextSize(start);

        String tmp = button.getText().toString();
        int len = tmp.length();
        p.getTextBounds(tmp, 0, len - 1, bounds);

        float fontSize = start;


        // fontSize keeps the size measured in the previous pass. When size start overflows either
        // dimension, the loop ends and returns that last fitting size. If sizes 1 to 24 fit and 25
        // is too wide, fontSize is 24 when the 25 px measurement ends the loop. Bounds are
        // compared with the whole button, padding included, so the result is an upper limit.
        while(bounds.width()<=width && bounds.height()<=height){

            fontSize=start++;
            p.setTextSize(start);
            p.getTextBounds(tmp, 0, tmp.length(), bounds);


        }
        return (int) Math.floor(fontSize);


    }

    /**
     * Runs on every focus change, whether gained or lost, after layout, so fitTextSize sees real
     * sizes. The title and score are fitted to their own text. Every label, value and link button
     * takes creatTextButton's fitted size times textScale, so a 40 px fit gives all of them 36 px.
     */
    @Override
    public final void onWindowFocusChanged(final boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        float titleSizeFloat = fitTextSize(titleText);
        float sizeFloat = fitTextSize(creatTextButton);

        sizeFloat = sizeFloat * (float) textScale;
        titleSizeFloat = titleSizeFloat * (float) titleScale;

        // Fitted to the score text current at this moment, then scaled by 0.85. Clicks change the
        // text, but it is resized only here.
        float scoreTextSizeFloat = fitTextSize(scoreText);
        scoreTextSizeFloat = scoreTextSizeFloat * 0.85f;



        // Sizes are in raw pixels because fitTextSize measures in pixels; the default setTextSize
        // unit would read them as sp.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizeFloat);

        ageTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        creatTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        heatRateTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        bloodPressureTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        troponinRatioTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        heartFailureTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        stDepressionTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        priorRevascularizationTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        chronicLungDiseaseTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);


        scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scoreTextSizeFloat);
        referencePublicationLink.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);

        ageValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        creatValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        heatRateValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        bloodPressureValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        troponinRatioValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        heartFailureValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        stDepressionValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        priorRevascularizationValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);
        chronicLungDiseaseValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFloat);

    }




}
