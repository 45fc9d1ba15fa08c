package solberel.jmc.toolkit;

/**
*Class representing a file filter
*/
public class FilePickerFilter
{
	/**
	 * Both the display name and the pattern stay null until set.
	 */
	private String _display = null;
	private String _pattern = null;

	/**
	*Creates a new FilePickerFilter
	*/
	public FilePickerFilter()
	{
	}

	/**
	*Creates a new FilePickerFilter with the specified display name
	* and pattern
	*/
	public FilePickerFilter(String display,
													String pattern)
	{
		_display = display;
		_pattern = pattern;
	}

	/**
	*Sets the filter display name
	*/
	public void setDisplay(String display)
	{
		_display = display;
	}

	/**
	*Gets the filter display name
	*/
	public String getDisplay()
	{
		return _display;
	}

	/**
	*Sets the filter file pattern
	*/
	public void setPattern(String pattern)
	{
		_pattern = pattern;
	}

	/**
	*Gets the filter file pattern
	*/
	public String getPattern()
	{
		return _pattern;
	}
}
