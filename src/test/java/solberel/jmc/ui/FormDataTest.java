/*
 * Tests FormData, which maps parameter names to arrays of values. Its getters render those values
 * as comma-joined or custom-delimited text, arrays, indexed values and counts. They also convert
 * to Integer and Boolean, and an unset name gives null or an empty value.
 */
package solberel.jmc.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

public class FormDataTest
{
	@Test
	public void parametersWithOneOrManyValues()
	{
		FormData form = new FormData();
		form.setValues("color", new String[] {"red", "blue"});
		form.setValues("size", new String[] {"12"});
		form.setValues("agree", new String[] {"TRUE"});

		// Several values are joined with commas, with no spaces.
		assertEquals("red,blue", form.get("color"));
		assertEquals("red;blue", form.getAsDelimitedList("color", ';'));
		assertArrayEquals(new String[] {"red", "blue"}, form.getValueArray("color"));
		assertEquals("blue", form.getValue("color", 1));
		assertEquals(2, form.getNumValues("color"));
		assertEquals("12", form.get("size"));
		assertEquals(Integer.valueOf(12), form.getInteger("size"));
		// Uppercase TRUE gives Boolean.TRUE, so the boolean reading ignores case.
		assertEquals(Boolean.TRUE, form.getBoolean("agree"));

		form = new FormData();
		form.setValues("color", new String[] {"red", "blue"});
		// A fresh form with one parameter gives a fixed string: braces around name=[values joined
		// by commas].
		assertEquals("{color=[red,blue]}", form.toString());
	}

	@Test
	public void unsetParameter()
	{
		FormData form = new FormData();
		// An unset name gives null from get and getInteger, but an empty string, an empty array, 0
		// and FALSE from the other getters.
		assertNull(form.get("x"));
		assertEquals("", form.getAsList("x"));
		assertEquals(0, form.getValueArray("x").length);
		assertEquals(0, form.getNumValues("x"));
		assertNull(form.getInteger("x"));
		assertEquals(Boolean.FALSE, form.getBoolean("x"));
	}

	@Test
	public void integerOfSeveralValuesFails()
	{
		FormData form = new FormData();
		form.setValues("n", new String[] {"1", "2"});
		// Two values make no single integer, so getInteger throws rather than picking one.
		assertThrows(NumberFormatException.class, () -> form.getInteger("n"));
	}
}
