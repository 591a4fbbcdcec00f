/*
 * Static state and logic for a unit and currency converter. savePreferences persists the display
 * settings, updateFormats builds the three number formats that formatNumber picks between, and
 * updateConversion fills factor, ratio, offset and postOffset so that convertValue can produce one
 * sample conversion, written as colored markup into resultText. handleWork fills exchangeRates and
 * countryInfo from a bundled rate file, then from an online feed when that is newer, then from the
 * platform's Locale and Currency data; the currency category (category 0) returns early until
 * countryInfo has both selected countries. updateFormats must run before formatNumber, whose
 * formats start as null.
 */
package brabelio.mathlite;

import android.content.Intent;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.HttpURLConnection;
import java.net.URL;
import android.icu.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.ads.AppUtils;
import app.ads.DrawingDefaults;
import app.math.DecimalMath;
import service.WorkService;

public class MyData extends WorkService {

	/**
	 * Fifty significant digits for every parse and reciprocal here, so long table factors such as
	 * the pyeong one keep their precision through a conversion.
	 */
	public static final MathContext mathContext = new MathContext(50);

	/**
	 * Display settings written by savePreferences; some are stored under keys that differ from the
	 * field names, such as selectedSheet under PLAYER_LEVEL.
	 */
	public static int selectedSheet = 0;
	public static int fontSizeOffset = 5;
	public static int decimalMark = 0;
	public static int themeOption = 0;
	public static int angularUnit = 0;
	public static int floatFormat = 0;
	public static int functionSet = 0;
	/**
	 * Must stay within 0 to 20, because updateFormats takes this many characters from a
	 * 20-character pattern and would throw outside that range.
	 */
	public static int decimalAccuracy = 10;

	public static int mode = 1;

	public static String fromLabel = "", toLabel = "", fromName = "", toName = "";
	public static String resultText = "";

	/**
	 * Does nothing when AppUtils.prefs is still null; apply() commits the editor asynchronously,
	 * so the values are not on disk when this returns.
	 */
	public static void savePreferences() {
		SharedPreferences prefs = AppUtils.prefs;
		if (prefs != null) {
			SharedPreferences.Editor preferencesEditor = prefs.edit();
			preferencesEditor.putLong("TOTAL_CREDIT", DrawingDefaults.totalCredit);
			preferencesEditor.putInt("PLAYER_LEVEL", selectedSheet);
			preferencesEditor.putInt("MATH_SYMBOLS", fontSizeOffset);
			preferencesEditor.putInt("DECIMAL_MARK", decimalMark);
			preferencesEditor.putInt("THEME_OPTION", themeOption);
			preferencesEditor.putInt("ANGULAR_UNIT", angularUnit);
			preferencesEditor.putInt("FLOAT_FORMAT", floatFormat);
			preferencesEditor.putInt("FUNCTION_SET", functionSet);
			preferencesEditor.putInt("DEC_ACCURACY", decimalAccuracy);
			preferencesEditor.apply();
		}
	}

	public static DecimalFormat plainFormat = null;
	public static DecimalFormat sciFormat = null;
	public static DecimalFormat engFormat = null;

	public static void updateFormats() {
		// Builds all three patterns from the same fraction part: with decimalAccuracy 3 they are
		// "#,###.###", "0.###E+0" and "0.###". At 0 the plain pattern drops the decimal point
		// entirely.
		final String fractionDigits = "####################".substring(0, decimalAccuracy);
		plainFormat = new DecimalFormat(decimalAccuracy == 0 ? "#,###" : "#,###." + fractionDigits);
		sciFormat = new DecimalFormat("0." + fractionDigits + "E+0");
		engFormat = new DecimalFormat("0." + fractionDigits);
	}

	/**
	 * Picks plain, scientific or engineering output from floatFormat and the size of the value.
	 */
	public static String formatNumber(BigDecimal value) {
		// A zero of any scale becomes plain 0; other values keep their digits and exponent.
		value = value.stripTrailingZeros();
		// Exponent of the leading digit: 0.00123 has precision 3 and scale 5, giving 3 - 5 - 1 =
		// -3, and 12345.6 gives 6 - 1 - 1 = 4.
		final int powerOfTen = value.precision() - value.scale() - 1;
		// Plain only applies with floatFormat 0 and an exponent of at most 20 (or decimalAccuracy,
		// if larger); floatFormat 0 with a larger exponent falls through to engineering, not
		// scientific.
		if (Math.abs(powerOfTen) <= Math.max(20, decimalAccuracy) && floatFormat == 0)
			return plainFormat.format(value);
		else if (floatFormat == 1)
			return sciFormat.format(value);
		// Java's % keeps the sign, so negative exponents are corrected: -4 % 3 is -1, raised to 2,
		// giving engPower -6, while exponent 4 gives mod3 1 and engPower 3.
		int mod3 = powerOfTen % 3;
		if (mod3 < 0)
			mod3 += 3;
		final int engPower = powerOfTen - mod3;
		value = DecimalMath.normalize(value);
		value = value.movePointRight(mod3);
		// The exponent is appended by hand, and only when non-zero, because engFormat has no
		// exponent pattern of its own.
		return engFormat.format(value) + ( engPower != 0 ? "E" + engPower : "" );
	}

	/**
	 * Conversion pipeline state written by updateConversion; factor and ratio must be non-null
	 * before convertValue runs.
	 */
	public static BigDecimal factor = null;
	public static BigDecimal ratio = null;
	public static BigDecimal offset = null;
	public static BigDecimal postOffset = null;

	/**
	 * Computes (x - offset) * factor * ratio + postOffset, skipping whichever offset is null.
	 * Celsius to Fahrenheit, with factor 1, offset 0, ratio 1.8 and postOffset 32, turns 0 into
	 * 32; inch to foot, with factor 0.0254 and ratio 1/0.3048, turns 1 into about 0.0833.
	 */
	public static BigDecimal convertValue(BigDecimal fromValue) {
		BigDecimal result = fromValue;
		if (offset != null)
			result = result.subtract(offset);
		result = result.multiply(factor);
		result = result.multiply(ratio);
		if (postOffset != null)
			result = result.add(postOffset);
		return result;
	}

	/**
	 * Row index into both unitTable and categoryUnitPairs; 0 selects the currency branch of
	 * updateConversion.
	 */
	public static int category = 0;
	public static String label = null;
	public static String[] names = null;

	public static boolean isLoaded = false;

	/**
	 * Per region, [0] is the chosen from-country index and [1] the chosen to-country index within
	 * regionCountries; it must be set before a currency conversion.
	 */
	public static int[][] countryIndexes = null;
	public static String text;

	/**
	 * Wraps text in a \color command, green for index 0 (the from side) and orange-red for any
	 * other index.
	 */
	public static String coloredSpan(int i, String s) {
		return " {\\color{" + (i == 0 ? "ForestGreen" : "OrangeRed") + "} " + s + " } ";
	}

	/**
	 * Sets the labels, names and pipeline fields for the current category, then stores in
	 * resultText a sample line showing what one (or zero) from-unit equals.
	 */
	public static void updateConversion() {
		// For currency these two indexes choose regions; for other categories they choose rows of
		// the category's unit table.
		final int fromIndex = categoryUnitPairs[category][0];
		final int toIndex = categoryUnitPairs[category][1];
		String html;
		if (category == 0) {
			final String fromCountry = regionCountries[fromIndex][countryIndexes[fromIndex][0]];
			final String toCountry = regionCountries[toIndex][countryIndexes[toIndex][1]];
			final String[] fromInfo = countryInfo.get(fromCountry);
			final String[] toInfo = countryInfo.get(toCountry);
			// Leaves resultText and the labels unchanged when either country is missing from
			// countryInfo, as is the case before handleWork has filled it.
			if (fromInfo == null)
				return;
			if (toInfo == null)
				return;
			// countryInfo entries hold flag, country name, symbol or N/A, currency code and
			// currency name, so each label here is the flag followed by the symbol.
			fromLabel = fromInfo[0] + " " + fromInfo[2];
			toLabel = toInfo[0] + " " + toInfo[2];
			fromName = fromInfo[4];
			toName = toInfo[4];
			final String fromRate = exchangeRates.get(fromInfo[3]);
			final String toRate = exchangeRates.get(toInfo[3]);
			// Rates are units of a currency per GBP, so dividing by the from rate gives GBP and
			// multiplying by the to rate gives the target. With rates 2 and 3, one unit converts
			// to 1.5. A currency with no rate entry, labelled N/A, converts to 0, as a unit row
			// that fails to parse does.
			factor = fromRate == null ? BigDecimal.ZERO : DecimalMath.reciprocal(DecimalMath.parse(fromRate, mathContext), mathContext);
			ratio = toRate == null ? BigDecimal.ZERO : DecimalMath.parse(toRate, mathContext);
			// Currency conversion is purely multiplicative, so both offsets are cleared, since
			// values left over from a temperature conversion would otherwise shift the result.
			offset = null;
			postOffset = null;
			final BigDecimal value = convertValue(BigDecimal.ONE);
			resultText = coloredSpan(0, fromInfo[2]) + "&nbsp;1&nbsp;=&nbsp;";
			resultText = resultText + coloredSpan(1, toInfo[2]) + "&nbsp;" + formatNumber(value);
			// A dollar symbol is escaped with a backslash so the markup that carries the \color
			// commands shows it as text.
			html = resultText.replace("$", "\\$");
		} else {
			final String[][] units = unitTable[category];
			fromLabel = units[fromIndex][0];
			toLabel = units[toIndex][0];
			// Derives the resource key from the part of the row name after its first underscore,
			// so "Length_Inch" becomes "Unit_Inch", then "Unit_Inch_Abbr" and "Unit_Inch_Name"; a
			// row name without an underscore would make substring throw.
			final String fromKey = "Unit" + fromLabel.substring(fromLabel.indexOf("_"));
			final String toKey = "Unit" + toLabel.substring(toLabel.indexOf("_"));
			fromLabel = AppUtils.getStringByName(fromKey + "_Abbr");
			toLabel = AppUtils.getStringByName(toKey + "_Abbr");
			fromName = AppUtils.getStringByName(fromKey + "_Name");
			toName = AppUtils.getStringByName(toKey + "_Name");
			// Units with a third column (temperature) convert with an offset
			final boolean hasOffset = units[0].length > 2;
			try {
				factor = DecimalMath.parse(units[fromIndex][1], mathContext);
				// ratio first holds the raw target factor; only the multiplicative branch replaces
				// it with its reciprocal.
				final BigDecimal toFactor = ratio = DecimalMath.parse(units[toIndex][1], mathContext);
				if (hasOffset) {
					// With an offset, the source factor is inverted instead: Fahrenheit to Celsius
					// uses factor 1/1.8, offset 32 and ratio 1, so 0 degrees gives about -17.78.
					factor = DecimalMath.reciprocal(factor, mathContext);
					offset = DecimalMath.parse(units[fromIndex][2], mathContext);
					postOffset = DecimalMath.parse(units[toIndex][2], mathContext);
				} else {
					ratio = DecimalMath.reciprocal(toFactor, mathContext);
					offset = null;
					postOffset = null;
				}
			} catch (Exception e) {
				ratio = factor = BigDecimal.ZERO;
				offset = null;
				postOffset = null;
			}
			// Offset categories show what 0 of the from-unit equals; the others show what 1
			// equals.
			final BigDecimal value = convertValue(hasOffset ? BigDecimal.ZERO : BigDecimal.ONE);
			resultText = (hasOffset ? "0&nbsp;" : "1&nbsp;") + coloredSpan(0, fromLabel) + "&nbsp;=&nbsp;";
			html = resultText + formatNumber(value) + "&nbsp;" + coloredSpan(1, toLabel);
		}
		resultText = html;
	}

	@Override
	public void handleWork(Intent intent) {
		final Map<String, String[]> mapI = countryInfo;
		final Map<String, String> mapF = exchangeRates;

		// GBP is the base currency, so it gets rate 1 even when neither source lists it.
		mapF.put("GBP", "1");
		try (InputStream xin = AppUtils.resources.openRawResource(R.raw.exrates)) {

			String s;
			final int[] c = new int[4];
			BufferedReader inputStreamReader = new BufferedReader(new InputStreamReader(xin ));

			while( (s = inputStreamReader.readLine() ) != null ) {
				// Header lines start with "Country", and lines without a comma are skipped.
				if(s.startsWith("Country")) continue;
				c[0] = s.indexOf(44);
				if(c[0] < 0) continue;

				// Positions of the first four commas
				for(int k = 1; k < 4; k++) if( ( c[k] = s.indexOf(44, c[k-1] + 1 ) ) < 0) break;

				// The third comma-separated field becomes the map key that updateConversion looks
				// up by currency code; the fourth is the rate string it parses.
				final String xrate = s.substring(c[1] + 1, c[2]);
				final String country = s.substring(c[2] + 1, c[3]);

				if(mapF.containsKey(xrate) && !country.equals( mapF.get(xrate) ) ) {
					// a later line overrides the earlier value
				}

				mapF.put(xrate, country);

				// The first line gives the date of the bundled rates as year-month-day
				if (rateDate == null) {
					// Only the first data line is used here: for a last column written a/b/c,
					// rateDate becomes c-b-a, and it is later compared as text with the feed's end
					// value.
					int cr = s.lastIndexOf(47);
					int cm = s.lastIndexOf(47, cr - 1);
					int cd = s.lastIndexOf(44, cm - 1);

					rateDate = s.substring(cr + 1) + "-" + s.substring(cm + 1, cr) + "-" + s.substring(cd + 1, cm);

					cr = s.lastIndexOf(47, cd - 1);
					cm = s.lastIndexOf(47, cr - 1);
					final int cs = s.lastIndexOf(44, cm - 1);

					// The earlier date on the line is read but not used
					s.substring(cr + 1, cd);
					s.substring(cm + 1, cr);
					s.substring(cs + 1, cm);
				}
			}

		} catch (Exception e) {
			// A missing or unreadable resource is only logged, and the rates parsed so far stay in
			// place.
			e.printStackTrace();
		}

		HttpURLConnection urlConnection = null;
		BufferedReader reader = null;

		try {
			URL url = new URL("https://exchange-rates.example/rate/latest.json");
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.connect();

			InputStream inputStream = urlConnection.getInputStream();
			reader = new BufferedReader(new InputStreamReader(inputStream));
			int[] c = new int[4];
			String s, rateCode, rateEnd;
			boolean fxStarted = false;
			// The feed is read line by line, expecting one JSON key per line: an "end" line before
			// a "rates" block, whose entries each sit on their own line.
			for(s = reader.readLine(); s != null; s = reader.readLine()) {

				c[0] = s.indexOf(34);
				if(c[0] < 0) continue;

				// Positions of the first four quotes
				for(int k = 1; k < 4; k++) if( ( c[k] = s.indexOf(34, c[k-1] + 1 ) ) < 0) break;

				// The text between the third and fourth quotes is the value of a "key": "value"
				// line; lines without one get an empty string.
				if(c[2] >= 0 && c[3] >= 0)
					rateEnd = s.substring(c[2] + 1, c[3]);
				else {
					rateEnd = "";
				}

				if(!fxStarted) {
					// Stop when the online rates are not newer than the bundled ones
					if(s.contains("\"end\": \"")) {
						// A feed date that is not later than the bundled one keeps the file's
						// rates. If the resource gave no date, compareTo throws here, and the
						// catch below skips the whole feed.
						if(rateEnd.compareTo(rateDate) <= 0)
							break;
						rateDate = rateEnd;
						continue;
					} else if(s.contains("\"rates\": {")) fxStarted = true;
					continue;
				}

				rateCode = s.substring(c[0] + 1, c[1]);
				mapF.put(rateCode, rateEnd);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success, failure or early break, so the connection and reader are always
			// released.
			if (urlConnection != null)
				urlConnection.disconnect();
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Builds one countryInfo entry per ISO country, using the platform's locale data.
		final String lang = Locale.getDefault().getDisplayLanguage();
		String flag, country, name, cc, rate;
		for( String thisCountry : Locale.getISOCountries() ) {
			try {
				final Locale obj = new Locale( lang, thisCountry );
				country = obj.getCountry();
				flag = AppUtils.flagEmoji(country);
				name = obj.getDisplayCountry();
				// A country with no currency makes this line or the next throw, and the empty
				// catch then skips that country.
				cc = Currency.getInstance(obj).getCurrencyCode();
				final Currency currency = Currency.getInstance( cc );
				// Countries whose currency has no rate get "N/A" as their label, and
				// updateConversion then converts them to 0.
				rate = country.equals( "GB" ) || mapF.containsKey( cc )
					 ? currency.getSymbol() : "N/A";						// Symbol, or N/A without a rate
				String currencyName = currency.getDisplayName();
				// Keyed by country code
				mapI.put( country, new String[] { flag, name, rate, cc, currencyName } );
			} catch (Exception e) {}
		}

		for(String[][] thisList : unitTable) {
			int length = thisList.length;
		}
	}

	// Unit name key, factor to the category's base unit and, for temperature, an offset
	public static final String[][][] unitTable = {
		{},
		{
			{ "Area_Acre", "4046.8564224" },
			{ "Area_SquareMeter", "1" },
			{ "Area_SquareFoot", "0.09290304" },
			{ "Area_SquareYard", "0.83612736" },
			{ "Area_SquareMillimeter", "0.000001" },
			{ "Area_SquareCentimeter", "0.0001" },
			{ "Area_SquareInch", "0.00064516" },
			{ "Area_SquareMile", "2589988.110336" },
			{ "Area_SquareKilometer", "1000000" },
			{ "Area_Hectare", "10000" },
			{ "Area_Hand", "0.012516104" },
			{ "Area_Paper", "0.06032246" },
			{ "Area_SoccerField", "10869.66" },
			{ "Area_Castle", "100000" },
			{ "Area_Pyeong", "3.3057851239669421487603305785124" }
		},
		{
			{ "Data_Bit", "0.000000125" },
			{ "Data_Byte", "0.000001" },
			{ "Data_Kilobyte", "0.001" },
			{ "Data_Megabyte", "1" },
			{ "Data_Gigabyte", "1000" },
			{ "Data_Terabyte", "1000000" },
			{ "Data_Petabyte", "1000000000" },
			{ "Data_Exabytes", "1000000000000" },
			{ "Data_Zetabytes", "1000000000000000" },
			{ "Data_Yottabyte", "1000000000000000000" },
			{ "Data_Kilobit", "0.000125" },
			{ "Data_Megabit", "0.125" },
			{ "Data_Gigabit", "125" },
			{ "Data_Terabit", "125000" },
			{ "Data_Petabit", "125000000" },
			{ "Data_Exabits", "125000000000" },
			{ "Data_Zetabits", "125000000000000" },
			{ "Data_Yottabit", "125000000000000000" },
			{ "Data_Gibibits", "134.217728" },
			{ "Data_Gibibytes", "1073.741824" },
			{ "Data_Kibibits", "0.000128" },
			{ "Data_Kibibytes", "0.001024" },
			{ "Data_Mebibits", "0.131072" },
			{ "Data_Mebibytes", "1.048576" },
			{ "Data_Pebibits", "140737488.355328" },
			{ "Data_Pebibytes", "1125899906.842624" },
			{ "Data_Tebibits", "137438.953472" },
			{ "Data_Tebibytes", "1099511.627776" },
			{ "Data_Exbibits", "144115188075.855872" },
			{ "Data_Exbibytes", "1152921504606.846976" },
			{ "Data_Zebibits", "147573952589676.412928" },
			{ "Data_Zebibytes", "1180591620717411.303424" },
			{ "Data_Yobibits", "151115727451828646.838272" },
			{ "Data_Yobibytes", "1208925819614629174.706176" },
			{ "Data_FloppyDisk", "1.509949" },
			{ "Data_CD", "734.003200" },
			{ "Data_DVD", "5046.586573" }
		},
		{
			{ "Energy_Calorie", "4.184" },
			{ "Energy_Kilocalorie", "4184" },
			{ "Energy_BritishThermalUnit", "1055.056" },
			{ "Energy_Kilojoule", "1000" },
			{ "Energy_ElectronVolt", "0.0000000000000000001602176565" },
			{ "Energy_Joule", "1" },
			{ "Energy_FootPound", "1.3558179483314" },
			{ "Energy_Battery", "9000" },
			{ "Energy_Banana", "439614" },
			{ "Energy_SliceOfCake", "1046700" }
		},
		{
			{ "Length_Inch", "0.0254" },
			{ "Length_Foot", "0.3048" },
			{ "Length_Yard", "0.9144" },
			{ "Length_Mile", "1609.344" },
			{ "Length_Micron", "0.000001" },
			{ "Length_Millimeter", "0.001" },
			{ "Length_Nanometer", "0.000000001" },
			{ "Length_Centimeter", "0.01" },
			{ "Length_Meter", "1" },
			{ "Length_Kilometer", "1000" },
			{ "Length_NauticalMile", "1852" },
			{ "Length_Paperclip", "0.035052" },
			{ "Length_Hand", "0.18669" },
			{ "Length_JumboJet", "76" }
		},
		{
			{ "Power_BritishThermalUnitPerMinute", "17.58426666666667" },
			{ "Power_FootPoundPerMinute", "0.0225969658055233" },
			{ "Power_Watt", "1" },
			{ "Power_Kilowatt", "1000" },
			{ "Power_Horsepower", "745.69987158227022" },
			{ "Power_LightBulb", "60" },
			{ "Power_Horse", "745.7" },
			{ "Power_TrainEngine", "2982799.486329081" }
		},
		{
			{ "Time_Day", "86400" },
			{ "Time_Second", "1" },
			{ "Time_Week", "604800" },
			{ "Time_Year", "31557600" },
			{ "Time_Millisecond", "0.001" },
			{ "Time_Microsecond", "0.000001" },
			{ "Time_Minute", "60" },
			{ "Time_Hour", "3600" }
		},
		{
			{ "Volume_CupUS", "236.588237" },
			{ "Volume_PintUS", "473.176473" },
			{ "Volume_PintUK", "568.26125" },
			{ "Volume_QuartUS", "946.352946" },
			{ "Volume_QuartUK", "1136.5225" },
			{ "Volume_GallonUS", "3785.411784" },
			{ "Volume_GallonUK", "4546.09" },
			{ "Volume_Liter", "1000" },
			{ "Volume_TeaspoonUS", "4.92892159375" },
			{ "Volume_TablespoonUS", "14.78676478125" },
			{ "Volume_CubicCentimeter", "1" },
			{ "Volume_CubicYard", "764554.857984" },
			{ "Volume_CubicMeter", "1000000" },
			{ "Volume_Milliliter", "1" },
			{ "Volume_CubicInch", "16.387064" },
			{ "Volume_CubicFoot", "28316.846592" },
			{ "Volume_FluidOunceUS", "29.5735295625" },
			{ "Volume_FluidOunceUK", "28.4130625" },
			{ "Volume_TeaspoonUK", "5.91938802083333333333" },
			{ "Volume_TablespoonUK", "17.7581640625" },
			{ "Volume_CoffeeCup", "236.5882" },
			{ "Volume_Bathtub", "378541.2" },
			{ "Volume_SwimmingPool", "3750000000" }
		},
		{
			{ "Weight_Kilogram", "1" },
			{ "Weight_Hectogram", "0.1" },
			{ "Weight_Decagram", "0.01" },
			{ "Weight_Gram", "0.001" },
			{ "Weight_Pound", "0.45359237" },
			{ "Weight_Ounce", "0.028349523125" },
			{ "Weight_Milligram", "0.000001" },
			{ "Weight_Centigram", "0.00001" },
			{ "Weight_Decigram", "0.0001" },
			{ "Weight_LongTon", "1016.0469088" },
			{ "Weight_Tonne", "1000" },
			{ "Weight_Stone", "6.35029318" },
			{ "Weight_Carat", "0.0002" },
			{ "Weight_ShortTon", "907.18474" },
			{ "Weight_Snowflake", "0.000002" },
			{ "Weight_SoccerBall", "0.4325" },
			{ "Weight_Elephant", "4000" },
			{ "Weight_Whale", "90000" }
		},
		{
			{ "Speed_CentimetersPerSecond", "1" },
			{ "Speed_FeetPerSecond", "30.48" },
			{ "Speed_KilometersPerHour", "27.777777777777777777778" },
			{ "Speed_Knot", "51.44" },
			{ "Speed_Mach", "34030" },
			{ "Speed_MetersPerSecond", "100" },
			{ "Speed_MilesPerHour", "44.7" },
			{ "Speed_Turtle", "8.94" },
			{ "Speed_Horse", "2011.5" },
			{ "Speed_Jet", "24585" }
		},
		{
			{ "Angle_Degree", "1" },
			{ "Angle_Radian", "57.29577951308233" },
			{ "Angle_Gradian", "0.9" }
		},
		{
			{ "Pressure_Atmosphere", "1" },
			{ "Pressure_Bar", "0.9869232667160128" },
			{ "Pressure_KiloPascal", "0.0098692326671601" },
			{ "Pressure_MillimeterOfMercury", "0.0013155687145324" },
			{ "Pressure_Pascal", "9.869232667160128e-6" },
			{ "Pressure_PSI", "0.068045961016531" }
		},
		{
			{ "Temperature_DegreesCelsius", "1", "0" },
			{ "Temperature_DegreesFahrenheit", "1.8", "32" },
			{ "Temperature_Kelvin", "1", "273.15" }
		}
	};

	/**
	 * Keyed by ISO country code; TreeMap keeps the keys sorted.
	 */
	public static final Map<String, String[]> countryInfo = new TreeMap<String, String[]>();
    /**
     * Keyed by currency code, holding rate strings per unit of GBP that updateConversion parses
     * with mathContext.
     */
    public static final Map<String, String> exchangeRates = new TreeMap<String, String>();
	/**
	 * Text date in year-month-day form, set from the bundled file and replaced by a newer feed
	 * date; ordering it by string comparison relies on that fixed form.
	 */
	public static String rateDate;

	// Initial from/to selection per category
	public static int[][] categoryUnitPairs = {
		{ 15, 6 }, { 0, 1 }, { 4, 3 }, { 0, 5 }, { 0, 7 }, { 4, 2 }, { 0, 1 }, { 5, 7 }, { 4, 0 }, { 1 , 0 }, { 1 , 0 }, { 1 , 0 }, { 0, 1 }
	};

	public static int defaultIndex = 1;

	public static final String[] categoryIcons = { "", "\ud83d\udd22", "\ud83d\udcc8", "", "\ud83d\udcb0", "\ud83d\udccf",
		"\ud83d\udd36", "\ud83d\udce6", "\u2696\ufe0f", "\ud83c\udf21", "\ud83d\udcd0", "\u231a", "\ud83c\udfc3",
		"\ud83e\uddef", "\ud83c\udf0b", "\u26a1", "\ud83d\udcc0" };

	// Country codes grouped by region
	public static final String[][] regionCountries = {
		{ "BI", "KM", "DJ", "ER", "ET", "KE", "MG", "MW", "MU", "YT", "MZ", "RE", "RW", "SC", "SO", "TZ", "UG", "ZM", "ZW" },
		{ "AO", "CM", "CF", "TD", "CG", "CD", "GQ", "GA", "ST" },
		{ "DZ", "EG", "LY", "MA", "SS", "SD", "TN", "EH" },
		{ "BW", "SZ", "LS", "NA", "ZA" },
		{ "BJ", "BF", "CV", "CI", "GM", "GH", "GN", "GW", "LR", "ML", "MR", "NE", "NG", "SH", "SN", "SL", "TG" },
		{ "BZ", "CR", "SV", "GT", "HN", "MX", "NI", "PA" },
		{ "BM", "CA", "GL", "PM", "US" },
		{ "AR", "BO", "BR", "CL", "CO", "EC", "FK", "GF", "GY", "PY", "PE", "SR", "UY", "VE" },
		{ "AI", "AG", "AW", "BS", "BB", "BQ", "VG", "KY", "CU", "CW", "DM", "DO", "GD", "GP", "HT", "JM", "MQ", "MS", "PR", "BL", "KN", "LC", "MF", "VC", "SX", "TT", "TC", "VI" },
		{ "AM", "AZ", "GE", "KZ", "KG", "TJ", "TM", "UZ" },
		{ "CN", "HK", "JP", "KP", "KR", "MO", "MN", "TW" },
		{ "BN", "KH", "ID", "LA", "MY", "MM", "PH", "SG", "TH", "TL", "VN" },
		{ "AF", "BD", "BT", "IN", "MV", "NP", "PK", "LK" },
		{ "CK", "FJ", "KI", "MH", "FM", "NR", "PW", "PG", "WS", "SB", "TO", "TV", "VU" },
		{ "AT", "BE", "BG", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE" },
		{ "AL", "AD", "BY", "BA", "HR", "FO", "GI", "GG", "IS", "JE", "LI", "IM", "MD", "MC", "ME", "MK", "NO", "RU", "SM", "RS", "SJ", "CH", "TR", "UA", "GB", "VA" },
		{ "BH", "IQ", "IR", "IL", "JO", "KW", "LB", "OM", "PS", "QA", "SA", "SY", "AE", "YE" },
		{ "AU", "FJ", "PF", "GU", "KI", "MH", "FM", "NC", "NZ", "PG", "WS", "AS", "SB", "TO", "VU" }
	};

}
