/*
 * Lets subclasses write their start and end logic in doStartTagEx and doEndTagEx, which may throw
 * IOException or ServletException; doStartTag and doEndTag call them and turn either exception
 * into a JspException whose message is looked up through RB and carries the original message.
 */
package solberel.jmc.l10n.tags;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import solberel.util.RB;

/**
 * This class was created to allow more exceptions to be thrown when 
 * performing the actions associated with the do*TagEx() methods.
 */
public class BodyTagSupportEx extends BodyTagSupport {
    public int doStartTag() throws JspException{
        int result_code = SKIP_BODY;
        try {
            // Runtime exceptions, such as the IllegalStateException thrown by subclasses, are not
            // caught and pass through unchanged.
            result_code = doStartTagEx();
        } catch (IOException ioe) {
            throw new JspException(RB.getString(this, "BodyTagSupportEx.IOException", ioe.getMessage()));
        } catch (ServletException se) {
            throw new JspException(RB.getString(this, "BodyTagSupportEx.ServletException", se.getMessage()));
        }
        return result_code;
    }
        
    public int doStartTagEx() throws IOException, ServletException {
        // By default the body is buffered, so subclasses can read it from bodyContent at the end
        // tag.
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException {
        int result_code = EVAL_PAGE;
        try {
            result_code = doEndTagEx();
        } catch (IOException ioe) {
            throw new JspException(RB.getString(this, "BodyTagSupportEx.IOException", ioe.getMessage()));
        } catch (ServletException se) {
            throw new JspException(RB.getString(this, "BodyTagSupportEx.ServletException", se.getMessage()));
        }
        return result_code;    
    }
    
    public int doEndTagEx() throws IOException, ServletException {
        return EVAL_PAGE;
    }
}
