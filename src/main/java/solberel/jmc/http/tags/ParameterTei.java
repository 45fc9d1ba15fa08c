/*
 * Tells the JSP translator which String scripting variables ParameterTag creates, each declared
 * from its start tag onward, since the tag stores the page attributes in doStartTag.
 */
package solberel.jmc.http.tags;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class ParameterTei extends TagExtraInfo {
    public VariableInfo[] getVariableInfo(TagData data) {
        List infos = new ArrayList();
        // A variable is declared only for an attribute that is actually given; with neither, an
        // empty array is returned.
        if (data.getAttribute("urlEncodedId") != null)
            infos.add(new VariableInfo(data.getAttributeString("urlEncodedId"), "java.lang.String", true, VariableInfo.AT_BEGIN));
        if (data.getAttribute("id") != null)
            infos.add(new VariableInfo(data.getAttributeString("id"), "java.lang.String", true, VariableInfo.AT_BEGIN));
        return (VariableInfo[])infos.toArray(new VariableInfo[0]);
    }
}
