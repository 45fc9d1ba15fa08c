/*
 * Tests the static input checks: numeric and integer text, the port range, dotted-quad addresses,
 * forbidden characters and null-aware equality.
 */
package solberel.jmc.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class InputValidatorTest
{
	@Test
	public void inputChecks()
	{
		// Surrounding spaces are accepted, trailing letters are not.
		assertTrue(InputValidator.isNumber(" 1.5 "));
		assertFalse(InputValidator.isNumber("1.5x"));
		assertTrue(InputValidator.isInteger("42"));
		assertFalse(InputValidator.isInteger("4.2"));
		// 65535 is the highest valid port, so 65536 fails.
		assertTrue(InputValidator.isValidPort(65535));
		assertFalse(InputValidator.isValidPort(65536));
		assertTrue(InputValidator.isDottedQuadIP("192.168.0.1"));
		assertTrue(InputValidator.containsCharsFrom("a<b", "<>&"));
		assertFalse(InputValidator.containsCharsFrom("ab", "<>&"));
		// Two nulls match, but a value against null does not.
		assertTrue(InputValidator.matches(null, null));
		assertFalse(InputValidator.matches("a", null));
		assertTrue(InputValidator.matches("a", "a"));
	}

	@Test
	public void dottedQuadRules()
	{
		// A * octet is accepted. Otherwise each octet must be a number from 0 to 255, and there
		// must be exactly four octets.
		assertTrue(InputValidator.isDottedQuadIP("10.0.*.1"));
		assertFalse(InputValidator.isDottedQuadIP("10.0.256.1"));
		assertFalse(InputValidator.isDottedQuadIP("10.0.-1.1"));
		assertFalse(InputValidator.isDottedQuadIP("10.0.1"));
		assertFalse(InputValidator.isDottedQuadIP("10.0.1.1.1"));
		assertFalse(InputValidator.isDottedQuadIP("10.a.1.1"));
	}
}
