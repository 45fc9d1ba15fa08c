package solberel.jmc.toolkit;

/**
 * Constants and helpers for directory, file and path
 * picking.
 *
 */
public class FilePickerTag 
{
	/**
	 * Integer codes for the three picker kinds.
	 */
	public static final int DIRECTORY_PICKER = 0;
	public static final int FILE_PICKER = 1;
	public static final int PATH_PICKER = 2;

	public static final String DIRECTORY = "directory";
	public static final String FILE = "file";
	public static final String PATH = "path";

	/**
	 * Escape the backslashes; each run of backslashes becomes
	 * one escaped backslash.
	 * 
	 * @param absPath the absolute path
	 * @return return the path with the escaped backslashes
	 */
	public static String escapePath(String absPath) 
	{
		// Example: C:\dir becomes C:\\dir and \\host\share becomes \\host\\share; a run collapses
		// to one escaped backslash, so its length is lost.
		StringBuffer buf = new StringBuffer();
		boolean afterSlash = false;

		for (int i = 0; i < absPath.length(); i++) 
		{
			char oneChar = absPath.charAt(i);

			if (oneChar == '\\' && !afterSlash) 
			{
        // first backslash of a run is written escaped
        afterSlash = true;
				buf.append('\\');
        buf.append('\\');
			} 
      else if (oneChar == '\\' && afterSlash) 
			{
				// Skip the further backslashes of the run
			} 
      else 
			{
        // just append all the normal characters
				buf.append(oneChar);
				// Any other character ends the run, so a later backslash is escaped again.
				afterSlash = false;
			}
		}

		return buf.toString();
	}
}
