/*
 * Unit-tests tag helpers without a container. Tags are chained by setParent into init, then
 * define, then str. JSTTagUtils searches upward from a tag for an ancestor whose method matches a
 * name, parameter types and return type, and can call that method. The second test checks that a
 * wrapping tag exception keeps its cause.
 */
package solberel.jmc.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.servlet.jsp.JspException;

import org.junit.jupiter.api.Test;

import solberel.jmc.l10n.tags.DefineTag;
import solberel.jmc.l10n.tags.InitTag;
import solberel.jmc.l10n.tags.LocalizableStringTag;

public class TagsTest
{
	@Test
	public void nestedTagFindsAndCallsAnEnclosingTagByMethod()
	{
		InitTag init = new InitTag();
		// With language en, init reports its locale as the default, and the invocation returns it
		// boxed as Boolean.TRUE.
		init.setLanguage("en");
		DefineTag define = new DefineTag();
		define.setParent(init);
		LocalizableStringTag str = new LocalizableStringTag();
		str.setParent(define);

		assertSame(init, JSTTagUtils.getAncestorWithMethod(str, "localeIsDefault", new Class[0], boolean.class));
		assertEquals(Boolean.TRUE, JSTTagUtils.invokeMethodOnAncestor(str, "localeIsDefault", boolean.class));

		// the return type must match exactly, and the starting tag itself is never checked
		assertNull(JSTTagUtils.getAncestorWithMethod(str, "localeIsDefault", new Class[0], Boolean.class));
		assertNull(JSTTagUtils.getAncestorWithMethod(define, "setKey", new Class[] {String.class}, void.class));
		// A method no ancestor has gives null rather than an exception.
		assertNull(JSTTagUtils.invokeMethodOnAncestor(str, "isDebug", String.class));
	}

	@Test
	public void wrappedExceptionKeepsItsCause()
	{
		IllegalStateException cause = new IllegalStateException("cause");
		// The message comes through unchanged, and the cause stays reachable through getRootCause.
		JspException wrapped = new NestedJspTagException("tag failed", cause);
		assertEquals("tag failed", wrapped.getMessage());
		assertSame(cause, wrapped.getRootCause());
	}
}
