package solberel.jmc.tags;

import javax.servlet.jsp.JspTagException;

/**
 * NestedJspTagException is used by Tag implementations that
 * need to wrap custom exceptions before it falls into a JSP
 * page.
 *
 */
public class NestedJspTagException
	extends JspTagException
{
	/**
	 * Held apart from the message; the one-argument constructor leaves the message null.
	 */
	private Throwable rootCause;

	/**
	 * Create a new NestedJspTagException.
	 *
	 * @param  t  the exception to nest in the tag
	 */
	public NestedJspTagException(Throwable t)
	{
		rootCause = t;
	}

	/**
	 * Create a new NestedJspTagException.
	 *
	 * @param  msg  the message for this exception
	 * @param  t  the exception to nest in the tag
	 */
	public NestedJspTagException(String msg, Throwable t)
	{
		super(msg);
		rootCause = t;
	}

	/**
	 * Retrieve the underlying custom exception.
	 *
	 * @return                   the nested exception
	 */
	public Throwable getRootCause()
	{
		// The wrapped exception is reachable only here; it is not handed to the superclass.
		return rootCause;
	}
}
