package solberel.jmc.l10n.tags;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;

import solberel.util.RB;

public class LocalizableStringParameterTag extends BodyTagSupportEx {
    /*------------------------------------------------------------
                             VARIABLES
    ------------------------------------------------------------*/
    private LocalizableStringTag str_tag;
    /**
     * Both fields are set in doStartTagEx, and exactly one of them is non-null once it returns.
     */
    private DefineStringTag defstr_tag;
    
    /*------------------------------------------------------------
                             METHODS
    ------------------------------------------------------------*/
    /**
     * Sets the id attribute.  This must correspond to that used as a
     * key for defined strings.  The id can be used as a key to place values
     * for when parsing parameters in the LocalizableStringTag tag.
     *
     * @param str The value of the id attribute.
     */
    public void setId(String str) {
        super.setId(str);
    }
    
    /**
     * This tag needs to know if it's enclosed by a LocalizableStringTag or
     * by a DefineStringTag.
     *
     * Exactly one of these tags must enclose this one.
     */
    public int doStartTagEx() throws IOException, ServletException {
        // try to find a LocalizableStringTag associated with this tag.
        str_tag = (LocalizableStringTag)findAncestorWithClass(this, LocalizableStringTag.class);
        // try to find a DefineStringTag associated with this tag.
        defstr_tag = (DefineStringTag)findAncestorWithClass(this, DefineStringTag.class);
        
        // if neither can be found, then throw an exception.
        if (str_tag == null && defstr_tag == null)
            throw new IllegalStateException(RB.getString(this, "LocalizableStringParameterTag.missingStrTag"));

        // If both can be found, then throw an exception.
        if (str_tag != null && defstr_tag != null)
            throw new IllegalStateException(RB.getString(this, "LocalizableStringParameterTag.inBothStrandDefineStrTag"));

        // The body is buffered so that doEndTagEx can read the parameter value.
        return EVAL_BODY_BUFFERED;
    }
    
    public int doEndTagEx() throws IOException {
        // A tag written with an empty body, such as the placeholder inside a DefineStringTag, gets
        // no body content from the container; that counts as an empty body.
        String strContent  = (bodyContent == null ? "" : bodyContent.getString());
        if (strContent != null) {
            // If the string is not empty and the tag is in a
            // DefineStringTag, then throw an exception.  This should not be the case.
            if (strContent.length() > 0 && defstr_tag != null)
                throw new IllegalStateException(RB.getString(this, "LocalizableStringParameterTag.shouldNotHaveBody", bodyContent.getString()));
                
            // Inside a LocalizableStringTag, the body becomes the value for this id. If the id
            // repeats, the last value wins.
            if (str_tag != null)
                str_tag.setParameterValue(id, strContent);
            // The placeholder goes to the page's current writer, at the end tag the parent's buffered
            // body. LocalizableStringTag.doEndTagEx searches for exactly this text, e.g. id "n"
            // gives <l10n:strParam id="n"/>. Inside a DefineStringTag it becomes part of the
            // defined string, so localized strings carry the same placeholder.
            JspWriter writer = pageContext.getOut();
            writer.write("<l10n:strParam id=\"" + id + "\"/>");
        }
        return EVAL_PAGE;
    }
}
