// Stand-in for the LaTeX library's MathView: a WebView that shows its text as plain escaped HTML, without typesetting.
package katex.hourglass.in.mathlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Each setter stores its value and reloads one HTML page built from all four fields, so the last
 * value of each field wins whatever the call order; text shows literally, never typeset as in the
 * library.
 */
public class MathView extends WebView {
    private String displayText = "";
    private int textSize = 14;
    private int textColor = 0xff000000;
    private int backgroundColor = 0xffffffff;

    public MathView(Context context) {
        super(context);
    }

    /** A layout gives the first text with the library's setText attribute. */
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {context.getResources().getIdentifier("setText", "attr", context.getPackageName())});
        String text = a.getString(0);
        a.recycle();
        if (text != null) {
            setDisplayText(text);
        }
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String text) {
        displayText = text;
        loadPage();
    }

    public void setTextSize(int size) {
        textSize = size;
        loadPage();
    }

    public void setTextColor(int color) {
        textColor = color;
        loadPage();
    }

    public void setViewBackgroundColor(int color) {
        backgroundColor = color;
        loadPage();
    }

    private void loadPage() {
        String html = String.format("<html><body style=\"margin:0;font-size:%dpx;color:#%06X;background-color:#%06X\">%s</body></html>",
                textSize, textColor & 0xffffff, backgroundColor & 0xffffff, TextUtils.htmlEncode(displayText));
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
