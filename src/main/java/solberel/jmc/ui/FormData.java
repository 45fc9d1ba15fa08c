package solberel.jmc.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A class which provides access to HTTP form data. All
 * parameter value array handling in done transparently such that
 * when a single value is set for a parameter it can be
 * represented and accessed as an array with only one entry.
 *
 */
public class FormData {
	/**
	 * Maps each parameter name to its String[] of values. HashMap order, so getParameters and
	 * toString follow no fixed order.
	 */
	private Map paramData = new HashMap();

	/**
	 * Returns an array containing the parameters that
	 * are in this object.
	 *
	 * @return the parameters
	 */
	public String[] getParameters() {
		return (String[])paramData.keySet().toArray(new String[0]);
	}

	/**
	 * Retrieve a form parameter without regard to how many
	 * values are set for the parameter.
	 *
	 * @param param the parameter to get
	 * @return the value of the parameter; if there is more than
	 *         one value, they are comma-delimited
	 */
	public String get(String param) {
		// null when the parameter was never set, unlike getAsList, which gives "".
		String[] values = getValues(param);
		if (values == null) {
			return null;
		}

		return toCommaDelimitedList(values);
	}

	/**
	 * Retrieve a form parameter such that a single
	 * value appears identical to multiple values.
	 *
	 * @param param the parameter to get
	 * @return a comma-delimited list of values
	 */
	public String getAsList(String param) {
		return toCommaDelimitedList(getValues(param));
	}


  /**
	 * get the parameter as Boolean
	 *
	 * @param param the parameter
	 * @return the parameter as Boolean
	 */
	public Boolean getBoolean(String param)
	{
		// An unset parameter gives false; only "true" in any case gives true.
		String value = get(param);
		return new Boolean(value);
	}
	
	/**
	 * get the parameter as Integer
	 * 
	 * @param param the parameter
	 * @return the parameter as Integer
	 */
	public Integer getInteger(String param)
		throws NumberFormatException
	{
		// Several values are joined with commas first, so {"1","2"} becomes "1,2" and throws
		// NumberFormatException.
		String value  = get(param);
		if (value == null)
		{
			return null;
		}

	  return new Integer(value);
	}

	/**
	 * @param param the parameter
	 * @param delim the delimiter
	 * @return a delimited list of values
	 */
	public String getAsDelimitedList(String param, char delim) {
		return toDelimitedList(getValues(param), delim);
	}

	private String toCommaDelimitedList(String[] values) {
		return toDelimitedList(values, ',');
	}

	private String toDelimitedList(String[] values, char delim) {
		// Missing or empty arrays give "", one value is returned as is, and {"a","b"} with ';'
		// gives "a;b".
		if(values == null || values.length == 0)
			return "";

		if(values.length == 1)
			return values[0];

		StringBuffer valueBuff = new StringBuffer(values[0]);

		for(int i = 1;i < values.length;i++) {
			valueBuff.append(delim);
			valueBuff.append(values[i]);
		}

		return valueBuff.toString();
	}

	/**
	 * Retrieve form parameter values as an array.
	 *
	 * @param param the parameter to get
	 * @return an array of the parameter values
	 */
	public String[] getValueArray(String param) {
		// Never returns null, unlike getValues.
		String[] values = getValues(param);

		if (values == null) {
			values = new String[0];
		}

		return values;
	}

	/**
	 * Get the values set for a parameter.
	 *
	 * @param param the parameter to get
	 * @return the set of values for the parameter
	 */
	public String[] getValues(String param) {
		return (String[])paramData.get(param);
	}

	/**
	 * Retrieve the specific value of a parameter
	 * 
	 * @param param the parameter
	 * @param index the index of the value
	 * @return the requested value
	 */
	public String getValue(String param, int index) {
		String[] values = getValues(param);
		// Throws NullPointerException for an unset parameter and ArrayIndexOutOfBoundsException
		// for an index out of range.
		return values[index];
	}

	/**
	 * Get the number of values set for a parameter.
	 *
	 * @param param the parameter
	 * @return the number of values for the parameter.
	 */
	public int getNumValues(String param) {
		String[] values = getValues(param);
		return values == null ? 0 : values.length;
	}

	/**
	 * Set the value(s) for a specified parameter.
	 *
	 * @param param the parameter to set
	 * @param valueArray the value array
	 */
	public void setValues(String param,
												String[] valueArray) {
		// Replaces any earlier values for the parameter rather than appending.
		paramData.put(param, valueArray);
	}

	/**
	 *	Returns a string representation in the form:
	 *  "{param1=[val1_0,val1_1,...val1_n],
	 *    param2=[val2_0,val2_1,...val2_n],
	 *    ...
	 *    paramn=[valn_0,valn_1,...valn_n]}"
	 */
	public String toString() {
		StringBuffer sbuff = new StringBuffer("{");
		String[] values;
		Map.Entry entry;

		for(Iterator it = paramData.entrySet().iterator();it.hasNext();) {
			entry = (Map.Entry)it.next();

			sbuff.append(entry.getKey());

			values = (String[])entry.getValue();

			sbuff.append("=[");

			for(int i = 0;i < values.length;i++) {
				if (i != 0) {
					sbuff.append(',');
				}

				sbuff.append(values[i]);
			}

			sbuff.append(']');

			if (it.hasNext()) {
				sbuff.append(',');
			}
		}

		sbuff.append("}");

		return sbuff.toString();
	}
}
