/*
 * Holds the calculator's shared static state: the expression string being edited, the display
 * views, per-theme color tables, an HTML log of evaluation steps, and pi, e, tau and angle factors
 * computed at class load. The scanning helpers read the static expression and call isBalanced or
 * countParens, which overwrite shared counters, so a caller must read those counters before the
 * next such call. The theme methods index the color tables by MyData.themeOption and push the
 * colors onto views looked up through the app. The LaTeX builders join pairs of LaTeX text and
 * value into formula fragments, putting a white square where an operand is missing.
 */
package app.calc;

import android.util.Pair;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import brabelio.mathlite.MyApp;
import brabelio.mathlite.MyData;
import brabelio.mathlite.R;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import katex.hourglass.in.mathlib.MathView;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.RewardGrantListener;
import app.ads.RewardedLoadCallback;
import app.ads.VersionCheckListener;
import app.math.DecimalMath;

public class CalcScreen {

    /**
     * Picks a base text size of 12 instead of 14 in applyTextSize.
     */
    public static boolean compactMode;
    /**
     * While true, logStep appends nothing; logStep sets it to true only after logging a line that
     * used resultText.
     */
    public static boolean stepLogged;

    public static MathView expressionView, memoryView, resultView, historyView;

    /**
     * RGB values without alpha; here only entry 0 is used, as the font color of a logStep line
     * built from resultText.
     */
    public static final int[] colorPalette = {
        0xff0000, 0x000000, 0x7f462c, 0x0000a0,
        0x800080, 0x006400, 0x800000, 0x8b008b,
        0x008000, 0xa52a2a, 0x4b0082, 0x0000ff
    };

    /**
     * A one-character string written by updateDecimalMark; isDigitOrPoint reads its first char, so
     * it must never be empty.
     */
    public static String decimalMark = ".";

    /**
     * Scratch counters overwritten by countParens on every call.
     */
    public static int openParenCount = 0, closeParenCount = 0;
    /**
     * Open and close counts written by isBalanced and also read by hasNoOperand.
     */
    public static final int[] parenCounts = new int[2];

    /**
     * findOperandStart treats entry 7, ";", as a stop before an operand; startsWithOperator tests
     * every entry.
     */
    public static final String[] operatorSymbols = {
        "\u00d7", "\u00f7", "/", "mod", "!", "%", "^", ";"
    };
    public static final String[] angleUnits = {"DEG", "RAD", "GON"};
    public static final String[] notationModes = {"GEN", "NSN", "ENG"};
    /**
     * These three carry a full alpha byte, unlike the theme tables below.
     */
    public static final int[] modeColors = {0xffdcdcdc, 0xff228b22, 0xffff4500};
    public static final String[] trigNames = {"sin", "cos", "tan", "cot", "sec", "csc"};
    public static final String[] clearLabels = {"AC", "CE"};
    public static final int[] mathLineIds = {R.id.math_line0, R.id.math_line1};
    public static final int[] textLineIds = {
        R.id.text_line0, R.id.text_line1, R.id.text_line2,
        R.id.text_line3, R.id.text_line4, R.id.text_line5
    };
    /**
     * Starts as 36 nulls; findOperandStart, findNextFunction and removeLastToken call methods on
     * each slot, so every slot must be filled before they run.
     */
    public static String[] functionNames = new String[36];
    /**
     * Indexed as mode * 12 + cell; slots 0 to 11 must be MathViews and the rest TextViews, as the
     * casts in updateDisplayCells and applyTextSize require.
     */
    public static final View[] cellViews = new View[36];
    /**
     * updateLabelStyle restyles slots 1 to 4, so they must be set before it runs.
     */
    public static final TextView[] textCells = new TextView[36];
    public static ArrayList<String> formulaTitles = new ArrayList<>();
    public static ArrayList<String> formulaSheets = new ArrayList<>();
    /**
     * Counts showAd calls; only multiples of 4 try to show an ad.
     */
    public static int adCounter = 0;

    /**
     * valueOf goes through the double's shortest decimal string, so this is exactly 0.01, not the
     * binary expansion of the double.
     */
    public static final BigDecimal oneHundredth = BigDecimal.valueOf(0.01);
    public static final BigDecimal zeroDecimal = BigDecimal.ZERO;
    public static final BigDecimal oneDecimal = BigDecimal.ONE;
    public static final BigDecimal tenDecimal = BigDecimal.TEN;
    /** The value of a range that an error or a missing operand left without one. */
    public static final BigDecimal emptyResult = zeroDecimal, errorResult = zeroDecimal;

    /**
     * Static fields initialize in text order, and the factors below multiply by piValue, so it
     * must stay above them.
     */
    public static final BigDecimal piValue = DecimalMath.pi(MyData.mathContext);
    public static final BigDecimal naturalE;

    static {
        MathContext mc = MyData.mathContext;
        DecimalMath.checkContext(mc);
        BigDecimal cached;
        // e is cached and only recomputed when a higher precision is requested
        synchronized (DecimalMath.eCacheLock) {
            if (DecimalMath.eCache == null || mc.getPrecision() > DecimalMath.eCache.precision()) {
                DecimalMath.eCache = DecimalMath.exp(BigDecimal.ONE, mc);
                cached = DecimalMath.eCache;
            } else {
                // A cached value of equal or higher precision is rounded down to this context, so
                // naturalE always has the context's precision.
                cached = DecimalMath.eCache.round(mc);
            }
        }
        naturalE = cached;
    }

    /**
     * The modulus that normalizeAngle reduces angles by.
     */
    public static final BigDecimal tauValue = piValue.multiply(BigDecimal.valueOf(2));
    /**
     * Multiplies pi by the reciprocal of 180 rather than dividing; 90 degrees times this factor
     * gives about 1.5708 radians.
     */
    public static final BigDecimal radiansPerDegree = piValue.multiply(DecimalMath.reciprocal(BigDecimal.valueOf(180), MyData.mathContext));
    public static final BigDecimal radiansPerGrad = piValue.multiply(DecimalMath.reciprocal(BigDecimal.valueOf(200), MyData.mathContext));
    /**
     * The inverse factors that fromRadians applies; pi/2 times this gives about 90.
     */
    public static final BigDecimal degreesPerRadian = BigDecimal.valueOf(180).multiply(DecimalMath.reciprocal(piValue, MyData.mathContext));
    public static final BigDecimal gradsPerRadian = BigDecimal.valueOf(200).multiply(DecimalMath.reciprocal(piValue, MyData.mathContext));

    /**
     * expression is the string every scanner here reads; lastWasEquals reads prevExpression first
     * and falls back to lastExpression.
     */
    public static String lastExpression = "", prevExpression = "", expression = "";
    public static String lastText = "", unitText = "", modeText = "";
    public static String resultText = "";
    public static final StringBuilder htmlLog = new StringBuilder();
    public static BigDecimal lastAnswer = zeroDecimal;

    /**
     * Each theme table is indexed by MyData.themeOption from 0 to 2 and holds RGB without alpha;
     * callers OR in 0xff000000 to make the color opaque.
     */
    public static final int[] backgroundColors = {0x6200ee, 0x778899, 0x483d8b};
    /**
     * In these nested tables the outer index is the theme; only theme 0 has one entry per mode.
     */
    public static final int[][] digitKeyColors = {
            {0x0000ff, 0xff0000, 0x008000}, {0x404040},
            {0xa8a8a8}};
    public static final int[][] funcKeyColors = {
            {0xff00ff, 0x800080, 0xdc143c}, {0x404040},
            {0xb8b8b8}};
    public static final int[] backLayoutColors = {0x6495ed, 0xa0a0a0, 0x101010};
    /**
     * updateDisplayCells picks an inner entry by mode modulo its length, so themes 1 and 2 give
     * every mode the same cell color.
     */
    public static final int[][] cellColors = {
            {0xadff2f, 0xffb6c1, 0x00ff7f}, {0xe0e0e0},
            {0x202020}};
    /**
     * The inner index is 1 when modeText is non-empty and 0 otherwise.
     */
    public static final int[][] labelColors = {
            {0xf0f0f0, 0xffff00}, {0xf0f0f0, 0xe0e0e0},
            {0x303030, 0x202020}};
    public static final int[] operatorColors = {0xffff00, 0xe0e0e0, 0x202020};
    public static final int[] plainTextColors = {0x808080, 0x808080, 0xbebebe};
    public static final int[] numberColors = {0x5efb6e, 0xd0d0d0, 0x303030};
    public static final int[] secondaryColors = {0xedda74, 0xc0c0c0, 0x282828};
    public static final int[] accentColors = {0xfaafbe, 0xd0d0d0, 0x303030};
    public static final int[] clearColors = {0xff0000, 0x808080, 0x808080};
    public static final int[] headerColors = {0xdcdcdc, 0xbebebe, 0x303030};
    public static final int[] footerColors = {0xf0f0f0, 0xd3d3d3, 0x202020};
    public static final int[] highlightTextColors = {0x505050, 0x505050, 0xc0c0c0};
    public static final int[] mainTextColors = {0xd3d3d3, 0xb0b0b0, 0x303030};
    public static final int[] clearTextColors = {0xb0b0b0, 0xb0b0b0, 0x505050};
    public static final int[] errorTextColors = {0xdc143c, 0x800517, 0xfa8072};

    /**
     * One shared instance, started on each view that the default click branch fades; no duration
     * is set here.
     */
    public static final AlphaAnimation pressFadeAnimation = new AlphaAnimation(1.0f, 0.2f);

    // Every fourth call shows the first available ad and a short notice
    public static void showAd(MyApp app, AdManager ads) {
        boolean showedInterstitial = false;
        boolean showedReward = false;
        adCounter++;
        // The counter reaches 4, 8, 12 and so on on every fourth call, and only those calls try an
        // ad.
        if ((adCounter % 4) == 0) {
            String message = app.getString(R.string.break_time) + "\n";
            if (ads.rewardedInterstitials != null) {
                // Empty slots met before the first loaded one are each asked to load, and the
                // break leaves later slots neither shown nor reloaded.
                for (int i = 0; i < ads.rewardedInterstitials.length; i++) {
                    if (ads.rewardedInterstitials[i] != null) {
                        showedReward = true;
                        // The pending reward is cleared before any ad is shown.
                        AdManager.pendingReward = 0;
                        ads.rewardedInterstitials[i].show(app, new VersionCheckListener(app));
                        break;
                    } else {
                        ads.loadRewardedInterstitial(app, i);
                    }
                }
            }
            // Plain interstitials are tried only when no rewarded interstitial was shown, and the
            // single rewarded ad only when neither was.
            if (!showedReward) {
                if (ads.interstitials != null) {
                    for (int i = 0; i < ads.interstitials.length; i++) {
                        if (ads.interstitials[i] != null) {
                            showedInterstitial = true;
                            AdManager.pendingReward = 0;
                            ads.interstitials[i].show(app);
                            break;
                        } else {
                            ads.loadInterstitial(app, i);
                        }
                    }
                }
                if (showedInterstitial) {
                    message += app.getString(R.string.right_back);
                } else {
                    if (ads.rewardedAd != null) {
                        showedReward = true;
                        AdManager.pendingReward = 0;
                        ads.rewardedAd.show(app, new RewardGrantListener(app));
                    } else {
                        try {
                            // A load that throws at once is printed and ignored, so this call
                            // shows nothing and no toast appears.
                            RewardedAd.load(app, ads.rewardedId, ads.adRequest, new RewardedLoadCallback(ads));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (showedReward) {
                        message += app.getString(R.string.right_back);
                    } else {
                        // The pending reward is cleared even when no ad could be shown.
                        AdManager.pendingReward = 0;
                    }
                }
            } else {
                message += app.getString(R.string.right_back);
            }
            // Each path that showed an ad has already added the right_back line, so the toast
            // always carries both lines.
            if (showedReward || showedInterstitial) {
                AppUtils.showToast(app, message, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Counts '(' and ')' in [start, end) into parenCounts and compares only the totals, so ")("
     * also counts as balanced. For "(1+2)*3", end 5 gives true and end 4 gives false.
     */
    public static boolean isBalanced(int start, int end) {
        parenCounts[0] = parenCounts[1] = 0;
        for (int i = start; i < end; i++) {
            char ch = expression.charAt(i);
            if (ch == '(') {
                parenCounts[0]++;
            } else if (ch == ')') {
                parenCounts[1]++;
            }
        }
        return (parenCounts[0] - parenCounts[1] == 0);
    }

    /**
     * 'E' is counted as part of an operand so that exponent notation such as 1E5 stays whole.
     */
    public static boolean isOperandChar(char ch) {
        return isConstantChar(ch) || isDigitOrPoint(ch) || ch == 'E';
    }

    // Scans back from length to the start of the operand ending there; negative values mark a failed step
    public static int findOperandStart(int i, int length) {
        // Each pass scans back from the end index length and either returns a split point whose
        // left part [i, length) is balanced or continues from a lower position; with no split it
        // returns i. For "3+2π" with i 0 and length 4, it reaches π, sees the digit 2 glued before
        // it and returns 3.
        do {
            boolean constEnd = false, digitStart = false;
            char op = '\0';
            // Steps back to the last digit, decimal mark or constant before length.
            while (length > i) {
                op = expression.charAt(--length);
                constEnd = isConstantChar(op);
                digitStart = isDigitOrPoint(op);
                if (constEnd || digitStart) {
                    break;
                }
            }
            // Walks back over a number's digits, marks and 'E'; length++ undoes the overshoot, so
            // length is the number's first index and op holds the char before it.
            while (length > i && digitStart) {
                op = expression.charAt(--length);
                if (!(isDigitOrPoint(op) || op == 'E')) {
                    length++;
                    break;
                }
            }
            // Reaching i, or a ';' before the operand, ends the pass with a negative mark.
            if (length > i && op != operatorSymbols[7].charAt(0)) {
                op = expression.charAt(--length);
                // True when the operand is not glued to a ')' before it, a constant not to a
                // constant or digit, and a number not to a constant; each glued case takes the
                // else branch, which splits right at the operand.
                if ((length <= i || op != ')') && (!constEnd || (!isConstantChar(op) && !isDigitOrPoint(op))) && (!digitStart || !isConstantChar(op))) {
                    boolean parens = false;
                    // Skips back over any run of '(' before the operand.
                    while (length > i && op == '(') {
                        op = expression.charAt(--length);
                        parens = true;
                    }
                    // The '(' run is itself a split when what precedes it ends an operand or is
                    // ')', except the 2 of a preceding "atan2(", which belongs to the name.
                    if (parens && ((endsOperand(op) && !((length - 4 >= i) && expression.startsWith("atan2(", length - 4)))
                            || (length > i && op == ')'))) {
                        length++;
                    } else {
                        int k = -1;
                        // Otherwise looks for a function name ending right before the operand; a
                        // name ending in "(" is aligned so that its '(' sits at length + 1, and
                        // "e^", "10^" and "mod" are skipped.
                        for (int f = 0; f < functionNames.length; f++) {
                            String fn = functionNames[f];
                            if (fn.equals("e^") || fn.equals("10^") || fn.equals("mod")) {
                                continue;
                            }
                            int fnStart = length + 1 - (fn.length() - (fn.endsWith("(") ? 1 : 0));
                            if (fnStart > i && expression.startsWith(fn, fnStart)) {
                                k = fnStart;
                                break;
                            }
                        }
                        if (k > i) {
                            length = k - 1;
                            op = expression.charAt(length);
                            // A function start counts as a split only when an operand or ')' comes
                            // right before it.
                            if (endsOperand(op) || (length > i && op == ')')) {
                                length++;
                            } else {
                                // Negating length keeps the scan position while marking that no
                                // split was found here.
                                length = -length;
                            }
                        } else {
                            length = -length;
                        }
                    }
                } else {
                    length++;
                }
            } else {
                length = -length;
            }
            // An unbalanced left part means the split lies inside parentheses, so the loop rescans
            // from here; a negative mark is flipped back and scanning goes on.
            if (length > i) {
                if (isBalanced(i, length)) {
                    return length;
                }
            } else if (length < 0) {
                length = -length;
            }
        } while (length > i);
        return length;
    }

    public static boolean isOpenParenAt(int i) {
        return (expression.charAt(i) == '(');
    }

    /**
     * Recolors the containers, the display cells and every key, then the labels, and finally
     * recalculates and updates the formats.
     */
    public static void applyTheme(MyApp app) {
        app.updateMenuIcons();
        app.screenLayout.setBackgroundColor(backgroundColors[MyData.themeOption] | 0xff000000);
        app.inputsLayout.setBackgroundColor(headerColors[MyData.themeOption] | 0xff000000);
        app.resultLayout.setBackgroundColor(footerColors[MyData.themeOption] | 0xff000000);
        app.toolbar.setBackgroundColor(mainTextColors[MyData.themeOption] | 0xff000000);
        ((ConstraintLayout) app.findViewById(R.id.back_layout))
                .setBackgroundColor(backLayoutColors[MyData.themeOption] | 0xff000000);
        updateDisplayCells(app, true);
        // Every child of the six key rows must be a TextView for the cast below.
        for (int row = 0; row < textLineIds.length; row++) {
            LinearLayout layout = (LinearLayout) app.findViewById(textLineIds[row]);
            for (int col = 0; col < layout.getChildCount(); col++) {
                TextView key = (TextView) layout.getChildAt(col);
                int textColor;
                // The key's row and column choose its colors: row 5 column 0 fails every test and
                // gets operator colors, while row 3 column 2 gets secondary colors. Math.min caps
                // each index at the table's last entry.
                if (row == 0 && col == 0 || row == 0 && col == 5) {
                    key.setBackgroundColor(operatorColors[Math.min(MyData.themeOption, operatorColors.length - 1)] | 0xff000000);
                    textColor = clearColors[Math.min(MyData.themeOption, clearColors.length - 1)];
                } else if (row == 1 && col == 0 || row == 4 && col == 0) {
                    if (row == 1) {
                        key.setBackgroundColor(operatorColors[Math.min(MyData.themeOption, operatorColors.length - 1)] | 0xff000000);
                    }
                    if (row == 4) {
                        key.setBackgroundColor(numberColors[Math.min(MyData.themeOption, numberColors.length - 1)] | 0xff000000);
                    }
                    textColor = clearTextColors[MyData.themeOption];
                } else if (2 <= row && row <= 4 && col == 0) {
                    key.setBackgroundColor(numberColors[Math.min(MyData.themeOption, numberColors.length - 1)] | 0xff000000);
                    textColor = plainTextColors[MyData.themeOption];
                } else if (2 <= row && 1 <= col && col <= 3) {
                    key.setBackgroundColor(secondaryColors[Math.min(MyData.themeOption, secondaryColors.length - 1)] | 0xff000000);
                    textColor = plainTextColors[MyData.themeOption];
                } else if (2 <= row && row <= 4) {
                    key.setBackgroundColor(accentColors[Math.min(MyData.themeOption, accentColors.length - 1)] | 0xff000000);
                    textColor = plainTextColors[MyData.themeOption];
                } else {
                    key.setBackgroundColor(operatorColors[Math.min(MyData.themeOption, operatorColors.length - 1)] | 0xff000000);
                    textColor = plainTextColors[MyData.themeOption];
                }
                key.setTextColor(textColor | 0xff000000);
            }
        }
        updateLabelStyle();
        expressionView.setTextColor(highlightTextColors[MyData.themeOption] | 0xff000000);
        app.recalculate();
        MyData.updateFormats();
    }

    // Shows only the cell row of the current display mode; row 0 holds the formula views
    public static void updateDisplayCells(MyApp app, boolean recolorText) {
        for (int line = 0; line < 2; line++) {
            LinearLayout layout = (LinearLayout) app.findViewById(mathLineIds[line]);
            for (int col = 0; col < 6; col++) {
                RelativeLayout cell = (RelativeLayout) layout.getChildAt(col);
                int[] colors = cellColors[MyData.themeOption];
                int cellIndex = col * 2 + line;
                for (int mode = 0; mode < 3; mode++) {
                    boolean selected = mode == MyData.functionSet;
                    boolean isMath = mode == 0;
                    View view = cellViews[mode * 12 + cellIndex];
                    if (selected) {
                        int color = colors[mode % colors.length] | 0xff000000;
                        // The container takes the cell color only in mode 0 and is transparent in
                        // the other modes.
                        cell.setBackgroundColor(isMath ? color : 0);
                        view.setBackgroundColor(color);
                    }
                    // Every view of an unselected mode is set to GONE, so only one of the three
                    // views in each cell takes up space.
                    view.setVisibility(selected ? View.VISIBLE : View.GONE);
                    if (recolorText) {
                        int color = highlightTextColors[MyData.themeOption] | 0xff000000;
                        if (isMath) {
                            ((MathView) view).setTextColor(color);
                        } else {
                            ((TextView) view).setTextColor(color);
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes the mark first, so "27.308" is shown as "27,308" whenever the mark is a comma.
     */
    public static void showDecimalSamples(MyApp app, AlertDialog dialog) {
        updateDecimalMark(app);
        int[] ids = {R.id.output_percent, R.id.output_sine,
                R.id.output_cosh, R.id.output_exp, R.id.output_ln};
        String[] samples = {"1.23", "0.5", "27.308", "23.141", "1.145"};
        for (int i = 0; i < 5; i++) {
            TextView view = (TextView) dialog.findViewById(ids[i]);
            String text = decimalMark.equals(".") ? samples[i] : samples[i].replace(".", decimalMark);
            // Throws if the dialog lacks any of the five views.
            Objects.requireNonNull(view);
            view.setText(text);
        }
    }

    public static void applyTextSize(boolean includeCells) {
        // In compact mode with a font offset of 2 this gives 14.
        int size = (compactMode ? 12 : 14) + MyData.fontSizeOffset;
        if (historyView != null) {
            historyView.setTextSize(size);
        }
        if (expressionView != null) {
            expressionView.setTextSize(size);
        }
        if (!includeCells) {
            return;
        }
        // Only slots 0 to 11, the mode 0 MathViews, get the new size.
        for (int i = 0; i < 12; i++) {
            ((MathView) cellViews[i]).setTextSize(size);
        }
    }

    public static void updateLabelStyle() {
        // A non-empty modeText picks the second label color and style 1, which is Typeface.BOLD;
        // textCells[4] gets only the style.
        int color = labelColors[MyData.themeOption][!modeText.isEmpty() ? 1 : 0] | 0xff000000;
        int style = !modeText.isEmpty() ? 1 : 0;
        for (int i = 1; i <= 3; i++) {
            textCells[i].setBackgroundColor(color);
            textCells[i].setTypeface(null, style);
        }
        textCells[4].setTypeface(null, style);
    }

    /**
     * Converts to radians by unit (0 degrees, 1 radians, any other grads) and then takes the
     * remainder by 2π, which keeps the input's sign: 450 degrees gives π/2, and -90 degrees stays
     * -π/2.
     */
    public static BigDecimal normalizeAngle(BigDecimal angle) {
        switch (MyData.angularUnit) {
            case 0:
                angle = angle.multiply(radiansPerDegree);
                break;
            case 1:
                break;
            default:
                angle = angle.multiply(radiansPerGrad);
        }
        return angle.remainder(tauValue);
    }

    /**
     * The first name in array order that ends the text is removed, so order decides between names
     * where one ends another; with no match one char goes, and empty text throws.
     */
    public static String removeLastToken(String text) {
        for (String fn : functionNames) {
            if (text.endsWith(fn)) {
                return text.substring(0, text.length() - fn.length());
            }
        }
        return text.substring(0, text.length() - 1);
    }

    public static boolean startsWithOperator() {
        boolean result = false;
        for (String operatorSymbol : operatorSymbols) {
            if (expression.startsWith(operatorSymbol)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Stops at the first point where closes outnumber opens, so for ")(" the counts end as 0 and
     * 1.
     */
    public static void countParens(int start, int end) {
        openParenCount = closeParenCount = 0;
        for (int i = start; i < end; i++) {
            char ch = expression.charAt(i);
            if (ch == '(') {
                openParenCount++;
            } else if (ch == ')') {
                closeParenCount++;
            }
            if (openParenCount < closeParenCount) {
                break;
            }
        }
    }

    /**
     * n must be at least 1.
     */
    public static boolean endsWithCloseParen(int n) {
        return expression.charAt(n - 1) == ')';
    }

    /**
     * Returns the earliest top-level match and its index in functionNames, preferring the longer
     * name at an equal position, or (end, 0) when no name starts before end.
     */
    public static Pair<Integer, Integer> findNextFunction(int start, int end) {
        int bestIndex = end, bestLength = 0;
        for (int i = 0; i < functionNames.length; i++) {
            String fn = functionNames[i];
            if (fn.equals("mod")) {
                continue;
            }
            int idx = indexOfFunction(fn, start, end);
            int len = fn.length();
            // bestIndex starts at end, so a match that begins after end loses to it.
            if (idx >= start && (idx < bestIndex || (idx == bestIndex && len > functionNames[bestLength].length()))) {
                bestIndex = idx;
                bestLength = i;
            }
        }
        return Pair.create(bestIndex, bestLength);
    }

    /**
     * Searches from start for fn at a position whose left part [start, i) is balanced; the result
     * is -1 or at least end when there is none. Stepping by fn's length skips overlapping matches.
     */
    public static int indexOfFunction(String fn, int start, int end) {
        int len = fn.length(), i = start - len;
        do {
            i = expression.indexOf(fn, i + len);
        } while (i >= start && i < end && !isBalanced(start, i));
        return i;
    }

    /**
     * Appends one "range = value<br>" line and returns current unchanged, so a call can wrap a
     * value inline. A preset resultText replaces the formatted value and gets the palette color;
     * otherwise a step starting at 0 is magenta, and it is also enlarged when it reaches the end.
     */
    public static BigDecimal logStep(BigDecimal current, int start, int end) {
        boolean hasPred = !resultText.isEmpty();
        if (!stepLogged) {
            boolean highlight = (start == 0) || hasPred,
                    atEnd = (end == expression.length());
            if (highlight) {
                htmlLog.append(hasPred ? String.format("<big><font color='#%06X'>", colorPalette[0])
                        : atEnd ? "<big><font color='#FF00FF'>" : "<font color='#FF00FF'>");
            }
            // append returns the same builder, so line is htmlLog itself.
            StringBuilder line = htmlLog.append(expression.substring(start, end))
                    .append(" = ")
                    .append(hasPred ? resultText : MyData.formatNumber(current))
                    .append("<br>");
            if (highlight) {
                line.append(!hasPred && !atEnd ? "</font>" : "</font></big>");
            }
            stepLogged = hasPred;
        }
        return current;
    }

    public static String buildFraction(Pair<String, BigDecimal> numerator, boolean simple,
                                       Pair<String, BigDecimal> denominator) {
        // Requires a numerator; a null denominator shows as a white square.
        return simple
                ? buildBinaryLatex(numerator, "}\\div{", denominator)
                : " \\frac{" + numerator.first + "}{" + orPlaceholder(denominator) + "} ";
    }

    public static String orPlaceholder(Pair<String, BigDecimal> pair) {
        return pair != null ? pair.first : "\u25a1";
    }

    public static String buildOperatorTemplate(String symbol, String first) {
        // The white square marks the spot for an operand not yet entered after first.
        return " " + symbol + "{" + first + "\u25a1} ";
    }

    /**
     * For left "2", op "+" and a null right this gives " {2}{+}{□} ".
     */
    public static String buildBinaryLatex(Pair<String, BigDecimal> left, String op, Pair<String, BigDecimal> right) {
        return " {" + left.first + "}{" + op + "}{" + orPlaceholder(right) + "} ";
    }

    public static String buildUnaryLatex(String func, Pair<String, BigDecimal> arg) {
        return " " + func + "{" + orPlaceholder(arg) + "} ";
    }

    /**
     * For base "x" and a null exponent this gives " {x}^{□} ".
     */
    public static String buildPowerLatex(Pair<String, BigDecimal> base, Pair<String, BigDecimal> exp) {
        return " {" + base.first + "}" + "^" + "{" + orPlaceholder(exp) + "} ";
    }

    public static boolean isConstantChar(char ch) {
        return ch == "\u03c0".charAt(0) || ch == "e".charAt(0);
    }

    public static boolean isDigitOrPoint(char ch) {
        // Compares only the first char of decimalMark.
        return ('0' <= ch && ch <= '9') || ch == decimalMark.charAt(0);
    }

    public static boolean endsOperand(char last) {
        // A trailing '!' or '%' also closes an operand.
        return isOperandChar(last) || last == "!".charAt(0) || last == "%".charAt(0);
    }

    // Searches backwards for a balanced op; a sign directly after 'E' belongs to an exponent
    public static int lastIndexOfOperator(String op, int start, int end) {
        // The first search starts at end minus the op's length, and the result is -1 or below
        // start when nothing fits. For "2×(3-1)-4" with op "-" and end 9 it returns 7; with end 7
        // the only match, at 4, has the unbalanced left part "2×(3", so -1 results.
        int len = op.length();
        boolean isEquals = op.equals("=");
        boolean isSign = op.equals("+") || op.equals("-");
        int i = end;
        do {
            i = expression.lastIndexOf(op, i - len);
        } while (i >= start && ((isSign && i > start && expression.charAt(i - 1) == 'E') || (!isEquals && !isBalanced(start, i))));
        return i;
    }

    public static boolean isFunctionKey(int id) {
        // True for ids 6 to 9 inclusive.
        return 6 <= id && id <= 9;
    }

    public static boolean hasNoOperand(int start, int end) {
        int i = start;
        boolean hasDigit = false;
        for (; i < end; i++) {
            // parenCounts[0] is read before isBalanced rewrites it, so the first test uses the
            // count left by an earlier isBalanced call.
            if (isOperandChar(expression.charAt(i)) || (parenCounts[0] > 0 && isBalanced(start, i))) {
                hasDigit = true;
            } else if (hasDigit) {
                // Checked only once a non-operand follows an operand run; a range ending in 'E'
                // then counts as having no operand.
                if (expression.charAt(end - 1) == 'E') {
                    hasDigit = false;
                }
                break;
            }
        }
        return !hasDigit;
    }

    /**
     * Scales a radian result to the current unit without the 2π reduction; π/2 gives 90 in degree
     * mode.
     */
    public static BigDecimal fromRadians(BigDecimal answer) {
        switch (MyData.angularUnit) {
            case 0:
                answer = answer.multiply(degreesPerRadian);
                break;
            case 1:
                break;
            default:
                answer = answer.multiply(gradsPerRadian);
        }
        return answer;
    }

    public static boolean lastWasEquals() {
        String text;
        // prevExpression takes precedence, and false results when both are empty.
        if (!prevExpression.isEmpty()) {
            text = prevExpression;
        } else if (!lastExpression.isEmpty()) {
            text = lastExpression;
        } else {
            return false;
        }
        return text.endsWith("=");
    }

    // Mode 0 follows the locale, 1 forces a point, anything else a comma
    public static void updateDecimalMark(MyApp app) {
        int mode = MyData.decimalMark;
        // Mode 0 casts the default-locale format to DecimalFormat to read its separator; the
        // chosen mark is also shown in the decimal_mark view.
        decimalMark = mode == 0
                ? String.valueOf(((DecimalFormat) DecimalFormat.getInstance()).getDecimalFormatSymbols()
                .getDecimalSeparator()) : mode == 1 ? "." : ",";
        ((TextView) app.findViewById(R.id.decimal_mark)).setText(decimalMark);
    }
}
