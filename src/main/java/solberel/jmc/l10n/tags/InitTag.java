package solberel.jmc.l10n.tags;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import solberel.util.RB;

public class InitTag extends TagSupport {
    /*------------------------------------------------------------
                             VARIABLES
    ------------------------------------------------------------*/
    // The keys used as the global table identifier & to return the
    // full string_table in the request scope.
    final static String GLOBAL_STRING_TABLE = "solberel.jmc.l10n.table";
    /**
     * Request attribute under which DefineTag hands its map to updateStringTable during the
     * include.
     */
    final static String TABLE_EXCHANGE_KEY  = "solberel.jmc.l10n.string.table";
    
    // These are the default values.  These may be modified.
    private Locale originalLocaleValue      = Locale.getDefault();
    /**
     * Both values are read from the JVM default locale when the tag is built. doEndTag restores
     * languageCode from originalLocaleValue, so a reused tag does not keep an earlier language.
     */
    private String languageCode             = Locale.getDefault().getLanguage();
    private boolean debug                   = false;
    private boolean debugColor              = false;
    private String filename        = null;

    public void setFilename(String inFilename) {
        filename = inFilename;
    }

    private Map stringTables                = null;
    
    private static final String JMC_L10N_DEBUG = "solberel.jmc.l10n_debug"; 
    private static final String INCLUDE_SERVLET_PATH = "javax.servlet.include.servlet_path";

    /*------------------------------------------------------------
                         TAG ATTRIBUTES
    ------------------------------------------------------------*/ 
    /**
     * Set the language code value (currently a String).  Only "en", "ja",
     * "es" and "fr" are recognized; the comparison is case sensitive.
     *
     * @param lang The value of the language tag.
     */
    public void setLanguage(String lang) {
        Locale localeValue = null;
        // Any other value, including different case such as "EN", leaves languageCode unchanged.
        if (lang.equals("en"))
            localeValue = Locale.US;
        else if (lang.equals("ja"))
            localeValue = Locale.JAPAN;
        else if (lang.equals("es"))
            localeValue = new Locale("es", "ES");
        else if (lang.equals("fr"))
            localeValue = Locale.FRANCE;

        // If an unsupported language was set, don't change the language. The JVM default locale
        // is left alone, as other requests run under it.
        if (localeValue != null) {
            // languageCode is read from the locale, e.g. "es" gives es_ES and "es".
            languageCode = localeValue.getLanguage();
        }
    }

    /**
     * Returns true if the debug mode is "on" or "color".
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * Returns true if the debug mode is "color".
     */
    public boolean isDebugColor() {
        return debugColor;
    }

    
    /*------------------------------------------------------------
                             METHODS
    ------------------------------------------------------------*/
    // if debug is turned on (debug=true), then using any 
    // localization tags in a page will include debugging 
    // in the form of curly squiggly brackets {*- and -*}.
    
    public int doStartTag() throws JspException{
        String l10nDebugMode = (String)pageContext.getSession().getAttribute(JMC_L10N_DEBUG);

        // Without a value, or with one other than "on", "color" or "off", both flags are off, also
        // in a tag reused from an earlier request.
        debug = false;
        debugColor = false;
        if (l10nDebugMode != null) {
            if (l10nDebugMode.equals("on")) {
                debug = true;
                debugColor = false;
            }
            if (l10nDebugMode.equals("color")) {
                debug = true;
                debugColor = true;
            }
            if (l10nDebugMode.equals("off")) {
                debug = false;
                debugColor = false;
            }
        }

        int pos = 0;
        String path;
        // A filename ending in ".jst", in any case, is used in place of the servlet path to build
        // the table key.
        if( filename!=null && filename.toLowerCase().endsWith(".jst") )
            path = filename;
        else
            path = getPagePath();
        // Every slash becomes a dot, e.g. "/admin/index.jsp" becomes ".admin.index.jsp", and the
        // key becomes "solberel.jmc.l10n.table.admin.index.jsp".
        while( (pos = path.indexOf('/'))!=-1 )
        {
            path = path.substring(0, pos) + "." + path.substring(pos+1);
        }
        String l10nTableKey = GLOBAL_STRING_TABLE + path;
        
        // One map per page lives in application scope, keyed by language code, and is shared by
        // all requests for that page, so it is synchronized.
        stringTables = (Map)pageContext.getAttribute(l10nTableKey, PageContext.APPLICATION_SCOPE);
        
        // The stringTables is global, but new tables can be added to it.
        // Initialize it if it's not there.
        if (stringTables == null) 
            stringTables = Collections.synchronizedMap(new HashMap());

        // If the global string table for this page and language isn't already there, create it.
        if (stringTables.get(languageCode) == null && !localeIsDefault()) {
            // A page is loaded only once per language, and never for the default language. If the
            // include fails or no table arrives, the entry stays null, so the load is tried again
            // on the next request.
            updateStringTable(languageCode);
            // store the stringTables into the application scope.
            pageContext.setAttribute(l10nTableKey, stringTables, PageContext.APPLICATION_SCOPE);
        }

        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspTagException {
	    // Undoes setLanguage so that a reused tag does not keep its language.
	    languageCode = originalLocaleValue.getLanguage();
        return EVAL_PAGE;
    }


    /**
     * Add to the stringTables by including the localization page
     * for the given language code.
     *
     * @param languageCode The language code (e.g. ja).
     */
    private void updateStringTable(String languageCode) throws JspException {
        // Get the path for the localization page which corresponds to the
        // languageCode.
        String localizationFile = getLocalizationPage(languageCode);
        // include the file in order to process it, and fill in the appropriate values.
        try {
            // The include runs the localization page within this request. Its DefineTag leaves its
            // map as a request attribute, which is read after it; a map left by an earlier include
            // is removed first, so a page that defines none gives no table.
            pageContext.getRequest().removeAttribute(TABLE_EXCHANGE_KEY);
            pageContext.include(localizationFile);
            // if the localization page was successfully executed, then add an 
            // entry for the localizationPage/languageCode into the global map.
            stringTables.put(languageCode, pageContext.getRequest().getAttribute(TABLE_EXCHANGE_KEY));
        } catch (IOException ioe) {
            // An IOException is dropped and is only logged in debug mode. A ServletException is
            // rethrown only in debug mode. In both cases tags fall back to their bodies.
            if (debug)
                pageContext.getServletContext().log("IOException = " + ioe.getMessage());
        } catch (ServletException se) {
            if (debug)
                throw new JspException(RB.getString(this, "InitTag.ServletException", se.getMessage()));
        }
    }
    
    /**
     * Return the string based on the key.
     *
     * @param id The key.
     */
    String getString(String id) {
        // Returns null when the current language has no table or the table has no entry for id.
        // Callers then use the tag body.
        Map table = (Map)stringTables.get(languageCode);
        return (table == null ? null : (String)table.get(id));
    }
    
    /*
        Returns true if the locale is default and the page should
        not be included.
    */
    public boolean localeIsDefault() {
        // A null code or "en" counts as the default. No localization page is included, and tag
        // bodies are shown as written.
        return (languageCode == null || languageCode.equals("en"));
    }

    /**
     * Return the name of the file corresponding to this page for the given
     * language code.
     *
     * @param languageCode The language code (e.g. ja).
     */
    private String getLocalizationPage(String languageCode) {
        String page = getPagePath();
        // e.g. "ja" and "/admin/index.jsp" give "/l10n_jsp/ja/admin/index.jsp".
        return "/l10n_jsp/" + languageCode + page;
    }
    
    private String getPagePath() {
        // When this page is itself included, this attribute holds the included page's servlet
        // path, so the localization page matches the included page rather than the outer request.
        String sp = (String)pageContext.getRequest().getAttribute(INCLUDE_SERVLET_PATH);
        if (null == sp) {
            sp = ((HttpServletRequest)pageContext.getRequest()).getServletPath();
        }
        return sp;
    }
}
