package solberel.jmc.security.tags;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * JSP tag that used to invalidate a user's HTTPSession for logout.
 *
 */
public class UserLogoutTag
	extends TagSupport
{
	public int doStartTag()
		throws JspException
	{
		// The old session is invalidated before a fresh one is created, so the rest of the request
		// runs with a new, empty session.
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

		// destroy the session
		pageContext.getSession().invalidate();

		// start a new session
		request.getSession();

		return SKIP_BODY;
	}
}
