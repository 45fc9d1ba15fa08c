/*
 * Drives the localization tags through pages of the running example. It checks language choice via
 * the lang parameter, fallback to tag bodies when no translation exists, and tables shared by
 * pages with one file name. It also checks that an included page uses its own table, the debug
 * marking modes, and the error raised by a str tag outside init.
 */
package solberel.jmc.l10n.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import solberel.jmc.example.ExampleClient;

public class L10nTagsTest
{
	@Test
	public void japaneseStringsWithParametersAndEscapes()
		throws Exception
	{
		// lang=ja selects the translated table. The heading keeps the quoted word, and the
		// greeting has the signed-in user's name substituted.
		String page = ExampleClient.get("/index.jsp?lang=ja", "bob");
		assertTrue(page.contains("<h1>\"Security\" \u3078\u3088\u3046\u3053\u305d</h1>"), page);
		// The expected text holds a newline inside the translated greeting, so line breaks in a
		// table entry reach the page unchanged.
		assertTrue(page.contains("Greeting: \u3053\u3093\u306b\u3061\u306f\u3001bob\u3055\u3093\u3002\n\u304a\u5143\u6c17\u3067\u3059\u304b\u3002</p>"), page);
		// not defined for ja, so the body shows
		assertTrue(page.contains("<p>See you soon.</p>"), page);
	}

	@Test
	public void defaultUnknownAndUntranslatedLanguagesShowTheBodies()
		throws Exception
	{
		// en is the default language, xx is unknown and fr has no translation; all three must show
		// the tag bodies.
		String[] languages = {"en", "xx", "fr"};
		for(int i = 0; i < languages.length; i++)
		{
			String page = ExampleClient.get("/index.jsp?lang=" + languages[i], "bob");
			assertTrue(page.contains("<h1>Welcome to \"Security\"</h1>"), languages[i]);
			// stored under id, then shown by the page
			assertTrue(page.contains("Greeting: Hello bob, it's good to see you.</p>"), languages[i]);
		}
	}

	@Test
	public void pagesWithTheSameJstFilenameShareOneTable()
		throws Exception
	{
		// Both pages name the same table file, so each resolves its string from that one table.
		assertEquals("ichi", ExampleClient.get("/test/shared1.jsp", "bob").trim());
		assertEquals("ichi", ExampleClient.get("/test/shared2.jsp", "bob").trim());
	}

	@Test
	public void includedPageLoadsItsOwnTable()
		throws Exception
	{
		// inner.jsp has no ja page, so its body shows, not outer.jsp's string
		String page = ExampleClient.get("/test/outer.jsp", "bob");
		// "ichi [" is the outer page's translated string followed by the bracketed locale. The
		// page must still end with the inner page's own body.
		assertTrue(page.contains("ichi ["), page);
		assertTrue(page.trim().endsWith("two"), page);
	}

	@Test
	public void languageLeavesTheDefaultLocaleAlone()
		throws Exception
	{
		// The page prints the JVM default locale in brackets; setting a page language must leave
		// it unchanged.
		assertTrue(ExampleClient.get("/test/outer.jsp", "bob").contains("[" + Locale.getDefault() + "]"));
	}

	@Test
	public void debugModesMarkTheStrings()
		throws Exception
	{
		String page = ExampleClient.get("/index.jsp?lang=ja&debug=on", "bob");
		// With debug=on every string is wrapped in {*- and -*}, translated or not.
		assertTrue(page.contains("<h1>{*-\"Security\" \u3078\u3088\u3046\u3053\u305d-*}</h1>"), page);
		assertTrue(page.contains("<p>{*-See you soon.-*}</p>"), page);

		page = ExampleClient.get("/index.jsp?debug=color", "bob");
		// With debug=color each string is wrapped in a colored font element led by a bold **
		// marker.
		assertTrue(page.contains("<p><font color='000066' style='background-color:ddeeff;'><b>**</b> See you soon.</font></p>"), page);

		page = ExampleClient.get("/index.jsp?debug=off", "bob");
		// With debug=off strings print plain.
		assertTrue(page.contains("<p>See you soon.</p>"), page);
	}

	@Test
	public void strOutsideInitFailsWithTheBundleMessage()
		throws Exception
	{
		HttpURLConnection connection = ExampleClient.request("/test/outside.jsp", "bob", null);
		// The tag's exception makes the container answer 500, and the error page carries the
		// message text from the bundle.
		assertEquals(500, connection.getResponseCode());
		assertTrue(ExampleClient.body(connection).contains("IllegalStateException: l10n:str must be inside an l10n:init tag."));
	}
}
