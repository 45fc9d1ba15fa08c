/*
 * Declares a String scripting variable named by id, available after the end tag, where
 * LocalizableStringTag stores its result, and rejects a tag that has neither id nor key.
 */
package solberel.jmc.l10n.tags;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class LocalizableStringTei extends TagExtraInfo {
    public VariableInfo[] getVariableInfo(TagData data) {
        List infos = new ArrayList();
        if (data.getAttribute("id") != null)
            infos.add(new VariableInfo(data.getAttributeString("id"), "java.lang.String", true, VariableInfo.AT_END));
        return (VariableInfo[])infos.toArray(new VariableInfo[0]);
    }
    
    public boolean isValid(TagData data) {
        boolean is_valid = true;

        String id_object  = data.getAttributeString("id");
        String key_object = data.getAttributeString("key");

        // Key alone is valid; the tag then prints its string instead of declaring a variable.
        if (id_object == null && key_object == null)
            is_valid = false;
        
        return is_valid;
    }

}
