package solberel.jmc.http.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import solberel.util.GeneralizedURLEncoder;

/**
 * This tag sets the value of the parameter with name=id or with the id
 * specified by the 'name' attribute. The tag specifies the id of the
 * string variable to set and instructs that the value should be URL
 * encoded for use in a URL.
 */
public class ParameterTag extends TagSupport {

   /*------------------------------------------------------------
                             VARIABLES
    ------------------------------------------------------------*/
    private String urlEncodedId;
    private String name;
    private String defaultValue;

   /*------------------------------------------------------------
                         TAG ATTRIBUTES
    ------------------------------------------------------------*/ 
    public void setId(String id) {
        super.setId(id);
    }
    
    public void setUrlEncodedId(String id) {
        this.urlEncodedId = id;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setDefault(String value) {
        this.defaultValue = value;
    }


   /*------------------------------------------------------------
                             METHODS
    ------------------------------------------------------------*/
  /**
   * Stores the request parameter (or the default value) as page attributes;
   * removes them if there is no value.  The body is skipped.
   */
   public int doStartTag() throws JspException{
      String parameterValue = null;
      
      // The name attribute, when given, names the request parameter instead of id; id always names
      // the page attribute that receives the value.
      if (name != null)
         parameterValue = pageContext.getRequest().getParameter(name);
      else
         parameterValue = pageContext.getRequest().getParameter(id);
      
      // Only a missing parameter falls back to the default; an empty string is kept as the value.
      if (parameterValue == null)
         parameterValue = defaultValue;
      
      if (parameterValue != null) {
         pageContext.setAttribute(id, parameterValue);
         if (urlEncodedId != null)
             pageContext.setAttribute(urlEncodedId, GeneralizedURLEncoder.encode(parameterValue));
      }
      else {
         // Removing the attributes keeps a value set by an earlier use of the same id on this page
         // from staying visible.
         pageContext.removeAttribute(id);
         if (urlEncodedId != null)
             pageContext.removeAttribute(urlEncodedId);
      }
      
      // The body is never evaluated; the tag only defines the variables.
      return SKIP_BODY;
   }

    /**
     * Nulls the name, urlEncodedId, and defaultValue attributes.
     */
    public void release() {
        name         = null;
        urlEncodedId = null;
        defaultValue = null;
    }
}
