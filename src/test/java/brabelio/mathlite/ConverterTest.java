/*
 * Checks MyApp's unit and currency converter, and MyData's service work that loads exchange rates.
 * Each test starts a local HttpServer that answers with the rates field, and routeRatesUrl
 * installs a URL handler factory that sends the rates host to that server while other https hosts
 * use the JVM's handler. Categories and units are chosen by clicking a view and then the matching
 * item of the newest popup list, found among the window manager's views. The currency tests take
 * the MyData intent that MyApp started and run it by hand before converting.
 */
package brabelio.mathlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.calc.CalcScreen;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The unit and currency converter, and MyData's work of reading the rates. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    private HttpServer server;
    /** What the rates server answers; null answers 404. */
    private String rates;

    @Before
    public void setUp() throws IOException {
        // Resets the static state the converters read: mode, the rate date and table, the unit
        // pair kept at index 0 of categoryUnitPairs, and the last expressions.
        MyData.mode = 1;
        MyData.rateDate = null;
        MyData.exchangeRates.clear();
        MyData.categoryUnitPairs[0] = new int[] {15, 6};
        CalcScreen.prevExpression = CalcScreen.lastExpression = "";
        // Port 0 takes any free port; it is published in the t7.ratesPort property, which the
        // handler reads on every connection, so a factory set by an earlier test still reaches
        // this test's server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = rates == null ? new byte[0] : rates.getBytes(StandardCharsets.UTF_8);
            // With rates null the server sends 404 and length -1, meaning no body; otherwise 200
            // with the body's exact length.
            exchange.sendResponseHeaders(rates == null ? 404 : 200, rates == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("t7.ratesPort", String.valueOf(server.getAddress().getPort()));
        routeRatesUrl();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void convertsATypedValueBetweenTwoChosenUnits() {
        MyApp app = converter("Length");
        pick(app.caretView, "Foot");
        pick(app.unitView, "Inch");
        Launch.press("3");
        // 3 ft is 36 in; the header names the category and both units and shows 1 ft = 12.
        assertEquals("36", app.outputView.getText().toString());
        String header = CalcScreen.resultView.getDisplayText();
        assertTrue(header, header.contains("Length</font><br>"));
        assertTrue(header, header.contains(">Foot</font>&nbsp;:&nbsp;<font color='#FF4500'>Inch</font>"));
        assertTrue(header, header.contains("1&nbsp; {\\color{ForestGreen} ft } &nbsp;=&nbsp;12&nbsp;"));
    }

    @Test
    public void convertsBetweenTheLargestDataUnits() {
        MyApp app = converter("Data");
        pick(app.caretView, "Zettabyte");
        pick(app.unitView, "Exabit");
        Launch.press("3");
        // 1 zettabyte is 1000 exabytes or 8000 exabits, so 3 gives 24,000 with a group separator.
        assertEquals("24,000", app.outputView.getText().toString());
    }

    @Test
    public void temperatureAppliesBothOffsets() {
        MyApp app = converter("Temperature");
        pick(app.caretView, "Fahrenheit");
        pick(app.unitView, "Kelvin");
        Launch.press("2 1 2");
        // 212 °F is 100 °C or 373.15 K; the header's sample uses 0 °F, (0 − 32) × 5/9 + 273.15 =
        // 255.3722222222.
        assertEquals("373.15", app.outputView.getText().toString());
        assertTrue(CalcScreen.resultView.getDisplayText().contains(
                "0&nbsp; {\\color{ForestGreen} °F } &nbsp;=&nbsp;255.3722222222&nbsp;"));
    }

    @Test
    public void aRowThatFailsToParseConvertsToZero() {
        String[] foot = MyData.unitTable[4][1];
        // A factor with a trailing L does not parse, and the conversion then yields 0; finally
        // puts the real row back for later tests.
        MyData.unitTable[4][1] = new String[] {"Length_Foot", "0.3048L"};
        try {
            MyApp app = converter("Length");
            pick(app.caretView, "Foot");
            pick(app.unitView, "Inch");
            Launch.press("3");
            assertEquals("0", app.outputView.getText().toString());
        } finally {
            MyData.unitTable[4][1] = foot;
        }
    }

    @Test
    public void convertsCurrencyAtTheBundledRatesWhenTheUpdateFails() throws Exception {
        MyApp app = Launch.start();
        // rates is null, so the fetch gets 404 and the bundled rates and their date stay in use.
        runWork(nextWork(app));
        shadowOf(app).clickMenuItem(R.id.tool_more);
        tap("Currency");
        pick(app.angleView, "European Union");
        tap("Germany");
        pick(app.formatView, "Eastern Asia");
        assertFalse(item("North Korea").isEnabled());
        tap("Japan");
        Launch.press("1 0 0");
        // 100 euros at the bundled rates is 16,869.3347015564 yen, and the header shows the rates'
        // date and both currency names.
        assertEquals("16,869.3347015564", app.outputView.getText().toString());
        String header = CalcScreen.resultView.getDisplayText();
        assertTrue(header, header.contains("Currency</font>&nbsp;2024-05-31<br>"));
        assertTrue(header, header.contains(">Euro</font>&nbsp;:&nbsp;<font color='#FF4500'>Japanese Yen</font>"));

        // A region left without picking a country keeps its first one, here Burundi, which has no rate.
        pick(app.angleView, "Eastern Africa");
        pick(app.formatView, "Eastern Asia");
        tap("Japan");
        assertEquals("0", app.outputView.getText().toString());
        assertTrue(CalcScreen.resultView.getDisplayText().contains("{\\color{ForestGreen} N/A } &nbsp;1&nbsp;=&nbsp;"));
    }

    @Test
    public void newerOnlineRatesReplaceTheBundledOnesAndOlderOnesAreIgnored() throws Exception {
        MyApp app = Launch.start();
        Intent work = nextWork(app);
        // A newer end date with USD at 1.2700 is served; the currency converter, with no units
        // picked, turns 2 into 2.54 at that rate and shows the new date.
        rates = json("2024-06-28", "1.2700");
        runWork(work);
        shadowOf(app).clickMenuItem(R.id.tool_more);
        tap("Currency");
        Launch.press("2");
        assertEquals("2.54", app.outputView.getText().toString());
        assertTrue(CalcScreen.resultView.getDisplayText().contains("&nbsp;2024-06-28<br>"));

        // The same work then meets an older end date with USD at 1.2500; afterwards the bundled
        // date and USD rate 1.2639 are in place, not the served ones.
        MyData.rateDate = null;
        rates = json("2024-04-30", "1.2500");
        runWork(work);
        assertEquals("2024-05-31", MyData.rateDate);
        assertEquals("1.2639", MyData.exchangeRates.get("USD"));
    }

    private static String json(String end, String usd) {
        // A rates document with a start, an end, GBP as base and one USD rate, all as strings.
        return "{\n  \"start\": \"2024-01-01\",\n  \"end\": \"" + end + "\",\n  \"base\": \"GBP\",\n"
                + "  \"rates\": {\n    \"USD\": \"" + usd + "\"\n  }\n}\n";
    }

    private static Intent nextWork(MyApp app) {
        // MyApp starts MyData as a service on launch; the intent is checked to name that class.
        Intent work = shadowOf(app.getApplication()).getNextStartedService();
        assertEquals(MyData.class.getName(), work.getComponent().getClassName());
        return work;
    }

    /** Runs the enqueued work as the system would, and waits for the service's worker thread. */
    private static void runWork(Intent work) throws InterruptedException {
        // Creates the service with the intent and delivers one start command, then shuts down its
        // worker executor, read by reflection, and waits up to 30 seconds so the fetch has
        // finished before main-thread work is run.
        MyData data = Robolectric.buildService(MyData.class, work).create().startCommand(0, 1).get();
        ExecutorService worker = ReflectionHelpers.getField(data, "worker");
        worker.shutdown();
        assertTrue(worker.awaitTermination(30, TimeUnit.SECONDS));
        Launch.idle();
    }

    /** Starts MyApp and picks the category from the toolbar's menu. */
    private static MyApp converter(String category) {
        MyApp app = Launch.start();
        shadowOf(app).clickMenuItem(R.id.tool_more);
        tap(category);
        return app;
    }

    /** Taps a unit view, then the item of its menu. */
    private static void pick(View view, String title) {
        view.performClick();
        Launch.idle();
        tap(title);
    }

    private static void tap(String title) {
        ListView list = list();
        ListAdapter items = list.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // The first title containing the text wins, so a short text such as "Japan" must not
            // occur in an earlier item.
            if (((MenuItem) items.getItem(i)).getTitle().toString().contains(title)) {
                list.performItemClick(null, i, items.getItemId(i));
                Launch.idle();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    private static MenuItem item(String title) {
        ListAdapter items = list().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItem(i)).getTitle().toString().contains(title)) {
                return (MenuItem) items.getItem(i);
            }
        }
        throw new AssertionError("no item " + title);
    }

    /** The list of the popup menu shown last. */
    private static ListView list() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The last window in the list is the newest popup.
        return find(windows.get(windows.size() - 1));
    }

    /**
     * Depth-first search for the first ListView under v; null when there is none.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView list = find(((ViewGroup) v).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Sends the rates URL of MyData to the server on 127.0.0.1 whose port is in the property
     * t7.ratesPort; other https URLs keep the JVM's own handler. A factory can be set once per JVM.
     */
    private static void routeRatesUrl() throws IOException {
        // Made before the factory is set, so it keeps the default https handler; new URL(https,
        // spec) reuses that handler for the same protocol instead of asking the factory again.
        final URL https = new URL("https://localhost/");
        try {
            // Returning null for other protocols leaves them to the JVM's built-in handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    // Any host but the rates host goes through the default handler; the rates host
                    // is rewritten to plain http on the local server, keeping path and query.
                    return !"exchange-rates.example".equals(u.getHost())
                            ? new URL(https, u.toExternalForm()).openConnection()
                            : new URL("http://127.0.0.1:" + System.getProperty("t7.ratesPort") + u.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test; it reads the port from the property
        }
    }
}
