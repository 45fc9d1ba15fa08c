package solberel.jmc.l10n.tags;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.tagext.TagSupport;

public class DefineTag extends TagSupport {
	/*------------------------------------------------------------
							 VARIABLES
	------------------------------------------------------------*/

	private Map map;


	/*------------------------------------------------------------
							 CONSTRUCTOR
	------------------------------------------------------------*/
	public DefineTag() {
        // Collects the id-to-string pairs given by nested DefineStringTag tags.
        map = new HashMap();
	}
	
    /*------------------------------------------------------------
                             METHODS
    ------------------------------------------------------------*/
	public void defineString(String key, String str) {
		map.put(key, str);
	}

	public int doStartTag(){
		// A new map for each use, so a reused tag never changes a map already handed to InitTag.
		map = new HashMap();
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * The map is published only at the end tag, after every nested string is defined.
	 * InitTag.updateStringTable reads it after its include returns.
	 */
	public int doEndTag() {
		// set a request attribute to the map so that others may access it.
		pageContext.getRequest().setAttribute(InitTag.TABLE_EXCHANGE_KEY, map);
		return EVAL_PAGE;
	}
}
