/*
 * Tests the parameter tag through the example index page, which prints each page variable as a
 * labeled line with the value in brackets. shown pulls out the bracketed text for a label and
 * fails the test when that line is missing.
 */
package solberel.jmc.http.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import solberel.jmc.example.ExampleClient;

public class ParameterTagTest
{
	private static String shown(String page, String label)
	{
		// The label is put into the regex unquoted, so labels must hold no regex metacharacters.
		// The lazy group stops at the first ]</p>.
		Matcher m = Pattern.compile("<p>" + label + ": \\[(.*?)\\]</p>").matcher(page);
		assertTrue(m.find(), label);
		return m.group(1);
	}

	@Test
	public void parameterAndItsUrlEncodedFormBecomePageVariables()
		throws Exception
	{
		// The value mixes a space, &, / and a non-ASCII letter, all of which URL encoding must
		// escape.
		String value = "a b&c/\u00e9";
		String page = ExampleClient.get("/index.jsp?q=" + URLEncoder.encode(value, "UTF-8"), "bob");
		assertEquals(value, shown(page, "q"));
		String encoded = shown(page, "q encoded");
		// Only letters, digits, % and + may appear, so no raw reserved character survives;
		// decoding must give back the original value.
		assertTrue(encoded.matches("[A-Za-z0-9%+]*"), encoded);
		assertEquals(value, URLDecoder.decode(encoded, "UTF-8"));
	}

	@Test
	public void nameDefaultEmptyAndMissingValues()
		throws Exception
	{
		// The topic variable takes its value from the subject parameter, so the topic parameter
		// itself is ignored. An empty q stays empty in both forms.
		String page = ExampleClient.get("/index.jsp?subject=news&topic=ignored&q=", "bob");
		assertEquals("news", shown(page, "topic"));
		assertEquals("", shown(page, "q"));
		assertEquals("", shown(page, "q encoded"));

		// With no parameters, topic falls back to its default of none, and q and its encoded form
		// print as the text null.
		page = ExampleClient.get("/index.jsp", "bob");
		assertEquals("none", shown(page, "topic"));
		assertEquals("null", shown(page, "q"));
		assertEquals("null", shown(page, "q encoded"));
	}
}
