/*
 * Node in a named tree that holds a parent link, an open flag, string attributes and an ordered
 * child list. getPath joins encoded names with "." from the root down, and Tree.getNodeAt splits
 * such a path and matches each unescaped segment with getChild.
 */
package solberel.jmc.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TreeNode
{
	public static final String PATH_DELIMITER = ".";
	/**
	 * A dot inside a name is written doubled so it is not read as a separator.
	 */
	public static final String ESCAPED_PATH_DELIMITER = PATH_DELIMITER + PATH_DELIMITER; 

  private TreeNode parentNode; 
  private String name;
  private boolean isOpen;
	private boolean dynamicallyDefined;
  private Map attributes;
  private List children;

  public TreeNode(TreeNode parentNode,String name)
  {
    this.parentNode = parentNode;
    this.name = name;    
    this.isOpen = false;
		this.dynamicallyDefined = false;
    this.children = new ArrayList();
    attributes = new HashMap(); 
  }

  public TreeNode getParent()
  {
    return parentNode;  
  } 

  public String getName()
  {
    return name;
  } 

	/**
	 * Example: "a.b.c" appends "a" and "..", then "b" and "..", then the tail "c", giving
	 * "a..b..c"; tokenStart always equals start.
	 */
	public String getEncodedName()
	{
	  int index = name.indexOf(PATH_DELIMITER);
		// no delimiters means no encoding needed
		if(index == -1) return name;

		int PATH_DELIMITER_LENGTH = PATH_DELIMITER.length();
	  StringBuffer buff = new StringBuffer();
	  int start = 0;
		int tokenStart = 0;

		do
		{
	    buff.append(name.substring(tokenStart,index));
			buff.append(ESCAPED_PATH_DELIMITER);
			start = index + PATH_DELIMITER_LENGTH;
			tokenStart = start;
			index = name.indexOf(PATH_DELIMITER,start);
		}
		while(index != -1);

		buff.append(name.substring(start));

		return buff.toString();
	}

  public void setName(String name)
  {
    this.name = name;
  } 

  public String getPath()
  {
		// root node is special case so just return the root name
    if(parentNode != null)
		{
			// The root's name is used as is and every lower segment is encoded, so child "x.y" of
			// root "root" gives "root.x..y".
			return parentNode.getPath() + PATH_DELIMITER + getEncodedName();
		}
		else
		{
	    return name;
		}
  }

  public boolean isOpen()
  {
    return isOpen;
  } 

  public void setOpen(boolean state)
  {
    isOpen = state;
  }

	/**
	 * Opens every ancestor up to the root and leaves this node's own flag unchanged.
	 */
	public void setAncestorsOpen()
	{
		if(parentNode != null)
		{
			parentNode.setOpen(true); 
			parentNode.setAncestorsOpen();
		} 
	}

	public boolean isDynamicallyDefined()
	{
		return dynamicallyDefined;
	}

	public void setDynamicallyDefined(boolean state)
	{
		dynamicallyDefined = state;
	}

	public void setAttribute(String attribute,String value)
	{
    attributes.put(attribute,value); 
	}

  public String getAttribute(String attribute)
  {
    return (String)attributes.get(attribute); 
  }

  public boolean hasChildren()
  {
    return !children.isEmpty();
  }

  public Iterator childrenIterator()
  {
    return children.iterator();
  }

  /**
   * Returns a new array, so changing it does not change the child list.
   */
  public TreeNode[] getChildren()
  {
    return (TreeNode[])children.toArray(new TreeNode[0]);
  } 
  
  /**
   * Compares raw names and returns the first match when names repeat.
   */
  public TreeNode getChild(String name)
  {
    for(Iterator it = children.iterator();it.hasNext();)
    {
      TreeNode node = (TreeNode)it.next();
      if(node.name.equals(name)) return node;  
    }  
    return null; 
  }

  /**
   * Appends without checking for duplicate names and without changing the node's parent link,
   * which getPath follows.
   */
  public void addChild(TreeNode node)
  {
    children.add(node);
  } 

  public void addChild(String name)
  {
		// Passing this as the parent makes the child's path extend this node's path.
		TreeNode node = new TreeNode(this,name);
		addChild(node);
  } 

  public void removeChild(String name)
  {
		// Removes only the first child with that name; an unknown name does nothing.
		int i = indexOf(name); 
		if(i != -1) children.remove(i);
  } 

	public void clearChildren()
	{
    children.clear();
	}

	public void removeChild(int index)
	{
		children.remove(index);
	}

	public int indexOf(String name)
	{
		for(int i = 0; i < children.size();i++)
		{
			TreeNode node = (TreeNode)children.get(i);
			if(node.name.equals(name)) return i;
		}

		return -1;
	}

	public TreeNode getChild(int index)
	{
		return (TreeNode)children.get(index);
	}

	public void setChild(int index,TreeNode node)
	{
		children.set(index,node); 
	}

	/**
	 * Recursive form name:open{children}, for example "a:true{b:false{}}".
	 */
	public String toString()
	{
		StringBuffer sbuff = new StringBuffer(name);
		sbuff.append(':');
		sbuff.append(isOpen);
		sbuff.append("{");
		for(Iterator it = children.iterator();it.hasNext();)
		{
			TreeNode node = (TreeNode)it.next();
			sbuff.append(node);
			if(it.hasNext()) sbuff.append(',');
		}	

		sbuff.append("}");

		return sbuff.toString();
	}
}
