/*
 * Tests tree addressing by dotted paths. A node's path joins encoded names from root with dots,
 * and a dot inside a name is doubled so such names stay reachable. toString renders name:open
 * followed by the children in braces, and omits the root unless it is set visible.
 */
package solberel.jmc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class TreeTest
{
	@Test
	public void nodesAddressedByDottedPaths()
	{
		Tree tree = new Tree();
		tree.getRoot().addChild("docs");
		TreeNode docs = tree.getNodeAt("root.docs");
		docs.addChild("a.txt");
		TreeNode file = docs.getChild("a.txt");
		file.setAttribute("size", "3");
		// Opens every ancestor of the file but not the file itself, so docs shows true and a.txt
		// false.
		file.setAncestorsOpen();

		// The file name a.txt is addressed as a..txt because its dot is doubled.
		assertSame(file, tree.getNodeAt("root.docs.a..txt"));
		assertEquals("3", tree.getNodeAt("root.docs.a..txt").getAttribute("size"));
		assertTrue(docs.isOpen());
		assertEquals("{docs:true{a.txt:false{}}}", tree.toString());
		tree.setRootVisible(true);
		assertEquals("root:true{docs:true{a.txt:false{}}}", tree.toString());
	}

	@Test
	public void pathsEncodeDotsAndMissingStepsGiveNull()
	{
		Tree tree = new Tree();
		tree.getRoot().addChild("x.y");
		TreeNode xy = tree.getRoot().getChild("x.y");
		xy.addChild("a..b");
		TreeNode ab = xy.getChild("a..b");

		assertEquals("x..y", xy.getEncodedName());
		// Each dot doubles, so a..b becomes a....b in the path.
		assertEquals("root.x..y.a....b", ab.getPath());
		assertSame(ab, tree.getNodeAt(ab.getPath()));
		// An empty path returns the root.
		assertSame(tree.getRoot(), tree.getNodeAt(""));
		// A single dot splits x and y into two steps, and no child named x exists.
		assertNull(tree.getNodeAt("root.x.y"));
		assertNull(tree.getNodeAt("root.x..y.c"));
		// A path must start at root, so any other first step gives null.
		assertNull(tree.getNodeAt("top.x..y"));
	}
}
