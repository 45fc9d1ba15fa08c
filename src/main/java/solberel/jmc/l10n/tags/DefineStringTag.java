package solberel.jmc.l10n.tags;

import javax.servlet.jsp.tagext.BodyTagSupport;

import solberel.util.RB;
import solberel.util.StringUtils;

public class DefineStringTag extends BodyTagSupport {
    
    /*------------------------------------------------------------
                             METHODS
    ------------------------------------------------------------*/
    /**
     * Sets the id attribute.  This must correspond to the id
     * attribute of a LocalizableStringTag tag, so that the 
     * correct string is used.
     *
     * @param str The value of the id attribute.
     */
    public void setId(String str) {
        super.setId(str);
    }
    
    /**
     * Once this tag has been processed, then <code>DefineTag.defineString()</code>
     * will be executed.  The defined string will correspond to the
     * string defined in the LocalizableStringTag tag with the appropriate
     * id.
     */
    public int doEndTag() {
        // try to find the DefineTag associated with this tag.
        // If one can't be found, then throw an exception.
        DefineTag def = (DefineTag)findAncestorWithClass(this, DefineTag.class);
        // A DefineTag must enclose this tag at some depth. Without one this fails with
        // IllegalStateException, not JspException.
        if (def == null)
            throw new IllegalStateException(RB.getString(this, "DefineStringTag.missingDefineTag"));
        // The literals here are the two-character escapes backslash-n and backslash-quote, paired
        // with a real newline and a double quote. An empty body gets no body content.
        String content = StringUtils.substitute((bodyContent == null ? "" : bodyContent.getString()), "\\n", "\n");
        content = StringUtils.substitute(content, "\\\"", "\"");
        // id is the key; a repeated id in the same DefineTag replaces the earlier string.
        def.defineString(id, content);
        return EVAL_PAGE;
    }
}
