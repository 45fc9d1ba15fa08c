package solberel.jmc.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tree of TreeNodes under a root named "root" that starts open. Paths join node names with
 * TreeNode.PATH_DELIMITER, with a literal delimiter doubled.
 */
public class Tree
{
	private boolean rootVisible;
  private TreeNode root;
  private Map attributes;

  public Tree()
  {
		// The root is hidden by default; toString then lists only its children.
		rootVisible = false;
    root = new TreeNode(null,"root");
		root.setOpen(true);
    attributes = new HashMap(); 
  } 

	public boolean isRootVisible()
	{
		return rootVisible;
	}

	public void setRootVisible(boolean state)
	{
		rootVisible = state;
	}

  public TreeNode getRoot()
  {
    return root;
  }

  public void setAttribute(String attribute,String value)
  {
    attributes.put(attribute,value); 
  }

  public String getAttribute(String attribute)
  {
    return (String)attributes.get(attribute);
  } 

  public TreeNode getNodeAt(String path)
  {
		// An empty path addresses the root; otherwise the first token must equal the root's
		// encoded name.
		if(path.length() == 0) return root;

		int PATH_DELIMITER_LENGTH = TreeNode.PATH_DELIMITER.length();
		int ESCAPED_PATH_DELIMITER_LENGTH = TreeNode.ESCAPED_PATH_DELIMITER.length();

	  // split path by path delimiters and unescape
	  List tokens = new ArrayList();
	  int start = 0;

		while(start != -1)
		{
			int tokenStart = 0;
			// Find the first delimiter skipping escaped delimiters
			int index = path.indexOf(TreeNode.PATH_DELIMITER,start);
			// A doubled delimiter is escaped and skipped, so "root.a..b.c" splits into root, a.b
			// and c.
			while(index != -1 && path.substring(index,index + ESCAPED_PATH_DELIMITER_LENGTH).equals(TreeNode.ESCAPED_PATH_DELIMITER))
			{
				index = path.indexOf(TreeNode.PATH_DELIMITER,index + ESCAPED_PATH_DELIMITER_LENGTH);
			}
			String pathToken = null;

			if(index == -1) // no delimiters so this is the last portion
			{
				pathToken = path.substring(start);
				start = -1; // signify that we are done
			}
			else
			{
				pathToken = path.substring(start, index);
			  start = index + PATH_DELIMITER_LENGTH;
			}
			
			// Substitute all the escaped delimiters with delimiters
			tokenStart = 0;
			StringBuffer buff = new StringBuffer();
			// Each ".." in the token becomes a single ".".
			int tokenIndex = pathToken.indexOf(TreeNode.ESCAPED_PATH_DELIMITER);
			while(tokenIndex != -1)
			{
				buff.append(pathToken.substring(tokenStart,tokenIndex));
				buff.append(TreeNode.PATH_DELIMITER);
				tokenStart = tokenIndex + ESCAPED_PATH_DELIMITER_LENGTH;
				tokenIndex = pathToken.indexOf(TreeNode.ESCAPED_PATH_DELIMITER,tokenIndex + ESCAPED_PATH_DELIMITER_LENGTH);
			}
			// Append the rest of the path token
			buff.append(pathToken.substring(tokenStart));

			pathToken = buff.toString();
			tokens.add(pathToken);
		}

		// first token should be same as the name of the root in order to find node
		Iterator it = tokens.iterator();
		// Later tokens are unescaped names matched against each child's raw name; the first
		// missing step returns null.
		if(!it.next().equals(root.getEncodedName())) return null;

		TreeNode node = root;
		while(it.hasNext())
		{
      node = node.getChild((String)it.next());	
			if(node == null) return null; 
		}

    return node;
  }

	public String toString()
	{
		StringBuffer sbuff = new StringBuffer();

		if(rootVisible)
		{
			// A visible root prints through its own toString, which recurses into the children.
			sbuff.append(root);
		}
		else
		{
			sbuff.append("{");
			// Only output children of the root
			for(Iterator it = root.childrenIterator();it.hasNext();)
			{
				sbuff.append(it.next());
				if(it.hasNext()) sbuff.append(',');
			}
		  sbuff.append("}");	 
		}
		
		return sbuff.toString();
	}
}
