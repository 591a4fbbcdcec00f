/*
 * Checks DecimalMath's functions at 50 significant digits against reference values, that
 * out-of-domain arguments throw ArithmeticException, and that parse accepts plain and exponent
 * forms.
 */
package app.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.math.MathContext;

import org.junit.Test;

public class DecimalMathTest {
	/**
	 * 50 digits of working precision; TOLERANCE is the relative error allowed, leaving a 10-digit
	 * margin.
	 */
	private static final MathContext MC = new MathContext(50);
	private static final BigDecimal TOLERANCE = new BigDecimal("1E-40");

	private static BigDecimal d(String value) {
		return new BigDecimal(value);
	}

	// Agrees with the expected value to at least 40 significant digits
	private static void near(String expected, BigDecimal actual) {
		BigDecimal want = d(expected);
		BigDecimal error = actual.subtract(want).abs();
		// Passes when |actual − want| ≤ |want| × 1E-40, so near("-2") allows up to 2E-40 and an
		// expected 0 would need an exact 0.
		assertTrue(expected + " but was " + actual, error.compareTo(want.abs().multiply(TOLERANCE)) <= 0);
	}

	@Test
	public void trigonometricFunctionsMatchKnownValues() {
		near("0.84147098480789650665250232163029899962256306079837", DecimalMath.sin(BigDecimal.ONE, MC));
		near("0.54030230586813971740093660744297660373231042061792", DecimalMath.cos(BigDecimal.ONE, MC));
		near("1.5574077246549022305069748074583601730872507723815", DecimalMath.tan(BigDecimal.ONE, MC));
		near("0.52359877559829887307710723054658381403286156656252", DecimalMath.asin(d("0.5"), MC));
		// atan2(y, x) of the point (-1, 1) is 3 pi / 4
		near("2.3561944901923449288469825374596271631478770495313", DecimalMath.atan2(BigDecimal.ONE, d("-1"), MC));
		near("3.1415926535897932384626433832795028841971693993751", DecimalMath.pi(MC));
	}

	@Test
	public void exponentialsLogarithmsAndPowersMatchKnownValues() {
		near("2.7182818284590452353602874713526624977572470937000", DecimalMath.exp(BigDecimal.ONE, MC));
		near("0.69314718055994530941723212145817656807550013436025", DecimalMath.ln(d("2"), MC));
		near("1.4142135623730950488016887242096980785696718753769", DecimalMath.sqrt(d("2"), MC));
		// compareTo ignores scale, so 1024 passes whatever scale pow returns.
		assertEquals(0, DecimalMath.pow(d("2"), d("10"), MC).compareTo(d("1024")));
		// 3^-5 is 1/243, a repeating decimal checked only to the tolerance.
		near("0.0041152263374485596707818930041152263374485596707819", DecimalMath.pow(d("3"), d("-5"), MC));
		near("2.7556759606310753604719445840441278159616909157388", DecimalMath.pow(d("1.5"), d("2.5"), MC));
		// An odd root of a negative number gives the negative real root; an even one throws, as
		// below.
		near("-2", DecimalMath.root(d("-8"), d("3"), MC));
		near("3", DecimalMath.log10(d("1000"), MC));
	}

	@Test
	public void hyperbolicFunctionsAndFactorialMatchKnownValues() {
		near("1.1752011936438014568823818505956008151557179813341", DecimalMath.sinh(BigDecimal.ONE, MC));
		near("0.54930614433405484569762261846126285232374527891137", DecimalMath.atanh(d("0.5"), MC));
		// 20! has 19 digits and is exact at this precision; 50! has 65, so it is rounded and
		// checked relatively.
		assertEquals(0, DecimalMath.factorial(d("20"), MC).compareTo(d("2432902008176640000")));
		near("3.0414093201713378043612608166064768844377641568961E+64", DecimalMath.factorial(d("50"), MC));
	}

	@Test
	public void valuesOutsideTheDomainThrow() {
		// Division by zero, logarithms of zero or negatives, even roots and fractional powers of
		// negatives, arcsine and arccosine beyond ±1, atan2 at the origin, cot and coth at zero,
		// atanh at 1, acosh and acoth below 1, and factorials of negatives or fractions all throw.
		assertThrows(ArithmeticException.class, () -> DecimalMath.reciprocal(BigDecimal.ZERO, MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.ln(BigDecimal.ZERO, MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.log10(d("-1"), MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.sqrt(d("-4"), MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.root(d("-16"), d("2"), MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.pow(d("-8"), d("0.5"), MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.asin(d("1.5"), MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.acos(d("-2"), MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.cot(BigDecimal.ZERO, MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.atan2(BigDecimal.ZERO, BigDecimal.ZERO, MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.atanh(BigDecimal.ONE, MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.acosh(d("0.5"), MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.acoth(d("0.5"), MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.coth(BigDecimal.ZERO, MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.factorial(d("-1"), MC));
		assertThrows(ArithmeticException.class, () -> DecimalMath.factorial(d("2.5"), MC));
	}

	@Test
	public void parseReadsTheFormsTheCallersPass() {
		// Compared with compareTo because the parsed scale differs from the literal's; a lowercase
		// e is accepted and a second point fails.
		assertEquals(0, DecimalMath.parse("1.5E3", MC).compareTo(d("1500")));
		assertEquals(0, DecimalMath.parse("9.869232667160128e-6", MC).compareTo(d("0.000009869232667160128")));
		assertThrows(NumberFormatException.class, () -> DecimalMath.parse("1.2.3", MC));
	}
}
