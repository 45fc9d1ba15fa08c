package solberel.jmc.security.tags;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 * Used to inform the JSP container of the id attribute so that it can
 * be used as a scripting variable.
 *
 */
public class GetUserTei
	extends TagExtraInfo
{
	public VariableInfo[] getVariableInfo(TagData data)
	{
		// Without an id attribute no scripting variable is declared, since GetUserTag then prints
		// the user instead.
		if(data.getAttribute("id") == null)
		{
			return new VariableInfo[0];
		}
				 
		// Declares a new String variable named by id, visible from the start tag onward.
		VariableInfo variable = new VariableInfo(data.getAttributeString("id"),
																"java.lang.String",
																true, VariableInfo.AT_BEGIN);
		VariableInfo[] info = {variable};
		return info;
	}
}
