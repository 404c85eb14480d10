/*
 * Shows a small popup explaining one clinical input field next to the control that was tapped. A
 * caller can first pass a view to isExplainButton, which accepts only nine known button tags, then
 * pass it to showExplainWindow, which inflates the layout mapped to that tag and places it beside
 * the view. One PopupWindow, created from the context in the constructor, is reused for every
 * popup, and its content view is replaced on each call.
 */
package app.explain;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solnotra.nstemiicuscore.R;

/**
 * Popups for explaining various terms for use in the app
 */

public final class ExplainPopup {

    /**
     * Used both to build the popup window and to fetch the layout inflater service.
     */
    public Context context;

    /**
     * A single window reused across calls; each showExplainWindow call swaps in a new content
     * view.
     */
    public PopupWindow explainWindow;
    /**
     * Holds the most recently inflated explanation layout, whose measured size drives the popup's
     * placement.
     */
    public View explainView;

    /**
     * Records the last matched button tag and stays empty until a popup is shown.
     */
    public String currentTag = "";

    // Constructor for the explainWindow popup
    public ExplainPopup(Context context) {

        this.context = context;
        this.explainWindow = new PopupWindow(context);
    }


    // Checks whether the view's tag belongs to one of the explain buttons
    public final boolean isExplainButton(View v) {

        String viewTag;

        try {
            // A null view or a view without a tag throws here, and the catch turns that into a
            // "not an explain button" result.
            viewTag = v.getTag().toString();
        } catch (Exception e) {
            return false;
        }

        // Matching ignores case, so "AGETEXTBUTTON" counts the same as "ageTextButton".
        return viewTag.equalsIgnoreCase("ageTextButton") ||
                viewTag.equalsIgnoreCase("creatTextButton") ||
                viewTag.equalsIgnoreCase("heatRateTextButton") ||
                viewTag.equalsIgnoreCase("bloodPressureTextButton") ||
                viewTag.equalsIgnoreCase("troponinRatioTextButton") ||
                viewTag.equalsIgnoreCase("heartFailureTextButton") ||
                viewTag.equalsIgnoreCase("stDepressionTextButton") ||
                viewTag.equalsIgnoreCase("priorRevascularizationTextButton") ||
                viewTag.equalsIgnoreCase("chronicLungDiseaseTextButton");
    }


    // Shows the explanation popup matching the tapped view's tag next to that view
    public final void showExplainWindow(View v) {

        // The tag must be non-null, because toString is called on it here and in every comparison
        // below before any check.
        System.out.println("Tag: " + v.getTag().toString());

        // These checks run as separate ifs, not else-if, and at most one can match because the
        // nine tags differ. Comparison ignores case, so the "heatRateTextButton" accepted by
        // isExplainButton also matches "heatrateTextButton" here.
        if (v.getTag().toString().equalsIgnoreCase("ageTextButton")) {

            // Inflating with no parent creates the layout detached, so it can be handed to the
            // popup as its root.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            explainView = inflater.inflate(R.layout.explainwindow_age_layout, null);
            explainView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            currentTag = "ageTextButton";
        }

        if (v.getTag().toString().equalsIgnoreCase("creatTextButton")) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            explainView = inflater.inflate(R.layout.explainwindow_creat_layout, null);
            explainView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            currentTag = "creatTextButton";
        }

        if (v.getTag().toString().equalsIgnoreCase("heatrateTextButton")) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            explainView = inflater.inflate(R.layout.explainwindow_heatrate_layout, null);
            explainView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            currentTag = "heatrateTextButton";
        }

        if (v.getTag().toString().equalsIgnoreCase("bloodpressureTextButton")) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            explainView = inflater.inflate(R.layout.explainwindow_bloodpressure_layout, null);
            explainView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            currentTag = "bloodpressureTextButton";
        }

        if (v.getTag().toString().equalsIgnoreCase("troponinratioTextButton")) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            explainView = inflater.inflate(R.layout.explainwindow_troponinratio_layout, null);
            explainView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            currentTag = "troponinratioTextButton";
        }

        if (v.getTag().toString().equalsIgnoreCase("heartfailureTextButton")) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            explainView = inflater.inflate(R.layout.explainwindow_heartfailure_layout, null);
            explainView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            currentTag = "heartfailureTextButton";
        }

        if (v.getTag().toString().equalsIgnoreCase("stdepressionTextButton")) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            explainView = inflater.inflate(R.layout.explainwindow_stdepression_layout, null);
            explainView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            currentTag = "stdepressionTextButton";
        }

        if (v.getTag().toString().equalsIgnoreCase("priorrevascularizationTextButton")) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            explainView = inflater.inflate(R.layout.explainwindow_priorrevascularization_layout, null);
            explainView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            currentTag = "priorrevascularizationTextButton";
        }

        if (v.getTag().toString().equalsIgnoreCase("chroniclungdiseaseTextButton")) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            explainView = inflater.inflate(R.layout.explainwindow_chroniclungdisease_layout, null);
            explainView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            currentTag = "chroniclungdiseaseTextButton";
        }

        // Wrap-content sizing lets the popup take the size of the inflated layout.
        explainWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        explainWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        explainWindow.setContentView(explainView);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The anchor rectangle is the tapped view's bounds in screen coordinates, the same space
        // showAtLocation uses with no gravity.
        Rect anchorRect = new Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());

        // The view has not been laid out yet, so it is measured here to get a width for the offset
        // below.
        explainView.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        int explainHeight = explainView.getMeasuredHeight();
        int explainWidth = explainView.getMeasuredWidth();

        // Shifts the popup left by five sixths of its width. For example, an anchor right edge of
        // 500 and a popup width of 240 give 500 - 200 = 300, so the popup spans 300 to 540.
        int x_pos = anchorRect.right - (int) (explainWidth / 1.2);
        // Bottom minus half the height is the anchor's vertical middle. A top of 100 and a height
        // of 40 give 140 - 20 = 120, so the popup's top edge lines up with the button's centre.
        int y_pos = anchorRect.bottom - v.getHeight() / 2;

        // The anchor view only supplies the window token; the position comes from x_pos and y_pos
        // alone.
        explainWindow.showAtLocation(v, Gravity.NO_GRAVITY, x_pos, y_pos);
    }
}
