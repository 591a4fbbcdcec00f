/*
 * Runs a keypad calculator. It evaluates the expression text recursively into a LaTeX rendering
 * and a BigDecimal value, and also shows formula sheets built from .tex assets, with MyData.mode
 * choosing what the screen shows. onCreate loads launch statistics, a country code, audio
 * properties, text-to-speech and an update check. It then defers view lookup, listener wiring, key
 * labels and asset parsing to the toolbar's first pre-draw. recalculate rebuilds
 * CalcScreen.expression, calls evaluate over the whole string and paints either the result or the
 * error, and onKeyUp sends hardware keys to the same keypad cells. State is shared through static
 * fields of MyData, CalcScreen and AppUtils, so the views must exist before the display methods
 * run.
 */
package brabelio.mathlite;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.math.DecimalMath;

import service.WorkService;

import katex.hourglass.in.mathlib.MathView;

import androidx.appcompat.view.SupportMenuInflater;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DrawingDefaults;
import app.ads.TtsInitListener;
import app.ads.VersionCheckListener;

import tasks.ResultSupplier;
import tasks.TaskRunners;

import update.UpdateManagers;

import app.calc.ActionClickListener;
import app.calc.AppendTextClickListener;
import app.calc.ButtonClickListener;
import app.calc.CalcScreen;
import app.calc.AnimatingClickListener;
import app.calc.ClearEntryLongClickListener;
import app.calc.ClearLongClickListener;
import app.calc.ColorSwatchClickListener;
import app.calc.DecimalSeparatorDialogListener;
import app.calc.DialogSelectListener;
import app.calc.ExitDialogListener;
import app.calc.FocusOnClickListener;
import app.calc.InsertTextListener;
import app.calc.KeypadClickListener;
import app.calc.LongPressActionListener;
import app.calc.MemoryButtonListener;
import app.calc.ModeResetDialogListener;
import app.calc.NavClickListener;
import app.calc.OutputFormatListener;
import app.calc.PresetMenuListener;
import app.calc.SeedUpdater;
import app.calc.SeparatorRadioListener;
import app.calc.StatusUpdater;
import app.calc.TextSizeSeekBarListener;
import app.calc.ThemeColorClickListener;
import app.calc.ThemeRadioListener;
import app.calc.ToolbarClickListener;
import app.calc.UnitMenuItemListener;
import app.calc.ValueSeekBarListener;

/**
 * Activity that owns the view references that the static helpers in CalcScreen and MyData draw
 * into. Most view fields stay null until the toolbar's first pre-draw callback in onCreate fills
 * them. Display methods such as updateAngleLabel, updateFormatLabels and recalculate can therefore
 * only be used after that callback has run.
 */
public class MyApp extends AppCompatActivity {

        public static final int DEFAULT_OPTION = 0;

        // Advertisement objects
        public AdManager adManager;

        // User interface objects

        public Toolbar toolbar;
        /**
         * Options menu handed over in onCreateOptionsMenu. It stays null until the framework
         * builds the menu, which is why updateMenuIcons tests it before touching the first two
         * items.
         */
        public Menu menu;

        /**
         * Display views assigned inside the first pre-draw callback. clearButton is the keypad
         * cell at row 0, column 5 and is assigned during keypad wiring, so updateExpressionView
         * checks it for null before setting its label.
         */
        public TextView angleView, entryView, caretView, formatView, outputView, unitView, clearButton;
        public LinearLayout inputsLayout;
        public RelativeLayout screenLayout;
        /**
         * formulaLayout holds the formula sheet, and its visibility is what onBackPressed and
         * toggleCalculator read and flip.
         */
        public LinearLayout resultLayout, formulaLayout;

        /**
         * Refreshes the toolbar title first. When the menu exists and the mode is not 2, it resets
         * the icons of the first two items, then repaints the angle and format labels from the
         * current settings. The menu needs at least two items, and the label views must already be
         * assigned.
         */
        public void updateMenuIcons() {

            updateTitle();

            if (menu != null && MyData.mode != 2) {

                menu.getItem(0).setIcon(android.R.drawable.ic_dialog_dialer);
                menu.getItem(1).setIcon(android.R.drawable.btn_star_big_off);
            }

            updateAngleLabel();
            updateFormatLabels();
        }

        /**
         * Preferences are saved before anything else, so settings persist whether the user then
         * quits, closes the dialog or only hides the sheet. In mode 1 with the sheet showing, Back
         * only hides it through toggleCalculator, which sets GONE when the layout is visible;
         * every other case opens the settings dialog.
         */
        @Override
        public void onBackPressed() {

            MyData.savePreferences();

            if (MyData.mode == 1 && formulaLayout.getVisibility() == View.VISIBLE) {
                toggleCalculator();
            }
            else {

                final int[] n = CalcScreen.colorPalette;

                // Quit goes to the shared ExitDialogListener, and Close gets a
                // DecimalSeparatorDialogListener bound to this activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(MyApp.this, R.style.mySettingsDialog);
                builder.setView(getLayoutInflater().inflate(R.layout.popup_back, null));

                DialogInterface.OnClickListener listener = ExitDialogListener.instance;
                builder.setNegativeButton(R.string.button_quit, listener);

                listener = new DecimalSeparatorDialogListener(MyApp.this);
                builder.setPositiveButton(R.string.button_close, listener);

                // The dialog is shown before any lookup on it, because an AlertDialog installs its
                // content views when it is shown. Each requireNonNull turns a missing id into an
                // immediate NullPointerException instead of a later, less clear one.
                AlertDialog d = builder.create();
                d.show();

                // Joins the app label and the version name, both gathered in onCreate, into one
                // line.
                String text = AppUtils.shareText + " " + AppUtils.feedbackText;
                TextView tv = (TextView) d.findViewById(R.id.app_settings);
                Objects.requireNonNull(tv);
                tv.setText(text);

                tv = (TextView) d.findViewById(R.id.scale_value);
                Objects.requireNonNull(tv);
                tv.setText(String.valueOf(DrawingDefaults.totalCredit));

                tv = (TextView) d.findViewById(R.id.player_flag);
                Objects.requireNonNull(tv);
                tv.setText(AppUtils.helpText);

                tv = (TextView) d.findViewById(R.id.privacy_policy);
                Objects.requireNonNull(tv);
                tv.setOnClickListener(new KeypadClickListener(this, 3));

                // First-launch time comes from the value stamped in onCreate and uses the shared
                // date-time format.
                text = getString(R.string.first_run) + ": " + AppUtils.dateTimeFormat.format(AppUtils.firstLaunch);

                tv = (TextView) d.findViewById(R.id.date_info);
                Objects.requireNonNull(tv);
                tv.setText(text);

                RadioGroup g = d.findViewById(R.id.group_decimal);
                text = AppUtils.flagEmoji(Locale.getDefault().getCountry());

                // Radio children are offset by one from the stored value: decimalMark 0 checks
                // child 1, and 1 checks child 2. Child 1's text is replaced with the flag for the
                // default locale's country.
                Objects.requireNonNull(g);
                ((RadioButton) g.getChildAt(1)).setText(text);
                ((RadioButton) g.getChildAt(MyData.decimalMark + 1)).setChecked(true);
                // The change listener is attached after setChecked, so the initial checking above
                // does not fire it.
                g.setOnCheckedChangeListener(new SeparatorRadioListener(this, d));

                CalcScreen.showDecimalSamples(this, d);

                tv = d.findViewById(R.id.font_size);
                // Text size is fontSizeOffset plus 18 sp. For example, 4 gives 22.
                tv.setTextSize(MyData.fontSizeOffset + 18.0f);

                // The seek bar position is the raw offset, so progress 0 matches the 18 sp base.
                // The listener receives the sample view whose size was just set.
                SeekBar s = (SeekBar) d.findViewById(R.id.seek_bar);
                Objects.requireNonNull(s);
                s.setProgress(MyData.fontSizeOffset);
                s.setOnSeekBarChangeListener(new TextSizeSeekBarListener(tv));
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            // A non-null saved state means the activity is being recreated, for example after a
            // configuration change, so the launch counter below is advanced only on fresh starts.
            boolean resume = (savedInstanceState != null);

            // Preferences are opened before any read below and kept in the static AppUtils.prefs,
            // which the later reads in this class use.
            AppUtils.prefs = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);

            AppUtils.resources = getResources();
            AppUtils.assets = getAssets();

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // A stored first-launch value of 0 means none was ever saved, so the current time is
            // stamped and written at once.
            AppUtils.firstLaunch = AppUtils.prefs.getLong("FIRST_LAUNCH", 0);
            AppUtils.launchCount = AppUtils.prefs.getLong("LAUNCH_COUNT", 0);

            if (AppUtils.firstLaunch == 0) {
                AppUtils.firstLaunch = System.currentTimeMillis();
                AppUtils.saveLaunchStats();
            }

            if (!resume) {
                AppUtils.launchCount++;
                AppUtils.saveLaunchStats();
            }

            AppUtils.packageName = getPackageName();
            // labelRes 0 means the manifest label is a literal string rather than a resource, so
            // nonLocalizedLabel supplies it. Otherwise the resource is resolved for the current
            // locale.
            ApplicationInfo applicationInfo = getApplicationInfo();
            final int n = applicationInfo.labelRes;

            AppUtils.shareText = n == 0 ? applicationInfo.nonLocalizedLabel.toString() : AppUtils.resources.getString(n);

            // The version name becomes feedbackText. If the package cannot be found, the trace is
            // printed and an empty string is used, so the back dialog still shows the label.
            try {
                AppUtils.feedbackText = getPackageManager().getPackageInfo(AppUtils.packageName, 0).versionName;
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                AppUtils.feedbackText = "";
            }

            // Picks a two-letter country code: the SIM country first, then the network country,
            // then the configuration locale, each accepted only with exactly two characters.
            // Values are upper-cased, so a SIM code "de" becomes "DE". A null TelephonyManager
            // goes straight to the locale, and a locale without a usable country falls back to
            // "US".
            String c = "";
            TelephonyManager telephony = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);

            if (telephony != null && (c = telephony.getSimCountryIso()) != null && c.length() == 2) {
                c = c.toUpperCase();
            }
            else if (telephony != null && (c = telephony.getNetworkCountryIso()) != null && c.length() == 2) {
                c = c.toUpperCase();
            }
            else {
                // getLocales exists from API 24 (N), so older releases read the single deprecated
                // locale field.
                c = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                        AppUtils.resources.getConfiguration().getLocales().get(0).getCountry() :
                        AppUtils.resources.getConfiguration().locale.getCountry();

                if (c.length() != 2) {
                    c = "US";
                }
                else {
                    c = c.toUpperCase();
                }
            }

            // helpText holds the flag for that country and is shown in the back dialog.
            AppUtils.helpText = AppUtils.flagEmoji(c);
            AppUtils.ttsLanguageStringId = R.string.app_settings;

            AudioManager a = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (a != null) {
                // A property the device does not report keeps the default sample rate, and a
                // missing buffer size counts as zero.
                AppUtils.sampleRate = Integer.parseInt(Objects.toString(a.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE), String.valueOf(AppUtils.sampleRate)));
                AppUtils.bufferSize = Integer.parseInt(Objects.toString(a.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER), "0"));

                AudioRecord.getMinBufferSize(AppUtils.sampleRate,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);

                // A device reporting no frames-per-buffer value, or a non-positive one, gets 512
                // frames.
                if (AppUtils.bufferSize <= 0) {
                    AppUtils.bufferSize = 512;
                }
            }

            // Text-to-speech starts asynchronously, and TtsInitListener is called back once the
            // engine has finished initializing.
            AppUtils.tts = new TextToSpeech(this, new TtsInitListener(this));
            SystemClock.elapsedRealtime();

            // Any exception while creating the update request or registering its listener is
            // printed and swallowed, so startup never depends on it. requireNonNull sends a null
            // task into the same catch. The listener is registered for TaskRunners.MAIN.
            try {
                ResultSupplier task = UpdateManagers.create(MyApp.this).requestUpdateInfo();
                VersionCheckListener listener = new VersionCheckListener(this);
                Objects.requireNonNull(task);

                task.addListener(TaskRunners.MAIN, listener);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // The layout must be set before the toolbar lookup below, or findViewById returns
            // null.
            setContentView(R.layout.activity_main);

            toolbar = findViewById(R.id.tool_bar);

            // All view wiring waits for the toolbar's first pre-draw, when the layout has been
            // inflated and measured. The listener removes itself, so the body runs only once. If
            // the observer is no longer alive it returns true without removing, because removing
            // from a dead observer throws IllegalStateException. Returning true lets the frame
            // draw.
            toolbar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {

                    if (!toolbar.getViewTreeObserver().isAlive()) {
                        return true;
                    }

                    toolbar.getViewTreeObserver().removeOnPreDrawListener(this);

                    // compactMode is set here and later chooses 12 or 14 as the base text size of
                    // the titles in the sheet dialog.
                    CalcScreen.compactMode = AppUtils.resources.getBoolean(R.bool.small_screen);
                    adManager = new AdManager(MyApp.this, AppUtils.resources, 0, new int[]{R.id.ad_layout, 1, 0, 1}, SeedUpdater.INSTANCE);

                    // Each stored setting uses its current static value as the default, so a
                    // missing key keeps what is already there. totalCredit is then advanced once
                    // per callback run. updateFormats runs only after decimalMark, floatFormat and
                    // decimalAccuracy have been read.
                    if (AppUtils.prefs != null) {
                        DrawingDefaults.totalCredit = AppUtils.prefs.getLong("TOTAL_CREDIT", DrawingDefaults.totalCredit);
                        MyData.selectedSheet = AppUtils.prefs.getInt("PLAYER_LEVEL", MyData.selectedSheet);
                        MyData.fontSizeOffset = AppUtils.prefs.getInt("MATH_SYMBOLS", MyData.fontSizeOffset);
                        MyData.decimalMark = AppUtils.prefs.getInt("DECIMAL_MARK", MyData.decimalMark);
                        MyData.themeOption = AppUtils.prefs.getInt("THEME_OPTION", MyData.themeOption);
                        MyData.angularUnit = AppUtils.prefs.getInt("ANGULAR_UNIT", MyData.angularUnit);
                        MyData.floatFormat = AppUtils.prefs.getInt("FLOAT_FORMAT", MyData.floatFormat);
                        MyData.functionSet = AppUtils.prefs.getInt("FUNCTION_SET", MyData.functionSet);
                        MyData.decimalAccuracy = AppUtils.prefs.getInt("DEC_ACCURACY", MyData.decimalAccuracy);

                        AppUtils.toastsEnabled = false;
                        DrawingDefaults.totalCredit++;

                        MyData.updateFormats();
                    }

                    // The toolbar becomes the action bar before getSupportActionBar is called,
                    // because that call would otherwise return null and fail the requireNonNull.
                    getDelegate().setSupportActionBar(toolbar);

                    ActionBar actionBar = getSupportActionBar();
                    Objects.requireNonNull(actionBar);

                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setHomeAsUpIndicator(android.R.drawable.ic_menu_view);

                    // Gives click handling to the first ImageView and the first TextView among the
                    // toolbar's direct children, and stops scanning once both are found. Later
                    // children of the same types get no listener.
                    boolean textFound = false, iconFound = false;
                    for (int i = 0; i < toolbar.getChildCount(); i++) {

                        if ((toolbar.getChildAt(i) instanceof ImageView) && !iconFound) {
                            toolbar.getChildAt(i).setOnClickListener(new NavClickListener(MyApp.this, 0));
                            iconFound = true;
                        }
                        else if ((toolbar.getChildAt(i) instanceof TextView) && !textFound) {
                            toolbar.getChildAt(i).setOnClickListener(new ButtonClickListener(MyApp.this, 1));
                            textFound = true;
                        }

                        if (textFound && iconFound) {
                            break;
                        }
                    }

                    // The toolbar itself uses ToolbarClickListener action 0. The calculator screen
                    // uses action 1, and the keypad cell at row 1, column 5 uses action 2.
                    toolbar.setOnClickListener(new ToolbarClickListener(MyApp.this, 0));

                    inputsLayout = findViewById(R.id.calc_inputs);
                    caretView = findViewById(R.id.input_caret);

                    angleView = findViewById(R.id.calc_angle);
                    angleView.setOnClickListener(new KeypadClickListener(MyApp.this, 1));

                    entryView = findViewById(R.id.calc_entry);
                    entryView.setOnClickListener(new ActionClickListener(MyApp.this, 0));
                    entryView.setOnLongClickListener(new ClearLongClickListener(MyApp.this));

                    // Posting with zero delay queues StatusUpdater behind the current callback, so
                    // it runs only after the rest of this method has assigned the views and filled
                    // the keypad arrays.
                    AppUtils.mainHandler.postDelayed(new StatusUpdater(MyApp.this), 0L);
                    caretView.setOnClickListener(new ButtonClickListener(MyApp.this, 2));

                    screenLayout = findViewById(R.id.calc_screen);
                    screenLayout.setOnClickListener(new ToolbarClickListener(MyApp.this, 1));

                    CalcScreen.resultView = findViewById(R.id.calc_latex);

                    resultLayout = findViewById(R.id.calc_result);
                    unitView = findViewById(R.id.output_unit);

                    formatView = findViewById(R.id.calc_format);
                    formatView.setOnClickListener(new KeypadClickListener(MyApp.this, 2));

                    outputView = findViewById(R.id.calc_output);
                    outputView.setOnClickListener(new ButtonClickListener(MyApp.this, 0));
                    outputView.setOnLongClickListener(new LongPressActionListener(MyApp.this, 0));

                    unitView.setOnClickListener(new KeypadClickListener(MyApp.this, 0));

                    CalcScreen.pressFadeAnimation.setDuration(250L);

                    // Indices 0 to 11 name the non-trigonometric keys and line up with the h cases
                    // of evaluate: 0 is e^, 1 ln and so on up to 10 abs(. evaluate uses each
                    // name's length to find where the argument starts, so these strings must equal
                    // the text that appears in the expression. Index 12 and up are filled by the
                    // grid loop below.
                    CalcScreen.functionNames[0] = "e^";
                    CalcScreen.functionNames[1] = "ln";
                    CalcScreen.functionNames[2] = "10^";
                    CalcScreen.functionNames[3] = "lg";
                    CalcScreen.functionNames[4] = "sqrt(";
                    CalcScreen.functionNames[5] = "log(2;";
                    CalcScreen.functionNames[6] = "root(";
                    CalcScreen.functionNames[7] = "log(";
                    CalcScreen.functionNames[8] = "hypot(";
                    CalcScreen.functionNames[9] = "atan2(";
                    CalcScreen.functionNames[10] = "abs(";
                    CalcScreen.functionNames[11] = "mod";

                    // Wires the function grid. i is the row layout, j the cell in it and k the
                    // child view in that cell, mapped to m = j*2 + k*12 + i. Child 0 uses the
                    // fixed names above, because k adds nothing; children 1 and 2 get generated
                    // names. For example i=0, j=1, k=1 gives 14, which evaluate treats as cosine,
                    // and k=2 gives 26, its hyperbolic form.
                    for (int i = 0; i < CalcScreen.mathLineIds.length; i++) {

                        LinearLayout layout;
                        layout = findViewById(CalcScreen.mathLineIds[i]);

                        for (int j = 0; j < layout.getChildCount(); j++) {

                            RelativeLayout cell;
                            cell = (RelativeLayout)layout.getChildAt(j);

                            for (int k = 0; k < cell.getChildCount(); k++) {

                                View child;
                                child = cell.getChildAt(k);

                                int m = j * 2 + k * 12 + i;

                                // Child 0 keeps its layout text and fixed name, and the whole cell
                                // also gets the shared animation listener.
                                if (k == 0) {
                                    cell.setOnClickListener(AnimatingClickListener.INSTANCE);
                                }
                                else {

                                    String label;
                                    // Labels for children 1 and 2 start from the column's entry in
                                    // trigNames, with suffixes added for child 2 and for the
                                    // second row. The same text is stored as the function name
                                    // that evaluate matches.
                                    label = CalcScreen.trigNames[j];

                                    // hyperbolic variant
                                    if (k == 2) {
                                        label += "h";
                                    }

                                    // inverse variant
                                    if (i == 1) {
                                        label += "\u207B\u00B9";
                                    }

                                    ((TextView) child).setText(label);
                                    CalcScreen.functionNames[m] = label;
                                }

                                // cellViews and functionNames are both indexed by m, so each array
                                // must be longer than the largest m the grid produces.
                                CalcScreen.cellViews[m] = child;
                                child.setOnClickListener(new MemoryButtonListener(m, MyApp.this, 1));
                            }
                        }
                    }

                    // Function-cell text sizes are applied once every grid cell is registered. The
                    // false call comes after the expression view exists.
                    CalcScreen.applyTextSize(true);

                    // Wires the main keypad. k = i*6 + j numbers the cells row by row, six per
                    // row, so row 2, column 1 is 13, the cell onKeyUp clicks for the 7 key. Roles:
                    // (0,0) navigation; (0,1) to (0,4) memory keys, with long presses on 1 and 4;
                    // (1,0) and (4,0) actions; (0,5) clear; (1,5) toolbar action 2; (5,0) keypad
                    // action 4; (5,5) append. Every other cell inserts text.
                    for (int i = 0; i < CalcScreen.textLineIds.length; i++) {

                        LinearLayout layout;
                        layout = findViewById(CalcScreen.textLineIds[i]);

                        for (int j = 0; j < layout.getChildCount(); j++) {

                            TextView cell;
                            cell = (TextView)layout.getChildAt(j);

                            int k;
                            k = i * 6 + j;
                            CalcScreen.textCells[k] = cell;

                            if (i == 0 && j == 0) {
                                cell.setOnClickListener(new NavClickListener(MyApp.this, 1));
                                CalcScreen.updateDisplayCells(MyApp.this, false);
                            }
                            else if (i == 0 && j <= 4) {
                                cell.setOnClickListener(new MemoryButtonListener(k, MyApp.this, 0));

                                if (k == 1) {
                                    cell.setOnLongClickListener(new LongPressActionListener(MyApp.this, 1));
                                }

                                if (k == 4) {
                                    cell.setOnLongClickListener(ClearEntryLongClickListener.instance);
                                }
                            }
                            else if ((i == 1 && j == 0) || (i == 4 && j == 0)) {
                                cell.setOnClickListener(new ActionClickListener(MyApp.this, 1));
                            }
                            else if ((i == 1 && j <= 4) || (2 <= i && i <= 4) || (i == 5 && 1 <= j && j <= 4)) {

                                final boolean l;
                                CharSequence a;

                                // Inserting cells pass their own label, except row 4, column 5,
                                // which always inserts "-". Row 5, column 3 (index 33, the cell
                                // onKeyUp clicks for the decimal key) is the only one passed true.
                                a = (i == 4 && j == 5) ? "-" : cell.getText();
                                l = (i == 5 && j == 3);

                                cell.setOnClickListener(new InsertTextListener(l, a, MyApp.this));
                            }
                            else if (i == 0 && j == 5) {
                                // recalculate runs as soon as clearButton is assigned, because
                                // updateExpressionView inside it sets that key's label. The entry
                                // and output views it paints were assigned earlier in this
                                // callback.
                                clearButton = cell;
                                cell.setOnClickListener(new ButtonClickListener(MyApp.this, 3));

                                recalculate();
                            }
                            else if (i == 1 && j == 5) {
                                cell.setOnClickListener(new ToolbarClickListener(MyApp.this, 2));
                            }
                            else if (i == 5 && j == 0) {
                                cell.setOnClickListener(new KeypadClickListener(MyApp.this, 4));
                            }
                            else if (i == 5 && j == 5) {
                                cell.setOnClickListener(new AppendTextClickListener(cell, MyApp.this));
                            }
                        }
                    }

                    // Decimal-mark labels and label styles are applied only after every keypad
                    // cell is registered in textCells.
                    CalcScreen.updateDecimalMark(MyApp.this);
                    CalcScreen.updateLabelStyle();

                    Context context;
                    context = getApplicationContext();

                    // MyData.label becomes the disabled first entry of showUnitMenu when category
                    // is 0, and names fills the entries after it.
                    MyData.label = "\uD83D\uDDFA " + AppUtils.resources.getString(R.string.world_regions);
                    MyData.names = AppUtils.resources.getStringArray(R.array.array_groups);

                    // Each region gets an index pair. The second value is its last index. The
                    // first is 0, except for region 15, which starts at its second-to-last index.
                    // A region of 10 entries gives {0, 9}, or {8, 9} at position 15. Region 15
                    // therefore needs at least two entries and every other region at least one.
                    MyData.countryIndexes = new int[MyData.regionCountries.length][];

                    for (int i = 0; i < MyData.countryIndexes.length; i++) {
                        MyData.countryIndexes[i] = new int[2];
                        MyData.countryIndexes[i][0] = (i != 15) ? 0 : MyData.regionCountries[i].length - 2;
                        MyData.countryIndexes[i][1] = MyData.regionCountries[i].length - 1;
                    }

                    // Queues MyData as background work with job id 1. WorkService.LOCK is held
                    // across fetching the enqueuer, ensureJobId and enqueue.
                    Intent intent = new Intent(context, MyData.class);
                    ComponentName name = new ComponentName(context, MyData.class);

                    synchronized (WorkService.LOCK) {
                        WorkService.Enqueuer enqueuer = WorkService.getEnqueuer(context, name, true, 1);
                        enqueuer.ensureJobId(1);
                        enqueuer.enqueue(intent);
                    }

                    // Builds one title and, usually, one sheet per asset file ending in .tex,
                    // reading it line by line. hasFiles is true unless the asset root lists
                    // nothing, and it guards the modulo on selectedSheet below.
                    boolean hasFiles = true;

                    try {

                        String[] files = AppUtils.assets.list("");
                        hasFiles = files.length > 0;

                        for (int i = 0; i < files.length; i++) {

                            String file = files[i];
                            // Only an extension exactly equal to .tex counts, and j <= 0 also
                            // skips names with no dot or that start with one.
                            int j = file.lastIndexOf(".");

                            if (j <= 0 || !file.substring(j).equals(".tex")) {
                                continue;
                            }

                            // get the title label
                            String v = file.substring(0, j);
                            // The title key is the name without extension. If an underscore
                            // appears after position 0, the key is everything up to and including
                            // the last underscore, plus x: "area_2.tex" gives "area_x", and
                            // "circle.tex" gives "circle". The key is then resolved as a string
                            // resource by name.
                            j = file.lastIndexOf("_");

                            if (j > 0) {
                                v = file.substring(0, j + 1) + "x";
                            }

                            v = AppUtils.getStringByName(v);
                            InputStream stream = AppUtils.assets.open(file);

                            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                            StringBuilder builder = new StringBuilder();

                            // titleCount picks this file's title color by cycling through the
                            // palette in file order. colorIndex colors the formulas, and lineNo
                            // counts text lines.
                            int titleCount = CalcScreen.formulaTitles.size();
                            int colorIndex = 0, lineNo = 0;

                            String r;
                            while ((r = reader.readLine()) != null) {

                                int length = r.length();

                                if (length <= 0) {
                                    continue;
                                }

                                char c = r.charAt(0);

                                if (c == '$' || c == '%') {
                                    // ignore these
                                    continue;
                                }

                                // A leading slash marks a text line as uncolored. A slashed
                                // heading adds a title but writes no heading into the sheet, and a
                                // slashed later line keeps the fixed heading color instead of the
                                // current formula color.
                                boolean slashed = (c == '/');

                                // Lines not starting with a backslash, brace, parenthesis or
                                // square bracket are text. The first is the sheet heading, and
                                // later ones are labels resolved by name.
                                if (c != '\\' && c != '{' && c != '(' && c != '[') {

                                    String headingStart = "<big><font color='#FF00FF'>";

                                    if (lineNo == 0) {

                                        // unfinished sheet, stop reading it
                                        if (r.startsWith("In progress")) {
                                            break;
                                        }

                                        // placeholders of the title filled from the line
                                        if (c == '@' && length > 2) {

                                            // Trace for r = "@r@ #d#": idx is 2, so "@@" in the
                                            // title becomes "$r$"; from is 4 and to is 6, so "##"
                                            // becomes "$d$". Without a second @, idx is -1 and the
                                            // # search starts at index 0.
                                            int idx = r.indexOf("@", 1);
                                            if (idx > 1) {
                                                v = v.replace("@@", "$" + r.substring(1, idx) + "$");
                                            }

                                            int from = r.indexOf("#", idx + 1);
                                            int to = r.lastIndexOf("#");

                                            if (from > 1 && from < to) {
                                                v = v.replace("##", "$" + r.substring(from + 1, to) + "$");
                                            }
                                        }

                                        // Every heading, slashed or not, adds a title colored by
                                        // titleCount modulo the palette size, so with a four-color
                                        // palette the fifth file reuses color 0.
                                        CalcScreen.formulaTitles.add(
                                                String.format("<font color='#%06X'>", CalcScreen.colorPalette[titleCount % CalcScreen.colorPalette.length]) +
                                                        v + "</font>");

                                        // The sheet body gets the heading plus, if the line holds
                                        // two or more dollar signs, the text from the first to the
                                        // last one. For example "T $x^2$" appends " $x^2$".
                                        if (!slashed) {

                                            builder.append(headingStart);
                                            builder.append(v);

                                            // find formatted equation
                                            int start = r.indexOf("$");
                                            int end = r.lastIndexOf("$");

                                            if (start >= 0 && start < end) {
                                                builder.append(" ");
                                                builder.append(r.substring(start, end + 1));
                                            }

                                            builder.append("</font></big>");
                                        }
                                    }
                                    else {

                                        if (slashed) {
                                            // remove the leading slash
                                            r = r.substring(1);
                                        }

                                        // After the slash is removed, a later text line is looked
                                        // up as a string name. An unslashed one takes the palette
                                        // color that the next formula will use.
                                        String text = AppUtils.getStringByName(r);

                                        if (!slashed) {
                                            headingStart = String.format("<big><font color='#%06X'>", CalcScreen.colorPalette[colorIndex]);
                                        }

                                        builder.append(headingStart);
                                        builder.append(text);
                                        builder.append("</font></big>");
                                    }

                                    // lineNo counts text lines only, so the first-line branch runs
                                    // once per file, on its first text line.
                                    lineNo++;
                                    continue;
                                }

                                // A line starting with a backslash followed by color restarts the
                                // formula colors at palette entry 0 and is not copied into the
                                // sheet.
                                if (r.startsWith("\\color")) {
                                    colorIndex = 0;
                                    continue;
                                }

                                // Each formula is wrapped in a font tag of the current palette
                                // color and in double-dollar delimiters, so all the lines it
                                // gathers form one display block.
                                builder.append(String.format("<font color='#%06X'>", CalcScreen.colorPalette[colorIndex]));
                                builder.append("$$");

                                // An environment block copies lines until the \end that closes the
                                // outermost \begin, or until end of file. A first line holding
                                // both \begin and \end stands alone. Trace for \begin{a},
                                // \begin{b}, \end{b}, \end{a}: depth goes 1 then 2, falls back to
                                // 1 when \end{b} is appended at the loop top, and \end{a} is then
                                // appended at depth 1, ending the block.
                                if (r.contains("\\begin{")) {

                                    int depth = 1;
                                    while (depth > 0) {

                                        builder.append(r);

                                        if (r.contains("\\end{")) {
                                            depth--;
                                        }

                                        if (depth == 0 || (r = reader.readLine()) == null) {
                                            break;
                                        }

                                        if (r.contains("\\begin{")) {
                                            depth++;
                                        }

                                        // The \end that closes the outer environment ends
                                        // the block here. Inner ones are counted at the top.
                                        if (r.contains("\\end{") && depth == 1) {
                                            builder.append(r);
                                            break;
                                        }
                                    }
                                }
                                else {

                                    // lines ending with a line break continue the formula
                                    do {
                                        builder.append(r);

                                        // A line whose text ends in two backslashes pulls in the
                                        // next line. The first line without them, or end of file,
                                        // ends the formula.
                                        if (!r.endsWith("\\\\")) {
                                            break;
                                        }

                                        r = reader.readLine();
                                    } while (r != null);
                                }

                                builder.append("$$");
                                builder.append("</font>");

                                // colorIndex advances after each formula and wraps at the palette
                                // size, so consecutive formulas cycle through the colors.
                                colorIndex++;
                                colorIndex %= CalcScreen.colorPalette.length;
                            }

                            // A file adds a sheet only if it produced a text line or left
                            // colorIndex nonzero. A file stopped by "In progress" on its first
                            // text line, with no formula before it, adds neither a title nor a
                            // sheet.
                            if (colorIndex != 0 || lineNo != 0) {
                                CalcScreen.formulaSheets.add(builder.toString());
                            }

                            stream.close();
                        }
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (hasFiles) {
                        // Wraps the stored selectedSheet into the current sheet count: 7 with 5
                        // sheets becomes 2.
                        MyData.selectedSheet %= CalcScreen.formulaSheets.size();
                    }

                    // formulaLayout and expressionView are assigned before toggleCalculator, which
                    // reads the layout's visibility and writes the expression view.
                    formulaLayout = findViewById(R.id.linear_layout);
                    formulaLayout.setOnClickListener(FocusOnClickListener.instance);

                    CalcScreen.expressionView = findViewById(R.id.math_view);
                    CalcScreen.applyTextSize(false);

                    CalcScreen.applyTheme(MyApp.this);
                    // Setup ends by entering mode 1 through toggleCalculator, which also fills the
                    // entry display and refreshes the menu icons and labels.
                    toggleCalculator();

                    return true;
                }
            });
        }

        @Override
        @SuppressLint("RestrictedApi")
        public boolean onCreateOptionsMenu(Menu menu) {

            getMenuInflater().inflate(R.menu.menu_main, menu);

            if (menu instanceof MenuBuilder) {
                ((MenuBuilder) menu).setOptionalIconsVisible(true);
            }

            updateTitle();
            this.menu = menu;

            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

            int itemId = item.getItemId();

            // tool_cac toggles the sheet only in mode 1; in other modes the selection is consumed
            // with no effect.
            if (itemId == R.id.tool_cac) {

                if (MyData.mode == 1) {
                    toggleCalculator();
                }

                return true;
            }
            else if (itemId == R.id.tool_app) {

                AdManager manager;

                manager = adManager;

                final int[] n = CalcScreen.colorPalette;

                int i, j, k;

                // j is the sheet selected when the dialog opens. Cancel's DialogSelectListener
                // receives it, and Select's ModeResetDialogListener receives this activity and the
                // ad manager.
                j = MyData.selectedSheet;
                AlertDialog.Builder builder = new AlertDialog.Builder(MyApp.this, R.style.mySettingsDialog);

                builder.setView(getLayoutInflater().inflate(R.layout.dialog_table, null));

                DialogInterface.OnClickListener listener = new DialogSelectListener(j);
                builder.setNegativeButton(R.string.button_cancel, listener);

                listener = new ModeResetDialogListener(this, manager);
                builder.setPositiveButton(R.string.button_select, listener);

                AlertDialog d = builder.create();
                d.show();

                int yellow = getColor(R.color.colorYellow);
                int cornsilk = getColor(R.color.colorCornsilk);

                TextView tv = d.findViewById(R.id.dialog_title);
                Objects.requireNonNull(tv);
                tv.setOnClickListener(new ThemeColorClickListener(cornsilk, yellow, j));

                RadioGroup g = d.findViewById(R.id.group_output);

                // The selected title gets yellow, and the others alternate by index parity between
                // cornsilk for even and white for odd. With sheet 2 selected, titles 0 to 3 get
                // cornsilk, white, yellow, white. Text size is 12 in compact mode, otherwise 14,
                // plus fontSizeOffset.
                for(i = 0; i < CalcScreen.formulaTitles.size(); i++) {

                    boolean m = (i == MyData.selectedSheet);
                    MathView math = new MathView(this);

                    math.setClickable(false);
                    math.setTextSize((CalcScreen.compactMode ? 12 : 14) + MyData.fontSizeOffset);

                    k = m ? yellow : ((i & 1) == 0) ? cornsilk : Color.WHITE;
                    math.setViewBackgroundColor(k);

                    math.setDisplayText(CalcScreen.formulaTitles.get(i));
                    math.setOnClickListener(new ColorSwatchClickListener(i, cornsilk, math, yellow));
                    g.addView(math);

                    // The highlighted title's view is stored in both historyView and memoryView,
                    // so CalcScreen holds a reference to the current selection.
                    if (m) {
                        CalcScreen.historyView = math;
                        CalcScreen.memoryView = math;
                    }
                }

                return true;
            }
            else if (itemId == R.id.tool_more) {

                showMoreMenu(8388613);

                return true;
            }

            return super.onOptionsItemSelected(item);
        }

        /**
         * Pops up the conversion menu anchored at the toolbar with gravity n and checks the item
         * at MyData.defaultIndex, which toggleCalculator sets to 1. The inflated menu must have
         * more items than that index.
         */
        public final void showMoreMenu(int n) {

            PopupMenu popup = new PopupMenu(this, toolbar, n);

            SupportMenuInflater inflater = new SupportMenuInflater(this);
            inflater.inflate(R.menu.menu_conv, popup.getMenu());

            popup.getMenu().getItem(MyData.defaultIndex).setChecked(true);
            popup.setOnMenuItemClickListener(new UnitMenuItemListener(this));

            AppUtils.forceMenuIcons(this, popup);
        }

        /**
         * Mode 0 reloads the formula sheet through resetOutputs. Modes 1 and 3 open a dialog for
         * floatFormat, decimalAccuracy and themeOption, and any other mode opens nothing. In every
         * case the expression view takes focus, so expressionView must already be assigned.
         */
        public void showFormatDialog() {

            int m;

            if ((m = MyData.mode) == 0) {
                resetOutputs();
            }
            else if (m == 1 || m == 3) {

                final int[] n = CalcScreen.colorPalette;

                AlertDialog.Builder builder = new AlertDialog.Builder(MyApp.this);
                builder.setView(getLayoutInflater().inflate(R.layout.popup_form, null));

                AlertDialog d = builder.create();
                // The dialog window is moved 100 pixels down from its default position before
                // showing. A null window skips the offset.
                Window window = d.getWindow();

                if (window != null) {

                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.y += 100;
                    window.setAttributes(attributes);
                }

                d.show();

                RadioGroup g = d.findViewById(R.id.group_output);
                Objects.requireNonNull(g);

                ((RadioButton)g.getChildAt(MyData.floatFormat + 1)).setChecked(true);

                int j = 1;
                while (j < g.getChildCount()) {
                    ((RadioButton) g.getChildAt(j)).setText(CalcScreen.notationModes[j - 1]);
                    j++;
                }

                // The listeners are attached after the initial check and seek position are set, so
                // applying the stored values does not fire them.
                g.setOnCheckedChangeListener(new OutputFormatListener(MyApp.this));

                TextView tv = d.findViewById(R.id.decimal_value);
                Objects.requireNonNull(tv);
                tv.setText(String.valueOf(MyData.decimalAccuracy));

                SeekBar s = (SeekBar) d.findViewById(R.id.seek_bar);
                Objects.requireNonNull(s);

                s.setProgress(MyData.decimalAccuracy);
                s.setOnSeekBarChangeListener(new ValueSeekBarListener(tv, MyApp.this));

                g = d.findViewById(R.id.group_theme);
                Objects.requireNonNull(g);

                ((RadioButton)g.getChildAt(MyData.themeOption + 1)).setChecked(true);
                g.setOnCheckedChangeListener(new ThemeRadioListener(MyApp.this));
            }

            CalcScreen.expressionView.requestFocus();
        }

        /**
         * Works only in mode 3. With category 0 the menu lists MyData.names as submenus after a
         * disabled header holding MyData.label; otherwise it lists the category's units. Items
         * take orders 1 to j after the header's 0, keeping table order.
         */
        public final void showUnitMenu(TextView view, int level) {

            int i;

            if (MyData.mode != 3) {
                return;
            }

            PopupMenu popup = new PopupMenu(this, view, 0);
            MenuBuilder menuBuilder = (MenuBuilder) popup.getMenu();

            boolean d = (MyData.category == 0);
            int j = d ? MyData.names.length : MyData.unitTable[MyData.category].length;

            if (d) {
                ((MenuItemImpl) menuBuilder.add(0, 0, 0, MyData.label)).setEnabled(false);
            }

            i = 0;
            while (i < j) {

                String v;

                if (MyData.category == 0) {
                    v = MyData.names[i];
                }
                else {

                    // The label name is "Unit", plus the key from its first underscore on, plus
                    // "_Name": key "len_m" gives "Unit_m_Name". Each key must contain an
                    // underscore, because substring(-1) would throw.
                    String key = MyData.unitTable[MyData.category][i][0];
                    v = AppUtils.getStringByName("Unit" + key.substring(key.indexOf("_")) + "_Name");
                }

                if (d) {
                    menuBuilder.addSubMenu(0, 0, ++i, v);
                }
                else {
                    menuBuilder.add(0, 0, ++i, v);
                }
            }

            popup.setOnMenuItemClickListener(new PresetMenuListener(this, level, d, popup, view));
            AppUtils.forceMenuIcons(this, popup);
        }

        /**
         * In mode 1 the angle view shows the angular unit name. Its color comes from the theme's
         * digit-key colors, with the index capped at the last entry (unit 5 with three colors uses
         * entry 2), and alpha is forced opaque. Outside mode 1 the from label appears on angleView
         * when category is 0 and on caretView otherwise. Entry text aligns to the end only in mode
         * 1.
         */
        public void updateAngleLabel() {

            final boolean c = (MyData.mode == 1);
            final boolean d = (MyData.category == 0);

            final int[] n = CalcScreen.digitKeyColors[MyData.themeOption];

            int i, m = n[Math.min(MyData.angularUnit, n.length - 1)] | 0xFF000000;

            i = (c) ? m : CalcScreen.modeColors[1];
            angleView.setTextColor(i);

            angleView.setText(c ? CalcScreen.angleUnits[MyData.angularUnit] : d ? MyData.fromLabel : "");

            i = c ? Gravity.END : Gravity.START;
            entryView.setGravity(i | Gravity.CENTER_VERTICAL);

            caretView.setTextColor(CalcScreen.modeColors[c ? 0 : 1]);
            caretView.setText(c ? "|" : (!d) ? MyData.fromLabel : "");
        }

        public final void updateEntryDisplay() {

            // Mode 1 renders lastText in display style, then scrolls far right so the end of a
            // long expression stays visible.
            if (MyData.mode == 1) {
                CalcScreen.resultView.setDisplayText("${\\displaystyle " + CalcScreen.lastText + "}\\quad$");
                CalcScreen.resultView.scrollTo(1000000000, 0);
            }
            else {

                // Other modes build HTML: the icon for defaultIndex, MyData.text (with rateDate
                // when category is 0), the from and to names in mode colors 1 and 2, and
                // resultText as an operator name.
                boolean d = (MyData.category == 0);
                String t = MyData.categoryIcons[MyData.defaultIndex] + "&nbsp;" +
                        "<font color='#FF00FF'>" + MyData.text + "</font>" +
                        ((d) ? "&nbsp;" + MyData.rateDate : "") + "<br>";

                final int[] n = CalcScreen.modeColors;
                // Masking off alpha makes %06X print exactly six hex digits: 0xFF123456 prints as
                // 123456.
                t += String.format("<font color='#%06X'>", n[1] & 0x00FFFFFF);
                t += MyData.fromName + "</font>&nbsp;:&nbsp;";

                t += String.format("<font color='#%06X'>", n[2] & 0x00FFFFFF);
                t += MyData.toName + "</font><br>";

                t += "$\\operatorname{" + MyData.resultText + "}$";
                CalcScreen.resultView.setDisplayText(t);
            }
        }

        /**
         * Formats lastAnswer with MyData's current number settings. recalculate calls it on the
         * success path.
         */
        public void updateOutputText() {
            outputView.setText(MyData.formatNumber(CalcScreen.lastAnswer));
        }

        /**
         * Output-side counterpart of updateAngleLabel. In mode 1 it shows the notation name,
         * colored from the theme's function-key colors with the index capped. Otherwise formatView
         * shows the to label when category is 0, and unitView shows it only when category is not
         * 0.
         */
        public void updateFormatLabels() {

            final boolean c = (MyData.mode == 1);
            final boolean d = (MyData.category == 0);

            final int[] n = CalcScreen.funcKeyColors[MyData.themeOption];

            int i, m = n[Math.min(MyData.floatFormat, n.length - 1)] | 0xFF000000;

            i = (c) ? m : CalcScreen.modeColors[2];
            formatView.setTextColor(i);

            formatView.setText((c ? CalcScreen.notationModes[MyData.floatFormat] : (d) ? MyData.toLabel : ""));

            i = c ? Gravity.END : Gravity.START;
            outputView.setGravity(i | Gravity.CENTER_VERTICAL);

            unitView.setTextColor(CalcScreen.modeColors[c ? 0 : 2]);
            unitView.setText((c || d) ? "" : MyData.toLabel);
        }

        /**
         * Shows a toast, loads the selected sheet wrapped by the sheet count (which must be
         * nonzero) and saves preferences. It then shows the sheet layout with a fresh title once
         * that layout exists.
         */
        public final void resetOutputs() {

            AppUtils.showToast(this, getString(R.string.text_updating), Toast.LENGTH_SHORT);

            CalcScreen.expressionView.setDisplayText(
                    CalcScreen.formulaSheets.get(MyData.selectedSheet % CalcScreen.formulaSheets.size()));

            MyData.savePreferences();

            LinearLayout layout = formulaLayout;
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                updateTitle();
            }

            CalcScreen.expressionView.requestFocus();
        }

        /**
         * Mode 3 and mode 1 each have their own title resource; any other mode shows the app label
         * read in onCreate.
         */
        public final void updateTitle() {

            toolbar.setTitle((MyData.mode == 3) ? getString(R.string.ConverterModeText) :
                    (MyData.mode == 1) ? getString(R.string.CalculatorModeText) : AppUtils.shareText);
        }

        /**
         * Maps hardware key releases onto keypad cells by clicking them, so typed input runs
         * through the same listeners as taps. The produced character is tried first, so a key
         * whose character is "(" goes to cell 7 even when its key code is KEYCODE_9.
         */
        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {

            TextView k;
            int s = event.getUnicodeChar();

            switch(s) {

                // Each target is a textCells index equal to row times six plus column. For
                // example, '+' is 28 (row 4, column 4) and '*' is 22 (row 3, column 4).
                case '!':
                    k = CalcScreen.textCells[10];
                    break;

                case '^':
                    k = CalcScreen.textCells[16];
                    break;

                case '(':
                    k = CalcScreen.textCells[7];
                    break;

                case ')':
                    k = CalcScreen.textCells[8];
                    break;

                case '*':
                    k = CalcScreen.textCells[22];
                    break;

                case '+':
                    k = CalcScreen.textCells[28];
                    break;

                case '%':
                    k = CalcScreen.textCells[9];
                    break;

                case 'e':
                    k = CalcScreen.textCells[18];
                    break;

                case 'i':
                    k = CalcScreen.textCells[24];
                    break;

                default:

                    // Key codes are used only when the character is unmapped. Digits follow the
                    // keypad rows: 7 to 9 at 13 to 15, 4 to 6 at 19 to 21, 1 to 3 at 25 to 27, and
                    // 0 at 32.
                    switch (keyCode) {

                        case KeyEvent.KEYCODE_DEL:
                            k = CalcScreen.textCells[11];
                            break;

                        case KeyEvent.KEYCODE_0:
                            k = CalcScreen.textCells[32];
                            break;

                        case KeyEvent.KEYCODE_1:
                            k = CalcScreen.textCells[25];
                            break;

                        case KeyEvent.KEYCODE_2:
                            k = CalcScreen.textCells[26];
                            break;

                        case KeyEvent.KEYCODE_3:
                            k = CalcScreen.textCells[27];
                            break;

                        case KeyEvent.KEYCODE_4:
                            k = CalcScreen.textCells[19];
                            break;

                        case KeyEvent.KEYCODE_5:
                            k = CalcScreen.textCells[20];
                            break;

                        case KeyEvent.KEYCODE_6:
                            k = CalcScreen.textCells[21];
                            break;

                        case KeyEvent.KEYCODE_7:
                            k = CalcScreen.textCells[13];
                            break;

                        case KeyEvent.KEYCODE_8:
                            k = CalcScreen.textCells[14];
                            break;

                        case KeyEvent.KEYCODE_9:
                            k = CalcScreen.textCells[15];
                            break;

                        case KeyEvent.KEYCODE_COMMA:

                            // Comma and period click the decimal cell (33) only when they match
                            // the current decimal mark. The other one is consumed without action,
                            // so it never reaches the default handling.
                            if (CalcScreen.decimalMark.equals(",")) {
                                k = CalcScreen.textCells[33];
                                k.performClick();
                            }

                            return true;

                        case KeyEvent.KEYCODE_PERIOD:

                            if (CalcScreen.decimalMark.equals(".")) {
                                k = CalcScreen.textCells[33];
                                k.performClick();
                            }

                            return true;

                        case KeyEvent.KEYCODE_MINUS:
                            k = CalcScreen.textCells[29];
                            break;

                        case KeyEvent.KEYCODE_SLASH:
                            k = CalcScreen.textCells[17];
                            break;

                        case KeyEvent.KEYCODE_D:
                            k = CalcScreen.textCells[23];
                            break;

                        case KeyEvent.KEYCODE_EQUALS:
                            // = clicks cell 35 (row 5, column 5), the append cell, and minus
                            // clicks 29 (row 4, column 5), which always inserts "-".
                            k = CalcScreen.textCells[35];
                            break;

                        case KeyEvent.KEYCODE_SEMICOLON:
                            k = CalcScreen.textCells[31];
                            break;

                        case KeyEvent.KEYCODE_E:
                            k = CalcScreen.textCells[34];
                            break;

                        case KeyEvent.KEYCODE_Q:
                            k = CalcScreen.textCells[5];
                            break;

                        case KeyEvent.KEYCODE_S:
                            k = CalcScreen.textCells[30];
                            break;

                        case KeyEvent.KEYCODE_P:
                            k = CalcScreen.textCells[12];
                            break;

                        default:
                            return super.onKeyUp(keyCode, event);
                    }

                    break;
            }

            // Every path that reaches here has set k, so the click always has a target.
            k.performClick();
            return true;
        }

        /**
         * Clears one part at a time: the pending part after '=' first, then the carried result.
         * With lastExpression "5" and prevExpression "+4", the first call leaves "5" and a second
         * empties it. The LaTeX, unit and error texts and the sheet view are then blanked, and
         * everything is recomputed.
         */
        public void clearExpression() {

            if (!CalcScreen.prevExpression.isEmpty()) {
                CalcScreen.prevExpression = "";
            }
            else if (!CalcScreen.lastExpression.isEmpty()) {
                CalcScreen.lastExpression = "";
            }

            CalcScreen.lastText = CalcScreen.unitText = CalcScreen.resultText = "";
            CalcScreen.expressionView.setDisplayText("");

            recalculate();
        }

        /**
         * Rebuilds the expression, logs it, evaluates it and paints the result. resultText must be
         * emptied before evaluate runs, since evaluate both writes errors there and stops
         * recursing once it is non-empty. A failed run leaves its message for the coloring below.
         */
        public void recalculate() {

            updateExpressionView();
            CalcScreen.stepLogged = false;
            CalcScreen.resultText = "";

            StringBuilder sb = CalcScreen.htmlLog;
            sb.setLength(0);

            if (!CalcScreen.expression.isEmpty()) {

                // A log header is written only for a non-empty expression. It gives the
                // expression, the angle unit and the current time, preceded by a blank-line
                // separator when unitText already holds content.
                if (!CalcScreen.unitText.isEmpty()) {
                    sb.append("<br><br>");
                }

                // log input expression
                sb.append("<big><font color='#FF00FF'>");
                sb.append(CalcScreen.expression);
                sb.append("<br>");
                sb.append(CalcScreen.angleUnits[MyData.angularUnit]);
                sb.append("&nbsp;");
                sb.append(AppUtils.dateTimeFormat.format(System.currentTimeMillis()));
                sb.append("<br>");
                sb.append("</font></big>");
            }

            // evaluation of expression
            Pair<String, BigDecimal> pair = evaluate(0, CalcScreen.expression.length());

            // LaTeX formatted expression
            CalcScreen.lastText = pair.first;

            // results, convert units if necessary
            BigDecimal result = (MyData.mode == 3) ? MyData.convertValue(pair.second) : pair.second;
            // In mode 3 the value goes through MyData.convertValue before it is stored; other
            // modes keep it as evaluated.
            CalcScreen.lastAnswer = result;

            // Update the views with results
            updateEntryDisplay();

            // An empty resultText means no error: both views take the theme's highlight color, and
            // the formatted answer is shown. Otherwise both take the error color, and the message
            // replaces the answer. ORing with 0xFF000000 makes a stored color without alpha draw
            // fully opaque.
            if (CalcScreen.resultText.isEmpty()) {

                entryView.setTextColor(CalcScreen.highlightTextColors[MyData.themeOption] | 0xFF000000);
                outputView.setTextColor(0xFF000000 | CalcScreen.highlightTextColors[MyData.themeOption]);

                updateOutputText();
            }
            else {

                entryView.setTextColor(CalcScreen.errorTextColors[MyData.themeOption] | 0xFF000000);
                outputView.setTextColor(0xFF000000 | CalcScreen.errorTextColors[MyData.themeOption]);

                outputView.setText(CalcScreen.resultText);
            }
        }

        /**
         * Copies a view's text with any trailing caret bar removed. Empty text copies nothing and
         * shows no toast. The clip label is the app label, and the toast is anchored at the view.
         */
        public final void copyText(TextView view, int n) {

            ClipboardManager clipboard;

            String s = view.getText().toString();

            if (s.isEmpty()) {
                return;
            }

            if (s.endsWith("|")) {
                s = s.substring(0, s.length() - 1);
            }

            clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(AppUtils.shareText, s));

            AppUtils.showToastAt(this, getString(R.string.text_copied), Toast.LENGTH_SHORT, view);
        }

        /**
         * Recursive descent over CalcScreen.expression from startIndex up to, but not including,
         * endIndex, returning the range's LaTeX and value. Each call tries the lowest-precedence
         * split first: '=', then plus or minus, then the multiplicative operators, implicit
         * multiplication, postfix ! and %, a function at the start, ^, a leading bracket,
         * constants and finally a number. Binary operators split at their last occurrence, so
         * 8-3-2 is (8-3)-2 = 3.
         */
        public final Pair<String, BigDecimal> evaluate(int startIndex, int endIndex) {

            // The bracket and leading-operator checks run on every call. countParens over 0 to
            // endIndex reports more closing than opening brackets in that prefix as a missing
            // bracket.
            CalcScreen.countParens(0, endIndex);

            if (CalcScreen.openParenCount < CalcScreen.closeParenCount) {
                CalcScreen.resultText = getString(R.string.miss_bracket);
            }

            if (CalcScreen.startsWithOperator()) {
                CalcScreen.resultText = getString(R.string.miss_operand);
            }

            // Once any error is recorded, or when the range is empty, every further call returns
            // empty LaTeX and emptyResult without evaluating.
            if (startIndex < endIndex && CalcScreen.resultText.isEmpty()) {

                // Counts are recomputed for this range only, and the function branch below reads
                // them to decide whether a closing bracket belongs to the argument.
                CalcScreen.countParens(startIndex, endIndex);

                // n is the index of the range's last character. An operator at n has no right
                // operand, so the branches show a template with the left value, and "5+" previews
                // as 5.
                int n = endIndex - 1;
                String s = CalcScreen.expression.substring(startIndex, endIndex);

                // An '=' after the start fixes the left part: its value becomes lastExpression,
                // the text after '=' becomes prevExpression, and the rebuilt expression is
                // evaluated from scratch. For example "2+3=+4" becomes "5+4", giving 9. A trailing
                // '=' just returns the left side.
                int i = CalcScreen.lastIndexOfOperator("=", startIndex, endIndex);
                if (i > startIndex) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, i);
                    if (i >= n) {
                        return Pair.create(p.first, p.second);
                    }

                    // BigDecimal.toString writes very small values in E notation, which the number
                    // branch below reads back as an exponent.
                    CalcScreen.lastExpression = p.second.toString();
                    CalcScreen.prevExpression = CalcScreen.expression.substring(i + 1, endIndex);

                    updateExpressionView();
                    return evaluate(0, CalcScreen.expression.length());
                }

                // Plus wins only when it is the later of the two signs. "5-2+1" splits at plus as
                // (5-2)+1, while "5+2-1" falls to the minus branch. A sign at startIndex is never
                // a split point, leaving a leading sign to the number parser.
                int plusIndex = CalcScreen.lastIndexOfOperator("+", startIndex, endIndex);
                int minusIndex = CalcScreen.lastIndexOfOperator("-", startIndex, endIndex);
                int last = Math.max(plusIndex, minusIndex);

                if (plusIndex > startIndex && plusIndex == last) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, plusIndex);
                    if (plusIndex >= n) {
                        return Pair.create(CalcScreen.buildBinaryLatex(p, "+", null), p.second);
                    }

                    Pair<String, BigDecimal> q = evaluate(plusIndex + 1, endIndex);
                    BigDecimal calcResult = p.second.add(q.second);
                    String outputLatex = CalcScreen.buildBinaryLatex(p, "+", q);

                    CalcScreen.logStep(calcResult, startIndex, endIndex);
                    return Pair.create(outputLatex, calcResult);
                }

                if (minusIndex > startIndex) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, minusIndex);
                    if (minusIndex >= n) {
                        return Pair.create(CalcScreen.buildBinaryLatex(p, "-", null), p.second);
                    }

                    Pair<String, BigDecimal> q = evaluate(minusIndex + 1, endIndex);
                    BigDecimal calcResult = p.second.subtract(q.second);
                    String outputLatex = CalcScreen.buildBinaryLatex(p, "-", q);

                    CalcScreen.logStep(calcResult, startIndex, endIndex);
                    return Pair.create(outputLatex, calcResult);
                }

                // The four multiplicative operators compete for the last position. mod is three
                // characters long, so its right operand starts three past its index.
                int timesIndex = CalcScreen.lastIndexOfOperator("\u00D7", startIndex, endIndex);
                int divideIndex = CalcScreen.lastIndexOfOperator("\u00F7", startIndex, endIndex);
                int slashIndex = CalcScreen.lastIndexOfOperator("/", startIndex, endIndex);
                int modIndex = CalcScreen.lastIndexOfOperator("mod", startIndex, endIndex);

                last = Math.max(timesIndex, Math.max(divideIndex, Math.max(slashIndex, modIndex)));

                boolean isTimes = (timesIndex == last);
                boolean isDivide = (divideIndex == last);
                boolean isSlash = (slashIndex == last);

                if (timesIndex > startIndex && isTimes) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, timesIndex);

                    // A right side that is missing or holds no operand shows the multiplication
                    // template with the left value instead of multiplying.
                    if (timesIndex < n && !CalcScreen.hasNoOperand(timesIndex + 1, endIndex)) {

                        Pair<String, BigDecimal> q = evaluate(timesIndex + 1, endIndex);
                        BigDecimal calcResult = p.second.multiply(q.second);
                        String outputLatex = CalcScreen.buildBinaryLatex(p, "\\times", q);

                        CalcScreen.logStep(calcResult, startIndex, endIndex);
                        return Pair.create(outputLatex, calcResult);
                    }

                    return Pair.create(CalcScreen.buildBinaryLatex(p, "\\times", null), p.second);
                }

                // Both division operators share this branch, and isDivide picks which form
                // buildFraction draws. The value is the left side times the reciprocal at
                // MyData.mathContext precision. Any exception from that step records the
                // division-by-zero message and errorResult.
                if ((divideIndex > startIndex && isDivide) || (slashIndex > startIndex && isSlash)) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, last);

                    if (last < n && !CalcScreen.hasNoOperand(last + 1, endIndex)) {

                        Pair<String, BigDecimal> q = evaluate(last + 1, endIndex);
                        BigDecimal calcResult;

                        String outputLatex = CalcScreen.buildFraction(p, isDivide, q);
                        try {
                            calcResult = p.second.multiply(
                                    DecimalMath.reciprocal(q.second, MyData.mathContext));
                        }
                        catch (Exception e) {
                            CalcScreen.resultText = getString(R.string.divide_zero);
                            calcResult = CalcScreen.errorResult;
                        }

                        CalcScreen.logStep(calcResult, startIndex, endIndex);
                        return Pair.create(outputLatex, calcResult);
                    }

                    return Pair.create(CalcScreen.buildFraction(p, isDivide, null), p.second);
                }

                if (modIndex > startIndex) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, modIndex);

                    if (modIndex < n && !CalcScreen.hasNoOperand(modIndex + 3, endIndex)) {

                        Pair<String, BigDecimal> q = evaluate(modIndex + 3, endIndex);
                        BigDecimal calcResult;

                        String outputLatex = CalcScreen.buildBinaryLatex(p, "\\bmod", q);
                        try {
                            // BigDecimal.remainder keeps the dividend's sign, so 7 mod 3 is 1 and
                            // -7 mod 3 is -1. A zero divisor throws ArithmeticException, which is
                            // reported as division by zero.
                            calcResult = p.second.remainder(q.second);
                        }
                        catch (Exception e) {
                            CalcScreen.resultText = getString(R.string.divide_zero);
                            calcResult = CalcScreen.errorResult;
                        }

                        CalcScreen.logStep(calcResult, startIndex, endIndex);
                        return Pair.create(outputLatex, calcResult);
                    }

                    return Pair.create(CalcScreen.buildBinaryLatex(p, "\\bmod", null), p.second);
                }

                // implicit multiplication
                int operandStart = CalcScreen.findOperandStart(startIndex, endIndex);
                // When findOperandStart reports a second operand starting inside the range, the
                // two adjacent parts are multiplied with no visible operator in the LaTeX.
                if (operandStart > startIndex) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, operandStart);
                    Pair<String, BigDecimal> q = evaluate(operandStart, endIndex);

                    BigDecimal calcResult = p.second.multiply(q.second);
                    String outputLatex = CalcScreen.buildBinaryLatex(p, "", q);

                    CalcScreen.logStep(calcResult, startIndex, endIndex);
                    return Pair.create(outputLatex, calcResult);
                }

                int factorialIndex = CalcScreen.lastIndexOfOperator("!", startIndex, endIndex);
                int percentIndex = CalcScreen.lastIndexOfOperator("%", startIndex, endIndex);

                // Postfix ! and % count only as the range's last character; "5!%" takes the
                // percent of 120, which is 1.2. Factorial failures are reported with the factorial
                // message and errorResult.
                if (factorialIndex >= n) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, factorialIndex);
                    String resultText = " {" + p.first + "}! ";

                    BigDecimal calcResult;
                    try {
                        calcResult = DecimalMath.factorial(p.second, MyData.mathContext);
                    }
                    catch (Exception e) {
                        CalcScreen.resultText = getString(R.string.fact_error);
                        calcResult = CalcScreen.errorResult;
                    }

                    CalcScreen.logStep(calcResult, startIndex, endIndex);
                    return Pair.create(resultText, calcResult);
                }

                if (percentIndex >= n) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, percentIndex);
                    // Percent multiplies by oneHundredth, so 50% evaluates to 0.5.
                    BigDecimal calcResult = p.second.multiply(CalcScreen.oneHundredth);

                    String resultText = " {" + p.first + "}\\% ";
                    CalcScreen.logStep(calcResult, startIndex, endIndex);

                    return Pair.create(resultText, calcResult);
                }

                Pair<Integer, Integer> funcRange = CalcScreen.findNextFunction(startIndex, endIndex);

                // A function is handled only when findNextFunction finds one starting exactly at
                // startIndex; h indexes functionNames.
                if (funcRange.first == startIndex) {

                    int h = funcRange.second;

                    try {

                        String functionName = CalcScreen.functionNames[h];
                        // The argument starts right after the name. It stops before the last
                        // character only when the name contains a bracket, the brackets in the
                        // range balance and the range ends with ")"; otherwise it runs to
                        // endIndex. So "sqrt(9)" over 0 to 7 gives argStart 5 and argEnd 6, and an
                        // unclosed "sqrt(9" still evaluates 9.
                        int argStart = startIndex + functionName.length();

                        int argEnd = (!functionName.contains("(") || CalcScreen.openParenCount != CalcScreen.closeParenCount || !s.endsWith(")")) ? endIndex : n;
                        String inner = CalcScreen.expression.substring(argStart, argEnd);

                        // functions taking two arguments separated by ';'
                        if (CalcScreen.isFunctionKey(h)) {

                            // Arguments split at ';'. x is empty only when no separator follows
                            // argStart and nothing is there. y is empty when the separator is
                            // missing, is the last character, or has nothing after it. Empty
                            // arguments show a placeholder and return emptyResult without logging
                            // a step.
                            int xIdx = CalcScreen.indexOfFunction(";", argStart, argEnd);
                            boolean xEmpty = (xIdx <= argStart && CalcScreen.hasNoOperand(argStart, argEnd));
                            boolean yEmpty = (xIdx <= argStart || xIdx >= n || CalcScreen.hasNoOperand(xIdx + 1, argEnd));

                            Pair<String, BigDecimal> px = (!xEmpty) ? evaluate(argStart, (xIdx <= argStart) ? argEnd : xIdx) : null;
                            Pair<String, BigDecimal> py = (!yEmpty) ? evaluate(xIdx + 1, argEnd) : null;

                            if (h == 6) {

                                // x is drawn as the root index and y under the radical;
                                // DecimalMath.root receives y first, then x.
                                String outputLatex = " \\sqrt[" + CalcScreen.orPlaceholder(px) + "]{" + CalcScreen.orPlaceholder(py) + "} ";
                                BigDecimal calcResult;

                                if (xEmpty || yEmpty) {
                                    calcResult = CalcScreen.emptyResult;
                                } else {
                                    calcResult = DecimalMath.root(py.second, px.second, MyData.mathContext);
                                    CalcScreen.logStep(calcResult, startIndex, endIndex);
                                }

                                return Pair.create(outputLatex, calcResult);
                            }
                            else if (h == 7) {

                                String outputLatex = " \\log_{" + CalcScreen.orPlaceholder(px) + "}{" + CalcScreen.orPlaceholder(py) + "} ";
                                BigDecimal calcResult;

                                if (xEmpty || yEmpty) {
                                    calcResult = CalcScreen.emptyResult;
                                }
                                else {

                                    // The base-x logarithm of y is ln y times the reciprocal of ln
                                    // x, so "log(10;1000)" gives ln 1000 / ln 10 = 3.
                                    calcResult = DecimalMath.ln(px.second, MyData.mathContext);
                                    calcResult = DecimalMath.ln(py.second, MyData.mathContext)
                                            .multiply(DecimalMath.reciprocal(calcResult, MyData.mathContext));

                                    CalcScreen.logStep(calcResult, startIndex, endIndex);
                                }

                                return Pair.create(outputLatex, calcResult);
                            }
                            else if (h == 8) {

                                String outputLatex = " \\sqrt{{" + CalcScreen.orPlaceholder(px) + "}^2+{" + CalcScreen.orPlaceholder(py) + "}^2} ";
                                BigDecimal calcResult;

                                if (xEmpty || yEmpty) {
                                    calcResult = CalcScreen.emptyResult;
                                } else {

                                    // Hypotenuse as the square root of x*x + y*y, with each
                                    // product rounded to mathContext, so (3;4) gives 5.
                                    calcResult = px.second.multiply(px.second, MyData.mathContext)
                                            .add(py.second.multiply(py.second, MyData.mathContext));
                                    calcResult = DecimalMath.sqrt(calcResult, MyData.mathContext);

                                    CalcScreen.logStep(calcResult, startIndex, endIndex);
                                }

                                return Pair.create(outputLatex, calcResult);
                            }
                            else if (h == 9) {

                                String outputLatex = " \\arctan{\\frac{" + CalcScreen.orPlaceholder(px) + "}{" + CalcScreen.orPlaceholder(py) + "}} ";
                                BigDecimal calcResult;

                                if (xEmpty || yEmpty) {
                                    calcResult = CalcScreen.emptyResult;
                                } else {

                                    // atan2 receives x then y, drawn as arctan(x/y), and the
                                    // radian result goes through fromRadians.
                                    calcResult = DecimalMath.atan2(px.second, py.second, MyData.mathContext);
                                    calcResult = CalcScreen.fromRadians(calcResult);

                                    CalcScreen.logStep(calcResult, startIndex, endIndex);
                                }

                                return Pair.create(outputLatex, calcResult);
                            }
                        }

                        // Single-argument functions: a range with no operand shows the function
                        // template around the raw inner text and returns emptyResult.
                        Pair<String, BigDecimal> px = (CalcScreen.hasNoOperand(argStart, argEnd)) ? null :
                                evaluate(argStart, argEnd);

                        if (h == 0) {

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("e^", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.exp(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("e^", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 1) {

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\ln", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.ln(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\ln", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 2) {

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("10^", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.pow(CalcScreen.tenDecimal, px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("10^", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 3) {

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\lg", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.log10(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\lg", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 4) {

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\sqrt", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.sqrt(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\sqrt", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 5) {

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\log_2", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.log2(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\log_2", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 10) {

                            if (px == null) {
                                return Pair.create(String.format(" \\left\\vert{%s}\\right\\vert ", "\u25A1"), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = px.second.abs(MyData.mathContext);
                            String outputLatex = String.format(" \\left\\vert{%s}\\right\\vert ", px.first);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 20) { // \sec

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\sec", inner), CalcScreen.emptyResult);
                            }

                            // Forward circular functions pass the argument through normalizeAngle
                            // first. Secant and cosecant then take the reciprocal of cosine and
                            // sine.
                            BigDecimal calcResult = CalcScreen.normalizeAngle(px.second);
                            calcResult = DecimalMath.cos(calcResult, MyData.mathContext);
                            calcResult = DecimalMath.reciprocal(calcResult, MyData.mathContext);

                            String outputLatex = CalcScreen.buildUnaryLatex("\\sec", px);
                            CalcScreen.logStep(calcResult, startIndex, endIndex);

                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 22) { // \csc

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\csc", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = CalcScreen.normalizeAngle(px.second);
                            calcResult = DecimalMath.sin(calcResult, MyData.mathContext);
                            calcResult = DecimalMath.reciprocal(calcResult, MyData.mathContext);

                            String outputLatex = CalcScreen.buildUnaryLatex("\\csc", px);
                            CalcScreen.logStep(calcResult, startIndex, endIndex);

                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 14) { // \cos

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\cos", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = CalcScreen.normalizeAngle(px.second);
                            calcResult = DecimalMath.cos(calcResult, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\cos", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 15) { // \arccos

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\arccos", inner), CalcScreen.emptyResult);
                            }

                            // Inverse circular results go through fromRadians. Hyperbolic
                            // functions and their inverses take and return plain values with no
                            // angle conversion.
                            BigDecimal calcResult = DecimalMath.acos(px.second, MyData.mathContext);
                            calcResult = CalcScreen.fromRadians(calcResult);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\arccos", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 26) { // \cosh

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\cosh", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.cosh(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\cosh", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 21) { // \operatorname{arcsec}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{arcsec}", inner), CalcScreen.emptyResult);
                            }

                            // arcsec(x) is acos(1/x): arcsec(2) is acos(0.5), which is pi/3 before
                            // fromRadians.
                            BigDecimal calcResult = DecimalMath.reciprocal(px.second, MyData.mathContext);
                            calcResult = DecimalMath.acos(calcResult, MyData.mathContext);
                            calcResult = CalcScreen.fromRadians(calcResult);

                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{arcsec}", px);
                            CalcScreen.logStep(calcResult, startIndex, endIndex);

                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 23) { // \operatorname{arccsc}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{arccsc}", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.reciprocal(px.second, MyData.mathContext);
                            calcResult = DecimalMath.asin(calcResult, MyData.mathContext);
                            calcResult = CalcScreen.fromRadians(calcResult);

                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{arccsc}", px);
                            CalcScreen.logStep(calcResult, startIndex, endIndex);

                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 12) { // \sin

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\sin", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = CalcScreen.normalizeAngle(px.second);
                            calcResult = DecimalMath.sin(calcResult, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\sin", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 24) { // \sinh

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\sinh", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.sinh(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\sinh", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 13) { // \arcsin

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\arcsin", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.asin(px.second, MyData.mathContext);
                            calcResult = CalcScreen.fromRadians(calcResult);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\arcsin", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 27) { // \operatorname{arcosh}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{arcosh}", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.acosh(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{arcosh}", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 25) { // \operatorname{arsinh}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{arsinh}", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.asinh(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{arsinh}", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 30) { // \coth

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\coth", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.coth(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\coth", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 34) { // \operatorname{csch}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{csch}", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.sinh(px.second, MyData.mathContext);
                            calcResult = DecimalMath.reciprocal(calcResult, MyData.mathContext);

                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{csch}", px);
                            CalcScreen.logStep(calcResult, startIndex, endIndex);

                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 32) { // \operatorname{sech}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{sech}", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.cosh(px.second, MyData.mathContext);
                            calcResult = DecimalMath.reciprocal(calcResult, MyData.mathContext);

                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{sech}", px);
                            CalcScreen.logStep(calcResult, startIndex, endIndex);

                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 35) { // \operatorname{arcsch}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{arcsch}", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.reciprocal(px.second, MyData.mathContext);
                            calcResult = DecimalMath.asinh(calcResult, MyData.mathContext);

                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{arcsch}", px);
                            CalcScreen.logStep(calcResult, startIndex, endIndex);

                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 16) { // \tan

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\tan", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = CalcScreen.normalizeAngle(px.second);
                            calcResult = DecimalMath.tan(calcResult, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\tan", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 18) { // \cot

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\cot", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = CalcScreen.normalizeAngle(px.second);
                            calcResult = DecimalMath.cot(calcResult, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\cot", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 19) { // \operatorname{arccot}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{arccot}", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.acot(px.second, MyData.mathContext);
                            calcResult = CalcScreen.fromRadians(calcResult);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{arccot}", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 28) { // \tanh

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\tanh", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.tanh(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\tanh", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 17) { // \arctan

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate("\\arctan", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.atan(px.second, MyData.mathContext);
                            calcResult = CalcScreen.fromRadians(calcResult);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\arctan", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 29) { // \operatorname{artanh}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{artanh}", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.atanh(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{artanh}", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 31) { // \operatorname{arcoth}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{arcoth}", inner), CalcScreen.emptyResult);
                            }

                            BigDecimal calcResult = DecimalMath.acoth(px.second, MyData.mathContext);
                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{arcoth}", px);

                            CalcScreen.logStep(calcResult, startIndex, endIndex);
                            return Pair.create(outputLatex, calcResult);
                        }
                        else if (h == 33) { // \operatorname{arsech}

                            if (px == null) {
                                return Pair.create(CalcScreen.buildOperatorTemplate(
                                        "\\operatorname{arsech}", inner), CalcScreen.emptyResult);
                            }

                            // Inverses of reciprocal hyperbolics invert the argument first, so
                            // arsech(0.5) is acosh(2).
                            BigDecimal calcResult = DecimalMath.reciprocal(px.second, MyData.mathContext);
                            calcResult = DecimalMath.acosh(calcResult, MyData.mathContext);

                            String outputLatex = CalcScreen.buildUnaryLatex("\\operatorname{arsech}", px);
                            CalcScreen.logStep(calcResult, startIndex, endIndex);

                            return Pair.create(outputLatex, calcResult);
                        }
                    }
                    catch (Exception e) {

                        // Any exception in the function block maps h to a message: 0 exponential;
                        // 1, 3, 5 and 7 logarithm; 2 power; 4 and 6 root; 8 and 9 invalid input;
                        // every other index overflow. The step is logged as errorResult, and empty
                        // LaTeX is returned. An h with no branch above, such as 11, leaves the
                        // block, and parsing continues with the power check.
                        int messageId;

                        switch (h) {

                            case 0:
                                messageId = R.string.expo_error;
                                break;

                            case 1:
                            case 3:
                            case 5:
                            case 7:

                                messageId = R.string.log_error;
                                break;

                            case 2:
                                messageId = R.string.pow_error;
                                break;

                            case 4:
                            case 6:

                                messageId = R.string.root_error;
                                break;

                            case 8:
                            case 9:

                                messageId = R.string.invalid_input;
                                break;

                            default:
                                messageId = R.string.data_overflow;
                                break;
                        }

                        CalcScreen.resultText = getString(messageId);
                        CalcScreen.logStep(CalcScreen.errorResult, startIndex, endIndex);
                        return Pair.create("", CalcScreen.errorResult);
                    }
                }

                // A power splits at the index indexOfFunction reports. A trailing ^ shows the
                // template with the base's value, and a failing pow records the power message.
                int powerIndex = CalcScreen.indexOfFunction("^", startIndex, endIndex);

                if (powerIndex > startIndex && powerIndex < endIndex) {

                    Pair<String, BigDecimal> p = evaluate(startIndex, powerIndex);
                    if (powerIndex >= n) {
                        return Pair.create(CalcScreen.buildPowerLatex(p, null), p.second);
                    }

                    Pair<String, BigDecimal> q = evaluate(powerIndex + 1, endIndex);
                    BigDecimal calcResult;

                    String outputLatex = CalcScreen.buildPowerLatex(p, q);
                    try {
                        calcResult = DecimalMath.pow(p.second, q.second, MyData.mathContext);
                    }
                    catch (Exception e) {
                        CalcScreen.resultText = getString(R.string.pow_error);
                        calcResult = CalcScreen.errorResult;
                    }

                    CalcScreen.logStep(calcResult, startIndex, endIndex);
                    return Pair.create(outputLatex, calcResult);
                }

                // A leading bracket evaluates its inside, dropping the closing bracket only if the
                // range ends with one. The LaTeX closes the bracket only in that case, so "(2+3"
                // shows an open bracket with value 5. An exception records a missing bracket and
                // returns emptyResult.
                if (CalcScreen.isOpenParenAt(startIndex)) {

                    Pair<String, BigDecimal> p;

                    try {

                        int innerEnd = endIndex - (CalcScreen.endsWithCloseParen(endIndex) ? 1 : 0);
                        p = evaluate(startIndex + 1, innerEnd);

                        String outputLatex = " {(" + p.first + (CalcScreen.endsWithCloseParen(endIndex) ? ")} " : "} ");
                        return Pair.create(outputLatex, p.second);
                    }
                    catch (Exception e) {
                        CalcScreen.resultText = getString(R.string.miss_bracket);
                    }

                    CalcScreen.logStep(CalcScreen.emptyResult, startIndex, endIndex);
                    return Pair.create("", CalcScreen.emptyResult);
                }

                // Two single-character constants return stored values directly without parsing.
                if (s.equals("\u03C0")) {
                    return Pair.create(s, CalcScreen.piValue);
                }

                if (s.equals("e")) {
                    return Pair.create(s, CalcScreen.naturalE);
                }

                // Numbers: an E after the first character is drawn as times ten to the exponent,
                // so "1.5E3" is shown with 10^{3} and valued 1500. The local decimal mark is
                // replaced by a dot before parsing, so "3,5" under a comma mark parses as 3.5.
                try {

                    String t = s;
                    int exponentIndex = t.lastIndexOf('E');

                    String outputLatex = (exponentIndex <= 0) ? t :
                            (t.substring(0, exponentIndex) + "\\times 10^{" + t.substring(exponentIndex + 1) + "}");

                    if (!CalcScreen.decimalMark.equals(".")) {
                        t = t.replace(CalcScreen.decimalMark, ".");
                    }

                    BigDecimal calcResult = DecimalMath.parse(t, MyData.mathContext);
                    return Pair.create(outputLatex, calcResult);
                }
                catch (Exception e) {

                    // A failed parse reports a bad expression unless the range starts with a plus
                    // or minus sign. Either way the raw text is returned with emptyResult.
                    if (plusIndex != startIndex && minusIndex != startIndex) {
                        CalcScreen.resultText = getString(R.string.bad_expression);
                    }

                    return Pair.create(" {" + s + "} ", CalcScreen.emptyResult);
                }
            }

            // Reached for an empty range or after an earlier error.
            return Pair.create("", CalcScreen.emptyResult);

        }

        public final void updateExpressionView() {
            // The expression is always the carried part followed by the pending part. The clear
            // key shows label 1 while a pending part exists, otherwise label 0.
            CalcScreen.expression = CalcScreen.lastExpression + CalcScreen.prevExpression;
            entryView.setText(CalcScreen.expression);

            if (clearButton != null) {

                int n;

                n = (!CalcScreen.prevExpression.isEmpty()) ? 1 : 0;
                clearButton.setText(CalcScreen.clearLabels[n]);
            }
        }

        /**
         * Shows the sheet only when the mode is already 1 and the sheet is hidden, and hides it in
         * every other case. So from another mode it hides the sheet, clears the expression and
         * enters mode 1. The sheet view gets unitText, plus htmlLog unless lastWasEquals reports
         * true.
         */
        public final void toggleCalculator() {

            formulaLayout.setVisibility((MyData.mode != 1 || formulaLayout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);

            String s = CalcScreen.lastWasEquals() ? CalcScreen.unitText : CalcScreen.unitText + CalcScreen.htmlLog;
            CalcScreen.expressionView.setDisplayText(s);

            // clearExpression runs while the old mode is still set, so its recalculate uses that
            // mode. updateEntryDisplay and updateMenuIcons after the switch repaint for mode 1.
            if (MyData.mode != 1) {
                clearExpression();
            }

            MyData.mode = 1;
            // defaultIndex 1 becomes the checked item in showMoreMenu and the icon index in
            // updateEntryDisplay.
            MyData.defaultIndex = 1;

            updateEntryDisplay();
            updateMenuIcons();
        }
}
