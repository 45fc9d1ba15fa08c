/*
 * Checks the security tags on the example pages as different signed-in users. The tags print or
 * store the user name and show content only to one role. Logout must discard the old session for a
 * fresh one, which is checked by comparing session cookies across two requests.
 */
package solberel.jmc.security.tags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;

import org.junit.jupiter.api.Test;

import solberel.jmc.example.ExampleClient;

public class SecurityTagsTest
{
	@Test
	public void getUserPrintsOrStoresTheSignedInUser()
		throws Exception
	{
		String page = ExampleClient.get("/index.jsp", "bob");
		// One tag prints the name directly, and a second line shows the copy stored in a page
		// variable.
		assertTrue(page.contains("Signed in as: bob</p>"));
		assertTrue(page.contains("Stored user: bob</p>"));
	}

	@Test
	public void userInRoleShowsItsBodyOnlyInTheRole()
		throws Exception
	{
		// Only one of the two users holds the manager role in the example's users file.
		assertTrue(ExampleClient.get("/index.jsp", "alice").contains("Shown to managers only."));
		assertFalse(ExampleClient.get("/index.jsp", "bob").contains("Shown to managers only."));
	}

	@Test
	public void userLogoutStartsANewEmptySession()
		throws Exception
	{
		HttpURLConnection first = ExampleClient.request("/index.jsp?debug=off", "bob", null);
		// Keeps only the name=value pair of the session cookie. The first request sends no cookie,
		// so the server issues a new one.
		String cookie = first.getHeaderField("Set-Cookie").split(";")[0];
		assertEquals(200, first.getResponseCode());

		// Sending the old cookie ties the logout to the session it must end.
		HttpURLConnection logout = ExampleClient.request("/logout.jsp", "bob", cookie);
		String page = ExampleClient.body(logout);
		// The logout response must set a different session cookie, proving that a new session
		// replaced the old one.
		String newCookie = logout.getHeaderField("Set-Cookie").split(";")[0];
		assertNotEquals(cookie, newCookie);
		// The page prints the new session's id, which must equal the cookie value after
		// JSESSIONID=, and an empty attribute list.
		assertTrue(page.contains("New session: [" + newCookie.substring("JSESSIONID=".length()) + "]"));
		assertTrue(page.contains("Its attributes: []"));
	}
}
