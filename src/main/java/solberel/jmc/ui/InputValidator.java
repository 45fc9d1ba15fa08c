package solberel.jmc.ui;

import java.util.StringTokenizer;

/**
 *	This class provides methods for validating HTML form inputs.
 */
public final class InputValidator 
{	
	/**
	 *	Check if the input is a float (include integer).
	 */
	public static boolean isNumber(String data)
	{
		// Whitespace is trimmed first. Float.parseFloat also accepts "1e3", "NaN" and "Infinity".
		// A null input throws NullPointerException instead of returning false.
		try
		{
			// try to see if an exception is thrown for non-numeric values
			Float.parseFloat(data.trim());
			// if not, then return true
			return true;
		}
		catch (NumberFormatException e)
		{
			// if the exeption is thrown,
			// something is wrong so return false
			return false;
		}
  }

   /**
	 *	Check if the input is an integer.
	 */
	public static boolean isInteger(String data)
	{
		// Decimals and values beyond the int range, such as 2147483648, return false.
		try
		{
			// try to see if an exception is thrown for non-numeric values
			Integer.parseInt(data.trim());
			// if not, then return true
			return true;
		}
		catch (NumberFormatException e)
		{
			// if the exeption is thrown,
			// something is wrong so return false
			return false;
		}
  }

   /**
    * Null-safe equality: two nulls match, one null does not.
    */
   public static boolean matches(Object obj1, Object obj2)
   {
     if(obj1 == null && obj2 == null)
     {
       return true;
     }
     else if(obj1 == null || obj2 == null)
     {
       return false;
     }
     else
     {
       return obj1.equals(obj2);
     }
   }

   /**
    * True if s holds any single character of charStr; an empty charStr always gives false.
    */
   public static boolean containsCharsFrom(String s, String charStr)
   {
     for(int i = 0;i < charStr.length();i++)
     {
       if(s.indexOf(charStr.charAt(i)) != -1) return true;
     }
     return false;
   }

   public static boolean isValidPort(int port)
   {
     // Accepts 0 through 65535, so port 0 passes.
     return (port >= 0 && port <= 65535);
   }

	 /**
     * <p>Validates a dotted quad IP address.  For validation it requires 4 tokens
 		 * separated by "."
     *
     * @param strIP  IP address to be validated
     * @return       true if strIP is a valid dotted quad IP address, false otherwise
     */

    public static boolean isDottedQuadIP(String strIP)
    {
        // Validate number of tokens
        int numTokens = 0;

			  // Token holder
        int octetValue = 0;

        // Exactly four dot-separated tokens, each "*" or an integer 0-255: "10.0.*.1" passes and
        // "10.0.1" fails.
        // Empty tokens, as in "10..0.1" or a leading or trailing dot, are not skipped over.
        if (strIP.startsWith(".") || strIP.endsWith(".") || strIP.indexOf("..") != -1) return false;
        for(StringTokenizer st = new StringTokenizer(strIP,".");st.hasMoreTokens();) 
        {
            // Once there are four tokens, no more are allowed
            if (numTokens >= 4) 
            {
                return false;
            }

            numTokens++;

            // Validate token
            String token = st.nextToken();
            try
            {
                // Accept "*" wildcard character
                if (token.equals("*"))
                {
                    continue;
                }

                // Make sure each octet is between 0-255
                octetValue = Integer.parseInt(token);
                if (octetValue < 0 || octetValue > 255) 
                {
                    return false;
                }
            }
            catch (NumberFormatException e) 
            {
                return false;
            }
        }

        // Return true if there were 4 parts to the IP
        return numTokens == 4;
    }
}
