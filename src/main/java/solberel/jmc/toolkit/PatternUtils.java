package solberel.jmc.toolkit;

/**
 * Utility class that is used to match patterns
 */
public class PatternUtils 
{
  /**
	 * Pattern matching. Only the first "*" symbol in the pattern
	 * is treated as a wildcard.
	 * "*" matches zero or more characters.
	 */
	public static boolean matchPattern(String str, String pattern)
	{
		// Examples: "*.xml" matches "a.xml"; a second "*" is literal, so "a*b*" matches only
		// strings ending in "b*".
		int index = pattern.indexOf("*");
		if (index == -1)
		{
			// No asterisk was found, need to match the string exactly
			return str.equals(pattern);
		}

		// Match prefix and suffix
		String startsWith = pattern.substring(0, index);
		String endsWith;
		if (index == pattern.length() - 1)
		{
			// the asterisk is at the end 
			endsWith = null;
		}
		else
		{
			endsWith = pattern.substring(index + 1);
		}

		// "a*a" does not match "a": prefix and suffix both fit, but 1 < 2 characters.
		if (str.startsWith(startsWith))
		{
			if (endsWith == null)
			{
				return true;
			}
			// prefix and suffix must not overlap
			else if (str.endsWith(endsWith)
					&& str.length() >= startsWith.length() + endsWith.length())
			{
				return true;
			}
		}

		return false;
	}
}
