/*
 * Tests file-picker helpers. A filter pairs a display name with a wildcard pattern, and * in a
 * pattern matches any run of characters while the rest must match the whole name. Path escaping
 * doubles backslashes for embedding in a string.
 */
package solberel.jmc.toolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class ToolkitTest
{
	@Test
	public void filePickerHelpers()
	{
		FilePickerFilter filter = new FilePickerFilter("XML files", "*.xml");
		assertEquals("XML files", filter.getDisplay());
		assertTrue(PatternUtils.matchPattern("web.xml", filter.getPattern()));
		assertFalse(PatternUtils.matchPattern("web.xsl", filter.getPattern()));
		// In Java source terms the input has single backslashes, and the output doubles each one.
		assertEquals("C:\\\\dir\\\\web.xml", FilePickerTag.escapePath("C:\\dir\\web.xml"));
	}

	@Test
	public void escapePathCollapsesRunsOfBackslashes()
	{
		// A run of two or three backslashes in the input becomes exactly one doubled pair.
		assertEquals("\\\\host\\\\share\\\\a", FilePickerTag.escapePath("\\\\host\\share\\\\\\a"));
		// An already doubled trailing pair stays a pair rather than becoming four.
		assertEquals("a\\\\", FilePickerTag.escapePath("a\\\\"));
	}

	@Test
	public void patternWildcardPlaces()
	{
		assertTrue(PatternUtils.matchPattern("report.txt", "rep*"));
		assertFalse(PatternUtils.matchPattern("draft.txt", "rep*"));
		assertTrue(PatternUtils.matchPattern("a-b-c", "a*c"));
		assertFalse(PatternUtils.matchPattern("a-b-d", "a*c"));
		assertTrue(PatternUtils.matchPattern("abc", "abc"));
		assertFalse(PatternUtils.matchPattern("abcd", "abc"));
		// The prefix and suffix of a*a may not overlap, so a name needs at least two characters.
		assertFalse(PatternUtils.matchPattern("a", "a*a"));
		assertTrue(PatternUtils.matchPattern("aa", "a*a"));
		// A literal * in the name is matched like any other character.
		assertTrue(PatternUtils.matchPattern("a*b*", "a*b*"));
	}
}
