package solberel.jmc.security.tags;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * JSP tag that used to check if the authenticated user is in a role.
 *
 */
public class UserInRoleTag
	extends BodyTagSupport
{
	private String role;

	public void setRole(String role)
	{
		this.role = role;
	}

	/**
	 * The body is included only when the request's user holds the role, and is written straight to
	 * the current output.
	 */
	public int doStartTag()
		throws JspException
	{
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		if(request.isUserInRole(role))
		{
			return EVAL_BODY_INCLUDE;
		}

		return SKIP_BODY;
	}
}
