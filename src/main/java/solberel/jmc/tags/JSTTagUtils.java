/*
 * Searches the tag's ancestors, nearest first, for one whose class has a public method with the
 * given name, parameter types and exactly matching return type, then either returns that tag or
 * invokes the method on it. The short overloads pass null types and arguments for a no-argument
 * method, or pass void as the return type.
 */
package solberel.jmc.tags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.jsp.tagext.Tag;

public class JSTTagUtils
{
	/**
	 * fromTag itself is never checked; getMethod throws instead of returning null, so a missing
	 * method just moves the search on to the next parent.
	 */
	public static Tag getAncestorWithMethod(Tag fromTag, String methodName,
                                          Class[] argTypes, Class returnType)
	{
		// iterate through all parents, looking for a method match
		Tag parentTag = fromTag.getParent();
		while(parentTag != null)
		{
			Method method;

			try
			{
				method = parentTag.getClass().getMethod(methodName, argTypes);
				if(method != null && method.getReturnType().equals(returnType)) return parentTag;
			}
			catch(NoSuchMethodException nsme)
			{
				// do nothing
			}

			parentTag = parentTag.getParent();
		}

		return null;

	}

	public static Object invokeMethodOnAncestor(Tag fromTag, String methodName,
                                              Class[] argTypes,Class returnType,Object[] args)
	{

		Tag parentTag = fromTag.getParent();
		Class tagClass = null;
		while(parentTag != null)
		{
			tagClass = parentTag.getClass();

			try
			{
				Method method = tagClass.getMethod(methodName, argTypes);

				if(method != null && method.getReturnType().equals(returnType))
				{
					// Any reflection failure, including an exception thrown by the method itself,
					// continues the search upward; a void method returns null here.
					return method.invoke(parentTag, args);
				}
			}
			catch(NoSuchMethodException nsme)
			{
				// do nothing
			}
			catch(IllegalAccessException iae)
			{
				// do nothing
			}
			catch(InvocationTargetException ite)
			{
				// do nothing
			}

			// get the next parent
			parentTag = parentTag.getParent();
		}

		// no match was found so return null
		return null;
	}

	public static Object invokeMethodOnAncestor(Tag fromTag, String methodName, Class returnType)
	{
		return invokeMethodOnAncestor(fromTag, methodName, null, returnType, null);
	}

	public static Object invokeMethodOnAncestor(Tag fromTag, String methodName,
                                              Class[] argTypes,Object[] args)
	{
		return invokeMethodOnAncestor(fromTag, methodName, argTypes, void.class, args);
	}
}
