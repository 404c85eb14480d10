/*
 * Robolectric tests that start MainActivity through its launcher intent and check the score
 * screen: default values, value clicks cycling and rescoring, explanation popups opening and
 * closing, the reference link's view intent, text fitting on window focus, and ads initialisation.
 * Each test builds a fresh activity with launch() and reads its view fields directly, with score()
 * and latestPopup() as shorthands. MobileAdsSettingManager is one instance per process, so its
 * state carries over between tests that share it.
 */
package com.solnotra.nstemiicuscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode lets the measurement and text-size checks in windowFocusFitsTextToButtons
 * work with real layout values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    // Starts the app as the launcher does: the launch intent of the package.
    private static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher entry points anywhere but MainActivity, so every
        // test drives the activity a user would get.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so listeners,
        // texts and the ad request are in place before any click.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static String score(MainActivity activity) {
        return activity.scoreText.getText().toString();
    }

    private static PopupWindow latestPopup(MainActivity activity) {
        // Reads the most recent popup shown in the application, which the popup tests compare with
        // the activity's own explanation window.
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void startShowsDefaultsAndInitialisesAdsOnce() {
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        // The manager outlives each activity, so an earlier test may already have initialised it;
        // clearing the flag makes this launch do the initialisation itself.
        ads.isInitialized = false;
        MainActivity activity = launch().get();

        assertEquals("NSTEMI ICU score", activity.titleText.getText().toString());
        Button[] values = {activity.ageValueButton, activity.creatValueButton, activity.heatRateValueButton,
                activity.bloodPressureValueButton, activity.troponinRatioValueButton, activity.heartFailureValueButton,
                activity.stDepressionValueButton, activity.priorRevascularizationValueButton,
                activity.chronicLungDiseaseValueButton};
        // Order follows values above; the prior revascularization factor starts at "Yes" while the
        // other yes/no factors start at "No".
        String[] expected = {"<70", "<1.1", "<85", "≥145", "<12", "No", "No", "Yes", "No"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(expected[i], values[i].getText().toString());
        }
        assertEquals("Score: 0 - 3.4% ICU required", score(activity));
        // A non-null request shows the activity called loadAd on its banner during setup.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        // The queued listener was told and the manager is initialised.
        assertTrue(ads.isInitialized);
        assertFalse(ads.isInitializing);
        assertTrue(ads.listeners.isEmpty());

        // A later start finds it initialised and queues nothing.
        launch();
        assertTrue(ads.isInitialized);
        assertTrue(ads.listeners.isEmpty());
    }

    @Test
    public void valueButtonsToggleFactorsAndRecomputeScore() {
        MainActivity activity = launch().get();
        // One click moves heart failure to Yes (5 points), two move heart rate to ≥100 (3) and one
        // moves blood pressure to <125 (3): 5 + 3 + 3 = 11.
        activity.heartFailureValueButton.performClick();
        activity.heatRateValueButton.performClick();
        activity.heatRateValueButton.performClick();
        activity.bloodPressureValueButton.performClick();

        assertEquals("Yes", activity.heartFailureValueButton.getText().toString());
        assertEquals("≥100", activity.heatRateValueButton.getText().toString());
        assertEquals("<125", activity.bloodPressureValueButton.getText().toString());
        assertEquals("Score: 11 - 27.7% ICU required", score(activity));
    }

    @Test
    public void threeStateFactorsCycleBackAndHighTotalsShareLastBucket() {
        MainActivity activity = launch().get();
        // Three clicks bring each three-state factor back to its starting category, so the score
        // returns to 0.
        for (int i = 0; i < 3; i++) {
            activity.heatRateValueButton.performClick();
            activity.bloodPressureValueButton.performClick();
        }
        assertEquals("<85", activity.heatRateValueButton.getText().toString());
        assertEquals("≥145", activity.bloodPressureValueButton.getText().toString());
        assertEquals("Score: 0 - 3.4% ICU required", score(activity));

        // Every factor at its highest: 1+1+3+3+2+5+1+1+2 = 19.
        for (Button button : new Button[] {activity.ageValueButton, activity.creatValueButton,
                activity.heatRateValueButton, activity.heatRateValueButton, activity.bloodPressureValueButton,
                activity.troponinRatioValueButton, activity.heartFailureValueButton,
                activity.stDepressionValueButton, activity.priorRevascularizationValueButton,
                activity.chronicLungDiseaseValueButton}) {
            // heatRateValueButton appears twice in the array because it takes two clicks to reach
            // its top category; the other buttons need one.
            button.performClick();
        }
        assertEquals("Score: 19 - 39.3% ICU required", score(activity));
    }

    @Test
    public void eachLabelShowsItsOwnExplanation() {
        MainActivity activity = launch().get();
        for (Button label : new Button[] {activity.ageTextButton, activity.creatTextButton,
                activity.heatRateTextButton, activity.bloodPressureTextButton, activity.troponinRatioTextButton,
                activity.heartFailureTextButton, activity.stDepressionTextButton,
                activity.priorRevascularizationTextButton, activity.chronicLungDiseaseTextButton}) {
            label.performClick();
            PopupWindow popup = latestPopup(activity);
            // Every label reuses the same popup window instead of opening a new one.
            assertSame(activity.popupHelper.explainWindow, popup);
            assertTrue(popup.isShowing());
            String text = ((TextView) popup.getContentView()).getText().toString();
            // The label text is passed as the failure message, so a failed check shows which
            // explanation was wrong.
            assertTrue(text, text.startsWith(label.getText() + ":"));
        }
    }

    @Test
    public void sameLabelOrValueButtonClosesExplanation() {
        MainActivity activity = launch().get();
        activity.heatRateTextButton.performClick();
        assertTrue(latestPopup(activity).isShowing());
        activity.heatRateTextButton.performClick();
        assertFalse(latestPopup(activity).isShowing());

        activity.ageTextButton.performClick();
        assertTrue(latestPopup(activity).isShowing());
        // A value button also closes an open explanation, and its click still changes the factor:
        // age moves to 1 point, and the text shows that 1 shares the 3.4% of a score of 0.
        activity.ageValueButton.performClick();
        assertFalse(latestPopup(activity).isShowing());
        assertEquals("Score: 1 - 3.4% ICU required", score(activity));
    }

    @Test
    public void linkOpensReferencePublication() {
        MainActivity activity = launch().get();
        activity.referencePublicationLink.performClick();

        // The link starts an activity instead of opening the page in-app, so the test checks the
        // recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.ahajournals.org/doi/10.1161/jaha.118.008894"), intent.getData());
    }

    @Test
    public void windowFocusFitsTextToButtons() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // Text is fitted only once the window has focus, so sizes are read after this call.
        controller.windowFocusChanged(true);

        // Rows take 90% of the size fitted to the creatinine label, the title 95% of its own and
        // the score 85% of its own; the first and last rows' buttons and the link all share the
        // row size.
        float rowSize = activity.fitTextSize(activity.creatTextButton) * 0.9f;
        assertTrue(rowSize > 1);
        assertEquals(activity.fitTextSize(activity.titleText) * 0.95f, activity.titleText.getTextSize(), 0.01);
        assertEquals(activity.fitTextSize(activity.scoreText) * 0.85f, activity.scoreText.getTextSize(), 0.01);
        for (Button button : new Button[] {activity.ageTextButton, activity.chronicLungDiseaseTextButton,
                activity.ageValueButton, activity.chronicLungDiseaseValueButton, activity.referencePublicationLink}) {
            assertEquals(rowSize, button.getTextSize(), 0.01);
        }
    }
}
