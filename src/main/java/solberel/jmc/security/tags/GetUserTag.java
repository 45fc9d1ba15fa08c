/*
 * Takes the authenticated user name from the request and prints it, or stores it as a page
 * attribute under the id when one is set; the body is always skipped.
 */
package solberel.jmc.security.tags;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * JSP tag that gets the authenticated user from
 * the HttpServletRequest object.
 *
 */
public class GetUserTag
	extends BodyTagSupport
{
	public void setId(String id)
	{
		super.setId(id);
	}

	public int doStartTag()
		throws JspException
	{
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		String user = request.getRemoteUser();
		if(id == null)
		{
			try
			{
				pageContext.getOut().print(user);
			}
			catch(IOException ex)
			{
				// Wraps the write failure as a tag exception that carries only its message.
				throw new JspTagException("getUser: " + ex.getMessage());
			}
		}
		else
		{
			pageContext.setAttribute(id,user);
		}
		return SKIP_BODY;
	}
}
