package solberel.jmc.l10n.tags;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;

import solberel.util.RB;

public class LocalizableStringTag extends BodyTagSupportEx {
    /*------------------------------------------------------------
                             VARIABLES
    ------------------------------------------------------------*/
    private Map paramValues;
    /**
     * Set in doStartTagEx; doEndTagEx depends on it being non-null.
     */
    private InitTag initTag;
    private String key; // Used to substitute key for id.
    
    /*------------------------------------------------------------
                             METHODS
    ------------------------------------------------------------*/
    /**
     * Sets the id attribute.  This must correspond to the id 
     * attribute of a DefineStringTag tag, so that the 
     * correct string is used.
     *
     * @param str The value of the id attribute.
     */
    public void setId(String str) {
        super.setId(str);
    }

    /**
     * Sets the key attribute.  Allows for id to be mapped to another
     * name.
     *
     * @param str The value of the key attribute.
     */
    public void setKey(String str) {
        key = str;
    }
    
    /**
     * This tag needs to know if it's enclosed by an InitTag tag.
     */
    public int doStartTagEx() throws IOException, ServletException {
        // try to find a InitTag associated with this tag.
        initTag = (InitTag)findAncestorWithClass(this, InitTag.class);
        if (initTag == null)
            throw new IllegalStateException(RB.getString(this, "LocalizableStringTag.missingInitTag"));
        // A fresh map for each use keeps parameters from an earlier use out. Nested parameter tags
        // fill it through setParameterValue while the body runs.
        paramValues = new HashMap();
        return EVAL_BODY_BUFFERED;
    }
    
    public int doEndTagEx() throws IOException {
        // str is the value which will be used to display a string.
        String str;
        
        // The body holds the default-language text. A string defined for a non-default locale
        // replaces it.
        if (!initTag.localeIsDefault()) {
            // If a key is set, then we should use it, otherwise
            // use the id.
            String keyToUse = (key != null ? key : id);
            // try to retrieve the string from InitTag.
            str = initTag.getString(keyToUse);
            if (str == null) {
                // We couldn't find the string, so use the body as the default. An empty body gets
                // no body content.
                str = (bodyContent == null ? "" : bodyContent.getString());
                if (bodyContent != null) bodyContent.clearBody();
            }
        }
        else {
    		// In the default locale the body text is used, and it still contains the placeholders
    		// written by parameter tags.
    		str = (bodyContent == null ? "" : bodyContent.getString());
    		if (bodyContent != null) bodyContent.clearBody();
        }

        // If there were parameters, we need to parse the string
        // and retrieve the values needed.
        if (!paramValues.isEmpty()) {
            // The stringbuffer which holds the string value.
            StringBuffer sbuff = new StringBuffer(str);
            // a list of the keys... (needed to iterate through the parameters)
            List paramList = new ArrayList(paramValues.keySet());
            // a list of the values for use in a MessageFormat.
            List paramValueList = new ArrayList();
            
            // In order to create a MessageFormat, we'll need to parse the 
            // string and retrieve the parameter key values.  Then, we'll 
            // substitute {i} where i reflects the index into the value list.
            Iterator it = paramList.iterator();
            while (it.hasNext()) {
                String param = (String)it.next();
                String matchStr = "<l10n:strParam id=\"" + param + "\"/>";
                // Only the first occurrence of each placeholder is replaced. A parameter whose
                // placeholder is absent is dropped. Indices follow map order, which is safe
                // because each {i} is paired with its own value. For example, "Hi <l10n:strParam
                // id="n"/>" with n=Bob gives "Hi {0}" and the list [Bob].
                int index = sbuff.toString().indexOf(matchStr);
                
                // If the matchStr was found, then it is substituted with the
                // {i}.  The value is added to the paramValueList.
                if (index != -1) {
                    String value = (String)paramValues.get(param);
                    sbuff.replace(index, index + matchStr.length(), "{" + Integer.toString(paramValueList.size()) + "}");
                    paramValueList.add(value);
                }
            }


            // Single quotes are doubled so MessageFormat keeps them literally.
            StringBuffer strBuf = new StringBuffer();

            // e.g. "don't {0}" becomes "don''t {0}" and formats as "don't Bob". Braces are not
            // escaped, so MessageFormat still parses any brace in the text. Values are passed as
            // arguments, so their quotes are never doubled.
            for (int i = 0; i < sbuff.length(); i++) {
                switch(sbuff.charAt(i)) {
                    case '\'':
                        strBuf.append("''");
                        break;
                    default:
                        strBuf.append(sbuff.charAt(i));
                        break;
                }
            }

            MessageFormat format = new MessageFormat(strBuf.toString());
            // Formatting only happens when a parameter was set. Otherwise quotes and braces are
            // output unchanged.
            str = format.format(paramValueList.toArray());
        }

        // trim runs after the debug wrapping, so whitespace inside the markers is kept.
        str = createDebugString(str).trim();

        // Without an id the string is printed. With an id it becomes the page attribute behind the
        // AT_END variable declared by LocalizableStringTei.
        if (id == null) {
            pageContext.getOut().print(str);
        } else {
            pageContext.setAttribute(id, str);
        }

        return EVAL_PAGE;
    }
    
    /**
     * Called by nested LocalizableStringParameterTag tags. A later value for the same id replaces
     * the earlier one.
     */
    void setParameterValue(String id, String value) {
        paramValues.put(id, value);
    }
    
    // An attempt to ease development for debugging purposes:
    // put in squiggly brackets to highlight the localized strings
    private String createDebugString(String str) {
        String debug_string = str;
        if (initTag.isDebug()) {
            if (initTag.isDebugColor())
                debug_string = "<font color='000066' style='background-color:ddeeff;'><b>**</b> " + str + "</font>";
            else
                debug_string = "{*-" + str + "-*}";
        }
        return debug_string;
    }
}
